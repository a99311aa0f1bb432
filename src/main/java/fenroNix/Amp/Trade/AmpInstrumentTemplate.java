/*
 * Represents an instrument template record, keyed through getUniqueId by its template id, that
 * converts to and from a delimited string. LoadFromString assigns split tokens by position,
 * including the edit time kept by the AmpObject base. GetString writes the same five values in the
 * same order.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.NumberHelper;

public class AmpInstrumentTemplate extends AmpObject<Integer, AmpInstrumentTemplateDataMode> {

	private int privateTemplateId;

	public final int getTemplateId() {
		return privateTemplateId;
	}

	public final void setTemplateId(int value) {
		privateTemplateId = value;
	}

	private String privateTemplateName;

	public final String getTemplateName() {
		return privateTemplateName;
	}

	public final void setTemplateName(String value) {
		privateTemplateName = value;
	}

	private boolean privateEnabled;

	public final boolean getEnabled() {
		return privateEnabled;
	}

	public final void setEnabled(boolean value) {
		privateEnabled = value;
	}

	private int privateOrganizationId;

	public final int getOrganizationId() {
		return privateOrganizationId;
	}

	public final void setOrganizationId(int value) {
		privateOrganizationId = value;
	}

	public AmpInstrumentTemplate() {
		super();
	}

	public AmpInstrumentTemplate(String target, AmpInstrumentTemplateDataMode dataMode) {
		super();
		LoadFromString(target, dataMode);
	}

	/**
	 * Returns 0 until a template id is loaded or set.
	 */
	@Override
	public Integer getUniqueId() {
		return getTemplateId();
	}

	@Override
	public void LoadFromString(String target, AmpInstrumentTemplateDataMode dataMode) {
		String dataToSplit = target;
		dataToSplit = dataToSplit.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];
		String[] splittedData = dataToSplit.split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		// Positions missing from the string leave their fields unchanged, and positions past 4 are
		// ignored. On the wire the organization id comes before the enabled flag, unlike the field
		// order above.
		for (int counter = 0; counter < splittedData.length; counter++) {
			switch (counter) {
			case 0:
				setTemplateId(NumberHelper.TryParseIntOrDefault(splittedData[counter]));
				break;
			case 1:
				setTemplateName(splittedData[counter]);
				break;
			case 2:
				setOrganizationId(NumberHelper.TryParseIntOrDefault(splittedData[counter]));
				break;
			case 3:
				setEnabled(NumberHelper.TryParseBooleanOrDefault(splittedData[counter]));
				break;
			case 4:
				setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(splittedData[counter]));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public String GetString(AmpInstrumentTemplateDataMode dataMode) {
		// String.format without a locale uses the default format locale. The format is requested
		// for the five values passed, in parse order.
		String messageFormat = AmpMessageFormat.GetMessageFormat(5);
		return String.format(messageFormat, getTemplateId(), getTemplateName(), getOrganizationId(), getEnabled(),
				AmpDateFormatter.ConvertDateToAmpFormat(getLastEditedTime()));
	}
}
