/*
 * Keeps binary option contracts in a HashMap keyed by integer and answers queries by copying
 * matching values into new arrays, so a caller can keep a result while the map changes. Callers
 * can take a snapshot of all contracts, the first contract for a BO instrument id, all contracts
 * on an underlying instrument id, or the active contracts whose expiry is still after the server
 * message time.
 */
package fenroNix.Trading.BinaryOptions;

import android.util.Log;

import fenroNix.Trading.Settings.ApplicationConstantsBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;

public class BinaryOptionContractCollection extends HashMap<Integer, BinaryOptionContract> {
	private static final long serialVersionUID = 1L;

	public final BinaryOptionContract[] GetBinaryOptionContracts() {
		return values().toArray(
				new BinaryOptionContract[size()]);
	}

	/**
	 * Compares against the BO instrument id and returns the first match or null.
	 */
	public final BinaryOptionContract GetBOContractByBOInstrumentId(
			int boInstrumentId) {
		Collection<BinaryOptionContract> collection = values();
		// HashMap iteration order is unspecified, so when several contracts share the id, which
		// one is returned is arbitrary.
		for (BinaryOptionContract boct : collection) {
			if (boct.getBinaryOptionInstrument().getBinaryOptionInstrumentId() == boInstrumentId) {
				return boct;
			}
		}
		return null;
	}

	public final BinaryOptionContract[] GetBOContractsByInstrumentId(
			int instrumentId)
	{
		ArrayList<BinaryOptionContract> boCtList = new ArrayList<BinaryOptionContract>();
		{
			Collection<BinaryOptionContract> collection = values();
				for (BinaryOptionContract boct : collection) {
					// Matches the instrument's underlying instrument id, not its binary option
					// instrument id, so one instrument can yield several contracts.
					if (boct.getBinaryOptionInstrument().getInstrumentId() == instrumentId) {
						boCtList.add(boct);
					}
				}
		}
		return (BinaryOptionContract[]) boCtList.toArray(new BinaryOptionContract[boCtList.size()]);
	}

	public final BinaryOptionContract[] GetAllActiveValidContracts() {
		ArrayList<BinaryOptionContract> boCtList = new ArrayList<BinaryOptionContract>();

		try
		{
			Collection<BinaryOptionContract> collection = values();
			// The lock only excludes other code that synchronises on the same view object, so a
			// concurrent change can still interrupt the loop.
			synchronized (collection) {
				for (BinaryOptionContract boct : collection) {
					// Expiry must be strictly later than the server message time in milliseconds;
					// a contract expiring exactly at that time is left out.
					if (boct.getStatus() == BinaryOptionContractStatus.Active
							&& boct.getExpiryTime().getTime() > ApplicationConstantsBase
									.getCurrent().getServerMessageTime().getTime()) {
						// The contains check makes a contract stored under two keys appear only
						// once in the result.
						if (!boCtList.contains(boct)) {
							boCtList.add(boct);
						}
					}
				}
			}
		}
		catch(ConcurrentModificationException e)
		{
			// On a concurrent change the loop stops, and the contracts gathered so far are
			// returned.
			Log.i("MYSTACK","Exception occuered");
		}

		return boCtList.toArray(new BinaryOptionContract[boCtList.size()]);
	}

}
