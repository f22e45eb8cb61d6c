package obvitec;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The HTTP client behind NetworkOperation, on HttpURLConnection. The asynchronous calls run on a
 * thread of their own and call the listener back on the main thread: onCompleted gets the request
 * URL as its ID, the response body and the body decoded with textEncode (for a download, the saved
 * file's path); onFailed gets the URL as its ID. A status outside 2xx or an I/O error is a failure.
 * The _sync calls return the decoded body, or "" on failure.
 */
public class EasyHttp {

	public interface OnRequestListener {
		void onCompleted(String mID, String url, byte[] responseData, String textEncode);

		void onProgressChanged(int percent);

		void onFailed(String ID, String url, byte[] responseData);
	}

	/** Headers sent with every request. */
	private static final Map<String, String> header = new LinkedHashMap<String, String>();

	/**
	 * Every multipart body separates its parts with this string; the Content-Type header carries
	 * the same value.
	 */
	private static final String BOUNDARY = "----EasyHttpBoundary7MA4YWxkTrZu0gW";

	/** A request body: its content type and how it is written. */
	private static abstract class Body {
		final String contentType;

		Body(String contentType) {
			this.contentType = contentType;
		}

		abstract void write(OutputStream out, Progress progress) throws IOException;
	}

	private interface Progress {
		void report(long done, long total);
	}

	public static void setRequestProperty(String name, String value) {
		header.put(name, value);
	}

	public static Map<String, String> getHeader() {
		return header;
	}

	public static void get(String url, OnRequestListener listener) {
		get(url, null, null, listener);
	}

	public static void get(String url, String requestProperty, OnRequestListener listener) {
		get(url, requestProperty, null, listener);
	}

	public static void get(String url, String requestProperty, String textEncode, OnRequestListener listener) {
		start(url, requestProperty, textEncode, null, null, null, listener);
	}

	public static void post(String url, String UrlParameter, OnRequestListener listener) {
		post(url, UrlParameter, null, null, listener);
	}

	public static void post(String url, String UrlParameter, String textEncode, OnRequestListener listener) {
		post(url, UrlParameter, null, textEncode, listener);
	}

	public static void post(String url, String UrlParameter, String requestProperty, String textEncode, OnRequestListener listener) {
		start(url, requestProperty, textEncode, form(UrlParameter), null, null, listener);
	}

	public static String get_sync(String url) {
		return get_sync(url, null, null);
	}

	public static String get_sync(String url, String requestProperty) {
		return get_sync(url, requestProperty, null);
	}

	public static String get_sync(String url, String requestProperty, String textEncode) {
		return sync(url, requestProperty, textEncode, null);
	}

	public static String post_sync(String url, String UrlParameter) {
		return post_sync(url, UrlParameter, null, null);
	}

	public static String post_sync(String url, String UrlParameter, String textEncode) {
		return post_sync(url, UrlParameter, null, textEncode);
	}

	public static String post_sync(String url, String UrlParameter, String requestProperty, String textEncode) {
		return sync(url, requestProperty, textEncode, form(UrlParameter));
	}

	/** Saves the body into the folder filepath under the URL's file name. */
	public static void download(String url, String filepath, OnRequestListener listener) {
		download(url, filepath, null, listener);
	}

	/** Saves the body as filepath/new_filename; onCompleted's text is the saved file's path. */
	public static void download(String url, String filepath, String new_filename, OnRequestListener listener) {
		start(url, null, null, null, new File(filepath), new_filename, listener);
	}

	/** Sends the file at filepath as the multipart form field "file". */
	public static void upload(String url, String filepath, OnRequestListener listener) {
		upload(url, filepath, null, listener);
	}

	public static void upload(String url, String filepath, String requestProperty, OnRequestListener listener) {
		start(url, requestProperty, null, multipart(null, new File(filepath), "file"), null, null, listener);
	}

	/** params is {UrlParameter, File, fieldName}: the form fields, then the file under fieldName. */
	public static void upload2(String url, Object[] params, OnRequestListener listener) {
		upload2(url, params, null, listener);
	}

	public static void upload2(String url, Object[] params, String requestProperty, OnRequestListener listener) {
		// params must be in that order with those types, or the casts throw on the calling thread
		// before any request starts.
		start(url, requestProperty, null, multipart((String) params[0], (File) params[1], (String) params[2]), null, null, listener);
	}

	/**
	 * Any IOException, a non-2xx status included, returns "", so a failure and an empty body look
	 * alike. It runs on the calling thread.
	 */
	private static String sync(String url, String requestProperty, String textEncode, Body body) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			execute(url, requestProperty, body, out, null);
			return decode(out.toByteArray(), textEncode);
		} catch (IOException e) {
			return "";
		}
	}

	/**
	 * Runs the request on a new thread. With a folder, the response is saved there (under fileName,
	 * or the URL's file name when that is null); otherwise it is decoded with textEncode.
	 */
	private static void start(final String url, final String requestProperty, final String textEncode, final Body body,
							  final File folder, final String fileName, final OnRequestListener listener) {
		// Every listener callback goes through this handler, so it runs on the main thread
		// whatever thread called start.
		final Handler main = new Handler(Looper.getMainLooper());
		final Progress progress = new Progress() {
			// Starting at -1 lets the first report, even 0%, be posted.
			private int last = -1;

			@Override
			public void report(long done, long total) {
				// Example: 4096 of 16384 bytes gives 25. With an unknown length (-1) it stays 0
				// until the closing report(1, 1).
				final int percent = total > 0 ? (int) (done * 100 / total) : 0;
				// Skipping equal percents keeps the main thread from getting one post per
				// 8192-byte buffer.
				if (percent == last) return;
				last = percent;
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onProgressChanged(percent);
					}
				});
			}
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				// data stays null for a download, so onCompleted gets null bytes and the file path
				// as text.
				byte[] data = null;
				String text;
				try {
					if (folder == null) {
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						execute(url, requestProperty, body, out, progress);
						data = out.toByteArray();
						text = decode(data, textEncode);
					} else {
						String path = new URL(url).getPath();
						// Without fileName the last path segment is used: "/a/b/pic.png" gives
						// "pic.png".
						File file = new File(folder, fileName != null ? fileName : path.substring(path.lastIndexOf('/') + 1));
						folder.mkdirs();
						OutputStream out = new FileOutputStream(file);
						try {
							// A download sends no body, so it is always a GET. If it fails, the
							// partly written file stays.
							execute(url, requestProperty, null, out, progress);
						} finally {
							out.close();
						}
						text = file.getAbsolutePath();
					}
				} catch (IOException e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							// Failures carry no bytes; the status code is only in the exception
							// message, which is dropped.
							listener.onFailed(url, url, null);
						}
					});
					return;
				}
				final byte[] responseData = data;
				final String result = text;
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onCompleted(url, url, responseData, result);
					}
				});
			}
		}).start();
	}

	/** Sends the request (a POST when there is a body) and copies the response body into out. */
	private static void execute(String url, String requestProperty, Body body, OutputStream out, Progress progress) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Global headers go first, so a requestProperty entry of the same name replaces them.
			for (Map.Entry<String, String> entry : header.entrySet()) {
				connection.setRequestProperty(entry.getKey(), entry.getValue());
			}
			// The same name=value,name=value form that NetworkOperation.置请求头 reads.
			if (requestProperty != null && !requestProperty.isEmpty()) {
				for (String pair : requestProperty.split(",")) {
					String[] s = pair.split("=", 2);
					connection.setRequestProperty(s[0].trim(), s.length > 1 ? s[1].trim() : "");
				}
			}
			if (body != null) {
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setChunkedStreamingMode(8192);
				connection.setRequestProperty("Content-Type", body.contentType);
				OutputStream request = connection.getOutputStream();
				// Only a multipart body reports progress, counting the file bytes sent; a form
				// post reports none.
				body.write(request, body.contentType.startsWith("multipart") ? progress : null);
				request.close();
			}
			int code = connection.getResponseCode();
			if (code < 200 || code > 299) {
				throw new IOException("HTTP " + code + " " + url);
			}
			// Response progress is reported only when nothing was sent, so an upload's percent
			// does not restart on the reply.
			copy(connection.getInputStream(), out, connection.getContentLength(), body == null ? progress : null);
		} finally {
			connection.disconnect();
		}
	}

	private static void copy(InputStream in, OutputStream out, long total, Progress progress) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			long done = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				done += n;
				if (progress != null) progress.report(done, total);
			}
			// The closing report(1, 1) brings the percent to 100 unless it got there already.
			if (progress != null) progress.report(1, 1);
		} finally {
			in.close();
		}
	}

	private static String decode(byte[] data, String textEncode) throws IOException {
		// An unknown encoding name throws UnsupportedEncodingException, an IOException, so it ends
		// as a failure.
		return new String(data, textEncode == null || textEncode.isEmpty() ? "UTF-8" : textEncode);
	}

	private static Body form(final String UrlParameter) {
		return new Body("application/x-www-form-urlencoded") {
			@Override
			void write(OutputStream out, Progress progress) throws IOException {
				// UrlParameter is sent as given, so values must already be URL-encoded, as in
				// "a=1&b=x%20y".
				out.write((UrlParameter == null ? "" : UrlParameter).getBytes("UTF-8"));
			}
		};
	}

	/** multipart/form-data: each name=value of fields (joined by &amp;), then the file under fieldName. */
	private static Body multipart(final String fields, final File file, final String fieldName) {
		return new Body("multipart/form-data; boundary=" + BOUNDARY) {
			@Override
			void write(OutputStream out, Progress progress) throws IOException {
				if (fields != null && !fields.isEmpty()) {
					for (String pair : fields.split("&")) {
						String[] s = pair.split("=", 2);
						// Each pair is split at its first =; values are written raw, not
						// URL-decoded.
						out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + s[0] + "\"\r\n\r\n"
								+ (s.length > 1 ? s[1] : "") + "\r\n").getBytes("UTF-8"));
					}
				}
				out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
						+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				// copy closes the file stream when done.
				copy(new FileInputStream(file), out, file.length(), progress);
				out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			}
		};
	}
}
