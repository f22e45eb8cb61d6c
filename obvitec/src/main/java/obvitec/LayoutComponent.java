/*
 * Keeps its own list of child widgets alongside its ViewGroup. 添加组件 attaches a widget's view, sets
 * this container as its parent and records it. 移除组件 detaches the view and drops the record. Child
 * count and lookup read only the list, and addComponent records a widget without attaching its
 * view.
 */
package obvitec;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类专门为容器用提供扩展基础
 */
public class LayoutComponent extends VisibleWidget
{ 
	private List<VisibleWidget> components = new ArrayList<VisibleWidget>();
	private Context 窗口环境;

	public LayoutComponent(Context 上下文)
	{
		super(上下文); 
		窗口环境 = 上下文;
	}

	@Override
	public ViewGroup getView()
	{
		return (ViewGroup)super.getView();
	}

	@Override
	public void 初始化事件()
	{

	}

	/**
	 * 屏蔽或者取消屏蔽子组件的焦点事件
	 * @param 屏蔽 是布尔类型，true表示屏蔽，false表示取消屏蔽
	 */
	public void 屏蔽子组件焦点(boolean 屏蔽)
	{
		if (屏蔽)
		{
			getView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
		else
		{
			getView().setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}
		
	}
	
	/**
	 * 取得本容器有多少个子组件，仅限本框架所支持的组件
	 * @return 返回一个整数类型的值
	 */
	public int 子组件数目()
	{
		return components.size();
	}
	
	/**
	 * 向本容器添加一个组件
	 * @param 组件 代表需要添加的组件
	 */
	public void 添加组件(final Component 组件)
	{
		// Components that are not VisibleWidget are ignored without error.
		if(组件 instanceof VisibleWidget)
		{
			VisibleWidget 可视组件 = (VisibleWidget)组件;
			getView().addView(可视组件.getView());
			// Runs after addView, so the child view already has this group as its parent.
			可视组件.实例化布局参数();
			可视组件.setParent(this);
			components.add(可视组件);
		}
	}
	
	
	/**
	 * 从本容器移除一个组件
	 * @param 组件 代表需要移除的组件
	 */
	public void 移除组件(final Component 组件)
	{
		if(组件 instanceof VisibleWidget)
		{
			VisibleWidget 可视组件 = (VisibleWidget)组件;
			getView().removeView(可视组件.getView());
			components.remove(可视组件);
		}
	}
	
	/**
	 * 取得本容器的第几个子组件
	 * @param 位置 代表子组件的下标
	 * @return 返回该位置上的子组件
	 */
	public VisibleWidget 取子组件(int 位置)
	{
		// An index outside 0..size-1 throws IndexOutOfBoundsException.
		return components.get(位置);
	}
	
	public void addComponent(final VisibleWidget 组件)
	{
		组件.setParent(this);
		components.add(组件);
	}
}
