/*
 * A mutable box whose public value field a callee can replace, so the caller sees the new value.
 */
package tangible;

/**
 * Emulates a C# ref/out parameter: the callee reads and writes argvalue.
 */
public final class RefObject<T>
{
	public T argvalue;

	public RefObject(T refarg)
	{
		argvalue = refarg;
	}
}
