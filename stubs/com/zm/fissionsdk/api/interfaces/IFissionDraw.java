// Stand-in for the Fission ad SDK's draw (immersive video) ad.
package com.zm.fissionsdk.api.interfaces;

import android.content.Context;
import android.view.View;

public interface IFissionDraw {
    int getECpm();

    void destroy();

    void setDrawInteractionListener(DrawInteractionListener listener);

    void setVideoMute(boolean mute);

    void setVideoListener(IFission.VideoListener listener);

    View getDrawView(Context context);

    interface DrawInteractionListener {
        void onClick(View view);

        void onShow();

        void onShowFailed(int code, String msg);
    }
}
