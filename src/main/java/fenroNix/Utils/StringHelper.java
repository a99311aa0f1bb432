package fenroNix.Utils;

import fenroNix.LanguageSetting.LanguageSetting;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringHelper {
    /**
     * Decodes a range of a byte array with the given encoding.
     *
     * @param buffer byte series
     * @param encoding; i.e. StringEncoding.UTF8 or StringEncoding.Ascii
     * @return resulting ** new ** String instance, or null if the encoding is not supported
     */
    public static String ConvertBytesToString(byte[] buffer, int offset, int length, String
            encoding) {
        String result = null;
        try {
            result = new String(buffer, offset, length, encoding);
        }
        catch (UnsupportedEncodingException e) {
            //swallow
        }

        return result;
    }

    public static String ConvertBytesToString(byte[] buffer, String encoding)
    {
        String result = null;
        try {
            result = new String(buffer, encoding);
        }
        catch (UnsupportedEncodingException e) {
            //swallow
        }

        return result;
    }

    public static byte [] ConvertStringToBytes(String value, String encoding)
    {
        // If the encoding is unsupported, the caller gets this zero-filled 255-byte array rather
        // than null.
        byte [] buffer = new byte[255];
        try {
            buffer = value.getBytes(encoding);
        }
        catch (UnsupportedEncodingException e) {
            //swallow
        }

        return buffer;

    }

    public static String[] Split(String toSplit, String delimiter)
    {
        // Quoting makes the delimiter literal; trailing empty entries are still dropped by
        // String.split.
        return toSplit.split(Pattern.quote(delimiter));
    }

    public static String [] SplitRemoveEmptyEntries(String toSplit, char[] delimiters)
    {
        StringBuilder pattern = new StringBuilder();
        for (char c : delimiters) {
            if (pattern.length() > 0)
                pattern.append('|');
            pattern.append(Pattern.quote(Character.toString(c)));
        }
        return SplitRemoveEmptyEntries2(toSplit, pattern.toString());
    }

    public static String [] SplitRemoveEmptyEntries(String toSplit, char delimiter)
    {
        return SplitRemoveEmptyEntries(toSplit, Character.toString(delimiter));
    }

    /**
     * Unlike the quoted overload, "." here would match every character and leave an empty array.
     */
    public static String [] SplitRemoveEmptyEntries2(String toSplit, String delimiter)
    {
        // delimiter is used as a regular expression here
        String [] result = toSplit.split(delimiter);
        List<String> list = new ArrayList<String>();
        for(int i = 0; i < result.length; i++)
        {
            if (result[i] != null && !result[i].equals(""))
                list.add(result[i]);
        }

        String[] resultNoEmptyEntries = list.toArray(new String[list.size()]);

        return resultNoEmptyEntries;

    }

    public static String [] SplitRemoveEmptyEntries(String toSplit, String delimiter)
    {
        // The delimiter is quoted, so "." or "|" match literally; String.split drops trailing
        // empty strings and the loop drops the rest.
        String [] result = toSplit.split(Pattern.quote(delimiter));
        List<String> list = new ArrayList<String>();
        for(int i = 0; i < result.length; i++)
        {
            if (result[i] != null && !result[i].equals(""))
                list.add(result[i]);
        }

        String[] resultNoEmptyEntries = list.toArray(new String[list.size()]);

        return resultNoEmptyEntries;

    }

    public static String FormatNumber(String mask, Double value)
    {
        return String.format(LanguageSetting.getAppLocale(), mask, value);
    }

    /**
     * FormatNumber
     * @param mask String, i.e "%,1.0f".
     * @param value Double, i.e 1000.0.
     * @param formatAmount Boolean.
     * @param decimals String.
     * @return String.
     */
    public static String FormatNumber(String mask, Double value, Boolean formatAmount,
                                      String decimals) {
        String valueFormatted;

        if (formatAmount) {
            valueFormatted = String.format(LanguageSetting.getAppLocale(), mask, value);

            // The locale's own decimal and grouping separators are used to take the text apart.
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(LanguageSetting.getAppLocale());
            char decimalSeparator = symbols.getDecimalSeparator();
            String grouping = String.valueOf(symbols.getGroupingSeparator());
            int separatorIndex = valueFormatted.indexOf(decimalSeparator);
            if (separatorIndex >= 0) {
                // Splits on the first decimal separator and re-attaches the rest after reformatting
                // the integer part, so the mask's own fraction digits are kept; grouping separators
                // are removed before the integer part is parsed.
                return formatAmountValue(Double.valueOf(valueFormatted.substring(0, separatorIndex)
                        .replace(grouping, "")), decimals) + decimalSeparator
                        + valueFormatted.substring(separatorIndex + 1);
            }
            else {
                return formatAmountValue(Double.valueOf(valueFormatted.replace(grouping, "")), decimals);
            }
        }else{
            return String.format(LanguageSetting.getAppLocale(), mask, value);
        }
    }

    public static String FormatNumber(Byte decimals, Double value)
    {
        // For decimals 2 the mask is "%10.2f%n", so the result is right-aligned to width 10 and
        // ends with a line separator.
        return String.format(LanguageSetting.getAppLocale(), "%10." + decimals + "f%n", value);
    }

    public static String formatAmountValue(double amount, String decimals) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(LanguageSetting
                .getAppLocale());
        // The pattern replaces the locale's default pattern but keeps its separator symbols.
        df.applyPattern(decimals);
        return df.format(amount);
    }





}
