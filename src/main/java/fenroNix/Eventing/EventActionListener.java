/*
 * Declares a public class with no fields, methods or behavior.
 */
package fenroNix.Eventing;

public class EventActionListener {
}
