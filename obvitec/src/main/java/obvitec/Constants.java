package obvitec;

import android.graphics.Color;
import android.os.Environment;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.AbsListView;

/**
 * 存储卡路径 is read from Environment once, when this class first loads. Every other value is a
 * compile-time constant. Several groups reuse the same small numbers: 垂直, 从右往左, 手势类型_单击, 横屏 and
 * 文件排序_时间排序 are all 0. An int alone therefore does not show which group it came from, and each
 * method must know the group it expects. 紫色 is ARGB: alpha 0xFF (opaque), red 0x80, green 0x00,
 * blue 0xFF. 输入类型_多行输入 joins a flag and a class with +, which equals a bitwise OR only because the
 * two share no bits. 居左 and 居右 are absolute left and right, not start and end, so they do not flip
 * in right-to-left layouts. The 滚动状态_ values are the ones GridListView passes to 滚动状态改变. 初始化事件
 * does nothing.
 */
public class Constants 
{  
	/**
	 * 存储卡路径
	 */
	public final static String 存储卡路径 = Environment.getExternalStorageDirectory().getAbsolutePath();
	
///////////////////////////////////////  常量定义  ////////////////////////////////////////
	/**
	 * 这是常量
	 * 代表颜色浅灰色
	 */
	public final static int 浅灰 = Color.LTGRAY;
	
	/**
	 * 这是常量
	 * 代表颜色深灰色
	 */
	public final static int 深灰 = Color.DKGRAY;

	/**
	 * 这是常量
	 * 代表颜色灰色
	 */
	public final static int 灰色 = Color.GRAY;

	/**
	 * 这是常量
	 * 代表颜色紫色
	 */
	public final static int 紫色 = 0xFF8000FF;

	/**
	 * 这是常量
	 * 代表颜色品红色
	 */
	public final static int 品红 = Color.MAGENTA;

	/**
	 * 这是常量
	 * 代表颜色红色
	 */
	public final static int 红色 = Color.RED;

	/**
	 * 这是常量
	 * 代表颜色绿色
	 */
	public final static int 绿色 = Color.GREEN;

	/**
	 * 这是常量
	 * 代表颜色蓝色
	 */
	public final static int 蓝色 = Color.BLUE;

	/**
	 * 这是常量
	 * 代表颜色青绿色
	 */
	public final static int 青绿 = Color.CYAN;

	/**
	 * 这是常量
	 * 代表颜色黄色
	 */
	public final static int 黄色 = Color.YELLOW;

	/**
	 * 这是常量
	 * 代表颜色黑色
	 */
	public final static int 黑色 = Color.BLACK;

	/**
	 * 这是常量
	 * 代表颜色白色
	 */
	public final static int 白色 = Color.WHITE;

	/**
	 * 这是常量
	 * 本常量代表无色
	 */
	public final static int 无色 = Color.TRANSPARENT;

	/**
	 * 这是常量
	 * 代表返回按键
	 */
	public final static int 返回键 = KeyEvent.KEYCODE_BACK;

	/**
	 * 这是常量
	 * 代表HOME按键
	 */
	public final static int HOME键 = KeyEvent.KEYCODE_HOME;

	/**
	 * 这是常量
	 * 代表菜单按键
	 */
	public final static int 菜单键 = KeyEvent.KEYCODE_MENU;

	/**
	 * 这是常量
	 * 回车键
	 */
	public final static int 回车键 = KeyEvent.KEYCODE_ENTER;
	
	/**
	 * 这是常量
	 * 音量增加键
	 */
	public final static int 音量增键 = KeyEvent.KEYCODE_VOLUME_UP;
	
	/**
	 * 这是常量
	 * 音量减少键
	 */
	public final static int 音量减键 = KeyEvent.KEYCODE_VOLUME_DOWN;
	
	/**
	 * 这是常量
	 * 代表垂直方向
	 */
	public final static int 垂直 = 0;

	/**
	 * 这是常量
	 * 代表水平方向
	 */
	public final static int 水平 = 1;

	/**
	 * 这是常量
	 * 代表居中
	 */
	public final static int 居中 = Gravity.CENTER;
	
	/**
	 * 这是常量
	 * 代表居上
	 */
	public final static int 居上 = Gravity.TOP;
	
	/**
	 * 这是常量
	 * 代表居下
	 */
	public final static int 居下 = Gravity.BOTTOM;
	
	/**
	 * 这是常量
	 * 代表居左
	 */
	public final static int 居左 = Gravity.LEFT;
	
	/**
	 * 这是常量
	 * 代表居右
	 */
	public final static int 居右 = Gravity.RIGHT;
	
	/**
	 * 这是常量
	 * 从右往左显示
	 */
	public final static int 从右往左 = 0;
	
	/**
	 * 这是常量
	 * 从左往右显示
	 */
	public final static int 从左往右 = 1;
	
	/**
	 * 这是常量
	 * 淡入淡出效果
	 */
	public final static int 淡入淡出 = 2;
	
	/**
	 * 这是常量
	 * 淡出淡入效果
	 */
	public final static int 淡出淡入 = 3;
	
	/**
	 * 这是常量
	 * 代表是单击
	 */
	public final static int 手势类型_单击 = 0;
		
	/**
	 * 这是常量
	 * 代表是双击
	 */
	public final static int 手势类型_双击 = 1;
		
	/**
	 * 这是常量
	 * 代表是上滑
	 */
	public final static int 手势类型_上滑 = 2;
		
	/**
	 * 这是常量
	 * 代表是下滑
	 */
	public final static int 手势类型_下滑 = 3;
		
	/**
	 * 这是常量
	 * 代表是左滑
	 */
	public final static int 手势类型_左滑 = 4;
		
	/**
	 * 这是常量
	 * 代表是右滑
	 */
	public final static int 手势类型_右滑 = 5;
		
	/**
	 * 这是常量
	 * 代表是上移
	 */
	public final static int 手势类型_上移 = 6;
		
	/**
	 * 这是常量
	 * 代表是下移
	 */
	public final static int 手势类型_下移 = 7;
		
	/**
	 * 这是常量
	 * 代表是左移
	 */
	public final static int 手势类型_左移 = 8;
		
	/**
	 * 这是常量
	 * 代表是右移
	 */
	public final static int 手势类型_右移 = 9;
		
	/**
	 * 这是常量
	 * 可单行输入
	 */
	public final static int 输入类型_单行输入 = InputType.TYPE_CLASS_TEXT;

	/**
	 * 这是常量
	 * 可多行输入
	 */
	public final static int 输入类型_多行输入 = InputType.TYPE_TEXT_FLAG_MULTI_LINE + InputType.TYPE_CLASS_TEXT;

	/**
	 * 这是常量
	 * 只读
	 */
	public final static int 输入类型_只读 = InputType.TYPE_NULL;

	/**
	 * 这是常量
	 * 只可输入数字
	 */
	public final static int 输入类型_输入数字 = InputType.TYPE_CLASS_PHONE;

	/**
	 * 这是常量
	 * 横屏
	 */
	public final static int 横屏 = 0;

	/**
	 * 这是常量
	 * 竖屏
	 */
	public final static int 竖屏 = 1;

	/**
	 * 这是常量
	 * 结束滚动
	 */
	public final static int 滚动状态_结束滚动 = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

	/**
	 * 这是常量
	 * 触摸滚动
	 */
	public final static int 滚动状态_触摸滚动 = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;

	/**
	 * 这是常量
	 * 手指离开屏幕仍在滚动
	 */
	public final static int 滚动状态_手指离开屏幕仍在滚动 = AbsListView.OnScrollListener.SCROLL_STATE_FLING;


	/**
	 * 悬浮窗类型 - 类型仅在当前应用可用
	 */
	public final static int 悬浮窗_类型_仅在当前应用 = WindowManager.LayoutParams.TYPE_APPLICATION;

	/**
	 * 悬浮窗类型 - 类型所有应用全局可用
	 */
	public final static int 悬浮窗_类型_全局通用 = WindowManager.LayoutParams.TYPE_PHONE;

	/**
	 * 悬浮窗类型 - 类型提示类型的窗
	 */
	public final static int 悬浮窗_类型_提示 = WindowManager.LayoutParams.TYPE_TOAST;

	/**
	 * 悬浮窗类型 - 拒绝使用系统提示类型窗口
	 */
	public final static int 悬浮窗_类型_拒绝使用 = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
	
	
	/**
	 * 文件排序 - 时间排序
	 */
	public final static int 文件排序_时间排序 = 0;

	/**
	 * 文件排序 - 名称排序
	 */
	public final static int 文件排序_名称排序 = 1;

	/**
	 * 文件排序 - 大小排序
	 */
	public final static int 文件排序_大小排序 = 2;
	
	
	/**
	 * 音量类型 - 系统音量
	 */
	public final static int 音量类型_系统音量 = 1;

	/**
	 * 音量类型 - 通话音量
	 */
	public final static int 音量类型_通话音量 = 2;
	
	/**
	 * 音量类型 - 铃声音量
	 */
	public final static int 音量类型_铃声音量 = 3;

	/**
	 * 音量类型 - 应用音量
	 */
	public final static int 音量类型_应用音量 = 4;

	/**
	 * 音量类型 - 闹铃音量
	 */
	public final static int 音量类型_闹铃音量 = 5;
	
	
	
	/**
	 * 初始化事件
	 */
	public void 初始化事件()
	{
	}

}
