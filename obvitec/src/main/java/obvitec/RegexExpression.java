/*
 * Holds one compiled pattern and one matcher so callers can compile, bind text, then step through
 * matches: 创建表达式 sets the pattern, 开始匹配 binds text to it, and 匹配下一个 advances before the match
 * text, bounds and groups are read. Every instance method falls back to an empty array, empty
 * string, 0 or false when nothing has been compiled or bound yet. The two static helpers skip that
 * state and collect all matches of an expression in one call.
 */
package obvitec;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexExpression {

    private Pattern pattern = null;
    private Matcher matcher = null;

    public RegexExpression(){}

    /**
     *
     * @param expression 正则表达式
     * @param ignoreCase 匹配时忽略字母大小写
     * @param multiLine ^对应匹配行的开头，$对应匹配行的结尾，默认只匹配整个字符串的开头和结尾
     **/
    public void 创建表达式(String expression,boolean ignoreCase,boolean multiLine) {
        // The four branches cover every flag combination; for example, ignoreCase true and
        // multiLine false compiles with CASE_INSENSITIVE alone.
        if(ignoreCase && multiLine){
            pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE| Pattern.MULTILINE);
        }else if(!ignoreCase && !multiLine){
            pattern = Pattern.compile(expression);
        }else if(ignoreCase && !multiLine){
            pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        }else if(!ignoreCase && multiLine){
            pattern = Pattern.compile(expression, Pattern.MULTILINE);
        }
    }

    public void 创建表达式(String expression) {
        pattern = Pattern.compile(expression);
    }

    
    public String[] 全部分割(String content){
        if(pattern!=null)
            return pattern.split(content);
        else
            return new String[0];
    }
    
    
    public void 开始匹配(String content) {
        if(pattern!=null)
            matcher = pattern.matcher(content);
    }

    /**
     * Here content is the replacement, not the input: matches in the text bound by 开始匹配 are
     * replaced with it, and replaceAll resets the matcher first.
     */
    public String 全部替换(String content) {
        if(matcher!=null)
            return matcher.replaceAll(content);
        else
            return "";
    }

    public boolean 匹配下一个(){
        if(matcher!=null)
            return matcher.find();
        else
            return false;
    }

    /**
     * Matcher.group throws IllegalStateException unless the last 匹配下一个 returned true.
     */
    public String 取匹配文本(){
        if(matcher!=null)
            return matcher.group();
        else
            return "";
    }

    public int 取匹配开始位置(){
        if(matcher!=null)
            return matcher.start();
        else
            return 0;
    }

    public int 取匹配结束位置(){
        if(matcher!=null)
            return matcher.end();
        else
            return 0;
    }

    public int 取子匹配数量(){
        if(matcher!=null)
            return matcher.groupCount();
        else
            return 0;
    }

    public String 取子匹配文本(int i){
        if(matcher!=null)
            return matcher.group(i);
        else
            return "";
    }

    public RegexExpression(Context context){
        this();
    }

    
	public static 集合<String> 正则匹配2(String text,String expression)
    {
        Matcher m = Pattern.compile(expression,Pattern.MULTILINE|Pattern.DOTALL).matcher(text);
        集合<String> list = new 集合<>();
        while(m.find())
        {
            list.add(m.group());
        }
        return list;
    }
	
	public static String[] 正则匹配(String text,String expression)
    {
        // DOTALL lets . match line breaks; text "a1b22" with \d+ gives {"1", "22"} in order.
        Matcher m = Pattern.compile(expression,Pattern.MULTILINE|Pattern.DOTALL).matcher(text);
        List<String> list = new ArrayList<String>();
        while(m.find())
        {
            list.add(m.group());
        }
        return list.toArray(new String[list.size()]);
    }

    public void 初始化事件() {
    }
}
