package obvitec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressRing extends VisibleWidget {
    private int 着色值;

    public ProgressRing(Context context) {
        super(context);
    }
    @Override
    public View 创建视图() {
        return new ProgressBar(取上下文());
    }

    /**
     * 设置进度着色
     */
    public void 着色(int color){
        // The filter tints the indeterminate drawable, so it affects only the spinning form of the
        // ring.
        着色值 = color;
        Drawable mDrawable = getView().getIndeterminateDrawable();
        mDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }
    /**
     * 设置进度着色
     */
    public void 着色(String color){
        着色(Color.parseColor(color));
    }
    /**
     * 进度着色
     */
    public int 着色(){
        // A ColorDrawable frame gives its own colour; any other drawable, such as the default
        // spinner, gives the colour last set by 着色(int), or 0 when none was.
        Drawable d=getView().getIndeterminateDrawable().getCurrent();
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 着色值;
    }

    @Override
    public ProgressBar getView() {
        return (ProgressBar) super.getView();
    }


    @Override
    public void 初始化事件() {

    }
}
