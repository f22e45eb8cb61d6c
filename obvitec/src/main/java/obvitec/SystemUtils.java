package obvitec;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes in pixels, as Component.getRealHeight and VisibleWidget.getRealValue use them.
 */
public class SystemUtils {

	public static int 取屏幕宽度(Context 上下文) {
		// Read from the current configuration, so width and height swap when the screen rotates.
		return 上下文.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * The app's display area, which leaves out the navigation bar.
	 */
	public static int 取屏幕高度_不含导航栏(Context 上下文) {
		return 上下文.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 0 when the system names no status bar height.
	 */
	public static int 取状态栏高度(Context 上下文) {
		Resources resources = 上下文.getResources();
		// getIdentifier gives 0 when the system defines no such resource.
		int id = resources.getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}
}
