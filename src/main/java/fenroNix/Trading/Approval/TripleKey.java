/*
 * Holds an int and two strings fixed at construction, with no getters here.
 */
package fenroNix.Trading.Approval;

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
}
