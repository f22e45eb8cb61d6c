/*
 * Static front end to one SharedPreferences store chosen by 初始化数据, which must run before any
 * getter or setter, since sp and editor stay null until then. Every setter writes one value
 * through the single shared editor and commits synchronously, returning whether the commit
 * succeeded. Calling 初始化数据 again switches the store for all callers.
 */
package obvitec;

import android.app.Activity;
import android.content.SharedPreferences;

public class 共享数据 {

    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    public 共享数据() {
    }

    /**
		 * 初始化数据，只需要叫用一次就可以了。
		 */
    public static void 初始化数据(Activity context, String name) {
        sp = context.getSharedPreferences(name, context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static String 取文本(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /**
     * A missing key yields the empty string.
     */
    public static String 取文本(String key) {
        return sp.getString(key, "");
    }

    public static boolean 置文本(String key, String value) {
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean 置整数(String key, int value) {
        editor.putInt(key, value);
        return editor.commit();
    }

    public static int 取整数(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /**
     * A missing key yields 0.
     */
    public static int 取整数(String key) {
        return sp.getInt(key, 0);
    }

    public static boolean 置逻辑(String key, boolean value) {
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean 取逻辑(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * A missing key yields false.
     */
    public static boolean 取逻辑(String key) {
        return sp.getBoolean(key, false);
    }


    public void 初始化事件() {
    }

}
