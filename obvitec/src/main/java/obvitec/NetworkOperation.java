/*
 * Wraps the EasyHttp helper behind overloads for fetching a page, posting data, downloading and
 * uploading, each tied to one of ten optional listener fields. Asynchronous calls hand EasyHttp an
 * anonymous OnRequestListener that reads the matching field only when EasyHttp calls back, so a
 * listener set after a request starts is still used, and a null field drops the event. Header
 * methods are static and work on state held by EasyHttp, so they are not tied to any one instance.
 * The _同步 variants read no listener and return EasyHttp's String result directly.
 */
package obvitec;

import android.content.Context;

import java.io.File;

public class NetworkOperation extends Component {
	
	public NetworkOperation(Context context){
		super(context);
	}
	
	/**
	 * Passes no Context to Component; none of the request methods shown here use one.
	 */
	public NetworkOperation(){}

	/**
	 * Each listener field is shared by every request of its kind started from this object, so a
	 * callback cannot tell which request it belongs to except through the failure ID.
	 */
	private GetSourceEndedListener getSourceEndedListener;
	public interface GetSourceEndedListener{
		void 取网页源码结束(String url,String sourceCode);
	}
	
	private SendDataEndedListener sendDataEndedListener;
	public interface SendDataEndedListener{
		void 发送数据结束(String url,String responseData);
	}
	
	private DownloadingListener downloadingListener;
	public interface DownloadingListener{
		void 正在下载(int percent);
	}
	
	private DownloadEndedListener downloadEndedListener;
	public interface DownloadEndedListener{
		void 下载结束(String fileName);
	}
	
	private UploadingListener uploadingListener;
	public interface UploadingListener{
		void 正在上传(int percent);
	}
	
	private UploadEndedListener uploadEndedListener;
	public interface UploadEndedListener{
		void 上传结束(String url,String responseData);
	}
	
	private GetSourceFailedListener getSourceFailedListener;
	public interface GetSourceFailedListener{
		void 取网页源码失败(String url);
	}
	
	private SendDataFailedListener sendDataFailedListener;
	public interface SendDataFailedListener{
		void 发送数据失败(String url);
	}
	
	private DownloadFailedListener downloadFailedListener;
	public interface DownloadFailedListener{
		void 下载失败(String url);
	}
	
	private UploadFailedListener uploadFailedListener;
	public interface UploadFailedListener{
		void 上传失败(String url);
	}
	
	
	/**
	 * Stores one header through EasyHttp's static state, not in this object.
	 */
	public static void 添加请求头(String name,String value){
		EasyHttp.setRequestProperty(name, value);
	}
	
	// headerData has the form name=value,name=value
	public static void 置请求头(String headerData){
		// Splits on every comma and then on the first "=". A value that itself contains "," is cut
		// at that character; one that contains "=" is kept whole.
		String[] entries=headerData.split(",");
		
		// Trace: "A=1,B=x=y,C" sets A to 1 and B to x=y, and drops C; an empty string yields one
		// empty entry that is dropped, and a null string throws.
		for(String entry:entries){
			// An entry without "=" gives a one-element array and is skipped.
			String[] nameValue=entry.split("=",2);
			// An entry such as "=v" still splits into two parts and passes an empty name to
			// EasyHttp.
			if(nameValue.length==2){
				EasyHttp.setRequestProperty(nameValue[0], nameValue[1]);
			}
		}
	}
	
	public static String 取请求头(){
		// Returns whatever the header collection's toString produces, which need not match the
		// name=value,name=value input of 置请求头.
		return EasyHttp.getHeader().toString();
	}
	
	public static void 清除请求头(){
		// Clears EasyHttp's header collection in place, removing headers added by any instance.
		EasyHttp.getHeader().clear();
	}

	
	/**
	 * Returns at once; the result arrives only through getSourceEndedListener or
	 * getSourceFailedListener.
	 */
	public void 取网页源码(String url){
		EasyHttp.get(url,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(getSourceEndedListener!=null){
						// The listener's sourceCode argument is the callback's fourth argument,
						// textEncode; the responseData bytes are not passed on.
						getSourceEndedListener.取网页源码结束(url, textEncode);
					}
				}

				// Progress is not reported for page fetches or posts.
				@Override
				public void onProgressChanged(int percent)
				{
					
				}


				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(getSourceFailedListener!=null){
						// The failure listener gets the callback's first argument, ID, in its url
						// parameter, not the callback's url.
						getSourceFailedListener.取网页源码失败(ID);
					}
				}
			});
	}
	
	/**
	 * Same callback mapping as the one-argument form; requestProperty goes to EasyHttp unchanged.
	 */
	public void 取网页源码(String url,String requestProperty){
		EasyHttp.get(url,requestProperty,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(getSourceEndedListener!=null){
						getSourceEndedListener.取网页源码结束(url, textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					
				}


				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(getSourceFailedListener!=null){
						getSourceFailedListener.取网页源码失败(ID);
					}
				}
			});
	}
	
	/**
	 * Adds textEncode, forwarded to EasyHttp unchanged; callbacks are wired as above.
	 */
	public void 取网页源码(String url,String requestProperty,String textEncode){
		EasyHttp.get(url,requestProperty,textEncode,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(getSourceEndedListener!=null){
						getSourceEndedListener.取网页源码结束(url, textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					
				}


				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(getSourceFailedListener!=null){
						getSourceFailedListener.取网页源码失败(ID);
					}
				}
			});
	}
	
	
	/**
	 * Posts UrlParameter to url; the outcome goes to sendDataEndedListener or
	 * sendDataFailedListener with the same argument mapping as 取网页源码.
	 */
	public void 发送数据(String url,String UrlParameter){
		EasyHttp.post(url,UrlParameter,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(sendDataEndedListener!=null){
						sendDataEndedListener.发送数据结束(url, textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					
				}

				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(sendDataFailedListener!=null){
						sendDataFailedListener.发送数据失败(ID);
					}
				}
			});
	}
	
	/**
	 * Adds textEncode for EasyHttp; callbacks unchanged.
	 */
	public void 发送数据(String url,String UrlParameter,String textEncode){
		EasyHttp.post(url,UrlParameter,textEncode,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(sendDataEndedListener!=null){
						sendDataEndedListener.发送数据结束(url, textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					
				}


				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(sendDataFailedListener!=null){
						sendDataFailedListener.发送数据失败(ID);
					}
				}
			});
	}
	
	/**
	 * Both requestProperty and textEncode are forwarded to EasyHttp unchanged.
	 */
	public void 发送数据(String url,String UrlParameter,String requestProperty,String textEncode){
		EasyHttp.post(url,UrlParameter,requestProperty,textEncode,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(sendDataEndedListener!=null){
						sendDataEndedListener.发送数据结束(url, textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					
				}


				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(sendDataFailedListener!=null){
						sendDataFailedListener.发送数据失败(ID);
					}
				}
			});
	}
	
	
	/**
	 * The value is available when the call returns; no listener field is read.
	 */
	public static String 取网页源码_同步(String url){
		return EasyHttp.get_sync(url);
	}
	
	public static String 取网页源码_同步(String url,String requestProperty){
		return EasyHttp.get_sync(url,requestProperty);
	}
	
	public static String 取网页源码_同步(String url,String requestProperty,String textEncode){
		return EasyHttp.get_sync(url,requestProperty,textEncode);
	}
	
	public static String 发送数据_同步(String url,String UrlParameter){
		return EasyHttp.post_sync(url,UrlParameter);
	}
	
	public static String 发送数据_同步(String url,String UrlParameter,String textEncode){
		return EasyHttp.post_sync(url,UrlParameter,textEncode);
	}
	
	public static String 发送数据_同步(String url,String UrlParameter,String requestProperty,String textEncode){
		return EasyHttp.post_sync(url,UrlParameter,requestProperty,textEncode);
	}
	
	
	/**
	 * Progress percentages go to downloadingListener exactly as EasyHttp reports them.
	 */
	public void 下载(String url,String filepath){
		EasyHttp.download(url,filepath,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(downloadEndedListener!=null){
						// The file name handed to the listener is the callback's textEncode
						// argument; url and responseData are dropped.
						downloadEndedListener.下载结束(textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					if(downloadingListener!=null){
						downloadingListener.正在下载(percent);
					}
				}


				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(downloadFailedListener!=null){
						downloadFailedListener.下载失败(ID);
					}
				}
			});
	}
	
	/**
	 * new_filename is forwarded to EasyHttp; listeners are wired as in the two-argument form.
	 */
	public void 下载(String url,String filepath,String new_filename){
		EasyHttp.download(url,filepath,new_filename,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(downloadEndedListener!=null){
						downloadEndedListener.下载结束(textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					if(downloadingListener!=null){
						downloadingListener.正在下载(percent);
					}
				}


				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(downloadFailedListener!=null){
						downloadFailedListener.下载失败(ID);
					}
				}
			});
	}
	
	
	/**
	 * Shares uploadingListener, uploadEndedListener and uploadFailedListener with 上传2, so
	 * overlapping uploads report to the same callbacks.
	 */
	public void 上传(String url,String filepath){
		EasyHttp.upload(url,filepath,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(uploadEndedListener!=null){
						// Unlike a download, success passes the callback's url together with
						// textEncode.
						uploadEndedListener.上传结束(url, textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					if(uploadingListener!=null){
						uploadingListener.正在上传(percent);
					}
				}

				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(uploadFailedListener!=null){
						uploadFailedListener.上传失败(ID);
					}
				}
			});
	}
	
	public void 上传(String url,String filepath,String requestProperty){
		EasyHttp.upload(url,filepath,requestProperty,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(uploadEndedListener!=null){
						uploadEndedListener.上传结束(url, textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					if(uploadingListener!=null){
						uploadingListener.正在上传(percent);
					}
				}


				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(uploadFailedListener!=null){
						uploadFailedListener.上传失败(ID);
					}
				}
			});
	}
	
	public void 上传2(String url,String UrlParameter,String filePath,String fieldName){
		// EasyHttp.upload2 receives an Object array in the fixed order UrlParameter, File,
		// fieldName; the File is built without checking the file exists, and a null filePath
		// throws NullPointerException before any request starts.
		EasyHttp.upload2(url,new Object[]{UrlParameter,new File(filePath),fieldName},new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(uploadEndedListener!=null){
						uploadEndedListener.上传结束(url, textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					if(uploadingListener!=null){
						uploadingListener.正在上传(percent);
					}
				}

				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(uploadFailedListener!=null){
						uploadFailedListener.上传失败(ID);
					}
				}
			});
	}
	
	public void 上传2(String url,String UrlParameter,String filePath,String fieldName,String requestProperty){
		// Same array as the four-argument form, with requestProperty passed to EasyHttp as well.
		EasyHttp.upload2(url,new Object[]{UrlParameter,new File(filePath),fieldName},requestProperty,new EasyHttp.OnRequestListener(){

				@Override
				public void onCompleted(String mID, String url, byte[] responseData, String textEncode)
				{
					if(uploadEndedListener!=null){
						uploadEndedListener.上传结束(url, textEncode);
					}
				}

				@Override
				public void onProgressChanged(int percent)
				{
					if(uploadingListener!=null){
						uploadingListener.正在上传(percent);
					}
				}


				@Override
				public void onFailed(String ID, String url, byte[] responseData)
				{
					if(uploadFailedListener!=null){
						uploadFailedListener.上传失败(ID);
					}
				}
			});
	}
	
	
	/**
	 * Each setter replaces the previous listener; there is no list of listeners.
	 */
	public void 置取网页源码结束(GetSourceEndedListener l){
		getSourceEndedListener=l;
	}
	
	public void 置发送数据结束(SendDataEndedListener l){
		sendDataEndedListener=l;
	}
	
	public void 置正在下载(DownloadingListener l){
		downloadingListener=l;
	}
	
	public void 置下载结束(DownloadEndedListener l){
		downloadEndedListener=l;
	}
	
	public void 置正在上传(UploadingListener l){
		uploadingListener=l;
	}
	
	public void 置上传结束(UploadEndedListener l){
		uploadEndedListener=l;
	}
	
	public void 置取网页源码失败(GetSourceFailedListener l){
		getSourceFailedListener=l;
	}
	
	public void 置发送数据失败(SendDataFailedListener l){
		sendDataFailedListener=l;
	}
	
	public void 置下载失败(DownloadFailedListener l){
		downloadFailedListener=l;
	}
	
	public void 置上传失败(UploadFailedListener l){
		uploadFailedListener=l;
	}
	
	
	/**
	 * Nothing to register here; every callback is wired per request.
	 */
	@Override
	public void 初始化事件() {}

	
}
