package obvitec;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 集合<通用型>:ArrayList<通用型> 
 */
public class 集合<通用型> extends ArrayList
{
	public 集合()
	{
	}
	/**
	 * 添加项目
	 * @param 内容 
	 */
	public void 添加项目(通用型 内容)
	{
		add(内容);
	}
	/**
	 * 删除项目
	 * @param 索引 
	 */
	public void 删除项目(int 索引)
	{
		remove(索引);
	}
	/**
	 * 取文本项目,会返回一个String
	 * @param 索引 
	 */
	public String 取文本项目(int 索引)
	{
		try
		{
			// A wrong index and a non-String item both end as the same RuntimeException, and the
			// original cause is dropped.
			return (String)super.get(索引);
		}
		catch (Exception e)
		{
			throw new RuntimeException("取文本项目错误");
		}
	}
	/**
	 * 取项目
	 * @param 索引
	 */
	public 通用型 取项目(int 索引)
	{
		try
		{
			// The generic cast is unchecked and never fails here. A wrong element type fails only
			// at the caller.
			return (通用型)super.get(索引);
		}
		catch (Exception e)
		{
			throw new RuntimeException("集合取项目错误: " + "索引超过集合下标");
		}
		
	}
	/**
	 * 取出所有成员到文本数组
	 */
	public String[] 到文本数组()
	{
		
		return (String[])toArray(new String[0]);
	}
	/**
	 * 取出所有成员到支持泛型数组,
	 */
	public <通用型> 通用型[] 到数组(通用型[] 数组)
	{
		
		return (通用型[])super.toArray(数组);
	}
	/**
	 * 取项目总数
	 */
	public int 取项目总数()
	{
		return size();
	}
	/**
	 * 将集合成员的顺序打乱
	 */
	public void 打乱顺序()
	{
		Collections.shuffle(this);
	}
	/**
	 * 插入项目
	 * @param 索引
	 * @param 内容
	 */
	public void 插入项目(int 索引, 通用型 内容)
	{
		
		add(索引,内容);
		
	}
	/**
	 * 置项目
	 * @param 索引  
	 * @param 内容
	 */
	public void 置项目(int 索引, 通用型 内容)
	{
		// An index at or past the end is ignored without error. A negative index still throws.
		if (索引 < 取项目总数())
			set(索引, 内容);
	}
	/**
	 * 是否为空
	 */
	public boolean 是否为空()
	{
		return isEmpty();
	}
	/**
	 * 返回是否包含
	 * @param 内容
	 */
	public boolean 是否包含(通用型 内容)
	{
		return contains(内容);
	}
	/**
	 * 查找项目索引
	 * @param 内容
	 */
	public int 查找项目索引(通用型 内容)
	{
		return indexOf(内容);
	}
	/**
	 * 查找项目索引_逆序
	 * @param 内容
	 */
	public int 查找项目索引_逆序(通用型 内容)
	{
		return lastIndexOf(内容);
	}
	/**
	 * 清空所有成员
	 */
	public void 清空()
	{
		clear();
	}
	
	public void 初始化事件()
	{

	}
}
