// Stand-in for the Fission ad SDK's common ad callbacks.
package com.zm.fissionsdk.api.interfaces;

public interface IFission {
    interface VideoListener {
        void onVideoComplete();

        void onVideoContinuePlay();

        void onVideoError(int code, String msg);

        void onVideoPause();

        void onVideoPlay();
    }
}
