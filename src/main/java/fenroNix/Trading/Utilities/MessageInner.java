package fenroNix.Trading.Utilities;

import android.util.Log;

import fenroNix.Amp.Trade.InstrumentExtraData;
import fenroNix.Utils.EnumHelper;

import java.util.HashMap;
import java.util.Hashtable;

public class MessageInner {

	private HashMap<InstrumentExtraData, String> map = new HashMap<InstrumentExtraData, String>();

	public Hashtable MessageDetails = new Hashtable();

	/**
	 * Parses key=value pairs separated by backspace; a pair with no equals sign throws
	 * ArrayIndexOutOfBoundsException, and a repeated key keeps the last value.
	 */
	public static <E> HashMap<E, String> CreateMessageInner(String constructionMessage, Class<E> eClass) {
		HashMap<E, String> data = new HashMap<E, String>();
		// Instead of a regular expression to split the string,
		// the literal backspace character is used to split the message
		String[] subMessages = constructionMessage.split(Character.toString((char) Integer.parseInt("8")));
		for (String subMessage : subMessages) {
			// Limit 2 keeps any further equals signs inside the value.
			String[] pair = subMessage.split("=", 2);
			data.put(EnumHelper.GetEnum(pair[0], eClass), pair[1]);
			Log.i("Check", "Pair" + pair);
		}

		return data;
	}

}
