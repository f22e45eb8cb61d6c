/*
 * Fires a repeating callback through an Android Handler: run calls the listener's 周期事件 and posts
 * itself again after 时钟周期 milliseconds, so each tick schedules the next, and the chain ends at the
 * first run that finds 可用 false.
 */
package obvitec;

import android.content.Context;
import android.os.Handler;

/**
 * 按固定周期触发事件的时钟控件。
 */
public class ClockTimer extends Component implements Runnable {
    public int 时钟周期;
    public boolean 可用;
    /**
     * new Handler() binds to the looper of the thread that constructs the object, so every tick
     * runs on that thread.
     */
    private Handler handler = new Handler();

    private TickListener periodListener;


    public ClockTimer(Context pContext) {
        super(pContext);
    }

    @Override
    public void run() {
        if (可用) {
            if (periodListener != null) periodListener.周期事件();
            handler.postDelayed(this, 时钟周期);
        }
    }

    public ClockTimer() {
    }

    public void 时钟周期(int period) {
        this.时钟周期 = period;
        // A period of 0 or less turns the timer off; a period above 0 turns it on and restarts the
        // chain.
        if (period > 0) 可用 = true;
        else 可用 = false;
        if (可用) {
            // Removing the pending run first keeps a second chain from starting beside the one
            // already queued.
            handler.removeCallbacks(this);
            handler.postDelayed(this, period);
        }
    }

    public int 时钟周期() {
        return 时钟周期;
    }

    public void 可用(boolean enabled) {
        this.可用 = enabled;
        // Disabling removes nothing; the pending run sees 可用 false and neither fires nor reposts.
        // Enabling without a period above 0 waits for 时钟周期 to start it.
        if (enabled && 时钟周期 > 0) {
            handler.removeCallbacks(this);
            handler.postDelayed(this, 时钟周期);
        }
    }

    public boolean 可用() {
        return 可用;
    }


    public void 置周期事件(TickListener periodListener) {
        this.periodListener = periodListener;
    }

    @Override
    public void 初始化事件() {

    }

    public interface TickListener {
        void 周期事件();
    }
}
