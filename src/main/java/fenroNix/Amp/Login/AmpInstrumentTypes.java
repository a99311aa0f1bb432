package fenroNix.Amp.Login;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;

/** 
 کلاسی که لیستی از محصولات کاربران را نگهداری میکند.
*/
public class AmpInstrumentTypes extends HashMap<Integer, AmpInstrumentType>
{
	private static final long serialVersionUID = 1L;


	/** 
	 تابعی جهت سریالایز کردن داده‌ها
	 
	 @param mode حالت داده‌های خروجی
	 
	 @return رشته خروجی حاوی اطلاعات
	*/
	public final String GetString(AmpInstrumentTypeDataMode mode)
	{
		StringBuilder sb = new StringBuilder();
		for (AmpInstrumentType val : values())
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
	public final AmpInstrumentTypes LoadFromString(String responseString, AmpInstrumentTypeDataMode mode)
	{
		// رکوردها با کاراکتر 0x06 از هم جدا شده‌اند
		String[] responseValues = StringHelper.SplitRemoveEmptyEntries(responseString, '\u0006');
		for (int i = 0;i < responseValues.length;i++)
		{
			AmpInstrumentType newTick = new AmpInstrumentType(responseValues[i], mode);
			put(newTick.getTypeId(), newTick);
		}

		return this;
	}
}
