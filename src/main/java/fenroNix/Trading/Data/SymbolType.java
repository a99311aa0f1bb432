/*
 * A serializable pair of a type name and a numeric id. It is valid only when both are set, and
 * instances are ordered by type name.
 */
package fenroNix.Trading.Data;

import tangible.DotNetToJavaStringHelper;

public class SymbolType implements ISymbolType, java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	public SymbolType()
	{
	}

	public SymbolType(String typeName, int typeId)
	{
		this.typeName = typeName;
		this.typeId = typeId;
	}

	private String typeName;

	public String getTypeName()
	{
		return typeName;
	}

	public void setTypeName(String value)
	{
		typeName = value;
	}

	private int typeId;

	public int getTypeId()
	{
		return typeId;
	}

	public void setTypeId(int value)
	{
		typeId = value;
	}

	public boolean getValid()
	{
		// Both parts are required: an id above zero and a name that is neither null nor empty.
		return typeId > 0 && !DotNetToJavaStringHelper.isNullOrEmpty(typeName);
	}

	@Override
	public String toString()
	{
		// Returns an empty string instead of null, so the result can be displayed or joined
		// directly.
		return typeName == null ? "" : typeName;
	}

	public final int compareTo(Object other)
	{
		if (other instanceof ISymbolType) // need generic type interface, not
											// casting
		{
			return this.getTypeName().compareTo(((ISymbolType)other).getTypeName());
		}
		// An object that is not an ISymbolType always sorts after this one.
		return -1;
	}
}
