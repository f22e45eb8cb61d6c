/*
 * Exercises the layout components and the id-keyed ComponentContainer under Robolectric. Each test
 * drives the wrappers through their own methods and then reads back the Android view each one owns
 * to confirm the wrapper changed it: orientation, layout params, child views, scroll offsets and
 * drawer state. The drawer test idles the main looper between steps, so callbacks posted to it run
 * before the next assertion.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the Activity through create, start and resume, so the components built on
        // it get a live context. A new Activity for each test keeps components from carrying over
        // between tests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void linearAndLayoutComponentAddRemove() {
        LinearLayoutComponent linear = new LinearLayoutComponent(activity);
        linear.方向("垂直");
        assertEquals(LinearLayout.VERTICAL, linear.getView().getOrientation());
        TextBox a = new TextBox(activity);
        EditBox b = new EditBox(activity);
        linear.添加组件(a);
        linear.添加组件(b);
        // The clock timer is passed to 添加组件 like the others, yet the test expects the count to
        // stay at 2, so it does not join the child list.
        linear.添加组件(new ClockTimer(activity));
        assertEquals(2, linear.子组件数目());
        // 取子组件 is zero-based and follows the order of adding, so index 1 is b, the second
        // component added.
        assertSame(b, linear.取子组件(1));
        // Adding a child also links it back to this parent, which 取父组件 returns.
        assertSame(linear, a.取父组件());
        a.权重(2);
        assertEquals(2, a.权重());
        // Removing a must shrink both the wrapper's count and the LinearLayout's own children,
        // leaving b's view at index 0, so removal has to update both lists.
        linear.移除组件(a);
        assertEquals(1, linear.子组件数目());
        assertEquals(1, linear.getView().getChildCount());
        assertSame(b.getView(), linear.getView().getChildAt(0));
    }

    @Test
    public void absolutePositionsGridAndScrolls() {
        AdaptiveLayout absolute = new AdaptiveLayout(activity);
        按钮 button = new 按钮(activity);
        absolute.添加组件(button);
        button.横坐标(30);
        // The string form is expected to give the same result as the int form: "40" lands as y =
        // 40.
        button.纵坐标("40");
        button.宽度(120);
        // The cast only holds because the test expects the child to get AbsoluteLayout params,
        // with the coordinates stored as x and y.
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) button.getView().getLayoutParams();
        assertEquals(30, lp.x);
        assertEquals(40, lp.y);
        // Robolectric's default density is mdpi, where one dp is one pixel, so 120 stays 120.
        // VisibleWidgetTest runs at xhdpi and shows the same call doubling.
        assertEquals(120, lp.width);
        assertEquals(30, button.横坐标());
        assertEquals(1, absolute.子组件数目());

        GridLayoutPanel grid = new GridLayoutPanel(activity);
        grid.列数(3);
        grid.行数(2);
        // All four children become views of the grid, and the 3 by 2 shape set above reads back
        // unchanged.
        for (int i = 0; i < 4; i++) grid.添加组件(new TextBox(activity));
        assertEquals(3, grid.列数());
        assertEquals(2, grid.行数());
        assertEquals(4, grid.getView().getChildCount());

        ScrollLayout scroll = new ScrollLayout(activity);
        TextBox tall = new TextBox(activity);
        scroll.添加组件(tall);
        // A minimum height of 1000 makes the child taller than the 100-pixel viewport, so there is
        // room to scroll to y = 50. Without it, ScrollView would clamp the offset to 0.
        tall.getView().setMinHeight(1000);
        scroll.完全视图(true);
        int exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        // Measure and layout must run before 滚动至, because the scroll offset is clamped against the
        // laid-out child size; an unlaid-out view would stay at 0.
        scroll.getView().measure(exactly, exactly);
        scroll.getView().layout(0, 0, 100, 100);
        scroll.滚动至(0, 50);
        assertTrue(scroll.getView().isFillViewport());
        assertEquals(50, scroll.getView().getScrollY());
        HorizontalScrollLayout hscroll = new HorizontalScrollLayout(activity);
        TextBox wide = new TextBox(activity);
        hscroll.添加组件(wide);
        // The same applies horizontally: a 1000-pixel child in a 100-pixel viewport allows offsets
        // up to 900, so 70 is kept.
        wide.getView().setMinWidth(1000);
        hscroll.getView().measure(exactly, exactly);
        hscroll.getView().layout(0, 0, 100, 100);
        hscroll.滚动至(70, 0);
        hscroll.显示滚动条(false);
        assertEquals(70, hscroll.getView().getScrollX());
        assertTrue(!hscroll.getView().isHorizontalScrollBarEnabled());
    }

    @Test
    public void drawerOpensAndClosesWithEvents() {
        抽屉布局 drawer = new 抽屉布局(activity);
        // The first component added to a container becomes its root (see
        // containerIdsAndTypedGetters), so 取根组件 hands the TextBox to the drawer as its main
        // content.
        ComponentContainer content = new ComponentContainer();
        content.添加组件("main", new TextBox(activity));
        drawer.添加组件(content.取根组件());
        ComponentContainer menu = new ComponentContainer();
        menu.添加组件("menu", new ListBox(activity));
        drawer.左侧布局(menu);
        // The drawer is attached to a window so DrawerLayout gets measured and laid out. The idle
        // below runs that pass, and any work it posts, before the drawer is driven.
        activity.setContentView(drawer.getView());
        final List<String> events = new ArrayList<>();
        drawer.置侧滑打开(() -> events.add("open"));
        drawer.置侧滑关闭(() -> events.add("close"));
        shadowOf(Looper.getMainLooper()).idle();

        // Opening without animation still reports through DrawerLayout's listener, and the idle
        // lets any posted callbacks run before the check.
        drawer.getView().openDrawer(Gravity.LEFT, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.getView().isDrawerOpen(Gravity.LEFT));
        drawer.getView().closeDrawer(Gravity.LEFT, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one open event and one close event are expected, in that order.
        assertEquals("[open, close]", events.toString());
    }

    @Test
    public void containerIdsAndTypedGetters() {
        ComponentContainer container = new ComponentContainer();
        TextBox text = new TextBox(activity);
        按钮 button = new 按钮(activity);
        ProgressRing ring = new ProgressRing(activity);
        拖动条 slider = new 拖动条(activity);
        CheckBox check = new CheckBox(activity);
        container.添加组件("text", text);
        container.添加组件("button", button);
        container.添加组件("ring", ring);
        container.添加组件("slider", slider);
        container.添加组件("check", check);
        // "text" was added first, so it is the root.
        assertSame(text, container.取根组件());
        assertSame(text, container.取文本框("text"));
        assertSame(button, container.取按钮("button"));
        assertSame(ring, container.取进度圈("ring"));
        assertSame(slider, container.取拖动条("slider"));
        assertSame(check, container.取多选框("check"));
        assertTrue(check.getView() instanceof android.widget.CheckBox);
        // Adding to a container tags the component's view with the container itself.
        assertSame(container, button.getView().getTag());
        // A typed getter returns null for an unknown id, while 取组件 throws a NullPointerException
        // whose message names the id.
        assertNull(container.取编辑框("none"));
        try {
            container.取组件("none");
            // This line is reached only if 取组件 returned normally. An AssertionError is not caught
            // by the NullPointerException handler, so the test fails.
            throw new AssertionError("a missing id throws");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("none"));
        }
    }
}
