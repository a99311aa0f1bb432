/*
 * Mutable record for one payment gateway transaction: its identifiers, the requested and approved
 * amounts, a timestamp for each processing step, gateway result details and several status fields.
 * Each setter stores its argument without validation, so the record holds whatever callers last
 * set. The gateway is held twice, as PayGateId and as the PayGate object, and this class never
 * reconciles them. Statuses come from three enum types plus a raw byte, each set on its own.
 */
package fenroNix.Trading;

public class PayGateTransaction
{
	private int privateAccountId;
	public final int getAccountId()
	{
		return privateAccountId;
	}
	public final void setAccountId(int value)
	{
		privateAccountId = value;
	}
	private int privateTransactionId;
	public final int getTransactionId()
	{
		return privateTransactionId;
	}
	public final void setTransactionId(int value)
	{
		privateTransactionId = value;
	}
	/**
	 * Amounts are binary doubles, so a value such as 0.1 is not held exactly; rounding for display
	 * or comparison is left to callers.
	 */
	private double privatePayRequestAmount;
	public final double getPayRequestAmount()
	{
		return privatePayRequestAmount;
	}
	public final void setPayRequestAmount(double value)
	{
		privatePayRequestAmount = value;
	}
	/**
	 * Each Date field starts at the epoch (0 milliseconds), not null, so an unset step time reads
	 * as the epoch. The getters return the stored object itself.
	 */
	private java.util.Date privateRequestTime = new java.util.Date(0);
	public final java.util.Date getRequestTime()
	{
		return privateRequestTime;
	}
	public final void setRequestTime(java.util.Date value)
	{
		privateRequestTime = value;
	}
	/**
	 * Enum fields such as this one start as null until set, so callers must check before calling
	 * getValue on them.
	 */
	private PayProcessStatus privateStatus;
	public final PayProcessStatus getStatus()
	{
		return privateStatus;
	}
	public final void setStatus(PayProcessStatus value)
	{
		privateStatus = value;
	}
	private String privateEmail;
	public final String getEmail()
	{
		return privateEmail;
	}
	public final void setEmail(String value)
	{
		privateEmail = value;
	}
	/**
	 * Stored as text, separately from the integer TransactionId; each is set on its own.
	 */
	private String privateTransactionKey;
	public final String getTransactionKey()
	{
		return privateTransactionKey;
	}
	public final void setTransactionKey(String value)
	{
		privateTransactionKey = value;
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
	private String privateRemarks;
	public final String getRemarks()
	{
		return privateRemarks;
	}
	public final void setRemarks(String value)
	{
		privateRemarks = value;
	}
	private int privateRequestedByUserId;
	public final int getRequestedByUserId()
	{
		return privateRequestedByUserId;
	}
	public final void setRequestedByUserId(int value)
	{
		privateRequestedByUserId = value;
	}
	/**
	 * Held apart from PayRequestAmount; no conversion between the two happens here.
	 */
	private double privateAmountInAccountCurrency;
	public final double getAmountInAccountCurrency()
	{
		return privateAmountInAccountCurrency;
	}
	public final void setAmountInAccountCurrency(double value)
	{
		privateAmountInAccountCurrency = value;
	}
	private java.util.Date privateInitiatedTime = new java.util.Date(0);
	public final java.util.Date getInitiatedTime()
	{
		return privateInitiatedTime;
	}
	public final void setInitiatedTime(java.util.Date value)
	{
		privateInitiatedTime = value;
	}
	private java.util.Date privateRedirectedTime = new java.util.Date(0);
	public final java.util.Date getRedirectedTime()
	{
		return privateRedirectedTime;
	}
	public final void setRedirectedTime(java.util.Date value)
	{
		privateRedirectedTime = value;
	}
	private java.util.Date privateNotifiedTime = new java.util.Date(0);
	public final java.util.Date getNotifiedTime()
	{
		return privateNotifiedTime;
	}
	public final void setNotifiedTime(java.util.Date value)
	{
		privateNotifiedTime = value;
	}
	/**
	 * Starts null; PayAPIStatus defines only Unknown and TechnicalError.
	 */
	private PayAPIStatus privateAPIStatus;
	public final PayAPIStatus getAPIStatus()
	{
		return privateAPIStatus;
	}
	public final void setAPIStatus(PayAPIStatus value)
	{
		privateAPIStatus = value;
	}
	/**
	 * A plain flag that is not derived from Status, so setting Status to Completed or Cancelled
	 * does not close the record.
	 */
	private boolean privateIsClosed;
	public final boolean getIsClosed()
	{
		return privateIsClosed;
	}
	public final void setIsClosed(boolean value)
	{
		privateIsClosed = value;
	}
	private int privatePayGateId;
	public final int getPayGateId()
	{
		return privatePayGateId;
	}
	public final void setPayGateId(int value)
	{
		privatePayGateId = value;
	}
	/**
	 * Not kept in step with PayGateId: setting one leaves the other unchanged.
	 */
	private PayGateSetting privatePayGate;
	public final PayGateSetting getPayGate()
	{
		return privatePayGate;
	}
	public final void setPayGate(PayGateSetting value)
	{
		privatePayGate = value;
	}
	private int privateRequestId;
	public final int getRequestId()
	{
		return privateRequestId;
	}
	public final void setRequestId(int value)
	{
		privateRequestId = value;
	}
	/**
	 * PayRequestId and PayTransactionId are strings, while RequestId and TransactionId are ints;
	 * each is stored independently.
	 */
	private String privatePayRequestId;
	public final String getPayRequestId()
	{
		return privatePayRequestId;
	}
	public final void setPayRequestId(String value)
	{
		privatePayRequestId = value;
	}
	private String privatePayTransactionId;
	public final String getPayTransactionId()
	{
		return privatePayTransactionId;
	}
	public final void setPayTransactionId(String value)
	{
		privatePayTransactionId = value;
	}
	private java.util.Date privateTransactionDate = new java.util.Date(0);
	public final java.util.Date getTransactionDate()
	{
		return privateTransactionDate;
	}
	public final void setTransactionDate(java.util.Date value)
	{
		privateTransactionDate = value;
	}
	/**
	 * The approved amount is stored apart from the requested amount, so the two may differ.
	 */
	private double privatePayApprovedAmount;
	public final double getPayApprovedAmount()
	{
		return privatePayApprovedAmount;
	}
	public final void setPayApprovedAmount(double value)
	{
		privatePayApprovedAmount = value;
	}
	/**
	 * A signed byte, so it holds -128 to 127; it is independent of the enum-typed Status and
	 * TransStatus.
	 */
	private byte privatePayStatus;
	public final byte getPayStatus()
	{
		return privatePayStatus;
	}
	public final void setPayStatus(byte value)
	{
		privatePayStatus = value;
	}
	/**
	 * A long, so result codes beyond the int range fit.
	 */
	private long privateResultCode;
	public final long getResultCode()
	{
		return privateResultCode;
	}
	public final void setResultCode(long value)
	{
		privateResultCode = value;
	}
	private String privateAuthCode;
	public final String getAuthCode()
	{
		return privateAuthCode;
	}
	public final void setAuthCode(String value)
	{
		privateAuthCode = value;
	}
	/**
	 * Currency is plain text here, while PayGateSetting holds an AccountCurrency object.
	 */
	private String privateCurrency;
	public final String getCurrency()
	{
		return privateCurrency;
	}
	public final void setCurrency(String value)
	{
		privateCurrency = value;
	}
	private String privateResultDesc;
	public final String getResultDesc()
	{
		return privateResultDesc;
	}
	public final void setResultDesc(String value)
	{
		privateResultDesc = value;
	}
	private String privateRiskIndicator;
	public final String getRiskIndicator()
	{
		return privateRiskIndicator;
	}
	public final void setRiskIndicator(String value)
	{
		privateRiskIndicator = value;
	}
	private String privatePayMethod;
	public final String getPayMethod()
	{
		return privatePayMethod;
	}
	public final void setPayMethod(String value)
	{
		privatePayMethod = value;
	}
	private String privatePayMethodDetail;
	public final String getPayMethodDetail()
	{
		return privatePayMethodDetail;
	}
	public final void setPayMethodDetail(String value)
	{
		privatePayMethodDetail = value;
	}
	private int privateApprovalRequestId;
	public final int getApprovalRequestId()
	{
		return privateApprovalRequestId;
	}
	public final void setApprovalRequestId(int value)
	{
		privateApprovalRequestId = value;
	}
	/**
	 * Starts null; PayTransactionStatus runs from Unknown (0) to Failed (4).
	 */
	private PayTransactionStatus privateTransStatus;
	public final PayTransactionStatus getTransStatus()
	{
		return privateTransStatus;
	}
	public final void setTransStatus(PayTransactionStatus value)
	{
		privateTransStatus = value;
	}
}
