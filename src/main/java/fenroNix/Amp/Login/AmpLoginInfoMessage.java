package fenroNix.Amp.Login;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

/** 
 پیغامی که به کاربر نمایش داده میشود.
*/
public class AmpLoginInfoMessage
{
	/**
	 حالت نمایش پیغام
	*/
	private int privateDisplayMode;
	public final int getDisplayMode()
	{
		return privateDisplayMode;
	}
	public final void setDisplayMode(int value)
	{
		privateDisplayMode = value;
	}
	/**
	 پیغام نمایش داده شده به کاربر
	*/
	private String privateMessage;
	public final String getMessage()
	{
		return privateMessage;
	}
	public final void setMessage(String value)
	{
		privateMessage = value;
	}
	/**
	 کد خطای ارسالی از سرور
	*/
	private int privateErrorCode;
	public final int getErrorCode()
	{
		return privateErrorCode;
	}
	public final void setErrorCode(int value)
	{
		privateErrorCode = value;
	}



	/** 
	 کونستراکتور با گرفتن یک رشته
	 
	 @param responseString رشته حاوی اطلاعات
	 @param mode حالت اطلاعات ارسالی
	*/
	public AmpLoginInfoMessage(String responseString, AmpLoginInfoDataMode mode)
	{
		LoadFromString(responseString, mode);
	}

	/** 
	 تابعی جهت دسیریالایز کردن ورودی رشته‌ای به کلاس
	 
	 @param responseString رشته حاوی اطلاعات
	 @param mode حالت اطلاعات ارسالی
	*/
	public final void LoadFromString(String responseString, AmpLoginInfoDataMode mode)
	{
		//داده داخل باکس / میگیریم
		String[] subValues = responseString.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
		// Only the first segment before the outer separator is used, split into positional fields.
		String[] data = subValues[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);

		if (data != null)
		{
			for (int i = 0;i < data.length;i++)
			{
				String val = data[i];
				// Positions: 0 is the display mode, 1 the message text, 2 the server error code.
				// Extra fields are ignored, and missing ones keep their earlier values.
				switch (i)
				{
					case 0:
						// Non-numeric display modes and error codes fall back to the helper's
						// default rather than failing the whole record.
						setDisplayMode(NumberHelper.TryParseIntOrDefault(val));
						break;
					case 1:
						setMessage(val);
						break;
					case 2:
						setErrorCode(NumberHelper.TryParseIntOrDefault(val));
						break;
				}
			}
		}
	}

	/** 
	 تابعی جهت سریالایز کردن کلاس به رشته
	 
	 @param mode حالت دیتای خروجی

	 @return رشته خروجی
	*/
	public final String GetString(AmpLoginInfoDataMode mode)
	{
		// The argument order must match the read positions 0, 1 and 2 so that a written message
		// reads back the same.
		return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(3), getDisplayMode(), getMessage(), getErrorCode());
	}

}
