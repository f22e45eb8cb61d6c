package obvitec;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class 数组操作 {
    /* 过滤数组
     * desc:过滤数组 可以对文本数组进行过滤
     * @param 数据 数据
     * @param 过滤内容 过滤内容
     * @param 是否保存 是否保存
     */
    public static String[] 过滤数组(String[] 数据, String 过滤内容, boolean 是否保存) {
        // The HashSet drops duplicates and order. For {"a","b","a"} with 过滤内容 "a", keeping gives
        // {"a"} and removing gives {"b"}. Null 数据 or null elements throw.
        Set<String> result = new HashSet<>();
        for (String value : 数据) {
            boolean matches = value.equals(过滤内容);
            if (matches == 是否保存) {
                result.add(value);
            }
        }
        return result.toArray(new String[result.size()]);
    }

    /* 连接数组成员
     * desc:连接数组成员 对字符类数组进行数组成员连接
     * @param 数组 数组
     * @param 连接符 连接符
     */
    public static String 连接数组成员(String[] 数组, String 连接符) {
        // Null elements are written out as "null". For example, {"a","b"} with "," gives "a,b".
        if (连接符 == null || 数组 == null) return "";
        StringBuilder builder = new StringBuilder();
        String separator = "";
        for (String value : 数组) {
            builder.append(separator).append(value);
            separator = 连接符;
        }
        return builder.toString();
    }

    /* 取数组成员数
     * desc:取数组成员数 返回一个数组里成员的个数
     * @param 数组 数组
     */
    public static int 取数组成员数(String[] 数组) {
        return 数组.length;
    }

    /* 合并字节数组
     * desc:合并字节数组 将2个字节数组进行合并
     * @param 字节数组 字节数组
     * @param 合并数组 合并数组
     */
    public static byte[] 合并字节数组(byte[] 字节数组, byte[] 合并数组) {
        // If one array is null, the other array itself is returned, not a copy. Otherwise lengths
        // 2 and 3 give a new array of 5.
        if (字节数组 == null && 合并数组 != null) return 合并数组;
        if (字节数组 != null && 合并数组 == null) return 字节数组;
        if (字节数组 == null && 合并数组 == null) return null;
        byte[] merged = new byte[字节数组.length + 合并数组.length];
        System.arraycopy(字节数组, 0, merged, 0, 字节数组.length);
        System.arraycopy(合并数组, 0, merged, 字节数组.length, 合并数组.length);
        return merged;
    }

    /* 合并文本数组
     * desc:合并文本数组 将2个字文本数组进行合并
     * @param 文本 文本
     * @param 合并数组 合并数组
     */
    public static String[] 合并文本数组(String[] 文本, String[] 合并数组) {
        if (文本 == null && 合并数组 != null) return 合并数组;
        if (文本 != null && 合并数组 == null) return 文本;
        if (文本 == null && 合并数组 == null) return null;
        String[] merged = new String[文本.length + 合并数组.length];
        System.arraycopy(文本, 0, merged, 0, 文本.length);
        System.arraycopy(合并数组, 0, merged, 文本.length, 合并数组.length);
        return merged;
    }

    /* 复制数组
     * desc:复制数组 复制数组数据到另一个数组
     * @param 源数组 源数组
     * @param 源起始位置 源起始位置
     * @param 目标数组 目标数组
     * @param 目标起始位置 目标起始位置
     * @param 复制数量 复制数量
     */
    public static void 复制数组(Object[] 源数组, int 源起始位置, Object[] 目标数组, int 目标起始位置, int 复制数量) {
        // Index or length errors still throw from System.arraycopy.
        if (源数组 == null || 目标数组 == null) return;
        System.arraycopy(源数组, 源起始位置, 目标数组, 目标起始位置, 复制数量);
    }

    /* 数组排序
     * desc:将数字数组内数据从小到大排序
     * @param 数组 数组
     */
    public static int[] 数组排序(int[] 数组) {
        // Sorts the given array in place and returns that same array.
        if (数组 == null) return new int[0];
        Arrays.sort(数组);
        return 数组;
    }

    public void 初始化事件() {

    }

}
