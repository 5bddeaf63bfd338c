// Stand-in for the YFan ad SDK's splash callbacks.
package com.yfanads.android.core.splash;

import com.yfanads.android.core.YFAdListener;

public interface YFSplashListener extends YFAdListener {
}
