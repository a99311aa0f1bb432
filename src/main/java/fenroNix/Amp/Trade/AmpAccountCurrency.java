/*
 * Holds one account currency's id, code, instrument, bid and ask rates, conversion mode, direct
 * flag and deposit rate, and turns it into and out of a positional text record. LoadFromString
 * fills the fields from a record, and GetString writes them back in the same order. getUniqueId
 * supplies the currency id that AmpAccountCurrencies uses as its map key.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.NumberHelper;

public class AmpAccountCurrency extends AmpObject<Integer, AmpAccountCurrencyDataMode>
{
	
	private String privateCurrencyCode;
	private int privateCurrencyId;
	private int privateInstrumentId;
	private double privateBidRate;
	private double privateAskRate;
	private int privateConversionMode;
	private boolean privateIsDirect = false;
	private double DepositRate;
	
	public final int getCurrencyId()
	{
		return privateCurrencyId;
	}
	public final void setCurrencyId(int value)
	{
		privateCurrencyId = value;
	}
	public final String getCurrencyCode()
	{
		return privateCurrencyCode;
	}
	public final void setCurrencyCode(String value)
	{
		privateCurrencyCode = value;
	}
	public final int getInstrumentId()
	{
		return privateInstrumentId;
	}
	public final void setInstrumentId(int value)
	{
		privateInstrumentId = value;
	}
	public final double getBidRate()
	{
		return privateBidRate;
	}
	public final void setBidRate(double value)
	{
		privateBidRate = value;
	}
	public final double getAskRate()
	{
		return privateAskRate;
	}
	public final void setAskRate(double value)
	{
		privateAskRate = value;
	}
	public final int getConversionMode()
	{
		return privateConversionMode;
	}
	public final void setConversionMode(int value)
	{
		privateConversionMode = value;
	}
	public final boolean getIsDirect()
	{
		return privateIsDirect;
	}
	public final void setIsDirect(boolean value)
	{
		privateIsDirect = value;
	}
	public final double getDepositRate()
	{
		return DepositRate;
	}
	public final void setDepositRate(double value)
	{
		DepositRate = value;
	}	
	public AmpAccountCurrency()
	{
		
	}

	public AmpAccountCurrency(String input, AmpAccountCurrencyDataMode mode)
	{
		this.LoadFromString(input, mode);
	}
	
	@Override
	public Integer getUniqueId() {
		// Because this id is the key in AmpAccountCurrencies, two currencies with the same id
		// replace each other there.
		return this.getCurrencyId();
	}

	@Override
	public void LoadFromString(String input, AmpAccountCurrencyDataMode mode) {
		// Only the text before the first outer separator is read, and it is then split into
		// fields; String.split treats its argument as a regular expression.
		String[] tag = input.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0].split(MessageDelimiterType.MessageInnerTagSeperatortwString);
			
		// Fields are matched by position. A record of three fields sets only the id, the code and
		// the instrument. Both rates, the mode, the flag and the deposit rate keep their earlier
		// values, which on a new object are 0.0, 0, false and 0.0.
		for (int i = 0; i < tag.length; i++)
		{
			String item = tag[i];
			
			
			switch (i)
			{
				case 0:
					this.setCurrencyId(NumberHelper.TryParseIntOrDefault(item));
					break;
				case 1:
					this.setCurrencyCode(item);
					break;
				case 2:
					this.setInstrumentId(NumberHelper.TryParseIntOrDefault(item));
					break;
				case 3:
					this.setBidRate(NumberHelper.TryParseDoubleOrDefault(item));
					break;
				case 4:
					this.setAskRate(NumberHelper.TryParseDoubleOrDefault(item));
					break;
				case 5:
					this.setConversionMode(NumberHelper.TryParseIntOrDefault(item));
					break;
				case 6:
					this.setIsDirect(NumberHelper.TryParseBooleanOrDefault(item));
					break;
				case 7:
					this.setDepositRate(NumberHelper.TryParseDoubleOrDefault(item));
					break;
				// Fields after the eighth are ignored.
				default:
					break;
			}
		}		
		
	}

	@Override
	public String GetString(AmpAccountCurrencyDataMode mode) {
		// Writes the eight values in the order LoadFromString reads them; mode is not used.
		String result = String.format(AmpMessageFormat.GetMessageFormat(8),
                this.getCurrencyId(),
                this.getCurrencyCode(),
                this.getInstrumentId(),
                this.getBidRate(),
                this.getAskRate(),
                this.getConversionMode(),
                this.getIsDirect(),
				this.getDepositRate());

		return result;
		
	}
	
	
}
