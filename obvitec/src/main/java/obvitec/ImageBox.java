/*
 * Wraps an android.widget.ImageView as a component: 创建视图 builds it from the component's context,
 * getView hands it back under that type, and no listeners are wired.
 */
package obvitec;

import android.content.Context;
import android.view.View;

/**
 * 图片框: a component whose view is android.widget.ImageView.
 */
public class ImageBox extends VisibleWidget {

	public ImageBox(Context context) {
		super(context);
	}

	@Override
	public View 创建视图() {
		return new android.widget.ImageView(取上下文());
	}

	@Override
	public android.widget.ImageView getView() {
		return (android.widget.ImageView) super.getView();
	}

	@Override
	public void 初始化事件() {
	}
}
