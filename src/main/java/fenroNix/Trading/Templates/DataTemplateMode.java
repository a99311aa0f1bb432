/*
 * Says whether a template comes from the server, is local, or is unknown, each with an integer
 * code. Each constant registers itself in a lookup map on construction for reverse lookup by code.
 */
package fenroNix.Trading.Templates;

public enum DataTemplateMode
{
	/** 
	 The unknown
	*/
	Unknown(0),

	/** 
	 The server
	*/
	Server(1),

	/** 
	 The local
	*/
	Local(2);

    private int value;
    private static java.util.HashMap<Integer, DataTemplateMode> mappings;
    private static java.util.HashMap<Integer, DataTemplateMode> getMappings()
    {
        if (mappings == null)
        {
            synchronized (DataTemplateMode.class)
            {
                if (mappings == null)
                {
                    mappings = new java.util.HashMap<Integer, DataTemplateMode>();
                }
            }
        }
        return mappings;
    }

	private DataTemplateMode(int value)
	{
		this.value = value;
		getMappings().put(value, this);
	}

    public int getValue()
    {
        return value;
    }

    public static DataTemplateMode forValue(int value)
    {
        // Gives null for any code other than 0, 1 or 2.
        return getMappings().get(value);
    }
}
