/*
 * Mirrors the Amp SpreadType constants, storing each one's integer value, and looks constants up
 * by that value through a static map.
 */
package fenroNix.Trading.Trade;

import fenroNix.Utils.EnumHelper;

import java.util.HashMap;

public enum SpreadType
{
	UnKnown(fenroNix.Amp.Trade.SpreadType.Unknown),
	Fixed(fenroNix.Amp.Trade.SpreadType.Fixed),
	Minimum(fenroNix.Amp.Trade.SpreadType.Minimum),
	Topup(fenroNix.Amp.Trade.SpreadType.Topup),
	NoSpread(fenroNix.Amp.Trade.SpreadType.None);

	private int value;
	/**
	 * The enum constructors fill this map while the constants are being built, before ordinary
	 * static initializers would run, so it is created on first use instead of by an initializer.
	 */
	private static HashMap<Integer, SpreadType> mappings;
	private static HashMap<Integer, SpreadType> getMappings()
	{
		if (mappings == null)
		{
			synchronized (SpreadType.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, SpreadType>();
				}
			}
		}
		return mappings;
	}

	private SpreadType(int value)
	{
		this.value = value;
		getMappings().put(this.value, this);
	}
	
	private SpreadType(fenroNix.Amp.Trade.SpreadType spreadType)
	{
		this.value = EnumHelper.GetValueSafe(spreadType);
		getMappings().put(this.value, this);
	}

	public int getValue()
	{
		return value;
	}

	/**
	 * Returns null for an integer that matches no constant.
	 */
	public static SpreadType forValue(int value)
	{
		return getMappings().get(value);
	}
	
	/**
	 * True for Fixed, Minimum and Topup; false for UnKnown and NoSpread.
	 */
	public boolean HasSpread()
	{
		return equals(Fixed) || equals(Minimum) || equals(Topup);
	}
}
