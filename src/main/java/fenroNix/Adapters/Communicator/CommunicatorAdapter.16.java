package fenroNix.Adapters.Communicator;

import android.text.TextUtils;
import android.util.Log;

import fenroNix.Adapters.Approval.ApprovalFactory;
import fenroNix.Adapters.Approval.ApprovalProcessor;
import fenroNix.Adapters.Tasks.AmpRequestType;
import fenroNix.Adapters.Tasks.AmpServerRequest;
import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Adapters.Tasks.ServerErrorEx;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageEventArgs;
import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.Trade.AvailableOrderType;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Net.Client.EncodedMessageType;
import fenroNix.Net.Client.EncodedPriceEventArgs;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Approval.ApprovalResponseEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionContract;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrdersCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderRejectReason;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderRejectReasonEx;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderResult;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatus;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatusChangedEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradersChoice;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradersChoiceEventArgs;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradingMode;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Errors.GenericResponseEventArgs;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Settings.PasswordChangedEventArgs;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.UserInfo;
import fenroNix.Utils.NumberHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import tangible.DotNetToJavaStringHelper;
import tangible.RefObject;

public class CommunicatorAdapter implements IDisposable {

	public static final EventSource TraderChoiceRecieved = new EventSource("TraderChoiceRecieved",BinaryOptionTradersChoiceEventArgs.class);
	public static final EventSource ApprovalRequestResponse = new EventSource("ApprovalRequestResponse",ApprovalResponseEventArgs.class);
	protected int numberOfHistoryRecords = 1000;

	private UserInfo userInfo = new UserInfo();
	private BinaryOptionContractCollection allBinaryOptionContracts = new BinaryOptionContractCollection();
	private BinaryOptionExpiredOrdersCollection allBinaryOptionExpiredOrders = new BinaryOptionExpiredOrdersCollection();

	protected HashMap<Integer, BinaryOptionOrder> binaryOptionOrdersByRequestId = new HashMap<>();

	private short port;
	private String server;
	private String userName;
	private boolean savePassword;


	private String productName = "Chat";
	private final EventManagerInstance eventManager = new EventManagerInstance();
	private IOrderFactory orderFactory;

	private String password;


	private void messageCracker_OnChangePasswordResponse(AmpMessageEventArgs e) {
		try{
			Message message = e.getMessage();
			String result = (message.MessageDetails.get(MessageTagKey.Message) instanceof String ? (String) message.MessageDetails.get(MessageTagKey.Message) : null);
			String newPassword = (message.getItem(MessageTagKey.NewPassword) instanceof String ? (String) message.getItem(MessageTagKey.NewPassword) : null);
			boolean isSuccess = false;
			// The new password is stored only when the server reports success and sends a
			// non-empty password; the event still fires on failure, carrying the unchanged
			// password.
			if ("Success".equalsIgnoreCase(result) && !DotNetToJavaStringHelper.isNullOrEmpty(newPassword)) {
				setPassword(newPassword);
				isSuccess = true;
			}
			PasswordChangedEventArgs args = new PasswordChangedEventArgs();
			args.setUserName(userName);
			args.setPassword(password);
			args.setSucceeded(isSuccess);
			OnPasswordChanged(args);
		}catch (RuntimeException ex){
			WriteLog("messageCracker_OnChangePasswordResponse :", ex, true);
		}
	}


	private void messageCracker_OnApprovalRequestResponse(AmpMessageEventArgs e)
	{
		try {
			Log.i("Deposit", "Approval Request Response:");
			Message message = e.getMessage();
			ApprovalFactory approvalFactory = new ApprovalFactory(this);
			ApprovalProcessor approvalProcessor = approvalFactory.CreateProcessor(message);
			if(approvalProcessor != null) {
				approvalProcessor.ProcessResponse(message);
			}
		} catch (RuntimeException ex) {
			WriteLog("messageCracker_OnApprovalRequestResponse :", ex, true);
		}
	}


	private void messageCracker_OnMarketDepthResponse(AmpMessageEventArgs e)
	{
		try {
			Log.i("Deposit", "Approval Request Response:");
			Message message = e.getMessage();
			if (message != null) {
				String marketresponse = message.getItem(MessageTagKey.Message).toString();
				// Market depth payloads start with "MD_"; everything after it is a
				// semicolon-separated list whose first field is the instrument. For example,
				// "MD_12;1.1;1.2" gives instrument "12" and fields "12", "1.1", "1.2".
				if (marketresponse != null && marketresponse.trim().length() > 0 && marketresponse.startsWith("MD_")) {
					String result = marketresponse.split("MD_")[1];
					// A limit of -1 keeps trailing empty fields, so field positions stay fixed
					// even when the last values are blank.
					String[] spliteedresult = result.split(";", -1);
					String instrument = spliteedresult[0];
					EncodedPriceEventArgs args = new EncodedPriceEventArgs(instrument, spliteedresult, result, EncodedMessageType.MarketDepth);
					processMarketDepthMessage(args);
				}
			}
		} catch (RuntimeException ex) {
			WriteLog("messageCracker_OnMarketDepthResponse :", ex, true);
		}
	}

	private void messageCracker_OnBinaryOptionTraderChoiceResponse(AmpMessageEventArgs e) {
		try {
			Message message = e.getMessage();
			ProcessTraderChoiceResponse(message);
		} catch (RuntimeException ex) {
			WriteLog("messageCracker_BinaryTraderChoice :", ex, true);
		}
	}


	private void ProcessTraderChoiceResponse(Message message) {
		String upDown = (String) message.getItem(MessageTagKey.Message);
		String intsrumentId = (String) message.getItem(MessageTagKey.Instrument);
		if (!TextUtils.isEmpty(upDown) && !TextUtils.isEmpty(intsrumentId)) {
			// The payload carries the up side and down side values separated by a semicolon, such
			// as "60;40"; a symbol that is not found ends processing without an event.
			String[] split = upDown.split(";", -1);
			int itemId = NumberHelper.TryParseIntOrDefault(intsrumentId);
			Symbol symbol = GetSymbol(itemId);
			if (symbol == null) {
				return;
			}
			BinaryOptionTradersChoice data = new BinaryOptionTradersChoice(symbol);
			data.setUpSide(NumberHelper.TryParseDoubleOrDefault(split[0]));
			data.setDownSide(NumberHelper.TryParseDoubleOrDefault(split[1]));
			OnBinaryOptionTradersChoiceReceived(new BinaryOptionTradersChoiceEventArgs(data));
		}
	}

	/**
	 * Fired whenever the Trader's Choice is Received for any Binary Option
	 */
	protected void OnBinaryOptionTradersChoiceReceived(BinaryOptionTradersChoiceEventArgs args) {
		try {
			eventManager.triggerEvent(this, args, TraderChoiceRecieved);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	public void OnApprovalResponse(ApprovalResponseEventArgs args){
		eventManager.triggerEventSynchronously(this,args,ApprovalRequestResponse);
	}

	/**
	 * A task counts as completed here when it appears in the factory's current task list.
	 */
	public final boolean IsTaskCompleted(AmpTaskId taskId) {
		AmpServerRequest[] currentTasks = AmpTask.getFactory().getCurrentTasks();
		for (AmpServerRequest amp : currentTasks) {
			if (amp.getTaskId() == taskId) {
				return true;
			}
		}
		return false;
	}

	public final boolean EnsureAllFinancialApprovalsCreated() {
		// Approvals are requested only when none are held and the fetch task is not already
		// listed; false tells the caller the data is still pending.
		if (getFinancialApprovals().size() <= 0 && !IsTaskCompleted(AmpTaskId.GetAllFinancialApprovals)) {
			RequestFinancialApprovals(AmpRequestType.Default, null);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Nothing is queued while disconnected, and null is returned instead of a request.
	 */
	protected final AmpServerRequest RequestFinancialApprovals(AmpRequestType requestType, ApprovalRequest request) {
		if (this.getConnected()) {
			AmpServerRequest req = new AmpServerRequest();
			req.setTaskId(AmpTaskId.GetAllFinancialApprovals);
			//Requesting for last N Records
			req.setNoOfRecords(numberOfHistoryRecords);
			AmpTask.getFactory().QueueTask(req);
			return req;
		} else {
			return null;
		}
	}

	private void messageCracker_OnUserReloginRequest(AmpMessageEventArgs e) {
		Message message = e.getMessage();
		if (message != null) {
			try {
				String decodedUserId = (message.getItem(MessageTagKey.UserId) instanceof String ? (String) message.getItem(MessageTagKey.UserId) : null);
				String decodedAccountId = (message.getItem(MessageTagKey.Account) instanceof String ? (String) message.getItem(MessageTagKey.Account) : null);
				int userId = NumberHelper.TryParseIntOrDefault(decodedUserId);
				int accountId = NumberHelper.TryParseIntOrDefault(decodedAccountId);
				OnReloginRequest(userId, accountId);

			} catch (RuntimeException ex) {
				WriteLog(ex,true);
			}
		}
	}

	/**
	 * Relogin User or Account
	 */
	private void OnReloginRequest(int userId, int accountId) {
		try {
			boolean isReloginRequired = false;
			if (this.getConnected()) {
				// A relogin is triggered only while connected, and only when the request targets
				// this user's id or one of this user's accounts; ids below zero never match.
				if (userId > -1 && userId == userInfo.getUserId()) {
					isReloginRequired = true;
				} else if (accountId > -1 && IsMyAccount(accountId)) {
					isReloginRequired = true;
				}
				if (isReloginRequired) {
					String userName = this.getUserName();
					String password = this.getPassword();
					String server = this.getServer();
					short port = this.getPort();
					boolean savePassword = this.getSavePassword();
					String productName = this.getProductName();
					// Credentials and server settings are saved before logging out, and the
					// finally block puts them back even if logout or disconnect throws, so the
					// relogin can reuse them.
					try {
						LogoutEventArgs args = new LogoutEventArgs();
						args.setForceRelogin(true);
						args.setServer(getServer());
						args.setPort(getPort());
						OnUserLogoutRelogin(args);
						DisconnectUser();
					} finally {
						this.setUserName(userName);
						this.setPassword(password);
						this.setServer(server);
						this.setPort(port);
						this.setSavePassword(savePassword);
						this.setProductName(productName);
					}
				}
			}
		} catch (RuntimeException exx) {
			WriteLog(exx,true);
		}
	}

	/**
	 * Each order type is included only if the account has the matching right for the symbol; the
	 * list starts empty, so the remove calls never change it, and the order of the result is
	 * Market, Limit, Stop.
	 */
	public ArrayList<Object> getAvailableOrderTypes(IAccount account, ISymbol symbol) {
		ArrayList<Object> avail;
		avail = new ArrayList<>();
		if (OrderHelper.HasOrderTypeRights(account, symbol, AvailableOrderType.Market)) {
			if (!avail.contains(OrderType.Market)) {
				avail.add(OrderType.Market);
			}
		} else {
			avail.remove(OrderType.Market);
		}

		if (OrderHelper.HasOrderTypeRights(account, symbol, AvailableOrderType.EntryLimit)) {
			if (!avail.contains(OrderType.Limit)) {
				avail.add(OrderType.Limit);
			}
		} else {
			avail.remove(OrderType.Limit);
		}

		if (OrderHelper.HasOrderTypeRights(account, symbol, AvailableOrderType.EntryStop)) {
			if (!avail.contains(OrderType.Stop)) {
				avail.add(OrderType.Stop);
			}
		} else {
			avail.remove(OrderType.Stop);
		}

		return avail;
	}


	protected IOrderFactory CreateOrderFactory() {
		return new OrderFactory();
	}

	/**
	 * The factory is created lazily on first use, so subclasses can supply their own by overriding
	 * CreateOrderFactory.
	 */
	protected final IOrderFactory getOrderFactory() {
		if (orderFactory == null) {
			orderFactory = CreateOrderFactory();
		}
		return orderFactory;
	}

	/**
	 * Returns null when the account is unknown or holds no order with this id.
	 */
	public final BinaryOptionOrder GetBinaryOptionOrder(int accountId, int orderId) {
		IAccount acc = GetAccount(accountId);
		if (acc != null) {
			RefObject<BinaryOptionOrder> order = new RefObject<BinaryOptionOrder>(null);
			order.argvalue = acc.getBinaryOptionOrders().get(orderId);
			return order.argvalue;
		}
		return null;
	}

	public final BinaryOptionContract GetBoContactByInstrumentId(int instrumentId) {
		return allBinaryOptionContracts.GetBOContractByBOInstrumentId(instrumentId);
	}

	public final BinaryOptionContract[] GetBoContactsByInstrumentId(int instrumentId) {
		return allBinaryOptionContracts.GetBOContractsByInstrumentId(instrumentId);
	}

	public final BinaryOptionContract[] getBinaryOptionContracts() {
		return allBinaryOptionContracts.GetBinaryOptionContracts();
	}

	public final BinaryOptionContract[] GetAllActiveValidContracts() {
		return allBinaryOptionContracts.GetAllActiveValidContracts();
	}


	/**
	 * Returns a new list, so changes to it do not alter the stored expired orders.
	 */
	public final ArrayList<BinaryOptionExpiredOrder> GetAllBinaryOptionExpiredOrder() {
		return new ArrayList<BinaryOptionExpiredOrder>(allBinaryOptionExpiredOrders.values());
	}

	/* Orders */
	protected BinaryOptionOrder CreateBinaryOptionOrder(IAccount account, BinaryOptionContract contract) {
		return new BinaryOptionOrder(account, contract);
	}

	protected void ProcessBinaryOptionOrderResponse(AmpMessageEventArgs e) {


		try {
			Message message = e.getMessage();
			// Each field falls back to the helper's default when the tag is missing or not a
			// number, so a missing order id takes the rejection path below.
			int orderId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.OrderId));
			int contractId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.BOContractId));
			int orderStatus = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.OrderStatus));

			double price = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.OrderPrice));

			int accountId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.Account));
			double amount = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.Amount));
			int orderSide = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.OrderSide));
			String orderDate = (message.getItem(MessageTagKey.TransactionDateTime) instanceof String ? (String) message.getItem(MessageTagKey.TransactionDateTime) : null);
			int requestId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.cliOrderId));
			int requestid = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.RequestId));
			String errorId = (message.getItem(MessageTagKey.ErrorId) instanceof String ? (String) message.getItem(MessageTagKey.ErrorId) : null);
			double payoutAmount = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.PayoutAmount));

			int boOrderResult = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.Result));
			double commission = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.Commision));
			double otherCharges = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.OtherCharges));
			double expiryPrice = NumberHelper.TryParseDoubleOrDefault((String) message.getItem(MessageTagKey.ExpiryPrice));

			if (orderId > 0) {
				Date oDate = AmpDateFormatter.ConvertStringToDateFormat(orderDate);
				IAccount account = GetAccount(accountId);
				BinaryOptionOrderStatus status = BinaryOptionOrderStatus.forValue(orderStatus);

				// Orders are looked up on the account by server order id first; only when none
				// exists is the order matched to a pending client request or built fresh from its
				// contract, so a repeated response for a known order updates it instead of adding
				// a duplicate.
				BinaryOptionOrder order = account.getBinaryOptionOrders().get(orderId);

				if (order == null) {
					// A pending order sent by this client is claimed once: it is removed from the
					// request map here so a later response with the same request id cannot match
					// it again.
					if (requestId > 0 && binaryOptionOrdersByRequestId.containsKey(requestId)) {
						order = binaryOptionOrdersByRequestId.get(requestId) instanceof BinaryOptionOrder ? binaryOptionOrdersByRequestId.get(requestId) : null;
						binaryOptionOrdersByRequestId.remove(requestId);
					} else {
						BinaryOptionContract contract = GetBinaryOptionContract(contractId);
						if (account != null && contract != null) {
							order = CreateBinaryOptionOrder(account, contract);
						}
					}
					// When neither a pending request nor a contract and account are found, order
					// is still null here, and the RuntimeException raised below is caught and
					// logged by the outer handler.
					order.setBOOrderId(orderId);
					order.setAmount(amount);
					order.setOrderDate(oDate);
					order.setOrderSide(BinaryOptionTradingMode.forValue(orderSide));
					order.setPayoutAmount(payoutAmount);
					order.setStatus(BinaryOptionOrderStatus.forValue(orderStatus));
					order.setStrikePrice(price);
					order.setCommisionPaid(commission);
					account.AddBinaryOptionOrder(order);
				} else {
					// For an order already known, only the fields that change after placement are
					// overwritten; amount, side, strike price and order date keep the values set
					// when it was first recorded.
					order.setStatus(status);
					order.setPayoutAmount(payoutAmount);
					order.setBOOrderResult(BinaryOptionOrderResult.forValue(boOrderResult));
					order.setCommisionPaid(commission);
					order.setOtherCharges(otherCharges);
				}
				// Expiry price is applied on both paths, so it must come after the branch that may
				// create the order.
				order.setExpiryPrice(expiryPrice);

				// Binary Option Expired Order

				if (status == BinaryOptionOrderStatus.Expired) {
					BinaryOptionExpiredOrder expiredOrder = CreateBinaryOptionExpiredOrder(order);
					if (expiredOrder != null) {
						allBinaryOptionExpiredOrders.put(expiredOrder.getBOOrderId(), expiredOrder);
						account.AddBinaryOptionExpiredOrder(expiredOrder);
					}
				}
				// The status-changed event fires for every response with a positive order id,
				// expired or not, after the order is stored on the account.
				BinaryOptionOrderStatusChangedEventArgs data = new BinaryOptionOrderStatusChangedEventArgs();
				data.setBinaryOptionOrder(order);
				OnBinaryOptionOrderStatusChanged(data);
			} else if (errorId != null) {

				String reqId = (message.getItem(MessageTagKey.RequestId) instanceof String ? (String) message.getItem(MessageTagKey.RequestId) : null);
				String eId = (message.getItem(MessageTagKey.ErrorId) instanceof String ? (String) message.getItem(MessageTagKey.ErrorId) : null);
				String uId = (message.getItem(MessageTagKey.UserName) instanceof String ? (String) message.getItem(MessageTagKey.UserName) : null);
				int reqIdInt = NumberHelper.TryParseIntOrDefault(reqId);
				// dont create new orders, just map to existing orders and raise the required events
				if (reqIdInt > 0 && IsMyUser(uId) && eId != null) {
					// An error id that does not parse falls back to the unknown-error value.
					int daoErrorID = NumberHelper.TryParseIntOrDefault(eId, ServerError.UnKnownError.getValue());
					ServerError error = ServerError.forValue(daoErrorID);
					if (error != null) {
						Object item = GetRequestObject(reqIdInt);
						GenericResponseEventArgs res = new GenericResponseEventArgs(message);
						// Orders get a binary-option reject reason, set only when that reason is
						// valid; any other request gets the generic server error id.
						if (item instanceof BinaryOptionOrder) {
							BinaryOptionOrderRejectReason binaryOptionOrderRejectReason = GetServerError(error);
							if (BinaryOptionOrderRejectReasonEx.IsValid(binaryOptionOrderRejectReason)) {
								res.setId(BinaryOptionOrderRejectReasonEx.GetBOOrderRejectReason(binaryOptionOrderRejectReason));
							}
						} else {
							res.setId(ServerErrorEx.TryParseOrDefault(error));
						}
						res.setTag(item);
						res.setRequestId(requestid);
						OnBinaryOptionOrderResponse(res);
					} else {
						ServerError succeeded = ServerError.OperationSucceeded;
					}
					// This removes by the RequestId tag, while the lookup above uses the
					// cliOrderId tag; a pending entry is cleared here only when both ids match.
					binaryOptionOrdersByRequestId.remove(requestid);
				}
			}
		} catch (RuntimeException e1) {
			WriteLog("messageCracker_OnBinaryOptionOrderResponse", e1, true);
		}
	}

	/**
	 * Copies the order into an expired-order record; the order must have a symbol and a contract
	 * with an instrument, otherwise the dereferences below throw.
	 */
	private BinaryOptionExpiredOrder CreateBinaryOptionExpiredOrder(BinaryOptionOrder order) {
		BinaryOptionExpiredOrder expiredOrder = null;

		if (order != null) {
			expiredOrder = new BinaryOptionExpiredOrder();

			expiredOrder.setBOOrderId(order.getBOOrderId());
			expiredOrder.setAccountId(order.getAccountId());
			expiredOrder.setBOContractId(order.getBOContractId());
			expiredOrder.setStrikePrice(order.getStrikePrice());
			expiredOrder.setOrderSide(order.getOrderSide());
			expiredOrder.setAmount(order.getAmount());
			expiredOrder.setPayoutAmount(order.getPayoutAmount());
			expiredOrder.setStatus(order.getStatus());
			expiredOrder.setOrderDate(order.getOrderDate());
			expiredOrder.setClientSessionId(order.getClientSessionId());
			expiredOrder.setPriceLastUpdateAtClient(order.getPriceLastUpdateAtClient());
			expiredOrder.setRequestedByUserid(order.getRequestedByUserid());
			expiredOrder.setBOOrderResult(order.getBOOrderResult());
			expiredOrder.setCommisionPaid(order.getCommisionPaid());
			expiredOrder.setOtherCharges(order.getOtherCharges());

			expiredOrder.setCode(order.getSymbol().getItemCode());
			expiredOrder.setInterval(order.getBinaryOptionContract().getBinaryOptionInstrument().getInterval());
			expiredOrder.setInstrumentId(order.getSymbol().getId());


			expiredOrder.setBOInstrumentId(order.getBinaryOptionContract().getBOInstrumentId());
			Log.i("CH", "Contract Order Id:" + order.getBOOrderId());
			Log.i("CH", "Contract ID:" + order.getBinaryOptionContract().getBOContractId());
			Log.i("CH", "Contract Status:" + order.getBinaryOptionContract().getStatus());
			Log.i("CH", "Contract Expiry Price:" + order.getBinaryOptionContract().getExpiryPrice());
			expiredOrder.setExpiryPrice(order.getExpiryPrice());

			expiredOrder.setPayoutPercentage(order.getBinaryOptionContract().getPayoutPercentage());
			expiredOrder.setDecimalPlaces(order.getSymbol().getDotPosition());
			expiredOrder.setExpiryTime(order.getBinaryOptionContract().getExpiryTime());
			
			// The account is attached only when it can be resolved; otherwise the record keeps
			// just the account id.
			Account account=GetAccount(order.getAccountId());
			if(account!=null){
				expiredOrder.setAccount(account);
			}

		}
		return expiredOrder;
	}
}
