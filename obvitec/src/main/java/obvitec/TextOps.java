/*
 * Static text helpers, most of them thin wrappers over String methods. Several guard their inputs:
 * an empty text, a non-positive length or an out-of-range position gives -1, "" or an empty array
 * instead of an exception. Splitting is built on extraction: 分割文本 wraps the text in the separator
 * and hands it to 取指定文本, whose regex returns each stretch lying between a start and an end
 * delimiter, and 截取文本 takes the first of those.
 */
package obvitec;

import java.util.regex.Matcher;

/**
 * 文本操作相关的静态方法。
 */
public class TextOps {

    /*
      寻找文本(被查找的文本,欲查找的文本,起始查找位置) 位置=被查找的文本.indexOf(欲查找的文本,起始查找位置)
     */
    public static int 寻找文本(String 被查找文本, String 欲查找文本, int 开始查找位置) {
        // A null text passes the "".equals checks and throws from length(); a position equal to
        // the length is allowed and finds nothing.
        if (开始查找位置 < 0 || 开始查找位置 > 被查找文本.length() || "".equals(被查找文本) || "".equals(欲查找文本)) {
            return -1;
        }
        return 被查找文本.indexOf(欲查找文本, 开始查找位置);
    }

    /*
      倒找文本(被查找的文本, 欲查找的文本, 开始查找位置) 位置=被查找文本.lastIndexOf(欲查找的文本,开始查找位置)
     */
    public static int 倒找文本(String 被查找文本, String 欲查找文本, int 开始查找位置) {
        if (开始查找位置 < 0 || 开始查找位置 > 被查找文本.length() || "".equals(被查找文本) || "".equals(欲查找文本)) {
            return -1;
        }
        // lastIndexOf searches backward from the position: "abcabc", "bc", 3 gives 1, because the
        // match at 4 lies past the start.
        return 被查找文本.lastIndexOf(欲查找文本, 开始查找位置);
    }

    /*
    转换成大写(文本)
     */
    public static String 到大写(String 文本) {
        return 文本.toUpperCase();
    }

    /*
    小写(文本)
     */
    public static String 到小写(String 文本) {
        return 文本.toLowerCase();
    }

    /*
    取字符(文本,字符所在位置)
     */
    public static char 取指定字符(String 文本, int 字符所在位置) {
        return 文本.charAt(字符所在位置);
    }

    /*
    取文本左边(文本,取出字符长度)
     */
    public static String 取文本左边(String 文本, int 取出字符长度) {
        if ("".equals(文本) || 取出字符长度 <= 0) {
            return "";
        }
        // A length past the end returns the whole text: "abc", 5 gives "abc".
        return 取出字符长度 <= 文本.length() ? 文本.substring(0, 取出字符长度) : 文本;
    }

    /*
    取文本右边(文本,取出字符长度)
     */
    public static String 取文本右边(String 文本, int 取出字符长度) {
        if ("".equals(文本) || 取出字符长度 <= 0) {
            return "";
        }
        // "abcdef", 2 gives "ef" from substring(4, 6).
        return 取出字符长度 <= 文本.length() ? 文本.substring(文本.length() - 取出字符长度, 文本.length()) : 文本;
    }

    /*
    取文本中间(文本,起始值,读取长度)
     */
    public static String 取文本中间(String 被读取的文本, int 读取位置, int 读取长度) {
        if ("".equals(被读取的文本) || 读取位置 < 0 || 读取长度 <= 0 || 读取位置 > 被读取的文本.length()) {
            return "";
        }
        // The end is clamped to the length: "abcdef", 4, 5 gives j = 9, cut to 6, so the result is
        // "ef"; a start equal to the length yields "".
        int j = 读取位置 + 读取长度;
        if (j > 被读取的文本.length()) {
            j = 被读取的文本.length();
        }
        return 被读取的文本.substring(读取位置, j);
    }

    /*
    取出字符长度(文本)
     */
    public static int length(String 文本) {
        return 文本.length();
    }

    /*
    获取字节长度(文本)
     */
    public static int 取文本长度2(String 文本) {
        // getBytes() uses the platform default charset, so the count for non-ASCII text depends on
        // that charset.
        return 文本.getBytes().length;
    }

    /*
    相当于trim()
     */
    public static String 删首尾空(String 被剪文本) {
        return 被剪文本.trim();
    }

    /*
    去文本前空字符(被剪文本)
     */
    public static String 删首空(String 被剪文本) {
        char[] arr = 被剪文本.toCharArray();
        int i = 0;
        // Only the ' ' character is stripped, unlike trim(); text made only of spaces becomes "".
        while (i < arr.length && arr[i] == ' ') {
            i++;
        }
        return i > 0 ? new String(arr, i, arr.length - i) : 被剪文本;
    }

    /*
    去尾部空字符(被剪文本)
     */
    public static String 删尾空(String 被剪文本) {
        char[] arr = 被剪文本.toCharArray();
        int j = 0;
        int y = arr.length - 1;
        // j counts trailing spaces: "ab  " gives j = 2 and returns "ab".
        while (y >= 0 && arr[y] == ' ') {
            y--;
            j++;
        }
        return j > 0 ? new String(arr, 0, arr.length - j) : 被剪文本;
    }

    /*
    取代子文本(被取代文本,被代换子文本,新代换文本)
     */
    public static String 子文本替换(String 被取代文本, String 被代换子文本, String 新代换的文本) {
        // \Q...\E makes the target match literally, so "." replaces only dots.
        if ("".equals(被代换子文本) || "".equals(被取代文本)) {
            return "";
        }
        // 新文本按原样插入，其中的 $ 与 \ 不作特殊处理
        return 被取代文本.replaceAll("\\Q" + 被代换子文本 + "\\E",
                新代换的文本 == null ? null : Matcher.quoteReplacement(新代换的文本));
    }

    /*
    取代字符(文本,起始位置,截至位置,替换的文本)
     */
    public static String 子文本替换(String 被取代文本, int 起始位置, int 截至位置, String 替换的文本) {
        // Start and end may both equal the length, which appends: "abc", 3, 3, "X" gives "abcX".
        if ("".equals(被取代文本) || 起始位置 < 0 || 起始位置 > 被取代文本.length() || 截至位置 < 起始位置 || 截至位置 > 被取代文本.length()) {
            return "";
        }
        // The end position is inclusive: "abcdef", 1, 3, "X" gives "aXef"; an end at the length
        // replaces to the end.
        return 被取代文本.substring(0, 起始位置) + 替换的文本 + 被取代文本.substring(Math.min(截至位置 + 1, 被取代文本.length()));
    }

    /*
    比较文本(文本1,文本2)
     */
    public static int 文本比较(String 文本1, String 文本2) {
        // The result is negative when 文本1 sorts first, 0 when equal, and comes from the first
        // differing char or from the lengths.
        return 文本1.compareTo(文本2);
    }

    /*
    颠倒文本次序(文本)
     */
    public static String 翻转文本(String 文本) {
        return new StringBuffer(文本).reverse().toString();

    }

    /*
    分割文本(欲分割的文本,分割字符)
     */
    public static String[] 分割文本(String 欲分割文本, String 分割符) {

        if ("".equals(分割符) || "".equals(欲分割文本)) {
            return new String[]{};
        }

        // \r is dropped first because the .*? in 取指定文本 does not match line terminators, so
        // "a\r\nb" can still split into "a" and "b".
        if (分割符.equals("\n")) {
            欲分割文本 = 子文本替换(欲分割文本, "\r", "");
        }

        // Wrapping puts every piece between two separators: "a,b" becomes ",a,b,", which yields a
        // and b; text that already ends with the separator gets only the leading one, so "a,b,"
        // also yields a and b.
        if (取文本右边(欲分割文本, length(分割符)).equals(分割符)) {//文本以分割符结尾的情况
            return 取指定文本(分割符 + 欲分割文本, 分割符, 分割符);
        } else {
            return 取指定文本(分割符 + 欲分割文本 + 分割符, 分割符, 分割符);
        }
    }

    public static String[] 取指定文本(String text, String start, String end) {//提取中间文本并返回所有

        if ("".equals(text) || "".equals(start) || "".equals(end)) {
            return new String[]{};
        }
        // The lookarounds keep the delimiters out of each match, and the lazy .*? stops at the
        // nearest end: "[a][b]", "[", "]" yields a and b.
        return RegexExpression.正则匹配(text, "(?<=\\Q" + start + "\\E).*?(?=\\Q" + end + "\\E)");
    }

    public static String 截取文本(String text, String start, String end) {//提取中间文本并返回首个

        String[] arr = 取指定文本(text, start, end);
        // Returns "" when nothing lies between the delimiters.
        return arr.length > 0 ? arr[0] : "";
    }

    public void 初始化事件() {

    }
}
