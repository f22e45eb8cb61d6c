/*
 * Wraps an Android SeekBar and relays its three change events to optional callbacks. A progress
 * change passes the current position, while touch start and touch end fire with no arguments.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

public class 拖动条  extends ProgressBar2 {
    public interface 进度被改变 {
        void 进度被改变(int 滑块位置);
    }

    public interface 开始滑动 {
        void 开始滑动();
    }

    public interface 结束滑动 {
        void 结束滑动();
    }

    private 结束滑动 slideEndListener = null;
    private 开始滑动 slideStartListener = null;
    private 进度被改变 progressChangeListener = null;


    public 拖动条(Context context) {
        super(context);
        // Set once in the constructor. Each callback field is checked only when its event fires,
        // so the setters can run later, and a null field simply drops the event.
        getView().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes seekBar.getProgress(), which equals progress. Changes made in code also
                // fire, since fromUser is ignored.
                if(progressChangeListener != null)progressChangeListener.进度被改变(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if(slideStartListener != null)slideStartListener.开始滑动();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(slideEndListener != null)slideEndListener.结束滑动();
            }
        });
    }

    @Override
    public View 创建视图() {
        return new SeekBar(取上下文());
    }

    @Override
    public SeekBar getView() {
        return (SeekBar) super.getView();
    }

    @Override
    public void 初始化事件() {

    }

    public void 置进度被改变(进度被改变 事件){
        progressChangeListener = 事件;
    }

    public void 置开始滑动(开始滑动 事件){
        slideStartListener = 事件;
    }
    public void 置结束滑动(结束滑动 事件){
        slideEndListener = 事件;
    }

}
