/*
 * Wraps a horizontal-style Android ProgressBar as a widget: 创建视图 builds the view, and each
 * getter/setter pair reads or writes progress, maximum, secondary progress or indeterminate mode
 * on the view that getView returns.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressBar2 extends VisibleWidget
{
	public ProgressBar2(Context context)
	{
		super(context);
	}
	
	@Override
	public View 创建视图()
	{
		return new ProgressBar(取上下文(), null, android.R.attr.progressBarStyleHorizontal);
	}
	
	public void 进度(int value)
	{
		getView().setProgress(value);
	}
	
	public int 进度()
	{
		return getView().getProgress();
	}
	
	public void 最大进度(int max)
	{
		getView().setMax(max);
	}
	
	public int 最大进度()
	{
		return getView().getMax();
	}
	
	public void 缓冲进度(int value)
	{
		getView().setSecondaryProgress(value);
	}
	
	public int 缓冲进度()
	{
		return getView().getSecondaryProgress();
	}
	
	public void 模糊进度(boolean value)
	{
		getView().setIndeterminate(value);
	}
	
	public boolean 模糊进度()
	{
		return getView().isIndeterminate();
	}

	@Override
	public ProgressBar getView()
	{
		// The cast holds only while the base view is the ProgressBar built by 创建视图; any other view
		// type makes every accessor throw ClassCastException.
		return (ProgressBar)super.getView();
	}
	
	@Override
	public void 初始化事件()
	{
	}

}
