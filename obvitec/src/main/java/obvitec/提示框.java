package obvitec;

import android.content.Context;
import android.widget.Toast;

public class 提示框  extends Component {


    private Toast toast;

    public 提示框(Context context) {
        super(context);
        // A text toast with empty text, so 内容 can set its text on every Android version; 组件
        // replaces it with a view.
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);

    }

    @Override
    public void 初始化事件() {

    }

    /* 置内容
     * desc:设置提示弹窗 内容
     * @param 文本 文本
     */
    public void 内容(String 文本) {
        toast.setText(文本);
    }

    /* 置组件
     * desc:设置提示弹窗 组件
     * @param 容器 容器
     */
    public void 组件(ComponentContainer 容器) {
        toast.setView(容器.取根组件().getView());
    }

    /* 置显示时长
     * desc:设置提示弹窗 显示时长
     * @param 时长 时长
     */
    public void 显示时长(int 时长) {
        // 时长 is a Toast duration constant such as Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        toast.setDuration(时长);
    }

    /* 显示
     * desc:设置提示弹窗 显示
     */
    public void 显示() {
        toast.show();
    }

    /* 关闭
     * desc:设置提示弹窗 关闭
     */
    public void 关闭() {
        toast.cancel();
    }

    /* 置重力属性
     * desc:设置提示弹窗 重力属性
     * @param 重力 重力
     * @param 横向偏移 横向偏移
     * @param 竖向偏移 竖向偏移
     */
    public void 置重力属性(int 重力, int 横向偏移, int 竖向偏移) {
        // The offsets are in pixels and are measured from the position that 重力 selects.
        toast.setGravity(重力, 横向偏移, 竖向偏移);
    }

    /* 弹出提示
     * desc:弹出提示窗
     * @param 上下文 上下文
     * @param text 文本
     */
    public static void 弹出提示(Context 上下文, String text) {
        Toast.makeText(上下文, text, Toast.LENGTH_SHORT).show();
    }

    /* 弹出提示
     * desc:弹出提示窗
     * @param 上下文 上下文
     * @param text 提示
     * @param 时长 时长
     */
    public static void 弹出提示(Context 上下文, String text, int 时长) {
        Toast.makeText(上下文, text, 时长).show();
    }
}
