package fenroNix.Amp;

/**
 * Single control chars used to frame messages and separate tags; they must not occur inside tag
 * values.
 */
public final class MessageDelimiterType
{
    //Control Chars
    //Message Start - Character
    public static final char MessageStart = ((char) (0x01));
    //Message Tag Seperator - Character
    public static final char MessageTagSeperator = ((char) (0x03));
    //Message End - Character
    public static final char MessageEnd = ((char) (0x02));
    //MessageInnerTagSeperator - Character
    public static final char MessageInnerTagSeperator = ((char) (0x04));
    //MessageInnerTagSeperatortw - Character
    public static final char MessageInnerTagSeperatortw = ((char) (0x05));
    //MessageInnerTagSeperatorthr - Character
    public static final char MessageInnerTagSeperatorthr = ((char) (0x06));
    //MessageInnerTagSeperatorfou - Character
    public static final char MessageInnerTagSeperatorfou = ((char) (0x07));
    //Message Key Extra Info Value Seperator - Character
    public static final char MessageKeyExtraInfoValueSeperator = ((char) (0x08));

    //Character String
    public static final String MessageStartString = Character.toString(MessageDelimiterType.MessageStart);
    //Message End - String
    public static final String MessageEndString = Character.toString(((char) (0x02)));
    public static final String MessageTagSeperatorString = Character.toString(((char) (0x03)));
    public static final String MessageInnerTagSeperatorString = Character.toString(((char) (0x04)));
    public static final String MessageInnerTagSeperatortwString = Character.toString(((char) (0x05)));
    public static final String MessageInnerTagSeperatorthrString = Character.toString(((char) (0x06)));
    public static final String MessageInnerTagSeperatorfouString = Character.toString(((char) (0x07)));

}
