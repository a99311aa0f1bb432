package fenroNix.Trading.Templates;

import fenroNix.Eventing.EventArgs;

public class DataTemplateActionEventArgs extends EventArgs
{

	private DataTemplateActionInfo info;
	private boolean privateCancel;
	private boolean privateIsSilent;

	/** 
	 Initializes a new instance of the <see cref="DataTemplateActionEventArgs" /> class.
	 
	 @param action The action.
	*/
	public DataTemplateActionEventArgs(DataTemplateActionType action)
	{
		this(new DataTemplateActionInfo(action));
	}

	/** 
	 Initializes a new instance of the <see cref="DataTemplateActionEventArgs" /> class.
	 
	 @param info The info.
	*/
	public DataTemplateActionEventArgs(DataTemplateActionInfo info)
	{
		super();
		// A null info leaves the field null, so getActionType then throws while getValid returns
		// false.
		if (info == null)
		{
			return;
		}
		this.info = info;
	}

	/** 
	 Gets the type of the action.
	 
	 <value>
	 The type of the action.
	 </value>
	*/
	public final DataTemplateActionType getActionType()
	{
		return info.getActionType();
	}

	/** 
	 Gets or sets the info.
	 
	 <value>
	 The info.
	 </value>
	*/
	public final DataTemplateActionInfo getInfo()
	{
		return info;
	}
	public final void setInfo(DataTemplateActionInfo value)
	{
		info = value;
	}

	/** 
	 Gets or sets a value indicating whether this instance is silent.
	 
	 <value>
	   <c>true</c> if this instance is silent; otherwise, <c>false</c>.
	 </value>
	*/
	public final boolean getIsSilent()
	{
		return privateIsSilent;
	}
	public final void setIsSilent(boolean value)
	{
		privateIsSilent = value;
	}

	/** 
	 Gets or sets a value indicating whether this <see cref="DataTemplateActionEventArgs" /> is cancel.
	 
	 <value>
	   <c>true</c> if cancel; otherwise, <c>false</c>.
	 </value>
	*/
	public final boolean getCancel()
	{
		return privateCancel;
	}
	public final void setCancel(boolean value)
	{
		privateCancel = value;
	}

	/**
	 * True only with a non-null info that has an action other than None and a template set.
	 */
	public final boolean getValid()
	{
		return info != null && info.getValid();
	}
}
