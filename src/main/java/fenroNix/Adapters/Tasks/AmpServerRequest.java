/*
 * Holds the state of one Amp server request and builds the message that starts it. A caller sets
 * the task id, a row count in noOfRecords and an optional state object, then calls CreateRequest,
 * which switches on the task id to a private builder. Each builder makes a DSRequest message with
 * a context string, most add the row count, and some add filters read from the state object.
 * Received data goes into a shared concurrent queue, flags and timestamps track how far the
 * request has got, and UpdateCurrentPage writes the next page number into the stored message.
 * Subclasses can override the two synchronization hooks.
 */
package fenroNix.Adapters.Tasks;

import android.util.Log;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Login.GroupDataMode;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.Resource.AmpFileResource;
import fenroNix.Amp.Resource.AmpFileResourceDataMode;
import fenroNix.Amp.Trade.AccountDataMode;
import fenroNix.Amp.Trade.AmpClientDataMode;
import fenroNix.Amp.Trade.AmpClients;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfoDataMode;
import fenroNix.Amp.Trade.AmpGroups;
import fenroNix.Amp.Trade.AmpInstruments;
import fenroNix.Amp.Trade.AmpUserAccountMaps;
import fenroNix.Amp.Trade.GroupInstrumentDataMode;
import fenroNix.Amp.Trade.InstrumentDataMode;
import fenroNix.Amp.Trade.S_AmpGroupInstruments;
import fenroNix.Amp.Trade.TradingAccounts;
import fenroNix.Amp.Trade.UserAccountMapDataMode;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.ComponentModel.TimePeriod;
import fenroNix.Trading.Data.SessionScheduleInfo;
import fenroNix.Trading.Resource.FileResource;
import fenroNix.Trading.Search.AccountSearchInfo;
import fenroNix.Trading.Search.TransationsSearchInfo;
import fenroNix.Trading.Trade.AccountStatementRequestInfo;
import fenroNix.Trading.Trade.IAccount;

import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * An Amp request with the possibility of multiple responses.<br />
 * Request Data: fields {noOfRecords, currentPage}.
 */
public class AmpServerRequest {

	/**
	 * Log tag. Only the binary option contracts builder logs with it, writing out the whole built
	 * message.
	 */
	private static String TAG = AmpServerRequest.class.getSimpleName();

	/**
	 * Received data is stored on this queue.
	 */
	private ConcurrentLinkedQueue<Object> dataQueue = new ConcurrentLinkedQueue<Object>();

	/*------------------------------------------------------------------------------------------------------*/

	/**
	 * Amp request id, sent with the request message.
	 */
	private int requestId = -1;

	/**
	 * Id of the task that created this request.
	 */
	private AmpTaskId taskId = AmpTaskId.values()[0];

	/**
	 * Request message.
	 */
	private Message request;

	/**
	 * Flag if the request has failed.
	 */
	private boolean failed;

	/**
	 * Id of the error on the remote end.
	 */
	private int errorId;

	/**
	 * Data to be processed or sent to the GUI.
	 */
	private Object responseData;

	/**
	 * Data coming from the server.
	 */
	private Object currentResponse;

	/**
	 * Generic data set at request creation.
	 */
	private Object state;

	/**
	 * Generic tag data.
	 */
	private Object tag;

	/**
	 * Number of records expected as response.
	 */
	private int noOfRecords;

	/**
	 * Current page of the request received.
	 */
	private int currentPage;

	/**
	 * Total count of pages.
	 */
	private int totalPages = -1;

	/*------------------------------------------------------------------------------------------------------*/

	/**
	 * Time when the request was issued.
	 */
	private Date startTime = new Date(0);

	/**
	 * Time when the request received a response.
	 */
	private Date endTime = new Date(0);

	/**
	 * Time when the response message was received.
	 */
	private Date responseMsgTime = new Date(0);

	/**
	 * Flag if the request has completed.
	 */
	private boolean completed;

	/**
	 * Flag that the response data has been taken out for further processing.
	 */
	private boolean responseProcessed;

	/**
	 * Defaults to the first AmpRequestType constant. IsDefault, IsRefresh and IsSearch classify
	 * this value through AmpRequestTypeEx instead of storing separate flags.
	 */
	private AmpRequestType requestType = AmpRequestType.values()[0];

	// ==========================================================================================================================

	/**
	 * Data coming from the server to be consumed.
	 */
	public final ConcurrentLinkedQueue<Object> getDataQueue() {

		// Returns the live queue, not a snapshot, so whatever adds received data and whatever
		// drains it share this one object. ConcurrentLinkedQueue lets them do that from different
		// threads without extra locking.
		return dataQueue;
	}

	/**
	 * Amp request id.
	 */
	public final int getRequestId() {

		// Stays -1 until a caller assigns one. Only UpdateCurrentPage copies it into the message.
		return this.requestId;
	}

	public final void setRequestId(int value) {

		// Storing the id does not change a message that is already built. The new id reaches the
		// message only on the next UpdateCurrentPage call.
		this.requestId = value;
	}

	/**
	 * Task id.
	 */
	public final AmpTaskId getTaskId() {

		// Defaults to the first AmpTaskId constant. CreateRequest reads the field directly, and
		// getValidRequest compares it with None.
		return this.taskId;
	}

	public final void setTaskId(AmpTaskId value) {

		// Changing the task id after CreateRequest does not rebuild the stored message. Call
		// CreateRequest again and store its result if the new task must be sent.
		this.taskId = value;
	}

	/**
	 * Amp request. A message with initialized data.
	 */
	public final Message getRequestMesage() {

		// Null until setRequestMesage is called. getRequestCreated tests exactly that, and
		// UpdateCurrentPage needs it to be set.
		return request;
	}

	public final void setRequestMesage(Message value) {

		// The reference is kept as given, so UpdateCurrentPage later writes page and id tags into
		// this same object the caller passed in.
		this.request = value;
	}

	/**
	 * Flag if the request has failed.
	 */
	public final boolean getFailed() {

		// Set separately from errorId. Marking a failure does not record an error id, and
		// recording an error id does not mark a failure.
		return failed;
	}

	public final void setFailed(boolean value) {

		// Setting this flag does not set the completed flag. Callers that track both must update
		// each one themselves.
		this.failed = value;
	}

	/**
	 * Data to be processed or sent to the GUI.
	 */
	public final Object getResponseData() {

		// Holds the value meant for processing or display, kept apart from currentResponse, which
		// holds what the server last sent.
		return responseData;
	}

	public final void setResponseData(Object value) {

		// Stored as a plain Object, so the consumer must know which type the task id produces and
		// cast it to that type.
		this.responseData = value;
	}

	/**
	 * Received data.
	 */
	public final Object getCurrentResponse() {

		// Holds the latest server payload. Nothing in this class moves it into responseData or
		// into the data queue.
		return currentResponse;
	}

	public final void setCurrentResponse(Object value) {

		// Overwrites the previous payload. When responses are paged, only the most recent page
		// stays here.
		this.currentResponse = value;
	}

	/**
	 * Generic data set at request creation.
	 */
	public final Object getState() {

		// The builders inspect the runtime type of this object to decide which filters to add. The
		// same field can hold, for example, an Integer account id, an AccountSearchInfo or a
		// FileResource, depending on the task id.
		return state;
	}

	public final void setState(Object value) {

		// The builder chosen by the task id fixes the type required here. The cancelled-order,
		// financial-approval and bank-account-name builders cast without an instanceof check, so
		// any other non-null type throws ClassCastException when the message is built.
		this.state = value;
	}

	/**
	 * Generic tag data.
	 */
	public final Object getTag() {

		// Never read by any of the message builders. Carrying it around is left to the callers.
		return tag;
	}

	public final void setTag(Object value) {

		// Stored as given, with no effect on CreateRequest or on paging.
		this.tag = value;
	}

	/**
	 * Expected number of records.
	 */
	public final int getNoOfRecords() {

		// Defaults to 0. Most builders write it as a decimal string into the DSReqRowCount tag, so
		// 25 becomes "25".
		return noOfRecords;
	}

	public final void setNoOfRecords(int value) {

		// Must be set before CreateRequest for the value to reach the message. The contracts
		// builder ignores it and always asks for 5000 rows.
		this.noOfRecords = value;
	}

	/**
	 * Current page in the server response (if paginated).
	 */
	public final int getCurrentPage() {

		// Starts at 0. Because UpdateCurrentPage increments before writing, its first call sends
		// page 1.
		return currentPage;
	}

	public final void setCurrentPage(int value) {

		// Setting the page directly does not update the message. Only UpdateCurrentPage copies it
		// into the DSReqPage tag.
		this.currentPage = value;
	}

	/**
	 * Total pages in the server response (if paginated).
	 */
	public final int getTotalPages() {

		// -1 until set, which keeps "total not known yet" apart from a real count. No method in
		// this class reads it.
		return totalPages;
	}

	public final void setTotalPages(int value) {

		// Stored without any check against currentPage. Paging logic elsewhere must compare the
		// two itself.
		this.totalPages = value;
	}

	/**
	 * True if the amp request has been created and exists.
	 */
	public final boolean getRequestCreated() {

		// True as soon as any message has been stored, whether or not it has been sent. A null
		// result from CreateRequest, once stored, makes this false again.
		return (request != null);
	}

	/**
	 * Flag if the Task used to create this request was not None.
	 */
	public final boolean getValidRequest() {

		// Compares only with AmpTaskId.None. A task id that CreateRequest does not handle still
		// counts as valid here, even though building its message returns null.
		return (taskId != AmpTaskId.None);
	}

	/**
	 * Time when the request was started.
	 */
	public final Date getStartTime() {

		// Defaults to Date(0), the epoch, so an unset time reads as 1970 rather than null.
		return startTime;
	}

	public final void setStartTime(Date value) {

		// Keeps the given Date reference. The getter returns that same mutable object, not a copy.
		this.startTime = value;
	}

	/**
	 * Time when the response has completed.
	 */
	public final Date getEndTime() {

		// Also defaults to the epoch. If the start and end times are both still at their defaults,
		// the elapsed time is zero.
		return endTime;
	}

	public final void setEndTime(Date value) {

		// Stores the reference as given. Nothing here checks that it falls after startTime.
		this.endTime = value;
	}

	/**
	 * Time when the response message was received.
	 */
	public final Date getResponseMsgTime() {

		// Defaults to the epoch until a response time is recorded.
		return responseMsgTime;
	}

	public final void setResponseMsgTime(Date value) {

		// Independent of endTime. The two can be recorded at different moments of handling the
		// response.
		this.responseMsgTime = value;
	}

	/**
	 * Id of the error returned by the remote end.
	 */
	public final int getErrorId() {

		// Defaults to 0 until the remote end reports an error.
		return errorId;
	}

	public final void setErrorId(int value) {

		// Only stores the number. getErrorCode converts it to a ServerError each time it is
		// called.
		this.errorId = value;
	}

	/**
	 * Returns the error code described by the remote server for this request.
	 */
	public final ServerError getErrorCode() {

		// The mapping comes from ServerError.forValue and is not cached, so it always reflects the
		// current errorId.
		return ServerError.forValue(errorId);
	}

	/**
	 * Advances to the next page and updates the request message with the page and request id.
	 */
	public final void UpdateCurrentPage() {

		// needs to be manually incremented
		setCurrentPage(getCurrentPage() + 1);
		// Requires a message stored through setRequestMesage, otherwise this line throws
		// NullPointerException. The page goes in as an int, e.g. currentPage 0 becomes 1 and
		// DSReqPage is set to 1, whereas the session schedule builder puts the string "1".
		request.setItem(MessageTagKey.DSReqPage, getCurrentPage());
		// Writes the request id again on every page step, so a message sent again carries whatever
		// id is set now, not the one from the first send.
		request.setItem(MessageTagKey.RequestId, getRequestId());
	}

	/**
	 * Reads taskId and builds the message but does not store it. Callers pass the result to
	 * setRequestMesage, and that must happen before UpdateCurrentPage.
	 */
	public static Message CreateRequest(AmpServerRequest request) {

		// Stays null for any task id the switch does not list, including None, so callers must
		// check for null before sending.
		Message rdata = null;

		// Switches on the field directly instead of calling getTaskId. A subclass cannot change
		// the builder choice by overriding the getter, because the getter is final.
		switch (request.taskId) {
			case GetAllAccounts:
				rdata = CreateAccountRequest(request);
				break;
			case GetAllPendingOrders:
				rdata = CreatePendingOrderRequest(request);
				break;
			case GetAllOpenPositions:
				rdata = CreateOpenPositionRequest(request);
				break;
			case GetAllSettledPositions:
				rdata = CreateSettledPositionRequest(request);
				break;
			case GetAllCancelledOrders:
				rdata = CreateCancelledPositionRequest(request);
				break;
			case GetAllDisabledInstruments:
				rdata = CreateInstrumentRequest(request);
				break;
			case GetAllFinancialTransactions:
				rdata = CreateFinancialTransactionRequest(request);
				break;
			case GetAllFinancialApprovals:
				rdata = CreateGetAllFinancialApprovalsRequestMessage(request);
				break;
			// Both equity and margin call price info use the same builder, so their messages
			// differ only in what state holds.
			case GetEquityPriceInfos:
			case GetMarginCallPriceInfos:
				rdata = CreateGetEquityPriceInfoRequest(request);
				break;
			case GetAllApprovalRequests:
				rdata = CreateGetAllPrrovelsRequest(request);
				break;
			case GetAllBinaryOptionInstruments:
				rdata = CreateGetAllBinaryOptionInstrumentsRequest(request);
				break;
			case GetAllBinaryOptionContracts:
				rdata = CreateGetAllBinaryOptionContractsRequest(request);
				break;
			case GetAllBinaryOptionOrders:
				rdata = CreateGetAllBinaryOptionOrdersRequest(request);
				break;
			case GetAllBinaryOptionExpiredOrders:
				rdata = CreateGetAllBinaryOptionExpiredOrders(request);
				break;
			case GetBankAccountBankName:
				rdata = CreateGetBankAccountBankName(request);
				break;
			case GetAllInstrumentsAdvancedInfo:
				rdata = CreateInstrumentAdvancedInfoRequest(request);
				break;
			case GetAllIconResources:
				rdata = CreateResourceRequestMessage(request);
				break;
			case IconResourceDownload:
				rdata = CreateFileResourceDownloadRequest(request);
				break;
			case GetAllSessionSchedules:
				rdata = CreateAllSessionSchedulesRequest(request);
				break;
			case GetAccountStatment:
				rdata = CreateAccountStatementRequest(request);
				break;
			case GetUsersMapWithMyAccount:
				rdata = CreateGetUsersMapWithMyAccountRequest(request);
				break;
			case EditUserAccountAccessByClient:
				rdata = CreateEditUserAccountMapByClientRequest(request);
				break;
			case GetAllPayGateSettings:
				rdata = CreateGetAllPayGateSettingRequest(request);
				break;
			// Unlisted task ids fall through here and leave rdata null.
			default:
				break;
		}

		return rdata;
	}

	/**
	 * Sends only the context and a fixed row count. The state object and noOfRecords play no part.
	 */
	private static Message CreateGetAllBinaryOptionContractsRequest( AmpServerRequest request )
	{
		Message msg = new Message( MessageType.DSRequest );

		msg.setItem( MessageTagKey.DSReqContext, "bogetcontracts" );
		// fixed row count, independent of the requested number of records
		msg.setItem( MessageTagKey.DSReqRowCount, String.valueOf( 5000 ) );

		// Message.BuildStringMessage turns the whole built message into text for an info-level
		// Android log entry on every call.
		Log.i( TAG, "Request-->>" + Message.BuildStringMessage( msg ) );

		return msg;
	}

	/**
	 * Carries only the context and noOfRecords. No filter is read from state.
	 */
	private static Message CreateGetAllBinaryOptionInstrumentsRequest (AmpServerRequest request)
	{
		Message msg = new Message( MessageType.DSRequest );

		msg.setItem( MessageTagKey.DSReqContext, "bogetinstruments" );
		msg.setItem( MessageTagKey.DSReqRowCount, String.valueOf( request.getNoOfRecords() ) );

		return msg;
	}

	/**
	 * Same shape as the instruments builder, differing only in the context string.
	 */
	private static Message CreateGetAllBinaryOptionOrdersRequest (AmpServerRequest request)
	{
		Message msg = new Message( MessageType.DSRequest );

		msg.setItem( MessageTagKey.DSReqContext, "bogetorders" );
		msg.setItem( MessageTagKey.DSReqRowCount, String.valueOf( request.getNoOfRecords() ) );

		return msg;
	}

	/**
	 * Same shape again, with its own context string, and no date or account filter.
	 */
	private static Message CreateGetAllBinaryOptionExpiredOrders (AmpServerRequest request)
	{
		Message msg = new Message( MessageType.DSRequest );

		msg.setItem( MessageTagKey.DSReqContext, "bogetexpiredorders" );
		msg.setItem( MessageTagKey.DSReqRowCount, String.valueOf( request.getNoOfRecords() ) );

		return msg;
	}

	/**
	 * Fixes the page at 1, so a first response always starts at page one whatever currentPage
	 * holds.
	 */
	private static Message CreateAllSessionSchedulesRequest (AmpServerRequest request)
	{
		Message msg = new Message( MessageType.DSRequest );

		msg.setItem( MessageTagKey.DSReqContext, "getsessionschedule" );
		msg.setItem( MessageTagKey.DSReqRowCount, String.valueOf( request.getNoOfRecords() ) );
		// set page
		msg.setItem( MessageTagKey.DSReqPage, "1" );

		// Any other state type, or null, gives a null schInfo and no market filter.
		SessionScheduleInfo schInfo = ( request.getState() instanceof SessionScheduleInfo ) ? (SessionScheduleInfo)request.getState() : null;
		// A negative market id leaves the MarketId tag out. Market id 0 or higher is sent, e.g. 3
		// adds MarketId 3.
		if ( schInfo != null && schInfo.getMarketId() >= 0 )
		{
			msg.setItem( MessageTagKey.MarketId, schInfo.getMarketId() );
		}

		return msg;
	}

	/**
	 * Adds resource data only when state is a FileResource. Otherwise the message holds just the
	 * context and row count.
	 */
	private static Message CreateFileResourceDownloadRequest( AmpServerRequest request )
	{
		Message msg = new Message( MessageType.DSRequest );

		msg.setItem( MessageTagKey.DSReqContext, "resourcedownload" );
		msg.setItem( MessageTagKey.DSReqRowCount, String.valueOf( request.getNoOfRecords() ) );

		if (request.getState() instanceof FileResource)
		{
			AmpFileResource ampFileResource = ((FileResource)request.getState()).getAmpFileResource();
			// Sets the encode type on the resource object that state refers to, not on a copy, so
			// the caller's FileResource keeps this value after the call. It is set before
			// GetString so that the serialized string includes it.
			ampFileResource.setFileEncodeType( 1 );
			// The AllData mode puts the full resource into DSResData, whereas the search builder
			// uses the Search mode.
			String ampResString = ampFileResource.GetString( AmpFileResourceDataMode.AllData );
			msg.setItem( MessageTagKey.DSResData, ampResString );
		}

		return msg;
	}

	// resource request
	private static Message CreateResourceRequestMessage (AmpServerRequest request)
	{
		// For a FileResource state, the message holds the Search-mode string and, in
		// DSResDataFormat, the value of that same mode.
		Message requestMessage = new Message( MessageType.DSRequest );

		requestMessage.setItem( MessageTagKey.DSReqContext, "resourcesearch" );
		requestMessage.setItem( MessageTagKey.DSReqRowCount, String.valueOf( request.getNoOfRecords() ) );

		if ( request.getState() instanceof FileResource )
		{
			AmpFileResource ampFileResource = ( (FileResource)request.getState() ).getAmpFileResource();
			String ampResString = ampFileResource.GetString( AmpFileResourceDataMode.Search );
			requestMessage.setItem( MessageTagKey.DSResData, ampResString );
			// Uses the same mode as the GetString call above, so the format tag and the data
			// string always agree.
			requestMessage.setItem( MessageTagKey.DSResDataFormat, AmpFileResourceDataMode.Search.getValue() );
		}

		return requestMessage;
	}

	/**
	 * An Integer state becomes the DSResDataFormat tag as a string, e.g. 2 becomes "2". Any other
	 * state type is ignored.
	 */
	private static Message CreateInstrumentAdvancedInfoRequest (AmpServerRequest request)
	{
		Message msg = new Message( MessageType.DSRequest );

		msg.setItem( MessageTagKey.DSReqContext, "getinstruments" );
		msg.setItem( MessageTagKey.DSReqRowCount, String.valueOf( request.getNoOfRecords() ) );

		if ( request.getState() instanceof Integer )
		{
			// The text form of the Integer is written here, whereas CreateInstrumentRequest puts
			// the Integer object itself into the same tag.
			msg.setItem( MessageTagKey.DSResDataFormat, request.getState().toString() );
		}

		return msg;
	}

	/**
	 * Returns a download open position request message.
	 */
	private static Message CreateOpenPositionRequest(AmpServerRequest request) {

		// Only context and row count; no filter is taken from state.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getopenpositions");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Returns a download open position request message for Routed Open Positions.
	 */
	private static Message CreateRoutedOpenPositionRequest(AmpServerRequest request) {

		// Differs from the open position builder only in its context string.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getrouteopenpositions");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Only context and row count; state is not read.
	 */
	private static Message CreateSettledPositionRequest(AmpServerRequest request) {

		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getsettledpositions");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Returns a download cancelled orders request message.
	 */
	private static Message CreateCancelledPositionRequest(AmpServerRequest request) {

		// Filters come from state only through the search options flags, so an AccountSearchInfo
		// with every flag off sends the same message as a null state.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getcancelledorders");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		// add optional filter
		AccountSearchInfo accountInfo = (AccountSearchInfo) request.getState();

		// A null state skips all filters. A non-null state that is not an AccountSearchInfo has
		// already thrown ClassCastException in the cast above.
		if (accountInfo != null) {
			// Adds the account id only when the search options ask for it.
			if (accountInfo.getSearchOptions().getIncludeAccount()) {
				messageRequest.setItem(MessageTagKey.Account, accountInfo.getAccountId());
			}

			// Both bounds are converted by AmpDateFormatter and sent together. There is no way to
			// send only a start or only an end date.
			if (accountInfo.getSearchOptions().getIncludeTimePeriod()) {
				TimePeriod timePeriod = accountInfo.getPeriod();
				messageRequest.setItem(MessageTagKey.FromDate, AmpDateFormatter.ConvertDateToAmpFormat(timePeriod
						.getStart()));
				messageRequest.setItem(MessageTagKey.ToDate, AmpDateFormatter.ConvertDateToAmpFormat(timePeriod.getEnd()));
			}
		}

		return messageRequest;
	}

	/**
	 * Returns a download pending order request message.
	 */
	private static Message CreatePendingOrderRequest(AmpServerRequest request) {

		// Only context and row count; state is not read.
		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getpendingorders");
		msg.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return msg;
	}

	/**
	 * Returns a download users request message.
	 */
	private static Message CreateUserRequest(AmpServerRequest request) {

		// Only context and row count.
		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getusers");
		msg.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return msg;
	}

	/**
	 * Returns a download accounts request message.
	 */
	private static Message CreateAccountRequest(AmpServerRequest request) {

		// Reached for GetAllAccounts. Only context and row count, so no account filter is sent.
		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getaccounts");
		msg.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return msg;
	}

	/**
	 * Returns a download groups request message.
	 */
	private static Message CreateGroupRequest(AmpServerRequest request) {

		// Only context and row count.
		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getgroups");
		msg.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return msg;
	}

	/**
	 * Returns a download clients request message.
	 */
	private static Message CreateClientRequest(AmpServerRequest request) {

		// Only context and row count.
		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getclients");
		msg.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return msg;
	}

	/**
	 * Public, so other code can build this message without going through CreateRequest. It uses no
	 * filter from state.
	 */
	public static Message CreateGetAllPrrovelsRequest(AmpServerRequest request) {

		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getapprovalrequest");
		msg.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return msg;
	}

	/**
	 * Public like the approvals builder. Narrows the result to a single approval request when
	 * state holds one.
	 */
	public static Message CreateGetAllFinancialApprovalsRequestMessage(AmpServerRequest request) {

		Message msg = new Message(MessageType.DSRequest);

		msg.setItem(MessageTagKey.DSReqContext, "getfinancialapprovals");
		msg.setItem(MessageTagKey.DSReqRowCount, String.valueOf(request.getNoOfRecords()));

		// Casts without a type check, so state must be null or an ApprovalRequest. Any other type
		// throws ClassCastException here.
		ApprovalRequest apReq = (ApprovalRequest) request.getState();
		if (apReq != null) {
			// Only the approval request id is sent from the object, with no date or account
			// filter.
			msg.setItem(MessageTagKey.ApprovalRequestId, apReq.getApprovalRequestId());
		}

		return msg;
	}

	/**
	 * Returns a add account request message.
	 */
	private static Message CreateAddAccountRequest(AmpServerRequest request) {

		// Sends no row count. The whole account, serialized in allData mode, goes in DSResData.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "createaccount");

		Object obj = request.getState();
		// The instanceof check turns a wrong state type into null instead of an exception, and
		// then only the context is sent.
		TradingAccounts account = (TradingAccounts) ((obj instanceof TradingAccounts) ? obj : null);

		if (account != null) {
			messageRequest.setItem(MessageTagKey.DSResData, account.GetString(AccountDataMode.allData));
		}

		return messageRequest;
	}

	/**
	 * Returns a edit account request message.
	 */
	private static Message CreateEditAccountRequest(AmpServerRequest request) {

		// Built the same way as the add account message, differing only in the context string.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "editaccount");

		Object obj = request.getState();
		TradingAccounts account = (TradingAccounts) ((obj instanceof TradingAccounts) ? obj : null);

		if (account != null) {
			messageRequest.setItem(MessageTagKey.DSResData, account.GetString(AccountDataMode.allData));
		}

		return messageRequest;
	}

	/**
	 * Returns a add group request message.
	 */
	private static Message CreateAddGroupRequest(AmpServerRequest request) {

		// With an AmpGroups state, the group serialized in allData mode goes in DSResData.
		// Otherwise only the context is sent.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "creategroup");

		Object obj = request.getState();
		AmpGroups grp = (AmpGroups) ((obj instanceof AmpGroups) ? obj : null);

		if (grp != null) {
			messageRequest.setItem(MessageTagKey.DSResData, grp.GetString(GroupDataMode.allData));
		}

		return messageRequest;
	}

	/**
	 * Returns a edit group request message.
	 */
	private static Message CreateEditGroupRequest(AmpServerRequest request) {

		// Same as the add group builder apart from the context.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "editgroup");

		Object obj = request.getState();
		AmpGroups grp = (AmpGroups) ((obj instanceof AmpGroups) ? obj : null);

		if (grp != null) {
			messageRequest.setItem(MessageTagKey.DSResData, grp.GetString(GroupDataMode.allData));
		}

		return messageRequest;
	}

	/**
	 * Returns a download instruments request message.
	 */
	private static Message CreateInstrumentRequest(AmpServerRequest request) {

		// Reached for GetAllDisabledInstruments. An Integer state selects the details format.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getinstruments");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, String.valueOf(request.getNoOfRecords()));

		// Reads the field directly rather than through getState. The Integer goes into the tag as
		// an object, not as a string.
		if (request.state instanceof Integer) {
			// set the details format
			messageRequest.setItem(MessageTagKey.DSResDataFormat, request.state);
		}

		return messageRequest;
	}

	/**
	 * Returns a add instrument request message.
	 */
	private static Message CreateAddInstrumentRequest(AmpServerRequest request) {

		// With an AmpInstruments state, the instrument in allData mode goes in DSResData.
		// Otherwise only the context is sent.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "createinstrument");

		Object obj = request.getState();
		AmpInstruments ins = (AmpInstruments) ((obj instanceof AmpInstruments) ? obj : null);

		if (ins != null) {
			messageRequest.setItem(MessageTagKey.DSResData, ins.GetString(InstrumentDataMode.allData));
		}

		return messageRequest;
	}

	/**
	 * Returns a edit instrument request message.
	 */
	public static Message CreateEditInstrumentRequest(AmpServerRequest request) {

		// Public counterpart of the add instrument builder with a different context. A wrong state
		// type gives a message with only the context.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "editinstrument");

		Object obj = request.getState();
		AmpInstruments ins = (AmpInstruments) ((obj instanceof AmpInstruments) ? obj : null);

		if (ins != null) {
			messageRequest.setItem(MessageTagKey.DSResData, ins.GetString(InstrumentDataMode.allData));
		}

		return messageRequest;

	}

	/**
	 * Returns a download group instruments request message.
	 */
	private static Message CreateGroupInstrumentRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getgroupinstruments");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Returns a add group instrument request message.
	 */
	private static Message CreateAddGroupInstrumentRequest(AmpServerRequest request) {

		// With an S_AmpGroupInstruments state, the object in allData mode goes in DSResData. There
		// is no row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "creategroupinstrument");

		Object obj = request.getState();
		S_AmpGroupInstruments grpins = (S_AmpGroupInstruments) ((obj instanceof S_AmpGroupInstruments) ? obj : null);

		if (grpins != null) {
			messageRequest.setItem(MessageTagKey.DSResData, grpins.GetString(GroupInstrumentDataMode.allData));
		}

		return messageRequest;
	}

	/**
	 * Returns a edit group instrument request message.
	 */
	private static Message CreateEditGroupInstrumentRequest(AmpServerRequest request) {

		// Same as the add group instrument builder apart from the context.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "editgroupinstrument");

		Object obj = request.getState();
		S_AmpGroupInstruments grpins = (S_AmpGroupInstruments) ((obj instanceof S_AmpGroupInstruments) ? obj : null);

		if (grpins != null) { messageRequest.setItem(MessageTagKey.DSResData, grpins.GetString(GroupInstrumentDataMode.allData)); }

		return messageRequest;
	}

	/**
	 * Returns a download user accounts map request message.
	 */
	private static Message CreateUserAccountsMapRequest(AmpServerRequest request) {

		// Only context and row count.
		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getuseraccountsmap");
		msg.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return msg;
	}

	/**
	 * Returns a download accounts client map request message.
	 */
	private static Message CreateAccountClientsMapRequest(AmpServerRequest request) {

		// Only context and row count.
		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getaccountclientsmap");
		msg.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return msg;
	}

	/**
	 * Returns a add client request message.
	 */
	private static Message CreateAddClientRequest(AmpServerRequest request) {

		// Serializes an AmpClients state with AmpClientDataMode.AllData. Otherwise only the
		// context is sent.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "addclient");

		Object obj = request.getState();
		AmpClients client = (AmpClients) ((obj instanceof AmpClients) ? obj : null);

		if (client != null) {
			messageRequest.setItem(MessageTagKey.DSResData, client.GetString(AmpClientDataMode.AllData));
		}

		return messageRequest;
	}

	/**
	 * Returns a edit client request message.
	 */
	private static Message CreateEditClientRequest(AmpServerRequest request) {

		// Same as the add client builder apart from the context.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "editclient");

		Object obj = request.getState();
		AmpClients client = (AmpClients) ((obj instanceof AmpClients) ? obj : null);

		if (client != null) {
			messageRequest.setItem(MessageTagKey.DSResData, client.GetString(AmpClientDataMode.AllData));
		}

		return messageRequest;
	}

	/**
	 * Returns a download financial transactions request message.
	 */
	private static Message CreateFinancialTransactionRequest(AmpServerRequest request) {

		// Reached for GetAllFinancialTransactions. Up to three optional filters are added from a
		// TransationsSearchInfo state.
		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getfinancialtransactions");
		msg.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		Object obj = request.getState();
		TransationsSearchInfo transactionInfo = (TransationsSearchInfo) ((obj instanceof TransationsSearchInfo) ? obj : null);

		if (transactionInfo != null) {
			// The account and transaction-code flags come from getTransactionSearchOptions, while
			// the time period flag comes from getOptions. These are two separate option objects.
			if (transactionInfo.getTransactionSearchOptions().getIncludeAccount()) {
				msg.setItem(MessageTagKey.Account, transactionInfo.getAccountId());
			}

			if (transactionInfo.getTransactionSearchOptions().getIncludeTransationCode()) {
				// The code goes into the TransactionDetails tag.
				msg.setItem(MessageTagKey.TransactionDetails, transactionInfo.getTransationsCode());
			}

			// Both dates are formatted by AmpDateFormatter and sent as a pair, like the cancelled
			// order filter.
			if (transactionInfo.getOptions().getIncludeTimePeriod()) {
				msg.setItem(MessageTagKey.FromDate, AmpDateFormatter.ConvertDateToAmpFormat(transactionInfo.getPeriod()
						.getStart()));
				msg.setItem(MessageTagKey.ToDate, AmpDateFormatter.ConvertDateToAmpFormat(transactionInfo.getPeriod()
						.getEnd()));
			}
		}

		return msg;
	}

	/**
	 * Returns a download account group map request message.
	 */
	private static Message CreateAccountGroupMapRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getaccountgroupsmap");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Returns a download commission modes request message.
	 */
	private static Message CreateCommisionModeRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getcommisionmodes");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Returns a download commission details request message.
	 */
	private static Message CreateCommisionDetailsRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getcommisiondetails");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Returns a download organizations request message.
	 */
	private static Message CreateOrganizationsRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getorganizations");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Returns a download Equity Price Info request Message
	 */
	private static Message CreateGetEquityPriceInfoRequest(AmpServerRequest request) {

		// Shared by the equity price and margin call price task ids. Both always ask for the
		// AllData details format.
		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getequityhitpriceinfo");
		msg.setItem(MessageTagKey.DSReqRowCount, String.valueOf(request.getNoOfRecords()));

		// set the details format
		msg.setItem(MessageTagKey.DSResDataFormat, AmpEquityHitPriceInfoDataMode.AllData.getValue());

		// An Integer state is sent as the account id in string form, e.g. 1042 becomes "1042". Any
		// other type sends no account filter.
		if (request.getState() instanceof Integer) {
			msg.setItem(MessageTagKey.Account, request.getState().toString());
		}

		return msg;
	}

	/**
	 * Returns a download account statement request message.
	 */
	private static Message CreateAccountStatementRequest(AmpServerRequest request) {

		// Sends the fixed format string "DS". An AccountStatementRequestInfo state adds the
		// account and the period.
		Message msg = new Message(MessageType.DSRequest);

		// set context
		msg.setItem(MessageTagKey.DSReqContext, "getdsaccountstatement");
		msg.setItem(MessageTagKey.DSReqRowCount, String.valueOf(request.getNoOfRecords()));
		msg.setItem(MessageTagKey.DSResDataFormat, "DS");

		Object obj = request.getState();
		AccountStatementRequestInfo accountStatementInfo = (AccountStatementRequestInfo) ((obj instanceof AccountStatementRequestInfo) ? obj
				: null);

		// Unlike the search builders, there is no option flag here: a present info object always
		// sends the account, the start date and the end date.
		if (accountStatementInfo != null) {
			msg.setItem(MessageTagKey.Account, accountStatementInfo.getAccountId());

			TimePeriod timePeriod = accountStatementInfo.GetTimePeriod();
			msg.setItem(MessageTagKey.FromDate, AmpDateFormatter.ConvertDateToAmpFormat(timePeriod.getStart()));
			msg.setItem(MessageTagKey.ToDate, AmpDateFormatter.ConvertDateToAmpFormat(timePeriod.getEnd()));

		}

		return msg;
	}

	/**
	 * Only context and row count.
	 */
	private static Message CreateMarketsRequest(AmpServerRequest request) {

		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getmarkets");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Only context and row count.
	 */
	private static Message CreateUserProductsMapRequest(AmpServerRequest request) {

		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getuserproductmap");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Only context and row count.
	 */
	private static Message CreateAccountRolesMapRequest(AmpServerRequest request) {

		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getaccountrolemap");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Only context and row count.
	 */
	private static Message CreateRoleAccessRequest(AmpServerRequest request) {

		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "getroleaccesslist");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * Carries only context and row count; no role data is taken from state.
	 */
	private static Message CreateAddEditRoleAccessRequest(AmpServerRequest request) {

		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "addremroleaccesslist");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}
	
	/**
	 * Returns a download users map request message.
	 */
	private static Message CreateGetUsersMapWithMyAccountRequest( AmpServerRequest request )
	{
		// Reached for GetUsersMapWithMyAccount. An Integer state narrows the map to that account.
		Message msg = new Message( MessageType.DSRequest );
		// set context
		msg.setItem( MessageTagKey.DSReqContext, "getusermapwithmyaccount" );
		msg.setItem( MessageTagKey.DSReqRowCount, new Integer( request.getNoOfRecords() ).toString() );

		// The Integer object itself is put in the Account tag, not its string form as in the
		// equity price builder.
		if ( request.getState() instanceof Integer )
		{
			msg.setItem( MessageTagKey.Account, request.state );
		}

		return msg;
	}

	/**
	 * Returns a edit user map request message.
	 */
	private static Message CreateEditUserAccountMapByClientRequest( AmpServerRequest request )
	{
		// Uses the shared addedituac context and tells the operation apart with the string in
		// Parameter1. There is no row count.
		Message messageRequest = new Message( MessageType.DSRequest );

		// set context
		messageRequest.setItem( MessageTagKey.DSReqContext, "addedituac" );
		messageRequest.setItem( MessageTagKey.Parameter1, "edituabycl" );

		Object obj = request.getState();
		AmpUserAccountMaps Umap = (AmpUserAccountMaps) ( ( obj instanceof AmpUserAccountMaps ) ? obj : null );

		if ( Umap != null )
		{
			// MapOnly mode serializes only the map part of the AmpUserAccountMaps object into
			// DSResData.
			messageRequest.setItem( MessageTagKey.DSResData, Umap.GetString( UserAccountMapDataMode.MapOnly ) );
		}

		return messageRequest;
	}

	private static Message CreateGetAllPayGateSettingRequest(AmpServerRequest request) {

		// Reached for GetAllPayGateSettings. Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		// set context
		messageRequest.setItem(MessageTagKey.DSReqContext, "paygategetsettings");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, String.valueOf(request.getNoOfRecords()));

		return messageRequest;
	}

	private static Message CreateGetAllBanksRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "getbanks");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllBankBranchsRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "getbankbranches");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllBankAccountsRequest(AmpServerRequest request) {

		// Shares its context with the bank account name builder, which in addition sends an
		// account and Parameter1.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "getbankaccounts");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllAccountBankMapsRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "getaccountbankmap");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllSTPAccountsRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "gettraderoutes");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllSTPCalculationsRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "getstpcalculations");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllSTPOpenPositionsRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "STPgetOpenPositions");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllSTPPendingOrdersRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "STPgetpendingorders");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllSTPCancelledOrdersRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "STPgetcancelledorders");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllSTPDTROrdersRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "STPgetdtrorders");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllSTPOpenPositionMapsRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "STPOpenPositionsMap");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	private static Message CreateGetAllSTPPendingOrderMapsRequest(AmpServerRequest request) {

		// Only context and row count.
		Message messageRequest = new Message(MessageType.DSRequest);

		messageRequest.setItem(MessageTagKey.DSReqContext, "STPPendingOrdersMap");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, new Integer(request.getNoOfRecords()).toString());

		return messageRequest;
	}

	/**
	 * This method is used to request information about the Account/Bank name pair.
	 * @param request The request.
	 * @return The message with all appropriate elements
	 */
	private static Message CreateGetBankAccountBankName(AmpServerRequest request)
	{
		Message messageRequest = new Message(MessageType.DSRequest);
		
		messageRequest.setItem(MessageTagKey.DSReqContext, "getbankaccounts");
		messageRequest.setItem(MessageTagKey.DSReqRowCount, String.valueOf(request.getNoOfRecords()));
		
		// Casts and then dereferences without any check, so state must be a non-null IAccount. A
		// null state throws NullPointerException on the next line, and any other type throws
		// ClassCastException here.
		IAccount account = (IAccount)request.getState();
		
		// The account id is sent as a string, whereas some other builders put the id object into
		// the same tag.
		messageRequest.setItem(MessageTagKey.Account, String.valueOf(account.getAccountId()));
		
		// Parameter1 is fixed at "1" and is the only tag that sets this message apart from the
		// plain bank accounts request.
		messageRequest.setItem(MessageTagKey.Parameter1, "1");
		
		return messageRequest;
	}

	public final boolean getCompleted() {

		// Defaults to false. No method here sets it; the code handling responses must call the
		// setter.
		return completed;
	}

	public final void setCompleted(boolean value) {

		// Kept apart from failed, so a request can be both completed and failed.
		this.completed = value;
	}

	public final boolean getResponseProcessed() {

		// Defaults to false until a consumer marks the response data as taken.
		return responseProcessed;
	}

	public final void setResponseProcessed(boolean value) {

		// Changes only the flag. The response data and the data queue are left as they are.
		this.responseProcessed = value;
	}

	public final AmpRequestType getRequestType() {

		// Read by the three Is methods below.
		return this.requestType;
	}

	public final void setRequestType(AmpRequestType value) {

		// Changing the type changes what IsDefault, IsRefresh and IsSearch report from then on.
		this.requestType = value;
	}

	public final boolean IsDefault() {

		// Delegates to AmpRequestTypeEx, so what counts as default is decided there, not here.
		return AmpRequestTypeEx.IsDefault(this.requestType);
	}

	public final boolean IsRefresh() {

		// Delegates to AmpRequestTypeEx for the refresh check.
		return AmpRequestTypeEx.IsRefresh(this.requestType);
	}

	public final boolean IsSearch() {

		// Delegates to AmpRequestTypeEx for the search check.
		return AmpRequestTypeEx.IsSearch(this.requestType);
	}

	/**
	 * Override in the inherit classes to set the type of request used on synchronization.
	 * @return the task id used on synchronization, None by default
	 */
	public AmpTaskId GetSynchronizationMessageTaskId() {

		// Not final, so subclasses can supply a real task id. Returning None here means
		// getValidRequest would report such a task as not valid.
		return AmpTaskId.None;
	}

	public boolean NeedsSynchronization() {

		// Subclasses override this together with GetSynchronizationMessageTaskId. The base class
		// never asks for synchronization.
		return false;
	}
	
}
