package obvitec;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class EncodingUtil {

	/**
	 * URL编码(内容) <br/>
	 * 使用系统默认字符集
	 */
	public static String URL编码(String 内容) {
		// Uses the platform default charset, so the same input can give different escapes on
		// systems with different defaults.
		return URLEncoder.encode(内容);
	}

	/**
	 * URL解码(内容) <br/>
	 * 使用系统默认字符集
	 */
	public static String URL解码(String 内容) {
		return URLDecoder.decode(内容);
	}

	/**
	 * URL编码(内容,字符集类型)<br/>
	 * 用法举例: URL编码("标易语言","UTF-8") →%E6%A0%87%E6%98%93%E8%AF%AD%E8%A8%80 <br/>
	 * 用法举例: URL编码("标易语言","GBK") →%B1%EA%D2%D7%D3%EF%D1%D4
	 */
	public static String URL编码(String 内容, String 字符集类型) {
		try {
			return URLEncoder.encode(内容, 字符集类型);
		} catch (UnsupportedEncodingException e) {
			// An unknown charset name returns an empty string instead of throwing, and callers
			// cannot tell this apart from encoding empty input.
			return "";
		}
	}

	/**
	 * URL解码(内容,字符集类型)<br/>
	 * 用法举例: URL解码("%E6%A0%87%E6%98%93%E8%AF%AD%E8%A8%80","UTF-8") →标易语言
	 */
	public static String URL解码(String 内容, String 字符集类型) {
		try {
			return URLDecoder.decode(内容, 字符集类型);
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	/**
	 * 转换编码(内容,原字符集,新字符集) <br/>
	 * 将内容按原字符集取得字节后，再以新字符集解码
	 */
	public static String 转换编码(String 内容, String 原字符集, String 新字符集) {
		// Null input yields an empty string; the URL and UCS2 methods do not make this check.
		if (内容 == null) {
			return "";
		}
		try {
			// Bytes taken in 原字符集 are read back as 新字符集. This only restores text that was earlier
			// decoded with the wrong charset, and otherwise produces garbled text.
			return new String(内容.getBytes(原字符集), 新字符集);
		} catch (UnsupportedEncodingException e) {
			return "";
		}

	}

	/**
	 * UCS2编码(内容) <br/>
	 * 用法举例: UCS2编码("標易語言") →\u6a19\u6613\u8a9e\u8a00
	 */
	public static String UCS2编码(String 内容) {
		String new_str = "";
		for (int i = 0; i < 内容.length(); i++) {
			String hex = Integer.toHexString(内容.charAt(i) & 0xffff);
			// 补足 4 位十六进制
			while (hex.length() < 4) {
				hex = "0" + hex;
			}
			new_str += "\\u" + hex;
		}
		return new_str;
	}

	/**
	 * UCS2解码(内容) <br/>
	 * 用法举例: UCS2解码("\u6a19\u6613\u8a9e\u8a00") →標易語言
	 */
	public static String UCS2解码(String 内容) {
		int length = 内容.length();
		StringBuffer buffer = new StringBuffer(length);
		int i = 0;
		while (i < length) {
			int next = i + 1;
			char c = 内容.charAt(i);
			if (c == '\\') {
				// i skips both the backslash and the escape letter; a backslash as the last
				// character makes charAt throw StringIndexOutOfBoundsException.
				i = next + 1;
				char escaped = 内容.charAt(next);
				if (escaped == 'u') {
					// 读取其后 4 位十六进制数
					int value = 0;
					int digits = 0;
					while (digits < 4) {
						int afterDigit = i + 1;
						char digit = 内容.charAt(i);
						switch (digit) {
							case '0':
							case '1':
							case '2':
							case '3':
							case '4':
							case '5':
							case '6':
							case '7':
							case '8':
							case '9':
								// Digits accumulate most significant first: 6a19 gives 0x6, 0x6a,
								// 0x6a1, then 0x6a19.
								value = (value << 4) + digit - '0';
								break;
							case 'A':
							case 'B':
							case 'C':
							case 'D':
							case 'E':
							case 'F':
								value = (value << 4) + 10 + digit - 'A';
								break;
							case 'a':
							case 'b':
							case 'c':
							case 'd':
							case 'e':
							case 'f':
								value = (value << 4) + 10 + digit - 'a';
								break;
							default:
								throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
						}
						digits++;
						i = afterDigit;
					}
					buffer.append((char) value);
					continue;
				}
				// 其他转义字符
				if (escaped == 't') {
					escaped = '\t';
				} else if (escaped == 'r') {
					escaped = '\r';
				} else if (escaped == 'n') {
					escaped = '\n';
				} else if (escaped == 'f') {
					escaped = '\f';
				}
				buffer.append(escaped);
				continue;
			}
			buffer.append(c);
			i = next;
		}
		return buffer.toString();
	}

	public void 初始化事件() {
	}
}
