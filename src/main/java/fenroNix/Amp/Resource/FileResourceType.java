/*
 * Lists file resource kinds, Unknown, CAL, ICO and AGS with codes 0 to 3, and maps each code back
 * to its constant.
 */
package fenroNix.Amp.Resource;

public enum FileResourceType
{
	Unknown(0), CAL(1), ICO(2), AGS(3);

	private int value;
    private static java.util.HashMap<Integer, FileResourceType> mappings;
    private synchronized static java.util.HashMap<Integer, FileResourceType> getMappings()
    {
        if (mappings == null)
        {
            mappings = new java.util.HashMap<Integer, FileResourceType>();
        }
        return mappings;
    }

    private FileResourceType(int value)
    {
        this.value = value;
        getMappings().put(value, this);
    }

    public int getValue()
    {
        return value;
    }

    public static FileResourceType forValue(int value)
    {
        // Returns null, not Unknown, for a code outside 0 to 3.
        return getMappings().get(value);
    }
}
