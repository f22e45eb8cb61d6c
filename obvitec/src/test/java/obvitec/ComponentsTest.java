/*
 * Robolectric tests that drive the widget wrappers through their real Android views and record
 * each callback as a string in events, so one assertion checks both what fired and in what order.
 * Each test gets an Activity that is already set up. JUnit builds a new test instance per method,
 * so events starts empty in every test.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAbsListView;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void buttonClickAndEditBoxEdits() {
        按钮 button = new 按钮(activity);
        button.内容("确定");
        button.置被单击(() -> events.add("click"));
        button.getView().performClick();
        assertEquals("确定", button.getView().getText().toString());

        EditBox box = new EditBox(activity);
        assertEquals("", box.提示文本());
        box.置内容被改变(text -> events.add(text));
        box.内容("abc");
        box.插入文本(1, "XY");
        box.删除文本(0, 1);
        box.追加文本("!");
        assertEquals("XYbc!", box.内容());
        // Each edit fires the change listener once with the whole new text: "abc", then inserting
        // "XY" at index 1 gives "aXYbc", deleting the first character gives "XYbc", and appending
        // gives "XYbc!".
        assertEquals("[click, abc, aXYbc, XYbc, XYbc!]", events.toString());
        box.密码输入(true);
        // 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128); turning
        // password input off leaves the plain text class alone.
        assertEquals(129, box.输入方式());
        box.密码输入(false);
        assertEquals(InputType.TYPE_CLASS_TEXT, box.输入方式());
        box.光标位置(2);
        assertEquals(2, box.光标位置());
    }

    @Test
    public void listAndGridItemsAndClicks() {
        ListBox list = new ListBox(activity);
        // The braces form lists items a and b with the space after the comma trimmed. Adding c and
        // removing index 0 leaves b and c, hence a count of 2 and "b" first.
        list.项目("{a, b}");
        list.添加项目("c");
        list.移除项目(0);
        assertEquals(2, list.取项目总数());
        assertEquals("b", list.取项目(0));
        list.置项目被单击(i -> events.add("list " + i));
        list.置项目被长按(i -> events.add("long " + i));
        list.getView().performItemClick(null, 1, 1);
        // AbsListView has no method that performs a long click on an item, so the test calls the
        // wrapper's listener directly, at position 0.
        list.getView().getOnItemLongClickListener().onItemLongClick(list.getView(), null, 0, 0);
        assertEquals("c", list.getView().getAdapter().getItem(1));

        GridListView grid = new GridListView(activity);
        grid.项目("{x,y,z}");
        grid.列数(3);
        grid.置项目被单击(i -> events.add("grid " + i));
        grid.getView().performItemClick(null, 2, 2);
        assertEquals(3, grid.取项目总数());
        assertEquals(3, grid.getView().getAdapter().getCount());
        assertEquals("[list 1, long 0, grid 2]", events.toString());

        // once an adapter is set, the item methods leave the items alone
        list.置适配器(new Adapter() {
            @Override public int getCount() { return 1; }
            @Override public Object getItem(int position) { return "only"; }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                return new TextView(parent.getContext());
            }
        });
        list.添加项目("ignored");
        // 取项目总数 still counts the wrapper's own list (b and c), while the view reports the
        // adapter's single row.
        assertEquals(2, list.取项目总数());
        assertEquals(1, list.getView().getAdapter().getCount());

        events.clear();
        list.置正在上滚(() -> events.add("list up"));
        list.置正在下滚(() -> events.add("list down"));
        grid.置正在上滚(() -> events.add("grid up"));
        grid.置正在下滚(() -> events.add("grid down"));
        scrollDownThenUp(list.getView());
        scrollDownThenUp(grid.getView());
        assertEquals("[list down, list up, grid down, grid up]", events.toString());
    }

    /**
     * The first visible item goes from 5 to 2, so each wrapper must report exactly one downward
     * scroll followed by one upward scroll.
     */
    private static void scrollDownThenUp(AbsListView view) {
        // The listener the wrapper installed is read through the Robolectric shadow, because the
        // public AbsListView API offers no getter for it.
        AbsListView.OnScrollListener scroll = ((ShadowAbsListView) Shadow.extract(view)).getOnScrollListener();
        scroll.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        scroll.onScroll(view, 5, 3, 20);
        scroll.onScroll(view, 2, 3, 20);
    }

    @Test
    public void ratingSliderProgressRingAndVideo() {
        RatingWidget rating = new RatingWidget(activity);
        rating.总评分(5);
        rating.置评分被改变(r -> events.add("rating " + r));
        rating.评分(3);
        assertEquals(3, rating.评分());

        拖动条 slider = new 拖动条(activity);
        slider.最大进度(50);
        slider.置进度被改变(p -> events.add("slider " + p));
        slider.进度(20);
        assertEquals(20, slider.进度());
        assertEquals(50, slider.最大进度());

        ProgressBar2 bar = new ProgressBar2(activity);
        bar.进度(40);
        bar.缓冲进度(60);
        assertEquals(40, bar.进度());
        assertEquals(60, bar.缓冲进度());
        // Setting rating and progress from code fires their listeners; the rating arrives as a
        // float, so it prints as 3.0.
        assertEquals("[rating 3.0, slider 20]", events.toString());

        ProgressRing ring = new ProgressRing(activity);
        ColorDrawable spinner = new ColorDrawable(Color.GREEN);
        ring.getView().setIndeterminateDrawable(spinner);
        ring.着色("#FF0000");
        // Tinting lays a SRC_ATOP red colour filter over the indeterminate drawable rather than
        // replacing the drawable.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), spinner.getColorFilter());
        // The getter yields the ColorDrawable's own green even though a red filter sits on top. On
        // a ring with its default drawable, the int overload reads back RED.
        assertEquals(Color.GREEN, ring.着色());
        ProgressRing spinning = new ProgressRing(activity);
        spinning.着色(Color.RED);
        assertEquals(Color.RED, spinning.着色());

        VideoPlayer video = new VideoPlayer(activity);
        video.置播放路径("/sdcard/movie.mp4");
        assertEquals("/sdcard/movie.mp4", shadowOf(video.getView()).getVideoPath());
        // With the second argument true, the path is set as a URI rather than a file path, as the
        // shadow's URI string shows.
        video.置播放路径("http://example.invalid/v.mp4", true);
        assertEquals("http://example.invalid/v.mp4", shadowOf(video.getView()).getVideoURIString());
        video.置视频加载完成(() -> events.add("loaded"));
        // Calling the prepared listener by hand must both start playback and run the loaded
        // callback.
        shadowOf(video.getView()).getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadowOf(video.getView()).getCurrentVideoState());
        assertTrue(events.contains("loaded"));
    }
}
