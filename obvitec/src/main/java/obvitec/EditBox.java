package obvitec;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditBox extends TextBox {
	private Context 窗口环境;

	@Override
	public EditText getView() {
		// The cast holds because 创建视图 builds an EditText.
		return (EditText) super.getView();
	}

	public EditBox(Context 界面环境) {
		super(界面环境);
		// Kept for looking up the input method service in 显示输入法 and 隐藏输入法.
		窗口环境 = 界面环境;

		// Registered once here. 置内容被改变 only swaps the target, so the callback can be set or
		// cleared at any time.
		getView().addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (contentChangedListener != null) {
					// Fires on every edit, including programmatic ones. It passes the whole
					// current text, not just the changed span.
					contentChangedListener.内容被改变(s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public View 创建视图() {
		// 创建并初始化一个新的EditText
		return new EditText(取上下文());
	}

	@Override
	public String 内容() {
		return super.内容();
	}

	/**
	 * 置提示文本(文本)<br/>
	 * 用法举例: 置提示文本("请输入内容")
	 * 作用: 在编辑框中显示的文本。若编辑框中没有任何文本内容，显示在那里的就是所谓的“提示文本”。
	 * 如果同时使用置文本()方法给编辑框添加（或者新的）的文本，那么，距离编辑框中的内容是提示文本还是自定义内容，取决与你当初对它们设置时赋值的多少：
	 * 例如当你再次向该编辑框添加的自定义文本内容为空，那么，编辑框中显示的当然是一开始你使用“置提示文本()”方法设置进去的那些内容，也就是提示文本；
	 * 但是，如果该编辑框中有了自定义的文本内容，且该自定义内容不为空，那么，编辑框中显示的当然是你自定义的那些内容，那么，提示文本也就显示不出来了。
	 */
	public void 提示文本(String 文本) {
		getView().setHint(文本);
	}

	/**
	 * 取提示文本()<br/>
	 * 用法举例: 取提示文本()
	 * 作用: 同上
	 */
	public String 提示文本()
	{
		return getView().getHint() == null ? "" : getView().getHint().toString();
	}

	/**
	 * 置提示文本颜色(颜色码)<br/>
	 * 用法举例: 置提示文本颜色(0xff000000) 或: 置提示文本颜色("#000000")
	 * 作用: 在编辑框中显示的文本颜色。若编辑框中没有任何文本内容，显示在那里的就是所谓的“提示文本”时，这里的提示文本颜色就会被显示出来；
	 * 而“提示文本”背景色调用编辑框自身的背景变色方法，进行相关变色，因为它们是二合一的。
	 */
	public void 提示文本颜色(int 颜色码) {
		getView().setHintTextColor(颜色码);
	}
	public void 提示文本颜色(String 颜色码) {
		提示文本颜色(Color.parseColor(颜色码));
	}

	/**
	 * 取提示文本颜色() <br/>
	 * 用法举例: 取提示文本颜色()
	 * 作用: 同上
	 */
	public int 提示文本颜色() {
		// Returns only the default color, so colors set for other states are not reported.
		return getView().getHintTextColors().getDefaultColor();
	}

	/**
	 * 置输入方式(方式)<br/>
	 * 注意: 参考方法: 密码输入，单行输入。<br/>
	 * 用法举例: 置输入方式(129)
	 * 	设置输入类型 <br/>
	 *  <b>129</b>: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD<br/>
	 *  该数值表示为输入密码文本<br/>
	 *  <b>InputType.TYPE_CLASS_NUMBER 2 </b><br/>
	 *  只接受数字(可设置数字键盘)<br/>
	 * <b>更多</b><br/>
	 * <a href="https://developer.android.com/reference/android/text/InputType.html">https://developer.android.com/reference/android/text/InputType.html</a>
	 */
	public void 输入方式(int 方式) {
		getView().setInputType(方式);
	}

	/**
	 * 取输入方式() <br/>
	 * 用法举例: 取输入方式()
	 */
	public int 输入方式()
	{
		return getView().getInputType();
	}

	/**
	 * 置光标位置(位置) <br/>
	 * 用法举例: 置光标位置(10)->光标移动到第10位
	 */
	public void 光标位置(int 位置)
	{
		// The position must lie within 0 to the text length, or setSelection throws
		// IndexOutOfBoundsException.
		getView().setSelection(位置);
	}

	/**
	 * 取光标位置() <br/>
	 * 用法举例: 取光标位置()
	 */
	public int 光标位置()
	{
		// Returns the start of the selection when text is selected.
		return getView().getSelectionStart();
	}

	/**
	 * 密码输入(真伪)<br/>
	 */
	public void 密码输入(boolean 真伪) {
		if (真伪) {
			// This is the 129 shown above: TYPE_CLASS_TEXT 1 | TYPE_TEXT_VARIATION_PASSWORD 0x80.
			输入方式(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		else
		{
			输入方式(InputType.TYPE_CLASS_TEXT);
		}
	}

	/**
	 * 单行输入(真伪)<br/>
	 */
	public void 单行输入(boolean 真伪) {
		getView().setSingleLine(真伪);
	}

	/**
	 * 显示光标(真伪)<br/>
	 */
	public void 显示光标(boolean 真伪) {
		getView().setCursorVisible(真伪);
	}

	/**
	 * 全选()<br/>
	 * 作用: 选中内容
	 */
	public void 全选() {
		getView().selectAll();
	}

	/**
	 * 删除文本(起始,结束)<br/>
	 * 删除输入框中特定范围内的内容
	 */
	public void 删除文本(int 起始, int 结束) {
		Editable edit = getView().getText();
		// Offsets outside the current text throw IndexOutOfBoundsException. The change also
		// reaches the content-changed callback.
		edit.delete(起始, 结束);
	}

	/**
	 * 选中文本(起始,结束)<br/>
	 * 用法举例: 选中文本( 1, 2)
	 */
	public void 选中文本(int 起始, int 结束) {
		getView().setSelection(起始, 结束);
	}

	/**
	 * 插入文本(位置,要插入的文本)<br/>
	 * 用法举例: 插入文本(1, "要插入的文本")
	 */
	public void 插入文本(int 位置, String 要插入的文本) {
		Editable edit = getView().getText();
		// The position must lie within 0 to the text length. The insert reaches the
		// content-changed callback like a typed edit.
		edit.insert(位置, 要插入的文本);
	}

	/**
	 * 追加文本(<文本>)<br/>
	 * 作用: 将文本内容追加到输入框现有内容的末尾。
	 */
	public void 追加文本(String 文本) {
		getView().getText().append(文本);
	}

	/**
	 * 显示输入法() <br/>
	 * 用法举例: 显示输入法()
	 */
	public void 显示输入法()
	{
		InputMethodManager imm = (InputMethodManager) 窗口环境.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Takes effect only while the box holds focus. Flags 0 request no special behavior.
		imm.showSoftInput(getView(),0);
	}

	/**
	 * 隐藏输入法() <br/>
	 * 用法举例: 隐藏输入法()
	 */
	public void 隐藏输入法()
	{
		InputMethodManager imm = (InputMethodManager) 窗口环境.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the window token, so it does nothing while the view is not attached to a window.
		imm.hideSoftInputFromWindow(getView().getApplicationWindowToken(),0);
	}


	public interface ContentChangedListener {
		/**
		 * 编辑框内容改变时被调用，参数为当前内容
		 */
		public void 内容被改变(String 当前内容);
	}
	private ContentChangedListener contentChangedListener;

	/**
	 * 置内容被改变(监听) <br/>
	 * 设置内容被改变时的监听
	 */
	public void 置内容被改变(ContentChangedListener 监听) {
		// Null turns the callback off, because the watcher checks for it before calling.
		contentChangedListener = 监听;
	}

	@Override
	public void 初始化事件()
	{

	}
}
