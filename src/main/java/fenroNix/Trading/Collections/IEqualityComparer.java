/*
 * One-method contract for deciding whether two values count as equal.
 */
package fenroNix.Trading.Collections;

public interface IEqualityComparer<T> {
	boolean compare(T data1, T data2 );

}
