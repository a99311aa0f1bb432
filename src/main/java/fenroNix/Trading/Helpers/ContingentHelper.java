/*
 * Declares an empty helper class with no fields or methods.
 */
package fenroNix.Trading.Helpers;

public class ContingentHelper
{
}
