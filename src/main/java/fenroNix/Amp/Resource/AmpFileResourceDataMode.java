/*
 * Selects which text layout AmpFileResource reads and writes: AllData for the seven-field form,
 * Search for the nine-field form with search key and pattern.
 */
package fenroNix.Amp.Resource;

public enum AmpFileResourceDataMode 
{
	AllData(0),

	/// <summary>
	/// It contains AllData, and SearchKey, and SearchPattern
	/// </summary>
	Search(1);
	
	private int value;
    private static java.util.HashMap<Integer, AmpFileResourceDataMode> mappings;
    /**
     * Created lazily because enum constructors run before static initialisers; mappings has no
     * initialiser, so the filled map is kept.
     */
    private synchronized static java.util.HashMap<Integer, AmpFileResourceDataMode> getMappings()
    {
        if (mappings == null)
        {
            mappings = new java.util.HashMap<Integer, AmpFileResourceDataMode>();
        }
        return mappings;
    }

    private AmpFileResourceDataMode(int value)
    {
        this.value = value;
        getMappings().put(value, this);
    }

    public int getValue()
    {
        return value;
    }

    public static AmpFileResourceDataMode forValue(int value)
    {
        return getMappings().get(value);
    }
}
