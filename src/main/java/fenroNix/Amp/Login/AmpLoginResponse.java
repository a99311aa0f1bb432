package fenroNix.Amp.Login;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Amp.Trade.AccountDataMode;
import fenroNix.Amp.Trade.AccountGroupMapDataMode;
import fenroNix.Amp.Trade.AmpAccountCurrencies;
import fenroNix.Amp.Trade.AmpAccountCurrencyDataMode;
import fenroNix.Amp.Trade.AmpAccountGroupMaps;
import fenroNix.Amp.Trade.AmpGroups;
import fenroNix.Amp.Trade.AmpInstrumentTemplateDataMode;
import fenroNix.Amp.Trade.AmpInstrumentTemplateInfoDataMode;
import fenroNix.Amp.Trade.AmpInstrumentTemplates;
import fenroNix.Amp.Trade.AmpInstrumentTemplatesInfo;
import fenroNix.Amp.Trade.AmpInstruments;
import fenroNix.Amp.Trade.AmpSessionSettingDataMode;
import fenroNix.Amp.Trade.AmpSessionSettings;
import fenroNix.Amp.Trade.GroupInstrumentDataMode;
import fenroNix.Amp.Trade.InstrumentDataMode;
import fenroNix.Amp.Trade.S_AmpGroupInstruments;
import fenroNix.Amp.Trade.TradingAccounts;
import fenroNix.LanguageSetting.LanguageSetting;

import tangible.DotNetToJavaStringHelper;

/** 
 کلاسی که تمامی پارامتر‌های مربوط به لوگین را نگهداری میکند.
*/
public class AmpLoginResponse
{
	/**
	 * All collections are created up front, so the getters never return null even when a segment
	 * is absent or empty. Loading adds to these same instances instead of replacing them.
	 */
	private AmpLoginInfoMessages loginInfoMessages = new AmpLoginInfoMessages();
	private AmpUserInfo userInfo = new AmpUserInfo();
	private AmpProductInfos myProducts = new AmpProductInfos();
	private AmpInstrumentTypes instrumentTypes = new AmpInstrumentTypes();
	private AmpSessionSettings sessionSettings = new AmpSessionSettings();
	private AmpInstruments instruments = new AmpInstruments();
	private AmpGroups groups = new AmpGroups();
	private S_AmpGroupInstruments groupInstruments = new S_AmpGroupInstruments();
	private TradingAccounts accounts = new TradingAccounts();
	private AmpAccountGroupMaps accountGroupMaps = new AmpAccountGroupMaps();
	private AmpDataFeeds dataFeeds = new AmpDataFeeds();
	/**
	 * This is a plain Object that no segment ever fills. GetString writes it through its toString
	 * form.
	 */
	private Object dataFeedInstruments = new Object();
	//این متغییر ی نام کد مربوط به سمبل را شامل میکند
	private AmpProductInfos productsNameMap = new AmpProductInfos();
	//این متغییر شمای کاربیریهارو نشون میده
	private AmpProductInfos productsUserTypeMap = new AmpProductInfos();
	public AmpInstruments CurrenyList = new AmpInstruments();
	private AmpInstrumentTemplates instrumentTemplates = new AmpInstrumentTemplates();
	private AmpInstrumentTemplatesInfo instrumentTemplatesInfo = new AmpInstrumentTemplatesInfo();
	private fenroNix.Amp.Trade.AmpAccountCurrencies ampAccountCurrencies = new fenroNix.Amp.Trade.AmpAccountCurrencies();

	/** 
	 مشخصات لوگین جدا شد.
	*/
	public final AmpLoginInfoMessages getLoginInfoMessages()
	{
		return loginInfoMessages;
	}

	/** 
	 اطلاعات کاربر ارائه شد.
	*/
	public final AmpUserInfo getUserInfo()
	{
		return userInfo;
	}

	/** 
	 لیست محصول‌های کاربر ارائه شد.
	*/
	public final AmpProductInfos getMyProducts()
	{
		return myProducts;
	}
	/** 
	 انواع محصولات ارائه شد.
	*/
	public final AmpInstrumentTypes getInstrumentTypes()
	{
		return instrumentTypes;
	}
	/** 
	 تنظیمات روز جاری
	*/
	public final AmpSessionSettings getSessionSettings()
	{
		return sessionSettings;
	}
	/** 
	لیست محصولات ارائه‌شد.
	*/
	public final AmpInstruments getInstruments()
	{
		return instruments;
	}
	/** 
	لیست گروه‌های محصولات ارائه‌شد.
	*/
	public final AmpGroups getGroups()
	{
		return groups;
	}
	/** 
	ارتباط گروه محصول‌ها با محصول‌ها ارائه شد.
	*/
	public final S_AmpGroupInstruments getGroupInstruments()
	{
		return groupInstruments;
	}
	/** 
	 کلکسیون حساب‌های معاملاتی که هر کدام فهرست دارای‌های مرتبط با آن را نیز نگهداری می‌کنند. 
	*/
	public final TradingAccounts getAccounts()
	{
		return accounts;
	}

	/** 
	لیست حساب‌های معاملاتی و شناسه گروه‌های آن‌ها.
	*/
	public final AmpAccountGroupMaps getAccountGroupMaps()
	{
		return accountGroupMaps;
	}
	/** 
	اطلاعات مجهز خبری .
	*/
	public final AmpDataFeeds getDataFeeds()
	{
		return dataFeeds;
	}
	/** 
	لیست محصولات 
	*/
	public final Object getDataFeedInstruments()
	{
		return dataFeedInstruments;
	}
	/** 
	لست محصولات با سرویس نام‌ها 
	*/
	public final AmpProductInfos getProductsNameMap()
	{
		return productsNameMap;
	}
	/** 
	لست محصولات با سرویس کار بر تایپ 
	*/
	public final AmpProductInfos getProductsUserTypeMap()
	{
		return productsUserTypeMap;
	}
	/** 
	لیست محصولات همه فقط برای ارائه ارز‌ها
	*/
	public AmpInstruments getCurrenyList()
	{
		return CurrenyList;
	}
	public void setCurrenyList(AmpInstruments value)
	{
		CurrenyList = value;
	}
	/** 
	 قالب ها 
	*/
	public final AmpInstrumentTemplates getInstrumentTemplates()
	{
		return instrumentTemplates;
	}
	/** 
	 توضیحات قالب ها 
	*/
	public final AmpInstrumentTemplatesInfo getInstrumentTemplatesInfo()
	{
		return instrumentTemplatesInfo;
	}
	/** 
	گروه ارز‌ها و آی‌دی ارز‌های مجاز برای حساب معاملاتی 
	*/
	public AmpAccountCurrencies getAmpAccountCurrencies()
	{
		return ampAccountCurrencies;
	}
	public void setAmpAccountCurrencies(AmpAccountCurrencies value)
	{
		ampAccountCurrencies = value;
	}

	/** 
	 کونستراکتور مربوطه
	
	*/
	public AmpLoginResponse()
	{
	}

	/** 
	 کونستراکتور با گرفتن یک رشته
	 
	 @param responseString رشته حاوی اطلاعات
	 @param mode حالت اطلاعات ارسالی
	*/
	public AmpLoginResponse(String responseString, AmpLoginResponseDataMode mode)
	{
		// The response is parsed immediately, so a null or empty string yields an object with only
		// empty collections.
		LoadFromString(responseString, mode);
	}

	/** 
	 تابعی جهت دسیریالایز کردن ورودی رشته‌ای به کلاس
	 
	 @param responseString رشته حاوی اطلاعات
	 @param mode حالت اطلاعات ارسالی
	*/
	public final void LoadFromString(String responseString, AmpLoginResponseDataMode mode)
	{
		String[] subValues;

		//داده داخل باکس / میگیریم
		if (!DotNetToJavaStringHelper.isNullOrEmpty(responseString))
		{
			// The response is split into top-level segments, and each segment's position decides
			// which collection it fills.
			subValues = responseString.split(MessageDelimiterType.MessageInnerTagSeperatorfouString);

			for (int i = 0;i < subValues.length;i++)
			{
				String val = subValues[i];
				// Empty segments are skipped, so a segment with nothing in it leaves its
				// collection untouched while the positions of later segments still count.
				if (val.length() > 0)
				{
					// Segment positions are fixed. Positions 7, 11, 12, 15 and 19, and any
					// position above 21, are not read at all. Inserting or removing a segment
					// shifts every later mapping.
					switch (i)
					{
						case 0:
							getUserInfo().LoadFromString(val, AmpUserInfoDataMode.Login);
							break;
						case 1:
							getMyProducts().LoadFromString(val, ProductInfoDataMode.AllData);
							break;
						case 2:
							// Instrument types are keyed by type id, so a repeated id replaces the
							// earlier entry.
							instrumentTypes.LoadFromString(val, AmpInstrumentTypeDataMode.AllData);
							break;
						case 3:
							sessionSettings.LoadFromString(val, AmpSessionSettingDataMode.Login);
							break;
						case 4:
							getInstruments().LoadFromString(val, InstrumentDataMode.Login);
							break;
						case 5:
							getGroups().LoadFromString(val, GroupDataMode.Login);
							break;
						case 6:
							groupInstruments.LoadFromString(val, GroupInstrumentDataMode.Login);
							break;
						case 8:
							getAccounts().LoadFromString(val, AccountDataMode.Login);
							break;
						case 9:
							getAccountGroupMaps().LoadFromString(val, AccountGroupMapDataMode.allData);
							break;
						case 10:
							// Data feeds and login messages are keyed by insertion count. Calling
							// LoadFromString again on the same object appends records rather than
							// replacing them.
							dataFeeds.LoadFromString(val, AmpDataFeedDataMode.Login);
							break;
						case 13:
							getProductsNameMap().LoadFromString(val, ProductInfoDataMode.IdNameAndOrganization);
							break;
						case 14:
							getProductsUserTypeMap().LoadFromString(val, ProductInfoDataMode.IdAndUserTypeId);
							break;
						case 16:
							loginInfoMessages.LoadFromString(val, AmpLoginInfoDataMode.Login);
							break;
						case 17:
							getInstrumentTemplates().LoadFromString(val, AmpInstrumentTemplateDataMode.AllData);
							break;
						case 18:
							getInstrumentTemplatesInfo().LoadFromString(val, AmpInstrumentTemplateInfoDataMode.AllData);
							break;
						case 20:
							// The currency list is read with its own data mode into the separate
							// CurrenyList collection, which is kept apart from the main instrument
							// list in segment 4.
							CurrenyList.LoadFromString(val, InstrumentDataMode.CurrenyList);
							break;
						case 21:
							ampAccountCurrencies.LoadFromString(val, AmpAccountCurrencyDataMode.AllData);
							break;
					}
				}
			}
		}
	}

	/** 
	 تابعی جهت سریالایز کردن کلاس به رشته
	 
	 @param mode حالت دیتای خروجی

	 @return رشته خروجی
	*/
	public final String GetString(AmpLoginResponseDataMode mode)
	{
		// Sixteen values are written here. Accounts and account group maps are not included, and
		// the argument order is not the segment numbering that LoadFromString reads. Any change to
		// the format or the arguments must keep both in step with that layout.
		return String.format(LanguageSetting.getAppLocale(), AmpMessageFormat.GetMessageFormat(18, (char)7), userInfo.GetString(AmpUserInfoDataMode.AllData), myProducts.GetString(ProductInfoDataMode.AllData), instrumentTypes.GetString(AmpInstrumentTypeDataMode.AllData), sessionSettings.GetString(AmpSessionSettingDataMode.Login), instruments.GetString(InstrumentDataMode.Login), groups.GetString(GroupDataMode.Login), groupInstruments.GetString(GroupInstrumentDataMode.Login), dataFeeds.GetString(AmpDataFeedDataMode.Login), dataFeedInstruments, productsNameMap.GetString(ProductInfoDataMode.IdNameAndOrganization), productsUserTypeMap.GetString(ProductInfoDataMode.IdAndUserTypeId), loginInfoMessages.GetString(AmpLoginInfoDataMode.Login), instrumentTemplates.GetString(AmpInstrumentTemplateDataMode.AllData), instrumentTemplatesInfo.GetString(AmpInstrumentTemplateInfoDataMode.AllData), CurrenyList.GetString(InstrumentDataMode.CurrenyList), ampAccountCurrencies.GetString(AmpAccountCurrencyDataMode.AllData));
	}
}
