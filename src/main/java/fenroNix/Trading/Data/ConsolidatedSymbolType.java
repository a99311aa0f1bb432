package fenroNix.Trading.Data;

/** 
 A class to group selected instruments types
 <seealso cref="ISymbolType" />

*/
public class ConsolidatedSymbolType
{
	/** 
	 Constructor of ConsolidatedSymbolType
	*/
	public ConsolidatedSymbolType()
	{
	}

	/** 
	 Constructor of ConsolidatedSymbolType
	 
	 @param consolidatedName The name of the consolidated symbol type
	 @param types The <see cref="ISymbolType" /> to include in this consolidated symbol type
	*/
	public ConsolidatedSymbolType(String consolidatedName, ISymbolType[] types)
	{
		name = consolidatedName;
		symbolTypes = types;
	}

	private String name;
	/** 
	 The name of this consolidated symbol type
	*/
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}

	private ISymbolType[] symbolTypes;
	/** 
	 The <see cref="ISymbolType" /> collection
	*/
	public final ISymbolType[] getSymbolTypes()
	{
		return symbolTypes;
	}
	public final void setSymbolTypes(ISymbolType[] value)
	{
		symbolTypes = value;
	}

	private ISymbol[] symbols;
	/** 
	 The current <see cref="ISymbol" /> collection
	*/
	public final ISymbol[] getSymbols()
	{
		return symbols;
	}
	public final void setSymbols(ISymbol[] value)
	{
		symbols = value;
	}

	private Object tag;
	/** 
	 User data object
	*/
	public final Object getTag()
	{
		return tag;
	}
	public final void setTag(Object value)
	{
		tag = value;
	}

	/** 
	 Whether object is valid
	*/
	public boolean getValid()
	{
		// Valid only with a non-empty name and at least one symbol type; the symbols array is not
		// checked.
		if (!tangible.DotNetToJavaStringHelper.isNullOrEmpty(name) && symbolTypes != null && symbolTypes.length > 0)
		{
			return true;
		}

		return false;
	}
}
