/*
 * Robolectric tests for the dialog wrappers. Each test shows a dialog, finds the live one through
 * ShadowDialog, presses its buttons or list items, and drains the main looper so that posted
 * callbacks run. The order of callbacks is then checked through events. The last test covers the
 * static boxes, which do not return until their dialog is answered, and it uses answer to act on
 * them from within the main looper.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The cast also covers the date, time and progress dialogs, since DatePickerDialog,
     * TimePickerDialog and ProgressDialog all extend AlertDialog.
     */
    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Searches depth-first and returns the first view of the type, or null when the tree holds
     * none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(int button) {
        latest().getButton(button).performClick();
        // Drains the main looper so that work posted by the click, such as dismissing the dialog,
        // is done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogBoxButtonsAndList() {
        DialogBox box = new DialogBox(activity, "标题", "信息", "好");
        box.按钮2("不");
        box.置按钮1被单击(() -> events.add("1"));
        box.置按钮2被单击(() -> events.add("2"));
        box.显示();
        assertTrue(latest().isShowing());
        click(DialogInterface.BUTTON_POSITIVE);
        // The positive button closes the dialog.
        assertFalse(latest().isShowing());

        DialogBox list = new DialogBox(activity);
        list.置列表项(new String[]{"甲", "乙"});
        list.置项目被单击(i -> events.add("item " + i));
        list.显示();
        ListView items = latest().getListView();
        assertEquals(2, items.getAdapter().getCount());
        items.performItemClick(null, 1, 1);
        // Button 2 was never pressed, so only "1" and the item at index 1 appear.
        assertEquals("[1, item 1]", events.toString());

        DialogBox placed = new DialogBox(activity, "标题", "信息", "好");
        placed.垂直边距(10);
        placed.水平边距(20);
        placed.显示();
        WindowManager.LayoutParams attrs = latest().getWindow().getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The wrapper takes margins in pixels but stores them as fractions of the screen, so 10 px
        // becomes 10/heightPixels; multiplying back must give 10 within 0.01.
        assertEquals(10, attrs.verticalMargin * dm.heightPixels, 0.01);
        assertEquals(20, attrs.horizontalMargin * dm.widthPixels, 0.01);
    }

    @Test
    public void inputAndSingleChoiceDialogs() {
        InputDialog input = new InputDialog(activity);
        input.标题("名字");
        input.按钮1("确定");
        input.置输入内容被改变(text -> events.add("typed " + text));
        input.置按钮1被单击(() -> events.add("ok " + input.内容()));
        input.显示();
        // Setting the text fires the input-changed listener, and the OK handler then reads the
        // same text back through 内容().
        find(latest().getWindow().getDecorView(), EditText.class).setText("张三");
        click(DialogInterface.BUTTON_POSITIVE);
        EditText typed = find(latest().getWindow().getDecorView(), EditText.class);
        input.显示();
        assertTrue(latest().isShowing());
        // Showing the dialog again reuses the same EditText, which is why typed, taken after the
        // first showing, still reflects later calls.
        assertEquals(typed, find(latest().getWindow().getDecorView(), EditText.class));

        SingleChoiceDialog choice = new SingleChoiceDialog(activity);
        choice.置项目(0, "红", "绿", "蓝");
        choice.置项目被选中(i -> events.add("chose " + i));
        choice.显示();
        latest().getListView().performItemClick(null, 2, 2);
        assertEquals("[typed 张三, ok 张三, chose 2]", events.toString());
        input.密码输入(true);
        input.密码输入(false);
        // Switching password input on and then off leaves the reused EditText with plain
        // TYPE_CLASS_TEXT.
        assertEquals(InputType.TYPE_CLASS_TEXT, typed.getInputType());
    }

    @Test
    public void dateTimeProgressDialogsAndToast() {
        DatePicker2 date = new DatePicker2(activity);
        date.置日期被改变((y, m, d) -> events.add("date " + y + "-" + m + "-" + d));
        date.置日期被确定((y, m, d) -> events.add("set " + y + "-" + m + "-" + d));
        date.显示();
        DatePickerDialog dateDialog = (DatePickerDialog) latest();
        // DatePicker months start at 0, and the recorded events show month index 1 passed on
        // unchanged. The change listener fires on this update, and the confirm listener fires on
        // the click.
        dateDialog.getDatePicker().updateDate(2024, 1, 29);
        click(DialogInterface.BUTTON_POSITIVE);

        TimePickerBox time = new TimePickerBox(activity);
        time.置时间被确定((h, m) -> events.add("time " + h + ":" + m));
        time.按钮1("好");
        time.置按钮1被单击(() -> events.add("button1"));
        time.显示();
        TimePickerDialog timeDialog = (TimePickerDialog) latest();
        timeDialog.updateTime(9, 5);
        click(DialogInterface.BUTTON_POSITIVE);
        // The button-1 callback runs before the time-set callback, and minutes are reported
        // unpadded, so 5 stays "5".
        assertEquals("[date 2024-1-29, set 2024-1-29, button1, time 9:5]", events.toString());

        进度对话框 progress = new 进度对话框(activity, "下载", "请稍候");
        // 1 is ProgressDialog.STYLE_HORIZONTAL, the bar style, for which the maximum is used.
        progress.风格(1);
        progress.最大进度(200);
        progress.显示();
        progress.进度(50);
        // Lets any work that the progress update posted run before the value is read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, progress.进度());
        assertEquals(200, ((ProgressDialog) ShadowDialog.getLatestDialog()).getMax());
        assertTrue(progress.是否在显示());
        progress.关闭();
        assertFalse(progress.是否在显示());

        // The toast's text is read through ShadowToast.
        提示框.弹出提示(activity, "已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    /** Fills and clicks the box that the blocking call shows, from inside its nested loop. */
    private static void answer(Runnable fill, int button) throws ReflectiveOperationException {
        // The posted runnable runs only when the main looper next processes messages, which
        // happens after the blocking box has shown its dialog and is waiting. At that point it can
        // fill in the dialog and press its button.
        new Handler(Looper.getMainLooper()).post(() -> {
            fill.run();
            latest().getButton(button).performClick();
        });
        NestedLoopExit.arm();
    }

    @Test
    public void blockingBoxesReturnWhatTheDialogGave() throws Exception {
        answer(() -> find(latest().getWindow().getDecorView(), EditText.class).setText("李四"),
                DialogInterface.BUTTON_POSITIVE);
        // The blocking input box returns the text present when OK is pressed, not the initial
        // text.
        assertEquals("李四", InputDialog.inputBox(activity, "名字", "初始"));

        answer(() -> latest().getListView().performItemClick(null, 1, 1), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, SingleChoiceDialog.singleChoiceBox(activity, new String[]{"a", "b", "c"}));
        answer(() -> { }, DialogInterface.BUTTON_POSITIVE);
        // With no item clicked, the box returns the preselected index 2.
        assertEquals(2, SingleChoiceDialog.singleChoiceBox(activity, new String[]{"a", "b", "c"}, 2));

        answer(() -> find(latest().getWindow().getDecorView(), DatePicker.class).updateDate(2023, 2, 7),
                DialogInterface.BUTTON_POSITIVE);
        // The box adds one to the zero-based month and pads both month and day to two digits, so
        // month index 2 becomes "03".
        assertEquals("2023/03/07", DatePicker2.datePickerBox(activity, 2020, 0, 1));
        answer(() -> { }, DialogInterface.BUTTON_POSITIVE);
        // An untouched picker returns its initial values, with month 0 formatted as "01".
        assertEquals("2001/01/20", DatePicker2.datePickerBox(activity, 2001, 0, 20));

        answer(() -> ((TimePickerDialog) latest()).updateTime(14, 30), DialogInterface.BUTTON_POSITIVE);
        assertEquals("14:30", TimePickerBox.timePickerBox(activity, 8, 0));
        answer(() -> { }, DialogInterface.BUTTON_POSITIVE);
        // Hour and minute are both zero-padded, so 8 and 5 become "08:05".
        assertEquals("08:05", TimePickerBox.timePickerBox(activity, 8, 5));

        answer(() -> { }, DialogInterface.BUTTON_NEGATIVE);
        // Pressing the negative button makes the box return "".
        assertEquals("", TimePickerBox.timePickerBox(activity, 8, 0));
    }
}
