package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Amp.AmpMessageEventArgs;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageCracker;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.Trade.AccountAccessType;
import fenroNix.Amp.Trade.AccountMarginStatus;
import fenroNix.Amp.Trade.AccountTradingStatus;
import fenroNix.Amp.Trade.AmpDataExtensions;
import fenroNix.Amp.Trade.AmpUserAccountMap;
import fenroNix.Amp.Trade.AmpUserAccountMaps;
import fenroNix.Amp.Trade.UserAccountMapDataMode;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Trading.Chart.ChartHistory;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Helpers.TradeHelper;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.AccountStatusEventArgs;
import fenroNix.Trading.Trade.BalanceEventArgs;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.SessionChangedEventArgs;
import fenroNix.Trading.Trade.SettledOrder;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;
import java.util.Map;

import tangible.DotNetToJavaStringHelper;

/**
 * Turns raw messages from the connection's message cracker into updates on accounts, orders,
 * symbols and sessions, and raises the matching change events. Each listener field casts the
 * incoming event to AmpMessageEventArgs, so anything raised on these channels must be of that type
 * or the cast throws.
 */
public class CommunicatorAdapter implements IDisposable {
	private GenericEventListener chartDataResponseListener = new GenericEventListener() {
		public void eventTriggered(Object sender, Event e) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) e;
			messageCracker_OnChartDataResponse(args);
		}
	};
	private GenericEventListener accountSummaryListener = new GenericEventListener() {
		public void eventTriggered(Object sender, Event e) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) e;
			messageCracker_OnAccountSummary(args);
		}
	};
	private GenericEventListener OrderStatusResponseListener = new GenericEventListener() {
		public void eventTriggered(Object sender, Event e) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) e;
			messageCracker_OnOrderStatusResponse(args);
		}
	};
	private GenericEventListener PositionStatusListener = new GenericEventListener() {
		public void eventTriggered(Object sender, Event e) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) e;
			messageCracker_OnPositionStatus(args);
		}
	};
	private GenericEventListener OrderSettledListener = new GenericEventListener() {
		public void eventTriggered(Object sender, Event e) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) e;
			messageCracker_OnOrderSettled(args);
		}
	};
	private GenericEventListener DSRequestListener = new GenericEventListener() {
		public void eventTriggered(Object sender, Event e) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) e;
			Log.e("Checking", "Inside DSRequestListener");
			messageCracker_OnDSRequest(args);
		}
	};
	private GenericEventListener DSResponseListener = new GenericEventListener() {
		public void eventTriggered(Object sender, Event e) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) e;
			Log.e("Checking", "Inside DSResponseListener");
			messageCracker_OnDSResponse(args);
		}
	};
	private GenericEventListener GenericResponseListener = new GenericEventListener() {
		public void eventTriggered(Object sender, Event e) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) e;
			Log.i("Checking", "Inside GenericresponseListener ");
			messageCracker_OnGenericresponseListener(args);
		}
	};
	private GenericEventListener userReloginResponseListener = new GenericEventListener() {
		public void eventTriggered(Object sender, Event e) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) e;
			messageCracker_OnUserReloginRequest(args);
		}
	};
	private GenericEventListener PayGateMasterRequestListener = new GenericEventListener() {
		public void eventTriggered(Object sender, Event e) {
			AmpMessageEventArgs args = (AmpMessageEventArgs) e;
			Log.i("Checking", "Inside PayGateMasterRequestListener ");
		}
	};
	/**
	 * This is read from connection when the object is built, so connection must be set before this
	 * field initializer runs, and the cracker in use is fixed at construction time.
	 */
	protected MessageCracker messageCracker = connection.getMessageCracker();

	/**
	 * Each listener is removed before it is added, so calling this more than once leaves exactly
	 * one subscription per message type rather than stacking duplicates that would handle every
	 * message twice. Keep the remove before the add for any new listener.
	 */
	public void SubscribeMessageCrackerEvents() {
		messageCracker.removeOrderStatusResponse(OrderStatusResponseListener,
				MessageCracker.OrderStatusResponse);
		messageCracker.addOrderStatusResponse(OrderStatusResponseListener,
				MessageCracker.OrderStatusResponse);
		messageCracker.removePositionStatus(PositionStatusListener,
				MessageCracker.PositionStatus);
		messageCracker.addPositionStatus(PositionStatusListener,
				MessageCracker.PositionStatus);
		messageCracker.removeOrderSettled(OrderSettledListener,
				MessageCracker.OrderSettled);
		messageCracker.addOrderSettled(OrderSettledListener,
				MessageCracker.OrderSettled);
		messageCracker.removeAccountSummary(accountSummaryListener,
				MessageCracker.AccountSummary);
		messageCracker.addAccountSummary(accountSummaryListener,
				MessageCracker.AccountSummary);
		messageCracker.removeDSResponse(DSResponseListener,
				MessageCracker.DSResponse);
		messageCracker.addDSResponse(DSResponseListener,
				MessageCracker.DSResponse);
		messageCracker.removeChartDataResponse(chartDataResponseListener,
				MessageCracker.ChartDataResponse);
		messageCracker.addChartDataResponse(chartDataResponseListener,
				MessageCracker.ChartDataResponse);
		messageCracker.removeInstrumentStatusChange(
				InstrumentStatusChangeListener,
				MessageCracker.InstrumentStatusChange);
		messageCracker.addInstrumentStatusChange(InstrumentStatusChangeListener,
				MessageCracker.InstrumentStatusChange);
		messageCracker.removeChangePassword(changePasswordResponseListener,
				MessageCracker.ChangePassword);
		messageCracker.addChangePassword(changePasswordResponseListener,
				MessageCracker.ChangePassword);
		messageCracker.removeApprovalResponse(approvalRequestResponseListener,
				MessageCracker.ApprovalResponse);
		messageCracker.addApprovalResponse(approvalRequestResponseListener,
				MessageCracker.ApprovalResponse);
		messageCracker.removeMarketDepthResponse(
				marketDepthResponseListener,
				MessageCracker.MarketDepthResponse);
		messageCracker.addMarketDepthResponse(marketDepthResponseListener,
				MessageCracker.MarketDepthResponse);
		messageCracker.removeBinaryOptionTraderChoiceResponse(
				binaryOptionTraderChoiceResponseListener,
				MessageCracker.BinaryOptionTraderChoiceResponse);
		messageCracker.addBinaryOptionTraderChoiceResponse(
				binaryOptionTraderChoiceResponseListener,
				MessageCracker.BinaryOptionTraderChoiceResponse);
		messageCracker.removeUserReloginResponse(userReloginResponseListener,
				MessageCracker.UserReloginResponse);
		messageCracker.addUserReloginResponse(userReloginResponseListener,
				MessageCracker.UserReloginResponse);
		messageCracker.removeDSRequest(DSRequestListener,
				MessageCracker.DSRequest);
		messageCracker.addDSRequest(DSRequestListener,
				MessageCracker.DSRequest);
		messageCracker.removeGenericResponse(GenericResponseListener,
				MessageCracker.GenericResponse);
		messageCracker.addGenericResponse(GenericResponseListener,
				MessageCracker.GenericResponse);
		messageCracker.removeBinaryOptionContractStatusChange(
				binaryOptionContractStatusChangeListener,
				MessageCracker.BinaryOptionContractStatusChange);
		messageCracker.addBinaryOptionContractStatusChange(
				binaryOptionContractStatusChangeListener,
				MessageCracker.BinaryOptionContractStatusChange);
		messageCracker.removeBinaryOptionOrderResponse(
				BinaryOptionOrderResponseListener,
				MessageCracker.BinaryOptionOrderResponse);
		messageCracker.addBinaryOptionOrderResponse(
				BinaryOptionOrderResponseListener,
				MessageCracker.BinaryOptionOrderResponse);
		messageCracker.removePayGateMasterRequest(
				PayGateMasterRequestListener,
				MessageCracker.PayGateMasterRequest);
		messageCracker.addPayGateMasterRequest(
				PayGateMasterRequestListener,
				MessageCracker.PayGateMasterRequest);
		messageCracker.removePayGateMasterResponse(
				PayGateMasterResponseListener,
				MessageCracker.PayGateMasterResponse);
		messageCracker.addPayGateMasterResponse(
				PayGateMasterResponseListener,
				MessageCracker.PayGateMasterResponse);
		messageCracker.removePayGateTransactionResponse(
				PayGateTransactionResponseListener,
				MessageCracker.PayGateTransactionResponse);
		messageCracker.addPayGateTransactionResponse(
				PayGateTransactionResponseListener,
				MessageCracker.PayGateTransactionResponse);
		messageCracker.removePayGateStatusResponse(
				PayGateStatusResponseListener,
				MessageCracker.PayGateStatusResponse);
		messageCracker.addPayGateStatusResponse(
				PayGateStatusResponseListener,
				MessageCracker.PayGateStatusResponse);

	}

	@SuppressWarnings("unused")
	private void messageCracker_OnCloseHedgedPositions(Message message,
			Object data) {
		Object currentStatus = message.getItem(MessageTagKey.CurrentStatus);
		String str = (currentStatus instanceof String) ? (String) currentStatus
				: null;
		NumberHelper.TryParseBooleanOrDefault(str);
	}

	private void messageCracker_OnInstrumentStatusChange(
			AmpMessageEventArgs args) {
		try {
			Message gps = args.getMessage();
			Object item = gps.getItem(MessageTagKey.Item);
			String symbolIds = (item instanceof String) ? (String) item : null;
			Object sessionSettingId = gps
					.getItem(MessageTagKey.InstrumentSessionSettingId);
			String sessionSettingIdStr = (sessionSettingId instanceof String) ? (String) sessionSettingId
					: null;
			Object statusUpdate = gps.getItem(MessageTagKey.StatusUpdate);
			String statusUpdateStr = (statusUpdate instanceof String) ? (String) statusUpdate
					: null;
			Object userName = gps.getItem(MessageTagKey.UserName);
			String userNameStr = (userName instanceof String) ? (String) userName
					: null;

			boolean bStatusUpdate = NumberHelper
					.TryParseBooleanOrDefault(statusUpdateStr);
			boolean bMyEvent = false;
			if (!DotNetToJavaStringHelper.isNullOrEmpty(userNameStr)) {
				bMyEvent = IsMyUser(userNameStr);
			}
			if (DotNetToJavaStringHelper.isNullOrEmpty(symbolIds)) {
				return;
			}
			String[] tokens = null;
			tokens = StringHelper.SplitRemoveEmptyEntries(symbolIds,
					(new Character((char) 5)).charValue());
			if (tokens == null) {
				return;
			}
			// instrument session
			int instrumentSessionId = NumberHelper
					.TryParseIntOrDefault(sessionSettingIdStr);
			// A missing or unparsable session id gives 0, and then nothing is done for any symbol.
			if (instrumentSessionId > 0) {
				for (String instrument : tokens) {
					Symbol symbol = GetSymbol(instrument);
					if (symbol == null) {
						continue;
					}
					// A true status update applies the new session to every listed symbol.
					// Otherwise only the user named in the message gets a failed session-changed
					// event, and other users' failures are ignored.
					if (bStatusUpdate) {
						SessionSettingChanged(symbol.getId(),
								instrumentSessionId);
					} else {
						if (bMyEvent == true) {
							SessionChangedEventArgs ev = new SessionChangedEventArgs();
							ev.setSymbol(symbol);
							ev.setIsSuccess(false);
							OnSessionChanged(ev);
						}
					}
				}
			}
		} catch (RuntimeException ex) {
			WriteLog(ex, true);
		}
	}

	/**
	 * Does nothing when the symbol id is unknown. Otherwise it assigns the session and raises a
	 * successful session-changed event.
	 */
	protected void SessionSettingChanged(int symbolId, int sessionId) {
		Symbol symbol = GetSymbol(symbolId);
		if (symbol != null) {
			symbol.setSession(GetSessionSetting(sessionId));
			SessionChangedEventArgs ev = new SessionChangedEventArgs();
			ev.setSymbol(symbol);
			ev.setIsSuccess(true);
			OnSessionChanged(ev);
		}
	}

	private void messageCracker_OnChartDataResponse(AmpMessageEventArgs args) {
		Message message = args.getMessage();
		String data = null;
		Object requestId = message.getItem(MessageTagKey.RequestId);
		String strRequestId = (requestId instanceof String) ? (String) requestId
				: null;
		// A missing or bad request id becomes -1 and the response is dropped. Id 0 is still
		// accepted.
		int intRequestId = NumberHelper.TryParseIntOrDefault(strRequestId, -1);
		if (intRequestId >= 0) {
			Object chartData = message.getItem(MessageTagKey.Message);
			data = (chartData instanceof String) ? (String) chartData : null;
			if (!DotNetToJavaStringHelper.isNullOrEmpty(data)) {
				ChartHistory.ProcessChartDataResponse(intRequestId, data);
			}
		}
	}

	private void messageCracker_OnDSResponse(AmpMessageEventArgs args) {
		Log.e("Checking", "Inside messageCracker_OnDSResponse");
		Message message = args.getMessage();
		AmpTask.getFactory().TaskResponseRecieved(message);
	}

	private void messageCracker_OnDSRequest(AmpMessageEventArgs args) {
		Message message = args.getMessage();
		if (message != null) {
			Object Parameter1 = message.getItem(MessageTagKey.Parameter1);
			String str = (Parameter1 instanceof String) ? (String) Parameter1
					: null;
			if (!DotNetToJavaStringHelper.isNullOrEmpty(str)) {
				// Only the "edituabycl" request is handled here, compared without regard to case.
				// Every other parameter value is ignored.
				if (str.equalsIgnoreCase("edituabycl")) {
					Object dsData = message
							.getItem(MessageTagKey.DSResData);
					String strDsData = (dsData instanceof String) ? (String) dsData
							: null;
					if (!DotNetToJavaStringHelper.isNullOrEmpty(strDsData)) {
						AmpUserAccountMaps maps = AmpDataExtensions
								.GetUserAccountsMap(strDsData,
										UserAccountMapDataMode.MapOnly);
						OnUpdateUserAccountAccess(maps);
					}
				}
			}
		}
	}

	/**
	 * Only the first entry of the map collection is used, and any other entries are ignored. An
	 * access type id that does not map to an enum value sets the access to None. The status event
	 * fires only when the access actually changes, and it carries the previous value.
	 */
	protected void OnUpdateUserAccountAccess(AmpUserAccountMaps maps) {
		if (maps != null && maps.size() > 0) {
			AmpUserAccountMap map = (AmpUserAccountMap) ((Map.Entry) maps
					.entrySet().iterator().next()).getValue();
			if (map != null) {
				Account account = GetAccount(map.getAccountId());
				if (account != null) {
					AccountAccessType origValue = account.getAccess();
					AccountAccessType access = EnumHelper.GetEnum(
							map.getAccountAccessTypeId(),
							AccountAccessType.class);
					account.setAccess(access != null ? access
							: AccountAccessType.None);
					if (origValue != account.getAccess()) {
						AccountStatusEventArgs ev = new AccountStatusEventArgs(
								account);
						ev.setPreviousAccountAccess(origValue);
						OnAccountStatusChanged(ev);
					}
				}
			}
		}
	}

	private void messageCracker_OnPositionStatus(AmpMessageEventArgs args) {
		Message message = args.getMessage();
		ProcessOpenOrder(message);
	}

	/**
	 * account is dereferenced before its null check, so a null account throws here. The identity
	 * check rejects an order whose owning account is a different instance from the one passed in.
	 */
	public PendingOrder GetPendingOrder(Account account, int orderId) {
		PendingOrder order = (PendingOrder) account.getPendingOrders().TryGetOrderById(orderId);
		if (order == null) {
			return null;
		}
		if (account != null && order.getAccount() != account) {
			return null;
		}
		return order;
	}

	/**
	 * GetAccount may return null for an unknown id, and in that case the lookup on the next line
	 * throws before the later null check is reached.
	 */
	public PendingOrder GetPendingOrder(int accountId, int orderId) {
		IAccount account = GetAccount(accountId);
		PendingOrder order = (PendingOrder) account.getPendingOrders().TryGetOrderById(orderId);
		if (order == null) {
			return null;
		}
		if (account != null && order.getAccount() != account) {
			return null;
		}
		return order;
	}

	private OpenOrder GetOpenOrder(Account account, int orderId) {
		OpenOrder order = account.getOpenOrders().TryGetOrderById(orderId);
		if (order == null) {
			return null;
		}
		if (account != null && order.getAccount() != account) {
			return null;
		}
		return order;
	}

	@SuppressWarnings("unused")
	public SettledOrder GetSettledOrder(int accountId, int orderId) {
		IAccount account = GetAccount(accountId);
		SettledOrder order = account.getSettledOrders().TryGetOrderById(orderId);
		if (order == null) {
			return null;
		}
		if (account != null && order.getAccount() != account) {
			return null;
		}
		return order;
	}

	private SettledOrder GetSettledOrder(Account account, int orderId) {
		SettledOrder order = account.getSettledOrders().TryGetOrderById(orderId);
		if (order == null) {
			return null;
		}
		if (account != null && order.getAccount() != account) {
			return null;
		}
		return order;
	}

	private void messageCracker_OnAccountSummary(AmpMessageEventArgs args) {
		AccountSummaryRecieved(args);
	}

	/**
	 * Applies an account summary to the matching account. Only fields that are present and parse
	 * as numbers overwrite the stored values, so a partial summary leaves the other values as they
	 * were. Non-numeric text parses to NaN and is skipped.
	 */
	protected void AccountSummaryRecieved(AmpMessageEventArgs args) {
		boolean bTempValue = false;
		Message message = args.getMessage();
		Object usedMargin = message.getItem(MessageTagKey.UsedMargin);
		String sUsedMargin = (usedMargin instanceof String) ? (String) usedMargin
				: null;
		Object availableMargin = message
				.getItem(MessageTagKey.AvailableMargin);
		String sAvailableMargin = (availableMargin instanceof String) ? (String) availableMargin
				: null;
		// accounts
		Object account = message.getItem(MessageTagKey.Account);
		String sAccount = (account instanceof String) ? (String) account : null;
		// Balance
		Object accountBalance = message.getItem(MessageTagKey.AccountBalance);
		String sAccountBalance = (accountBalance instanceof String) ? (String) accountBalance
				: null;
		// Equity
		Object equity = message.getItem(MessageTagKey.Equity);
		String sEquity = (equity instanceof String) ? (String) equity : null;
		// get content for CurrentStatus
		Object currentStatus = message.getItem(MessageTagKey.CurrentStatus);
		String sCurrentStatus = (currentStatus instanceof String) ? (String) currentStatus
				: null;
		// marginStatus
		Object marginStatus = message.getItem(MessageTagKey.MarginStatus);
		String sMarginStatus = (marginStatus instanceof String) ? (String) marginStatus
				: null;
		// unrealisedPL
		Object unrealisedPL = message.getItem(MessageTagKey.UnrealisedPL);
		String strUnrealisedPL = (unrealisedPL instanceof String) ? (String) unrealisedPL
				: null;
		// leverageonposition
		Object leverageonposition = message
				.getItem(MessageTagKey.LeverageOnPositions);
		String strLeverageonposition = (leverageonposition instanceof String) ? (String) leverageonposition
				: null;
		// storage
		Object storage = message.getItem(MessageTagKey.Storage);
		String strStorage = (storage instanceof String) ? (String) storage
				: null;
		// collateralsecurity
		Object collateralsecurity = message
				.getItem(MessageTagKey.CollateralSecurity);
		String strCollateralsecurity = (collateralsecurity instanceof String) ? (String) collateralsecurity
				: null;
		// onesidemargin
		Object onesidemargin = message.getItem(MessageTagKey.OneSideMargin);
		String strOnesidemargin = (onesidemargin instanceof String) ? (String) onesidemargin
				: null;
		// account
		int iTempValue = NumberHelper.TryParseIntOrDefault(sAccount);
		// An account id of 0 or one that cannot be parsed ignores the whole message, and so does
		// an account that is not known.
		if (iTempValue > 0) {
			Account userAccount = GetAccount(iTempValue);
			if (userAccount != null) {
				// currentstatus
				AccountTradingStatus accountTradingStatus = ParseAccountStatus(sCurrentStatus);
				AccountTradingStatus previousTradingStatus = userAccount
						.getTradingStatus();
				// An Unknown trading status leaves the current status unchanged. When the status
				// is known, the equity-hit state is re-checked, and this either requests price
				// infos or clears the stored ones.
				if (accountTradingStatus != AccountTradingStatus.Unknown) {
					userAccount.setTradingStatus(accountTradingStatus);
					if (userAccount.IsEquityHit()) {
						RequestEquityPriceInfos(userAccount
								.getAccountId());
					} else {
						userAccount.ClearEquityHitInfos();
					}
				}
				// Balance
				double dTempVal = NumberHelper.TryParseDoubleOrDefault(
						sAccountBalance, Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setBalance(dTempVal);
				}
				// Equity
				dTempVal = NumberHelper.TryParseDoubleOrDefault(sEquity,
						Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setEquity(dTempVal);
				}
				// UsedMargin
				dTempVal = NumberHelper.TryParseDoubleOrDefault(sUsedMargin,
						Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setUsedMargin(dTempVal);
				}
				// AvailableMargin
				dTempVal = NumberHelper.TryParseDoubleOrDefault(
						sAvailableMargin, Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setAvailableMargin(dTempVal);
				}
				// unrealisedpl
				dTempVal = NumberHelper.TryParseDoubleOrDefault(strUnrealisedPL,
						Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setUnRealisedPl(dTempVal);
				}
				// leverageonposition
				dTempVal = NumberHelper.TryParseDoubleOrDefault(
						strLeverageonposition, Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setLeverage(dTempVal);
				}
				// storage
				dTempVal = NumberHelper.TryParseDoubleOrDefault(strStorage,
						Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setStorage(dTempVal);
				}
				// collateralsecurity
				dTempVal = NumberHelper.TryParseDoubleOrDefault(
						strCollateralsecurity, Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setCollateralSecurity(dTempVal);
				}
				// onesidemargin
				dTempVal = NumberHelper.TryParseDoubleOrDefault(
						strOnesidemargin, Double.NaN);
				if (!Double.isNaN(dTempVal)) {
					userAccount.setOneSideMargin(dTempVal);
				}
				AccountMarginStatus accountMarginStatus = EnumHelper.GetEnum(
						sMarginStatus, AccountMarginStatus.class);
				AccountMarginStatus previousMarginStatus = userAccount
						.getMarginStatus();
				// An Unknown margin status, including text that does not map to the enum, keeps
				// the previous status.
				if (accountMarginStatus != AccountMarginStatus.Unknown) {
					userAccount.setMarginStatus(accountMarginStatus);
				}
				// The change checks compare against the statuses captured before the updates
				// above, so they must run after every setter. The results of IsEquityHit and
				// IsMarginCall are discarded here.
				if ((previousTradingStatus != userAccount.getTradingStatus())
						|| (previousMarginStatus != userAccount
								.getMarginStatus())) {
					bTempValue = true;
					userAccount.IsEquityHit();
				}
				if ((previousMarginStatus != userAccount.getMarginStatus())) {
					bTempValue = true;
					userAccount.IsMarginCall();
				}
				// A status event is raised only when the trading or margin status changed, and it
				// carries the earlier trading status.
				if (bTempValue) {
					{
						AccountStatusEventArgs ev = new AccountStatusEventArgs(
								userAccount);
						ev.setPreviousStatus(previousTradingStatus);
						OnAccountStatusChanged(ev);
					}
				}
				{
					// The balance event fires on every summary for a known account, even when no
					// value changed.
					BalanceEventArgs ev = new BalanceEventArgs();
					ev.setAccount(userAccount);
					OnBalanceChanged(ev);
				}
			}
		}
	}

	protected final AccountTradingStatus ParseAccountStatus(
			String currentStatus) {
		return TradeHelper.ParseAccountStatus(currentStatus);
	}
}
