package fenroNix.Amp.Login;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.NumberHelper;

/** 
 کلاسی جهت استفاده برای لوگین
*/
public class AmpInstrumentType
{
	/**
	 شناسه نوع محصول ارائه‌دهنده اطلاعات لوگین
	*/
	private int privateTypeId;
	public final int getTypeId()
	{
		return privateTypeId;
	}
	public final void setTypeId(int value)
	{
		privateTypeId = value;
	}
	/**
	 نام نوع محصول ارائه‌دهنده اطلاعات لوگین
	*/
	private String privateTypeName;
	public final String getTypeName()
	{
		return privateTypeName;
	}
	public final void setTypeName(String value)
	{
		privateTypeName = value;
	}


	/** 
	 کونستراکتور مربوطه
	
	*/
	public AmpInstrumentType()
	{
	}


	/** 
	 کونستراکتور با گرفتن یک رشته
	 
	 @param responseString رشته حاوی اطلاعات
	 @param mode حالت اطلاعات ارسالی
	*/
	public AmpInstrumentType(String responseString, AmpInstrumentTypeDataMode mode)
	{
		LoadFromString(responseString, mode);
	}

	/** 
	 تابعی جهت دسیریالایز کردن ورودی رشته‌ای به کلاس
	 
	 @param responseString رشته حاوی اطلاعات
	 @param mode حالت اطلاعات ارسالی
	*/
	public final void LoadFromString(String responseString, AmpInstrumentTypeDataMode mode)
	{
		//داده داخل باکس / میگیریم
		String[] subValues = responseString.split(MessageDelimiterType.MessageInnerTagSeperatorthrString);
		// Only the first segment before the outer separator is parsed into positional fields.
		// Anything after it is discarded.
		String[] data = subValues[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);

		if (data != null)
		{
			for (int i = 0;i < data.length;i++)
			{
				String val = data[i];
				switch (i)
				{
					case 0:
						// Position 0 is the type id. Non-numeric text falls back to the helper's
						// default, so several bad records can end up with the same id.
						setTypeId(NumberHelper.TryParseIntOrDefault(val));
						break;
					case 1:
						// Position 1 is the name. Fields after it are ignored, and missing fields
						// keep their earlier values.
						setTypeName(val);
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
	public final String GetString(AmpInstrumentTypeDataMode mode)
	{
		// The argument order, id then name, must match the positions read in LoadFromString.
		return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(2), getTypeId(), getTypeName());
	}
}
