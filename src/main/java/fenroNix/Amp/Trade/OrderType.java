/*
 * Order types, each carrying a numeric code that equals its declaration position, from 0 for
 * Unknown to 9 for MarketMakerEPLQuote.
 */
package fenroNix.Amp.Trade;

/**
 * Order types as numbered by the server's OrderTypeId, in the order of AvailableOrderType. The
 * field name value is read by reflection (EnumHelper.GetValueSafe).
 */
public enum OrderType
{
	Unknown(0),
	Market(1),
	Limit(2),
	Stop(3),
	OCO(4),
	CloseNew(5),
	EntryLimit(6),
	EntryStop(7),
	MarketMakerQuote(8),
	MarketMakerEPLQuote(9);

	private int value;

	OrderType(int value)
	{
		this.value = value;
	}
}
