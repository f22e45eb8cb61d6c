package obvitec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * 提示对话框组件
 * 可定制多个按钮
 * 提示内容，以及嵌入容器组件
 * 可自定义窗口宽度、高度、窗口透明度等参数
 * 
 * 可以响应多种事件，例如按钮被单击
 */
public class DialogBox extends Component 
{
	/**
	 * create() uses the builder's settings at that moment. After 对话框 exists, builder-only setters
	 * such as 标题, 信息, the buttons, 组件 and the lists no longer reach the shown dialog.
	 */
	private AlertDialog.Builder 建造者;
	private Button1ClickListener button1ClickListener;
	private Button2ClickListener button2ClickListener;
	private Button3ClickListener button3ClickListener;
	private ItemClickListener itemClickListener;
	private ComponentContainer 布局;
	private AlertDialog 对话框;

	/**
	 * 本构造器只有上下文一个参数
	 * @param 窗口环境 代表本组件所在的Java类的上下文
	 */
	public DialogBox(Context 窗口环境)
	{
		super(窗口环境);
		建造者 = new AlertDialog.Builder(窗口环境);
	}

	/**
	 * 本构造器总共有4个参数
	 * @param 窗口环境 代表本组件所在的Java类的上下文，本组件需要窗口环境才能工作
	 * @param 标题 是文本类型，代表本对话框的标题
	 * @param 信息 是文本类型，代表本对话框的信息内容
	 * @param 按钮1文本 是文本类型，代表本对话框按钮1上面显示的文字
	 */
	public DialogBox(Context 窗口环境, String 标题,String 信息,String 按钮1文本)
	{
		this(窗口环境);
		标题(标题);
		信息(信息);
		按钮1(按钮1文本);
	}
	
	/**
	 * 设置本对话框的标题
	 * 
	 * 默认是没有设置的
	 * @param 标题 是文本类型，代表本对话框的标题
	 */
	public void 标题(String 标题)
	{
		建造者.setTitle(标题);
	}
	
	/**
	 * 设置信息内容
	 * 
	 * 默认是没有设置的
	 * @param 信息 代表本对话框的信息内容
	 */
	public void 信息(String 信息)
	{
		建造者.setMessage(信息);
	}

	/**
	 * 设置本对话框的图标
	 * 
	 * 默认是没有设置的
	 * @param 图片资源文件 是文本类型，代表图标路径，被放置在Assets目录里
	 */
	public void 图标(String 图片资源文件)
	{
		try (InputStream in = 窗口环境.getAssets().open(图片资源文件))
		{
			// If the asset cannot be opened, the IOException is printed and the icon is left as it
			// was.
			建造者.setIcon(Drawable.createFromStream(in, 图片资源文件));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置本对话框的图标
	 * 
	 * 默认是没有设置的
	 * @param 图标 是整数类型，代表图标的资源ID
	 */
	public void 图标(int 图标)
	{
		建造者.setIcon(图标);
	}

	/**
	 * 设置本对话框按钮1上面的文本
	 * @param 文本 代表需要显示在按钮上的文本内容
	 */
	public void 按钮1(String 文本)
	{
		// AlertDialog dismisses itself after any of its buttons is tapped, whether or not a
		// listener is set.
		建造者.setPositiveButton(文本, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// The listener is read at click time, so 置按钮1被单击 may be called before or after
					// 按钮1.
					if (button1ClickListener != null)
					{
						button1ClickListener.按钮1被单击();
					}
				}
			});
	}
	
	/**
	 * 设置本对话框按钮2上面的文本
	 * @param 文本 代表需要显示在按钮上的文本内容
	 */
	public void 按钮2(String 文本)
	{
		建造者.setNegativeButton(文本, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if (button2ClickListener != null)
					{
						button2ClickListener.按钮2被单击();
					}
				}
			});
	}
	
	/**
	 * 设置本对话框按钮3上面的文本
	 * @param 文本 代表需要显示在按钮上的文本内容
	 */
	public void 按钮3(String 文本)
	{
		建造者.setNeutralButton(文本, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if (button3ClickListener != null)
					{
						button3ClickListener.按钮3被单击();
					}
				}
			});
	}
	
	/**
	 * 设置本对话框的嵌入式组件
	 * @param 布局 代表的是一个容器
	 */
	public void 组件(ComponentContainer 布局)
	{
		this.布局 = 布局;
		// Only the builder receives the view, so this must run before the dialog is first created.
		建造者.setView(布局.取根组件().getView());
	}
	
	/**
	 * 取得本对话框的嵌入式组件
	 * @return 代表的是一个容器
	 */
	public ComponentContainer 组件()
	{
		return this.布局;
	}
	
	/**
	 * 设置本对话框的透明度
	 * 
	 * 默认是没有设置的
	 * 
	 * @param 透明度 是小数类型，代表透明度，有效值在0.0~1.0之间
	 */
	public void 透明度(float 透明度)
	{
		// Every window setter creates the dialog lazily. From then on, later builder settings are
		// not applied.
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		Window window = 对话框.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// 0.0 is fully transparent and 1.0 is opaque.
		layoutParams.alpha = 透明度;
		window.setAttributes(layoutParams);
	}
	

	/**
	 * 设置本对话框的垂直边距
	 * @param 边距 是整数类型，用于设置垂直方向的边距，单位是像素
	 */
	public void 垂直边距(int 边距)
	{
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		Window window = 对话框.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// The window takes the margin as a fraction of the screen height.
		layoutParams.verticalMargin = (float) 边距 / SystemUtils.取屏幕高度_不含导航栏(窗口环境);
		window.setAttributes(layoutParams);
	}

	/**
	 * 设置本对话框的水平边距
	 * @param 边距 是整数类型，用于设置水平方向上的边距，单位是像素
	 */
	public void 水平边距(int 边距)
	{
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		Window window = 对话框.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.horizontalMargin = (float) 边距 / SystemUtils.取屏幕宽度(窗口环境);
		window.setAttributes(layoutParams);
	}

	/**
	 * 设置本对话框的重力属性
	 * @param 重力属性 是整数类型，用于决定本对话框的显示位置，请使用常量上的重力属性
	 */
	public void 重力属性(int 重力属性)
	{
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		对话框.getWindow().setGravity(重力属性);
	}
	
	/**
	 * 设置本对话框是否可以通过点击背后或者按返回键取消
	 * @param 可取消 是布尔类型
	 */
	public void 可取消(boolean 可取消)
	{
		// Set on both so the value holds whether or not the dialog has already been created.
		建造者.setCancelable(可取消);
		if(对话框 != null)
		{
			对话框.setCancelable(可取消);
		}
	}
	
	/**
	 * 设置本对话框的高度单位是像素
	 * @param 尺寸 是整数类型，本控件的尺寸，单位是像素
	 */
	public void 置对话框高度(int 尺寸)
	{
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		Window window = 对话框.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Besides pixels, the window also accepts MATCH_PARENT (-1) and WRAP_CONTENT (-2).
		layoutParams.height = 尺寸;
		window.setAttributes(layoutParams);
	}
	
	/**
	 * 设置本对话框的宽度单位是像素
	 * @param 宽度 是整数类型，本控件的尺寸，单位是像素
	 */
	public void 置对话框宽度(int 宽度)
	{
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		Window window = 对话框.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = 宽度;
		window.setAttributes(layoutParams);
	}
	
	/**
	 * 去除默认的边距间隔
	 * 
	 * 将对话框窗口背景设为透明
	 */
	public void 去除默认边距()
	{
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		Window window = 对话框.getWindow();
		// Replacing the window background with a transparent one removes the default framed
		// inset.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * 设置本对话框的列表项
	 * @param 列表项合集 是文本类型的一维数组，用于保存本对话框的列表项
	 */
	public void 置列表项(String[] 列表项合集)
	{
		// If a message is also set, AlertDialog shows the message and not the list.
		建造者.setItems(列表项合集,new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if(itemClickListener != null)
					{
						itemClickListener.项目被单击(which);
					}
				}
			});
	}

	/**
	 * 设置本对话框的单选框
	 * @param 列表项合集 是文本类型的一维数组，用于保存本对话框的列表项
	 * @param 默认选中以此 是整数类型，用于决定启动时默认选中第几个列表项
	 */
	public void 置单选列表(String[] 列表项合集,int 默认选中以此)
	{
		// A checked index of -1 starts with nothing selected. Choosing an item does not close the
		// dialog.
		建造者.setSingleChoiceItems(列表项合集, 默认选中以此, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if(itemClickListener != null)
					{
						itemClickListener.项目被单击(which);
					}
				}
			});
	}

	/**
	 * 设置本对话框的多选框
	 * @param 列表项合集 是文本类型的一维数组，用于保存本对话框的列表项
	 * @param 选中情况 代表本控件的选中情况
	 */
	public void 置多选列表(String[] 列表项合集,boolean[] 选中情况)
	{
		建造者.setMultiChoiceItems(列表项合集, 选中情况, new DialogInterface.OnMultiChoiceClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which, boolean isChecked)
				{
					// Only the index is forwarded; the new checked state is dropped. 选中情况 must
					// have one entry per item.
					if(itemClickListener != null)
					{
						itemClickListener.项目被单击(which);
					}
				}
			});
	}

	/**
	 * 设置对话框的边距
	 * @param 左边 是整数类型，用于设置左边
	 * @param 顶部 是整数类型，用于设置顶部
	 * @param 右边 是整数类型，用于设置右边
	 * @param 底部 是整数类型，用于设置底部
	 */
	public void 置对话框边距(int 左边,int 顶部,int 右边,int 底部)
	{
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		对话框.getWindow().getDecorView().setPadding(左边, 顶部, 右边, 底部);
	}
	
	
	/**
	 * 设置本对话框的布局组件
	 * @param 布局组件 代表一个组件容器
	 */
	public void 置对话框布局(ComponentContainer 布局组件)
	{
		this.布局 = 布局组件;
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		// Unlike 组件, this sets the content view on the created dialog, not on the builder.
		对话框.setContentView(this.布局.取根组件().getView());
	}
	
	/**
	 * 设置本对话框的布局组件
	 * @param 可视组件 代表一个可视组件
	 */
	public void 置对话框布局(VisibleWidget 可视组件)
	{
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		对话框.setContentView(可视组件.getView());
	}
	
	
	/**
	 * 显示对话框
	 * 
	 * 如果对话框尚未创建，则先创建
	 * 
	 * 立即生效
	 */
	public void 显示()
	{
		if(对话框 == null)
		{
			对话框 = 建造者.create();
		}
		对话框.show();
	}
	
	/**
	 * 使对话框隐藏
	 */
	public void 隐藏()
	{
		// Requires 对话框 to have been created first, by 显示 or one of the window setters.
		对话框.hide();
	}
	
	/**
	 * 关闭对话框
	 * 
	 * 本方法调用后，对话框将会被关闭
	 */
	public void 关闭()
	{
		// Same precondition as 隐藏: the dialog must already exist.
		对话框.dismiss();
	}
	
	/**
	 * 设置本对话框按钮1被单击
	 * 
	 * 当本对话框的按钮1被单击时，就会回调本事件
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置按钮1被单击(Button1ClickListener 监听器)
	{
		button1ClickListener = 监听器;
	} 
	
	/**
	 * 设置本对话框按钮2被单击
	 * 
	 * 当本对话框的按钮2被单击时，就会回调本事件
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置按钮2被单击(Button2ClickListener 监听器)
	{
		button2ClickListener = 监听器;
	}
	
	/**
	 * 设置本对话框按钮3被单击
	 * 
	 * 当本对话框的按钮3被单击时，就会回调本事件
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置按钮3被单击(Button3ClickListener 监听器)
	{
		button3ClickListener = 监听器;
	}
	
	/**
	 * 设置项目被单击
	 * 
	 * 当本对话框的项目被单击时，就会回调本事件
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置项目被单击(ItemClickListener 监听器)
	{
		itemClickListener = 监听器;
	}
	

	@Override
	public void 初始化事件()
	{
	}
	
	/**
	 * 按钮1被单击时会触发本事件
	 */
	public interface Button1ClickListener
	{
		/**
		 * 按钮1被单击
		 * 
		 * 当本对话框的按钮1被单击时，就会回调本事件
		 */
		public void 按钮1被单击();
	}
	
	/**
	 * 按钮2被单击时会触发本事件
	 */
	public interface Button2ClickListener
	{
		/**
		 * 按钮2被单击
		 * 
		 * 当本对话框的按钮2被单击时，就会回调本事件
		 */
		public void 按钮2被单击();
	}
	
	/**
	 * 按钮3被单击时会触发本事件
	 */
	public interface Button3ClickListener
	{
		/**
		 * 按钮3被单击
		 * 
		 * 当本对话框的按钮3被单击时，就会回调本事件
		 */
		public void 按钮3被单击();
	}
	
	/**
	 * 项目被单击时会触发本事件
	 */
	public interface ItemClickListener
	{
		/**
		 * 项目被单击
		 * 
		 * 当本对话框的项目被单击时，就会回调本事件
		 * 
		 * @param 项目 代表第几个项目
		 */
		public void 项目被单击(int 项目);
	}
	
	/**
	 * 处理消息时抛出运行时异常的Handler
	 */
	public static class DialogHandler extends Handler
	{
		public DialogHandler(Looper 主线程环境)
		{
			super(主线程环境);
		}

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg); 
			// Every delivered message ends in an unchecked exception on this looper's thread, so
			// whoever runs that looper has to catch it.
			throw new RuntimeException();
		}
		
	}
}
