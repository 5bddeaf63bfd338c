// Stand-in for the YFan ad SDK's server-side reward notice.
package com.yfanads.android.core.reward;

public interface YFRewardServerCallBackInf {
}
