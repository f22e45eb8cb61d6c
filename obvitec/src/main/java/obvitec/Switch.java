/*
 * Wraps an android.widget.Switch as a component: 创建视图 builds it from the component's context,
 * getView hands it back under that type, and no listeners are wired.
 */
package obvitec;

import android.content.Context;
import android.view.View;

/**
 * 开关: a component whose view is android.widget.Switch.
 */
public class Switch extends VisibleWidget {

	public Switch(Context context) {
		super(context);
	}

	@Override
	public View 创建视图() {
		return new android.widget.Switch(取上下文());
	}

	@Override
	public android.widget.Switch getView() {
		return (android.widget.Switch) super.getView();
	}

	@Override
	public void 初始化事件() {
	}
}
