/*
 * Maps integer keys to binary option instruments; GetBinaryOptionInstruments copies the values
 * into a new array in the map's unspecified iteration order.
 */
package fenroNix.Trading.BinaryOptions;

import java.util.HashMap;

public class BinaryOptionInstrumentCollection extends HashMap<Integer, BinaryOptionInstrument>
{
	private static final long serialVersionUID = 1L;

	public BinaryOptionInstrumentCollection()
	{
	}
	public final BinaryOptionInstrument[] GetBinaryOptionInstruments()
	{
		return values().toArray(new BinaryOptionInstrument[size()]);
	}
}
