// Stand-in for the template renderer's unit helper: converts dp with the display density.
package com.raldador.templatesdk.re.layout;

import android.content.Context;

public class DpUtils {

    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
