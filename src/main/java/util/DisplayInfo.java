package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The display line of a crash report's device info.
 */
public final class DisplayInfo {
    private DisplayInfo() {
    }

    /** For example "1080x2340 density 2.75 (440 dpi)". */
    public static String describe(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + " density " + metrics.density + " (" + metrics.densityDpi + " dpi)";
    }
}
