/*
 * Names the kinds of data template, each with an integer code. Each constant registers itself in a
 * lookup map on construction, so forValue can map a code back to its kind.
 */
package fenroNix.Trading.Templates;

/** 
  Data template types supported
*/
public enum DataTemplateType
{
	/**
	 * The template manager's name-based IsExists and its GetTemplates treat this value as no type
	 * and find nothing.
	 */
	Default(0),
	/** 
	 The watch list
	*/
	WatchList(1),

	/** 
	 The chart
	*/
	Chart(2),

	/** 
	 The order templates
	*/
	OrderTemplates(3);

    private int value;
    private static java.util.HashMap<Integer, DataTemplateType> mappings;
    private static java.util.HashMap<Integer, DataTemplateType> getMappings()
    {
        if (mappings == null)
        {
            synchronized (DataTemplateType.class)
            {
                if (mappings == null)
                {
                    mappings = new java.util.HashMap<Integer, DataTemplateType>();
                }
            }
        }
        return mappings;
    }

	private DataTemplateType(int value)
	{
		this.value = value;
		getMappings().put(value, this);
	}

    public int getValue()
    {
        return value;
    }

    public static DataTemplateType forValue(int value)
    {
        return getMappings().get(value);
    }
}
