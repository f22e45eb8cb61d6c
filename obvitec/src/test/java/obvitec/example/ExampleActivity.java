/*
 * Builds a vertical screen from the library's own components: an edit box, a button, a text box
 * and a three-item list. Clicking the button copies the edit box's text into the text box. The
 * fields are public so a test can drive them.
 */
package obvitec.example;

import android.app.Activity;
import android.os.Bundle;

import obvitec.EditBox;
import obvitec.LinearLayoutComponent;
import obvitec.ListBox;
import obvitec.TextBox;
import obvitec.按钮;

/** The library's example: a small screen built from its own components. */
public class ExampleActivity extends Activity {
    public EditBox input;
    public 按钮 copy;
    public TextBox output;
    public ListBox list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutComponent root = new LinearLayoutComponent(this);
        root.方向("垂直");
        input = new EditBox(this);
        input.提示文本("输入文字");
        copy = new 按钮(this);
        copy.内容("复制");
        output = new TextBox(this);
        list = new ListBox(this);
        // Items are given as one string of comma-separated values in braces.
        list.项目("{苹果,香蕉,橙子}");
        root.添加组件(input);
        root.添加组件(copy);
        root.添加组件(output);
        root.添加组件(list);
        // The listener reads the input at click time, not when the screen is built.
        copy.置被单击(() -> output.内容(input.内容()));
        setContentView(root.getView());
    }
}
