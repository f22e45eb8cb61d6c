package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 文本框: a component whose view is a TextView. 按钮 and EditBox build on it.
 */
public class TextBox extends VisibleWidget {

	public TextBox(Context context) {
		super(context);
	}

	@Override
	public View 创建视图() {
		return new TextView(取上下文());
	}

	@Override
	public TextView getView() {
		return (TextView) super.getView();
	}

	public void 内容(String 内容) {
		getView().setText(内容);
	}

	public String 内容() {
		// getText returns a CharSequence that may carry styling. toString keeps only the
		// characters.
		return getView().getText().toString();
	}

	@Override
	public void 初始化事件() {
	}
}
