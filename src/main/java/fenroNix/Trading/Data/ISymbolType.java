package fenroNix.Trading.Data;

/** 
 Symbol type properties.
 <seealso cref="ISymbol" />
 <seealso cref="Symbol" />
*/
public interface ISymbolType
{
	/** 
	 The ID of this type
	*/
	int getTypeId();

	/** 
	 The name of symbol type
	*/
	String getTypeName();
}
