/*
 * One-method contract for testing a single value; CollectionUtils calls it on each element until
 * one matches.
 */
package fenroNix.Trading.Collections;

public interface IPredicate<T>
{
    boolean IsMatch(T obj);
}
