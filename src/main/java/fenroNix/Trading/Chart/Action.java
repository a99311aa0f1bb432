/*
 * A callback that takes one context value of type T.
 */
package fenroNix.Trading.Chart;

public interface Action<T extends Object> 
{	
	void OnAction(T context);
}
