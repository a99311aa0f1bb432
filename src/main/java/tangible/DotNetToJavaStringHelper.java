/*
 * Static helpers with .NET string semantics: a null-or-empty test, a join, and a null-to-empty
 * conversion for formatting.
 */
package tangible;

/**
 * The .NET string helpers the converted code calls.
 */
public final class DotNetToJavaStringHelper
{
	public static boolean isNullOrEmpty(String string)
	{
		return string == null || string.length() == 0;
	}

	public static String join(String separator, String[] stringArray)
	{
		// String.join throws NullPointerException if the array is null.
		return String.join(separator, stringArray);
	}

	/**
	 * Message format argument: empty for null, otherwise the value's string form.
	 */
	public static String isNullSendEmpty(Object value)
	{
		return value == null ? "" : String.valueOf(value);
	}
}
