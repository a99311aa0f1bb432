/*
 * Fixed build values: the flavor name, default language "en", a debug flag that is always false,
 * and three flavor name constants.
 */
package com.brilaria.utils;

public class BuildConst {

    public static String getFlavor() {
        return "traderAlfaFinancial";
    }

    public static String getDefaultLanguage() {
        return "en";
    }

    public static boolean isDebug() { return false; }

    public static final String OPTION_DUAL = "optionDualOption";
    public static final String TRADER_ALFA_GOLD = "traderAlfaGold";
    public static final String TRADER_ALFA_BELARUS = "traderAlfaBelarus";
}
