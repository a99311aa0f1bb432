package fenroNix.Amp.Login;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

/** 
 کلاسی جهت استفاده برای لوگین
*/
public class AmpDataFeed
{
	/**
	 نام مجهز ارائه‌دهنده اطلاعات لوگین
	*/
	private String privateProvider;
	public final String getProvider()
	{
		return privateProvider;
	}
	public final void setProvider(String value)
	{
		privateProvider = value;
	}
	/**
	 سرور ارائه‌دهنده اطلاعات لوگین
	*/
	private String privateServer;
	public final String getServer()
	{
		return privateServer;
	}
	public final void setServer(String value)
	{
		privateServer = value;
	}
	/**
	 پورت ارائه‌دهنده اطلاعات لوگین
	*/
	private short privatePort;
	public final short getPort()
	{
		return privatePort;
	}
	public final void setPort(short value)
	{
		privatePort = value;
	}



	/** 
	 کونستراکتور مربوطه
	
	*/
	public AmpDataFeed()
	{
	}


	/** 
	 کونستراکتور با گرفتن یک رشته
	 
	 @param responseString رشته حاوی اطلاعات
	 @param mode حالت اطلاعات ارسالی
	*/
	public AmpDataFeed(String responseString, AmpDataFeedDataMode mode)
	{
		LoadFromString(responseString, mode);
	}

	/** 
	 تابعی جهت دسیریالایز کردن ورودی رشته‌ای به کلاس
	 
	 @param responseString رشته حاوی اطلاعات
	 @param mode حالت اطلاعات ارسالی
	*/
	public final void LoadFromString(String responseString, AmpDataFeedDataMode mode)
	{
		//داده داخل باکس / میگیریم
		String[] subValues = responseString.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
		// Only the first segment before the outer separator is read, and any later segments are
		// dropped. That segment is then split into positional fields.
		String[] data = subValues[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);

		if (data != null)
		{
			for (int i = 0;i < data.length;i++)
			{
				String val = data[i];
				// Fields are positional: 0 is the provider, 1 the server, 2 the port. Extra fields
				// are ignored. A record with fewer fields leaves the remaining properties at their
				// previous or default values.
				switch (i)
				{
					case 0:
						setProvider(val);
						break;
					case 1:
						setServer(val);
						break;
					case 2:
						// A port that does not parse as a short falls back to the helper's default
						// instead of throwing.
						setPort(NumberHelper.TryParseShortOrDefault(val));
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
	public final String GetString(AmpDataFeedDataMode mode)
	{
		// The three arguments must stay in the same order as the positions LoadFromString reads,
		// so the output can be loaded back.
		return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(3), getProvider(), getServer(), getPort());
	}
}
