package fenroNix.Trading.Templates;

public class GridColumnTemplateInfo
{
	/** 
	 The column name field
	*/
	private static final String ColumnNameField = "ColumnNameField";
	/** 
	 The column visible index field
	*/
	private static final String ColumnVisibleIndexField = "ColumnVisibleIndexField";
	private static final String ThisTypeName = "GridColumnTemplateInfo";

	/** 
	 Gets or sets the name of the column.
	 
	 <value>
	 The name of the column.
	 </value>
	*/
	private String columnName;
	public final String getColumnName()
	{
		return columnName;
	}
	public final void setColumnName(String value)
	{
		columnName = value;
	}

	/** 
	 Gets or sets the index of the column visible.
	 
	 <value>
	 The index of the column visible.
	 </value>
	*/
	private int columnVisibleIndex;
	/**
	 * Nothing here checks the value or its range.
	 */
	public final int getColumnVisibleIndex()
	{
		return columnVisibleIndex;
	}
	public final void setColumnVisibleIndex(int value)
	{
		columnVisibleIndex = value;
	}
}
