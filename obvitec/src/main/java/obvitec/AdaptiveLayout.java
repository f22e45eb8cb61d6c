/*
 * Container component backed by an AbsoluteLayout that accepts only VisibleWidget children,
 * attaching each child's view before registering the widget.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.AbsoluteLayout;

public class AdaptiveLayout extends LayoutComponent
{

	public AdaptiveLayout(Context context){
		super(context);
	}
	
	@Override
	public View 创建视图()
	{
		return new AbsoluteLayout(取上下文());
	}
	
	@Override
	public void 添加组件(Component component)
	{
		// Any other Component is ignored without error, so it is neither attached nor registered.
		if(component instanceof VisibleWidget){
			VisibleWidget widget=(VisibleWidget) component;
			getView().addView(widget.getView());
			widget.到顶层();
			widget.实例化布局参数();
			addComponent(widget);
		}
	}

	@Override
	public AbsoluteLayout getView()
	{
		return (AbsoluteLayout) super.getView();
	}
	
	
	@Override
	public void 初始化事件() {}

}
