/*
 * Hosts a ListView in a VisibleWidget and turns its item-click, long-press and scroll callbacks
 * into calls on listener objects that callers set one at a time. Until an adapter is set, the list
 * shows the strings in items through a built-in ArrayAdapter. The add, remove, clear and parse
 * methods edit that list and refresh the view. Once any 置适配器 overload runs, those methods do
 * nothing and 取项目 throws. Top, bottom and direction listeners are reached only while isStop is
 * true, which the scroll-state callback sets from whether the list is idle.
 */
package obvitec;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ListBox extends VisibleWidget{
    /**
     * Built-in adapter over items; it stays attached until a 置适配器 call replaces it.
     */
    private ArrayAdapter<String> adp;
    private List<String> items;
    /**
     * True only while the last scroll state reported was SCROLL_STATE_IDLE.
     */
    private boolean isStop=false;
    /**
     * First visible position at the last onScroll handled while idle; the direction test compares
     * against it.
     */
    private int lastFirstVisibleItem=0;
    /**
     * Non-null once a caller's adapter is set, which switches the built-in item methods off.
     */
    private BaseAdapter adapter;
    private Context 窗口环境;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private ScrollStateChangedListener scrollStateChangedListener;
    private ScrollingUpListener scrollingUpListener;
    private ScrollingDownListener scrollingDownListener;
    private ScrollToTopListener scrollToTopListener;
    private ScrollToBottomListener scrollToBottomListener;


    public ListBox(Context context){
        super(context);
        窗口环境=context;
        // Final so the scroll listener below can read the list's children and height.
        final ListView lv=getView();
        items=new ArrayList<String>();
        adp=new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,items);
        lv.setAdapter(adp);
        lv.setOnItemClickListener(new ListView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(itemClickListener!=null)itemClickListener.项目被单击(position);
            }
        });
        lv.setOnItemLongClickListener(new ListView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no item click follows it.
                if(itemLongClickListener!=null)itemLongClickListener.项目被长按(position);
                return true;
            }
        });
        lv.setOnScrollListener(new ListView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                switch (state){
					case SCROLL_STATE_IDLE:
                        isStop=true;break;
					// Touch scrolling and flinging both clear isStop.
					default: isStop=false;
                }
                if(scrollStateChangedListener!=null)scrollStateChangedListener.滚动状态改变(state);
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll also fires on layout and data changes; acting only while idle keeps
                // touch and fling moves out of the top, bottom and direction tests.
                if(isStop){
                    if(firstVisibleItem==0){
                        View firstVisibleItemView = lv.getChildAt(0);//获取第一项
                        // Position 0 being first is not enough: its top must sit exactly on the
                        // list's top edge, so a first row scrolled up by 5 px (top -5) does not
                        // count.
                        if(firstVisibleItemView!=null&&firstVisibleItemView.getTop()==0){//到顶
                            if(scrollToTopListener!=null)scrollToTopListener.滚动到顶部();
                        }
                    }else if(firstVisibleItem+visibleItemCount==totalItemCount){//到底
                        // The last child's bottom must equal the list height, so rows that do not
                        // fill the list, padding, or a partly hidden last row all keep the bottom
                        // listener from being called.
                        View lastVisibleItemView = lv.getChildAt(lv.getChildCount()-1);//获取最后一项
                        if(lastVisibleItemView!=null&&lastVisibleItemView.getBottom()==lv.getHeight()){
                            if(scrollToBottomListener!=null)scrollToBottomListener.滚动到底部();
                        }
                    }
                    // Up or down is judged from the first visible position against the one of
                    // the previous report, not from the scroll offset.
                    if(firstVisibleItem<lastFirstVisibleItem){//非到底,上滚
                        if(scrollingUpListener!=null)scrollingUpListener.正在上滚();
                    }else if(firstVisibleItem>lastFirstVisibleItem){//非到顶,下滚
                        if(scrollingDownListener!=null)scrollingDownListener.正在下滚();
                    }
                    // Stored only while idle, so direction is judged against the last idle report:
                    // a previous 3 and a current 5 calls 正在下滚.
                    lastFirstVisibleItem=firstVisibleItem;
                }
            }
        });
        // Keeps focusable widgets inside rows from taking focus, so taps still reach the
        // item-click listener.
        lv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public ListView getView(){
        return (ListView)super.getView();
    }

    @Override
    public View 创建视图() {
        return new ListView(取上下文());
    }

    public void 显示滑块条(boolean b) {
        getView().setVerticalScrollBarEnabled(b);
    }
	
	public void 支持快速滚动(boolean b) {
        getView().setFastScrollEnabled(b);
    }
	
	public void 始终显示快速滚动条(boolean b) {
        getView().setFastScrollAlwaysVisible(b);
    }

    public void 分割线高度(int height) {
        getView().setDividerHeight(height);
    }

    public int 分割线高度() {
        return getView().getDividerHeight();
    }

    public void 分割线颜色(int c) {
        getView().setDivider(new ColorDrawable(c));
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on others.
     */
    public void 分割线颜色(String c) {
        getView().setDivider(new ColorDrawable(Color.parseColor(c)));
    }

    public int 分割线颜色() {
        Drawable d=getView().getDivider();
        // Throws ClassCastException when the divider is not a ColorDrawable, as after 置分割线背景 with
        // an image resource.
        ColorDrawable cd=(ColorDrawable)d;
        return cd.getColor();
    }


    public void 置分割线背景(int r) {
        // r is a drawable resource id, resolved through the context saved in the constructor.
        Resources res=窗口环境.getResources();
        Drawable d=res.getDrawable(r);
        getView().setDivider(d);
    }

    @Override
    public void 初始化事件() {
    }

    public void 置适配器(Adapter a) {
        // All three overloads store the adapter so the built-in item methods know a caller's
        // adapter is in place.
        adapter=a;
        getView().setAdapter(a);
    }

    public void 置适配器(AdvancedAdapter a) {
        adapter=a;
        getView().setAdapter(a);
    }

    public void 置适配器(BasicAdapter a) {
        adapter=a;
        getView().setAdapter(a);
    }

    public void 添加项目(String s) {
        // Ignored once a caller's adapter is set; otherwise notifyDataSetChanged redraws the list
        // with the new row.
        if(adapter!=null)
            return;
        items.add(s);
        adp.notifyDataSetChanged();
    }

    public void 滚动至(int index) {
        getView().smoothScrollToPosition(index);
    }

    public String 取项目(int index) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException from the list.
        if(adapter==null)return items.get(index);
        else throw new RuntimeException("列表框已设置适配器，无法取项目");
    }

    public void 清除项目() {
        if(adapter!=null)
            return;
        items.clear();
        adp.notifyDataSetChanged();
    }

    public void 移除项目(int index) {
        if(adapter!=null)
            return;
        // remove(int) removes by position, with the same range rule.
        items.remove(index);
        adp.notifyDataSetChanged();
    }

    public int 取项目总数() {
        // Counts only the built-in list, so after 置适配器 it reports the strings added before, not
        // the adapter's rows.
        return items.size();
    }

    public interface ItemClickListener {
        void 项目被单击(int offset);
    }

    public void 置项目被单击(ItemClickListener i) {
        itemClickListener=i;
    }

    public interface ItemLongClickListener {
        void 项目被长按(int offset);
    }
    
    public void 置项目被长按(ItemLongClickListener i) {
        itemLongClickListener=i;
    }
	
	public interface ScrollStateChangedListener {
        void 滚动状态改变(int state);
    }
	
	public void 置滚动状态改变(ScrollStateChangedListener s) {
        scrollStateChangedListener=s;
    }
	
	public interface ScrollingUpListener {
        void 正在上滚();
    }
	
	public void 置正在上滚(ScrollingUpListener s) {
        scrollingUpListener=s;
    }
	
	public interface ScrollingDownListener {
        void 正在下滚();
    }
	
	public void 置正在下滚(ScrollingDownListener s) {
        scrollingDownListener=s;
    }
	
	public interface ScrollToTopListener {
        void 滚动到顶部();
    }
	
	public void 置滚动到顶部(ScrollToTopListener s) {
        scrollToTopListener=s;
    }
	
	public interface ScrollToBottomListener {
        void 滚动到底部();
    }
	
	public void 置滚动到底部(ScrollToBottomListener s) {
        scrollToBottomListener=s;
    }
	
	/**
	 * Takes a brace list such as "{a, b,c}" and adds nothing unless both braces appear. Every
	 * space and brace is removed, including spaces inside items ("{red apple}" gives "redapple"),
	 * and the rest splits on commas into a, b and c. A doubled comma adds an empty item, while
	 * split drops trailing empty pieces.
	 */
	public void 项目(String s){
		if(adapter!=null)
            return;
		if(s.contains("{")&&(s.contains("}"))){
			s=s.replace(" ","");
			s=s.replace("{","");
			s=s.replace("}","");
			if(s.contains(",")){
				String[] arr=s.split(",");
				for(String string:arr){
					this.添加项目(string);
				}
			}else{
				this.添加项目(s);
			}
		}
	}
	
	
}
