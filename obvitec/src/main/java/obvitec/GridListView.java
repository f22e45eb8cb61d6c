/*
 * Shows text items in a GridView and forwards its clicks, long presses and scroll events to
 * optional callbacks. Until a custom adapter is set, items live in a local list shown through a
 * built-in ArrayAdapter, and the add, remove, clear and parse methods edit that list. Setting any
 * adapter turns those methods into no-ops. Top, bottom and direction callbacks fire from onScroll
 * only while the last reported scroll state was idle. Each such check compares the first visible
 * position with the one stored at the previous check.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 宫格列表框组件
 * 本组件可响应项目被单击、项目被长按、滚动状态改变等事件
 * 滚动结束:滚动状态改变=结束滚动
 */
public class GridListView extends VisibleWidget
{

	/**
	 * Set to true by an idle scroll state and to false by touch scroll or fling; it gates every
	 * check inside onScroll.
	 */
	private boolean isStop = false;
	/**
	 * First visible position seen at the last gated onScroll, starting at 0; direction is judged
	 * against it.
	 */
	private int lastFirstVisibleItem = 0;
	/**
	 * Null until a 置适配器 overload runs; when non-null, the local item methods do nothing.
	 */
	private BaseAdapter adapter;
	private ItemClickListener itemClickListener;
	private ItemLongClickListener itemLongClickListener;
	private ScrollStateChangedListener scrollStateChangedListener;
	private ScrollingUpListener scrollingUpListener;
	private ScrollingDownListener scrollingDownListener;
	private ScrollToTopListener scrollToTopListener;
	private ScrollToBottomListener scrollToBottomListener;
	/**
	 * Wraps the items list below, so edits to the list appear only after notifyDataSetChanged is
	 * called.
	 */
	private ArrayAdapter<String> arrayAdapter;
	private List<String> items;

	public GridListView(Context context)
	{
		super(context);
		// Held in a final local so the anonymous scroll listener can read its children and height.
		final GridView lv = getView();
		items = new ArrayList<String>();
		// The adapter shares the items list instead of copying it, which lets 添加项目 and 移除项目 work
		// on the list directly.
		arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
		lv.setAdapter(arrayAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					if (itemClickListener != null)
					{
						itemClickListener.项目被单击(position);
					}
				}
			});

		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
			{
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
				{
					if (itemLongClickListener != null)
					{
						itemLongClickListener.项目被长按(position);
					}
					// Reports the long press as handled even when no listener is set.
					return true;
				}
			});

		lv.setOnScrollListener(new AbsListView.OnScrollListener()
			{ 
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
				{
					if (isStop)
					{
						// 如果listview滑至顶部
						if (firstVisibleItem == 0)
						{
							// Position 0 being first visible is not enough: the top child must sit
							// exactly at 0. For example, a top of -20 means the first row is
							// partly scrolled off, so no top callback fires.
							View child = lv.getChildAt(0);
							if (child != null && child.getTop() == 0)
							{
								if (scrollToTopListener != null)
								{
									scrollToTopListener.滚动到顶部();
								}
							}
						}
						else if (firstVisibleItem + visibleItemCount == totalItemCount)
						{
							// Reached when the last item is on screen, e.g. first 12 + visible 8
							// == total 20. The last child's bottom must also equal the grid height
							// before the bottom callback fires.
							View child = lv.getChildAt(lv.getChildCount() - 1);
							if (child != null && child.getBottom() == lv.getHeight())
							{
								if (scrollToBottomListener != null)
								{
									scrollToBottomListener.滚动到底部();
								}
							}
						}

						// 如果listview在上滚
						if (firstVisibleItem < lastFirstVisibleItem)
						{
							// Direction is judged from the first visible position against the one
							// of the previous report.
							if (scrollingUpListener != null)
							{
								scrollingUpListener.正在上滚();
							}
							// 如果listview在下滚
						}
						else if (firstVisibleItem > lastFirstVisibleItem)
						{
							if (scrollingDownListener != null)
							{
								scrollingDownListener.正在下滚();
							}
						}
						// Updated only after both comparisons. For example, a stored 4 and a
						// current 2 fire 正在上滚, then 2 is stored. Equal positions fire neither
						// callback.
						lastFirstVisibleItem = firstVisibleItem;
					}
				}

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState)
				{
					switch (scrollState)
					{
						// Only the idle state enables the onScroll checks; touch scroll and fling
						// disable them through the default branch.
						case AbsListView.OnScrollListener.SCROLL_STATE_IDLE://结束滚动
							isStop = true;
							break;
						default:
							isStop = false;
					}
					// The raw state is passed on unchanged and matches the Constants 滚动状态_ values.
					if (scrollStateChangedListener != null)
					{
						scrollStateChangedListener.滚动状态改变(scrollState);
					}
				}
			});
		// Keeps focusable views inside items from taking focus, so touches on items still reach
		// the grid's item listeners.
		lv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	}

	@Override
	public View 创建视图()
	{
		return new GridView(取上下文());
	} 

	@Override
	public void 初始化事件()
	{

	}

	/**
	 * 设置本组件的的滑块条是否可视
	 * 
	 * 立即生效
	 * @param 显示滑块条 是布尔类型，true表示可视，false表示不可视
	 */
	public void 显示滑块条(boolean 显示滑块条)
	{
		getView().setVerticalScrollBarEnabled(显示滑块条);
	}

	/**
	 * 设置本组件是否支持快速滚动
	 * 
	 * 立即生效
	 * @param 支持 是布尔类型，true表示支持，false表示不支持
	 */
	public void 支持快速滚动(boolean 支持)
	{
		getView().setFastScrollEnabled(支持);
	}

	/**
	 * 设置本组件是否一直显示快速滚动条
	 * 
	 * 立即生效
	 * @param 一直显示 是布尔类型，true表示一直显示，false表示不一直显示
	 */
	public void 始终显示快速滚动条(boolean 一直显示)
	{
		getView().setFastScrollAlwaysVisible(一直显示);
	}

	/**
	 * 设置本组件每列的宽度是多少单位是像素
	 * 
	 * 立即生效
	 * @param 宽度 是整数类型，表示宽度是多少，单位是像素
	 */
	public void 列宽(int 宽度)
	{
		getView().setColumnWidth(宽度);
	}

	/**
	 * 取得本组件每列的宽度是多少单位是像素
	 * 
	 * @return 返回整数类型，表示本组件每列的宽度是多少，单位是像素
	 */
	public int 列宽()
	{
		return getView().getColumnWidth();
	}

	/**
	 * 设置本组件有多少列
	 * 
	 * 立即生效
	 * @param 个数 是整数类型，表示本组件每行显示多少个列表项
	 */
	public void 列数(int 个数)
	{
		getView().setNumColumns(个数);
	}

	/**
	 * 取得本组件有多少列
	 * 
	 * @return 返回整数类型，表示本组件有多少列
	 */
	public int 列数()
	{
		return getView().getNumColumns();
	}

	/**
	 * 设置本组件的适配器
	 * 
	 * 默认是没有设置的
	 * 
	 * 立即生效
	 * @param adapter 代表一个Adapter的对象
	 */
	public void 置适配器(Adapter adapter)
	{
		// Replaces the built-in ArrayAdapter on the view; the local items list stays in memory but
		// is no longer displayed.
		this.adapter = adapter;
		getView().setAdapter(adapter);
	}

	/**
	 * 设置本组件的适配器
	 * 
	 * 默认是没有设置的
	 * 
	 * 立即生效
	 * @param adapter 代表一个AdvancedAdapter的对象
	 */
	public void 置适配器(AdvancedAdapter adapter)
	{
		this.adapter = adapter;
		getView().setAdapter(adapter);
	}

	/**
	 * 设置本组件的适配器
	 * 
	 * 默认是没有设置的
	 * 
	 * 立即生效
	 * @param adapter 代表一个BasicAdapter的对象
	 */
	public void 置适配器(BasicAdapter adapter)
	{
		this.adapter = adapter;
		getView().setAdapter(adapter);
	}

	/**
	 * 增加一个列表项
	 * 
	 * 仅在没有设置适配器时有效
	 * 
	 * 立即生效
	 * @param 列表项 文本类型的列表项的名称
	 */
	public void 添加项目(String 列表项)
	{
		// Skipped once a custom adapter exists, because the built-in adapter is then not attached
		// to the view.
		if (adapter == null)
		{
			items.add(列表项);
			arrayAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 滚动至指定位置
	 * 
	 * 最顶部是0
	 * 
	 * 立即生效
	 * @param 位置 是整数类型，是需要滚动到的指定位置
	 */
	public void 滚动至(int 位置)
	{
		// Animates the scroll rather than jumping; position 0 is the first item.
		getView().smoothScrollToPosition(位置);
	}

	/**
	 * 清除本组件的所有列表项
	 * 
	 * 仅在没有设置适配器时有效
	 * 
	 * 立即生效
	 */
	public void 清除项目()
	{
		if (adapter == null)
		{
			items.clear();
			arrayAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 移除指定位置的列表项
	 * 
	 * 仅在没有设置适配器时有效
	 * 
	 * 立即生效
	 * @param 位置 是整数类型，表示需要移除指定下标的列表项
	 */
	public void 移除项目(int 位置)
	{
		if (adapter == null)
		{
			// An index outside 0..size-1 makes List.remove throw IndexOutOfBoundsException.
			items.remove(位置);
			arrayAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 取得本组件有多少列表项
	 * 
	 * 默认值是0
	 * 
	 * @return 返回整数类型，列表项的总数量
	 */
	public int 取项目总数()
	{
		// Counts only the local list, so after a custom adapter is set it keeps its last value
		// rather than the adapter's count.
		return items.size();
	}

	/**
	 * 设置项目被单击
	 * 
	 * 如果某个项目被单击，会回调本事件
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置项目被单击(ItemClickListener 监听器)
	{
		itemClickListener = 监听器;
	}

	/**
	 * 设置项目被长按
	 * 
	 * 如果某个项目被长按，会回调本事件
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置项目被长按(ItemLongClickListener 监听器)
	{
		itemLongClickListener = 监听器;
	}

	/**
	 * 设置本组件的滚动状态改变
	 * 
	 * 当本控件的滚动状态发生改变的时候，就会调用本事件
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置滚动状态改变(ScrollStateChangedListener 监听器)
	{
		scrollStateChangedListener = 监听器;
	}

	/**
	 * 设置本组件的正在上滚
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置正在上滚(ScrollingUpListener 监听器)
	{
		scrollingUpListener = 监听器;
	}

	/**
	 * 设置本组件的正在下滚
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置正在下滚(ScrollingDownListener 监听器)
	{
		scrollingDownListener = 监听器;
	} 

	/**
	 * 设置本组件的滚动到顶部
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置滚动到顶部(ScrollToTopListener 监听器)
	{
		scrollToTopListener = 监听器;
	}

	/**
	 * 设置本组件的滚动到底部
	 * 
	 * @param 监听器 代表回调对象
	 */
	public void 置滚动到底部(ScrollToBottomListener 监听器)
	{
		scrollToBottomListener = 监听器;
	}

	/**
	 * 解析形如{a,b,c}的文本，并将其中每一项添加为列表项
	 * 
	 * 仅在没有设置适配器时有效
	 * @param 值 是文本类型，包含花括号的列表项文本
	 */
	public void 项目(String 值)
	{
		if (adapter == null)
		{
			// Text without both braces is ignored.
			if (值.contains("{") && 值.contains("}"))
			{
				// Every space is removed, including spaces inside items: "{a b, c}" becomes "ab,c"
				// and yields the items "ab" and "c".
				String 项目初始值 = 值.replace(" ", "");
				项目初始值 = 项目初始值.replace("{", "");
				项目初始值 = 项目初始值.replace("}", "");
				if (项目初始值.contains(","))
				{
					String[] temp = 项目初始值.split(",");
					for (String value: temp)
					{
						添加项目(value);
					}
				}
				else
				{
					// With no comma the whole remainder becomes one item, so "{x}" adds "x" and
					// "{}" adds an empty item.
					添加项目(项目初始值);
				}
			}
		}
	}

	/**
	 * 正在上滚时会触发本事件
	 */
	public interface ScrollingUpListener
	{
		/**
		 * 正在上滚
		 */
		public void 正在上滚();
	}

	/**
	 * 正在下滚时会触发本事件
	 */
	public interface ScrollingDownListener
	{
		/**
		 * 正在下滚
		 */
		public void 正在下滚();
	}

	/**
	 * 滚动到顶部时会触发本事件
	 */
	public interface ScrollToTopListener
	{
		/**
		 * 滚动到顶部
		 */
		public void 滚动到顶部();
	}

	/**
	 * 滚动到底部时会触发本事件
	 */
	public interface ScrollToBottomListener
	{
		/**
		 * 滚动到底部
		 */
		public void 滚动到底部();
	}

	/**
	 * 项目被单击时会触发本事件
	 */
	public interface ItemClickListener
	{
		/**
		 * 项目被单击
		 * 
		 * 某个列表项被单击，此时本事件就会执行
		 * 
		 * @param 位置 代表本列表项的下标，是第几个项目
		 */
		public void 项目被单击(int 位置);
	}

	/**
	 * 项目被长按时会触发本事件
	 */
	public interface ItemLongClickListener
	{
		/**
		 * 项目被长按
		 * 
		 * 某个列表项被长按，此时本事件就会执行
		 * 
		 * @param 位置 代表本列表项的下标，是第几个项目
		 */
		public void 项目被长按(int 位置);
	}

	/**
	 * 滚动状态改变时会触发本事件
	 */
	public interface ScrollStateChangedListener
	{
		/**
		 * 滚动状态改变
		 * 
		 * 当本控件的滚动状态发生改变的时候，就会调用本事件
		 * 
		 * @param 滚动状态 代表此时的滚动状态
		 */
		public void 滚动状态改变(int 滚动状态);
	}

	@Override
	public GridView getView()
	{
		// Narrows the base view to the GridView returned by 创建视图.
		return (GridView) super.getView();
	}
}
