/*
 * Mirrors the Amp AvailableOrderType constants into this package's enum, storing each constant's
 * integer value and registering it in a static value-to-constant map as the constant is
 * constructed.
 */
package fenroNix.Trading.Trade;

import fenroNix.Utils.EnumHelper;

import java.util.HashMap;

/**
 * Defines the possible order types.
 */
public enum AvailableOrderType
{
	None(fenroNix.Amp.Trade.AvailableOrderType.None),
	/**
	 * A market order.
	 */
	Market(fenroNix.Amp.Trade.AvailableOrderType.Market),

	/**
	 * A limit order.
	 */
	Limit(fenroNix.Amp.Trade.AvailableOrderType.Limit),

	/**
	 * A stop order.
	 */
	Stop(fenroNix.Amp.Trade.AvailableOrderType.Stop),

	/**
	 * A one-cancels-other order.
	 */
	OCO(fenroNix.Amp.Trade.AvailableOrderType.OCO),
	
	/**
	 * A quote order.
	 */
	Quote(fenroNix.Amp.Trade.AvailableOrderType.Quote),

	/**
	 * A close and new order.
	 */
	CloseNew(fenroNix.Amp.Trade.AvailableOrderType.CloseNew),

	EntryLimit(fenroNix.Amp.Trade.AvailableOrderType.EntryLimit),

	EntryStop(fenroNix.Amp.Trade.AvailableOrderType.EntryStop),

	MarketMakerEPLQuote(fenroNix.Amp.Trade.AvailableOrderType.MarketMakerEPLQuote),

	MarketMakerQuote(fenroNix.Amp.Trade.AvailableOrderType.MarketMakerQuote);

	public int getValue() { return this.value; }

	private static HashMap<Integer, AvailableOrderType> mappings;
	/**
	 * Creates the map lazily with double-checked locking, because enum constants are built before
	 * any ordinary static field initializer runs and would otherwise find the field still null.
	 */
	private static HashMap<Integer, AvailableOrderType> getMappings() {
		if (mappings == null) {
			synchronized (AvailableOrderType.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, AvailableOrderType>();
				}
			}
		}
		return mappings;
	}

	public int value;
	private AvailableOrderType(int value) { this.value = value; getMappings().put(value, this); }

	AvailableOrderType(fenroNix.Amp.Trade.AvailableOrderType e)
	{
		// GetValueSafe yields the Amp constant's int; two constants sharing a value would leave
		// only the later one in the map, since put overwrites.
		value = EnumHelper.GetValueSafe(e);
		AvailableOrderType.getMappings().put(value, this);
	}
}
