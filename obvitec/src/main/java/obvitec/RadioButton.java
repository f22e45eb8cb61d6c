/*
 * Wraps an android.widget.RadioButton as a component: 创建视图 builds it from the component's context,
 * getView hands it back under that type, and no listeners are wired.
 */
package obvitec;

import android.content.Context;
import android.view.View;

/**
 * 单选框: a component whose view is android.widget.RadioButton.
 */
public class RadioButton extends VisibleWidget {

	public RadioButton(Context context) {
		super(context);
	}

	@Override
	public View 创建视图() {
		return new android.widget.RadioButton(取上下文());
	}

	@Override
	public android.widget.RadioButton getView() {
		return (android.widget.RadioButton) super.getView();
	}

	@Override
	public void 初始化事件() {
	}
}
