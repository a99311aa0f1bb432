/*
 * Wraps a contract for display in a selection list: toString shows its expiry time and interval
 * label, and the two CompareTo methods order items by contract expiry time. An argument that is
 * not an item makes the comparison return 1, so that argument sorts before this item.
 */
package fenroNix.Trading.BinaryOptions;

public class BinaryOptionContractExpiryComboItem
{
	public BinaryOptionContractExpiryComboItem(
			BinaryOptionContract binaryOptionContract) {
		setBinaryOptionContract(binaryOptionContract);

	}

	private BinaryOptionContract privateBinaryOptionContract;

	public final BinaryOptionContract getBinaryOptionContract() {
		return privateBinaryOptionContract;
	}

	private void setBinaryOptionContract(BinaryOptionContract value) {
		privateBinaryOptionContract = value;
	}

	public String toString() {
		return getBinaryOptionContract().getContractNameWithExpiryTime();
	}

	public final int CompareTo(BinaryOptionContractExpiryComboItem c) {
		return getBinaryOptionContract().getExpiryTime().compareTo(
				c.getBinaryOptionContract().getExpiryTime());
	}

	public final int CompareTo(Object obj) {
		// A null argument or an object of another type becomes null here and leads to the return
		// of 1 below.
		BinaryOptionContractExpiryComboItem y = (BinaryOptionContractExpiryComboItem) ((obj instanceof BinaryOptionContractExpiryComboItem) ? obj
				: null);
		if (y == null) {
			return 1;
		}

		return CompareTo(y);
	}
}
