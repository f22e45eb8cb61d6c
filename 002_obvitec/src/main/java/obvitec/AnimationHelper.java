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
     * Maps the Chinese property names to ObjectAnimator property names. Any name not found here is
     * passed on unchanged as a raw property name.
     */
    private static HashMap<String,String> namesMap=new HashMap();
    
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

    public static void 播放属性动画(VisibleWidget target,String c, float... value){
        String c2=c;
        // The lookup uses the upper-cased name, so "x偏移" also finds "X偏移".
        if(namesMap.containsKey(c.toUpperCase()))
            c2=namesMap.get(c.toUpperCase());
        ObjectAnimator[] animators=new ObjectAnimator[1];
        // With one value, the property animates from its current value to that value. With several
        // values, it passes through each in turn.
        animators[0]=ObjectAnimator.ofFloat(
                target.getView(),
                c2,
                value
        );
        ((ObjectAnimator)animators[0]).start();
    }
    
    public static void 播放属性动画(VisibleWidget target,long dur,String c, float... value){
        String c2=c;
        if(namesMap.containsKey(c.toUpperCase()))
            c2=namesMap.get(c.toUpperCase());
        ObjectAnimator[] animators=new ObjectAnimator[1];
        animators[0]=ObjectAnimator.ofFloat(
                target.getView(),
                c2,
                value
        );
        animators[0].setDuration(dur);
        ((ObjectAnimator)animators[0]).start();
    }
    
    public static void 播放属性动画(VisibleWidget target,long dur,int repeat,String c, float... value){
        String c2=c;
        if(namesMap.containsKey(c.toUpperCase()))
            c2=namesMap.get(c.toUpperCase());
        ObjectAnimator[] animators=new ObjectAnimator[1];
        animators[0]=ObjectAnimator.ofFloat(
                target.getView(),
                c2,
                value
        );
        animators[0].setDuration(dur);
        // The repeat count is the number of extra runs after the first.
        animators[0].setRepeatCount(repeat);
        ((ObjectAnimator)animators[0]).start();
    }

    /**
     * Returns an animator that has not been started, for use with the 置属性动画 methods, 播放动画, 并行播放 or
     * 顺序播放.
     */
    public static Object 加载属性动画(VisibleWidget target,String c, float... value){
        String c2=c;
        if(namesMap.containsKey(c.toUpperCase()))
            c2=namesMap.get(c.toUpperCase());
        return ObjectAnimator.ofFloat(
                target.getView(),
                c2,
                value
        );
    }

    public static Object 加载渐变透明度动画(float start, float end){
        AlphaAnimation alphaAnimation=new AlphaAnimation(start,end);
        return alphaAnimation;
    };

    public static Object 加载渐变旋转动画(float start, float end){
        RotateAnimation r=new RotateAnimation(start, end);
        return r;
    };

    /**
     * The four values are the from and to X scale, then the from and to Y scale.
     */
    public static Object 加载渐变伸缩动画(float start, float end, float mid, float mind){
        ScaleAnimation s=new ScaleAnimation(start, end, mid, mind);
        return s;
    }

    /**
     * The four values are the from and to X delta, then the from and to Y delta.
     */
    public static Object 加载渐变坐标动画(float start, float end, float mid, float mind){
        TranslateAnimation t=new TranslateAnimation(start, end, mid, mind);
        return t;
    }

    public static void 播放渐变透明度动画(VisibleWidget target, float start, float end){
        AlphaAnimation alphaAnimation=new AlphaAnimation(start,end);
        target.getView().startAnimation(alphaAnimation);
    };

    public static void 播放渐变旋转动画(VisibleWidget target, float start, float end){
        RotateAnimation r=new RotateAnimation(start, end);
        target.getView().startAnimation(r);
    };

    public static void 播放渐变伸缩动画(VisibleWidget target, float start, float end, float mid, float mind){
        ScaleAnimation s=new ScaleAnimation(start, end, mid, mind);
        target.getView().startAnimation(s);
    }

    public static void 播放渐变坐标动画(VisibleWidget target, float start, float end, float mid, float mind){
        TranslateAnimation t=new TranslateAnimation(start, end, mid, mind);
        target.getView().startAnimation(t);
    }

    public static void 播放渐变透明度动画(VisibleWidget target, long dur, float start, float end){
        Animation alphaAnimation=new AlphaAnimation(start,end);
        alphaAnimation.setDuration(dur);
        target.getView().startAnimation(alphaAnimation);
    };

    public static void 播放渐变旋转动画(VisibleWidget target, long dur, float start, float end){
        Animation r=new RotateAnimation(start, end);
        r.setDuration(dur);
        target.getView().startAnimation(r);
    };

    public static void 播放渐变伸缩动画(VisibleWidget target, long dur, float start, float end, float mid, float mind){
        Animation s=new ScaleAnimation(start, end, mid, mind);
        s.setDuration(dur);
        target.getView().startAnimation(s);
    }

    public static void 播放渐变坐标动画(VisibleWidget target, long dur, float start, float end, float mid, float mind){
        Animation t=new TranslateAnimation(start, end, mid, mind);
        t.setDuration(dur);
        target.getView().startAnimation(t);
    }
	
	/**
	 * Returns the same animator, so calls can be chained.
	 */
	public static Object 置属性动画周期(Object animator,int duration){
		Animator animator2=(Animator)animator;
		return animator2.setDuration(duration);
	}
	
	public static void 置属性动画重复次数(Object animator,int repeat){
		ObjectAnimator animator2=(ObjectAnimator)animator;
		animator2.setRepeatCount(repeat);
	}
	
	public static void 置渐变动画周期(Object a,int dur){
		Animation animation=(Animation)a;
		animation.setDuration(dur);
	}
	
	public static void 置渐变动画重复次数(Object a,int repeat){
		Animation animation=(Animation)a;
		animation.setRepeatCount(repeat);
	}
	
	public static void 播放渐变动画(VisibleWidget t,Object a){
		t.getView().startAnimation((Animation)a);
	}
	
	public static void 置属性动画延时(Object animator,int delay){
		Animator animator2=(Animator)animator;
		animator2.setStartDelay(delay);
	}
	
	public static void 播放动画(Object animator){
		Animator animator2=(Animator)animator;
		animator2.start();
	}
	
	public static void 暂停播放(Object animator){
		Animator animator2=(Animator)animator;
		animator2.pause();;
	}
	
	public static void 继续播放(Object animator){
		Animator animator2=(Animator)animator;
		animator2.resume();
	}
	
	public static void 结束播放(Object animator){
		Animator animator2=(Animator)animator;
		animator2.end();
	}
	
	public static void 取消播放(Object animator){
		// Requires an ObjectAnimator, not just any Animator.
		ObjectAnimator animator2=(ObjectAnimator)animator;
		animator2.cancel();
	}
	
	public static void 并行播放(Object... animator){
		// The first element picks the path. Every element must be of the same kind: all Animator
		// or all Animation. An empty call throws on animator[0].
		if(animator[0] instanceof Animator){
			Animator[] objectAnimators=new Animator[animator.length];
			for(int i=0;i<animator.length;i++){
				objectAnimators[i]=(Animator)animator[i];
			}
			AnimatorSet set=new AnimatorSet();
			set.playTogether(objectAnimators);
			set.start();
		}else{
			// true makes every child animation share this set's interpolator.
			AnimationSet set2=new AnimationSet(true);
			for(Object obj:animator){
				set2.addAnimation((Animation)obj);
			}
			set2.start();
		}
	}
	
	/**
	 * All elements must be Animator objects; each starts after the previous one ends.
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
