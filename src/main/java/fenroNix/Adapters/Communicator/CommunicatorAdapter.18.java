package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.AmpMessageEventArgs;
import fenroNix.Amp.AmpPayGateTransaction;
import fenroNix.Amp.AmpPayGateTransactionDataMode;
import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Trading.PayAPIStatus;
import fenroNix.Trading.PayGateTransaction;
import fenroNix.Trading.PayGateTransactionEventArgs;
import fenroNix.Trading.PayGateTransactionState;
import fenroNix.Trading.PayGateTransactions;
import fenroNix.Trading.PayProcessStatus;
import fenroNix.Trading.PayTransactionStatus;
import fenroNix.Utils.EnumHelper;
import fenroNix.Utils.NumberHelper;
import tangible.RefObject;

/**
 * Adapter that fans server messages out to listeners through its own event manager and keeps a
 * local cache of pay-gate transactions. Every add/remove pair below follows the same pattern, so a
 * listener must be removed through the matching remove method to stop receiving that event.
 */
public class CommunicatorAdapter implements IDisposable{
	private String TAG = CommunicatorAdapter.class.getSimpleName();
	private PayGateTransactions payGateTransactions = new PayGateTransactions();
	private final EventManagerInstance eventManager = new EventManagerInstance();


	/**
	 * Registration uses the event class and the source's condition. Removal uses only the event
	 * class, so the condition plays no part in unregistering.
	 */
	public void addLoginFailed(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeLoginFailed(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}


	public void addConnectionStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void RemoveConnectionStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addConnectionResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeConnectionResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addPriceUpdated(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removePriceUpdated(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addSubscribeSymbol(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeSubscribeSymbol(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addSymbolAdded(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeSymbolAdded(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addPositionStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removePositionStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addOrderStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeOrderStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addOrderSettled(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeOrderSettled(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addMarketDepthRecieved(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeMarketDepthRecieved(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addTraderChoiceRecieved(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeTraderChoiceRecieved(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBalanceChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBalanceChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addAccountStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeAccountStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBeforeStartTask(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBeforeStartTask(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}


	public void addPerformTask(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removePerformTask(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}



	public void addTaskComplete(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeTaskComplete(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addTaskProgress(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeTaskProgress(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}



	public void addUnrealisedPlUpdated(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeUnrealisedPlUpdated(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addAccountSummaryUpdated(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeAccountSummaryUpdated(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addUserSummaryUpdated(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeUserSummaryUpdated(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addUserLogout(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeUserLogout(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addPasswordChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removePasswordChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addSessionChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeSessionChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addConnectionComplete(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeConnectionComplete(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}


	public void addConnectionAttemptFailed(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeConnectionAttemptFailed(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addNetworkFailure(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeNetworkFailure(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addRefreshPosition(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeRefreshPosition(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addApprovalRequestResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeApprovalRequestResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	/**
	 * The only event source declared in this class. The other add/remove pairs take their source
	 * from the caller.
	 */
	public static final EventSource NotifyOrderCountResponse = new EventSource("NotifyOrderCountResponse", NotifyOrderCountEventArgs.class);
	public void addNotifyOrderCountResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeNotifyOrderCountResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBinaryOptionContractStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBinaryOptionContractStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBinaryOptionOrderStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBinaryOptionOrderStatusChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBoOrderAdded(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBoOrderAdded(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}


	public void addBOOrderRemoved(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBOOrderRemoved(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBOOrderCollectionChanged(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBOOrderCollectionChanged(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addGenericResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeGenericResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addBinaryOptionOrderResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeBinaryOptionOrderResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addOnUserReLogin(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removeOnUserReLogin(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	public void addPayGateTransactionResponse(GenericEventListener target, EventSource method) {
		eventManager.registerEventListener(target, method.EventClass, method.Condition);
	}

	public void removePayGateTransactionResponse(GenericEventListener target, EventSource method) {
		eventManager.unregisterEventListener(target, method.EventClass);
	}

	/**
	 * Listeners run synchronously on the calling thread. A RuntimeException from any listener is
	 * logged here rather than passed back to the message handler.
	 */
	private void OnNotifyOrderCount(NotifyOrderCountEventArgs e) {
		try {
			eventManager.triggerEventSynchronously(this, e, NotifyOrderCountResponse);
		} catch (RuntimeException  ex) {
			WriteLog(ex,true);
		}
	}


	/**
	 * Handles a pay-gate transaction response. It raises TransactionAdded only when the referenced
	 * master transaction is already cached; otherwise nothing is raised.
	 */
	private void messageCracker_OnPayGateTransactionResponse(AmpMessageEventArgs e)
	{
		try {

			Message message = e.getMessage();

			ServerError err = ServerError.None;
			// Out-parameter holder. The parser writes the server error into it, so err must be
			// read back after the call and not before.
			RefObject<ServerError> tempRef_err = new RefObject<ServerError>(err);
			PayGateTransaction trans = ParsePayGateTransactionResponse(message, tempRef_err);
			err = tempRef_err.argvalue;

			if (trans != null) {
				PayGateTransactionEventArgs eventArgs = new PayGateTransactionEventArgs();
				eventArgs.setState(PayGateTransactionState.TransactionAdded);
				eventArgs.setData(trans);
				eventArgs.setError(err);
				// A missing or non-numeric RequestId becomes -1 before it is turned into a key.
				// Listeners can then receive a key that matches no request they sent.
				eventArgs.setRequestKey( CreateKey(NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.RequestId), -1)));
				RaiseEventPayGateTransactionResponse(eventArgs);

			}

		}
		catch (RuntimeException  ex) {
			WriteLog("messageCracker_OnPayGateUpdateResponse :",ex, true);
		}
	}


	/**
	 * Fills in the cached master transaction from the message payload and reports any server error
	 * through serError. It returns null for a null message or an unknown master id. serError is
	 * always reset to None first, so a stale value never leaks out.
	 */
	protected PayGateTransaction ParsePayGateTransactionResponse( Message message, RefObject<ServerError> serError) {
		serError.argvalue = ServerError.None;
		if (message == null) {
			return null;
		}

		// An ErrorId that is not a String is treated as absent and leaves the error at None.
		String errorIdStr = message.getItem(MessageTagKey.ErrorId) instanceof String ? (String) message.getItem(MessageTagKey.ErrorId) : null;

		// If the message has no AmpData, this yields an empty transaction, and the lookup below
		// then runs on whatever its default reference id is.
		AmpPayGateTransaction transaction = GetAmpPayGateTransaction(message);

		// The payload refers to its master through getRefRequestId. Only masters already in
		// payGateTransactions can be updated.
		PayGateTransaction trans = payGateTransactions.get(transaction.getRefRequestId());

		if (trans == null)
		{
			// An unknown master is only logged at info level. The caller sees null and raises no
			// event.
			Log.i(TAG, String.format("Not Found Master Request Id %s data mode %s data %s", transaction.getRefRequestId(),message.getItem(MessageTagKey.AmpDataMode) , message.getItem(MessageTagKey.AmpData) ));

			return null;
		}

		trans.setTransactionId(transaction.getId());
		trans.setPayRequestId(transaction.getPayRequestId());
		trans.setPayTransactionId(transaction.getPayTransactionId());
		trans.setTransactionDate(transaction.getTransactionDate());
		trans.setPayApprovedAmount(transaction.getPayApprovedAmount());
		trans.setAuthCode(transaction.getAuthCode());
		trans.setResultCode(transaction.getResultCode()  );
		trans.setResultDesc(transaction.getResultDesc());
		trans.setCurrency(transaction.getCurrency());
		trans.setRiskIndicator(transaction.getRiskIndicator());
		trans.setPayMethod(transaction.getPayMethod());
		trans.setPayMethodDetail( transaction.getPayMethodDetail() );

		// The raw status is mapped onto PayTransactionStatus through EnumHelper.
		trans.setTransStatus( EnumHelper.GetEnum(transaction.getTransStatus(), PayTransactionStatus.class));

		// The transaction is stored before the error id is checked, so a response that carries an
		// error still updates the cache.
		AddOrUpdatePayGateTransaction(trans);

		int errId = NumberHelper.TryParseIntOrDefault(errorIdStr);
		// Only a positive error id is mapped to a ServerError. Zero, negative or unparseable ids
		// keep None.
		if ( errId > 0)
		{
			serError.argvalue = EnumHelper.GetEnum(errId, ServerError.class);
		}

		return trans;
	}

	/**
	 * Builds an AmpPayGateTransaction from the message. With no AmpDataMode tag it parses in
	 * AllData mode.
	 */
	private AmpPayGateTransaction GetAmpPayGateTransaction( Message message)
	{
		AmpPayGateTransactionDataMode dataMode = AmpPayGateTransactionDataMode.AllData;
		AmpPayGateTransaction transaction = new AmpPayGateTransaction();

		if (message.MessageDetails.containsKey( MessageTagKey.AmpDataMode))
		{
			// The mode tag is cast to String. Any other type throws ClassCastException, which the
			// handlers catch as a RuntimeException.
			dataMode = EnumHelper.GetEnum( (String)  message.getItem(MessageTagKey.AmpDataMode) , AmpPayGateTransactionDataMode.class);
		}

		if (message.MessageDetails.containsKey(MessageTagKey.AmpData))
		{
			// toString() is used here, so the payload may be of any type, but a null item stored
			// under the key would throw.
			transaction.LoadFromString(message.getItem(MessageTagKey.AmpData).toString(), dataMode  );
		}

		return transaction;
	}

	/**
	 * Handles a status update for a master transaction and raises MasterUpdated only when that
	 * master is cached.
	 */
	private void messageCracker_OnPayGateStatusResponse( AmpMessageEventArgs e)
	{
		try {

			Message message = e.getMessage();

			PayGateTransaction trans = ParsePayGateStatusResponse(message);
			if (trans != null) {
				PayGateTransactionEventArgs eventArgs = new PayGateTransactionEventArgs();
				eventArgs.setState( PayGateTransactionState.MasterUpdated);
				eventArgs.setData(trans);
				eventArgs.setRequestKey( CreateKey(NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.RequestId), -1)));

				RaiseEventPayGateTransactionResponse(eventArgs);
			}

		}
		catch (RuntimeException  ex) {
			WriteLog("messageCracker_OnPayGateStatusResponse :",ex,true);
		}
	}


	/**
	 * Applies status, API status, closed flag and the three timestamps to the cached master. It
	 * returns null when the message is null or the master id is unknown.
	 */
	protected PayGateTransaction ParsePayGateStatusResponse(Message message) {
		if (message == null) {
			return null;
		}

		// A missing or non-numeric master id becomes -1, which GetPayGateTransaction turns into
		// null without a lookup.
		int transMasterId = NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.TransMasterId), -1);
		// Time tags that are not Strings are treated as absent and passed on as null to the date
		// converter.
		String sentTime = message.getItem(MessageTagKey.InitiatedTime) instanceof String ? (String) message.getItem(MessageTagKey.InitiatedTime) : null;
		String redirectTime = message.getItem(MessageTagKey.RedirectedTime) instanceof String ? (String) message.getItem(MessageTagKey.RedirectedTime) : null;
		String receivedTime = message.getItem(MessageTagKey.NotifiedTime) instanceof String ? (String) message.getItem(MessageTagKey.NotifiedTime) : null;
		PayProcessStatus status = EnumHelper.GetEnum(NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.StatusUpdate)), PayProcessStatus.class);
		PayAPIStatus apiStatus = EnumHelper.GetEnum( NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.ApiStatus)), PayAPIStatus.class);

		// Unlike the time tags, IsClosed is cast directly, so a non-String value throws instead of
		// falling back to a default.
		boolean isClosed = NumberHelper.TryParseBooleanOrDefault((String) message.getItem(MessageTagKey.IsClosed));

		PayGateTransaction trans = GetPayGateTransaction(transMasterId);

		if (trans == null) {
			Log.i(TAG, String.format("Not Found Master Request Id %s Status %s", transMasterId, status));
			return null;
		}

		// Status, API status and closed flag are overwritten on every status message, even when
		// the message omitted those tags and they parsed to defaults.
		trans.setStatus( status);
		trans.setAPIStatus( apiStatus);
		trans.setIsClosed(isClosed);

		trans.setInitiatedTime(AmpDateFormatter.ConvertStringToDateFormat(sentTime));
		trans.setRedirectedTime(AmpDateFormatter.ConvertStringToDateFormat(redirectTime));
		trans.setNotifiedTime(AmpDateFormatter.ConvertStringToDateFormat(receivedTime));

		return trans;
	}


	/**
	 * Looks up a cached transaction by request id. Ids of zero or below are never looked up and
	 * always give null, so -1 defaults from parsing cannot match an entry.
	 */
	protected final PayGateTransaction GetPayGateTransaction(int requestId) {

		if (requestId <= 0) {
			return null;
		} else {
			return this.payGateTransactions.get( requestId);
		}
	}

	/**
	 * Handles a master response. MasterAdded is raised only when the parser returns a transaction
	 * and also reports it as registered.
	 */
	private void messageCracker_OnPayGateMasterResponse( AmpMessageEventArgs e)
	{
		try {
			Message message = e.getMessage();

			// The flag starts false, so unless the parser sets it, no event is raised even when a
			// transaction comes back.
			RefObject<Boolean> outer = new RefObject<Boolean>(false);
			PayGateTransaction trans = ParsePayGateTransMasterResponse(message, outer);
			boolean IsRegistered = outer.argvalue;

			if (trans != null  && IsRegistered) {
				PayGateTransactionEventArgs eventArgs = new PayGateTransactionEventArgs();
				eventArgs.setState( PayGateTransactionState.MasterAdded);
				eventArgs.setData( trans);
				eventArgs.setRequestKey( CreateKey(NumberHelper.TryParseIntOrDefault(message.getItem(MessageTagKey.RequestId), -1)));
				RaiseEventPayGateTransactionResponse(eventArgs);
			}

		}
		catch (RuntimeException  ex) {
			WriteLog("messageCracker_OnPayGateMasterResponse :", ex, true);
		}
	}

}
