/*
 * Lists the outcomes of a binary option order with int codes. Constructors register each constant
 * in a static map that is created once under the class lock. forValue reads that map and gives
 * null for unknown codes.
 */
package fenroNix.Trading.BinaryOptions;

public enum BinaryOptionOrderResult
{
	UnKnown(0),
	Won(1),
	Lose(2),
	Tie(3);
	

	
	
	private int value;
	private static java.util.HashMap<Integer, BinaryOptionOrderResult> mappings;
	private static java.util.HashMap<Integer, BinaryOptionOrderResult> getMappings()
	{
		if (mappings == null)
		{
			// synchronize to prevent two objects from being created
			synchronized (BinaryOptionOrderResult.class)
			{
				if (mappings == null)
				{
					mappings = new java.util.HashMap<Integer, BinaryOptionOrderResult>();
				}
			}
		}
		return mappings;
	}
	
	private BinaryOptionOrderResult(int value)
	{
		this.value = value;
		getMappings().put(this.value, this);
	}
	
	public int getValue()
	{
		return value;
	}
	
	public static BinaryOptionOrderResult forValue(int value)
	{
		return getMappings().get(value);
	}

}
