package fenroNix.Amp.Login;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;

public class AmpDataFeeds extends HashMap<Integer, AmpDataFeed>
{
	private static final long serialVersionUID = 1L;

	/** 
	 تابعی جهت سریالایز کردن داده‌ها
	 
	 @param mode حالت داده‌های خروجی
	 
	 @return رشته خروجی حاوی اطلاعات
	*/
	public final String GetString(AmpDataFeedDataMode mode)
	{
		StringBuilder sb = new StringBuilder();
		for (AmpDataFeed val : values())
		{
			sb.append(val.GetString(mode));
		}

		return sb.toString();
	}

	/** 
	 تابعی جهت دسیریالایز داده‌ها
	 
	 @param responseString رشته حاوی اطلاعات
	 @param mode حالت داده‌های ارسالی
	 
	 @return برهمارشته حاوی اطلاعات
	*/
	public final AmpDataFeeds LoadFromString(String responseString, AmpDataFeedDataMode mode)
	{
		// رکوردها با کاراکتر 0x06 از هم جدا شده‌اند
		String[] responseValues = StringHelper.SplitRemoveEmptyEntries(responseString, '\u0006');
		for (int i = 0;i < responseValues.length;i++)
		{
			AmpDataFeed newTick = new AmpDataFeed(responseValues[i], mode);
			put(size(), newTick);
		}

		return this;
	}
}
