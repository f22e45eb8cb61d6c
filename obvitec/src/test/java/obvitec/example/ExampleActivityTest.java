/*
 * Launches ExampleActivity, types into the edit box and simulates a click. It then checks the
 * copied text and a flattened text dump of the whole window, built by describe.
 */
package obvitec.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the library's example and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void clickCopiesTheTextIntoTheTextBox() {
        // visible() attaches the window, so the decor view holds the content that describe walks.
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().visible().get();
        activity.input.内容("你好");
        activity.copy.模拟单击();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好", activity.output.内容());
        StringBuilder screen = new StringBuilder();
        describe(activity.getWindow().getDecorView(), screen);
        System.out.println("The example's screen shows:" + screen);
        // The dump follows view-tree order, with a leading space before each text. The edit box
        // and button are bracketed, the text box shows the copied 你好, and the three list rows
        // appear as plain texts.
        assertEquals(" [你好] [复制] 你好 苹果 香蕉 橙子", screen.toString());
    }

    /** Appends the texts the view shows, buttons and edit boxes in brackets. */
    public static void describe(View view, StringBuilder out) {
        // Button and EditText both extend TextView, so they are caught here and bracketed.
        // ViewGroups are walked depth-first in child order, and any other view adds nothing.
        if (view instanceof TextView) {
            boolean box = view instanceof android.widget.Button || view instanceof android.widget.EditText;
            String text = ((TextView) view).getText().toString();
            out.append(box ? " [" + text + "]" : " " + text);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }
}
