/*
 * Short-circuit existence tests: each method walks its input in order and returns true at the
 * first element the predicate accepts, or false when none does, including when the input is empty.
 */
package fenroNix.Trading.Collections;

import java.util.Collection;

public class CollectionUtils
{
    public static <T> boolean Any(Collection<T> collection, IPredicate<T> criteria)
    {
        for (T data : collection)
        {
            if (criteria.IsMatch(data))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Each int is autoboxed to Integer before the predicate sees it.
     */
    public static boolean AnyinArray(int[] collection, IPredicate<Integer> criteria)
    {
        for (int data : collection)
        {
            if (criteria.IsMatch(data))
            {
                return true;
            }
        }

        return false;
    }
}
