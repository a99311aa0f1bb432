/*
 * Mirrors the delivery modes of fenroNix.Amp.Trade.DeliveryMode, with None standing for the Amp
 * Unknown mode; each constant takes its integer from its Amp counterpart.
 */
package fenroNix.Trading.Trade;

import fenroNix.Utils.EnumHelper;

import java.util.HashMap;

/** 
 Delivery Mode
*/
public enum DeliveryMode
{
    /**
     None
     */
    None(fenroNix.Amp.Trade.DeliveryMode.Unknown),

    /**
     Regular
     */
    Regular(fenroNix.Amp.Trade.DeliveryMode.Regular),

    /**
     Intraday
     */
    Intraday(fenroNix.Amp.Trade.DeliveryMode.Intraday),

    /**
     BTST
     */
    Btst(fenroNix.Amp.Trade.DeliveryMode.BTST);

    private int intValue;
    private static HashMap<Integer, DeliveryMode> mappings;
    private static HashMap<Integer, DeliveryMode> getMappings() {
        if (mappings == null) {
            synchronized (DeliveryMode.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, DeliveryMode>();
                }
            }
        }
        return mappings;
    }

    private DeliveryMode(int value) {
        intValue = value;
        DeliveryMode.getMappings().put(value, this);
    }

    /**
     * The integer is whatever EnumHelper.GetValueSafe returned for the Amp constant, not this
     * constant's position in the enum.
     */
    public int getValue() {
        return intValue;
    }

    /**
     * Every constant here is built through this constructor, which only stores the converted
     * integer.
     */
    private DeliveryMode(fenroNix.Amp.Trade.DeliveryMode deliveryMode) {
        intValue = EnumHelper.GetValueSafe(deliveryMode);
    }
}
