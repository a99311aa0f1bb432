/*
 * Declares no fields or methods.
 */
package fenroNix.Utils;

public class EncodingUtils {
}
