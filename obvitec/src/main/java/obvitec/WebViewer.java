/*
 * Wraps an android.webkit.WebView as a component: 创建视图 builds it from the component's context,
 * getView hands it back under that type, and no listeners are wired.
 */
package obvitec;

import android.content.Context;
import android.view.View;

/**
 * 浏览框: a component whose view is android.webkit.WebView.
 */
public class WebViewer extends VisibleWidget {

	public WebViewer(Context context) {
		super(context);
	}

	@Override
	public View 创建视图() {
		return new android.webkit.WebView(取上下文());
	}

	@Override
	public android.webkit.WebView getView() {
		return (android.webkit.WebView) super.getView();
	}

	@Override
	public void 初始化事件() {
	}
}
