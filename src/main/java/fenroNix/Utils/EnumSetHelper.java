/*
 * Decodes an integer bit mask into the set of AvailableOrderSettings whose values are fully
 * present in it.
 */
package fenroNix.Utils;

import fenroNix.Amp.Trade.AvailableOrderSettings;

import java.util.EnumSet;

public class EnumSetHelper {

    public final static EnumSet<AvailableOrderSettings> getAvailableOrderSettings(int value){

        // Zero maps to a set holding only None.
        if(value == 0)
            return EnumSet.of(AvailableOrderSettings.None);

        EnumSet<AvailableOrderSettings> options = EnumSet.noneOf(AvailableOrderSettings.class);
        for(AvailableOrderSettings option : EnumSet.allOf(AvailableOrderSettings.class)){

            if(option == AvailableOrderSettings.None)
                continue;

            int optionValue = EnumHelper.GetValueSafe(option);
            // Example: mask 5 takes options valued 1 and 4 but not 2, since each option needs all
            // of its bits set.
            if((value & optionValue) ==  optionValue)
                options.add(option);
        }
        return options;
    }
}
