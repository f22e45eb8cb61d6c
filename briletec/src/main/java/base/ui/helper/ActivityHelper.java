package base.ui.helper;

import android.app.Activity;
import android.util.TypedValue;

/**
 * Shared set-up of the app's screens, called first in onCreate.
 */
public class ActivityHelper {

    /** Colours the status bar with the theme's colorPrimaryDark, as every screen of the app shows it. */
    public static void init(Activity activity) {
        TypedValue value = new TypedValue();
        // resolveAttribute returns false when the theme lacks colorPrimaryDark, and the status bar
        // then keeps its colour.
        if (activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true)) {
            activity.getWindow().setStatusBarColor(value.data);
        }
    }
}
