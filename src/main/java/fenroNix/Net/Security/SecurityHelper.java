/*
 * Static front over one shared MessageSecurity built with the Rijndael type, plus helpers that
 * reorder pieces of a string. ResetSecurity replaces the shared instance, and every later Encrypt
 * or Decrypt call uses the new one.
 */
package fenroNix.Net.Security;

import tangible.DotNetToJavaStringHelper;

public class SecurityHelper
{
	private static MessageSecurity security = new MessageSecurity(SecurityEncryptionType.Rijndael);
		
	public static String Encrypt(String value)
	{
		return security.Encrypt(value, value, null);
	}
		
	public static String Decrypt(String value)
	{
		return security.Decrypt(value);
	}
		
	public static String GetModule(String value,  int len)
	{
		try
		{
			// Moves the first len characters to the end: "ABCDEF" with len 2 gives "CDEF" + "AB" =
			// "CDEFAB". An out-of-range len or a null value is caught, and the input comes back as
			// it was.
			value = String.format(fenroNix.LanguageSetting.LanguageSetting.getAppLocale(), "%2$s%1$s", value.substring(0, len), value.substring(len));
		}
		catch (Exception exc)
		{
		}

		return value;
	}

		
	public static String GetModule(String value, int start, int len)
	{
		try
		{
			// Pulls the len characters starting at start to the front: "ABCDEF" with start 2 and
			// len 2 gives "CD" + "AB" + "EF" = "CDABEF".
			value = String.format(fenroNix.LanguageSetting.LanguageSetting.getAppLocale(), "%1$s%2$s", value.substring(start, start + len), value.substring(0, start) + value.substring(start + len));
		}
		catch (Exception exc)
		{
		}

		return value;
	}
		
	public static void SetPassword(String[] value)
	{
		String Password = "";
		if (value != null)
		{
			Password = DotNetToJavaStringHelper.join("", value);
			if (Password.length() > 0)
			{
			}
		}
	}

	public static void ResetSecurity()
	{
		try
		{
			// If construction throws a RuntimeException, the previous instance stays in place.
			security = new MessageSecurity(SecurityEncryptionType.Rijndael);
		}
		catch (RuntimeException exc)
		{
		}
	}

	public static String DefaultSecurityDecrypt(String value)
	{
		return new MessageSecurity(SecurityEncryptionType.Rijndael).Decrypt(value);
	}
		
	public static String DefaultSecurityEncrypt(String value)
	{
		return value;
	}
}
