package fenroNix.Trading.Approval;

import java.util.Objects;

/**
 * A two keys object
 */
public final class DualKey
{
	/**
	 * Both fields are set only through a constructor or clone; there are no setters.
	 */
	private int one;

	/**
	 * Gets the one.
	 *
	 * @value
	 */
	public int getOne()
	{
		return one;
	}

	private String two;

	/**
	 * Gets the two.
	 *
	 * @value
	 */
	public String getTwo()
	{
		return two;
	}

	/**
	 * Initializes a new instance of the {@link DualKey} class.
	 */
	public DualKey()
	{
	}

	/**
	 * Initializes a new instance of the {@link DualKey} class.
	 *
	 * @param one One
	 * @param two Two
	 */
	public DualKey(int one, String two)
	{
		this.one = one;
		this.two = two;
	}

	/**
	 * This is equavalent to <code>Equals</code> method
	 *
	 * @param left  the  left side object
	 * @param right the  right side object
	 * @return
	 */
	public static boolean OpEquality(DualKey left, DualKey right)
	{
		return left.one == right.one && Objects.equals(left.two, right.two);
	}

	/**
	 * This is equavalent to <code>Not Equals</code> method
	 *
	 * @param left  the  left side object
	 * @param right the  right side object
	 * @return
	 */
	public static boolean OpInequality(DualKey left, DualKey right)
	{
		return !(left.one == right.one && Objects.equals(left.two, right.two));
	}

	/**
	 * Clones this instance.
	 *
	 * @return
	 */
	@Override
	public DualKey clone()
	{
		DualKey rv = new DualKey();
		rv.one = this.one;
		rv.two = this.two;
		return rv;
	}
}
