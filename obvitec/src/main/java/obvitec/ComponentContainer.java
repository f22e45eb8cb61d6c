/*
 * Registry of widgets keyed by identifier, in insertion order; 添加组件 also tags each widget's view
 * with this container, and getters cast the stored widget to the caller's type.
 */
package obvitec;

import java.util.LinkedHashMap;

public class ComponentContainer {

	private LinkedHashMap<String, VisibleWidget> 组件表 = new LinkedHashMap<>();

	public ComponentContainer() {}

	/**
	 * Returns the first-added widget, since LinkedHashMap iterates in insertion order; an empty
	 * container throws NoSuchElementException.
	 */
	public <通用型 extends VisibleWidget> 通用型 取根组件() {
		return (通用型) 组件表.values().iterator().next();
	}

	public <通用型 extends VisibleWidget> 通用型 取组件(String 组件标识) {
		if (组件表.containsKey(组件标识)) {
			return (通用型) 组件表.get(组件标识);
		}
		throw new NullPointerException("组件容器中未找到组件: " + 组件标识);
	}

	public void 添加组件(String 组件标识, VisibleWidget 组件) {
		// A repeated identifier replaces the widget but keeps its original place in the order.
		组件表.put(组件标识, 组件);
		组件.getView().setTag(this);
	}

	/**
	 * Unlike 取组件, these typed getters return null for an unknown identifier and throw
	 * ClassCastException for a widget of another type.
	 */
	public TextBox 取文本框(String 组件标识) {
		return (TextBox) 组件表.get(组件标识);
	}

	public 按钮 取按钮(String 组件标识) {
		return (按钮) 组件表.get(组件标识);
	}

	public EditBox 取编辑框(String 组件标识) {
		return (EditBox) 组件表.get(组件标识);
	}

	public ImageBox 取图片框(String 组件标识) {
		return (ImageBox) 组件表.get(组件标识);
	}

	public RadioButton 取单选框(String 组件标识) {
		return (RadioButton) 组件表.get(组件标识);
	}

	public CheckBox 取多选框(String 组件标识) {
		return (CheckBox) 组件表.get(组件标识);
	}

	public Switch 取开关(String 组件标识) {
		return (Switch) 组件表.get(组件标识);
	}

	public ProgressRing 取进度圈(String 组件标识) {
		return (ProgressRing) 组件表.get(组件标识);
	}

	public ProgressBar2 取进度条(String 组件标识) {
		return (ProgressBar2) 组件表.get(组件标识);
	}

	public 拖动条 取拖动条(String 组件标识) {
		return (拖动条) 组件表.get(组件标识);
	}

	public WebViewer 取浏览框(String 组件标识) {
		return (WebViewer) 组件表.get(组件标识);
	}

	public VideoPlayer 取视频播放器(String 组件标识) {
		return (VideoPlayer) 组件表.get(组件标识);
	}

	public void 初始化事件() {}
}
