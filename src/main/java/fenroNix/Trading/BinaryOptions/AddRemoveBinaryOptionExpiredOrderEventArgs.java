/*
 * Event data carrying one expired binary option order, which is given at construction and cannot
 * be replaced afterwards because its setter is private, so handlers can read it but not swap it.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Eventing.EventArgs;

public class AddRemoveBinaryOptionExpiredOrderEventArgs extends EventArgs {
	private BinaryOptionExpiredOrder privateBoExpiredOrder;

	public AddRemoveBinaryOptionExpiredOrderEventArgs(
			BinaryOptionExpiredOrder boExpiredOrder) {
		setBoExpiredOrder(boExpiredOrder);
	}

	public BinaryOptionExpiredOrder getBoExpiredOrder() {
		return privateBoExpiredOrder;
	}

	private void setBoExpiredOrder(BinaryOptionExpiredOrder value) {
		privateBoExpiredOrder = value;
	}

}
