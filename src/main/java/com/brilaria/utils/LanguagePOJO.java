/*
 * Holds two strings for a language entry; the code accessors read and write the LanguageName
 * field, and the language accessors the other one.
 */
package com.brilaria.utils;

public class LanguagePOJO {
    private String LanguageName;
    private String Language;

    public String getLanguageCode() {
        return LanguageName;
    }

    public void setLanguageCode(String languageCode) {
        this.LanguageName = languageCode;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        this.Language = language;
    }

}
