/*
 * HashMap of gateway transactions by integer key, with no check against each entry's
 * TransactionId.
 */
package fenroNix.Trading;

import java.util.HashMap;

public class PayGateTransactions extends HashMap<Integer, PayGateTransaction>
{
}
