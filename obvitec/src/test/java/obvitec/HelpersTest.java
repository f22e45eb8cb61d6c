/*
 * Robolectric tests that pin the library's plain helpers with literal inputs and expected outputs:
 * the list and ordered table, array, colour and bit helpers, rounding and the expression
 * evaluator, and the text, regex and encoding functions.
 */
package obvitec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void collectionsAndOrderedTable() {
        集合<String> list = new 集合<>();
        list.添加项目("a");
        list.添加项目("b");
        list.插入项目(0, "z");
        // Setting index 5 on a three-item list is silently ignored, whereas reading a bad index
        // (below) throws.
        list.置项目(5, "ignored");
        list.置项目(1, "A");
        assertArrayEquals(new String[]{"z", "A", "b"}, list.到文本数组());
        assertEquals(2, list.查找项目索引("b"));
        list.删除项目(0);
        assertEquals("A", list.取文本项目(0));
        try {
            list.取项目(9);
            throw new AssertionError("a wrong index throws");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().startsWith("集合取项目错误"));
        }

        OrderedHashTable<String, Integer> table = new OrderedHashTable<>();
        assertFalse(table.是否有下一个());
        table.添加项目("one", 1);
        table.添加项目("two", 2);
        // Adding an existing key replaces its value but keeps the key's first position, so
        // iteration still yields "one" before "two".
        table.添加项目("one", 11);
        assertEquals(Integer.valueOf(11), table.取项目("one"));
        StringBuilder keys = new StringBuilder();
        while (table.是否有下一个()) keys.append((String) table.下一个());
        assertEquals("onetwo", keys.toString());
        table.删除项目("one");
        // After the loop has run out, deleting "one" leaves 下一个 returning "two", the only key
        // left.
        assertEquals("two", table.下一个());
    }

    @Test
    public void arraysColoursAndBits() {
        // With true, the result is a single "a": both matches collapse into one, and "b" is
        // dropped.
        String[] kept = 数组操作.过滤数组(new String[]{"a", "b", "a"}, "a", true);
        assertArrayEquals(new String[]{"a"}, kept);
        assertEquals("a,b", 数组操作.连接数组成员(new String[]{"a", "b"}, ","));
        assertArrayEquals(new byte[]{1, 2, 3}, 数组操作.合并字节数组(new byte[]{1}, new byte[]{2, 3}));
        assertArrayEquals(new String[]{"x", "y"}, 数组操作.合并文本数组(new String[]{"x"}, new String[]{"y"}));
        assertArrayEquals(new int[]{1, 2, 3}, 数组操作.数组排序(new int[]{3, 1, 2}));

        // Arguments are in alpha, red, green, blue order, so 255,255,0,0 packs to 0xFFFF0000.
        assertEquals(0xFFFF0000, 颜色值操作.到颜色值(255, 255, 0, 0));
        // 0x33 is 51.
        assertEquals(51, 颜色值操作.取红色值(0xFF336699));
        assertEquals(0x99, 颜色值操作.取蓝色值(0xFF336699));

        // 1100 AND 1010 is 1000 (8); OR gives 1110 (14).
        assertEquals(8, 位运算.位与(12, 10));
        assertEquals(14, 位运算.位或(12, 10));
        assertEquals(-13, 位运算.位非(12, 0));
        // -8 is 0xFFFFFFF8. An unsigned shift by 28 leaves its top four bits, 0xF (15), while the
        // signed shift copies the sign bit and gives -1.
        assertEquals(15, 位运算.无符号位右移(-8, 28));
        assertEquals(-1, 位运算.位右移(-8, 28));
    }

    @Test
    public void mathsAndExpressions() {
        // The double nearest 2.675 lies just below it, so multiplying by 100 and rounding would
        // give 2.67; the assertion requires the decimal result 2.68.
        assertEquals(2.68, MathUtils.四舍五入(2.675, 2), 0);
        // Halves round away from zero, whereas Math.round(-2.5) would give -2.
        assertEquals(-3.0, MathUtils.四舍五入(-2.5, 0), 0);
        assertEquals(-1, MathUtils.取符号(-4.2));
        for (int i = 0; i < 50; i++) {
            int r = MathUtils.取随机数(1, 6);
            assertTrue(r >= 1 && r <= 6);
        }
        // These cases fix the evaluator's precedence (* / % before + -), its parentheses, the
        // spaces it skips and a unary minus after an operator.
        assertEquals(10.0, MathUtils.表达式计算("2*3+4"), 0);
        assertEquals(14.0, MathUtils.表达式计算("2+3*4"), 0);
        assertEquals(20.0, MathUtils.表达式计算("(2+3)*4"), 0);
        assertEquals(123.0, MathUtils.表达式计算("100 + 23"), 0);
        assertEquals(-10.0, MathUtils.表达式计算("2*-5"), 0);
        assertEquals(1.0, MathUtils.表达式计算("7%3"), 0);
        // Operators of equal precedence go left to right: 20-12+5 is 13, not 20-17.
        assertEquals(13.0, MathUtils.表达式计算("20-3*4+5"), 0);
        // 50-20-10 is 20; grouping from the right would give 40.
        assertEquals(20.0, MathUtils.表达式计算("50-4*5-10"), 0);
        assertEquals(13.0, MathUtils.表达式计算("15/3+2*4"), 0);
        assertEquals(16.0, MathUtils.表达式计算("(6+2*5)"), 0);
        assertEquals(12.0, MathUtils.表达式计算("3*(4)"), 0);
    }

    @Test
    public void textOperations() {
        // Indexes are zero-based: searching from index 2 finds the second "bc", at 4.
        assertEquals(4, TextOps.寻找文本("abcabc", "bc", 2));
        // An empty needle gives -1, where String.indexOf would give 0.
        assertEquals(-1, TextOps.寻找文本("abc", "", 0));
        assertEquals(1, TextOps.倒找文本("abcabc", "bc", 3));
        assertEquals("ab", TextOps.取文本左边("abc", 2));
        assertEquals("ef", TextOps.取文本右边("abcdef", 2));
        // From index 4 only "ef" remains, so the result stops at the end of the text.
        assertEquals("ef", TextOps.取文本中间("abcdef", 4, 5));
        assertEquals("ab  ", TextOps.删首空("  ab  "));
        assertEquals("  ab", TextOps.删尾空("  ab  "));
        assertEquals("a$b", TextOps.子文本替换("a.b", ".", "$"));
        // Three characters from index 1 ("bcd") are replaced by "X".
        assertEquals("aXef", TextOps.子文本替换("abcdef", 1, 3, "X"));
        // A span running past the end replaces everything from index 1.
        assertEquals("aX", TextOps.子文本替换("abcdef", 1, 6, "X"));
        // A trailing separator adds no empty last element.
        assertArrayEquals(new String[]{"a", "b", "c"}, TextOps.分割文本("a,b,c,", ","));
        // Splitting on "\n" also drops the "\r" before it.
        assertArrayEquals(new String[]{"x", "y"}, TextOps.分割文本("x\r\ny", "\n"));
        assertEquals("mid", TextOps.截取文本("<mid>", "<", ">"));
        assertEquals("cba", TextOps.翻转文本("abc"));
    }

    @Test
    public void regexAndEncodings() {
        RegexExpression regex = new RegexExpression();
        regex.创建表达式("(\\w)(\\d+)", true, false);
        regex.开始匹配("A12 b3");
        assertTrue(regex.匹配下一个());
        assertEquals("A12", regex.取匹配文本());
        assertEquals("12", regex.取子匹配文本(2));
        // The count excludes the whole match: the pattern has two groups.
        assertEquals(2, regex.取子匹配数量());
        assertTrue(regex.匹配下一个());
        // The second match, "b3", starts at index 4.
        assertEquals(4, regex.取匹配开始位置());
        assertFalse(regex.匹配下一个());
        assertEquals("X X", regex.全部替换("X"));
        // The dot matches the newline here, so the whole text is one match.
        assertArrayEquals(new String[]{"a\nb"}, RegexExpression.正则匹配("a\nb", "a.b"));
        assertEquals(Arrays.asList("1", "22"), RegexExpression.正则匹配2("1 x 22", "\\d+"));

        assertEquals("%E6%A0%87%E6%98%93", EncodingUtil.URL编码("标易", "UTF-8"));
        // The same two characters take three bytes each in UTF-8 but two each in GBK.
        assertEquals("%B1%EA%D2%D7", EncodingUtil.URL编码("标易", "GBK"));
        assertEquals("标易", EncodingUtil.URL解码("%E6%A0%87%E6%98%93", "UTF-8"));
        // An unknown charset gives "" instead of throwing.
        assertEquals("", EncodingUtil.URL编码("x", "no-such-charset"));
        assertEquals("\\u6a19\\u0041", EncodingUtil.UCS2编码("標A"));
        // Decoding also turns \t and \\ back into a tab and a backslash.
        assertEquals("標A\t\\", EncodingUtil.UCS2解码("\\u6a19\\u0041\\t\\\\"));
        // UTF-8 bytes wrongly read as ISO-8859-1 are restored by re-encoding them from ISO-8859-1
        // and decoding them as UTF-8.
        assertEquals("标", EncodingUtil.转换编码(new String("标".getBytes(java.nio.charset.StandardCharsets.UTF_8),
                java.nio.charset.StandardCharsets.ISO_8859_1), "ISO-8859-1", "UTF-8"));
    }
}
