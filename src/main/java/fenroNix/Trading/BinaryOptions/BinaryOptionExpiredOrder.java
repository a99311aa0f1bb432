/*
 * Records one expired binary option order as the server reports it: the account, contract,
 * instrument and interval, the side, the amount, the result and payout, the charges, the strike
 * and expiry prices, and the relevant times. Every value is a plain field with a getter and
 * setter, and nothing is computed from other fields except two strings. getBOContractcode joins
 * the code with the interval label from BinaryHelper. getFormatString builds a fixed decimal
 * number format from the decimal places. The account object and the account id are stored
 * independently, and nothing here keeps them in step.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Utilities.StringConstants;

import java.util.Date;

public class BinaryOptionExpiredOrder {
	private IAccount privateAccount;
	private int privateAccountId;
	private int privateBOContractId;
	private int privateBOOrderId;
	private BinaryOptionTradingMode privateOrderSide;
	private double privateAmount;
	private Date privateOrderDate ;
	private Date privatePriceLastUpdateAtClient;
	private int privateRequestedByUserid;
	private BinaryOptionOrderResult privateBOOrderResult;
	private double privateCommisionPaid;
	private double privateOtherCharges;
	private double privatePayoutAmount;
	private double privateStrikePrice;
	private BinaryOptionOrderStatus privateStatus;
	private int privateClientOrderId;
	private int privateClientSessionId;
	private String privateCode;
	/**
	 * Interval in seconds, as passed to BinaryHelper to build the contract label.
	 */
	private int privateInterval;
	private int privateInstrumentId;
	private int privateBOInstrumentId;
	private int privatePayoutPercentage;
	
	private double privateExpiryPrice;
	
	private int privateDecimalPlaces;
	
	private Date privateExpiryTime;
	
	private Date privateActualExpiryProcessTime ;
	
	/**
	 * All four dates start at the epoch so date getters return a value before the setters run; the
	 * object references, such as account, code, side, status and result, start as null.
	 */
	public BinaryOptionExpiredOrder()
	{
		privateOrderDate = new Date(0);
		privatePriceLastUpdateAtClient = new Date(0);
		privateExpiryTime = new Date(0);
		privateActualExpiryProcessTime = new Date(0);
	}
	public final int getBOOrderId()
	{
		return privateBOOrderId;
	}
	public final void setBOOrderId(int value)
	{
		privateBOOrderId = value;
	}
	
	public final int getAccountId()
	{
		return privateAccountId;
	}
	public final void setAccountId(int value)
	{
		privateAccountId = value;
	}
	public final int getBOContractId()
	{
		return privateBOContractId;
	}
	public final void setBOContractId(int value)
	{
		privateBOContractId = value;
	}
	
	/**
	 * Produces code, a dash and the interval label; a null code is concatenated as the text
	 * "null".
	 */
	public final String getBOContractcode()
	{
		String code = getCode();
		String interval =  GetContractNameUsingInterval();		
		return code+"-"+interval;
	}


	public final double getStrikePrice()
	{
		return privateStrikePrice;
	}
	public final void setStrikePrice(double value)
	{
		privateStrikePrice = value;
	}
		
	public final BinaryOptionTradingMode getOrderSide()
	{
		return privateOrderSide;
	}
	public final void setOrderSide(BinaryOptionTradingMode value)
	{
		privateOrderSide = value;
	}
	public final double getAmount()
	{
		return privateAmount;
	}
	public final void setAmount(double value)
	{
		privateAmount = value;
	}
	
	/**
	 * Stored exactly as given; nothing here derives it from the amount or the payout percentage.
	 */
	public final double getPayoutAmount()
	{
		return privatePayoutAmount;
	}
	public final void setPayoutAmount(double value)
	{
		privatePayoutAmount = value;
	}
	public final BinaryOptionOrderStatus getStatus()
	{
		return privateStatus;
	}
	public final void setStatus(BinaryOptionOrderStatus value)
	{
		privateStatus = value;
	}
	
	public final Date getOrderDate()
	{
		return privateOrderDate;
	}
	public final void setOrderDate(Date value)
	{
		privateOrderDate = value;
	}
	public final int getClientOrderId()
	{
		return privateClientOrderId;
	}
	public final void setClientOrderId(int value)
	{
		privateClientOrderId = value;
	}
	public final int getClientSessionId()
	{
		return privateClientSessionId;
	}
	public final void setClientSessionId(int value)
	{
		privateClientSessionId = value;
	}
	public final Date getPriceLastUpdateAtClient()
	{
		return privatePriceLastUpdateAtClient;
	}
	public final void setPriceLastUpdateAtClient(Date value)
	{
		privatePriceLastUpdateAtClient = value;
	}
	public final int getRequestedByUserid()
	{
		return privateRequestedByUserid;
	}
	public final void setRequestedByUserid(int value)
	{
		privateRequestedByUserid = value;
	}
	public final BinaryOptionOrderResult getBOOrderResult()
	{
		return privateBOOrderResult;
	}
	public final void setBOOrderResult(BinaryOptionOrderResult value)
	{
		privateBOOrderResult = value;
	}
	public final double getCommisionPaid()
	{
		return privateCommisionPaid;
	}
	public final void setCommisionPaid(double value)
	{
		privateCommisionPaid = value;
	}
	public final double getOtherCharges()
	{
		return privateOtherCharges;
	}
	public final void setOtherCharges(double value)
	{
		privateOtherCharges= value;
	}
	public final String getCode()
	{
		return privateCode;
	}
	public final void setCode(String value)
	{
		privateCode= value;
	}
	public final int getInterval()
	{
		return privateInterval;
	}
	public final void setInterval(int value)
	{
		privateInterval= value;
	}
	public final int getInstrumentId()
	{
		return privateInstrumentId;
	}
	public final void setInstrumentId(int value)
	{
		privateInstrumentId= value;
	}
	public final int getBOInstrumentId()
	{
		return privateBOInstrumentId;
	}
	public final void setBOInstrumentId(int value)
	{
		privateBOInstrumentId= value;
	}
	
	public final int getPayoutPercentage()
	{
		return privatePayoutPercentage;
	}
	public final void setPayoutPercentage(int value)
	{
		privatePayoutPercentage= value;
	}
	
	public final double getExpiryPrice()
	{
		return privateExpiryPrice;
	}
	public final void setExpiryPrice(double value)
	{
		privateExpiryPrice= value;
	}
	
	public final int getDecimalPlaces()
	{
			return privateDecimalPlaces;
	}
	public final void setDecimalPlaces(int value)
	{
		privateDecimalPlaces = value;
	}
	public final Date getExpiryTime()
	{
		return privateExpiryTime;
	}
	public final void setExpiryTime(Date value)
	{
		privateExpiryTime= value;
	}
	
	public final Date getActualExpiryProcessTime()
	{
		return privateActualExpiryProcessTime;
	}
	public final void setActualExpiryProcessTime(Date value)
	{
		privateActualExpiryProcessTime= value;
	}
	
	public final IAccount getAccount()
	{
		return privateAccount;
	}
	/**
	 * Unlike the other setters this one is not final, so a subclass may override it.
	 */
	public  void setAccount(IAccount value)
	{
		privateAccount = value;
	}
	
	/**
	 * Decimal places are narrowed to a byte, so values above 127 wrap (200 becomes -56). Any
	 * non-positive result, including zero and wrapped values, falls back to a zero-decimal format,
	 * while 5 gives a five-decimal format.
	 */
	public String getFormatString()
	{
		byte num =(byte) privateDecimalPlaces;
		if ((num >  0))
		{
			return StringConstants.FixedNumberformat(num);
		}
		return StringConstants.FixedNumberformat(Byte.parseByte("0"));
	}
	
	private String GetContractNameUsingInterval()
	{
		return BinaryHelper.GetNameUsingInterval(getInterval());
	}
}
