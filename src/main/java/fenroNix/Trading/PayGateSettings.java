/*
 * HashMap of gateway settings by integer key, with no check against each entry's PayGateId.
 */
package fenroNix.Trading;

import java.util.HashMap;

public class PayGateSettings extends HashMap<Integer, PayGateSetting>
{
}
