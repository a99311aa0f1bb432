/*
 * A generic contract with one method: implementers accept a source of type T through Assign.
 */
package fenroNix.Trading;

public interface IAssignable<T>
{
	void Assign(T source);
}
