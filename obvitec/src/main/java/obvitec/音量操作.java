/*
 * Static helpers that turn a numeric volume-type code into an AudioManager stream, then read that
 * stream's current or maximum volume or set it. They also report whether a wired headset is
 * plugged in. Each call fetches the AudioManager from the Activity it is given, so no state is
 * shared between calls.
 */
package obvitec;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public class 音量操作
{
	/**
	 * 取音量
	 * @param 活动
	 * @param 音量类型 1=系统音量,2=通话音量,3=铃声音量,4=多媒体音量,5=闹钟音量,其他=系统音量
	 */
	public static int 取音量( Activity 活动 , int 音量类型)
	{
		AudioManager audioManager = (AudioManager) 活动.getSystemService(Context.AUDIO_SERVICE);
		
		// Each matching case returns at once. A code that matches none of the Constants values,
		// such as 9, falls through to the system stream after the switch.
		switch ( 音量类型 )
		{
			case Constants.音量类型_系统音量: 
				return audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
			case Constants.音量类型_通话音量: 
				return audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			case Constants.音量类型_铃声音量: 
				return audioManager.getStreamVolume(AudioManager.STREAM_RING);
			case Constants.音量类型_应用音量: 
				return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			case Constants.音量类型_闹铃音量: 
				return audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
		}
		return audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
	}

	/**
	 * 取最大音量
	 * @param 活动
	 * @param 音量类型 1=系统音量,2=通话音量,3=铃声音量,4=多媒体音量,5=闹钟音量,其他=系统音量
	 */
	public static int 取最大音量( Activity 活动 , int 音量类型)
	{
		AudioManager audioManager = (AudioManager) 活动.getSystemService(Context.AUDIO_SERVICE);
		
		switch ( 音量类型 )
		{
			case Constants.音量类型_系统音量: 
				return audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
			case Constants.音量类型_通话音量: 
				return audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
			case Constants.音量类型_铃声音量: 
				return audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
			case Constants.音量类型_应用音量: 
				return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			case Constants.音量类型_闹铃音量: 
				return audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
		}
		return audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
	}
	
	/**
	 * 置音量
	 * @param 活动
	 * @param 音量类型 1=系统音量,2=通话音量,3=铃声音量,4=多媒体音量,5=闹钟音量,其他=系统音量
	 * @param 音量

	 */
	public static void 置音量( Activity 活动 ,int 音量类型,int 音量 )
	{
		AudioManager audioManager = (AudioManager) 活动.getSystemService(Context.AUDIO_SERVICE);
		switch  ( 音量类型 )
		{
			case Constants.音量类型_系统音量: 
				
				// Flags 0 means no volume UI is shown and no sound plays. The value is not checked
				// here; 取最大音量 for the same type gives the top of the stream's range.
				audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 音量, 0);
				// This return keeps the fallback after the switch from also setting the system
				// stream.
				return;
			case Constants.音量类型_通话音量: 
				
				audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 音量, 0);
				return;
			case Constants.音量类型_铃声音量: 
				
				audioManager.setStreamVolume(AudioManager.STREAM_RING, 音量, 0);
				return;
			case Constants.音量类型_应用音量: 
				
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 音量, 0);
				return;
			case Constants.音量类型_闹铃音量: 
				audioManager.setStreamVolume(AudioManager.STREAM_ALARM,音量,0);
				return;
		}
		// Reached only by codes that match no case, which are treated as the system stream, as in
		// the two readers above.
		audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 音量, 0 );
	}		

	/**
	 * 耳机是否插入
	 * @param 活动
	 */
	public static boolean 耳机是否插入( Activity 活动 )
	{
		return ( ( AudioManager ) 活动.getSystemService(Context.AUDIO_SERVICE )).isWiredHeadsetOn();
	}	
	
	public void 初始化事件()
	{

	}
}
