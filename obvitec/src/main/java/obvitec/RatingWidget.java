/*
 * Wraps a RatingBar as a visible component: getters and setters pass straight to the bar, and any
 * rating change is forwarded to one optional listener.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

public class RatingWidget extends VisibleWidget {

	private RatingChangedListener ratingChangedListener;
	public interface RatingChangedListener{
		void 评分被改变(float newRating);
	}
	

	public RatingWidget(Context context){
		super(context);
		
		// fromUser is ignored, so the listener also fires when 评分 sets the rating from code.
		getView().setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener(){

				@Override
				public void onRatingChanged(RatingBar bar, float rating, boolean fromUser)
				{
					if(ratingChangedListener!=null){
						ratingChangedListener.评分被改变(rating);
					}
				}
			});
			
	}
	
	@Override
	public RatingBar getView()
	{
		return (RatingBar) super.getView();
	}
	
	@Override
	public View 创建视图()
	{
		return new RatingBar(取上下文());
	}

	@Override
	public void 初始化事件() {}
	
	public void 总评分(int starCount){
		getView().setNumStars(starCount);
	}
	
	public int 总评分(){
		return getView().getNumStars();
	}
	
	public void 评分(int rating){
		getView().setRating(rating);
	}
	
	public int 评分(){
		// Truncates toward zero: a rating of 3.5 returns 3, and the int setter cannot restore the
		// half star.
		return (int) getView().getRating();
	}
	
	public void 最小评分单位(float MinRating){
		getView().setStepSize(MinRating);
	}
	
	public float 最小评分单位(){
		return getView().getStepSize();
	}
	
	public void 置评分被改变(RatingChangedListener l){
		ratingChangedListener=l;
	}

}
