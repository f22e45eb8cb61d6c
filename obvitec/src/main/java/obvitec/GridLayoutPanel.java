/*
 * Creates a GridLayout from the stored context in 创建视图, and getView narrows the base view to that
 * type so the row and column setters and getters call it directly.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

/**
 * 网格布局面板
 */
public class GridLayoutPanel extends LayoutComponent
{
	public GridLayoutPanel(Context 上下文)
	{
		super(上下文);
	}

	@Override
	public View 创建视图()
	{
		return new GridLayout(取上下文());
	}

	/**
	 * 设置本布局的列数
	 * @param 列数 是整数类型，表示本布局有多少列
	 */
	public void 列数(int 列数)
	{
		getView().setColumnCount(列数);
	}

	/**
	 * 取得本布局有多少列
	 * @return 返回整数类型，表示有多少列
	 */
	public int 列数()
	{
		return getView().getColumnCount();
	}

	/**
	 * 设置本布局的行数
	 * @param 行数 是整数类型，表示本布局有多少行
	 */
	public void 行数(int 行数)
	{
		getView().setRowCount(行数);
	}

	/**
	 * 取得本布局有多少行
	 * @return 返回整数类型，表示有多少行
	 */
	public int 行数()
	{
		return getView().getRowCount();
	} 

	@Override
	public void 初始化事件()
	{

	} 

	@Override
	public GridLayout getView()
	{
		// The cast only succeeds when the base view is the GridLayout returned by 创建视图.
		return (GridLayout) super.getView();
	}
}
