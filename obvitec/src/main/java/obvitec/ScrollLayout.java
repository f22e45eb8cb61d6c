/*
 * Wraps a vertically scrolling Android view as a layout component; getView narrows the built view
 * to ScrollView, and the setters pass scroll position, vertical scrollbar visibility and viewport
 * filling to it.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

public class ScrollLayout extends LayoutComponent{

    public ScrollLayout(Context context) {
        super(context);
    }

    @Override
    public View 创建视图() {
        return new ScrollView(取上下文());
    }

    public void 滚动至(int x, int y){
        getView().scrollTo(x, y);
    }

    public void 显示滚动条(boolean visible){
        getView().setVerticalScrollBarEnabled(visible);
    }

    public void 完全视图(boolean fillViewport){
        getView().setFillViewport(fillViewport);
    }

    @Override
    public ScrollView getView() {
        return (ScrollView) super.getView();
    }

    @Override
    public void 初始化事件() {
    }
}
