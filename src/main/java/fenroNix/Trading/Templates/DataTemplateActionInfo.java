package fenroNix.Trading.Templates;

public class DataTemplateActionInfo
{
	/** 
	 Initializes a new instance of the <see cref="DataTemplateActionInfo" /> class.
	 
	 @param action The action.
	*/
	public DataTemplateActionInfo(DataTemplateActionType action)
	{
		// Overwritten on the next line, so a null action stays null instead of becoming None.
		actionType = DataTemplateActionType.None;
		actionType = action;
	}

	/** 
	 The action type
	*/

	private DataTemplateActionType actionType;

	/** 
	 Action type refresh, new, save, remove, save as
	 
	 <value>
	 The type of the action.
	 </value>
	*/
	public final DataTemplateActionType getActionType()
	{
		return actionType;
	}

	/** 
	 The template.
	*/
	private DataTemplate privateTemplate;
	public final DataTemplate getTemplate()
	{
		return privateTemplate;
	}
	public final void setTemplate(DataTemplate value)
	{
		privateTemplate = value;
	}

	/** 
	 The is force action flag
	*/
	private boolean privateIsForceAction;
	public final boolean getIsForceAction()
	{
		return privateIsForceAction;
	}
	public final void setIsForceAction(boolean value)
	{
		privateIsForceAction = value;
	}
	private boolean privateIsSilent;
	public final boolean getIsSilent()
	{
		return privateIsSilent;
	}
	public final void setIsSilent(boolean value)
	{
		privateIsSilent = value;
	}
	private Object privateComponent;
	public final Object getComponent()
	{
		return privateComponent;
	}
	public final void setComponent(Object value)
	{
		privateComponent = value;
	}

	/**
	 * Both an action and a template are required, because a missing template makes the manager's
	 * add and remove meaningless.
	 */
	public final boolean getValid()
	{
		return (getActionType() != DataTemplateActionType.None) && (getTemplate() != null);
	}
}
