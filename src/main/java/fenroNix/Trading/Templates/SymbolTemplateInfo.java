/*
 * A watch-list template symbol with an id and an item code. Only the id can be read back here.
 */
package fenroNix.Trading.Templates;

/**
 * A symbol of a watch list template. The field names are the JSON keys of saved templates.
 */
public class SymbolTemplateInfo
{
	private int id;
	private String itemCode;

	public final int getId()
	{
		return id;
	}
	public final void setId(int value)
	{
		id = value;
	}

	public final void setItemCode(String value)
	{
		itemCode = value;
	}
}
