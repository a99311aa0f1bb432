/*
 * Task event data that adds a progress percentage to the request carried by AmpTaskEventArgs; no
 * range check is applied.
 */
package fenroNix.Adapters.Tasks;

public class AmpTaskProgressEventArgs extends AmpTaskEventArgs
{

	private static final long serialVersionUID = 1L;
	private int percentage;

	public final int getPercentage()
	{
		return percentage;
	}
	public final void setPercentage(int value)
	{
		percentage = value;
	}

}
