package fenroNix.Trading.Utilities;

/**
 * Implementations decide whether ids are unique and in what order they come.
 */
public interface IIdGenerator<T>
{
	/// Generates a new Id
	T NewId();
}
