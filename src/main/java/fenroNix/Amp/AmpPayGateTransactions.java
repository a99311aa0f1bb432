/*
 * Map of transactions keyed by reference request id. The creator gives the base class a blank
 * transaction for each record.
 */
package fenroNix.Amp;

public class AmpPayGateTransactions extends KeyedAmpObjectCollection<AmpPayGateTransaction, Integer, AmpPayGateTransactionDataMode> {
    public AmpPayGateTransactions() {
        super(new Creator<AmpPayGateTransaction>() {
            @Override
            public AmpPayGateTransaction create() {
                return new AmpPayGateTransaction();
            }
        });
    }
}
