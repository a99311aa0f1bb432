/*
 * Declares a final class with no fields or methods.
 */
package fenroNix.Net.Client;

public final class ZmqSocketExtension {
}
