/*
 * Wraps Android's DatePickerDialog in two ways. The static datePickerBox shows a picker preset to
 * a given or current date, runs a nested Looper.loop on the main looper, and returns the picked
 * date as year/MM/dd text with zero-padded month and day, or "" when 取消 is pressed. An instance
 * builds one dialog in its constructor and forwards its date-changed, date-set and button events
 * to listeners stored through the 置... setters. The remaining instance methods pass title,
 * message, icon, cancelable state and visibility straight to that dialog.
 */
package obvitec;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.DatePicker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**
 * 日期选择对话框控件。
 */
public class DatePicker2 extends Component {
    private DatePickerDialog dialog;
    private DateChangedListener dateChangedListener;
    private DateSetListener dateSetListener;
    private Button1ClickListener button1ClickListener;
    private Button2ClickListener button2ClickListener;
    private Button3ClickListener button3ClickListener;

    /**
     * Static, so every datePickerBox call shares handler and dateResult.
     */
    private static DialogBox.DialogHandler handler = null;
    /**
     * Holds the last formatted date; both picker callbacks overwrite it, and because it is static
     * a later call starts from whatever an earlier call left.
     */
    private static String dateResult;

    public static String datePickerBox(final Context context) {
        // Calendar.MONTH is 0-based, which is the form the dialog expects for monthOfYear;
        // Calendar.DATE is the day of the month.
        Calendar c = Calendar.getInstance();
        return datePickerBox(context, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
    }

    public static String datePickerBox(final Context context, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // monthOfYear is 0-based, so 1 is added before formatting: index 2 becomes "/03",
                // index 10 becomes "/11"; only results under 10 get the leading zero.
                if (monthOfYear + 1 < 10) dateResult = year + "/0" + (monthOfYear + 1);
                else dateResult = year + "/" + (monthOfYear + 1);

                // The day is already 1-based and padded the same way: 5 gives "/05", 12 gives
                // "/12".
                if (dayOfMonth < 10) dateResult += "/0" + dayOfMonth;
                else dateResult += "/" + dayOfMonth;
            }
        }, year, monthOfYear, dayOfMonth) {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // dateResult is refreshed on each change as well as on set.
                if (monthOfYear + 1 < 10) dateResult = year + "/0" + (monthOfYear + 1);
                else dateResult = year + "/" + (monthOfYear + 1);

                if (dayOfMonth < 10) dateResult += "/0" + dayOfMonth;
                else dateResult += "/" + dayOfMonth;
            }
        };
        // With cancel turned off, the dialog closes only through 确定 or 取消, the two paths that send
        // the message the loop below waits for.
        picker.setCancelable(false);
        picker.setButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // handler is assigned after show() but before Looper.loop(); clicks are handled
                // only inside that loop, so it is set by then. This listener replaces the dialog's
                // own, so it calls that to run onDateSet with the date shown.
                picker.onClick(dialog, which);
                handler.sendMessage(handler.obtainMessage());
            }
        });
        picker.setButton2("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel clears the result so the caller gets "", even when a date was changed
                // before.
                dateResult = "";
                handler.sendMessage(handler.obtainMessage());
            }
        });

        picker.show();

        // 在主线程上阻塞，直到按钮处理器发送消息结束循环
        handler = new DialogBox.DialogHandler(Looper.getMainLooper());
        try {
            // Looper.loop() on the main looper does not return on its own. It is left through the
            // RuntimeException caught below, after which dateResult is returned.
            Looper.loop();
        } catch (RuntimeException r) {
            r.printStackTrace();
        }

        // This is the date from the last onDateSet or onDateChanged call, or "" after 取消.
        return dateResult;
    }

    /**
     * Builds the single dialog that every instance method acts on, preset to the current date;
     * monthOfYear reaches the listeners 0-based, as the platform gives it.
     */
    public DatePicker2(Context pContext) {
        super(pContext);
        Calendar c = Calendar.getInstance();
        dialog = new DatePickerDialog(pContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (dateSetListener != null) dateSetListener.日期被确定(year, monthOfYear, dayOfMonth);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)) {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (dateChangedListener != null) {
                    dateChangedListener.日期被改变(year, monthOfYear, dayOfMonth);
                }
            }
        };

    }


    /*
    设置好标题(标题文本).
     */
    public void 标题(String title) {
        dialog.setTitle(title);
    }

    /*
    置消息文本(提示文本).
     */
    public void 信息(String text) {
        dialog.setMessage(text);
    }

    /*
    置图标文件(图标文件名).
     */
    public void 图标(String iconFileName) {
        // The file is read from the app's assets through 窗口环境's getAssets(); if it cannot be
        // opened, the stack trace is printed and the icon stays as it was, and try-with-resources
        // closes the stream either way.
        try (InputStream in = 窗口环境.getAssets().open(iconFileName)) {
            dialog.setIcon(Drawable.createFromStream(in, iconFileName));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /*
    置图标资源(资源ID).
     */
    public void 图标(int iconResid) {
        dialog.setIcon(iconResid);
    }

    /*
    置按钮1文本(按钮文本)
     */
    public void 按钮1(String text) {
        // This replaces the dialog's own positive-button listener and does not call through to it,
        // so once 按钮1 is set, a click on that button reaches button1ClickListener only.
        dialog.setButton(text, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (button1ClickListener != null) button1ClickListener.按钮1被单击();
            }
        });
    }

    /*
    置按钮2文本(按钮文本)
     */
    public void 按钮2(String text) {
        dialog.setButton2(text, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (button2ClickListener != null) button2ClickListener.按钮2被单击();
            }
        });
    }

    /*
    置按钮3文本(按钮文本)
     */
    public void 按钮3(String text) {
        // setButton3 sets the neutral button, the third one next to the positive and negative
        // buttons.
        dialog.setButton3(text, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (button3ClickListener != null) button3ClickListener.按钮3被单击();
            }
        });
    }

    /*
    置可否取消(是否能取消)
     */
    public void 可取消(boolean val) {
        dialog.setCancelable(val);
    }

    /*
    显示()
     */
    public void 显示() {
        dialog.show();
    }

    /*
    隐藏()
     */
    public void 隐藏() {
        // hide() keeps the dialog so 显示 can show it again; 关闭 dismisses it instead.
        dialog.hide();
    }

    /*
    关闭()
     */
    public void 关闭() {
        dialog.dismiss();
    }

    /*
    日期改变(年,月,日)
     */
    public void 置日期被改变(DateChangedListener dateChangedListener) {
        this.dateChangedListener = dateChangedListener;
    }

    public void 置日期被确定(DateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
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

    @Override
    public void 初始化事件() {

    }

    public interface DateChangedListener {

        void 日期被改变(int year, int monthOfYear, int dayOfMonth);
    }

    public interface DateSetListener {

        void 日期被确定(int year, int monthOfYear, int dayOfMonth);
    }

    public interface Button1ClickListener {
        void 按钮1被单击();
    }

    public interface Button2ClickListener {
        void 按钮2被单击();
    }

    public interface Button3ClickListener {
        void 按钮3被单击();
    }
}
