/*
 * Static math helpers: most forward to java.lang.Math, 四舍五入 rounds through BigDecimal, and 表达式计算
 * collects digit runs into the operand array and operators onto a stack, where priority decides
 * when compute reduces the top two operands into one slot lower.
 */
package obvitec;

import java.math.BigDecimal;
import java.util.Stack;

public class MathUtils {

	//自然常数
	public static double E = Math.E;
	//π
	public static double PI = Math.PI;

	public void 初始化事件() {
	}

	public static double 求反正切(double a) {
		return Math.atan(a);
	}

	public static double 求余弦(double a) {
		return Math.cos(a);
	}

	public static double 求反对数(double a) {
		return Math.exp(a);
	}

	public static double 求自然对数(double a) {
		return Math.log(a);
	}

	/**
	 * Scales Math.random's [0,1) by the count b+1-a and shifts by a: for 1 and 6 the value lies in
	 * [1,7) and truncates to 1..6.
	 */
	public static int 取随机数(int a, int b) {
		return (int) (Math.random() * (b + 1 - a) + a);
	}

	public static double 求正弦(double a) {
		return Math.sin(a);
	}

	public static int 取符号(double a) {
		return (int) Math.signum(a);
	}

	public static double 求平方根(double a) {
		return Math.sqrt(a);
	}

	public static double 求正切(double a) {
		return Math.tan(a);
	}

	public static double 角度转弧度(double a) {
		return Math.toRadians(a);
	}

	public static double 弧度转角度(double a) {
		return Math.toDegrees(a);
	}

	public static double 四舍五入(double a, int b) {
		// Building from String.valueOf keeps the decimal text, so 四舍五入(2.675, 2) rounds half-up to
		// 2.68 rather than rounding the binary value just below 2.675.
		BigDecimal bd = new BigDecimal(String.valueOf(a));
		bd = bd.setScale(b, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

	public static double 求余数(double a, double b) {
		return a % b;
	}

	public static double 求反正弦(double a) {
		return Math.asin(a);
	}

	public static double 求反余弦(double a) {
		return Math.acos(a);
	}
	
	
    // 用操作数数组 a 与运算符栈 op 计算整数四则表达式
    public static double 表达式计算(String 表达式) {
        // Holds the pending operands, with k as the index of the top one; more than 20 pending
        // throws ArrayIndexOutOfBoundsException.
        double a[] = new double[20];
        // 是否正在读取一个数字
        boolean readingNumber = false;
        // ss is where the current number's text starts; b is the index of its latest digit after
        // the first, left behind ss for a one-character number.
        int ss = 0;
        int b = 0; 
        int k = -1;
        Stack<Character> op = new Stack<Character>();
        for (int i = 0; i < 表达式.length(); i++) {
            char c = 表达式.charAt(i);
            if (c == ' ') continue;
            if (c == '+' || c == '-' || c == '*' || c == '/'
                    || c == '(' || c == ')' || c == '%') {
                if (readingNumber) {
                    k++;
                    // b < ss means the number had one character: in 12+3 the 3 at index 3 leaves b
                    // at 1, so substring(3,4) is read.
                    if (b < ss) {
                        a[k] = Integer.valueOf(表达式.substring(ss, ss + 1));
                    } else {
                        a[k] = Integer.valueOf(表达式.substring(ss, b + 1));
                    }
                    readingNumber = false;
                }
                if (c == '-') {
                    // 开头或紧跟 ( * / 的减号视为负号
                    if (i == 0) {
                        ss = 0;
                        readingNumber = true;
                    } else if (表达式.charAt(i - 1) == '(' || 表达式.charAt(i - 1) == '*'
                            || 表达式.charAt(i - 1) == '/') {
                        ss = i;
                        readingNumber = true;
                    } else {
                        if (op.empty()) {
                            op.push(c);
                        } else if (c == ')') {
                            while (op.peek() != '(') {
                                a[k - 1] = compute(a[k - 1], a[k], op.pop());
                                k--;
                            }
                            op.pop();
                        } else if (c == '(') {
                            op.push(c);
                        } else {
                            // A binary minus reduces stacked operators of equal or higher priority
                            // first, so 8-3-2 becomes 5-2 and then 3.
                            while (!op.empty() && priority(c) <= priority(op.peek())) {
                                a[k - 1] = compute(a[k - 1], a[k], op.pop());
                                k--;
                            }
                            op.push(c);
                        }
                    }
                } else {
                    if (op.empty()) {
                        op.push(c);
                    } else if (c == ')') {
                        // A closing parenthesis applies the operators back to its '(', then pops
                        // the '('.
                        while (op.peek() != '(') {
                            a[k - 1] = compute(a[k - 1], a[k], op.pop());
                            k--;
                        }
                        op.pop();
                    } else if (c == '(') {
                        op.push(c);
                    } else {
                        // An operator reduces each stacked one that it does not outrank first: in
                        // 2*3+4 the '+' turns 2*3 into 6.
                        while (!op.empty() && priority(c) <= priority(op.peek())) {
                            a[k - 1] = compute(a[k - 1], a[k], op.pop());
                            k--;
                        }
                        op.push(c);
                    }
                }
            } else {
                // Every other character counts as part of a number, so text such as 1.5 reaches
                // Integer.valueOf, which throws NumberFormatException.
                if (!readingNumber) {
                    readingNumber = true;
                    ss = i;
                } else {
                    b = i;
                }
            }
        }
        if (readingNumber) {
            k++;
            if (b < ss) {
                a[k] = Integer.valueOf(表达式.substring(ss, ss + 1));
            } else {
                a[k] = Integer.valueOf(表达式.substring(ss, b + 1));
            }
        }
        // Leftover operators apply from top to bottom: 2*(3+4) reaches here with operands 2 and 7
        // and '*' stacked, giving 14.
        while (k > 0) {
            a[k - 1] = compute(a[k - 1], a[k], op.pop());
            k--;
        }
        return a[0];
    }

    private static int priority(char op) {
        switch (op) {
            case '*':
            case '/':
			case '%':
                return 2;
            case '+':
            case '-':
                return 1;
            // Parentheses rank below every operator, so a reduction loop stops at an open '('.
            case '(':
            case ')':
                return 0;
            default:
                return -1;
        }
    }

    private static double compute(double a, double b, char op) {
        switch (op) {
            case '+':
                return a + b;
            case '-':
                return a - b;
            case '*':
                return a * b;
            // Division is on doubles, so 7/2 gives 3.5 and dividing by zero yields an infinity or
            // NaN instead of throwing.
            case '/':
                return a / b;
			case '%':
                return a % b;
			case '(':
			case ')':
				return 0;
            default:
                return 0;
        }
    }
}
