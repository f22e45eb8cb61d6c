/*
 * Wraps an android.widget.CheckBox as a component: 创建视图 builds it from the component's context,
 * getView hands it back under that type, and no listeners are wired.
 */
package obvitec;

import android.content.Context;
import android.view.View;

/**
 * 多选框: a component whose view is android.widget.CheckBox.
 */
public class CheckBox extends VisibleWidget {

	public CheckBox(Context context) {
		super(context);
	}

	@Override
	public View 创建视图() {
		return new android.widget.CheckBox(取上下文());
	}

	@Override
	public android.widget.CheckBox getView() {
		return (android.widget.CheckBox) super.getView();
	}

	@Override
	public void 初始化事件() {
	}
}
