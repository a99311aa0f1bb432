/*
 * A HashMap from an integer key to TradeCurrency that adds no members of its own.
 */
package fenroNix.Trading.Trade;

import java.util.HashMap;

public class TradeCurrencies extends HashMap<Integer, TradeCurrency> {
	
}
