/*
 * Represents the link between an instrument template and an instrument, keyed through getUniqueId
 * by its own info id. It converts to and from a delimited string. LoadFromString assigns up to
 * four split tokens by position, the last being the edit time held in the AmpObject base, and
 * GetString writes them back in that order.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageFormat;
import fenroNix.Amp.AmpObject;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Utils.NumberHelper;

public class AmpInstrumentTemplateInfo extends AmpObject<Integer, AmpInstrumentTemplateInfoDataMode> {

	private int privateTemplateInfoId;

	public final int getTemplateInfoId() {
		return privateTemplateInfoId;
	}

	public final void setTemplateInfoId(int value) {
		privateTemplateInfoId = value;
	}

	private int privateTemplateId;

	public final int getTemplateId() {
		return privateTemplateId;
	}

	public final void setTemplateId(int value) {
		privateTemplateId = value;
	}

	private int privateInstrumentId;

	public final int getInstrumentId() {
		return privateInstrumentId;
	}

	public final void setInstrumentId(int value) {
		privateInstrumentId = value;
	}

	public AmpInstrumentTemplateInfo() {
	}

	public AmpInstrumentTemplateInfo(String target, AmpInstrumentTemplateInfoDataMode dataMode) {
		super();
		LoadFromString(target, dataMode);
	}

	@Override
	public Integer getUniqueId() {
		return getTemplateInfoId();
	}

	@Override
	public void LoadFromString(String target, AmpInstrumentTemplateInfoDataMode dataMode) {
		String dataToSplit = target;
		dataToSplit = dataToSplit.split(MessageDelimiterType.MessageInnerTagSeperatorthrString)[0];
		String[] splittedData = dataToSplit.split(MessageDelimiterType.MessageInnerTagSeperatortwString);
		for (int counter = 0; counter < splittedData.length; counter++) {
			switch (counter) {
			case 0:
				setTemplateInfoId(NumberHelper.TryParseIntOrDefault(splittedData[counter]));
				break;
			case 1:
				setTemplateId(NumberHelper.TryParseIntOrDefault(splittedData[counter]));
				break;
			case 2:
				setInstrumentId(NumberHelper.TryParseIntOrDefault(splittedData[counter]));
				break;
			case 3:
				setLastEditedTime(AmpDateFormatter.ConvertStringToDateFormat(splittedData[counter]));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public String GetString(AmpInstrumentTemplateInfoDataMode dataMode) {
		// Four values in the same order as the parse. String.format here uses the default format
		// locale, not the application locale.
		String messageFormat = AmpMessageFormat.GetMessageFormat(4);
		return String.format(messageFormat, getTemplateInfoId(), getTemplateId(), getInstrumentId(),
				AmpDateFormatter.ConvertDateToAmpFormat(getLastEditedTime()));
	}
}
