/*
 * Builds and parses the framed text messages used by this package, and splits a stream of incoming
 * text into those frames. Each frame is the start char, the decimal length of the body, a tag
 * separator, the body and the end char. The body is made of key=value tags joined by the tag
 * separator. BuildStringMessage writes the message type first, then a timestamp if none is set,
 * then every entry of MessageDetails. The String constructor reverses this, and
 * ParseToStringMessages cuts raw text into frame strings. That method carries any incomplete tail
 * between calls in the caller's RefObject, so chunks must be passed in arrival order.
 */
package fenroNix.Amp;

import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Utils.StringHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import tangible.RefObject;

public class Message
{
    private static final String MessageKeyValueSeperatorArray = "=";
    public static final String DefaultEncoding = "UTF-8";
    /**
     * Starts as the first constant declared in MessageType until a constructor or parsed type tag
     * replaces it.
     */
    public MessageType messageType = MessageType.values()[0];
    /**
     * As a Hashtable, this map throws NullPointerException on a null key or value, and its
     * iteration order is unspecified, so serialized tag order is not fixed.
     */
    public Hashtable<MessageTagKey, Object> MessageDetails;
    /**
     * Set only by the parsing constructor, once an end char is found after the start char.
     */
    public String rawData;
    /**
     * Holds only the text of the most recent exception caught while parsing; earlier ones are
     * overwritten.
     */
    public String lastErrorMsg;

    public boolean MessageIsValid;

    public Message() {
        MessageDetails = new Hashtable<MessageTagKey, Object>();
        MessageIsValid = true;
    }

    public Message(MessageType messageType)
    {
        MessageDetails = new Hashtable<MessageTagKey, Object>();
        this.messageType = messageType;
        MessageIsValid = true;
    }

    public Message(String msg)
    {
        MessageDetails = new Hashtable<MessageTagKey, Object>();
        MessageIsValid = true;
        // CheckMessage only requires both chars to appear somewhere in the text; the search below
        // then looks for the end char after the start char.
        if (this.CheckMessage(msg))
        {

            int indexStart = msg.indexOf(MessageDelimiterType.MessageStart);
            int indexEnd = msg.indexOf(MessageDelimiterType.MessageEnd, indexStart + 1);
            // The body runs from after the start char to the first end char that follows it.
            if (indexEnd < 0)
                return;
            // Reached only when a complete frame exists, so rawData remains null for text that has
            // no end char after its start char.
            rawData = msg;
            String messageBody = msg.substring(indexStart + 1, indexEnd);
            // The length prefix and the trailing data are not used
            msg.substring(0, indexStart);
            msg.substring(indexEnd + 1);

            // The first piece is the length prefix written by BuildStringMessage, e.g. "12". It
            // has no "=", so the Temp.length check below skips it.
            String[] MessageTemp = messageBody.split(MessageDelimiterType.MessageTagSeperatorString);
            for (int i = 0; i < MessageTemp.length; i++)
            {

                MessageTagKey tempKey;
                tempKey = MessageTagKey.InitItem;


                String[] InnerDataSeperated = new String[1];
                char restoredValue = MessageDelimiterType.MessageInnerTagSeperator;
                // A tag may hold several key=value pairs joined by the inner separator; each one
                // is stored on its own.
                InnerDataSeperated = MessageTemp[i].split(Character.toString((char)restoredValue));
                for (int j = 0; j < InnerDataSeperated.length; j++)
                {
                    try
                    {
                        // The limit of 2 keeps any later "=" inside the value, so "7=a=b" gives
                        // key "7" and value "a=b".
                        String[] Temp = InnerDataSeperated[j].split(Message.MessageKeyValueSeperatorArray, 2);
                        if (Temp.length > 1)
                        {
                            // The type tag sets messageType instead of entering the map, while
                            // every other key must parse as an integer code for
                            // MessageTagKey.forValue.
                            if (Temp[0].equals(MessageTagKey.MessageType.getStringValue()))
                                messageType = MessageType.forValue(Integer.parseInt(Temp[1]));
                            else
                            {
                                tempKey = MessageTagKey.forValue(Integer.parseInt(Temp[0]));
                                // Values are kept as raw Strings; a key repeated later in the body
                                // overwrites the earlier value.
                                this.setItem(tempKey, Temp[1]);
                            }
                        }

                    }
                    catch (RuntimeException ex)
                    {
                        // A bad pair, such as a non-numeric key, is recorded here and parsing
                        // moves on to the next pair.
                        lastErrorMsg = ex.getMessage();
                        rawData = msg;
                    }
                }

            }

        }
    }

    public final Object getItem(MessageTagKey messageKey)
    {

        return MessageDetails.get(messageKey);
    }

    public final void setItem(MessageTagKey messageKey, Object value)
    {
        MessageDetails.put(messageKey, value);

    }

    public static byte[] BuildByteMessage(Message message)
    {
        // The length prefix counts chars rather than UTF-8 bytes, so the two differ for non-ASCII
        // bodies.
        return StringHelper.ConvertStringToBytes(BuildStringMessage(message), DefaultEncoding);
    }

    public static String BuildStringMessage(Message message)
    {
        StringBuilder serializedData = new StringBuilder();
        serializedData.append(MessageTagKey.MessageType.getStringValue() + MessageKeyValueSeperatorArray + message.messageType.getStringValue());

        // A timestamp is added only when the caller has not set one, formatted from the current
        // time as yyyyMMddHHmmss.
        if (message.MessageDetails.containsKey(MessageTagKey.TimeStamp) == false)
        {
            serializedData.append(MessageDelimiterType.MessageTagSeperator + MessageTagKey.TimeStamp.getStringValue() + MessageKeyValueSeperatorArray + ToGetFormettedDate("yyyyMMddHHmmss"));
        }
        for (Map.Entry<MessageTagKey, Object> obj : message.MessageDetails.entrySet())
        {
            String key = obj.getKey().getStringValue();
            serializedData.append(MessageDelimiterType.MessageTagSeperatorString + key + MessageKeyValueSeperatorArray + obj.getValue().toString());
        }

        // Example: a 12-char body becomes start char + "12" + tag separator + body + end char, 16
        // chars in all.
        return MessageDelimiterType.MessageStart + Integer.toString(serializedData.length()) + MessageDelimiterType.MessageTagSeperator + serializedData.toString() + MessageDelimiterType.MessageEnd;

    }

    public static Message ParseSingleMessage(String ServerResponse)
    {
        Message SourceMessage = new Message(ServerResponse);
        return SourceMessage;
    }

    public static Message[] ParseMessages(String ServerResponse, RefObject<String> leftOverData)
    {
        String[] data = ParseToStringMessages(ServerResponse, leftOverData);
        Message[] respondMessages = new Message[data.length];

        for (int i = 0; i < data.length; i++) {

            try {
                // An entry remains null if its constructor throws; an input of "" yields a Message
                // with no details and the default type.
                respondMessages[i] = new Message(data[i]);
            } catch(RuntimeException re)
            {

            }


        }

        return respondMessages;
    }

    public static String[] ParseToStringMessages(String serverResponse, RefObject<String> leftOverData)
    {

        // Inserted between frames that touch, so a frame body containing this exact text would
        // also be cut at that point.
        final String separatorPattern = "@#|*&^$~";
        String StartPattern = MessageDelimiterType.MessageStartString;
        String EndPattern = MessageDelimiterType.MessageEndString;

        String response = (leftOverData.argvalue == null)?serverResponse:null;
        // Text left over from the previous call is put in front of the new chunk.
        response = (leftOverData.argvalue != null)? (leftOverData.argvalue + serverResponse):response;

        // With no start char anywhere, everything, including any leftover, is dropped and a single
        // empty string is returned.
        if(!response.contains(StartPattern))
        {
            leftOverData.argvalue = "";
            return new String[]{""};
        }


        String PatternMerge = EndPattern + StartPattern;
        String PatternReplace = EndPattern + separatorPattern + StartPattern;
        // Example: with S the start char and E the end char, "SaESb" becomes "SaE" + marker +
        // "Sb".
        response = response.replace(PatternMerge, PatternReplace);

        // This tests the new chunk, not the combined text. With "SaESb", the tail "Sb" after the
        // last marker is kept as leftover, and "SaE" is returned. The next chunk "cE" then gives
        // "SbcE".
        if(!serverResponse.endsWith(EndPattern))
        {
            int SeperatorIndex = response.lastIndexOf(separatorPattern);
            if(SeperatorIndex < 0)
            {
                leftOverData.argvalue = response;
                response = "";
            }
            else
            {
                leftOverData.argvalue = response.substring(SeperatorIndex + separatorPattern.length());
                response = response.substring(0,SeperatorIndex);
            }
        }
        else
        {
            leftOverData.argvalue = "";
        }

        String[] respondMessages;

        respondMessages = StringHelper.SplitRemoveEmptyEntries(response, new String(separatorPattern));
        return respondMessages;
    }

    /**
     * Walks the text frame by frame using the length prefix instead of a marker. A frame longer
     * than the remaining text is pushed back to the front of leftOverData.
     */
    private static String[] ParseToStringMessages2222(String serverResponse, RefObject<String> leftOverData)
    {

        String message = null;

        serverResponse = leftOverData.argvalue + serverResponse;


        RefObject<String> refserverResponse = new RefObject<String>(serverResponse);
        ConditionMsg(refserverResponse, leftOverData);
        serverResponse = refserverResponse.argvalue;

        ArrayList<String> respondMessages;
        respondMessages = new ArrayList<String>();
        while (!serverResponse.equals(""))
        {
            RefObject<String> refServerResponseCM = new RefObject<String>(serverResponse);
            ConditionMsgStart(refServerResponseCM);
            serverResponse = refServerResponseCM.argvalue;
            if (!serverResponse.equals(""))
            {
                RefObject<String> refServerResponseMsgLen = new RefObject<String>(serverResponse);
                int msgLen = GetMessageLength(refServerResponseMsgLen);
                serverResponse = refServerResponseMsgLen.argvalue;
                // The length comes from the digits between the start char and the tag separator;
                // GetMessageLength returns 0 when they cannot be read.
                if (msgLen != 0 && msgLen > 0)
                {
                    if (msgLen <= serverResponse.length())
                    {
                        RefObject<String> refServerResponseMsg = new RefObject<String>(serverResponse);
                        message = GetMessage(refServerResponseMsg, msgLen);
                        serverResponse = refServerResponseMsg.argvalue;
                        if (!message.equals("") && !message.equals(""))
                            respondMessages.add(message);
                    }
                    else
                    {
                        leftOverData.argvalue = serverResponse + leftOverData.argvalue;
                        serverResponse = "";
                    }
                }
            }
        }

        String[] arrayString = new String[respondMessages.size()];
        for(int i=0;i<respondMessages.size();i++)
        {
            arrayString[i] = respondMessages.get(i).toString();
        }

        return arrayString;
    }

    private static void ConditionMsg(RefObject<String> serverResponse, RefObject<String> leftOverData)
    {
        ConditionMsgStart(serverResponse);
        ConditionMsgEnd(serverResponse, leftOverData);
    }

    private static void ConditionMsgStart(RefObject<String> serverResponse)
    {
        // indexOf(1) finds char code 0x01, the start char, so any text before the first frame is
        // discarded.
        if (!serverResponse.argvalue.startsWith(MessageDelimiterType.MessageStartString))
        {
            try
            {
                serverResponse.argvalue = serverResponse.argvalue.substring(serverResponse.argvalue.indexOf(1));
            }
            catch (IllegalArgumentException ae)
            {
                serverResponse.argvalue = "";
            }
        }
    }

    private static void ConditionMsgEnd(RefObject<String> serverResponse, RefObject<String> leftOverData)
    {
        if (!serverResponse.argvalue.endsWith(MessageDelimiterType.MessageEndString))
        {
            try
            {
                // lastIndexOf(2) finds the last end char. With "SaESb", the leftover is "Sb" and
                // the response becomes "SaE". With no end char, the index is -1, so the whole text
                // becomes leftover and the response becomes "".
                leftOverData.argvalue = serverResponse.argvalue.substring(serverResponse.argvalue.lastIndexOf(2) + 1);
            }
            catch (IllegalArgumentException ae)
            {
                leftOverData.argvalue = "";
            }
            try
            {
                serverResponse.argvalue = serverResponse.argvalue.substring(0, serverResponse.argvalue.lastIndexOf(2) + 1);
            }
            catch (IllegalArgumentException ae)
            {
                serverResponse.argvalue = "";
            }
        }
        else
        {
            leftOverData.argvalue = "";
        }
    }

    private static int GetMessageLength(RefObject<String> serverResponse) {

        try
        {
            if (serverResponse.argvalue.length() == 0)
                return 0;

            // For "S12T..." with T the tag separator, the start is at 0 and T is at 3, so
            // substring(1, 3) gives "12". This holds only when the text begins with the start
            // char.
            String strLen = serverResponse.argvalue.substring(serverResponse.argvalue.indexOf(1) + 1, serverResponse.argvalue.indexOf(1) + 1+ serverResponse.argvalue.indexOf(3) - 1);
            int retVal = Integer.parseInt(strLen);
            return retVal;
        }
        catch (RuntimeException ex)
        {
            return 0;
        }
    }

    private static String GetMessage(RefObject<String> serverResponse, int msgLen)
    {

        if (msgLen != 0 && msgLen > 0)
        {
            // The end index is the tag separator index + 2 + length. For "S12T" + 12 chars + "E",
            // that is 3 + 2 + 12 = 17, the whole frame.
            String message = serverResponse.argvalue.substring(0, serverResponse.argvalue.indexOf(MessageDelimiterType.MessageTagSeperatorString) + (1 + 1) + msgLen);
            // The extracted frame is removed from the front, so the next loop pass starts at the
            // following frame.
            serverResponse.argvalue = serverResponse.argvalue.substring(0, 0) + serverResponse.argvalue.substring(0 + message.length());
            if (message.startsWith(MessageDelimiterType.MessageStartString) && message.endsWith(MessageDelimiterType.MessageEndString))
            {
                return message;
            }
        }
        return "";

    }

    public static boolean CheckMessage(String msg)
    {
        int index = -1;
        index = msg.indexOf(MessageDelimiterType.MessageStart);
        int indexEnd = msg.indexOf(MessageDelimiterType.MessageEnd);
        if (index >= 0 && indexEnd >= 0)
            return true;
        else
            return false;
    }


    private static String ToGetFormettedDate(String format) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, LanguageSetting.getAppLocale());
        Date date = new Date();
        return dateFormat.format(date);
    }
    /**
     * Drops the old frame header up to the first tag separator and the last char as the old end;
     * the new length is the body length after the key is appended.
     */
    public static String AppendToMessage(String sMessage, String sKey)
    {
        String sTemp = sMessage.substring(sMessage.indexOf(MessageDelimiterType.MessageTagSeperatorString) + MessageDelimiterType.MessageTagSeperatorString.length());
        sTemp = sTemp.substring(0, sTemp.length() - 1) + MessageDelimiterType.MessageTagSeperatorString + sKey;
        // Example: "S3Tk=vE" with key "x=1" gives sTemp "k=vTx=1", length 7, so the result is
        // "S7Tk=vTx=1E".
        final String sReturnString = MessageDelimiterType.MessageStartString + sTemp.length() + MessageDelimiterType.MessageTagSeperatorString + sTemp + MessageDelimiterType.MessageEndString;
        return sReturnString;
    }
}
