/*
 * Wraps a horizontally scrolling Android view as a layout component: 创建视图 builds the view, getView
 * narrows it back to HorizontalScrollView, and the setters pass scroll position, horizontal
 * scrollbar visibility and viewport filling straight to it.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

public class HorizontalScrollLayout extends LayoutComponent{

    public HorizontalScrollLayout(Context context) {
        super(context);
    }

    @Override
    public View 创建视图() {
        return new HorizontalScrollView(取上下文());
    }

    public void 滚动至(int x, int y){
        getView().scrollTo(x, y);
    }

    public void 显示滚动条(boolean visible){
        getView().setHorizontalScrollBarEnabled(visible);
    }

    public void 完全视图(boolean fillViewport){
        getView().setFillViewport(fillViewport);
    }

    @Override
    public HorizontalScrollView getView() {
        return (HorizontalScrollView)super.getView();
    }

    @Override
    public void 初始化事件() {
    }
}
