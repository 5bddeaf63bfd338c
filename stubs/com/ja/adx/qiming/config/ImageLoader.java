// Stand-in for the QiMing SDK's image loader, which the publisher supplies in its init config.
package com.ja.adx.qiming.config;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(Context context, String url, ImageView imageView);
}
