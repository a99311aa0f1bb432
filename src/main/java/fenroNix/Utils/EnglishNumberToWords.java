/*
 * Spells a long in English words. Values below 1000 go straight to a helper, and larger values are
 * split into three-digit groups from the lowest, each named with its scale word.
 */
package fenroNix.Utils;

/**
 * Spells a whole number in English words, e.g. 1234 as "one thousand two hundred thirty four".
 */
public class EnglishNumberToWords
{
	private static final String[] units = { "zero", "one", "two", "three", "four", "five", "six", "seven", "eight",
			"nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen",
			"nineteen" };
	private static final String[] tens = { "", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty",
			"ninety" };
	private static final String[] scales = { "", " thousand", " million", " billion", " trillion", " quadrillion",
			" quintillion" };

	public static String convert(long number)
	{
		if (number < 0)
			return "minus " + convert(-number);
		// Handles 0 to 999 here, so "zero" is returned only for zero itself.
		if (number < 1000)
			return belowThousand((int) number);
		String words = "";
		// Each pass takes the lowest three digits and divides by 1000. Long's largest value has 19
		// digits, so at most 7 groups are taken, matching the scales up to quintillion.
		for (int scale = 0; number > 0; scale++, number /= 1000)
		{
			int group = (int) (number % 1000);
			// Zero groups are skipped, so 1000005 gives "one million five" with no "thousand".
			if (group > 0)
				words = belowThousand(group) + scales[scale] + (words.isEmpty() ? "" : " " + words);
		}
		return words;
	}

	private static String belowThousand(int number)
	{
		if (number < 20)
			return units[number];
		if (number < 100)
			return tens[number / 10] + (number % 10 > 0 ? " " + units[number % 10] : "");
		// For example, 305 gives "three hundred five", and 340 gives "three hundred forty".
		return units[number / 100] + " hundred" + (number % 100 > 0 ? " " + belowThousand(number % 100) : "");
	}
}
