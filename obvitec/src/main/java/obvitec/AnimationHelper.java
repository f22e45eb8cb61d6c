/*
 * Wraps Android's two animation systems for a VisibleWidget's view. Property animations are built
 * with ObjectAnimator; view animations (alpha, rotate, scale, translate) are started with
 * View.startAnimation. Property names pass through namesMap first, so a Chinese label can stand
 * for an Android property name while any other name reaches ObjectAnimator unchanged. The 加载
 * methods return the animation as a plain Object, which the 置, 播放 and set-play methods later cast
 * back. Each handle must therefore go to methods of its own kind: property animators to the
 * Animator ones, view animations to the Animation ones.
 */
package obvitec;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.HashMap;

public class AnimationHelper {

    /**
     * Maps labels to the property names that ObjectAnimator resolves on the view; it is static and
     * filled once by the initializer below, so every lookup sees the same ten entries.
     */
    private static HashMap<String,String> namesMap=new HashMap<>();
    
    static{
        namesMap.put("X偏移","translationX");
        namesMap.put("Y偏移","translationY");
        namesMap.put("X坐标","x");
        namesMap.put("Y坐标","y");
        namesMap.put("X伸缩","scaleX");
        namesMap.put("Y伸缩","scaleY");
        namesMap.put("X旋转","rotationX");
        namesMap.put("Y旋转","rotationY");
        namesMap.put("旋转","rotation");
        namesMap.put("透明度","alpha");
    }

    public AnimationHelper() {

    }

    public void 初始化事件() {
    }

    /**
     * The name is looked up after toUpperCase, which only changes Latin letters: "x伸缩" becomes
     * "X伸缩" and maps to "scaleX". A name not in the map, such as "alpha", is used as given, not
     * uppercased. The floats are keyframes: one value animates from the current value to it, and
     * several are run through in order.
     */
    public static void 播放属性动画(VisibleWidget target,String 属性名, float... value){
        String propertyName=属性名;
        if(namesMap.containsKey(属性名.toUpperCase()))
            propertyName=namesMap.get(属性名.toUpperCase());
        ObjectAnimator animator=ObjectAnimator.ofFloat(
                target.getView(),
                propertyName,
                value
        );
        animator.start();
    }
    
    /**
     * Same lookup as the overload above, with the duration in milliseconds set before start.
     */
    public static void 播放属性动画(VisibleWidget target,long dur,String 属性名, float... value){
        String propertyName=属性名;
        if(namesMap.containsKey(属性名.toUpperCase()))
            propertyName=namesMap.get(属性名.toUpperCase());
        ObjectAnimator animator=ObjectAnimator.ofFloat(
                target.getView(),
                propertyName,
                value
        );
        animator.setDuration(dur);
        animator.start();
    }
    
    /**
     * The repeat count is the number of extra runs: with 2 the animation plays three times in all,
     * and ValueAnimator.INFINITE repeats without end.
     */
    public static void 播放属性动画(VisibleWidget target,long dur,int repeat,String 属性名, float... value){
        String propertyName=属性名;
        if(namesMap.containsKey(属性名.toUpperCase()))
            propertyName=namesMap.get(属性名.toUpperCase());
        ObjectAnimator animator=ObjectAnimator.ofFloat(
                target.getView(),
                propertyName,
                value
        );
        animator.setDuration(dur);
        animator.setRepeatCount(repeat);
        animator.start();
    }

    /**
     * Builds the animator without starting it, so delay, duration or repeat can be set through the
     * 置 methods before 播放动画 or a set-play call starts it.
     */
    public static Object 加载属性动画(VisibleWidget target,String 属性名, float... value){
        String propertyName=属性名;
        if(namesMap.containsKey(属性名.toUpperCase()))
            propertyName=namesMap.get(属性名.toUpperCase());
        return ObjectAnimator.ofFloat(
                target.getView(),
                propertyName,
                value
        );
    }

    /**
     * View animations built here are not tied to any view until 播放渐变动画 starts them on one.
     */
    public static Object 加载渐变透明度动画(float start, float end){
        return new AlphaAnimation(start,end);
    }

    /**
     * This two-argument RotateAnimation turns about the view's top-left corner; angles are in
     * degrees.
     */
    public static Object 加载渐变旋转动画(float start, float end){
        return new RotateAnimation(start, end);
    }

    /**
     * Factors are relative to the view's own size, where 1 means unchanged; the pivot is the
     * top-left corner.
     */
    public static Object 加载渐变伸缩动画(float fromX, float toX, float fromY, float toY){
        return new ScaleAnimation(fromX, toX, fromY, toY);
    }

    /**
     * Offsets are in pixels from the view's laid-out position; a view animation changes only how
     * the view is drawn, so the view's layout stays where it was.
     */
    public static Object 加载渐变坐标动画(float fromX, float toX, float fromY, float toY){
        return new TranslateAnimation(fromX, toX, fromY, toY);
    }

    /**
     * No duration is set here; the overloads taking dur set one before starting.
     */
    public static void 播放渐变透明度动画(VisibleWidget target, float start, float end){
        AlphaAnimation alphaAnimation=new AlphaAnimation(start,end);
        target.getView().startAnimation(alphaAnimation);
    }

    public static void 播放渐变旋转动画(VisibleWidget target, float start, float end){
        RotateAnimation r=new RotateAnimation(start, end);
        target.getView().startAnimation(r);
    }

    public static void 播放渐变伸缩动画(VisibleWidget target, float fromX, float toX, float fromY, float toY){
        ScaleAnimation s=new ScaleAnimation(fromX, toX, fromY, toY);
        target.getView().startAnimation(s);
    }

    public static void 播放渐变坐标动画(VisibleWidget target, float fromX, float toX, float fromY, float toY){
        TranslateAnimation t=new TranslateAnimation(fromX, toX, fromY, toY);
        target.getView().startAnimation(t);
    }

    public static void 播放渐变透明度动画(VisibleWidget target, long dur, float start, float end){
        Animation alphaAnimation=new AlphaAnimation(start,end);
        alphaAnimation.setDuration(dur);
        target.getView().startAnimation(alphaAnimation);
    }

    public static void 播放渐变旋转动画(VisibleWidget target, long dur, float start, float end){
        Animation r=new RotateAnimation(start, end);
        r.setDuration(dur);
        target.getView().startAnimation(r);
    }

    public static void 播放渐变伸缩动画(VisibleWidget target, long dur, float fromX, float toX, float fromY, float toY){
        Animation s=new ScaleAnimation(fromX, toX, fromY, toY);
        s.setDuration(dur);
        target.getView().startAnimation(s);
    }

    public static void 播放渐变坐标动画(VisibleWidget target, long dur, float fromX, float toX, float fromY, float toY){
        Animation t=new TranslateAnimation(fromX, toX, fromY, toY);
        t.setDuration(dur);
        target.getView().startAnimation(t);
    }
	
	/**
	 * Returns what setDuration returns, which is the same animator, so the result can be passed
	 * on. A negative duration makes setDuration throw IllegalArgumentException.
	 */
	public static Object 置属性动画周期(Object animator,int duration){
		return ((Animator) animator).setDuration(duration);
	}
	
	/**
	 * Casts to ObjectAnimator, so it takes the animators that 加载属性动画 returns.
	 */
	public static void 置属性动画重复次数(Object animator,int repeat){
		((ObjectAnimator) animator).setRepeatCount(repeat);
	}
	
	public static void 置渐变动画周期(Object a,int dur){
		((Animation) a).setDuration(dur);
	}
	
	public static void 置渐变动画重复次数(Object a,int repeat){
		((Animation) a).setRepeatCount(repeat);
	}
	
	/**
	 * a must come from a 加载渐变 method; a property animator fails the cast.
	 */
	public static void 播放渐变动画(VisibleWidget t,Object a){
		t.getView().startAnimation((Animation)a);
	}
	
	public static void 置属性动画延时(Object animator,int delay){
		((Animator) animator).setStartDelay(delay);
	}
	
	public static void 播放动画(Object animator){
		((Animator) animator).start();
	}
	
	public static void 暂停播放(Object animator){
		((Animator) animator).pause();
	}
	
	public static void 继续播放(Object animator){
		((Animator) animator).resume();
	}
	
	/**
	 * end jumps the property to its final value, while cancel in 取消播放 stops it at the current one.
	 */
	public static void 结束播放(Object animator){
		((Animator) animator).end();
	}
	
	public static void 取消播放(Object animator){
		((ObjectAnimator) animator).cancel();
	}
	
	/**
	 * The first argument picks the branch, so all arguments must be of one kind and at least one
	 * must be given, or the index into an empty array throws. Property animators go into an
	 * AnimatorSet and start together. View animations are gathered into an AnimationSet whose true
	 * argument makes them share one interpolator.
	 */
	public static void 并行播放(Object... animator){
		if(animator[0] instanceof Animator){
			Animator[] objectAnimators=new Animator[animator.length];
			for(int i=0;i<animator.length;i++){
				objectAnimators[i]=(Animator)animator[i];
			}
			AnimatorSet set=new AnimatorSet();
			set.playTogether(objectAnimators);
			set.start();
		}else{
			AnimationSet animationSet=new AnimationSet(true);
			for(Object obj:animator){
				animationSet.addAnimation((Animation)obj);
			}
			animationSet.start();
		}
	}
	
	/**
	 * Accepts property animators only; each starts when the previous one ends, so 300 ms and 500
	 * ms animators take 800 ms in all.
	 */
	public static void 顺序播放(Object... animator){
		Animator[] objectAnimators=new Animator[animator.length];
		for(int i=0;i<animator.length;i++){
			objectAnimators[i]=(Animator)animator[i];
		}
		AnimatorSet set=new AnimatorSet();
		set.playSequentially(objectAnimators);
		set.start();
	}
}
