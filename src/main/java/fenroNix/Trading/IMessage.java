package fenroNix.Trading;

import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;

import java.util.Hashtable;

/** 
 Message interface
*/
public interface IMessage
{
	/** 
	 Gets or Sets if message is valid
	 
	*/
	boolean getIsValid();
	void setIsValid(boolean value);
	/** 
	 Gets or Sets message type
	*/
	MessageType getMessageType();
	void setMessageType(MessageType value);
	/** 
	 Gets or Sets raw data
	*/
	String getRawData();
	void setRawData(String value);
	/**
	 * The raw table of message details; an entry is read or written through getItem and setItem by
	 * tag key.
	 */
	Hashtable getMessageDetails();
	String getLastErrorMsg();
	void setLastErrorMsg(String value);

	Object getItem(MessageTagKey aTag);
	void setItem(MessageTagKey aTag, Object value);
}
