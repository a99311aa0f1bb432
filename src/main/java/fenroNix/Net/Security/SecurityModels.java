/*
 * Holds four fixed string constants as public static finals.
 */
package fenroNix.Net.Security;

public class SecurityModels
{
	public static final String module1 = "B34EA190";
	public static final String module2 = "8F244818";
	public static final String module3 = "AF4CE902";
	public static final String module4 = "CBFFCFFE";
}
