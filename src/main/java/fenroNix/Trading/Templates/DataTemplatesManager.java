package fenroNix.Trading.Templates;

import android.util.Log;

import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Logging.ILog;
import fenroNix.Trading.Logging.LogWriter;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Utils.NumberHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import tangible.RefObject;

public class DataTemplatesManager
{
	public void RaiseTemplateChanged(DataTemplateActionEventArgs e){
		OnTemplatesChanged(e);
	}

	private WatchListDataTemplate currentWatchListDataTemplate;

	public WatchListDataTemplate getCurrentWatchListDataTemplate(){
		return currentWatchListDataTemplate;
	}

	public void setCurrentWatchListDataTemplate(WatchListDataTemplate value){
		currentWatchListDataTemplate = value;
	}

	public DataTemplatesManager() {

		type = DataTemplateType.Default;
		templates = new ArrayList<DataTemplate>();
	}

	public DataTemplatesManager(DataTemplate[] templates)
	{
		// Runs first so the list exists even when templates is null.
		this();

		if (templates == null)
		{
			return;
		}

		// Added without the duplicate check that AddTemplate applies.
		Collections.addAll(this.templates, templates);
	}

	private ILog logger;
	public final ILog getLogger()
	{
		return logger;
	}

	private DataTemplateType type;
	public final DataTemplateType getType()
	{
		return type;
	}
	public final void setType(DataTemplateType value)
	{
		type = value;
	}


	private ArrayList<DataTemplate> templates;

	public final DataTemplate[] getLocalTemplates()
	{
		ArrayList<DataTemplate> localList = new ArrayList<DataTemplate>();
		for (DataTemplate t : templates)
		{
			// Unknown and Local both count as local here.
			if (t.getMode() != DataTemplateMode.Server)
			{
				localList.add(t);
			}
		}
		return localList.toArray(new DataTemplate[localList.size()]);
	}

	public final DataTemplate[] getServerTemplates()
	{
		ArrayList<DataTemplate> serverList = new ArrayList<DataTemplate>();
		for (DataTemplate t : templates)
		{
			if (t.getMode() == DataTemplateMode.Server)
			{
				serverList.add(t);
			}
		}

		// by mode, then by name in descending order
		Collections.sort(serverList, new Comparator<DataTemplate>() {
			@Override
			public int compare(DataTemplate x, DataTemplate y)
			{
				// Every entry here is Server, so the order is effectively by name descending.
				int result = x.getMode().compareTo(y.getMode());
				if (result != 0)
				{
					return result;
				}
				return y.getTemplateName().compareTo(x.getTemplateName());
			}
		});

		return serverList.toArray(new DataTemplate[serverList.size()]);
	}

	public static final EventSource TemplatesChanged = new EventSource("TemplatesChanged",DataTemplateActionEventArgs.class);
	private final EventManagerInstance eventManager = new EventManagerInstance();
	/** 
	 Called when [data template changed].
	 
	 @param e The <see cref="DataTemplateActionEventArgs" /> instance containing the event data.
	*/
	public final void OnDataTemplateChanged(DataTemplateActionEventArgs e)
	{
		try
		{
			// Invalid events are dropped without being logged or raised.
			if (e.getValid())
			{
				boolean isSilent = e.getIsSilent();
				switch (e.getInfo().getActionType())
				{

					// New and SaveAs both add, and AddTemplate skips a name that already exists
					// for the same type; Save and Refresh change nothing here.
					case New:
					case SaveAs:
						AddTemplate(e.getInfo().getTemplate());
						break;
					case Remove:
						RemoveTemplate(e.getInfo().getTemplate());
						break;
					default:
						break;
				}

				// Silent events still change the list but notify no listeners.
				if (isSilent)
				{
					return;
				}

				RaiseEventDataTemplateChanged(e);
			}
		}
		catch (RuntimeException ex)
		{
			LogWriter.WriteError(logger, "OnDataTemplateChangedInternal :", ex);
		}
	}

	public static final EventSource DataTemplateChanged = new EventSource("DataTemplateChanged",DataTemplateActionEventArgs.class);

	/** 
	 Raises the event data template changed.
	 
	 @param e The <see cref="DataTemplateActionEventArgs" /> instance containing the event data.
	*/
	protected final void RaiseEventDataTemplateChanged(DataTemplateActionEventArgs e)
	{
		// Always true, since the field is a static final initialized non-null.
		if (DataTemplateChanged != null)
		{
			OnDataTemplateChangedEvent(e);
		}
	}

	/** 
	 Adds the template.
	 
	 @param template The template.
	*/
	public final void AddTemplate(DataTemplate template)
	{
		if (template != null && !IsExists(template))
		{
			templates.add(template);
		}
	}

	/** 
	 Adds the templates.
	 
	 @param templates The templates.
	*/

	public final void AddTemplates(DataTemplate[] templates)
	{
		// Appended without the duplicate check, so repeated names can occur.
		if (templates != null && templates.length > 0)
		{
			Collections.addAll(this.templates, templates);
		}
	}

	/** 
	 Adds the server templates.
	 
	 @param templates The templates.
	*/
	public final void AddServerTemplates(DataTemplate[] templates)
	{
		if (templates != null && templates.length > 0)
		{
			Collections.addAll(this.templates, templates);
		}
	}

	/** 
	 Removes the template.
	 
	 @param template The template.
	*/

	public final void RemoveTemplate(DataTemplate template)
	{
		if (template == null)
		{
			return;
		}

		for (DataTemplate t : templates)
		{
			// Matches on type and on name ignoring case, and removes only the first match;
			// returning at once keeps the loop from iterating a modified list.
			if (t.getTemplateType() == template.getTemplateType() && template.getTemplateName().equalsIgnoreCase(t.getTemplateName()))
			{
				templates.remove(t);
				return;
			}
		}
	}
	/** 
	 Removes all templates.
	*/
	public final void ClearAll()
	{
		templates.clear();
	}

	public final void ClearServerTemplates()
	{
		ArrayList<DataTemplate> serverList = new ArrayList<DataTemplate>();
		for (DataTemplate t : templates)
		{
			// Collected first and removed afterwards, because removing inside the for-each would
			// throw ConcurrentModificationException.
			if (t.getMode() == DataTemplateMode.Server)
			{
				serverList.add(t);
			}
		}
		templates.removeAll(serverList);
	}

	/** 
	 Determines whether this instance is exists.
	 
	 @param template The template.
	 @return <c>true</c> if the specified template is exists; otherwise, <c>false</c>.
	*/
	public final boolean IsExists(DataTemplate template)
	{
		if (template != null)
		{
			for (DataTemplate t : templates)
			{
				// Duplicate means same type and the same name ignoring case; a null name in the
				// list throws here.
				if (t.getTemplateType() == template.getTemplateType() && t.getTemplateName().equalsIgnoreCase(template.getTemplateName()))
				{
					return true;
				}
			}
		}

		return false;
	}

	/** 
	 Determines whether this instance is exists.
	 
	 @param templateType Type of the template.
	 @param templateName Name of the template.
	 @return <c>true</c> if the specified template type is exists; otherwise, <c>false</c>.
	*/
	public final boolean IsExists(DataTemplateType templateType, String templateName)
	{
		// Default is never reported as existing.
		if (templateType != DataTemplateType.Default && templateName != null)
		{
			for (DataTemplate t : templates)
			{
				if (t.getTemplateType() == templateType && t.getTemplateName().equalsIgnoreCase(templateName))
				{
					return true;
				}
			}
		}

		return false;
	}

	/** 
	 Gets the templates.
	 
	 @param templateType Type of the template.
	 @return The templates of the given type.
	*/
	public final DataTemplate[] GetTemplates(DataTemplateType templateType)
	{
		// Default returns an empty array rather than every template.
		if (templateType != DataTemplateType.Default)
		{
			if (templates.size() > 0)
			{
				ArrayList<DataTemplate> templateList = new ArrayList<DataTemplate>();
				for (DataTemplate t : templates)
				{
					if (t.getTemplateType() == templateType)
					{
						templateList.add(t);
					}
				}

				// by mode, then by name in descending order
				Collections.sort(templateList, new Comparator<DataTemplate>() {
					@Override
					public int compare(DataTemplate x, DataTemplate y)
					{
						int result = x.getMode().compareTo(y.getMode());
						if (result != 0)
						{
							return result;
						}
						return y.getTemplateName().compareTo(x.getTemplateName());
					}
				});

				return templateList.toArray(new DataTemplate[templateList.size()]);
			}
		}

		return new DataTemplate[0];
	}

	/** 
	 Determines whether this instance [can get template] the specified template name.
	 
	 @param templateName Name of the template.
	 @param template The template.
	 @return <c>true</c> if the specified template name can get; otherwise, <c>false</c>.
	*/
	public final boolean TryGetTemplate(String templateName, RefObject<DataTemplate> template)
	{
		// A blank name clears the out value before returning.
		if (templateName == null || templateName.trim().length() == 0)
		{
			template.argvalue = null;
			return false;
		}

		for (DataTemplate t : templates)
		{
			// Unlike IsExists and RemoveTemplate, the match here is case sensitive and ignores
			// type.
			if (t.getTemplateName().compareTo(templateName) == 0)
			{
				template.argvalue = t;
				break;
			}
		}

		// If the lookup misses, whatever value the caller stored in argvalue is left in place and
		// can make this return true.
		return template.argvalue != null;
	}

	public final void RefreshTemplates()
	{
		// Raises the event directly, skipping OnDataTemplateChanged and its validity check.
		RaiseEventDataTemplateChanged(new DataTemplateActionEventArgs(new DataTemplateActionInfo(DataTemplateActionType.Refresh)));
	}
	
	public String GetNewDataTemplateName()
	{
		ArrayList<DataTemplate> localTemplates = new ArrayList<DataTemplate>();
        for (DataTemplate template : templates)
        {
            if (template.getMode() != DataTemplateMode.Server)
            {
            	localTemplates.add(template);
            }
        }

		Collections.sort(localTemplates, new Comparator<DataTemplate>() {
			@Override
			public int compare(DataTemplate x, DataTemplate y)
			{
				// Numeric order of the suffix, so "T2" comes before "T10" when the prefix is "T"; the
				// gap search depends on it.
				int xVal = NumberHelper.TryParseIntOrDefault(x.getTemplateName().replace(ApplicationConstantsBase.DataTemplatePrefix, ""), -1);
				int yVal = NumberHelper.TryParseIntOrDefault(y.getTemplateName().replace(ApplicationConstantsBase.DataTemplatePrefix, ""), -1);
				if (xVal != yVal)
				{
					return xVal < yVal ? -1 : 1;
				}
				return x.getTemplateName().compareTo(y.getTemplateName());
			}
		});

		// find the first gap in the numbered template names
		int currentMaxIDIndex = 0;
        if (localTemplates.size() > 0)
        {
            for (DataTemplate localTemplate : localTemplates)
            {
                // Names whose suffix does not parse are skipped, since the default -1 marks a
                // failure.
                if (NumberHelper.TryParseIntOrDefault(localTemplate.getTemplateName().replace(ApplicationConstantsBase.DataTemplatePrefix, ""), -1) == -1)
                {
                    continue;
                }
                int intVal = NumberHelper.TryParseIntOrDefault(localTemplate.getTemplateName().replace(ApplicationConstantsBase.DataTemplatePrefix, ""), -1);
                // A jump of more than one from the previous number means the number in between is
                // free.
                if (intVal - currentMaxIDIndex - 1 > 0)
                {
                    break;
                }
                currentMaxIDIndex = intVal;
            }
        }

        int newTempIndex = currentMaxIDIndex + 1;

        // Prefix followed by the number, for example prefix "T" and index 3 give "T3".
        return String.format("%1$s%2$s", ApplicationConstantsBase.DataTemplatePrefix, newTempIndex);
	}

	/**
	 * Reorders the stored list in place as a side effect.
	 */
	public final DataTemplate FirstOrDefault()
	{
		if (templates == null || templates.isEmpty())
		{
			return null;
		}

		// by mode, then by name
		Collections.sort(templates, new Comparator<DataTemplate>() {
			@Override
			public int compare(DataTemplate x, DataTemplate y)
			{
				// Mode order follows declaration: Unknown, then Server, then Local.
				int result = x.getMode().compareTo(y.getMode());
				if (result != 0)
				{
					return result;
				}
				return x.getTemplateName().compareTo(y.getTemplateName());
			}
		});

		return templates.get(0);
	}

	/** 
	 Called when [Templates changed].
	 
	 @param e The <see cref="DataTemplateActionEventArgs" /> instance containing the event data.
	*/
	protected void OnTemplatesChanged(DataTemplateActionEventArgs e){
		try{
			// Fired only through RaiseTemplateChanged, separately from DataTemplateChanged.
			eventManager.triggerEventSynchronously(this,e, TemplatesChanged);
		}
		catch(RuntimeException ex){
			Log.e("Exception","TemplatesChanged");
		}
	}

	/** 
	 Called when [data template changed].
	 
	 @param e The <see cref="DataTemplateActionEventArgs" /> instance containing the event data.
	*/
	protected void OnDataTemplateChangedEvent(DataTemplateActionEventArgs e){
		try{
			eventManager.triggerEventSynchronously(this,e, DataTemplateChanged);
		}
		catch(RuntimeException ex){
			Log.e("Exception","TemplatesChanged");
		}
	}


/**
 * Adds a listener for template changes.
 *
 * @param listener the listener
 * @param source the event source
 */
	public void addTemplatesChanged(GenericEventListener listener,EventSource source){
		// The same event manager serves both event sources; the source passed in selects which
		// event the listener receives.
		eventManager.registerEventListener(listener, source.EventClass, source.Condition);
	}
 
	/**
	 * Removes a listener for template changes.
	 *
	 * @param listener the listener
	 * @param source the event source
	 */
	public void removeTemplatesChanged(GenericEventListener listener,EventSource source){
		eventManager.unregisterEventListener(listener, source.EventClass);
	}


/**
 * Adds a listener for data template changes.
 *
 * @param listener the listener
 * @param source the event source
 */
	public void addDataTemplateChanged(GenericEventListener listener,EventSource source){
		eventManager.registerEventListener(listener, source.EventClass, source.Condition);
	}

	/**
	 * Removes a listener for data template changes.
	 *
	 * @param listener the listener
	 * @param source the event source
	 */
	public void removeDataTemplateChanged(GenericEventListener listener,EventSource source){
		eventManager.unregisterEventListener(listener, source.EventClass);
	}

}
