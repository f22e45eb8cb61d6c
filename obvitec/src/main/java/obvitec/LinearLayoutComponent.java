/*
 * Layout component whose view is a LinearLayout, with orientation set by constant or by text.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class LinearLayoutComponent extends LayoutComponent {

	public LinearLayoutComponent(Context context) {
		super(context);
	}

	@Override
	public View 创建视图() {
		return new LinearLayout(取上下文());
	}

	@Override
	public LinearLayout getView() {
		return (LinearLayout) super.getView();
	}

	public void 方向(int 方向值) {
		getView().setOrientation(方向值);
	}

	public void 方向(String 方向值) {
		// "垂直" or "1" selects vertical; any other text, "0" included, selects horizontal, and null
		// throws NullPointerException.
		方向(方向值.equals("垂直") || 方向值.equals("1") ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
	}

	@Override
	public void 初始化事件() {
	}
}
