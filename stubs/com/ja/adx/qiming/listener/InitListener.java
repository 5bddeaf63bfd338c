// Stand-in for the QiMing SDK's init callback.
package com.ja.adx.qiming.listener;

import com.ja.adx.qiming.ad.error.Error;

public interface InitListener {

    void onInitFinished();

    void onInitFailed(Error error);
}
