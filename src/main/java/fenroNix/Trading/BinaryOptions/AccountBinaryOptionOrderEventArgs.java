/*
 * Adds an account to the order add/remove event data; the order is fixed by the base constructor,
 * while the account is set afterwards and stays null until setAccount is called.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Trading.Trade.IAccount;

public class AccountBinaryOptionOrderEventArgs extends
		AddRemoveBinaryOptionOrderEventArgs {
	private IAccount privateAccount;

	public AccountBinaryOptionOrderEventArgs(BinaryOptionOrder boOrder) {
		super(boOrder);
	}

	public final IAccount getAccount() {
		return privateAccount;
	}

	public final void setAccount(IAccount value) {
		privateAccount = value;
	}

}
