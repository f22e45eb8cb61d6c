/*
 * Checks the size, margin, colour, visibility, touch, gesture, animation and style methods of
 * visible components. setUp makes a LinearLayoutComponent the activity's content, so each widget
 * added to it gets LinearLayout params and real display metrics. Each test reads back the View's
 * layout params, background, animation or reported events.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class VisibleWidgetTest {
    private Activity activity;
    private LinearLayoutComponent parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new LinearLayoutComponent(activity);
        activity.setContentView(parent.getView());
    }

    @Test
    public void sizesInDpAndAsScreenShares() {
        TextBox box = new TextBox(activity);
        parent.添加组件(box);
        box.宽度(100);
        // -1 is passed through as MATCH_PARENT rather than being scaled.
        box.高度(-1);
        ViewGroup.LayoutParams lp = box.getView().getLayoutParams();
        assertEquals(200, lp.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lp.height);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Resources res = activity.getResources();
        // The status bar height comes from the framework dimen resource. Screen-share heights are
        // expected to exclude it.
        int statusBar = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        // "0.5宽" is half the screen width in pixels, and "0.5高" is half of the screen height minus
        // the status bar.
        box.宽度("0.5宽");
        box.高度("0.5高");
        assertEquals(dm.widthPixels / 2, lp.width);
        assertEquals((int) (0.5 * (dm.heightPixels - statusBar)), lp.height);
        // "30dp" is scaled like a plain number: 30 × 2 = 60.
        box.宽度("30dp");
        assertEquals(60, lp.width);
        // getRealHeight applies the same rule to a share: 0.25 of the height minus the status bar,
        // truncated to int.
        assertEquals((int) (0.25 * (dm.heightPixels - statusBar)), box.getRealHeight(0.25));

        TextBox added = new TextBox(activity);
        // Gravity is set before the view has a parent. The view is then added directly to the
        // ViewGroup, bypassing 添加组件, and 宽度 must still produce LinearLayout params.
        added.布局重力(Gravity.CENTER);
        ((ViewGroup) parent.getView()).addView(added.getView());
        added.宽度(100);
        assertTrue(added.getView().getLayoutParams() instanceof LinearLayout.LayoutParams);
        assertEquals(200, added.getView().getLayoutParams().width);
    }

    @Test
    public void marginsColoursBordersAndVisibility() {
        TextBox box = new TextBox(activity);
        parent.添加组件(box);
        // 外边距(5) sets all four margins to 10 px, then 左外边距(10) overrides only the left margin,
        // making it 20 px.
        box.外边距(5);
        box.左外边距(10);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) box.getView().getLayoutParams();
        assertEquals(20, lp.leftMargin);
        assertEquals(10, lp.topMargin);
        assertEquals(10, lp.bottomMargin);

        box.背景颜色("#FF0000");
        // A six-digit colour string is read with full alpha, so "#FF0000" becomes 0xFFFF0000.
        assertEquals(0xFFFF0000, box.背景颜色());
        box.边框宽度(3);
        box.边框颜色(Color.RED);
        box.填充颜色("#0000FF");
        // Border settings are expected to turn the background into a GradientDrawable, whose fill
        // 填充颜色 sets to blue.
        GradientDrawable border = (GradientDrawable) box.getView().getBackground();
        assertEquals(Color.BLUE, border.getColor().getDefaultColor());

        box.可视(false);
        // Hiding uses GONE, not INVISIBLE, so the view gives up its layout space.
        assertEquals(View.GONE, box.getView().getVisibility());
        assertFalse(box.可视());
        box.可视(true);
        assertTrue(box.可视());
    }

    @Test
    public void touchAndGestureEvents() {
        按钮 button = new 按钮(activity);
        parent.添加组件(button);
        final List<String> events = new ArrayList<>();
        final List<Integer> gestures = new ArrayList<>();
        button.置被按下((x, y) -> events.add("down " + x + "," + y));
        button.置被移动((ox, oy, x, y) -> events.add("move " + ox + "," + oy + "->" + x + "," + y));
        button.置被弹起((x, y) -> events.add("up " + x + "," + y));
        button.置触摸手势(gestures::add);
        button.置被单击(() -> events.add("click"));

        long t = SystemClock.uptimeMillis();
        View v = button.getView();
        // The finger goes down at x = 300, moves to 200 and lifts at 100, a 200-pixel leftward
        // drag over 20 ms. That drag should give a scroll and then a fling in the gesture events.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals("down 300,100", events.get(0));
        // Move reports both the previous point and the new one.
        assertEquals("move 300,100->200,100", events.get(1));
        assertEquals("up 100,100", events.get(2));
        // scrolled left (8), then flung left (4)
        assertEquals(8, (int) gestures.get(0));
        assertEquals(4, (int) gestures.get(gestures.size() - 1));

        events.clear();
        // 模拟单击 fires the click listener without any touch events.
        button.模拟单击();
        assertEquals("[click]", events.toString());

        TextBox touched = new TextBox(activity);
        // This TextBox reports touches only after 支持触摸(true).
        touched.支持触摸(true);
        touched.置被移动((ox, oy, x, y) -> events.add("move " + ox + "," + oy + "->" + x + "," + y));
        touched.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 60, 0));
        touched.getView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 70, 60, 0));
        // "click" is still listed because events was not cleared after the simulated click. The
        // move reports 50,60 to 70,60.
        assertEquals("[click, move 50,60->70,60]", events.toString());
    }

    @Test
    public void animationsAndStyles() {
        TextBox box = new TextBox(activity);
        parent.添加组件(box);
        // "x偏移" drives translationX. Idling 200 ms outlasts the 100 ms animation, so it ends at
        // 50.
        AnimationHelper.播放属性动画(box, 100, "x偏移", 50f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(50f, box.getView().getTranslationX(), 0);
        Object fade = AnimationHelper.加载渐变透明度动画(1f, 0f);
        // The 300 ms duration is set before the fade is played, and the view's running animation
        // reports it.
        AnimationHelper.置渐变动画周期(fade, 300);
        AnimationHelper.播放渐变动画(box, fade);
        assertEquals(300, box.getView().getAnimation().getDuration());

        // 置普通样式 is expected to give a StateListDrawable background, and 置水波纹样式 to replace it with
        // a RippleDrawable.
        ViewStyleUtil.置普通样式(box, 5, "#C0C0C0", "#808080");
        assertTrue(box.getView().getBackground() instanceof StateListDrawable);
        ViewStyleUtil.置水波纹样式(box, 5, Color.WHITE, Color.GRAY);
        assertTrue(box.getView().getBackground() instanceof RippleDrawable);
    }
}
