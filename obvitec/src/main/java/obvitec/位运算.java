/*
 * Static helpers that apply Java's integer bitwise operators to two int arguments; 位非 uses only
 * its first argument, and Java masks shift counts to the low five bits.
 */
package obvitec;

public class 位运算 {

    public static int 位与(int i,int b) {
        // 整型的按位与
        return i & b;
    }


    public static int 位或(int i,int b) {
        // 整型的按位或
        return i | b;
    }


    public static int 位异或(int i,int b) {
        // 整型的按位异或
        return i ^ b;
    }


    public static int 位非(int i,int b) {
        // 整型的按位取反
        return ~i;
    }


    public static int 位左移(int i,int b) {
        // 整型的按位左移
        return i << b;
    }


    public static int 位右移(int i,int b) {
        // 整型的按位右移
        return i >> b;
    }


    /**
     * Zero-fills from the left, unlike 位右移: with -8 and 1 this returns 2147483644 while 位右移
     * returns -4.
     */
    public static int 无符号位右移(int i,int b) {
        // 整型的不带符号位的按位右移
        return i >>> b;
    }


    public void 初始化事件() {
    }

}
