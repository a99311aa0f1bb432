/*
 * Creates one AmpTaskFactory on the first getFactory call and returns it on later calls.
 */
package fenroNix.Adapters.Tasks;

public class AmpTask
{
	private static AmpTaskFactory factory;
	public static AmpTaskFactory getFactory()
	{
		if(factory == null)
			factory = new AmpTaskFactory();
		return factory;
	}
}
