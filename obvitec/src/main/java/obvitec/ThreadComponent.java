package obvitec;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class ThreadComponent extends Component {

	private MyThread thread;
	private OnStartListener startListener;
	private OnMessageListener messageListener;

	class MyThread extends Thread {

		MyThread(Runnable target) {
			super(target);
		}

		/**
		 * Built while MyThread is constructed, so it binds to the constructing thread's Looper,
		 * and 接收到消息 runs there, not on the worker thread.
		 */
		private Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (messageListener != null) {
					messageListener.接收到消息(msg.what);
				}
			}
		};

		public Handler getHandler() {
			return handler;
		}
	}

	public ThreadComponent(Context context) {
		super(context);
		thread = new MyThread(new Runnable() {

			@Override
			public void run() {
				if (startListener != null) {
					startListener.开始操作();
				}
			}
		});
	}

	public ThreadComponent() {
		thread = new MyThread(new Runnable() {

			@Override
			public void run() {
				if (startListener != null) {
					startListener.开始操作();
				}
			}
		});
	}

	@Override
	public void 初始化事件() {
	}

	public static void 暂停(long 暂停时间) {
		try {
			// An interrupt ends the pause early; the thread keeps its interrupted flag, so it can
			// see that it was asked to end.
			Thread.sleep(暂停时间);
		} catch (Exception e) {
			if (e instanceof InterruptedException) Thread.currentThread().interrupt();
		}
	}

	public void 开始操作() {
		// A Thread starts only once; a second call throws IllegalThreadStateException.
		thread.start();
	}

	public void 发送消息(int 消息标识) {
		thread.getHandler().sendEmptyMessage(消息标识);
	}

	/**
	 * Android supports neither Thread.stop nor Thread.destroy, so 停止 and 销毁 ask the thread to
	 * end through an interrupt: it ends a 暂停 early and sets the thread's interrupted flag, which
	 * the work checks to stop.
	 */
	public void 停止() {
		thread.interrupt();
	}

	public void 拦截() {
		thread.interrupt();
	}

	public void 销毁() {
		thread.interrupt();
	}

	public boolean 是否存活() {
		return thread.isAlive();
	}

	public interface OnMessageListener {
		public void 接收到消息(int 消息标识);
	}

	public void 置接收到消息(OnMessageListener listener) {
		messageListener = listener;
	}

	public interface OnStartListener {
		public void 开始操作();
	}

	public void 置开始操作(OnStartListener listener) {
		startListener = listener;
	}
}
