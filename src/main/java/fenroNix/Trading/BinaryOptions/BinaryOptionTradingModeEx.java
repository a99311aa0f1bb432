/*
 * Maps a trading mode to the localization id for its label; every value but Up, including Unknown
 * and null, yields Down.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Trading.Localization.LocalizationId;

public final class BinaryOptionTradingModeEx {

    public static LocalizationId GetUpOrDown(BinaryOptionTradingMode mode)
    {
        if (mode == BinaryOptionTradingMode.Up)
        {
            return LocalizationId.Up;
        }
        else
        {
            return LocalizationId.Down;
        }
    }
}
