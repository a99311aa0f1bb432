/*
 * Parses strings into numbers without throwing on bad input, falling back to zero or a given
 * default. TryParseInt is a hand-written parser that reports failure through ParseResult and backs
 * the int helpers; the others wrap JDK parsers and catch the format error, and several first map
 * null to "0" through checkNull.
 */
package fenroNix.Utils;

import java.math.BigDecimal;

public class NumberHelper {
    public static int TryParseIntOrDefault(String number) {
        return TryParseIntOrDefault(number, 0);
    }

    /**
     * Returns defaultValue whenever TryParseInt fails, for example on null, empty, "+5" or "1.5".
     */
    public static int TryParseIntOrDefault(String number, int defaultValue) {
        int result = defaultValue;
        ParseResult<Integer> tryResult = TryParseInt(number, 10);
        if(!tryResult.Failed)
            return tryResult.Result;

        return result;
    }

    public static short TryParseShortOrDefault(String number) {
        short result=0;

        // Null and out-of-range input such as 40000 also give 0, since Short.parseShort reports
        // both as NumberFormatException.
        try{
            result= Short.parseShort(number);
        }catch(NumberFormatException e){
            result=0;
        }
        return result;
    }

    public static byte TryParseByteOrDefault(String second) {
        byte result=0;

        try{
            result= Byte.valueOf(second);
        }catch(NumberFormatException e){
            result=0;
        }
        return result;
    }

    public static ParseResult<Integer> TryParseInt(String s){
        return TryParseInt(s, 10);
    }

    /**
     * Rejects null, a radix outside 2 to 36, an empty string, a lone "-" and any leading character
     * below '0' other than '-', so "+5" fails.
     */
    public static ParseResult<Integer> TryParseInt(String s, int radix) {
        ParseResult<Integer> parseResult = new ParseResult<Integer>();
        if(s == null) {
            parseResult.Failed = true;
            return parseResult;
        }

        if (radix < 2 || radix > 36) {
            parseResult.Failed = true;
            return parseResult;
        }
        int result = 0;
        boolean negative = false;
        int i = 0, len = s.length();
        int limit = -Integer.MAX_VALUE;
        int multmin;
        int digit;

        if (len > 0) {
            char firstChar = s.charAt(0);
            if (firstChar < '0') { // Possible leading sign
                if (firstChar == '-') {
                    negative = true;
                    limit = Integer.MIN_VALUE;
                } else {
                    parseResult.Failed = true;
                    return parseResult;
                }

                if (len == 1) { // Cannot have lone "-"
                    parseResult.Failed = true;
                    return parseResult;
                }
                i++;
            }
            // Digits build a negative number checked against limit, -MAX_VALUE for positive input
            // and MIN_VALUE for negative, so "-2147483648" fits while overflow is caught before it
            // happens.
            multmin = limit / radix;
            while (i < len) {
                // Accumulating negatively avoids surprises near MAX_VALUE
                digit = Character.digit(s.charAt(i++),radix);
                if (digit < 0) {
                    parseResult.Failed = true;
                    return parseResult;
                }
                // Overflow is guarded before and after multiplying. For "2147483648" the last step
                // has result -214748364, equal to multmin so it passes, then -2147483640 is below
                // limit + 8 = -2147483639 and parsing fails.
                if (result < multmin) {
                    parseResult.Failed = true;
                    return parseResult;
                }
                result *= radix;
                if (result < limit + digit) {
                    parseResult.Failed = true;
                    return parseResult;
                }
                result -= digit;
            }
        } else {
            parseResult.Failed = true;
            return parseResult;
        }

        // result is zero or negative here, so positive input is negated back.
        parseResult.Result = negative? result : -result;
        return parseResult;
    }

    public static double TryParseDoubleOrDefault(String doubleString) {
        double result;
        try {
            result = Double.parseDouble(checkNull(doubleString));
        } catch (NumberFormatException e) {
            result = 0;
        }
        return result;
    }

    public static double TryParseDoubleOrDefault(String doubleString, double defaultVal) {
        double result;
        if (doubleString == null)
            return defaultVal;

        try {
            result = Double.parseDouble(doubleString);
        } catch (Exception e) {
            result = defaultVal;
        }
        return result;
    }

    public static long TryParseLongOrDefault(String value){
        long result=0;
        try{
            result= Long.valueOf(checkNull(value));
        }catch(NumberFormatException e){
            result=0;
        }
        return result;
    }

    public static BigDecimal TryParseBigDecimalOrDefault(String value){
        return TryParseBigDecimalOrDefault(checkNull(value), BigDecimal.ZERO);
    }

    /**
     * Null is turned into "0" before parsing, so it yields zero rather than defaultValue.
     */
    public static BigDecimal TryParseBigDecimalOrDefault(String value,BigDecimal defaultValue){
        BigDecimal result;
        try{
            result = new BigDecimal(checkNull(value));
        }catch(NumberFormatException e){
            result = defaultValue;
        }
        return result;
    }

    /**
     * Accepts true or false in any case, or exactly "1" for true; everything else is false. value
     * must be non-null.
     */
    public static boolean TryParseBooleanOrDefault(String value){
        if(value.equalsIgnoreCase("True") || value.equalsIgnoreCase("False")){
            return (value.equalsIgnoreCase("True")) ? true : false ;
        }else if(value.equals("1")){
            return true;
        }
        return false;
    }

    /**
     * Parses the value's toString; null parses the empty string, which fails and gives 0.
     */
    public static int TryParseIntOrDefault(Object value) {
        int result;

        if(value != null){
            result = NumberHelper.TryParseIntOrDefault(value.toString());
        }else{
            result = NumberHelper.TryParseIntOrDefault("");
        }

        return result;
    }

    public static int TryParseIntOrDefault(Object value,int defaultVal) {
        int result;

        if(value != null){
            result = NumberHelper.TryParseIntOrDefault(value.toString(), defaultVal);
        }else{
            result = NumberHelper.TryParseIntOrDefault("", defaultVal);
        }

        return result;
    }

    /**
     * Unlike the TryParse helpers this one can throw: null fails at trim and malformed text throws
     * NumberFormatException. Blank gives 0, and ".5" becomes "0.5".
     */
    public static double TryParseStringToDouble(String string) {
        if( string.trim().length() <= 0 ) string = "0";
        if( string.startsWith(".") ){
            string = "0" + string;
        }
        return Double.valueOf(string);
    }

    /**
     * Null or empty gives 0; any other non-numeric text throws NumberFormatException.
     */
    public static int TryParseStringToInt(String string) {
        if( string == null || string.length() <= 0 ) return 0;
        return Integer.valueOf(string);
    }

    public static String checkNull(String number){
        if (number == null)
            number = "0";
        return number;
    }
}
