package agreement;

import android.content.Context;

/**
 * Whether the user agreement and privacy policy were accepted, kept on the device.
 */
public class AgreementHelper {

    private static final String PREFS = "agreement";
    private static final String KEY = "agreed";

    public static boolean isAgreed(Context context) {
        // Nothing stored yet counts as not agreed, so a fresh install or cleared data asks again.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        // apply() writes to disk in the background, but isAgreed sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, agreed).apply();
    }
}
