/*
 * Builds background drawables that give a wrapped view a rounded fill, a ripple, or a pressed
 * colour, and installs them with setBackground on the view returned by getView(). The three ripple
 * variants differ only in which content and mask layers they pass to RippleDrawable. Each has a
 * String overload that parses colours with Color.parseColor before delegating to the int form.
 * Each call replaces the view's whole background, so a later style call overwrites an earlier one.
 */
package obvitec;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

/*
 * 为其他控件提供通用的样式方法。
 */

public class ViewStyleUtil {
    /**
     * 置水波纹样式(可滚动控件|视图[或组件]|按钮|编辑框,边框弧度,背景色码,水波纹颜色码)
     * 用法举例: 置水波纹样式(按钮1, 5, "#80C000", "#C0C0C0") 或: 置水波纹样式(编辑框1, 10, 0xff008000, 0xffe0e0e0)
     * 注意: high版本或以上的SDK版本才支持(<b>API 21 或:</b> Android 5.0)
     */
    public static void 置水波纹样式(VisibleWidget v, float 边框弧度, int 背景色码, int 水波纹颜色码)
    {
        // 状态颜色表
        int[][] 状态变化列表 = {
            new int[]{ android.R.attr.state_pressed }, // 是否点击, states中的顺序很重要
            new int[]{ android.R.attr.state_focused }, // 是否聚焦
            new int[]{ android.R.attr.state_activated }, // 是否激活
            new int[]{}  // 普通状态
        };
        // 状态颜色列表
        int[] 颜色列表 =  {
            水波纹颜色码, 水波纹颜色码, 水波纹颜色码, 背景色码
        };
        // ColorStateList uses the first state set that matches, so the empty set must stay last as
        // the fallback. Here pressed, focused or activated states ripple in 水波纹颜色码, and every
        // other state takes 背景色码.
        ColorStateList 水波纹颜色 = new ColorStateList(状态变化列表, 颜色列表);

        // RoundRectShape takes eight values, an x and y radius for each of the four corners
        // starting top-left and going clockwise, so 5 rounds all corners by 5 pixels. The two
        // nulls leave the shape solid with no inner cutout.
        float[] 边框弧度s = new float[] {
            边框弧度, 边框弧度, 边框弧度, 边框弧度,
            边框弧度, 边框弧度, 边框弧度, 边框弧度, };
        RoundRectShape rr = new RoundRectShape(边框弧度s, null, null);

        // 遮罩层(作为 RippleDrawable 的 mask)
        ShapeDrawable mask = new ShapeDrawable();
        mask.setShape(rr);
        // The mask's shape clips the ripple to the rounded outline; the content layer below is
        // what is actually drawn as the fill.
        mask.getPaint().setColor(背景色码);
        mask.getPaint().setStyle(Paint.Style.FILL);

        // 内容层(作为 RippleDrawable 的 content)
        ShapeDrawable content = new ShapeDrawable();
        content.setShape(rr);
        content.getPaint().setColor(背景色码);
        content.getPaint().setStyle(Paint.Style.FILL);

        // 装配
        RippleDrawable 水波纹背景 = new RippleDrawable(水波纹颜色, content, mask);
        // RippleDrawable needs API 21. Its second argument is drawn as content and its third only
        // bounds the ripple.
        v.getView().setBackground(水波纹背景);
    }
    public static void 置水波纹样式(VisibleWidget v, float 边框弧度, String 背景色码, String 水波纹颜色码)
    {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for strings it cannot parse.
        置水波纹样式(v, 边框弧度, Color.parseColor(背景色码), Color.parseColor(水波纹颜色码));
    }

    /**
     * 置水波纹样式2(可滚动控件|视图[或组件]|按钮|编辑框,水波纹颜色码)
     * 用法举例: 置水波纹样式2(按钮1, "#C0C0C0") 或: 置水波纹样式2(编辑框1, 0xffe0e0e0)
     * 注意: high版本或以上的SDK版本才支持(<b>API 21 或:</b> Android 5.0)
     * 效果: 具备完美点击效果
     */
    public static void 置水波纹样式2(VisibleWidget v, int 水波纹颜色码)
    {
        // 状态颜色表
        int[][] 状态变化列表 = {
            new int[]{ android.R.attr.state_pressed }, // 是否点击, states中的顺序很重要
            new int[]{ android.R.attr.state_focused }, // 是否聚焦
            new int[]{ android.R.attr.state_activated }, // 是否激活
            new int[]{}  // 普通状态
        };
        // 状态颜色列表
        int[] 颜色列表 =  {
            水波纹颜色码, 水波纹颜色码, 水波纹颜色码, 水波纹颜色码
        };
        ColorStateList 水波纹颜色 = new ColorStateList(状态变化列表, 颜色列表);

        // 装配
        RippleDrawable 水波纹背景 = new RippleDrawable(水波纹颜色, null, null);
        v.getView().setBackground(水波纹背景);
    }
    public static void 置水波纹样式2(VisibleWidget v, String 水波纹颜色码)
    {
        置水波纹样式2(v, Color.parseColor(水波纹颜色码));
    }

    /**
     * 置水波纹样式3(可滚动控件|视图[或组件]|按钮|编辑框,边框弧度,水波纹颜色码)
     * 用法举例: 置水波纹样式3(按钮1, 5, "#C0C0C0") 或: 置水波纹样式3(编辑框1, 10, 0xffe0e0e0)
     * 注意: high版本或以上的SDK版本才支持(<b>API 21 或:</b> Android 5.0)
     * 效果: 具备完美点击效果
     */
    public static void 置水波纹样式3(VisibleWidget v, float 边框弧度, int 水波纹颜色码)
    {
        // 状态颜色表
        int[][] 状态变化列表 = {
            new int[]{ android.R.attr.state_pressed }, // 是否点击, states中的顺序很重要
            new int[]{ android.R.attr.state_focused }, // 是否聚焦
            new int[]{ android.R.attr.state_activated }, // 是否激活
            new int[]{}  // 普通状态
        };
        // 状态颜色列表
        int[] 颜色列表 =  {
            水波纹颜色码, 水波纹颜色码, 水波纹颜色码, 水波纹颜色码
        };
        ColorStateList 水波纹颜色 = new ColorStateList(状态变化列表, 颜色列表);

        float[] 边框弧度s = new float[] {
            边框弧度, 边框弧度, 边框弧度, 边框弧度,
            边框弧度, 边框弧度, 边框弧度, 边框弧度, };
        RoundRectShape rr = new RoundRectShape(边框弧度s, null, null);

        // 遮罩
        ShapeDrawable mask = new ShapeDrawable();
        mask.setShape(rr);
        // No content layer is given, so the view is transparent when idle and the mask only limits
        // the ripple to the rounded corners.
        mask.getPaint().setColor(水波纹颜色码);
        mask.getPaint().setStyle(Paint.Style.FILL);

        // 装配
        RippleDrawable 水波纹背景 = new RippleDrawable(水波纹颜色, null, mask);
        v.getView().setBackground(水波纹背景);
    }
    public static void 置水波纹样式3(VisibleWidget v, float 边框弧度, String 水波纹颜色码)
    {
        置水波纹样式3(v, 边框弧度, Color.parseColor(水波纹颜色码));
    }

    /**
     * 置普通样式(可滚动控件|视图[或组件]|按钮|编辑框,边框弧度,背景色码,边框颜色码)
     * 用法举例: 置普通样式(按钮1, 5, "#C0C0C0", "#808080") 或: 置普通样式(编辑框1, 10, 0xffe0e0e0, 0xff808080)
     * 效果: 具备完美点击效果
     */
    public static void 置普通样式(VisibleWidget v, float 边框弧度, int 背景色码, int 边框颜色码)
    {
        float[] 边框弧度s = new float[] {
            边框弧度, 边框弧度, 边框弧度, 边框弧度,
            边框弧度, 边框弧度, 边框弧度, 边框弧度, };
        RoundRectShape rr = new RoundRectShape(边框弧度s, null, null);

        // 按下状态
        ShapeDrawable pressed = new ShapeDrawable();
        pressed.setShape(rr);
        pressed.getPaint().setColor(边框颜色码);
        pressed.getPaint().setStyle(Paint.Style.FILL);

        // 背景
        ShapeDrawable background = new ShapeDrawable();
        background.setShape(rr);
        background.getPaint().setColor(背景色码);
        background.getPaint().setStyle(Paint.Style.FILL);

        // 装配
        StateListDrawable stateList = new StateListDrawable();
        // StateListDrawable picks the first added state that matches, so the pressed entry must
        // come before the fallback. 边框颜色码 fills the whole shape while pressed rather than drawing
        // an outline.
        stateList.addState(new int[]{android.R.attr.state_pressed}, pressed); 					// 按下
        stateList.addState(new int[]{0}, background);
        v.getView().setBackground(stateList);
    }
    public static void 置普通样式(VisibleWidget v, float 边框弧度, String 背景色码, String 边框颜色码)
    {
        置普通样式(v, 边框弧度, Color.parseColor(背景色码), Color.parseColor(边框颜色码));
    }

    /**
     * Does nothing; every other method here is static and needs no instance.
     */
    public void 初始化事件()
    {
    }
}
