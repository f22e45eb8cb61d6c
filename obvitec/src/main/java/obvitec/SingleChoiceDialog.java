/*
 * Offers single-choice dialogs in two ways. The static singleChoiceBox shows a fixed dialog with
 * OK and cancel buttons, waits in a nested Looper.loop() until a button posts to the shared
 * handler, then returns the chosen index. An instance instead gathers title, message, icon, items
 * and up to three buttons in an AlertDialog.Builder and reports clicks to listeners. 显示 builds the
 * dialog from whatever was set by then, and 隐藏 and 关闭 act on that dialog.
 */
package obvitec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SingleChoiceDialog extends Component {
    /**
     * Static, so the choice is shared by every call to singleChoiceBox; each call starts it at
     * defaultItem.
     */
    private static int item=0;
    /**
     * Static and shared by all calls; it is assigned after show() but before any button can use
     * it, since clicks are only dispatched once Looper.loop() runs.
     */
    private static DialogBox.DialogHandler handler;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    private ItemSelectedListener itemSelectedListener;	
    private Button1ClickListener button1ClickListener;
	private Button2ClickListener button2ClickListener;
	private Button3ClickListener button3ClickListener;

	public static int singleChoiceBox(Context context, String[] array){
		return singleChoiceBox(context,"",array,0);
	}
	
	public static int singleChoiceBox(Context context, String[] array,int defaultItem){
		return singleChoiceBox(context,"",array,defaultItem);
	}
	
	public static int singleChoiceBox(Context context,String title,String[] array,final int defaultItem){
		AlertDialog.Builder builder=new AlertDialog.Builder(context);
		// An empty title means the dialog gets none.
		if(!title.equals("")){
			builder.setTitle(title);
		}
		// Back presses and outside touches cannot close it, so only the two buttons post the
		// message the wait below depends on.
		builder.setCancelable(false);
		item=defaultItem;
		builder.setSingleChoiceItems(array, defaultItem, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					item=which;
				}
		});
		// Leaves item at the last row tapped: with defaultItem 1 and a tap on row 3, the call
		// returns 3.
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					handler.sendMessage(handler.obtainMessage());
				}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Cancel restores the default, so in the same case the call returns 1.
					item=defaultItem;
					handler.sendMessage(handler.obtainMessage());
				}
		});
		builder.create().show();
		handler = new DialogBox.DialogHandler(Looper.getMainLooper());
		try {
			// Runs the main message queue in place, so the dialog keeps working while this call
			// waits; a RuntimeException out of the loop is printed rather than passed to the
			// caller.
			Looper.loop();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return item;
	}
	
	public SingleChoiceDialog(Context context){
		super(context);
		builder=new AlertDialog.Builder(context);
	}
	
	public void 置项目(int defaultItem,String ...array){
		// defaultItem is the row checked at first, or -1 for none; the listener field is read at
		// click time, so it may be set before or after this call.
		builder.setSingleChoiceItems(array, defaultItem, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if(itemSelectedListener!=null)itemSelectedListener.项目被选中(which);
				}
				
			});
	}
	
	public void 标题(String s){
		builder.setTitle(s);
	}
	
	public void 信息(String s){
		builder.setMessage(s);
	}
    
    public void 图标(String s){
        // Opens the file from the app's assets through the inherited 窗口环境; a missing file only
        // prints the IOException and leaves the icon unchanged, and the stream is closed either
        // way.
        try (InputStream in = 窗口环境.getAssets().open(s))
        {
            builder.setIcon(Drawable.createFromStream(in,s));
        }
        catch (IOException e)
        {e.printStackTrace();}
    }

    public void 图标(int icon){
        builder.setIcon(icon);
    }
	
	public void 按钮1(String s){
		// Shown as the dialog's positive button; a click on any of the three buttons also
		// dismisses the dialog.
		builder.setPositiveButton(s, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if(button1ClickListener!=null)button1ClickListener.按钮1被单击();
				}
		});
	}
	
	public void 按钮2(String s){
		// Shown as the negative button.
		builder.setNegativeButton(s, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if(button2ClickListener!=null)button2ClickListener.按钮2被单击();
				}
		});
	}
	
    public void 按钮3(String s){
		// Shown as the neutral button.
		builder.setNeutralButton(s, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if(button3ClickListener!=null)button3ClickListener.按钮3被单击();
				}
		});
	}
	
	public void 可取消(boolean b){
		builder.setCancelable(b);
	}
	
	public void 显示(){
		// Builds a new dialog on each call, so settings made after it show only on the next 显示.
		dialog=builder.create();
		dialog.show();
	}
	
	public void 隐藏(){
		// Needs 显示 to have run, since dialog is null until then; hide keeps the dialog, while
		// dismiss in 关闭 removes it.
		dialog.hide();
	}
	
	public void 关闭(){
		dialog.dismiss();
	}

    @Override
    public void 初始化事件() {
    }

    public interface ItemSelectedListener{
		
		public void 项目被选中(int 项目);
		
	}
	
	public void 置项目被选中(ItemSelectedListener listener){
		itemSelectedListener=listener;
	}
	
	public interface Button1ClickListener{
		
		public void 按钮1被单击();
		
	}
	
	public void 置按钮1被单击(Button1ClickListener listener){
		button1ClickListener=listener;
	}
	
	public interface Button2ClickListener{
		
		public void 按钮2被单击();
		
	}
	
	public void 置按钮2被单击(Button2ClickListener listener){
		button2ClickListener=listener;
	}
	
	public interface Button3ClickListener{
		
		public void 按钮3被单击();
		
	}
	
	public void 置按钮3被单击(Button3ClickListener listener){
		button3ClickListener=listener;
	}
	
	
}
