/*
 * Holds a named template's type, its server or local mode, an organization id and an enabled flag.
 * Only type, name and mode are set by the constructors. toString returns the name, so lists that
 * render the object show the template name.
 */
package fenroNix.Trading.Templates;

public class DataTemplate {
	public DataTemplate(DataTemplateType templateType, String templateName)
	{
		this(templateType, templateName, DataTemplateMode.Unknown);
	}
	public DataTemplate(DataTemplateType templateType, String templateName, DataTemplateMode mode)
	{

		// The next line overwrites this at once, so a null templateType argument leaves the field
		// null.
		this.templateType = DataTemplateType.Default;
			this.templateType = templateType;
			this.mode = mode;
			this.templateName = templateName;
	}

	private DataTemplateType templateType;
	public final DataTemplateType getTemplateType() {
		return templateType;
	}
	protected final void setTemplateType(DataTemplateType value) {
		templateType = value;
	}

	/**
	 * This initializer runs before the constructor body, which then replaces it with the mode
	 * argument. The two-argument constructor passes Unknown.
	 */
	private DataTemplateMode mode = DataTemplateMode.values()[0];
	public final DataTemplateMode getMode() {
		return mode;
	}
	protected final void setMode(DataTemplateMode value) {
		mode = value;
	}

	private String templateName;
	public final String getTemplateName() {
		return templateName;
	}
	public final void setTemplateName(String value) {
		templateName = value;
	}

	/**
	 * Starts at 0 and enabled starts false until the setters are called.
	 */
	private int organizationId = 0;
	public final int getOrganizationId() {
		return organizationId;
	}
	public final void setOrganizationId(int value) {
		organizationId = value;
	}

	private boolean enabled;
	public final boolean getEnabled() {
		return enabled;
	}
	public final void setEnabled(boolean value) {
		enabled = value;
	}

	public String toString() {
		return templateName;
	}
}
