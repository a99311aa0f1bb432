/*
 * Groups what is known about one symbol: the symbol itself, its instrument record, its trading
 * settings and its session schedules. The derived getters read from the symbol or instrument and
 * fall back to defaults when these are unset.
 */
package fenroNix.Trading.Data;

import fenroNix.Amp.Trade.AmpInstrument;
import fenroNix.Trading.Trade.SymbolSetting;

public class SymbolAdvancedInfo
{
	/**
	 * Returns 0 when no symbol is attached, so callers get an id without a null check.
	 */
	public final int getSymbolId()
	{
		if (symbol == null)
		{
			return 0;
		}
		return symbol.getId();
	}

	/**
	 * Returns an empty string when no instrument is attached, and getExchangeName does the same.
	 */
	public final String getDescription()
	{
		if (instrument == null)
		{
			return "";
		}
		return instrument.getDescription();
	}

	public final String getExchangeName()
	{
		if (instrument == null)
		{
			return "";
		}
		return instrument.getExchangeName();
	}

	private ISymbol symbol;

	public final ISymbol getSymbol()
	{
		return symbol;
	}

	public final void setSymbol(ISymbol value)
	{
		symbol = value;
	}

	private AmpInstrument instrument;

	public final AmpInstrument getInstrument()
	{
		return instrument;
	}

	public final void setInstrument(AmpInstrument value)
	{
		instrument = value;
	}

	/**
	 * Each element holds the sessions for a single day of one market.
	 */
	private SessionScheduleInfo[] sessionSchedules;

	public final SessionScheduleInfo[] getSessionSchedules()
	{
		return sessionSchedules;
	}

	public final void setSessionSchedules(SessionScheduleInfo[] value)
	{
		sessionSchedules = value;
	}

	private SymbolSetting settings;

	public final SymbolSetting getSettings()
	{
		return settings;
	}

	public final void setSettings(SymbolSetting value)
	{
		settings = value;
	}

}
