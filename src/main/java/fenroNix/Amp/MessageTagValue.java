/*
 * Maps each status, order, account and action constant to a fixed integer code and looks constants
 * up from that code. Each constant's constructor registers itself in a static map, which forValue
 * reads.
 */
package fenroNix.Amp;

import java.util.HashMap;

public enum MessageTagValue
{
	InValid (-1),
	LoginSuccess (901),
	Connection_Established (902),
	Disconnected (903),
	Disposed (904),
	Reconnected (905),
	Typing (906),
	Buzz (907),
	True (1),
	False (0),
	Block (908),
	UnBlock (909),
	Information (910),
	UpdateReadOnlyStatus (911),
	RemovedUser (912),
	LeaveAConversation (913),
	AllowUser (924),
	AlloUserWithPermission (925),
	RoomAction(2),
	Accepts (914),
	Denied (915),
	Pending (916),
	RemoveFromSchduledChat (917),
	EditScheduledChat (918),
	ItemSearch (919),
	UserSearch (920),
	UploadLink(921),
	DownloadLink(922),
	StatementLink(923),
	OrderStatusNew(21),
	OrderPartlyFilled(22),
	OrderFullyFilled(23),
	OrderCancelled (24),
	OrderRejected (25),
	OrderExpired (26),
	OrderSuspended (27),
	OrderPending (28),
	MarketOrderType (29),
	LimitOrderType (30),
	StopOrderType (31),
	OCOOrderType (32),
	QuoteOrderType (34),
	DeliveryModeRegular(51),
	DeliveryModeIntraday(52),
	DeliveryModeBTST(53),
	RejectReasonInvalid (67),
	RejectReasonNotAuthosied (61),
	RejectReasonServerUnavailable (62),
	RejectReasonInvalidPrice (63),
	RejectReasonInvalidItem (64),
	RejectReasonInvalidLots (65),
	RejectReasonMarginInsufficient (66),
	OrderBuy (45),
	OrderSell (46),
	TimeInForceGTC (47),
	TimeInForceGTF (48),
	TimeInForceGTD (49),
	TimeInForceGTDT (50),
	CloseNewOrderType (33),
	EntryLimitOrderType (35),
	EntryStopOrderType (36),
	OrderSettled (71),
	OrderRouted (72),
	StatusUpdate (73),
	OrderExecuted (74),
	MarketMakerQuote (37),
	MarketMakerEPLQuote (38),
	Deposit (801),
	EquityHit (825),
	Transfer (803),
	NotifyOAReady (804),
	NotifyOAStop (805),
	Adjustment (806),
	Waiver (807),
	Credit (808),
	BankCharge (809),
	Commision (810),
	OpeningCredit (811),
	ClosingDebit (812),
	AccountTopup (813),
	OrderEdited (75),
	TradingEnabled (814),
	TradingDisabled (815),
	TemporarySuspended (816),
	ClosePositionOnly (817),
	Open (818),
	Closed (819),
	Halt (820),
	ElectronicTrading (821),
	Preopening (822),
	Closing (823),
	Suspended (824),
	Withdrawal (802),
	Unknown (926),
	TimeInForceDayOrder(54),
	OrderTouched (76),
	OrderExchangeRejected (826),
	MarginCallDeposit (701),
	RequestToCMS (927),
	RequestSentToCMS (928),
	ReadyToPost (929),
	PostToTradeSystem (930),
	CancelApproval(931),
	AddAccountApproval (932),
	EditAccountApproval (933),
	DeliveryFixed(936),
	DeliveryUnFixed(937);
	private int value;
	/**
	 * Registration goes through getMappings, because the constants are built before any static
	 * field initializer runs. An initializer on mappings would run afterwards and replace the
	 * filled map with an empty one.
	 */
	MessageTagValue(int value) { this.value = value; getMappings().put(value, this); }
	/**
	 * No initializer here on purpose: it stays null until the first constant's constructor creates
	 * it.
	 */
	private static HashMap<Integer, MessageTagValue> mappings;
	private static HashMap<Integer, MessageTagValue> getMappings()
	{
		// The map is created once, on the first constant's constructor call; every later call
		// returns the same map.
		if (mappings == null)
		{
			synchronized (MessageTagValue.class)
			{
				if (mappings == null)
				{
					mappings = new HashMap<Integer, MessageTagValue>();
				}
			}
		}
		return mappings;
	}
	public int getValue() { return value; }
	/**
	 * Returns null for a code that no constant uses. If two constants shared a code, the one
	 * declared later would win, since its put overwrites the earlier entry.
	 */
	public static MessageTagValue forValue(int value) { return getMappings().get(value); }
}
