/*
 * Wraps an AndroidX DrawerLayout as a layout component. 左侧布局 and 右侧布局 add a container's root
 * component as the left or right drawer, and the open and close methods drive a drawer by gravity.
 * One DrawerListener, set in the constructor, relays drawer-opened and drawer-closed events to the
 * callbacks stored by 置侧滑打开 and 置侧滑关闭.
 */
package obvitec;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class 抽屉布局 extends LayoutComponent{
    public interface 侧滑打开 {
        void 侧滑打开();
    }
    public interface 侧滑关闭 {
        void 侧滑关闭();
    }

    /**
     * Null means no callback. Either field may be set or replaced at any time, because the
     * listener reads it only when an event fires.
     */
    private 侧滑关闭 drawerCloseListener=null;
    private 侧滑打开 drawerOpenListener=null;
    @Override
    public DrawerLayout getView() {
        return (DrawerLayout) super.getView();
    }

    public 抽屉布局(Context context){
        super(context);

        // Registered once here. Slide offsets and state changes are ignored, so only fully opened
        // and fully closed events reach the callbacks.
        getView().setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if(drawerOpenListener != null){
                    drawerOpenListener.侧滑打开();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if(drawerCloseListener != null){
                    drawerCloseListener.侧滑关闭();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    public View 创建视图() {
        return new DrawerLayout(取上下文());
    }

    @Override
    public void 初始化事件() {

    }

    /* 侧滑阴影
     * desc:设置侧滑图层阴影
     */
    public void 侧滑阴影(int z) {
        getView().setDrawerElevation(z);
    }



    /* 左侧布局
     * desc:左侧布局
     * @param 容器 容器
     */
    public void 左侧布局(ComponentContainer 容器) {
        VisibleWidget 组件 = 容器.取根组件();
        添加组件(组件);
        // Read after 添加组件 and cast to DrawerLayout.LayoutParams. A LEFT gravity is what makes
        // DrawerLayout treat this child as the left drawer, and setLayoutParams applies the
        // change.
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) 组件.getView().getLayoutParams();
        layoutParams.gravity = Gravity.LEFT;
        组件.getView().setLayoutParams(layoutParams);
    }

    /* 右侧布局
     * desc:右侧布局
     * @param 容器 容器
     */
    public void 右侧布局(ComponentContainer 容器) {
        VisibleWidget 组件 = 容器.取根组件();
        添加组件(组件);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) 组件.getView().getLayoutParams();
        layoutParams.gravity = Gravity.RIGHT;
        组件.getView().setLayoutParams(layoutParams);
    }

    /* 打开侧滑栏
     * desc:打开侧滑栏
     * @param 位置 位置
     */
    public void 打开侧滑栏(int 位置) {
        // 位置 is a gravity such as Gravity.LEFT or Gravity.RIGHT, matching a drawer added by 左侧布局
        // or 右侧布局.
        getView().openDrawer(位置);
    }

    /* 关闭侧滑栏
     * desc:关闭侧滑栏
     * @param 位置 位置
     */
    public void 关闭侧滑栏(int 位置) {
        getView().closeDrawer(位置);
    }

    /* 关闭侧滑栏
     * desc:关闭侧滑栏
     */
    public void 关闭侧滑栏() {
        // Closes every drawer, unlike the overload that takes one gravity.
        getView().closeDrawers();
    }

    /* 置侧滑关闭
     * desc:侧滑关闭时事件
     * @param 事件 事件
     */
    public void 置侧滑关闭(侧滑关闭 事件) {
        drawerCloseListener = 事件;
    }

    /* 置侧滑打开
     * desc:侧滑打开时事件
     * @param 事件 事件
     */
    public void 置侧滑打开(侧滑打开 事件) {
        drawerOpenListener = 事件;
    }
}
