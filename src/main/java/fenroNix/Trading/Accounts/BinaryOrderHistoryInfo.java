/*
 * Mutable record of one binary option order in account history: order, account, contract and
 * instrument ids, strike and expiry prices, side, amount and payout, status and result, times,
 * charges and an optional linked instrument. Enum fields start at their Unknown constants and date
 * fields at new Date(0), so getters return non-null values until a caller sets null. The only
 * derived value is the contract name, built from the linked instrument's code when one is set and
 * from the plain instrument id otherwise. AccountStatementInfo keys both of its binary order maps
 * by getBOOrderId.
 */
package fenroNix.Trading.Accounts;

import fenroNix.Trading.BinaryOptions.BinaryHelper;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderResult;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatus;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradingMode;

import java.util.Date;

public class BinaryOrderHistoryInfo {

	public final int getBOOrderId() {
		return privateBOOrderId;
	}

	public final void setBOOrderId(int value) {
		privateBOOrderId = value;
	}

	/**
	 * Used as the map key when this order is added to AccountStatementInfo, so changing it after
	 * adding strands the stored entry under the old key.
	 */
	private int privateBOOrderId;

	private int accountId;
	public int getAccountId() {
		return accountId;
	}
	public void setAccountId(int value) {
		accountId = value;
	}

	private int BOContractId;
	public int getBOContractId() {
		return BOContractId;
	}
	public void setBOContractId(int value) {
		this.BOContractId = value;
	}


	private double privateStrikePrice;

	public final double getStrikePrice() {
		return privateStrikePrice;
	}

    public final void setStrikePrice(double value) {
        privateStrikePrice = value;
    }

    private BinaryOptionTradingMode privateOrderSide = BinaryOptionTradingMode.Unknown;

    public final BinaryOptionTradingMode getOrderSide() {
        return privateOrderSide;
    }

    public final void setOrderSide(BinaryOptionTradingMode value) {
        privateOrderSide = value;
    }

    private double privateAmount;

    public final double getAmount() {
        return privateAmount;
    }

    public final void setAmount(double value) {
        privateAmount = value;
    }

    private double privatePayoutAmount;

    public final double getPayoutAmount() {
        return privatePayoutAmount;
    }

    public final void setPayoutAmount(double value) {
        privatePayoutAmount = value;
    }

    private BinaryOptionOrderStatus privateStatus = BinaryOptionOrderStatus.Unknown;

    public final BinaryOptionOrderStatus getStatus() {
        return privateStatus;
    }

    public final void setStatus(BinaryOptionOrderStatus value) {
        privateStatus = value;
    }

    /**
     * The getter returns the stored Date itself rather than a copy, so a caller that mutates it
     * changes this record; the same holds for the other Date fields.
     */
    private Date privateOrderDate = new Date(0);

    public final Date getOrderDate() {
        return privateOrderDate;
    }

    public final void setOrderDate(Date value) {
        privateOrderDate = value;
    }

    private int privateClientOrderId;

    public final int getClientOrderId() {
        return privateClientOrderId;
    }

    public final void setClientOrderId(int value) {
        privateClientOrderId = value;
    }
    private int privateClientSessionId;

    public final int getClientSessionId()
    {
        return privateClientSessionId;
    }

    public final void setClientSessionId(int value)
    {
        privateClientSessionId = value;
    }

    private Date privatePriceLastUpdateAtClient = new Date(0);

    public final Date getPriceLastUpdateAtClient() {
        return privatePriceLastUpdateAtClient;
    }
    public final void setPriceLastUpdateAtClient(Date value) {
        privatePriceLastUpdateAtClient = value;
    }

    private int privateRequestedByUserid;

    public final int getRequestedByUserid() {
        return privateRequestedByUserid;
    }

    public final void setRequestedByUserid(int value) {
        privateRequestedByUserid = value;
    }

    /**
     * Result, separate from status, starts as UnKnown until set.
     */
    private BinaryOptionOrderResult privateBOOrderResult = BinaryOptionOrderResult.UnKnown;

    public final BinaryOptionOrderResult getBOOrderResult() {
        return privateBOOrderResult;
    }

    public final void setBOOrderResult(BinaryOptionOrderResult value) {
        privateBOOrderResult = value;
    }

    private Date privateLastUpdateTime = new Date(0);

    public final Date getLastUpdateTime() {
        return privateLastUpdateTime;
    }

    public final void setLastUpdateTime(Date value) {
        privateLastUpdateTime = value;
    }

    private double privateCommisionPaid;

    public final double getCommisionPaid() {
        return privateCommisionPaid;
    }

    public final void setCommisionPaid(double value) {
        privateCommisionPaid = value;
    }

    private double privateOtherCharges;

    public final double getOtherCharges() {
        return privateOtherCharges;
    }

    public final void setOtherCharges(double value) {
        privateOtherCharges = value;
    }

    private int privateInterval;

    public final int getInterval() {
        return privateInterval;
    }

    public final void setInterval(int value) {
        privateInterval = value;
    }

    private int privateInstrumentId;

    public final int getInstrumentId() {
        return privateInstrumentId;
    }

    public final void setInstrumentId(int value) {
        privateInstrumentId = value;
    }

    private int privateBOInstrumentId;

    public final int getBOInstrumentId() {
        return privateBOInstrumentId;
    }

    public final void setBOInstrumentId(int value) {
        privateBOInstrumentId = value;
    }
    private int privatePayoutPercentage;

    public final int getPayoutPercentage() {
        return privatePayoutPercentage;
    }

    public final void setPayoutPercentage(int value) {
        privatePayoutPercentage = value;
    }

    private double privateExpiryPrice;

    public final double getExpiryPrice() {
        return privateExpiryPrice;
    }

    public final void setExpiryPrice(double value) {
        privateExpiryPrice = value;
    }

    private Date privateExpiryTime = new Date(0);

    public final Date getExpiryTime() {
        return privateExpiryTime;
    }

    public final void setExpiryTime(Date value) {
        privateExpiryTime = value;
    }
    /**
     * Not looked up from AccountStatementInfo's instrument map here; it stays null unless a caller
     * sets it, and getBOContractName then falls back to the numeric instrument id.
     */
    private InstrumentHistoryInfo binaryOptionInstrument;
    public InstrumentHistoryInfo getBinaryOptionInstrument() {
        return binaryOptionInstrument;
    }

    public void setBinaryOptionInstrument(InstrumentHistoryInfo value) {
        binaryOptionInstrument = value;
    }


    /**
     * With an instrument whose code is ABC, the result is ABC, a hyphen, then whatever
     * BinaryHelper.GetNameUsingInterval returns for getInterval(). Without one, instrument id 42
     * gives 42, space, hyphen, space, then that same interval name.
     */
    public final String getBOContractName()
    {
        // Contract = Instrument-Interval
        if (getBinaryOptionInstrument() != null)
        {
            return getBinaryOptionInstrument().getCode() + "-" + BinaryHelper.GetNameUsingInterval(getInterval());
        }
        else
        {
            // This branch puts spaces around the hyphen and the branch above does not, so code
            // parsing contract names must accept both forms.
            return getInstrumentId() + " - " + BinaryHelper.GetNameUsingInterval(getInterval());
        }
    }
}
