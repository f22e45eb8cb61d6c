package obvitec;

import android.graphics.Color;

public class 颜色值操作
{
	/**
	 * 到颜色值 0-255 
	 * @param a 透明度
	 * @param r 红
	 * @param g 绿
	 * @param b 蓝
	 */
	public static int 到颜色值(int a,int r,int g,int b)
	{
		// Packs as alpha<<24 | red<<16 | green<<8 | blue, so 到颜色值(255,255,0,0) gives 0xFFFF0000,
		// opaque red.
		return Color.argb(a,r,g,b);
	}
	/**取红色值
	 * 
	 * @param color 
	 */
	public static int 取红色值(int color)
	{
		// For 0xFF336699 this returns 0x33, which is 51.
		return Color.red(color);
	}
	/**取绿色值
	 * 
	 * @param color 
	 */
	public static int 取绿色值(int color)
	{
		return Color.green(color);
	}
	/**取蓝色值
	 * 
	 * @param color 
	 */
	public static int 取蓝色值(int color)
	{
		return Color.blue(color);
	}
	/**取透明度，或叫做alpha
	 * 
	 * @param color 
	 */
	public static int 取透明度(int color)
	{
		return Color.alpha(color);
	}
		
	public void 初始化事件()
	{
		
	}
}
