package fenroNix.Adapters.Approval;

/**
 * Factory callback that produces a new T on each call.
 */
public interface Creator<T> 
{
	/**
	 * Creates T object.
	 * 
	 * @return T
	 */
	T create();
}
