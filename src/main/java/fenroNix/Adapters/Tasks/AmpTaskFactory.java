/*
 * Runs server requests as tasks: each gets a sequential id, is kept in an in-progress map keyed by
 * that id, and is announced through the BeforeStartTask, PerformTask, TaskProgress and
 * TaskComplete events. The factory sends nothing itself; PerformTask listeners receive the
 * request, and replies come back through TaskResponseRecieved. Each reply is matched by id and
 * parsed by task id on its own thread, and list results are merged page by page. After the last
 * page the request leaves the map, TaskComplete fires and one queued request starts; otherwise
 * PerformTask fires again for the next page. Lookups, inserts and removals lock on the map itself.
 */
package fenroNix.Adapters.Tasks;

import android.util.Log;

import fenroNix.Adapters.Communicator.AmpFileResourceDownloadParser;
import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.Resource.AmpFileResourceDataMode;
import fenroNix.Amp.Resource.AmpFileResources;
import fenroNix.Amp.Trade.AmpCancelledOrders;
import fenroNix.Amp.Trade.AmpDataExtensions;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfoDataMode;
import fenroNix.Amp.Trade.AmpCancelledOrder;
import fenroNix.Amp.Trade.AmpOpenPosition;
import fenroNix.Amp.Trade.AmpOpenPositions;
import fenroNix.Amp.Trade.AmpPendingOrder;
import fenroNix.Amp.Trade.AmpPendingOrders;
import fenroNix.Amp.Trade.AmpSettledPosition;
import fenroNix.Amp.Trade.AmpSettledPositions;
import fenroNix.Amp.Trade.InstrumentDataMode;
import fenroNix.Amp.Trade.UserAccountMapDataMode;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Trading.Collections.CollectionUtils;
import fenroNix.Trading.Collections.IPredicate;
import fenroNix.Trading.Equity.EquityHitResponseInfo;
import fenroNix.Trading.Logging.ILog;
import fenroNix.Trading.Logging.LogWriter;
import fenroNix.Utils.NumberHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import tangible.DotNetToJavaStringHelper;
import tangible.RefObject;

public class AmpTaskFactory
{

	/**
	 * Payload markers: a reply whose trimmed payload equals TaskError or TaskFailed, ignoring
	 * case, is treated as a failed page in ProcessRecievedTaskResponse.
	 */
	public final String TaskError = "ERROR";
	public final String TaskFailed = "FAILED";
	public final String TaskSuccess = "SUCCESS";

	/**
	 * Gets or sets the requests pending.
	 * 
	 * @value The requests pending.
	 */
	protected ConcurrentLinkedQueue<Object> RequestsPending = new ConcurrentLinkedQueue<Object>();

	/**
	 * Holds requests that have started and not yet completed, keyed by request id. StartTask adds
	 * to it, the completion branch of ProcessRecievedTaskResponse removes from it, and Clear
	 * empties it. Its monitor also guards the increment of requestId.
	 */
	private final HashMap<Integer, AmpServerRequest> currentTasks = new HashMap<Integer, AmpServerRequest>();
	private final HashMap<Integer, AmpServerRequest> defaultTasks = new HashMap<Integer, AmpServerRequest>();
	ArrayList<AmpServerRequest> currentTasksList = new ArrayList<AmpServerRequest>(currentTasks.values());
	/**
	 * Gets the current tasks.
	 * 
	 * @value The current tasks.
	 */
	public final AmpServerRequest[] getCurrentTasks()
	{
		synchronized (currentTasks)
		{
			// Copies the values under the lock, so callers get an array that later puts and
			// removals do not change.
			return currentTasks.values().toArray(new AmpServerRequest[currentTasks.size()]);
		}
	}

	/**
	 * Holds the last id handed out. StartTask pre-increments it under the currentTasks lock, so
	 * the first id assigned is 1.
	 */
	private int requestId;

	/**
	 * Gets the request id.
	 * 
	 * @value The request id.
	 */
	public final int getRequestId()
	{
		return requestId;
	}

	/**
	 * <summary>
	 * An instance of event manager.
	 * </summary>
	 */
	private final EventManagerInstance eventManager = new EventManagerInstance();

	private ILog logger;

	/**
	 * Initialize a new instance of AmpTaskFactory
	 */
	public AmpTaskFactory()
	{
		// Every LogWriter call in the class writes through this logger.
		logger = new ILog("AmpTaskFactory");
	}

	/**
	 * Called when before start task.
	 * 
	 * @param e Event args for this task
	 */
	protected void OnBeforeStartTask(AmpTaskCancelEventArgs e) { 
		Log.e("Checkiing", "Inside BeforeStartTask in Taskfactory class");
		try
		{
			// Listeners receive the cancel args and may set Cancel to stop the start. StartTask
			// reads the flag back after this call returns.
			this.eventManager.triggerEventSynchronously(this, e, BeforeStartTask);
		}
		catch (RuntimeException ex)
		{
			// A listener's runtime exception is logged here instead of reaching StartTask, so the
			// start continues.
			LogWriter.WriteError(logger, "OnBeforeStartTask :", ex);
		}
		
	}

	/**
	 * Each EventSource pairs an event name with its args class, and the add and remove methods
	 * register listeners by that class.
	 */
	public static final EventSource BeforeStartTask = new EventSource("BeforeStartTask", AmpTaskCancelEventArgs.class);;

	/**
	 * Called when task starts.
	 * 
	 * @param e Event args for this task
	 */
	protected void OnPerformTask(AmpTaskEventArgs e)
	{
		Log.e("Checking", "Inside OnPerformTask");
		try
		{
			this.eventManager.triggerEventSynchronously(this, e, PerformTask);
		}
		catch (RuntimeException ex)
		{
			LogWriter.WriteError(logger, "OnPerformTask :", ex);
		}
	}
	public static final EventSource PerformTask = new EventSource("PerformTask", AmpTaskEventArgs.class);

	/**
	 * Called when task completes.
	 * 
	 * @param e Event args for this task
	 */
	protected void OnTaskComplete(AmpTaskEventArgs e)
	{
		try
		{
			// Called only from the completion branch, after the request has left currentTasks and
			// its final progress has been posted.
			this.eventManager.triggerEventSynchronously(this, e, TaskComplete);
		}
		catch (RuntimeException ex)
		{
			LogWriter.WriteError(logger, "OnTaskComplete :", ex);
			
		}
	}
	public static final EventSource TaskComplete = new EventSource("TaskComplete", AmpTaskEventArgs.class);

	/**
	 * Called when task progress.
	 * 
	 * @param e Event args for this task
	 */
	protected void OnTaskProgress(AmpTaskProgressEventArgs e)
	{
		try
		{
			this.eventManager.triggerEventSynchronously(this, e, TaskProgress);
		}
		catch (RuntimeException ex)
		{
			LogWriter.WriteError(logger, "OnTaskProgress :", ex);
			
		}
	}
	public static final EventSource TaskProgress = new EventSource("TaskProgress", AmpTaskProgressEventArgs.class);

	/**
	 * Starts the given request.
	 * 
	 * @param request 
	 */
	public final void Start(AmpServerRequest request)
	{
		Log.e("Checking", "Inside Start AmpServerRequest");
		if (request == null)
		{
			return;
		}

		// Passing request.getState() writes the same state back, so this overload leaves the
		// request's state as it is.
		this.Start(request, request.getState());
	}

	public final void Start(AmpServerRequest request, Object state)
	{
		if (request == null)
		{
			return;
		}

		request.setState(state);

		// A request that may run alongside others starts at once. The rest go through QueueTask,
		// which holds them back while any task is in progress.
		if (this.CanStartTaskAsynchrounously(request))
		{
			this.StartTask(request);
		}
		else
		{
			this.QueueTask(request);
		}
	}

	private boolean CanStartTaskAsynchrounously(AmpServerRequest request)
	{
		boolean canStartTaskAsynchNonDefault = true;

		// Only the listed bulk-load ids with a Default request type must run one at a time. The
		// same ids with another request type, and every unlisted id, start at once. For example,
		// GetAllOpenPositions as Default returns false, while GetAllInstruments, which is not
		// listed, returns true.
		switch (request.getTaskId())
		{
			case GetAllAccounts:
			case GetAllAccountSummaries:
			case GetAllOrganizations:
			case GetAllPendingOrders:
			case GetAllCancelledOrders:
			case GetAllOpenPositions:
			case GetAllSettledPositions:
			case GetAllDtrOrders:
			case GetAllCommisionModes:
			case GetAllSTPAccounts:
			case GetAllSTPCalculations:
			case GetAllRoutedOpenPositions:
			case GetAllSTPOpenPositions:
			case GetAllSTPPendingOrders:
			case GetAllApprovalRequests:
			case GetAllFinancialApprovals:
			case GetAllAccountApprovals:
			case GetAllBinaryOptionInstruments:
			case GetAllBinaryOptionContracts:
			case GetAllBinaryOptionOrders:
			case GetAllBinaryOptionExpiredOrders:
			case GetAllInstrumentsAdvancedInfo:
			case GetBankAccountBankName:
			case GetAllIconResources:
			case IconResourceDownload:
			case GetAllSessionSchedules:
				if (request.getRequestType() == AmpRequestType.Default)
				{
					return false;
				}
				break;
			default:
				return true;
		}

		// Reached only through the break above, that is, for a listed id whose request type is not
		// Default.
		return canStartTaskAsynchNonDefault;
	}

	private boolean IsDefaultRequestInProgress(AmpServerRequest request)
	{
		if (request.IsDefault())
		{
			if (this.CanStartTaskAsynchrounously(request) == false)
			{
				ArrayList<AmpServerRequest> values = new ArrayList<AmpServerRequest>();

				for (AmpServerRequest tmpReq : values)
				{
					if ((request.getTaskId() == tmpReq.getTaskId()) && request.getRequestType() == tmpReq.getRequestType())
					{
						return true;
					}
				}
			}
		}

		return false;
	}

	private void StartTask(AmpServerRequest request)
	{
		// Invalid requests are dropped without a trace: no event fires and nothing is stored.
		if (request != null && request.getValidRequest())
		{
			if (request.getRequestCreated() == false)
			{
				// Builds the request message only once, so a request that is run again keeps the
				// message it already has.
				request.setRequestMesage(AmpServerRequest.CreateRequest(request));
			}

			AmpTaskCancelEventArgs ea = new AmpTaskCancelEventArgs();
			ea.setRequest(request);
			// Fires before an id is assigned or the request is stored, so a cancelling listener
			// leaves nothing in currentTasks.
			this.OnBeforeStartTask(ea);

			// A null Cancel counts as not cancelled.
			if (ea.getCancel() != null && ea.getCancel() == true)
			{
				return;
			}

			synchronized (currentTasks)
			{
				// Only a fresh request gets an id and a start time. A request that already has an
				// id keeps it and its original start time.
				if (request.getRequestId() <= 0)
				{
					request.setRequestId(++requestId);
					request.setStartTime(new Date());
				}
			}

			// Advances the request's page counter before PerformTask listeners see it.
			// ProcessRecievedTaskResponse later compares this counter with the total page count to
			// decide whether more pages are needed.
			request.UpdateCurrentPage();
			synchronized (currentTasks)
			{
				// The request is stored before PerformTask fires, so a reply that arrives while
				// the handlers run can already be matched by id.
				currentTasks.put(request.getRequestId(), request);
			}

			AmpTaskEventArgs e = new AmpTaskEventArgs();
			e.setRequest(request);
			this.OnPerformTask(e);
		}

		return;
	}

	public final void QueueTask(AmpServerRequest request)
	{
		if(request == null)
			return;
		// If the duplicate check reports a matching default task, the request is neither started
		// nor queued; it is only logged.
		if (!this.IsDefaultRequestInProgress(request))
		{
			// Any task in progress makes the new request wait in RequestsPending until a
			// completion dequeues it.
			if (currentTasks.size() > 0)
			{
				// There is already a request in progress
				RequestsPending.offer(request);
			}
			else
			{
				// We can start a request asynchronously only when there isn't
				// any other request in progress.
				this.StartTask(request);
			}
		}
		else
		{
			LogWriter.WriteInfo(this.logger, String.format(LanguageSetting.getAppLocale(), "Ignoring task %1$s", request.getTaskId().toString()));
		}
	}

	public final void TaskResponseRecieved(final Message message)
	{
		this.TaskResponseRecievedInternal(message);
	}

	private void TaskResponseRecievedInternal(final Message message)
	{

		Log.e("Checking", "Inside TaskResponseRecievedInternal Thread");
		if(message == null)
			return ;
		// Only DSResponse messages are handled; messages of any other type are ignored.
		if (message.messageType==(MessageType.DSResponse))
		{
			try
			{
				Object requestID = message.getItem(MessageTagKey.RequestId);
				// The RequestId item must be a String. A value of any other type, or a null or
				// empty one, leaves the message unmatched, and it is dropped.
				String responseId = requestID instanceof String? (String)requestID : null;
				if (!DotNetToJavaStringHelper.isNullOrEmpty(responseId))
				{
					int reqId = NumberHelper.TryParseIntOrDefault(responseId);

					final AmpServerRequest request;
					synchronized (currentTasks)
					{
						// A negative parse result skips the lookup. An id with no request in
						// progress, such as a reply arriving after completion, yields null, and
						// the message is dropped.
						request = reqId > -1 ? currentTasks.get(reqId) : null;
					}
					if (request != null)
					{
					
							// The message is queued on the request before the worker starts. The
							// worker therefore finds it, unless another worker for the same
							// request has already drained it.
							request.getDataQueue().offer(message);
							
					         // Each matched reply gets its own new thread, so replies are parsed
					         // in parallel. Events raised from ProcessRecievedTaskResponse fire on
					         // these threads, not on the caller's thread.
					         Thread t = new Thread(new Runnable() {
					               public void run() {
					         ProcessRecievedTaskResponse(request);
					               }
					            });
					        t.setName("Amp Task Processor");
					        t.start();
					        Log.e("Checking", "Inside TaskResponseRecievedInternal Thread");
						
				}
			}
		}
			catch (RuntimeException ex)
			{
				LogWriter.WriteError(logger, "TaskResponseRecieved :", ex);
			
		}
	}
}

private void ProcessRecievedTaskResponse(final Object requestObj)
{
	try
	{
		// Accepts any object; anything that is not a request returns without effect.
		final AmpServerRequest request = requestObj instanceof AmpServerRequest ? (AmpServerRequest)requestObj  : null;
		{
			if(request == null)
				return ;
		Object messageObj;
		// Drains every message queued for the request. Each iteration runs its paging step in the
		// finally block, whether parsing succeeded or threw.
		while((messageObj = request.getDataQueue().poll()) != null)
		{
			try
			{
				final Message message = messageObj instanceof Message ? (Message)messageObj :  null;
				
				if (message != null)
				{
					// Each tag value is used only when it is a String; any other value reads as
					// null.
					Object data = message != null ? (message.getItem(MessageTagKey.DSResData) instanceof String ? message.getItem(MessageTagKey.DSResData): null) : null;
					String payload = data instanceof String? (String)data : null;
					
					Object totalPage = message.getItem(MessageTagKey.DSResTotalPage)  instanceof String ?  message.getItem(MessageTagKey.DSResTotalPage) : null;
					String page = totalPage instanceof String? (String)totalPage : null;

					Object time = message.getItem(MessageTagKey.TimeStamp)  instanceof String ? message.getItem(MessageTagKey.TimeStamp) : null;
					String timeStamp = time instanceof String? (String)time : null;							
					
					Object error = message.getItem(MessageTagKey.ErrorId)  instanceof String ?  message.getItem(MessageTagKey.ErrorId) : null;
					String errorId = error instanceof String? (String)error : null;
								

					if (!DotNetToJavaStringHelper.isNullOrEmpty(timeStamp))
					{
						// A reply timestamp, when present, becomes the request's response time, so
						// each later page overwrites the one before.
						request.setResponseMsgTime(AmpDateFormatter.ConvertStringToDateFormat(timeStamp));
					}

					// A payload that is null, empty, or equal after trimming to ERROR or FAILED in
					// any case goes to the failure branch. Anything else is parsed by task id.
					if (!DotNetToJavaStringHelper.isNullOrEmpty(payload) && !payload.trim().equalsIgnoreCase(this.TaskError) && !payload.trim().equalsIgnoreCase(this.TaskFailed))
					{
						switch (request.getTaskId())
						{
							// Each list task parses its page into a map and merges the entries
							// into the cumulative map kept as response data. It stores the page
							// alone as the current response. An entry whose key already exists
							// replaces the earlier one, so a record repeated on a later page keeps
							// its last value.
							case GetAllPendingOrders:
								AmpPendingOrders orders = AmpDataExtensions.GetAmpPendingOrders(payload);
								AmpPendingOrders pendingOrders = request.getResponseData() instanceof AmpPendingOrders ? (AmpPendingOrders)request.getResponseData() : null;
                                        
								if (request.getResponseData() instanceof AmpPendingOrders)
								{
                                                pendingOrders  = request.getResponseData() instanceof AmpPendingOrders ? (AmpPendingOrders)request.getResponseData() : null;                                            }
                                            else
                                            {
                                                // On the first page, or when the response data has
                                                // another type, a new empty map takes its place and
                                                // later pages reuse it.
                                                pendingOrders = new AmpPendingOrders();
                                                request.setResponseData((Object)pendingOrders);
                                            }
								
								// A page that fails to parse adds nothing to the cumulative map,
								// and null becomes the current response.
								if (orders != null && pendingOrders != null)
								{
									for (Map.Entry<Integer, AmpPendingOrder> kv : orders.entrySet())
									{
										pendingOrders.put(kv.getKey(), kv.getValue());
									}
								}
                                                 request.setCurrentResponse(orders);
								break;
							case GetAllCancelledOrders:
									// Uses the same merge as pending orders, with the cancelled
									// orders' integer keys.
									AmpCancelledOrders CancelledOrders=AmpDataExtensions.GetAmpCancelledOrders(payload); 
									 AmpCancelledOrders cancelledOrders = request.getResponseData() instanceof AmpCancelledOrders?(AmpCancelledOrders)request.getResponseData()  : null;
                                        
								if (request.getResponseData() instanceof AmpCancelledOrders)
								{
                                                cancelledOrders  = request.getResponseData() instanceof AmpCancelledOrders? (AmpCancelledOrders)request.getResponseData()  : null;                                            }
                                            else
                                            {
                                                cancelledOrders = new AmpCancelledOrders();
                                                request.setResponseData((Object)cancelledOrders);
                                            }
								
								if (CancelledOrders != null && cancelledOrders != null)
								{
									for (Map.Entry<Integer, AmpCancelledOrder> kv : CancelledOrders.entrySet())
									{
										cancelledOrders.put(kv.getKey(), kv.getValue());
									}
								}
								
                                                	request.setCurrentResponse(CancelledOrders);
								break;
							case GetAllOpenPositions:
								// Uses the same merge, keyed by the open positions' integer keys.
								AmpOpenPositions positions = AmpDataExtensions.GetOpenPositions(payload);
								AmpOpenPositions openPositions = request.getResponseData() instanceof AmpOpenPositions? (AmpOpenPositions)request.getResponseData(): null;
                                        
								if (request.getResponseData() instanceof AmpOpenPositions)
								{
                                                    openPositions= request.getResponseData() instanceof AmpOpenPositions? (AmpOpenPositions)request.getResponseData(): null;
                                        									
								} else
                                            {
                                                openPositions = new AmpOpenPositions();
                                                request.setResponseData((Object)openPositions);
                                            }
								
								if (positions != null && openPositions != null)
								{
									for (Map.Entry<Integer, AmpOpenPosition> kv : positions.entrySet())
									{
										openPositions.put(kv.getKey(), kv.getValue());
									}
								}
									request.setCurrentResponse(positions);
								break;
							case GetAllSettledPositions:								 
								// Uses the same merge, keyed by the settled positions' integer
								// keys.
								AmpSettledPositions ampSettledPositions = AmpDataExtensions.GetSettledPositions(payload);
								AmpSettledPositions  settledPositions = request.getResponseData() instanceof AmpSettledPositions? (AmpSettledPositions)request  .getResponseData() : null;
                                       
								                                if (request.getResponseData() instanceof AmpSettledPositions)
								                                {
                                                settledPositions  = request.getResponseData() instanceof AmpSettledPositions? (AmpSettledPositions)request  .getResponseData() : null;                                            }
                                            
								else
                                            {
                                                settledPositions = new AmpSettledPositions();
                                                request.setResponseData((Object)settledPositions);
                                            }
								
								if (ampSettledPositions != null && settledPositions != null)
								{
									for (Map.Entry<Integer, AmpSettledPosition> kv : ampSettledPositions.entrySet())
									{
										settledPositions.put(kv.getKey(), kv.getValue());
									}
								}
									request.setCurrentResponse(ampSettledPositions);
								break;
							
							// Account approvals are parsed with GetApprovalRequests, and approval
							// requests with GetAllFinancialApprovalRequests. These cases and those
							// below keep only the latest page and merge nothing into the response
							// data.
							case GetAllAccountApprovals:
								                                request.setCurrentResponse(AmpDataExtensions.GetApprovalRequests(payload));
								                                break;
								                            case GetAllApprovalRequests:
								                                request.setCurrentResponse(AmpDataExtensions.GetAllFinancialApprovalRequests (payload));
								                               break;
								                            
							case GetAllBinaryOptionContracts:
								request.setCurrentResponse(AmpDataExtensions.GetAmpBinaryOptionContracts(payload));
									break;
								case GetAllBinaryOptionExpiredOrders:
								    request.setCurrentResponse(AmpDataExtensions.GetAmpBinaryOptionExpiredOrders(payload));
									break;
								case GetAllBinaryOptionInstruments:
								    request.setCurrentResponse(AmpDataExtensions.GetAmpBinaryOptionInstruments(payload));
									break;
								case GetAllBinaryOptionOrders :
								    request.setCurrentResponse(AmpDataExtensions.GetAmpBinaryOptionOrders(payload));
									break;
								
								case GetAllInstrumentsAdvancedInfo:
								    request.setCurrentResponse(AmpDataExtensions.GetInstruments(payload, InstrumentDataMode.AdvancedInfo));
									break;
								case GetBankAccountBankName:
								    request.setCurrentResponse(AmpDataExtensions.GetAmpBankAccounts(payload));
									break;
							
								case GetAllIconResources :
                                            // Icon lists are parsed in AllData mode and cast to
                                            // AmpFileResources.
                                            request.setCurrentResponse((AmpFileResources)AmpDataExtensions.GetAmpFileResources(payload, AmpFileResourceDataMode.AllData));
                                            break;
							case IconResourceDownload:
                                          // Downloads are parsed from the whole message rather
                                          // than from the payload string, by a parser built around
                                          // this request.
                                          request.setCurrentResponse((AmpFileResources)new AmpFileResourceDownloadParser(request).ParseCurrentResponse(AmpMessageResponse.Create(message)));
                                            break;
							case GetAllSessionSchedules:
								                                request.setCurrentResponse(AmpDataExtensions.GetAmpSessionSchedules(payload));
								                                break;
								                            
							case GetAllInstruments:
								                            case GetAllDisabledInstruments:
								                                // Both instrument tasks share one parser: the
								                                // disabled list uses InstrumentIdCodeList mode and
								                                // the full list uses allData mode.
								                                InstrumentDataMode mode =InstrumentDataMode.allData;
								                                if (request.getTaskId() == AmpTaskId.GetAllDisabledInstruments)
								                                {
								                                    mode = InstrumentDataMode.InstrumentIdCodeList;
								                                }
								                                request.setCurrentResponse(AmpDataExtensions.GetInstruments(payload, mode));
								                              
								                                break;
								                            
							case GetAccountStatment:
								// the DataSet XML as it came: AccountStatementParser reads it
								request.setCurrentResponse(payload);
								break;
							case GetAllFinancialTransactions:
								                                request.setCurrentResponse(AmpDataExtensions.GetFinancialTransaction(payload));
								                            
								                                break;
							case GetEquityPriceInfos:
								                               // The price infos are parsed before the try, so a
								                               // parse error skips the inner finally and leaves the
								                               // current response unchanged.
								                               EquityHitResponseInfo equityHitResponseInfo = new EquityHitResponseInfo();
								                               equityHitResponseInfo.setEquityHitPriceInfo(AmpDataExtensions.AmpEquityHitPriceInfos(payload, AmpEquityHitPriceInfoDataMode.AllData));
								                               try
								                                {
								                                    Date hitTime = new Date(0L);
								                                   Object hitTimeItem = message.getItem(MessageTagKey.HitTime) instanceof String? message.getItem(MessageTagKey.HitTime) : null;
								                                    String hitStringDate = hitTimeItem instanceof String ? (String)hitTimeItem : null;
								                                    new RefObject<Date>(hitTime);
								                                   // The account comes from the Account item of the
								                                   // request's own outgoing message, not from the
								                                   // reply.
								                                   equityHitResponseInfo.setAccount(NumberHelper.TryParseIntOrDefault(request.getRequestMesage().getItem(MessageTagKey.Account)));
								                                }
								                                finally
								                                {
								                                   // Setting the response in finally stores the parsed
								                                   // prices even when reading the account throws. The
								                                   // exception then continues to the outer handlers.
								                                   request.setCurrentResponse(equityHitResponseInfo);
								                                }
								                                break;
								                            // AmpTaskId has no constant for this one, so no request can reach it.
								                            // case SubscribeEquityHitMessageStrings:
								                            //     String equityHitMessage=payload; 
								                            //    request.setCurrentResponse(equityHitMessage);
								                            //     break;
								                            case GetUsersMapWithMyAccount:
								                                // Parsed in MapWithUserName mode.
								                                request.setCurrentResponse(AmpDataExtensions.GetUserAccountsMap(payload, UserAccountMapDataMode.MapWithUserName));
								                                break;
								                           case GetAllPayGateSettings:
			                                                request.setCurrentResponse(AmpDataExtensions.GetAmpPayGateSettings(payload));
			                                                break;
							// Task ids with no case here, such as GetAllAccounts, still take the
							// success path but leave the current response untouched.
							default:
								break;
						}
					}
					else
					{
						// The failure is recorded on the request, but paging still proceeds in the
						// finally block below. A failed page therefore stops neither later pages
						// nor completion.
						request.setFailed(true);
						
						// The error id is parsed only when the ErrorId item is a non-empty String.
						if(!DotNetToJavaStringHelper.isNullOrEmpty(errorId))
							request.setErrorId(NumberHelper.TryParseIntOrDefault(errorId));
						
					}

					// Only a positive parsed total replaces the stored total page count.
					int resultTotalPage = NumberHelper.TryParseIntOrDefault(page);

					if (resultTotalPage > 0)
					{
						request.setTotalPages(resultTotalPage);
					}
				}
			}
			finally
			{
				// This is the completion test. With currentPage 3 and totalPages 3 the task
				// completes; with 1 of 3 it asks for the next page.
				if (request.getCurrentPage() >= request.getTotalPages())
				{
					request.setEndTime(new Date());
					request.setCompleted(true);
					// All data received!!!
					synchronized (currentTasks)
					{
						if (currentTasks.containsKey(request.getRequestId()))
						{
							// Removed under the lock, so replies still arriving for this id are no
							// longer matched to the request.
							currentTasks.remove((Integer)request.getRequestId());
						}
					}

					if (request.getCurrentPage() > 0)
					{
						// When no positive total ever arrived, the current page becomes the total.
						// For example, page 2 with a total of 0 gives a total of 2 and a final
						// progress of 100 percent.
						if (request.getTotalPages() <= 0)
						{
							request.setTotalPages((int)request.getCurrentPage());
						}

						AmpTaskProgressEventArgs ea = new AmpTaskProgressEventArgs();
						ea.setRequest(request);
						// Integer division: page 2 of 3 gives 200 / 3 = 66.
						ea.setPercentage((request.getCurrentPage() * 100) / request.getTotalPages());

						this.PostTaskProgressEvent(ea);
					}

					// notify completion with all the data
					AmpTaskEventArgs e = new AmpTaskEventArgs();
					e.setRequest(request);
					this.OnTaskComplete(e);

					// Each completion starts at most one queued request; the chain continues as
					// each following request completes.
					this.ProcessRemainingRequestsInQueue();
				}
				else
				{
					// Progress is posted before the last page: page 1 of 3 posts 100 / 3 = 33
					// before the counter advances.
					if (request.getCurrentPage() > 0 && request.getTotalPages() > 0)
					{
						AmpTaskProgressEventArgs ea = new AmpTaskProgressEventArgs();
						ea.setRequest(request);
						ea.setPercentage((request.getCurrentPage() * 100) / request.getTotalPages());
						this.PostTaskProgressEvent(ea);
					}

					// Advances the page counter and fires PerformTask again with the same request,
					// so listeners fetch the next page under the same id.
					request.UpdateCurrentPage();

					// initiate another request for next record set
					AmpTaskEventArgs e = new AmpTaskEventArgs();
					e.setRequest(request);
					this.OnPerformTask(e);
				}
			}
		}
		}
	}catch (RuntimeException ex)
	{
		// A runtime exception ends this worker's loop once the page's finally step has run, and is
		// logged here. Messages still queued stay until another worker drains them.
		LogWriter.WriteError(logger, "ProcessRecievedTaskResponse :", ex);
		
	}
}

private void PostTaskProgressEvent(Object e) {
			// Anything other than progress args is ignored.
			AmpTaskProgressEventArgs args = e instanceof AmpTaskProgressEventArgs? (AmpTaskProgressEventArgs)e : null;
			if(args != null)
				this.OnTaskProgress(args);
		}

private void ProcessRemainingRequestsInQueue()
{
	
	// Starts only the oldest pending request; the rest wait for later completions.
	if (RequestsPending.size() > 0)
	{
		if (this.IsDefaultTaskInProgress() == false)
		{
			synchronized (currentTasks)
			{
				new ArrayList<AmpServerRequest>(currentTasks.values()).toArray();
			}
							Object item = RequestsPending.poll(); // Top most request for processing from the pending
															// queue.
							AmpServerRequest tmpplRequest = item instanceof AmpServerRequest? (AmpServerRequest)item :  null;

				if (tmpplRequest != null)
				{
					// Goes straight to StartTask, so the dequeued request is not checked again
					// against the tasks in progress.
					this.StartTask(tmpplRequest);
				}
		}
	}
}

private boolean IsDefaultTaskInProgress()
{
	boolean value = false;

	if (currentTasks.size() > 0)
	{
		synchronized (currentTasks)
		{
			Object obj = CollectionUtils.Any((new ArrayList<AmpServerRequest>(currentTasks.values())), new IPredicate<AmpServerRequest>(){
				public  boolean IsMatch(AmpServerRequest request)
				{
					return false;
				}
			});
		}
	}

	return value;
}

/**
 * Forgets all in-progress and pending requests without firing any event.
 */
public final void Clear()
{
	synchronized (currentTasks)
	{
		currentTasks.clear();
	}
	defaultTasks.clear();
	RequestsPending.clear();
}

/**
 * The EventSource passed in picks the event, not the method name. Each add method registers the
 * handler for that source's args class and condition.
 */
public void addBeforeStartTask(GenericEventListener newHandler,EventSource eventName)
{
	this.eventManager.registerEventListener(newHandler, eventName.EventClass, eventName.Condition);
}

public void removeBeforeStartTask(GenericEventListener newHandler,EventSource eventName)
{
	// Each remove method matches by handler and args class only; the condition plays no part.
	this.eventManager.unregisterEventListener(newHandler, eventName.EventClass);
}

public void addPerformTask(GenericEventListener newHandler,EventSource eventName)
{
	this.eventManager.registerEventListener(newHandler, eventName.EventClass, eventName.Condition);
}

public void removePerformTask(GenericEventListener newHandler,EventSource eventName)
{
	this.eventManager.unregisterEventListener(newHandler, eventName.EventClass);
}

public void addTaskComplete(GenericEventListener newHandler,EventSource eventName)
{
	this.eventManager.registerEventListener(newHandler, eventName.EventClass, eventName.Condition);
}

public void removeTaskComplete(GenericEventListener newHandler,EventSource eventName)
{
	this.eventManager.unregisterEventListener(newHandler, eventName.EventClass);
}

public void addTaskProgress(GenericEventListener newHandler,EventSource eventName)
{
	this.eventManager.registerEventListener(newHandler, eventName.EventClass, eventName.Condition);
}

public void removeTaskProgress(GenericEventListener newHandler,EventSource eventName)
{
	this.eventManager.unregisterEventListener(newHandler, eventName.EventClass);
}
}
