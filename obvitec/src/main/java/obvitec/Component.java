/*
 * Base for widgets tied to an Android Context: getView gives a hidden placeholder View, the size
 * helpers read that context's display metrics, and the layout and event methods do nothing here.
 */
package obvitec;

import android.content.Context;
import android.view.View;

public class Component {

	public Context 窗口环境;

	public Component() {
	}

	public Component(Context 窗口环境) {
		this.窗口环境 = 窗口环境;
	}

	/**
	 * Returns a View set to GONE, so it takes no layout space, or null when no context was given.
	 */
	public View getView() {
		if (窗口环境 != null) {
			View view = new View(窗口环境);
			view.setVisibility(View.GONE);
			return view;
		}
		return null;
	}

	/**
	 * Adds 0.5 before truncating to round to nearest: at density 1.5, 15 dip gives 22.5+0.5 and
	 * returns 23; needs a non-null context.
	 */
	public int dip2px(int dipValue) {
		final float scale = 窗口环境.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	public int px2dip(int pxValue) {
		final float scale = 窗口环境.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public int getRealHeight(double 占比) {
		int view高度 = SystemUtils.取屏幕高度_不含导航栏(窗口环境) - SystemUtils.取状态栏高度(窗口环境);
		return (int) (占比 * view高度);
	}

	public int getRealWidth(double 占比) {
		return (int) (占比 * SystemUtils.取屏幕宽度(窗口环境));
	}

	public Context 取上下文() {
		return 窗口环境;
	}

	public void 宽度(int 宽度值) {}

	public void 高度(int 高度值) {}

	public void 左外边距(int 距离值) {}

	public void 上外边距(int 距离值) {}

	public void 右外边距(int 距离值) {}

	public void 下外边距(int 距离值) {}

	public void 宽度(String 宽度值) {}

	public void 高度(String 高度值) {}

	public void 横坐标(int 坐标值) {}

	public void 纵坐标(int 坐标值) {}

	public void X坐标(int 坐标值) {}

	public void Y坐标(int 坐标值) {}

	public void X坐标(String 坐标值) {}

	public void Y坐标(String 坐标值) {}

	public void 竖坐标(int 坐标值) {}
	
	public void Z坐标(int 坐标值){}

	public void 初始化事件() {}
}
