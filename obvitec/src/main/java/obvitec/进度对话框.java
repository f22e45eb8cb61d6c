/*
 * Wraps one ProgressDialog, created in the constructor, and exposes its style, title, message,
 * progress values, icon, three buttons and show/hide/dismiss through named setters and getters.
 * Each button setter installs a click listener that looks up the matching callback field only when
 * the click happens. So a callback set with 置按钮N被单击 before or after the button is added still
 * fires, and a null callback is skipped. 进度 stores the value in a field and posts the actual
 * setProgress through a Handler, so 进度() can briefly lag behind it.
 */
package obvitec;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

public class 进度对话框 extends Component
{
	public 进度对话框(Context context)
	{
		super(context);
		// Every other member dereferences dialog, so it must exist before any setter runs.
		dialog=new ProgressDialog(context);
	}
	public 进度对话框(Context context,String info)
	{
		// Delegating first guarantees dialog is non-null before 信息 uses it; the three-argument
		// constructor relies on the same order.
		this(context);
		信息(info);
	}
	public 进度对话框(Context context,String title,String message)
	{
		this(context);
		标题(title);
		信息(message);
	}
	
	@Override
	public void 初始化事件()
	{
	}
	
	private ProgressDialog dialog;
	
	/**
	 * 设置风格
	 * @param 风格 0=圆形加载进度,1=水平直线进度条
	 */
	public void 风格(int 风格)
	{
		// 水平直线进度条风格匹配的常量是 1.
		dialog.setProgressStyle(风格);
	}
	
	/**
	 * 设置标题
	 * @param 标题 
	 */
	public void 标题(String 标题)
	{
		// 进度条的标题:
		dialog.setTitle(标题);
	}
	/**
	 * 设置信息
	 * @param 消息 
	 */
	public void 信息(String 消息)
	{
		// 进度条显示的消息：
		dialog.setMessage(消息);
	}
	/**
	 * Holds the latest value passed to 进度; the posted Runnable reads this field when it runs, not
	 * when it was posted.
	 */
	private int progress;
	/**
	 * 设置进度
	 * @param 进度 当前的进度
	 */
	public void 进度(int 进度)
	{
		// If 进度(30) and then 进度(60) are called before either post runs, both Runnables apply 60.
		// new Handler() binds to the calling thread's Looper and throws on a thread that has none.
		progress=进度;
		// 通过Handler投递设置进度的操作
		(new Handler()).post(new Runnable() {
				@Override
				public void run()
				{
					// 这个progress是当前的进度：
					dialog.setProgress(progress);
				}
			});
		
	}
	public int 进度()
	{
		// Returns the dialog's own value, which stays at the old number until the Runnable posted
		// by 进度 has run.
		return dialog.getProgress();
	}
	/**
	 * 设置最大进度
	 * @param 最大值 
	 */
	public void 最大进度(int 最大值)
	{
		// 这个最大值是默认为100的：
		dialog.setMax(最大值);

	}
	public int 最大进度()
	{
		return dialog.getMax();
	}
	/**
	 * 设置缓冲进度
	 * @param 缓冲值 
	 */
	public void 缓冲进度(int 缓冲值)
	{
		// 这个缓冲最大值是默认为100的：
		dialog.setSecondaryProgress(缓冲值);
	}
	public int 缓冲进度()
	{
		return dialog.getSecondaryProgress();
	}
	/**
	 * 设置模糊进度
	 * @param 模糊 
	 */
	public void 模糊进度(boolean 模糊)
	{
		// 模糊进度,设置为true,前面的两个参数就没有意义,只是不断循环开来
		dialog.setIndeterminate(模糊);

	}
	public boolean 模糊进度()
	{
		return dialog.isIndeterminate();
	}
	/**
	 * 设置图标
	 * @param 路径 assets内资源的相对路径
	 */
	public void 图标(String 路径)
	{
		//创建drawable
		try (InputStream in = 窗口环境.getAssets().open(路径))
		{
			Drawable ico=Drawable.createFromStream(in,路径);
		// 进度条的图标：
		dialog.setIcon(ico);
		}
		catch (IOException e)
		{
			// When the asset cannot be opened, only the stack trace is printed and the dialog
			// keeps its previous icon.
			e.printStackTrace();
		}

	}
	/**
	 * 设置图标
	 * @param 资源ID 
	 */
	public void 图标(int 资源ID)
	{
		dialog.setIcon(资源ID);
	}
	/**
	 * 设置按钮1
	 * @param 标题 
	 */
	public void 按钮1(String 标题)
	{
		// 第一个参数为标题，第二个监听事件：
		dialog.setButton(标题, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialoginterface, int i)
				{
					// A click with no callback registered still lets the dialog run its default
					// button handling, but nothing else happens.
					if (button1ClickListener != null)
						button1ClickListener.按钮1被单击();
				}
			});
			
	}
	/**
	 * 设置按钮2
	 * @param 标题
	 */
	public void 按钮2(String 标题)
	{
		dialog.setButton2(标题, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialoginterface, int i)
				{
					if (button2ClickListener != null)
						button2ClickListener.按钮2被单击();
				}
			});
			
	}
	/**
	 * 设置按钮3
	 * @param 标题
	 */
	public void 按钮3(String 标题)
	{
		dialog.setButton3(标题, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialoginterface, int i)
				{
					if (button3ClickListener != null)
						button3ClickListener.按钮3被单击();
				}
			});
	}
	/**
	 * 可取消事件
	 * @param 是否 
	 */
	public void 可取消(boolean 是否)
	{
		dialog.setCancelable(是否);
	}
	/**
	 * 返回是否显示
	 */
	public boolean 是否在显示()
	{
		return dialog.isShowing();
	}
	/**
	 * 显示对话框
	 */
	public void 显示()
	{
		// 显示Dialog
		dialog.show();
	}
	/**
	 * 隐藏对话框
	 */
	public void 隐藏()
	{
		// hide only makes the window invisible and keeps the dialog, so 显示 can bring it back; 关闭
		// dismisses it instead.
		dialog.hide();
	}
	/**
	 * 关闭对话框
	 */
	public void 关闭()
	{
		// 取消Dialog显示
		dialog.dismiss();
	}
	public interface  按钮1被单击
	{
		public abstract void 按钮1被单击();
	}
	/**
	 * Stays null until 置按钮1被单击 is called; the button listener null-checks it on each click.
	 */
	private  按钮1被单击 button1ClickListener;
	public void 置按钮1被单击( 按钮1被单击 value)
	{
		button1ClickListener=value;
	}

	public interface  按钮2被单击
	{
		public abstract void 按钮2被单击();
	}
	private  按钮2被单击 button2ClickListener;
	public void 置按钮2被单击( 按钮2被单击 value)
	{
		button2ClickListener=value;
	}

	public interface  按钮3被单击
	{
		public abstract void 按钮3被单击();
	}
	private  按钮3被单击 button3ClickListener;
	public void 置按钮3被单击( 按钮3被单击 value)
	{
		button3ClickListener=value;
	}

}
