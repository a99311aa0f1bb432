/*
 * Event data carrying one binary option order, fixed at construction through a private setter;
 * subclasses such as the account variant add further fields on top.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Eventing.EventArgs;

public class AddRemoveBinaryOptionOrderEventArgs extends EventArgs {
	private BinaryOptionOrder privateBoOrder;

	public AddRemoveBinaryOptionOrderEventArgs(BinaryOptionOrder boOrder) {
		setBoOrder(boOrder);
	}

	public BinaryOptionOrder getBoOrder() {
		return privateBoOrder;
	}

	private void setBoOrder(BinaryOptionOrder value) {
		privateBoOrder = value;
	}
}
