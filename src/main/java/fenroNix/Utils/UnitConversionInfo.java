/*
 * Declares a public class with no fields, methods or explicit constructor.
 */
package fenroNix.Utils;

public class UnitConversionInfo {
}
