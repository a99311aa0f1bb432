/*
 * Lists the actions a template change event can carry, each with an integer code. Each constant
 * adds itself to a lookup map in its constructor, so forValue can turn a code back into its
 * constant.
 */
package fenroNix.Trading.Templates;

public enum DataTemplateActionType {
	None(0),
	Refresh(1),
	New(2),
	Save(3),
	SaveAs(4),
	Remove(5);

    private int value;
    private static java.util.HashMap<Integer, DataTemplateActionType> mappings;
    private static java.util.HashMap<Integer, DataTemplateActionType> getMappings()
    {
        if (mappings == null)
        {
            synchronized (DataTemplateActionType.class)
            {
                if (mappings == null)
                {
                    mappings = new java.util.HashMap<Integer, DataTemplateActionType>();
                }
            }
        }
        return mappings;
    }

	private DataTemplateActionType(int value)
	{
		this.value = value;
		getMappings().put(value, this);
	}

    public int getValue()
    {
        return value;
    }

    public static DataTemplateActionType forValue(int value)
    {
        // Gives null for any code outside 0 to 5.
        return getMappings().get(value);
    }
}
