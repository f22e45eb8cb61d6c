/*
 * Wraps a VideoView as a visible component, forwarding its prepared, completion and error events
 * to three optional listeners. 置播放路径 chooses the source and stores an autoPlay flag; the prepared
 * callback reads that flag and starts playback before the loaded listener runs.
 */
package obvitec;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

public class VideoPlayer extends VisibleWidget {

	private VideoLoadedListener videoLoadedListener;
	public interface VideoLoadedListener{
		void 视频加载完成();
	}
	
	private PlayEndedListener playEndedListener;
	public interface PlayEndedListener{
		void 视频播放完成();
	}
	
	private PlayErrorListener playErrorListener;
	public interface PlayErrorListener{
		void 视频播放错误();
	} 
	
	
	/**
	 * Written by every 置播放路径 call and read only in the prepared callback.
	 */
	private boolean autoPlay=false;
	
	public VideoPlayer(Context context){
		super(context);
		
		getView().setOnPreparedListener(new MediaPlayer.OnPreparedListener(){

				@Override
				public void onPrepared(MediaPlayer player)
				{
					if(autoPlay){
						getView().start();
					}
					
					if(videoLoadedListener!=null){
						videoLoadedListener.视频加载完成();
					}
				}
			});
			
		getView().setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

				@Override
				public void onCompletion(MediaPlayer player)
				{
					if(playEndedListener!=null){
						playEndedListener.视频播放完成();
					}
				}
			});
			
		getView().setOnErrorListener(new MediaPlayer.OnErrorListener(){

				@Override
				public boolean onError(MediaPlayer player, int what, int extra)
				{
					if(playErrorListener!=null){
						playErrorListener.视频播放错误();
					}
					// Returning true marks the error as handled, so VideoView does not go on to
					// call the completion listener.
					return true;
				}
			});
	}
	
	@Override
	public VideoView getView()
	{
		return (VideoView) super.getView();
	}

	@Override
	public View 创建视图()
	{
		return new VideoView(取上下文());
	}
	
	@Override
	public void 初始化事件()
	{
		
	}

	public void 置播放路径(String path){
		// The single-argument form never autoplays.
		置播放路径(path, false);
	}
	
	public void 置播放路径(String path,boolean autoPlay){
		// The prefix test also matches https; a path starting with neither http nor / loads
		// nothing, yet autoPlay is still updated, and a null path throws.
		if(path.startsWith("http")){
			getView().setVideoURI(Uri.parse(path));
		}else if(path.startsWith("/")){
			getView().setVideoPath(path);
		}
		this.autoPlay=autoPlay;
	}
	
	public void 开始播放(){
		getView().start();
	}
	
	public void 暂停播放(){
		getView().pause();
	}
	
	public void 停止播放(){
		getView().stopPlayback();
	}
	
	public int 取视频总时长(){
		// Milliseconds, as VideoView reports them.
		return getView().getDuration();
	}
	
	public int 取当前播放位置(){
		return getView().getCurrentPosition();
	}
	
	public void 快进至(int position){
		// position is in milliseconds.
		getView().seekTo(position);
	}
	
	public void 重新播放(){
		getView().resume();
	}
	
	public boolean 是否在播放(){
		return getView().isPlaying();
	}
	
	
	public void 置视频加载完成(VideoLoadedListener l){
		videoLoadedListener=l;
	}
	
	public void 置视频播放完成(PlayEndedListener l){
		playEndedListener=l;
	}
	
	public void 置视频播放错误(PlayErrorListener l){
		playErrorListener=l;
	}
}
