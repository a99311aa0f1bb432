/*
 * Extends the base template with a watch list's symbols and grid columns. Both arrays start empty
 * rather than null, so readers can iterate them straight after construction.
 */
package fenroNix.Trading.Templates;

public class WatchListDataTemplate extends DataTemplate
{
	public WatchListDataTemplate(DataTemplateType templateType, String templateName)
	{
		this(templateType, templateName, DataTemplateMode.Unknown);
	}

	public WatchListDataTemplate(DataTemplateType templateType, String templateName, DataTemplateMode mode)
	{
		super(templateType, templateName, mode);
		privatesymbolInfo = new SymbolTemplateInfo[0];
		privatecolumnInfo = new GridColumnTemplateInfo[0];
	}

	/** 
	 The data bindable symbol information
	*/
	private SymbolTemplateInfo[] privatesymbolInfo;
	public final SymbolTemplateInfo[] getSymbolInfo()
	{
		return privatesymbolInfo;
	}
	/**
	 * Stores the caller's array reference as given. Null is accepted and replaces the empty
	 * default.
	 */
	public final void setSymbolInfo(SymbolTemplateInfo[] value)
	{
		privatesymbolInfo = value;
	}

	/** 
	 The data bindable grid column template information
	*/
	private GridColumnTemplateInfo[] privatecolumnInfo;
	public final GridColumnTemplateInfo[] getColumnInfo()
	{
		return privatecolumnInfo;
	}
	public final void setColumnInfo(GridColumnTemplateInfo[] value)
	{
		privatecolumnInfo = value;
	}
}
