/*
 * Turns the integer result codes exchanged with the server into named cases and back again. Each
 * constant keeps its code and adds itself to a shared static lookup table as it is built, so
 * forValue can resolve a received integer and getValue returns the number to compare or send.
 */
package fenroNix.Amp.Errors;

import java.util.HashMap;

/** 
 پروتکل معاملاتی
*/
public enum ServerError
{
	// Fields
	None(0),
	OperationSucceeded(1),
	UnKnownError(2),
	InvalidRequest(3),
	AccessDenied(4),
	EODUnderProgressOrCompletedForTheDay(5),
	MaximumSearchRecordsExceeded(6),
	MaximumSearchTimePeriodExceeded(7),
	InConsistentOrganizationAccess(8),
	LoginFailed(9),
	LoginDisabled(10),
	DemoExpired(11),
	UnSupportedVersion(12),
	AccessToProductDenied(13),
	UnSecureClientNotSupported(14),
	UpdatesAvailable(15),

	/**
	 * Codes sit in separate ranges (20, 101 up, 201 up, 301, 401 up, 501 up, 1001 up, 10000 up),
	 * so numbers in the gaps, such as 16 to 19, match no constant.
	 */
	AccountAccessDenied(20),

	InstrumentFNDReached(101),
	InstrmentLTDReached(102),
	CannotDisableInstrumentOpenPositionExist(103),

	AccountAlreadyExist(201),
	PrimaryBankAccountForAccountAlreadyExist(202),
	UserAlreadyExist(301),

	InvalidTradeRoute(401),
	TradeRouteNotEnabled(402),
	TradeRouteTradingNotEnabled(403),
	TradeRouteNotConnected(404),
	TradeRouteInstrumentNotFound(405),

	STPFeatureNotEnabled(406),
	NoSuchSTPPositionOrAlreadyClosed(407),
	STPSettingNotEnabled(408),

	InstrumentOrContractDisabled(501),
	ContractNotActive(502),
	ContractExpiredOrLocked(503),

	AmountGreaterThanMaxContractAmount(504),
	AmountGreaterThanMaxOrderAmount(505),
	AmountLessThanMinOrderAmount(506),

	ExecutionPriceViolatesDeviation(1001),
	OrderAlreadyFilledMoreThanRequestedQty(1002),
	OtherSidePositionIsStillOpen(1003),

	NotEnoughFreeMargin(1004),
	FileAlreadyExists(1005),
	FileNotAvailable(1006),
	InvalidWHReceipt(1007),
	WHReceiptExpired(1008),
	NoLivePrice(1009),

	ApprovalRequestFailed(1101),
	ApprovalFinancialFailed(1102),
	ApprovalAccountFailed(1103),
	ApprovalCommissionFailed(1104),
	ApprovalAlreadyProcessedOrCancelled(1105),
	ValidDepositoryReceiptNotFound(1200),
	DepositoryReceiptQuantityMismatch(1201),

	WrongDateSelection(1300),

	PaymentApprovalFailed(10000),
	PaymentSyncFailed(10001);
	/**
	 * Has no initializer because the constants above are constructed before a static field
	 * initializer would run; getMappings creates the map during the first constructor call
	 * instead.
	 */
	private static HashMap<Integer, ServerError> mappings;
	private static HashMap<Integer, ServerError> getMappings() {
		if (mappings == null) {
			synchronized (ServerError.class) {
				if (mappings == null) {
					mappings = new HashMap<Integer, ServerError>();
				}
			}
		}
		return mappings;
	}

	private int intValue;
	private ServerError(int value) {
		intValue = value;
		// Two constants given the same code would leave only the later one in the table.
		getMappings().put(intValue, this);
	}

	public int getValue() {
		return intValue;
	}

	/**
	 * Returns null for a code with no constant, for example forValue(17).
	 */
	public static ServerError forValue(int value) {
		return getMappings().get(value);
	}
}
