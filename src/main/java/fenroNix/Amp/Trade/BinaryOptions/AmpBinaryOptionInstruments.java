/*
 * Keeps binary-option instruments keyed by their instrument id. It fills itself from a message of
 * records split on character 6 and writes them back as one concatenated string.
 */
package fenroNix.Amp.Trade.BinaryOptions;

import android.util.Log;

import java.util.HashMap;

public class AmpBinaryOptionInstruments extends HashMap<Integer, AmpBinaryOptionInstrument> {
	private static final long serialVersionUID = 1L;

	/**
	 * Adds to the existing entries without clearing them, and a repeated id replaces the earlier
	 * instrument. Empty records are dropped by the split helper, and the method returns this for
	 * chaining.
	 */
	public final AmpBinaryOptionInstruments LoadFromString(String binaryOptionInstruments, AmpBinaryOptionInstrumentDataMode dataMode) {
		java.util.HashMap<Integer, AmpBinaryOptionInstrument> binaryOptionInstrumentsList = this;
		String[] splittedMessage = fenroNix.Utils.StringHelper.SplitRemoveEmptyEntries(binaryOptionInstruments, (char) 6);
		for (int counter = 0; counter < splittedMessage.length ; counter++) {
			AmpBinaryOptionInstrument st = new AmpBinaryOptionInstrument(splittedMessage[counter], dataMode);
			Log.i("TAG","GetAllInstrument--->>"+st.getInstrumentId()+st.getBinaryOptionInstrumentId());
			binaryOptionInstrumentsList.put(st.getBinaryOptionInstrumentId(), st);
		}
		return this;
	}

	public final String GetString(AmpBinaryOptionInstrumentDataMode dataMode) {
		StringBuilder binaryOptionInstruments = new StringBuilder();
        if(!isEmpty() ) {
        	// Iterates in HashMap order, which is unspecified, and puts no separator between
        	// records.
        	for (Entry<Integer, AmpBinaryOptionInstrument> instrument :entrySet()) {
				binaryOptionInstruments.append(instrument.getValue().GetString(dataMode));
			}
        }
        return binaryOptionInstruments.toString();
	}
}
