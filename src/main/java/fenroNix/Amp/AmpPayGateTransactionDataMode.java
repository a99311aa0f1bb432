/*
 * Data modes for pay gate transactions: AllData (0) for the full record and Sync (1) for the
 * three-field form.
 */
package fenroNix.Amp;

import java.util.HashMap;

public enum AmpPayGateTransactionDataMode
{
	AllData(0),
	Sync(1);

	private int value;
	private static HashMap<Integer, AmpPayGateTransactionDataMode> mappings;
	/**
	 * Created on first use because enum constructors run before the other static initializers.
	 */
	private static HashMap<Integer, AmpPayGateTransactionDataMode> getMappings()
	{
		if (mappings == null)
		{
			synchronized (AmpPayGateTransactionDataMode.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, AmpPayGateTransactionDataMode>();
				}
			}
		}
		return mappings;
	}

	private AmpPayGateTransactionDataMode(int value)
	{
		this.value = value;
		getMappings().put(this.value, this);
	}


	public int getValue()
	{
		return value;
	}

	public static AmpPayGateTransactionDataMode forValue(int value)
	{
		return getMappings().get(value);
	}
}
