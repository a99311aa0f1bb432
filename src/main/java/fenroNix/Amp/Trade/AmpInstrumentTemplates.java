/*
 * A keyed collection of AmpInstrumentTemplate objects. Its constructor gives the base class a
 * Creator that builds a new empty template on each create call.
 */
package fenroNix.Amp.Trade;

import fenroNix.Amp.Creator;
import fenroNix.Amp.KeyedAmpObjectCollection;

public class AmpInstrumentTemplates extends KeyedAmpObjectCollection<AmpInstrumentTemplate, Integer, AmpInstrumentTemplateDataMode> {
    public AmpInstrumentTemplates()
    {super(new Creator<AmpInstrumentTemplate>() {
        @Override
        public AmpInstrumentTemplate create() {
            return new AmpInstrumentTemplate();
        }
    });
    }
}
