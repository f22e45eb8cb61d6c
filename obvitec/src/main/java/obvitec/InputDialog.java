/*
 * Shows Android alert dialogs that hold a single EditText, in two ways. The static inputBox
 * overloads build a one-off dialog, block the calling thread in a nested Looper.loop, and return
 * what was typed; the two button listeners hand the result back through the static inputResult and
 * handler fields. An InputDialog instance instead keeps one builder and one EditText that its
 * setters configure, and turns text changes and button clicks into calls on optional listener
 * objects. Builder settings take effect only when 显示 builds a fresh dialog.
 */
package obvitec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.IOException;
import java.io.InputStream;

public class InputDialog extends Component {

    /**
     * 输入对话框
     *
     * @param 输入内容现状 输入框现状信息
     * @param 提示信息 输入框提示信息
     * @return 用户输入内容
     */
    public static String inputBox(Context context,String 标题, String 输入内容现状, String 提示信息, int 密码模式) {

        // 显示输入框
        EditText et = new EditText(context);
        // Zero keeps the EditText's default input type; any other value is passed to setInputType
        // unchanged.
        if (密码模式 != 0) {
            et.setInputType(密码模式);
        }

        AlertDialog.Builder inputDialog =
                new AlertDialog.Builder(context);

        // The title must not be null, since equals is called on it; an empty title leaves the
        // dialog untitled.
        if (!标题.equals(""))
            inputDialog.setTitle(标题);
        inputDialog.setView(et);
        // With cancelling turned off, back and outside taps do not dismiss the dialog, so the wait
        // below ends only after one of the two buttons posts its message.
        inputDialog.setCancelable(false);
        et.setHint(提示信息);
        et.setText(输入内容现状);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listeners read the static handler field when clicked, so the
                        // assignment below, made after show, is already in place by then.
                        inputResult = et.getText().toString();
                        handler.sendMessage(handler.obtainMessage());
                    }
                });
        inputDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling yields an empty string, which the caller cannot tell apart
                        // from confirming an empty box.
                        inputResult = "";
                        handler.sendMessage(handler.obtainMessage());
                    }
                });
        inputDialog.create().show();
        // Bound to the main looper, so messages from the button listeners are handled by the loop
        // started below.
        handler= new DialogBox.DialogHandler(Looper.getMainLooper());//指定当前主线程looper
        try {
            // Looper.loop keeps this thread dispatching messages here instead of returning; if it
            // ends by throwing a RuntimeException, the exception is printed and the method goes on
            // to return the result.
            Looper.loop();//开启对话框阻塞
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return inputResult;
    }

    /**
     * The shorter overloads fill the missing current text and hint with "" and use input mode 0.
     */
    public static String inputBox(Context context, String 标题, String 输入内容现状, String 提示信息) {
        return inputBox(context,标题, 输入内容现状, 提示信息, 0);
    }
    public static String inputBox(Context context, String 标题, String 输入内容现状) {
        return inputBox(context,标题, 输入内容现状, "", 0);
    }
    public static String inputBox(Context context, String 标题) {
        return inputBox(context,标题, "", "", 0);
    }
    public static String passwordInputBox(Context context, String 标题, String 提示信息) {
        // A text class with the password variation, so typed characters are shown masked.
        return inputBox(context,标题, "", 提示信息, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//文本密码输入模式，自带小圆点替换显示
    }
    public static String passwordInputBox(Context context, String 标题) {
        return inputBox(context, 标题, "", "", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }


    /**
     * Static, so every inputBox call shares this field and the handler below.
     */
    private static String inputResult;
    private static DialogBox.DialogHandler handler;

    @Override
    public void 初始化事件() {

    }

    /**
     * 输入对话框
     */
    public InputDialog(Context context) {
        super(context);
        // Created once per instance, so the same EditText and builder settings carry over to every
        // dialog that 显示 builds.
        builder=new AlertDialog.Builder(context);
        et=new EditText(context);
        builder.setView(et);

        // onTextChanged also fires for programmatic changes such as 内容(String), so the listener
        // sees those too.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(inputChangedListener!=null){
                    inputChangedListener.输入内容被改变(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    private EditText et;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    // 框内容
    public void 内容(String 内容) {
        et.setText(内容);
    }
    public String 内容() {
        return et.getText().toString();
    }
    public void 提示文本(String 提示文本) {
        et.setHint(提示文本);
    }
    public String 提示文本() {
        // When no hint was ever set, getHint returns null, and this is reported as "".
        return et.getHint() == null ? "" : et.getHint().toString();
    }
    public void 提示文本颜色(int 颜色) {
        et.setHintTextColor(颜色);
    }
    public void 提示文本颜色(String 颜色) {
        // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException for
        // strings it cannot parse.
        提示文本颜色(Color.parseColor(颜色));
    }
    public int 提示文本颜色(){
        // Reports the colour for the default state only, not the colours used for other states.
        return et.getHintTextColors().getDefaultColor();
    }
    public void 字体大小(int 字体大小) {
        et.setTextSize(字体大小);
    }
    public int 字体大小() {
        // getTextSize returns pixels, while setTextSize takes sp, so the pixels are turned back
        // into sp.
        return (int)(et.getTextSize() / 窗口环境.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
    public void 字体颜色(int 颜色) {
        et.setTextColor(颜色);
    }
    public int 字体颜色(){
        return et.getTextColors().getDefaultColor();
    }
    public void 字体颜色(String 颜色) {
        字体颜色(Color.parseColor(颜色));
    }
    public void 密码输入(boolean 密码输入) {
        if(密码输入){
            // Either branch replaces the whole input type, so any earlier setting is lost.
            et.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else{
            et.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }
    // 对话框
    /** 标题 */
    public void 标题(String 标题) {
        // This setter and the other builder setters below affect only dialogs created by later 显示
        // calls, not one already showing.
        builder.setTitle(标题);
    }
    /** 信息 */
    public void 信息(String 信息) {
        builder.setMessage(信息);
    }
    /** 图标，设置对话框图标 */
    public void 图标(String view图片路径) {
        // The path is resolved inside the app's assets; if opening fails, the stack trace is
        // printed and the icon stays as it was.
        try (InputStream in = 窗口环境.getAssets().open(view图片路径)) {
            Drawable d = Drawable.createFromStream(in, view图片路径);
            builder.setIcon(d);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /** 设置对话框的图标 */
    public void 图标(int iconId){
        builder.setIcon(iconId);// 图标
    }
    /** 按钮1被单击 */
    public void 按钮1(String 标题) {
        // The listener field is read at click time, so 置按钮1被单击 may be called before or after this.
        // A null listener means the click only closes the dialog.
        builder.setPositiveButton(标题, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if(button1ClickListener!=null){
                    button1ClickListener.按钮1被单击();
                }
            }
        });
    }
    /** 按钮2被单击 */
    public void 按钮2(String 标题) {
        builder.setNegativeButton(标题,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if(button2ClickListener!=null){
                    button2ClickListener.按钮2被单击();
                }
            }
        });
    }
    /** 按钮3被单击 */
    public void 按钮3(String 标题) {
        builder.setNeutralButton(标题,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if(button3ClickListener!=null){
                    button3ClickListener.按钮3被单击();
                }
            }
        });
    }
    /** 可取消 */
    public void 可取消(boolean 可取消/* "false"则需要有按钮事件 */) {
        builder.setCancelable(可取消);
    }
    /** 显示 */
    public void 显示() {
        // Each call builds a new dialog from the builder; 隐藏 and 关闭 act on the most recent one and
        // throw if 显示 was never called. The EditText leaves the previous dialog first.
        if(et.getParent()!=null)((ViewGroup)et.getParent()).removeView(et);
        dialog=builder.create();
        dialog.show();
    }
    /** 隐藏 */
    public void 隐藏() {
        // hide keeps the dialog object so it can be shown again, while dismiss in 关闭 tears it
        // down.
        dialog.hide();
    }
    /** 关闭 */
    public void 关闭() {
        dialog.dismiss();
    }
    //Events
    /** 输入内容被改变 */
    private InputChangedListener inputChangedListener;
    public void 置输入内容被改变(InputChangedListener listener) {
        inputChangedListener=listener;
    }
    /**
     * Receives the full current text after each change.
     */
    public static interface InputChangedListener {
        void 输入内容被改变(String 内容/* 编辑框最新内容 */);
    }
    /** 按钮1被单击 */
    private Button1ClickListener button1ClickListener;
    public void 置按钮1被单击(Button1ClickListener listener) {
        button1ClickListener=listener;
    }
    public static interface Button1ClickListener {
        void 按钮1被单击();
    }
    /** 按钮2被单击 */
    private Button2ClickListener button2ClickListener;
    public void 置按钮2被单击(Button2ClickListener listener) {
        button2ClickListener=listener;
    }
    public static interface Button2ClickListener {
        void 按钮2被单击();
    }
    /** 按钮3被单击 */
    private Button3ClickListener button3ClickListener;
    public void 置按钮3被单击(Button3ClickListener listener) {
        button3ClickListener=listener;
    }
    public static interface Button3ClickListener {
        void 按钮3被单击();
    }
}
