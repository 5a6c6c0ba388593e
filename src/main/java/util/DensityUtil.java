package util;

import android.content.Context;

/**
 * Converts dp to pixels for the screen's density.
 */
public class DensityUtil {

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
