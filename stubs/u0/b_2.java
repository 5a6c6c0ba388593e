// Stand-in for MagicIndicator's dp helper (named u0.b_2.a where the adapters call it), which no
// registry serves.
package u0;

import android.content.Context;

public class b_2 {
    public static int a(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
