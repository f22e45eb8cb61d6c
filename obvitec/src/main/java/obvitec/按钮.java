/*
 * A TextBox variant whose 创建视图 builds an Android Button and whose getView returns it typed as
 * Button.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class 按钮  extends TextBox {

    public 按钮(Context 上下文) {
        super(上下文);
    }

    @Override
    public View 创建视图() {
        return new Button(取上下文());
    }

    @Override
    public Button getView() {
        return (Button)super.getView();
    }

    @Override
    public void 初始化事件() {

    }
}
