/*
 * Exposes a logger and accepts error reports with message, exception and tag.
 */
package fenroNix.Trading.Errors;

public interface IErrorNotifier
{
	public Object getLogger();
	void HandleError(String message, RuntimeException e, Object tag);
}
