/*
 * Logger handle built from a key; the constructor stores no state.
 */
package fenroNix.Trading.Logging;

public class ILog {
    public ILog(String key){

    }
}
