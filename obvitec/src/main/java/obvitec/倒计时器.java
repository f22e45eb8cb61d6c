/*
 * Wraps an Android CountDownTimer and forwards each tick and the final finish to optional
 * listeners set through the two setters. The listener fields are read only when a callback fires,
 * so listeners may be set before or after a timer is made. The Context constructor creates no
 * timer, so the no-argument 开始倒计时 does nothing until a timer exists; the two-argument 开始倒计时
 * cancels any current timer, builds a new one and starts it.
 */
package obvitec;

import android.content.Context;
import android.os.CountDownTimer;

public class 倒计时器 extends Component {

    private CountDownTimer timer;

    public 倒计时器(Context context) {
        super(context);
    }


    public 倒计时器(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // A null listener skips the tick silently; the remaining milliseconds are passed
                // through unchanged.
                if (tickListener != null)
                    tickListener.正在倒计时(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (finishListener != null)
                    finishListener.倒计时结束();
            }
        };
    }


    /**
		 * 开始倒计时，前提是，已经设置过倒计时，或者使用了以下函数。
		 */
    public void 开始倒计时() {

        // Null when the object came from the Context constructor and no timed overload has run
        // yet.
        if (timer != null) {

            timer.start();
        }

    }

    public void 开始倒计时(long millisInFuture, long countDownInterval) {
        // Cancels a running countdown first, then replaces the stored timer.
        关闭();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (tickListener != null)
                    tickListener.正在倒计时(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (finishListener != null)
                    finishListener.倒计时结束();
            }
        };
        //开启倒计时
        timer.start();
    }


    /**
		 * 取消倒计时。
		 */
    public void 关闭() {
        // Safe to call with no timer; the timer object is kept, so the no-argument 开始倒计时 can start
        // it again.
        if (timer != null) {
            timer.cancel();
        }
    }


    public interface 正在倒计时 {
        void 正在倒计时(long 剩余时间);
    }

    /**
     * Shared by every timer this object builds, so replacing the timer keeps the listener.
     */
    private 正在倒计时 tickListener;

    public void 置正在倒计时(正在倒计时 listener) {
        this.tickListener = listener;
    }


    public interface 倒计时结束 {
        void 倒计时结束();
    }

    private 倒计时结束 finishListener;

    public void 置倒计时结束(倒计时结束 listener) {
        this.finishListener = listener;
    }



    @Override
    public void 初始化事件() {}
}
