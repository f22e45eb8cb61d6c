/*
 * Offers two ways to pick a time with Android's 24-hour TimePickerDialog. The static timePickerBox
 * blocks its caller: it shows a dialog, runs a nested Looper.loop, and returns the "HH:mm" text
 * kept in the shared static timeResult once a button listener posts to the static handler, or an
 * empty string after cancel. An instance instead keeps one dialog, exposes setters for title,
 * message, icon, buttons and cancelability, and forwards time and button events to listener
 * objects registered through the 置 methods.
 */
package obvitec;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TimePicker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class TimePickerBox extends Component {

    private TimePickerDialog dialog;
    private TimeChangedListener timeChangedListener;
    private TimeSetListener timeSetListener;
    private Button1ClickListener button1ClickListener;
    private Button2ClickListener button2ClickListener;
    private Button3ClickListener button3ClickListener;
	/**
	 * Shared by every call of timePickerBox; the dialog listeners write it and the waiting call
	 * returns it.
	 */
	private static String timeResult;
    /**
     * Created anew for each blocking call; the button listeners post one message to it when the
     * user finishes.
     */
    private static DialogBox.DialogHandler handler;

	public static String timePickerBox(Context context){
		// Starts the picker at the current hour and minute.
		Calendar c = Calendar.getInstance();
        return timePickerBox(context, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
	}

	public static String timePickerBox(Context context, int defaultHour, int defaultMin){
		TimePickerDialog.OnTimeSetListener onTimeSet = new TimePickerDialog.OnTimeSetListener(){
			public void onTimeSet(TimePicker timePicker, int hour, int minute){
				// Zero-pads both fields: hour 7, minute 5 gives "07:05"; hour 14, minute 30 gives
				// "14:30".
				if(hour<10){
					timeResult = "0"+hour;
				}else{
					timeResult = ""+hour;	
				}
				if(minute<10){
					timeResult += ":0"+minute;
				}else{
					timeResult += ":"+minute;	
				}
				// Since Android 8 the dialog's own OK handler calls this instead of the 确定 listener
				// below, so OK ends the wait here too.
				handler.sendMessage(handler.obtainMessage());
			}
		};
        TimePickerDialog dialog = new TimePickerDialog(context, onTimeSet, defaultHour, defaultMin, true){
			@Override
			public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
				if(hour<10){
					timeResult = "0"+hour;
				}else{
					timeResult = ""+hour;	
				}
				if(minute<10){
					timeResult += ":0"+minute;
				}else{
					timeResult += ":"+minute;	
				}
			}
        };
        // Back presses and outside taps are disabled so the dialog closes through its buttons,
        // whose listeners post the message the waiting call depends on.
        dialog.setCancelable(false);
        dialog.setButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface di, int i) {
                    // send the accept message to the handler---
                    handler.sendMessage(handler.obtainMessage());
                }
        });
        dialog.setButton2("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface di, int i) {
                    // send the reject message to the handler---
                    timeResult = "";
					handler.sendMessage(handler.obtainMessage());
                }
        });
        dialog.show();
        // Assigned after show but before the loop; the listeners use it only on clicks, which are
        // handled inside the loop below.
        handler = new DialogBox.DialogHandler(Looper.getMainLooper());
        try {
            // Runs the main thread's message queue here, so the dialog stays responsive while this
            // method has not returned; a RuntimeException leaving the loop is caught and printed,
            // and the current timeResult is then returned.
            Looper.loop();
        }
        catch (RuntimeException e) {
            e.printStackTrace();
        }
		return timeResult;
	}

    public TimePickerBox(Context context) {
        super(context);
        Calendar c = Calendar.getInstance();
        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (TimePickerBox.this.timeSetListener != null) {
                    TimePickerBox.this.timeSetListener.时间被确定(hourOfDay, minute);
                }
            }
        };
        // The last argument true selects the 24-hour view; the picker starts at the current time.
        dialog = new TimePickerDialog(context, timeSetListener,
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Since Android 8, show() routes the positive button here instead of to 按钮1's listener.
                if (which == BUTTON_POSITIVE && button1ClickListener != null) button1ClickListener.按钮1被单击();
                super.onClick(dialog, which);
            }

            @Override
			public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
				// Listener fields are read at event time, so they may be registered before or
				// after the dialog is shown.
				if (TimePickerBox.this.timeChangedListener != null) {
                    TimePickerBox.this.timeChangedListener.时间被改变(hourOfDay,
                                                                          minute);
                }

            }
        };
    }

    public void 标题(String title) {
        dialog.setTitle(title);
    }

    public void 信息(String message) {
        dialog.setMessage(message);
    }

    
	/**
	 * Loads the icon from the asset path dir; try-with-resources closes the stream, and on
	 * IOException the trace is printed and the icon is left unchanged.
	 */
	public void 图标(String dir){
		try (InputStream in = 窗口环境.getAssets().open(dir)) {
			dialog.setIcon(Drawable.createFromStream(in, dir));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void 图标(int res){
		dialog.setIcon(res);
	}
	
    /**
     * setButton, setButton2 and setButton3 set the positive, negative and neutral buttons; each
     * button's click calls its listener if one is set.
     */
    public void 按钮1(String text) {
        dialog.setButton(text, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TimePickerBox.this.button1ClickListener != null) {
                    TimePickerBox.this.button1ClickListener.按钮1被单击();
                }

            }
        });
    }

    public void 按钮2(String text) {
        dialog.setButton2(text, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TimePickerBox.this.button2ClickListener != null) {
                    TimePickerBox.this.button2ClickListener.按钮2被单击();
                }

            }
        });
    }

    public void 按钮3(String text) {
        dialog.setButton3(text, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (TimePickerBox.this.button3ClickListener != null) {
                    TimePickerBox.this.button3ClickListener.按钮3被单击();
                }

            }
        });
    }


    public void 可取消(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void 显示() {
        dialog.show();
    }


    /**
     * hide keeps the dialog for a later 显示, while 关闭 dismisses it.
     */
    public void 隐藏() {
        dialog.hide();
    }

    public void 关闭() {
        dialog.dismiss();
    }


    public void 置时间被改变(TimeChangedListener timeChangedListener) {
        this.timeChangedListener = timeChangedListener;
    }

    public void 置时间被确定(TimeSetListener timeSetListener) {
        this.timeSetListener = timeSetListener;
    }

    public void 置按钮1被单击(Button1ClickListener button1ClickListener) {
        this.button1ClickListener = button1ClickListener;
    }

    public void 置按钮2被单击(Button2ClickListener button2ClickListener) {
        this.button2ClickListener = button2ClickListener;
    }

    public void 置按钮3被单击(Button3ClickListener button3ClickListener) {
        this.button3ClickListener = button3ClickListener;
    }


    public static interface TimeChangedListener{
        public void 时间被改变(int hourOfDay, int minute);
    }

    public static interface TimeSetListener{
        public void 时间被确定(int hourOfDay, int minute);
    }

    public static interface Button1ClickListener{
        public void 按钮1被单击();
    }

    public static interface Button2ClickListener{
        public void 按钮2被单击();
    }

    public static interface Button3ClickListener{
        public void 按钮3被单击();
    }

    @Override
    public void 初始化事件() {
    }

}
