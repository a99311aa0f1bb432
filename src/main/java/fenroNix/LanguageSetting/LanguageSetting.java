/*
 * Holds one application-wide locale, US by default; setAppLocale is an instance method, yet it
 * changes the static value that every caller of getAppLocale sees.
 */
package fenroNix.LanguageSetting;

import java.util.Locale;

public class LanguageSetting {
	private static Locale appLocale = Locale.US;

	public static Locale getAppLocale() {
		return LanguageSetting.appLocale;
	}

	public void setAppLocale(Locale locale) {
		LanguageSetting.appLocale = locale;
	}
}
