package fenroNix.Trading.Approval;

import java.util.Objects;

/**
 * A three keys object
 */
public final class TripleKey
{
	private int one;
	private String two;
	private String three;

	/**
	 * Initializes a new instance of the {@link TripleKey} class.
	 *
	 * @param one One
	 * @param two Two
	 * @param three Three
	 */
	public TripleKey(int one, String two, String three)
	{
		this.one = one;
		this.two = two;
		this.three = three;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof TripleKey))
		{
			return false;
		}
		TripleKey other = (TripleKey)obj;
		return one == other.one && Objects.equals(two, other.two) && Objects.equals(three, other.three);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(one, two, three);
	}
}
