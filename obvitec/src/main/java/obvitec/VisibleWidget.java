/*
 * Wraps one Android View and exposes its appearance, layout params and input events through
 * setters and getters, converting dp to pixels with dip2px and back with px2dip. A widget either
 * wraps a view it is given or builds one through the 创建视图/创建组件 hooks a subclass overrides. 初始化
 * then stores the wrapper as the view's tag and builds a gesture detector. View callbacks are
 * routed to the optional listener fields, and the touch handlers feed the same events to the
 * detector, which reports gestures as codes. Layout setters work on a cached layoutParams and
 * check its type, which the parent layout decides, before changing anything. The border and fill
 * setters share one GradientDrawable, so their effects combine.
 */
package obvitec;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * 所有可视组件基类
 *
 */
public class VisibleWidget extends Component {

	
	/**
	 * 被单击监听器
	 *
	 */
	public interface ClickListener {
		/**
		 * Called from the view's click listener, which 初始化基本事件 installs for Button views and
		 * 支持单击(true) installs for any view.
		 */
		void 被单击();
	}

	/**
	 * 被长按监听器
	 *
	 */
	public interface LongClickListener {
		/**
		 * Called from the long-click listener; the wrapping handler returns true, so the long
		 * press is consumed and no click follows it.
		 */
		void 被长按();
	}

	/**
	 * 被按下监听器
	 *
	 */
	public interface TouchDownListener {
		/**
		 * Coordinates are raw screen positions from getRawX/getRawY truncated to int, not
		 * positions inside the view.
		 */
		void 被按下(int screenX, int screenY);
	}

	/**
	 * 被弹起监听器
	 *
	 */
	public interface TouchUpListener {
		void 被弹起(int screenX, int screenY);
	}

	/**
	 * 被移动监听器
	 *
	 */
	public interface TouchMoveListener {
		/**
		 * The old pair is the position of the previous touch event seen by the same touch
		 * listener, so the first move after a press reports the press point as old.
		 */
		void 被移动(int oldScreenX, int oldScreenY, int newScreenX, int newScreenY);
	}

	/**
	 * 触摸手势监听器
	 *
	 */
	public interface GestureListener {
		/**
		 * The code is one of the Constants.手势类型_ values chosen by the detector callbacks built in
		 * 初始化.
		 */
		void 触摸手势(int 滑动方向);
	}

	/**
	 * 获得焦点监听器
	 *
	 */
	public interface FocusGainedListener {
		/**
		 * Fires from whichever focus-change listener was installed last: the one from 初始化基本事件,
		 * from 可获取焦点(true) or from 支持焦点改变监听(true).
		 */
		void 获得焦点();
	}

	/**
	 * 失去焦点监听器
	 *
	 */
	public interface FocusLostListener {
		void 失去焦点();
	}
	
	/**
	 * Set by the owning layout through setParent and only read back by 取父组件; it stays null for a
	 * widget that was never added.
	 */
	private LayoutComponent parent;
	/**
	 * Every accessor dereferences this view, so it must be non-null by the time 初始化 runs.
	 */
	private View view;
	/**
	 * Used for assets, theme, window service and screen metrics, and returned by 取窗口 when it is an
	 * Activity.
	 */
	private Context 窗口环境;
	/**
	 * One drawable is shared by the border and fill setters, so a later call keeps the earlier
	 * stroke, radius and colour settings; applying it replaces any background image or colour.
	 */
	private GradientDrawable drawable = new GradientDrawable();
	/**
	 * Stroke width in pixels, as GradientDrawable.setStroke takes it; it is stored with
	 * strokeColor because setStroke needs both whenever either one changes.
	 */
	private int strokeWidth = 1;
	private int strokeColor = Color.BLACK;
	private AssetManager am;
	private WindowManager wm;
	private ClickListener clickListener;
	private LongClickListener longClickListener;
	private TouchDownListener touchDownListener;
	private TouchUpListener touchUpListener;
	private TouchMoveListener touchMoveListener;
	private GestureListener gestureListener;
	private FocusGainedListener focusGainedListener;
	private FocusLostListener focusLostListener;
	/**
	 * True once this class has installed a click listener; it makes the 支持触摸 touch handler return
	 * false so that taps still reach the click listener.
	 */
	private boolean hasClickListener = false;
	/**
	 * The detector only sees events that one of the touch listeners passes to it, so with no touch
	 * listener installed no gesture codes are reported.
	 */
	private GestureDetector detector;
	/**
	 * Kept apart from the View tag because 初始化 stores the wrapper itself there.
	 */
	private Object tag;
	
	public StateListDrawable sld; //记录界面各个状态的图片
	public boolean hasClickListener(){
		return hasClickListener;
	}
	public void setParent(LayoutComponent parent){
		this.parent = parent;
	}
	
	public void 置被单击(ClickListener listener) {
		clickListener = listener;
	}

	public void 置被长按(LongClickListener listener) {
		longClickListener = listener;
	}

	public void 置被按下(TouchDownListener listener) {
		touchDownListener = listener;
	}

	public void 置被弹起(TouchUpListener listener) {
		touchUpListener = listener;
	}

	public void 置被移动(TouchMoveListener listener) {
		touchMoveListener = listener;
	}

	public void 置触摸手势(GestureListener listener) {
		gestureListener = listener;
	}

	public void 置获得焦点(FocusGainedListener listener) {
		focusGainedListener = listener;
	}

	public void 置失去焦点(FocusLostListener listener) {
		focusLostListener = listener;
	}
	
	/**
	 * The window context comes from 取上下文 of the base class, which super has just received from the
	 * view's context.
	 */
	public VisibleWidget(View view) {
		   super(view.getContext());
		   窗口环境=取上下文();
	  this.view = view;
      初始化();
	}
	
	public VisibleWidget(Context context) {
		 super(context);
		 窗口环境 = context;
		 // Both hooks run before any subclass field initializer, so overrides must not rely on
		 // subclass fields; when both return non-null, the view of the widget from 创建组件 wins
		 // because it is assigned last.
		 View v = 创建视图();
		 VisibleWidget comp = 创建组件();
		 if(v != null) {
			 this.view = v;
		 }
		 if(comp != null) {
			 this.view = comp.getView();
		 }
		 // If neither hook returns a view, view stays null and 初始化 fails at setTag, so a subclass
		 // that uses this constructor has to override one of the hooks.
		 初始化();
	}
	
	public VisibleWidget(Context context, int layoutID) {
		 super(context);
		 窗口环境=context;
		 // Same order as the single-argument constructor, with layoutID passed to both hooks; 创建组件
		 // again takes priority.
		 View v=创建视图(layoutID);
		 VisibleWidget comp = 创建组件(layoutID);
		 if(v != null){
			 this.view = v;
		 }
		 if(comp != null){
			 this.view =comp.getView();
		 }
		 初始化();
	}
	
	/**
	 * Returns null here; a subclass overrides it to build its view, and the constructor calls it.
	 */
	public View 创建视图(){
	   return null;
	}
	public View 创建视图(int layoutId){
	   return null;
	}
	
	/**
	 * Lets a subclass reuse another widget's view; only getView() of the returned widget is kept.
	 */
	public VisibleWidget 创建组件(){
		return null;
	}
	public VisibleWidget 创建组件(int layoutId){
		return null;
	}
	
	@Override
	public View getView() { return view; }
	
	@SuppressWarnings("ResourceType")
	public void 初始化() {
		// With the wrapper stored as the View tag, code that only holds the View can find its
		// VisibleWidget again.
		view.setTag(this);
		sld=new StateListDrawable();
		am=窗口环境.getResources().getAssets();
		wm=(WindowManager)窗口环境.getSystemService(Context.WINDOW_SERVICE);
		// 手势代码：0单击，1双击，2-5快速滑动(上下左右)，6-9拖动(上下左右)
		detector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
			// GestureDetector calls this only after the double-tap timeout passes without a second
			// tap, so a double tap reports 双击 without a 单击 before it.
			@Override
			public boolean onSingleTapConfirmed(MotionEvent event) {
				if (gestureListener != null)
					gestureListener.触摸手势(Constants.手势类型_单击);
				// The detector's return value is ignored by both touch handlers, so returning true
				// here has no effect on the view's own event handling.
				return true;
			}
	
			@Override
			public boolean onDoubleTap(MotionEvent event) {
				if (gestureListener != null)
					gestureListener.触摸手势(Constants.手势类型_双击);
				return true;
			}
	
			// Called for each move step while a finger drags, so one drag can send many 移 codes,
			// each decided from that step's movement alone.
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// The scroll distances are the previous position minus the current one, so
				// positive means the finger moved left or up. When |dx| equals |dy| the gesture
				// counts as vertical.
				int 手势类型;
				if (Math.abs(distanceX) > Math.abs(distanceY)) {
					if (distanceX > 0) {
						手势类型 = Constants.手势类型_左移;
					} else {
						手势类型 = Constants.手势类型_右移;
					}
				} else {
					if (distanceY > 0) {
						手势类型 = Constants.手势类型_上移;
					} else {
						手势类型 = Constants.手势类型_下移;
					}
				}
	
				if (gestureListener != null)
					gestureListener.触摸手势(手势类型);
	
				return true;
			}
	
			// Called once when the finger lifts after a fast move, so a single touch can give
			// several drag codes followed by one fling code.
			@Override
			public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
				// Raw deltas are start minus end, so a positive deltaX means the finger moved
				// left. For example, a fling from x=300 to x=200 gives deltaX=100, which maps to
				// 手势类型_左滑. Ties go to the vertical branch.
				int deltaX = (int) (event1.getRawX() - event2.getRawX());
				int deltaY = (int) (event1.getRawY() - event2.getRawY());
				int 手势类型;
	
				if (Math.abs(deltaX) > Math.abs(deltaY)) {
					if (deltaX > 0) {
						手势类型 = Constants.手势类型_左滑;
					} else {
						手势类型 = Constants.手势类型_右滑;
					}
				} else {
					if (deltaY > 0) {
						手势类型 = Constants.手势类型_上滑;
					} else {
						手势类型 = Constants.手势类型_下滑;
					}
				}
	
				if (gestureListener != null)
					gestureListener.触摸手势(手势类型);
	
				return true;
			}
		});
		// Only Button views get their listeners wired here; other views need 支持单击, 支持长按, 支持触摸 or
		// 支持焦点改变监听.
		if(view instanceof Button){
			 初始化基本事件();
			 hasClickListener = true;
		}
	}
	
	/**
	 * Left empty; for Buttons the event wiring happens in 初始化基本事件 instead.
	 */
	@Override
	public void 初始化事件(){
	}
	 public void 实例化布局参数(){
	      // layoutParams stays null until this runs or until a width or height setter creates one. Every
	      // margin, gravity, weight and position method checks its type first and does nothing on
	      // a mismatch.
	      layoutParams=view.getLayoutParams();
	 }
	
	/**
	 * The handlers read the listener fields at event time, so the 置 setters work whether they are
	 * called before or after this method.
	 */
	public void 初始化基本事件(){
	        view.setOnClickListener(new View.OnClickListener() {
	
	   @Override
	   public void onClick(View v) {
	   if (clickListener != null)
	   clickListener.被单击();
	  }
	});
	
	view.setOnLongClickListener(new View.OnLongClickListener() {
	
	   @Override
	   public boolean onLongClick(View v) {
	   if (longClickListener != null)
	     longClickListener.被长按();
	     return true;
	        }
	        });
	
	  view.setOnTouchListener(new View.OnTouchListener() {
		   // The previous raw position is kept per listener instance and updated after every
		   // event, including down and up.
		   int 上一x = 0, 上一y = 0;
	       int 本次x = 上一x ,本次y = 上一y;
	       @Override
	       public boolean onTouch(View v, MotionEvent event) {
	       本次x = (int) event.getRawX();
	       本次y = (int) event.getRawY();
	       // Other action values, such as cancel, skip the three listeners but still update the
	       // stored position and reach the detector.
	       switch (event.getAction()) {
	  case MotionEvent.ACTION_DOWN:
	           if (touchDownListener != null)
	           touchDownListener.被按下(本次x, 本次y);
	           break;
	    case MotionEvent.ACTION_MOVE:
	        if (touchMoveListener != null)
	          touchMoveListener.被移动(上一x, 上一y, 本次x, 本次y);
	           break;
	   case MotionEvent.ACTION_UP:
	       if (touchUpListener != null)
	   touchUpListener.被弹起(本次x, 本次y);
	           break;
	      }
	      // Example: a press at (100, 200) is stored here, so a move to (110, 205) then reports
	      // 被移动(100, 200, 110, 205).
	      上一x = 本次x;
	      上一y = 本次y;
	      detector.onTouchEvent(event);
	      // Returning false leaves the event to the view's own handling, which lets the click and
	      // long-click listeners above still fire.
	      return false;
		}
	});
	      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                  @Override
                  public void onFocusChange(View v,boolean gainFocus) {
                        if(gainFocus){
                          if (focusGainedListener != null)
			  focusGainedListener.获得焦点();
			   } else {
			   if (focusLostListener != null)
			   focusLostListener.失去焦点();
			   }
		      }
		 });
		 }
	
	/**
	 * 替代原有的 getLayoutParams
	 */
	
	private ViewGroup.LayoutParams layoutParams ;
	/**
	 * 左外边距:单位dp
	 */
	@Override
	public void 左外边距(int dpAmount) {
		// Margins apply only when the params support them, as those of LinearLayout or
		// RelativeLayout do; the other three margins keep their pixel values.
		if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams 布局参数 = (ViewGroup.MarginLayoutParams) layoutParams;
			布局参数.setMargins(dip2px(dpAmount), 布局参数.topMargin, 布局参数.rightMargin,
					布局参数.bottomMargin);
			// Setting the params again makes the view lay out again with the new margin.
			view.setLayoutParams(布局参数);
		}
	}

	
	/**
	 * 上外边距:单位dp
	 */
	@Override
	public void 上外边距(int dpAmount) {
		if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams 布局参数 = (ViewGroup.MarginLayoutParams) layoutParams;
			布局参数.setMargins(布局参数.leftMargin, dip2px(dpAmount),
					布局参数.rightMargin, 布局参数.bottomMargin);
			view.setLayoutParams(布局参数);
		}
	}

	
	/**
	 * 右外边距:单位dp
	 */
	@Override
	public void 右外边距(int dpAmount) {
		if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams 布局参数 = (ViewGroup.MarginLayoutParams) layoutParams;
			布局参数.setMargins(布局参数.leftMargin, 布局参数.topMargin,
					dip2px(dpAmount), 布局参数.bottomMargin);
			view.setLayoutParams(布局参数);
		}
	}

	
	/**
	 * 下外边距:单位dp
	 */
	@Override
	public void 下外边距(int dpAmount) {
		if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams 布局参数 = (ViewGroup.MarginLayoutParams) layoutParams;
			布局参数.setMargins(布局参数.leftMargin, 布局参数.topMargin,
					布局参数.rightMargin, dip2px(dpAmount));
			view.setLayoutParams(布局参数);
		}
	}
	
	/**
	 * 所有外边距设置:单位dp
	 */
	public void 外边距(int dpAmount) {
		if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams 布局参数 = (ViewGroup.MarginLayoutParams) layoutParams;
			布局参数.setMargins(dip2px(dpAmount), dip2px(dpAmount), dip2px(dpAmount),
					dip2px(dpAmount));
			view.setLayoutParams(布局参数);
		}
	}
	
	 /**
	 * @return 背景颜色
	 */
	 public int 背景颜色(){
          // This works only while the background is a ColorDrawable, as the setters below leave
          // it; after an image or border background the cast throws, and with no background the
          // call throws on null.
          return ((ColorDrawable) view.getBackground()).getColor();
	 }
	 /**
	 * @param backgroundColor 背景颜色
	 */
	 public void 背景颜色(String backgroundColor) {
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
        // IllegalArgumentException for a string it does not know.
        view.setBackgroundColor(Color.parseColor(backgroundColor));
	}
	public void 背景颜色(int backgroundColor) {
        view.setBackgroundColor(backgroundColor);
	}

	/**
	 * @param imageName 设置背景图片，可指定文件全路径，否则从assets读取
	 * 
	 */
	 @SuppressWarnings("deprecation")
	 public void 背景图片(String imageName) {
		// A leading slash selects a file path decoded with BitmapFactory, and anything else is an
		// asset name; asset errors are printed and leave the old background in place.
		if(imageName.startsWith("/")){
			 view.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(imageName)));
	     }else{
	        try {
		      InputStream ips = 窗口环境.getAssets().open(imageName);
		      Drawable d = Drawable.createFromStream(ips, imageName);
		      view.setBackgroundDrawable(d);
		      ips.close();
	        } catch (Exception e) {
		            e.printStackTrace();
	        }
	     }
	}
	
	 /**
	  * 根据Drawable资源id设置背景图片
	  */
	 public void 背景图片(int drawableResId) {
        view.setBackgroundResource(drawableResId);
	 }
	
    /**
     * 边框颜色
     */
	 public void 边框颜色(int borderColor) {
        strokeColor = borderColor;
        // The stored width is reused because setStroke needs both values; the border drawable
        // replaces any earlier background.
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackgroundDrawable(drawable);
	 }
	 public void 边框颜色(String borderColor) {
        strokeColor = Color.parseColor(borderColor);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackgroundDrawable(drawable);
	 }

    /**
     * 边框宽度
     */
	 public void 边框宽度(int borderWidth) {
        strokeWidth = borderWidth;
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackgroundDrawable(drawable);
	 }
	
    /**
     * 边框圆角：值越大角度越大
     */
	 public void 边框圆角(int radius) {
         // The radius is in pixels and applies to all four corners.
         drawable.setCornerRadius(radius);
         view.setBackgroundDrawable(drawable);
	 }
	
    /**
     * 填充颜色
     */
	 public void 填充颜色(int fillColor) {
         drawable.setColor(fillColor);
         view.setBackgroundDrawable(drawable);
	 }
	
	 public void 填充颜色(String fillColor) {
        drawable.setColor(Color.parseColor(fillColor));
        view.setBackgroundDrawable(drawable);
	 }

	/**
	 * @return 透明度
	 */
	 public int 透明度(){
	   // View alpha is a float from 0 to 1 and the cast truncates it, so an alpha of 0.5 reads as
	   // 0.
	   return (int) view.getAlpha();
	 }
	 
	/**
	 * @param alpha 透明度
	 */
	 public void 透明度(int alpha){
	   // The int is widened to the float that setAlpha takes, where 0 is fully transparent and 1
	   // fully opaque.
	   view.setAlpha(alpha);
	 }
	
	/**
	 * @return 组件ID 通过 getId 获得
	 */
	 public int 组件索引(){
	    // The view id read here is what the RelativeLayout anchor methods below take as anchorId.
	    return view.getId();
	 }
	
	/**
	 * @param ID 组件ID 通过 setId 设置 
	 */
	 public void 组件索引(int ID){
	    view.setId(ID);
	 }
	
	/**
	 * @return 是否可用
	 */
	 public boolean 可用(){
	    return view.isEnabled();
	 }
	
	/**
	 * @param enabled 是否可用
	 */
	public void 可用(boolean enabled){
	   view.setEnabled(enabled);
	}
	
	/**
	 * @return 组件是否可视状态
	 */
	public boolean 可视(){
	   // INVISIBLE and GONE both read as false.
	   return view.getVisibility() == View.VISIBLE;
	}
	/**
	 * @param isVisible 组件是否可视
	 */
	public void 可视(boolean isVisible) {
       // Hiding uses GONE, so the view also gives up its space in the layout.
       if (isVisible)
           view.setVisibility(View.VISIBLE);
       else
           view.setVisibility(View.GONE);
	}
	
	 /**
	  * @return 背景是否延伸到状态栏
	  */
	public boolean 填充系统界面(){
       return view.getFitsSystemWindows();
	};

 	 /**
	  * 设置是否背景遮盖状态栏空间：沉浸式效果
	  */
	public void 填充系统界面(boolean fitInsets){
		view.setFitsSystemWindows(fitInsets);
	};
	
	/**
	 * @return 是否可获取焦点
	 */
	public boolean 可获取焦点(){
	  return view.isFocusable();
	};
	 
	 /**
	 * 组件是否可以获得焦点 
	 */
	public void 可获取焦点(boolean focusable){
	   view.setFocusable(focusable);
       // Turning focus on installs a fresh focus listener and turning it off removes it, so after
       // false neither focus listener fires, even if the view gets focus again some other way.
       if (focusable)
          view.setOnFocusChangeListener( new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean gainFocus) {
                     if (gainFocus) {
                        if (focusGainedListener != null)
                        focusGainedListener.获得焦点();
                     } else {
                        if (focusLostListener != null)
                        focusLostListener.失去焦点();
                    }
                }
            });
       else
         view.setOnFocusChangeListener(null);
	}
	
	/**
	 * 设置组件内容的重力属性
	 */
	public void 重力属性(int gravity){
	   // TextView also covers subclasses such as Button and EditText; views of any other type
	   // ignore the call.
	   if(view instanceof TextView)
          ((TextView)view).setGravity(gravity);
       else if (view instanceof LinearLayout)
          ((LinearLayout)view).setGravity(gravity);
       else if (view instanceof RelativeLayout)
          ((RelativeLayout)view).setGravity(gravity);
       else if (view instanceof Spinner)
          ((Spinner)view).setGravity(gravity);
	}	
	/**
	 * 设置组件在父布局中的重力属性
	 */
	public void 布局重力(int gravity){
        // Without layout params there is nothing to set, as with the other layout setters.
        if (layoutParams == null) return;
        // Params types with a public gravity field or setter are handled directly; any other type
        // falls through to reflection.
        boolean usedSpecificGravity = false;
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            usedSpecificGravity = true;
            ((LinearLayout.LayoutParams) layoutParams).gravity = gravity;
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            usedSpecificGravity = true;
            ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
        }else if (layoutParams instanceof GridLayout.LayoutParams) {
            usedSpecificGravity = true;
            ((GridLayout.LayoutParams) layoutParams).setGravity(gravity);
        }else if (layoutParams instanceof DrawerLayout.LayoutParams) {
            usedSpecificGravity = true;
            ((DrawerLayout.LayoutParams) layoutParams).gravity = gravity;
        }
        if (!usedSpecificGravity) {
            try {
                // getDeclaredField searches only the params class itself, not its superclasses;
                // when no such field exists the exception is printed and the params are applied
                // unchanged.
                Field fld = layoutParams.getClass().getDeclaredField("gravity");
                fld.setAccessible(true);
                fld.set(layoutParams, gravity);
            } catch (Exception e) {
              e.printStackTrace();
            }
        }
        view.setLayoutParams(layoutParams);
	}
	
	
	
	
	/**
	 * @return 权重，非线性布局时为 -1
	 */
	public int 权重(){
       // The float weight is truncated, so 0.5 reads as 0, and -1 marks params that do not belong
       // to a LinearLayout.
       if (layoutParams instanceof LinearLayout.LayoutParams)
        return (int)((LinearLayout.LayoutParams) layoutParams).weight;
       else
        return -1;
	}
	
    /**
	 * @param weight 权重
	 */
	public void 权重(int weight){
       if (layoutParams instanceof LinearLayout.LayoutParams) {
         ((LinearLayout.LayoutParams) layoutParams).weight = weight;
         view.setLayoutParams(layoutParams);
       }
	}
   
    /**
	 * @param 行权重 网格布局中的行权重
	 */
	public void 行权重(int 行权重){
		if(layoutParams instanceof GridLayout.LayoutParams){
		     GridLayout 容器布局=(GridLayout) view.getParent();
             // The row index assumes the children fill the grid row by row in child order: with 3
             // columns, child index 7 gives row 7 / 3 = 2. The cast needs the parent to be a
             // GridLayout.
             GridLayout.Spec rowSpec = GridLayout.spec(容器布局.indexOfChild(view) / 容器布局.getColumnCount(), (float) 行权重);
		        ((GridLayout.LayoutParams) layoutParams).rowSpec = rowSpec;
		        view.setLayoutParams(layoutParams);
		}
	}
	
	/**
	 * @param 列权重 网格布局中的列权重
	 */
	public void 列权重(int 列权重){
		if(layoutParams instanceof GridLayout.LayoutParams){
	         GridLayout 容器布局=(GridLayout) view.getParent();
             // The column comes from the same assumption: child index 7 with 3 columns gives
             // column 7 % 3 = 1.
             GridLayout.Spec columnSpec = GridLayout.spec(容器布局.indexOfChild(view) % 容器布局.getColumnCount(), (float) 列权重);
		        ((GridLayout.LayoutParams) layoutParams).columnSpec = columnSpec;
		        view.setLayoutParams(layoutParams);
		}
	}
	
   /**
	 * @return 视图z坐标(阴影的高度)
	 */
	public int 阴影(){
       // Returns pixels truncated to int, while the setter takes dp.
       return (int) view.getElevation();
	}
	
	/**
	 * @param elevation 视图z坐标(阴影的高度)，单位dp
	 */
	public void 阴影(int elevation){
       view.setElevation(dip2px(elevation));
	}
    
   /**
	 * @return TranslationX
	 */
	public int X偏移(){
       return (int) view.getTranslationX();
	}
	
	/**
	 * @param translationX X方向偏移
	 */
	public void X偏移(int translationX){
       // The value is in pixels with no dp conversion, unlike the elevation and Z setters.
       view.setTranslationX(translationX);
	}
	
	/**
	 * @return TranslationY
	 */
	public int Y偏移(){
       return (int) view.getTranslationY();
	}
	/**
	 * @param translationY Y方向偏移
	 */
	public void Y偏移(int translationY){
       view.setTranslationY(translationY);
	}
	
	/**
	 * @return TranslationZ
	 */
	public int Z偏移(){
       return (int) view.getTranslationZ();
	}
	
	/**
	 * @param translationZ Z方向偏移
	 */
	public void Z偏移(int translationZ){
       view.setTranslationZ(translationZ);
	}
	
	/**
	 * @param boolEffect 是否开启水波纹效果
	 */
	public void 水波纹效果(boolean boolEffect){
	     if (boolEffect) {
		      Resources.Theme 主题 = 窗口环境.getTheme();
		      TypedValue 数值 = new TypedValue();
              主题.resolveAttribute(android.R.attr.selectableItemBackground, 数值, true);
		      int[] 选项 = new int[] { android.R.attr.selectableItemBackground };
		      TypedArray TA = 主题.obtainStyledAttributes(数值.resourceId, 选项);
              // The drawable becomes the foreground, drawn over the content, so a background set
              // through the methods above stays; the TypedArray is recycled once it has been read.
              view.setForeground(TA.getDrawable(0));
              TA.recycle();
		  }else 
               view.setForeground(null);
    }
	
	/**
	 * @return 左内边距
	 */
	public int 左内边距(){
		// Padding is stored in pixels and converted back to dp, so the value read may differ from
		// the one set.
		return px2dip(view.getPaddingLeft());
	}
	/**
	 * @param leftPadding 左内边距,dp为单位,下同
	 */
	public void 左内边距(int leftPadding){
	       // Only the left side changes; the other three sides keep their current pixel values.
	       view.setPadding(dip2px(leftPadding), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
	}	
    /**
	 * @return 上内边距
	 */
	public int 上内边距(){
       return px2dip(view.getPaddingTop());
	}
	/**
	 * @param topPadding 上内边距
	 */
	public void 上内边距(int topPadding){
	    view.setPadding(view.getPaddingLeft(), dip2px(topPadding), view.getPaddingRight(), view.getPaddingBottom());
	}	
	/**
	 * @return 右内边距
	 */
	public int 右内边距(){
	    return px2dip(view.getPaddingRight());
	}
	 /**
	 * @param rightPadding 右内边距
	 */
	public void 右内边距(int rightPadding){
	   view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), dip2px(rightPadding), view.getPaddingBottom());
	}
    /**
	 * @return 下内边距
	 */
	public int 下内边距(){
       return px2dip(view.getPaddingBottom());
	}
	
    /**
	 * @param bottomPadding 下内边距
	 */
	public void 下内边距(int bottomPadding){
       view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), dip2px(bottomPadding));
	}	
	
	/*
	 * 所有内边距设置
	 */
	public void 内边距(int padding){
		view.setPadding(dip2px(padding), dip2px(padding), dip2px(padding), dip2px(padding));
	}
	
	/**
	 * @return 得到组件的宽度
	 */
	public int 宽度() {
	    // UNSPECIFIED mode has the value 0, so both the spec and the literal 0 let the view
	    // measure to its natural size; the result is the content width, not the width it got in
	    // the current layout.
	    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(0, spec);
		int width = view.getMeasuredWidth();
        // The result is in pixels under AbsoluteLayout and in dp otherwise, matching what the
        // width setter takes in each case.
        if (layoutParams instanceof AbsoluteLayout.LayoutParams)
			return width;
		else
			return px2dip(width);
   }
	
    /**
	 * @param width 设置组件的宽度 , -1 表示占满父控件，-2 表示包裹内容
	 */
	@Override
	public void 宽度(int width){
		// -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) pass through unchanged. Other values are dp,
		// except under AbsoluteLayout, where they are taken as pixels. A view already in a parent
		// keeps the params of the parent's kind.
		if(layoutParams == null) layoutParams = view.getLayoutParams();
		// Example: 宽度(100) with LinearLayout params sets the width to dip2px(100), while under
		// AbsoluteLayout it sets 100.
		if(width == ViewGroup.LayoutParams.MATCH_PARENT){
		   if(layoutParams == null){
			 // A freshly created layoutParams is a plain ViewGroup.LayoutParams with WRAP_CONTENT height.
			 // It is not MarginLayoutParams, so the margin setters do nothing afterwards.
			 layoutParams =new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
           }else
			 layoutParams.width=width;
	    }else if(width == ViewGroup.LayoutParams.WRAP_CONTENT){
	    	if(layoutParams == null){
				 layoutParams =new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	        }else
				 layoutParams.width=width;
		}else{
			 if(layoutParams == null){
				 layoutParams =new ViewGroup.LayoutParams(dip2px(width), ViewGroup.LayoutParams.WRAP_CONTENT);
			 }
			 else if(layoutParams instanceof AbsoluteLayout.LayoutParams) {
				 layoutParams.width=width;
	        }else
				 layoutParams.width=dip2px(width);
			}
	        // Every branch ends here, so params built above are attached to the view even before
	        // it has a parent.
	        view.setLayoutParams(layoutParams);
	}
	
	@Override
	public void 宽度(String width) {
		 // getRealValue gives pixels; the int setter takes them as they are only under AbsoluteLayout.
		 int px = getRealValue(width);
		 // Example: "-1" passes through as MATCH_PARENT, while "100" is 100 px, which is turned
		 // into dp so that the int setter turns it back into pixels.
		 宽度(px < 0 || layoutParams instanceof AbsoluteLayout.LayoutParams ? px : px2dip(px));
	}
	
	
	 /**
	 * @return 父组件，由 LayoutComponent 通过 setParent 设置
	 */
	 public LayoutComponent 取父组件(){
	    return parent;
     }	
	
	 
     /**
	 * @return 得到组件的高度 
	 */
	public int 高度() {
		  int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		  // As in the width getter, both specs are unconstrained, so this is the natural content
		  // height.
		  view.measure(spec, 0);
		  int height = view.getMeasuredHeight();
		  if (layoutParams instanceof AbsoluteLayout.LayoutParams)
			return height;
		  else
			    return px2dip(height);
	}
	
    /**
	 * @param height 设置组件的高度，值为单位dp , -1 表示占满父控件，-2 表示包裹内容 
	 */
	@Override
	public void 高度(int height) {
		    // Same rules as the width setter: -1 and -2 pass through, other values are dp except
		    // under AbsoluteLayout, and a new params object gets WRAP_CONTENT width.
		    if(layoutParams == null) layoutParams = view.getLayoutParams();
		    if(height== ViewGroup.LayoutParams.MATCH_PARENT){
		       if(layoutParams == null){
					 layoutParams =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
               }else
					 layoutParams.height=height;
		    }else if(height== ViewGroup.LayoutParams.WRAP_CONTENT){
		    	if(layoutParams == null){
					 layoutParams =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
		        }else
					 layoutParams.height=height;
			}else{
                  if(layoutParams== null){
	 			 		layoutParams =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,dip2px(height));
                  }else if(layoutParams instanceof AbsoluteLayout.LayoutParams) {
	 			  		layoutParams.height=height;
                  }else
	 			     	layoutParams.height= dip2px(height);
			 }
		      view.setLayoutParams(layoutParams);
	}
	
	@Override
	public void 高度(String height) {
		 // getRealValue gives pixels; the int setter takes them as they are only under AbsoluteLayout.
		 int px = getRealValue(height);
		 // Example: "0.5高" becomes half the usable screen height in pixels from getRealValue
		 // before this conversion.
		 高度(px < 0 || layoutParams instanceof AbsoluteLayout.LayoutParams ? px : px2dip(px));
	}
	
	/**
	 * @return 横坐标，非绝对布局时取视图的x
	 */
	public int 横坐标() {
		// Outside AbsoluteLayout the result is View.getX, the left edge plus translationX, in
		// pixels.
		if (layoutParams instanceof AbsoluteLayout.LayoutParams){
			return ((AbsoluteLayout.LayoutParams)layoutParams).x;
        }else{
        	      return (int) view.getX();
	    }
	}
	
	 /**
	 * 移动组件，仅对绝对布局有效
	 * @param x 横坐标
	 */
	@Override
	public void 横坐标(int x) {
        // Positions can be set only under AbsoluteLayout, and x is in pixels with no dp
        // conversion.
        if(layoutParams instanceof AbsoluteLayout.LayoutParams){
            ((AbsoluteLayout.LayoutParams)layoutParams).x=x;
		    view.setLayoutParams(layoutParams);
	    }
	}
	public void 横坐标(String x) {
		 // The string goes through getRealValue, so "20dp" becomes pixels and "0.5宽" becomes half
		 // the screen width.
		 横坐标(getRealValue(x));
	}
	
	public int 纵坐标() {
		if (layoutParams instanceof AbsoluteLayout.LayoutParams){
            return ((AbsoluteLayout.LayoutParams)layoutParams).y;
        }else{
			 return (int) view.getY();
		}
	}
	
	@Override
	public void 纵坐标(int y) {
        if(layoutParams instanceof AbsoluteLayout.LayoutParams){
           ((AbsoluteLayout.LayoutParams)layoutParams).y=y;
		   view.setLayoutParams(layoutParams);
	    }
	}
	public void 纵坐标(String y) {
		 纵坐标(getRealValue(y));
	}
	
	/**
	 * 竖坐标
	 * @param z
	 */
	@Override
	public void 竖坐标(int z) {
        // Z is set in dp while the getter returns pixels; View.getZ is elevation plus
        // translationZ.
        view.setZ(dip2px(z));
	}
	public int 竖坐标() {
        return (int) view.getZ();
	}
	
	/**
	 * Same lookup as 横坐标, and the X/Y setters below match 横坐标 and 纵坐标 as well.
	 */
	public int X坐标() {
		if (layoutParams instanceof AbsoluteLayout.LayoutParams){
			return ((AbsoluteLayout.LayoutParams)layoutParams).x;
        }else{
        	      return (int) view.getX();
	    }
	}
	
	@Override
	public void X坐标(int x) {
        if(layoutParams instanceof AbsoluteLayout.LayoutParams){
            ((AbsoluteLayout.LayoutParams)layoutParams).x=x;
		    view.setLayoutParams(layoutParams);
	    }
	}
	@Override
	public void X坐标(String x) {
		 X坐标(getRealValue(x));
	}
	
	public int Y坐标() {
		if (layoutParams instanceof AbsoluteLayout.LayoutParams){
            return ((AbsoluteLayout.LayoutParams)layoutParams).y;
        }else{
			 return (int) view.getY();
		}
	}
	
	@Override
	public void Y坐标(int y) {
        if(layoutParams instanceof AbsoluteLayout.LayoutParams){
           ((AbsoluteLayout.LayoutParams)layoutParams).y=y;
		   view.setLayoutParams(layoutParams);
	    }
	}
	@Override
	public void Y坐标(String y) {
		 Y坐标(getRealValue(y));
	}
	
	@Override
	public void Z坐标(int z) {
        // Same as 竖坐标: dp in, while Z坐标() returns pixels.
        view.setZ(dip2px(z));
	}
	public int Z坐标() {
        return (int) view.getZ();
	}
	
	public void 位于父布局中间(boolean isCenterInParent){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            // The type is checked on layoutParams, but the rule is edited on the view's current params.
            // Rules accumulate until removed.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    if (isCenterInParent)
			    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		    else
			    lp.removeRule(RelativeLayout.CENTER_IN_PARENT);
		    view.setLayoutParams(lp);
        }
	}
	/**
	 * Each parent rule helper works like 位于父布局中间: true adds the rule and false removes it.
	 */
	public void 位于父布局顶部(boolean isTopInParent){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    if (isTopInParent)
			    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		    else
			    lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
		    view.setLayoutParams(lp);
        }
	}
	public void 位于父布局底部(boolean isBottomInParent){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    if (isBottomInParent)
			    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		    else
			    lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		    view.setLayoutParams(lp);
        }
	}
	public void 位于父布局左边(boolean isLeftInParent){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    if (isLeftInParent)
			    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		    else
			    lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
		    view.setLayoutParams(lp);
        }
	}
	public void 位于父布局右边(boolean isRightInParent){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    if (isRightInParent)
			    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		    else
			    lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		    view.setLayoutParams(lp);
        }
	}
	public void 与某组件顶部平齐(int anchorId){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    // anchorId must be the id of a sibling in the same RelativeLayout for the rule to take
		    // effect.
		    lp.addRule(RelativeLayout.ALIGN_TOP,anchorId);
		    view.setLayoutParams(lp);
        }
	}
	public void 与某组件底部平齐(int anchorId){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    // Anchor rules have no removal here; a later call replaces the anchor only for the
		    // same rule and leaves the other rules set.
		    lp.addRule(RelativeLayout.ALIGN_BOTTOM,anchorId);
		    view.setLayoutParams(lp);
        }
	}
	public void 与某组件左边平齐(int anchorId){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    lp.addRule(RelativeLayout.ALIGN_LEFT,anchorId);
		    view.setLayoutParams(lp);
        }
	}
	public void 与某组件右边平齐(int anchorId){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    lp.addRule(RelativeLayout.ALIGN_RIGHT,anchorId);
		    view.setLayoutParams(lp);
        }
	}
	
	public void 位于某组件左边(int anchorId){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    // Example: calling 位于某组件左边 and then 位于某组件右边 leaves both LEFT_OF and RIGHT_OF on the
		    // params.
		    lp.addRule(RelativeLayout.LEFT_OF,anchorId);
		    view.setLayoutParams(lp);
        }
	}
	public void 位于某组件右边(int anchorId){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    lp.addRule(RelativeLayout.RIGHT_OF,anchorId);
		    view.setLayoutParams(lp);
        }
	}
	public void 位于某组件之上(int anchorId){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    lp.addRule(RelativeLayout.ABOVE,anchorId);
		    view.setLayoutParams(lp);
        }
	}
	public void 位于某组件之下(int anchorId){
		if (layoutParams instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.getLayoutParams();
		    lp.addRule(RelativeLayout.BELOW,anchorId);
		    view.setLayoutParams(lp);
        }
	}
	
	public Object 标记(){
		return tag;
	}
	
	public void 标记(Object o){
		this.tag = o;
	}
	
	/**
	 * @return 是否支持单击 
	 */
	public boolean 支持单击(){
		 // Reflects the view flag, which is separate from whether this class has installed a click
		 // listener.
		 return view.isClickable() ;
	}
	
    /**
	 * @return 是否支持长按
	 */
	public boolean 支持长按(){
		 return view.isLongClickable();
	}
	
    /**
	 * @param boolClick 是否支持单击
	 */
	public void 支持单击(boolean boolClick){
		 view.setClickable(boolClick);
		 // Enabling sets hasClickListener, which changes what the 支持触摸 handler returns; disabling
		 // removes the listener but leaves hasClickListener as it was.
		 if (boolClick) {
	          hasClickListener = true;
	          view.setOnClickListener(new View.OnClickListener(){
						    @Override
						public void onClick(View v) {
	                          if(clickListener!= null)
	                             clickListener.被单击();
					          }});
	        }else{
	        	view.setOnClickListener(null);
	        }
	}
	
	/**
	 * @param boolLongClick 是否支持长按
	 */
	public void 支持长按(boolean boolLongClick){
		 view.setLongClickable(boolLongClick);
		 if (boolLongClick) {
	          view.setOnLongClickListener(new View.OnLongClickListener(){
						    @Override
						public boolean onLongClick(View v) {
	                          if(longClickListener!= null)
	                             longClickListener.被长按();
	                          // Returning true consumes the long press, so no click follows it.
	                          return true;
					          }});
	        }else{
	        	view.setOnLongClickListener(null);
	        }
	}
	
	/**
	 * @param isTouch 是否支持触摸
	 */
	public void 支持触摸(boolean isTouch){
		if (isTouch) {
	         // Replaces the touch listener installed by 初始化基本事件 and starts again with fresh
	         // previous coordinates.
	         view.setOnTouchListener(new View.OnTouchListener() {
	  		   int 上一x = 0, 上一y = 0;
	              int 本次x = 上一x ,本次y = 上一y;
	              @Override
	              public boolean onTouch(View v, MotionEvent event) {
	              本次x = (int) event.getRawX();
	              本次y = (int) event.getRawY();
	              switch (event.getAction()) {
	         case MotionEvent.ACTION_DOWN:
	                  if (touchDownListener != null)
	                  touchDownListener.被按下(本次x, 本次y);
	                  break;
	           case MotionEvent.ACTION_MOVE:
	               if (touchMoveListener != null)
	                  touchMoveListener.被移动(上一x, 上一y, 本次x, 本次y);
	                  break;
	          case MotionEvent.ACTION_UP:
	              if (touchUpListener != null)
	                 touchUpListener.被弹起(本次x, 本次y);
	                 break;
	             }
	            上一x = 本次x;
	            上一y = 本次y;
	            detector.onTouchEvent(event);
	            // With a click listener in place, returning false lets the view go on to fire
	            // click and long-click; otherwise returning true consumes the event, and the
	            // view's own click handling does not run.
	            if(hasClickListener)
	              return false;
	            return true ;
	       }
	   });
	}else
		 view.setOnTouchListener(null);
  }
	
	/**
	 * @param isFocusChange 是否支持焦点改变监听
	 */
	public void 支持焦点改变监听(boolean isFocusChange){
		if (isFocusChange) {
		      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
	                  @Override
	                  public void onFocusChange(View v,boolean gainFocus) {
	                        if(gainFocus){
	                          if (focusGainedListener != null)
				  focusGainedListener.获得焦点();
				   } else {
				   if (focusLostListener != null)
				   focusLostListener.失去焦点();
				   }
			      }
			 });
         }else
              view.setOnFocusChangeListener(null);
  }
	
	/**
	 * 将组件移到最上层，并切换可见性以触发重绘
	 */
	public void 到顶层(){
		// bringToFront reorders the view within its parent and the visibility toggle forces a
		// redraw; a visible view ends visible, while an INVISIBLE or GONE view ends INVISIBLE.
		view.bringToFront();
		if (view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.INVISIBLE);
			view.setVisibility(View.VISIBLE);
			return;
		}
		view.setVisibility(View.VISIBLE);
		view.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 刷新
	 */
	public void 刷新(){
		view.invalidate();
	}
	
	/**
	 * 模拟单击
	 */
	public void 模拟单击(){
        // performClick runs the installed click listener, which forwards to clickListener; if this
        // class installed none, clickListener is not reached.
        view.performClick();
	}
	
	/**
	 * 模拟长按
	 */
	public void 模拟长按(){
        view.performLongClick();
	}
   
    /**
	 * 获得当前所在的窗口
	 * @return 窗口环境为Activity时返回它，否则为null
	 */
	public Activity 取窗口(){
		// Returns null when the widget was built from a non-Activity context.
		if(窗口环境 instanceof Activity) {
	       return  (Activity)窗口环境;
		}else 
			return null ;
	}
	
    /**
	 * 请求获得焦点
	 */
	public void 请求焦点(){
		view.requestFocus();
	}
	
	/**
	 * 取消焦点
	 */
	public void 取消焦点(){
		 view.clearFocus();
	}

   //获取真实值
    private int getRealValue(String widthOrHeight){
	  // Examples: "0.5宽" on a screen 1080 px wide gives 540; "0.5高" uses the screen height without
	  // the navigation bar, minus the status bar; "20dp" gives dip2px(20); a plain "300" is 300
	  // px. Results are truncated toward zero.
	  double c = 0;
  	  if(widthOrHeight.endsWith("宽")){
  		 c = Double.parseDouble(widthOrHeight.replace("宽", "").trim()) * SystemUtils.取屏幕宽度(窗口环境);
  	 }else if(widthOrHeight.endsWith("高")){
  		 c = Double.parseDouble(widthOrHeight.replace("高", "").trim()) * (SystemUtils.取屏幕高度_不含导航栏(窗口环境) - SystemUtils.取状态栏高度(窗口环境));
  	 }else if(widthOrHeight.endsWith("dp")){
		 // Integer.parseInt takes no spaces or decimals here, so "1.5dp" or "10 dp" throw
		 // NumberFormatException; only the 宽 and 高 forms are trimmed and accept fractions.
		 c  =  dip2px(Integer.parseInt(widthOrHeight.replace("dp", "")));
	   }else {
	   // A negative plain number such as "-1" passes through unchanged, and the size setters read
	   // it as MATCH_PARENT.
	   c = Integer.parseInt(widthOrHeight);
       }
	   return (int) c;
   }
}
