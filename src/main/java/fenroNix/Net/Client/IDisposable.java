/*
 * Declares one method, Dispose, which takes nothing and returns nothing.
 */
package fenroNix.Net.Client;

public interface IDisposable {

	public void Dispose();
	
}
