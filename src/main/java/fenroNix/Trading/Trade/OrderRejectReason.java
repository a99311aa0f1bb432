package fenroNix.Trading.Trade;

/**
 * Reason For Rejection
 */
public enum OrderRejectReason {
	/**
	 * There is No reason for rejection
	 */
	None(fenroNix.Amp.Trade.OrderRejectReason.Unknown),

	/**
	 * Invalid Order
	 */
	InvalidOrder(fenroNix.Amp.Trade.OrderRejectReason.InvalidOrder),

	/**
	 * Invalid Or Expired Instrument
	 */
	InvalidOrExpiredInstrument(
			fenroNix.Amp.Trade.OrderRejectReason.InvalidOrExpiredInstrument),

	/**
	 * Order Already liquidated
	 */
	AlreadyLiquidated(fenroNix.Amp.Trade.OrderRejectReason.AlreadyLiquidated),

	/**
	 * End Trade date for Item reached , the instrument has already expired ,
	 * cannot place any order on this now
	 */
	ItemFNDReached(fenroNix.Amp.Trade.OrderRejectReason.ItemFNDReached),

	/**
	 * Contingent leg is already done so do not allow it to place close opened
	 * position
	 */
	ContAlreadyDone(fenroNix.Amp.Trade.OrderRejectReason.ContAlreadyDone),

	/**
	 * Stop or Limit not done on Contingency or Position not found OIID or this
	 * is not in disbursed Trade. Currently used for stop and limit to rollback
	 * RMS for order where the other contingent order is not triggered
	 */
	ContNotTouchOrNotInDTR(
			fenroNix.Amp.Trade.OrderRejectReason.ContNotTouchOrNotInDTR),

	/**
	 * In case the dealer tries to place the ORDRRESPONSE(as a NEWTRADE) and if
	 * this is same as in the dealer open order collection. OIID Just like Fill
	 * based orders - which are never cancelled and OpenTrades prevail
	 */
	OpenOrderAlreadyExists(
			fenroNix.Amp.Trade.OrderRejectReason.OpenOrderAlreadyExists),

	/**
	 * In historical Trades we don't update position but rather create a
	 * dummyOrder = Position and rejected it for reporting purpose
	 */
	OpenOrderIdLessThanCurrentOrderID(
			fenroNix.Amp.Trade.OrderRejectReason.OpenOrderIdLessThanCurrentOrderID),

	/**
	 * No more free Margin available to place order
	 */
	NotEnoughFreeMargin(
			fenroNix.Amp.Trade.OrderRejectReason.NotEnoughFreeMargin),

	/**
	 * End Trade date for Item reached , cannot partially fill this position now
	 * so rejected
	 */
	AlreadyPartiallyDone(
			fenroNix.Amp.Trade.OrderRejectReason.AlreadyPartiallyDone),

	/**
	 * Access Denied For Current Account
	 */
	AccessDeniedForAccount(
			fenroNix.Amp.Trade.OrderRejectReason.AccessDeniedForAccount),

	/**
	 * Item MD At Client Is Not The Latest
	 */
	InvalidItemMarketDataAtClientEnd(
			fenroNix.Amp.Trade.OrderRejectReason.InvalidItemMarketDataAtClientEnd),

	/**
	 * Trading Session for this Item is Not Active/Current Time not in range of
	 * Trading Session Timings
	 */
	TradingSessionInactive(
			fenroNix.Amp.Trade.OrderRejectReason.TradingSessionInactive),

	/**
	 * Trade on theInstrument is disabled
	 */
	InstrumentDisabled(
			fenroNix.Amp.Trade.OrderRejectReason.InstrumentDisabled),

	/**
	 * There's quote change at server side so request to again Place Order
	 */
	QuoteChanged(fenroNix.Amp.Trade.OrderRejectReason.QuoteChanged),

	/**
	 * Invalid Order Type At Trading Session
	 */
	TradingSessionRestrictionOrderTypeBlock(
			fenroNix.Amp.Trade.OrderRejectReason.TradingSessionRestrictionOrderTypeBlock),

	/**
	 * EOD is in progress or it is already done for the day
	 */
	EODInProgress(
			fenroNix.Amp.Trade.OrderRejectReason.EODInProgressOrFinishedForTheDay),

	/**
	 * Maybe there is no Live Price is avaialble for this ITem at this time so
	 * dealing order is not allowed
	 */
	NoLivePrice(fenroNix.Amp.Trade.OrderRejectReason.NoLivePrice),

	/**
	 * There is no quote available for this contract
	 */
	NoQuoteAvailable(fenroNix.Amp.Trade.OrderRejectReason.NoQuoteAvailable),

	/**
	 * Deviation is not fully filled.
	 */
	DeviationNotFullyFilled(
			fenroNix.Amp.Trade.OrderRejectReason.DeviationNotFullyFilled);

	/**
	 * Maps wire integers to constants. It is filled by each constructor while the enum
	 * initializes, so it is created lazily: static fields are not yet set when the constants are
	 * built.
	 */
	private static java.util.HashMap<Integer, OrderRejectReason> mappings;

	private static java.util.HashMap<Integer, OrderRejectReason> getMappings() {
		if (mappings == null) {
			synchronized (OrderRejectReason.class) {
				if (mappings == null) {
					mappings = new java.util.HashMap<Integer, OrderRejectReason>();
				}
			}
		}
		return mappings;
	}

	private int value;

	OrderRejectReason(int value) {
		this.value = value;
		getMappings().put(this.value, this);
	}

	OrderRejectReason(fenroNix.Amp.Trade.OrderRejectReason value) {
		// The integer comes from the matching Amp enum through EnumHelper. Two constants that
		// resolve to the same integer would leave only the last one in the map.
		this.value = fenroNix.Utils.EnumHelper.GetValueSafe(value);
		getMappings().put(this.value, this);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns null for an integer that has no mapped constant.
	 */
	public static OrderRejectReason forValue(int value) {
		return getMappings().get(value);
	}
}
