package fenroNix.Trading.Utilities;

/// This class generates unique 32 bit integers
/// in a linearly increasing sequence
public class LinearInt32Generator implements IIdGenerator<Integer>
{
	private int id = 0;

	public LinearInt32Generator()
	{
	}

	/**
	 * The first NewId after this constructor returns value plus one.
	 */
	public LinearInt32Generator(int value)
	{
		id = value;
	}

	public final  int getId()
	{
		return id;
	}

	@Override
	public final Integer NewId()
	{
		// Pre-increment, so a fresh generator yields 1 first; past the int maximum it wraps to
		// negative.
		return ++id;
	}

	/// Reset the generator so that
	/// new id's are generated in a fresh sequence
	public final void Reset()
	{
		id = 0;
	}
}
