/*
 * CreateBoInstrument copies a server instrument record field by field onto a new instrument for
 * the given symbol, so the client model does not keep the record itself. Only the expiry price
 * source is converted: the record's enum is mapped to the trading enum through its numeric value.
 */
package fenroNix.Adapters.Communicator;

import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionInstrument;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiryPriceSource;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrument;
import fenroNix.Trading.Data.Symbol;

/**
 * Builds a binary option instrument on its base symbol from the server's instrument record.
 */
public class BOInstrumentFactory
{
	public BinaryOptionInstrument CreateBoInstrument(Symbol symbol, AmpBinaryOptionInstrument ampInstrument)
	{
		// The symbol is fixed at construction; the record supplies every other value.
		BinaryOptionInstrument instrument = new BinaryOptionInstrument(symbol);
		instrument.setBinaryOptionInstrumentId(ampInstrument.getBinaryOptionInstrumentId());
		instrument.setEnabled(ampInstrument.getEnabled());
		// The two enums are matched only by numeric value through getValue and forValue, so a
		// source added to one needs the same number in the other.
		instrument.setBOExpiryPriceSource(BinaryOptionExpiryPriceSource.forValue(ampInstrument.getExpiryPriceSource().getValue()));
		instrument.setInterval(ampInstrument.getInterval());
		instrument.setMarketId(ampInstrument.getMarketId());
		instrument.setMaxAmountPerContract(ampInstrument.getMaxAmountPerContract());
		instrument.setMaxAmountPerOrder(ampInstrument.getMaxAmountPerOrder());
		instrument.setMinAmountPerOrder(ampInstrument.getMinAmountPerOrder());
		instrument.setOrderLockoutPeriod(ampInstrument.getOrderLockoutPeriod());
		instrument.setPayoutPercentage(ampInstrument.getPayoutPercentage());
		instrument.setPublishStatistics(ampInstrument.getPublishStatistics());
		instrument.setFirstContractTime(ampInstrument.getFirstContractTime());
		return instrument;
	}
}
