/*
 * CreateBinaryOptionContract attaches a new contract to the given instrument and copies the
 * record's id, enabled flag, expiry times, expiry price, status and payout onto it.
 */
package fenroNix.Adapters.Communicator;

import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionContract;
import fenroNix.Trading.BinaryOptions.BinaryOptionContract;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractStatus;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrument;

/**
 * Builds a binary option contract from the server's contract record.
 */
public class BoContractFactory
{
	public BinaryOptionContract CreateBinaryOptionContract(BinaryOptionInstrument instrument, AmpBinaryOptionContract ampContract)
	{
		BinaryOptionContract contract = new BinaryOptionContract(instrument);
		contract.setBOContractId(ampContract.getBOContractId());
		contract.setEnabled(ampContract.getEnabled());
		contract.setExpiryTime(ampContract.getExpiryTime());
		contract.setActualExpiryProcessTime(ampContract.getActualExpiryProcessTime());
		contract.setExpiryPrice(ampContract.getExpiryPrice());
		// Status arrives as a raw value and is converted with forValue, so the record and the
		// client enum must agree on status numbers.
		contract.setStatus(BinaryOptionContractStatus.forValue(ampContract.getStatus()));
		contract.setPayoutPercentage(ampContract.getPayoutPercentage());
		return contract;
	}
}
