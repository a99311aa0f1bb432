/*
 * Map of pay gate settings keyed by gateway id. The creator gives the base class a blank setting
 * for each record.
 */
package fenroNix.Amp;

public class AmpPayGateSettings extends KeyedAmpObjectCollection<AmpPayGateSetting, Integer, AmpPayGateSettingDataMode> {
    public AmpPayGateSettings() {
        super(new Creator<AmpPayGateSetting>() {
            @Override
            public AmpPayGateSetting create() {
                return new AmpPayGateSetting();
            }
        });
    }
}
