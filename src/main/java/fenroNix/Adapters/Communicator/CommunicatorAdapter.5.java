package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Adapters.Tasks.AmpRequestType;
import fenroNix.Adapters.Tasks.AmpServerRequest;
import fenroNix.Adapters.Tasks.AmpTask;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Adapters.Tasks.AmpTaskProgressEventArgs;
import fenroNix.Amp.Approval.AmpFinancialApproval;
import fenroNix.Amp.Approval.AmpFinancialApprovals;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfo;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfoDataMode;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfos;
import fenroNix.Amp.Trade.AmpFinancialTransaction;
import fenroNix.Amp.Trade.AmpFinancialTransactions;
import fenroNix.Amp.Trade.AmpInstrument;
import fenroNix.Amp.Trade.AmpInstruments;
import fenroNix.Amp.Trade.AmpUserAccountMap;
import fenroNix.Amp.Trade.AmpUserAccountMaps;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionContract;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionContracts;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionExpiredOrder;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionExpiredOrders;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionInstrument;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionInstruments;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionOrder;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionOrders;
import fenroNix.Amp.Trade.FinancialTransactionDataMode;
import fenroNix.Amp.Trade.InstrumentTradingStatus;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Net.Client.MultiPartMessageReceiveStrategy;
import fenroNix.Net.Client.SingleFrameStrategy;
import fenroNix.Net.Client.ZmqRequestMessage;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Approval.FinancialApproval;
import fenroNix.Trading.Approval.FinancialApprovals;
import fenroNix.Trading.BinaryOptions.BinaryOptionContract;
import fenroNix.Trading.BinaryOptions.BinaryOptionContractCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionExpiredOrdersCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrument;
import fenroNix.Trading.BinaryOptions.BinaryOptionInstrumentCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrder;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderResult;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrderStatus;
import fenroNix.Trading.BinaryOptions.BinaryOptionOrdersCollection;
import fenroNix.Trading.BinaryOptions.BinaryOptionTradingMode;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Equity.EquityHitResponseInfo;
import fenroNix.Trading.Extensions.TradingModeEx;
import fenroNix.Trading.Resource.FileResource;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OffsetablePosition;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.PositionOffsetInfo;
import fenroNix.Trading.Trade.SymbolCollection;
import fenroNix.Trading.Trade.UserInfo;
import java.util.ArrayList;
import java.util.HashMap;

import tangible.DotNetToJavaStringHelper;

public class CommunicatorAdapter implements IDisposable {
	protected int numberOfHistoryRecords = 1000;
	 
	/**
	 This is a dictionary used for disabled symbol param1 is symbol code param2 is symbol
	*/
	private SymbolCollection disbaledSymbols = new SymbolCollection();
	private HashMap<String, FileResource> fileResourceMap = new HashMap<String, FileResource>();
	private UserInfo userInfo = new UserInfo();
	private FinancialApprovals financialApprovals = new FinancialApprovals();
	
	private BinaryOptionInstrumentCollection allBinaryOptionInstruments = new BinaryOptionInstrumentCollection();
	private BinaryOptionContractCollection allBinaryOptionContracts = new BinaryOptionContractCollection();
	private BinaryOptionOrdersCollection allBinaryOptionOrders = new BinaryOptionOrdersCollection();
	private BinaryOptionExpiredOrdersCollection allBinaryOptionExpiredOrders = new BinaryOptionExpiredOrdersCollection();
	
	/**
	 Request pay gate settings
	 
	 @return The queued request, or null when not connected.
	*/
	public final AmpServerRequest RequestPayGateSettings() {
		return RequestPayGateSettings(AmpRequestType.Default);
	}
	
	/**
	 Refresh pay gate settings
	 
	 @return The queued request, or null when not connected.
	*/
	public final AmpServerRequest RefreshPayGateSettings() {
		// Same request as RequestPayGateSettings, but marked as a refresh.
		return RequestPayGateSettings(AmpRequestType.Refresh);
	}
	
	protected final AmpServerRequest RequestPayGateSettings(AmpRequestType AmpRequestType) {
		// When disconnected, nothing is queued and callers receive null.
		if (getConnected() == false)
			return null;

		AmpServerRequest arg = new AmpServerRequest();
		arg.setTaskId(AmpTaskId.GetAllPayGateSettings);
		// The record limit defaults to 1000 through numberOfHistoryRecords.
		arg.setNoOfRecords(numberOfHistoryRecords);
		arg.setRequestType(AmpRequestType);
		AmpTask.getFactory().QueueTask(arg);
		return arg;
	}
	
	public HashMap<String, FileResource> GetResourceRepository() {
		return fileResourceMap;
	}
	
	private void processGetAllFinancialApprovals(AmpTaskProgressEventArgs e) {
		try {
			if (e.getRequest().getCurrentResponse() instanceof AmpFinancialApprovals) {
				AmpFinancialApprovals ampFinancialApprovals = (e.getRequest().getCurrentResponse() instanceof AmpFinancialApprovals ? (AmpFinancialApprovals)e.getRequest().getCurrentResponse() : null);
				FinancialApprovals approvals = getFinancialApprovals();
				{
					for (AmpFinancialApproval ampFinancialApproval : ampFinancialApprovals.values()) {
						boolean exists = approvals.containsKey(ampFinancialApproval.getApprovalRequestId());
						FinancialApproval approval = approvals.get(ampFinancialApproval.getApprovalRequestId());
	
						boolean requestExists = this.getApprovalRequests().containsKey(ampFinancialApproval.getApprovalRequestId());
						ApprovalRequest ar = this.getApprovalRequests().get(ampFinancialApproval.getApprovalRequestId());
						// A new approval is created only when there is no approval for this id yet
						// and a matching approval request exists. It is linked both ways, to the
						// request and from it.
						if (!exists && requestExists) {
							approval = new FinancialApproval(ar);
							ar.setInformation(approval);
							this.getFinancialApprovals().put(ampFinancialApproval.getApprovalRequestId(), approval);
						} else {
							// An approval already known whose request has lost its information
							// object gets a fresh one. The new object replaces the previous local
							// approval for this update.
							if (requestExists && ar.getInformation() == null) {
								approval = new FinancialApproval(ar);
								ar.setInformation(approval);
								this.getApprovalRequests().put(ampFinancialApproval.getApprovalRequestId(), ar);
							}
						}
						// Approvals with no matching request and no earlier entry stay null and
						// are skipped.
						if (approval != null && ampFinancialApproval != null) {
							approval.SetAmpInformation(ampFinancialApproval);
							this.getFinancialApprovals().put(ampFinancialApproval.getApprovalRequestId(), approval);
						}
					}
				}
				// Completion is signalled only for a matching response type. An exception skips it
				// and is just printed.
				OnTaskComplete(e);
			}
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		}
	}
	
	private void processGetAllBinaryContracts(AmpTaskProgressEventArgs e) {
		BinaryOptionContract tmp = null;
		if (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionContracts) {
			try {
				AmpBinaryOptionContracts boContracts = (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionContracts ? (AmpBinaryOptionContracts)e.getRequest().getCurrentResponse() : null);
				if (boContracts != null) {
					for (AmpBinaryOptionContract ampBoContract : boContracts.values()) {
						int id = ampBoContract.getBOContractId();
						if (id > 0) {
							// Contracts need their binary option instrument to be loaded first.
							// Contracts whose instrument is unknown are silently skipped.
							BinaryOptionInstrument boInst = this.GetBinaryOptionInstrument(ampBoContract.getBOInstrumentId());
							if (boInst != null) {
								tmp = (new BoContractFactory()).CreateBinaryOptionContract(boInst, ampBoContract);
								allBinaryOptionContracts.put(tmp.getBOContractId(), tmp);
							}
						}
					}
				}
				OnTaskComplete(e);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// The contracts task is marked completed even when the response is of another type or
		// processing threw, so nothing waits on it forever.
		this.setGetAllBinaryContactsTaskCompleted(true);
	}
	
	private void processGetAllBinaryOptionInstruments(AmpTaskProgressEventArgs e) {
		try {
			if (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionInstruments) {
				AmpBinaryOptionInstruments ampBOInsts = (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionInstruments ? (AmpBinaryOptionInstruments)e.getRequest().getCurrentResponse() : null);
				for (AmpBinaryOptionInstrument ampBOInst : ampBOInsts.values()) {
					Symbol symbol = GetSymbol(ampBOInst.getInstrumentId());
					// Binary option instruments need their base symbol to be loaded first. Without
					// it the instrument is skipped.
					if (symbol != null) {
						BinaryOptionInstrument boInst = (new BOInstrumentFactory()).CreateBoInstrument(symbol, ampBOInst);
						allBinaryOptionInstruments.put(boInst.getBinaryOptionInstrumentId(), boInst);
					}
				}
				OnTaskComplete(e);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void processGetAllBinaryOptionOrders(AmpTaskProgressEventArgs e) {
		if (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionOrders) {
			AmpBinaryOptionOrders received = (AmpBinaryOptionOrders)e.getRequest().getCurrentResponse();
			if (received == null) {
				return;
			}
			for (AmpBinaryOptionOrder rec : received.values()) {
				Account ac = this.GetAccount(rec.getAccountId());
				if (ac == null) {
					continue;
				}
				if (rec.getBOContractId() > 0) {
					if (rec.getBOOrderId() > 0) {
						// Orders depend on both the account and the contract having been loaded
						// already. If either is missing, the order is skipped without a retry.
						BinaryOptionContract contract = this.GetBinaryOptionContract(rec.getBOContractId());
						if (contract != null) {
							BinaryOptionOrder bo = this.GetBinaryOptionOrder(rec.getAccountId(), rec.getBOOrderId());
							// Only orders not yet known for this account are created. Orders
							// already held are left unchanged by this response.
							if (bo == null) {
								bo = new BinaryOptionOrder(ac, contract);
								bo.setAmount(rec.getAmount());
								bo.setBOOrderId(rec.getBOOrderId());
								bo.setClientSessionId(rec.getClientSessionId());
								bo.setOrderDate(rec.getOrderDate());
								bo.setOrderSide(BinaryOptionTradingMode.forValue(rec.getOrderType().getValue()));
								bo.setPayoutAmount(rec.getPayoutAmount());
								bo.setPriceLastUpdateAtClient(rec.getPriceLastUpdateAtClient());
								bo.setRequestedByUserid(rec.getRequestedByUserid());
								bo.setStatus(BinaryOptionOrderStatus.forValue(rec.getStatus().getValue()));
								bo.setStrikePrice(rec.getStrikePrice());
								bo.setBOOrderResult(BinaryOptionOrderResult.forValue(rec.getOrderResult().getValue()));
								bo.setCommisionPaid(rec.getCommisionPaid());
								bo.setOtherCharges(rec.getOtherCharges());
								// The order is registered both in the global map, keyed by order
								// id alone, and on its account.
								this.allBinaryOptionOrders.put(bo.getBOOrderId(), bo);
								bo.getAccount().AddBinaryOptionOrder(bo);
							}
						}
					}
				}
			}
		}
	}
	
	private void processGetAllBinaryOptionExpiredOrders(AmpTaskProgressEventArgs e) {
		if (e.getRequest().getCurrentResponse() instanceof AmpBinaryOptionExpiredOrders) {
			AmpBinaryOptionExpiredOrders received = (AmpBinaryOptionExpiredOrders)e.getRequest().getCurrentResponse();
			if (received == null) {
				return;
			}
			for (AmpBinaryOptionExpiredOrder rec : received.values()) {
				if (rec.getBOContractId() > 0) {
					if (rec.getBOOrderId() > 0) {
						// Expired orders are always rebuilt from the received data, so a repeated
						// order id replaces the earlier entry in the map.
						BinaryOptionExpiredOrder bo = new BinaryOptionExpiredOrder();
						bo.setBOOrderId(rec.getBOOrderId());
						bo.setAccountId(rec.getAccountId());
						bo.setBOContractId(rec.getBOContractId());
						bo.setStrikePrice(rec.getStrikePrice());
						bo.setOrderSide(BinaryOptionTradingMode.forValue(rec.getOrderType().getValue()));
						bo.setAmount(rec.getAmount());
						bo.setPayoutAmount(rec.getPayoutAmount());
						bo.setStatus(BinaryOptionOrderStatus.forValue(rec.getStatus().getValue()));
						bo.setOrderDate(rec.getOrderDate());
						bo.setClientSessionId(rec.getClientSessionId());
						bo.setPriceLastUpdateAtClient(rec.getPriceLastUpdateAtClient());
						bo.setRequestedByUserid(rec.getRequestedByUserid());
						bo.setBOOrderResult(BinaryOptionOrderResult.forValue(rec.getOrderResult().getValue()));
						bo.setCommisionPaid(rec.getCommisionPaid());
						bo.setOtherCharges(rec.getOtherCharges());
						bo.setCode(rec.getCode());
						bo.setInterval(rec.getInterval());
						bo.setInstrumentId(rec.getInstrumentId());
						bo.setBOInstrumentId(rec.getBOInstrumentId());
						bo.setExpiryPrice(rec.getExpiryPrice());
						bo.setPayoutPercentage(rec.getPayoutPercentage());
						bo.setDecimalPlaces(rec.getDecimalPlaces());
						bo.setExpiryTime(rec.getExpiryTime());
						bo.setActualExpiryProcessTime(rec.getActualExpiryProcessTime());
						
						// Expired orders are stored even when their account is not loaded. They
						// are linked to the account only if it resolves.
						this.allBinaryOptionExpiredOrders.put(bo.getBOOrderId(), bo);

						Account ac = this.GetAccount(bo.getAccountId());
						if (ac != null) {
							bo.setAccount(ac);
							bo.getAccount().AddBinaryOptionExpiredOrder(bo);
						}
					}
				}
			}
		}
	}
	
	public BinaryOptionInstrument[] GetAllBinaryOptionInstrument() {
		return allBinaryOptionInstruments.GetBinaryOptionInstruments();
	}
	
	 
	/**
	 We are going to perform a requested action.
	 
	 @param e Action event parameters.
	*/
	protected void AmpPerformTask(AmpTaskEventArgs e) {
		// Only requests whose message has already been built are sent. Anything else is ignored
		// here.
		if (e.getRequest().getRequestCreated()) {
			// The user id is stamped on the message before SetMessageProperties runs, so every
			// outgoing request carries it, whatever that call adds afterwards.
			e.getRequest().getRequestMesage().setItem(MessageTagKey.UserId, userInfo.getUserId());
			SetMessageProperties(e.getRequest().getRequestMesage());
			switch (e.getRequest().getTaskId()) {
				// Icon downloads are sent with a single-frame request and a multi-part receive
				// strategy, so a response that arrives in several frames is collected in full.
				// Every other task uses the default message strategies.
				case IconResourceDownload:
					// HistoryMessage
					SendHistoryMessage(new ZmqRequestMessage(e.getRequest().getRequestMesage(), new SingleFrameStrategy(), new MultiPartMessageReceiveStrategy()));
					break;
				default:
					// HistoryMessage
					SendHistoryMessage(new ZmqRequestMessage(e.getRequest().getRequestMesage()));
					break;
			}
		}
	}
	 
	/**
	 Gets the offsetable positions.
	 
	 @param position The position for which to return offsetable positions.
	 
	 @return The offsetable positions.
	*/
	public final PositionOffsetInfo GetOffsetablePositions(OpenOrder position) {
		// Returns null for a null position or one with no positive quantity. Otherwise the result
		// is non-null, though its offsetable array may be empty.
		if (position != null && position.getQuantity() > 0) {
			PositionOffsetInfo result = new PositionOffsetInfo();
			result.setTargetPosition(position);
			OpenOrder[] allPositions = position.getAccount().GetOpenOrders();
			ArrayList<OffsetablePosition> positionsList = new ArrayList<OffsetablePosition>();
			for (int i = 0; i < allPositions.length; i++) {
				// An offsetable position must be in the same account, delivery and symbol as the
				// target. The symbol is compared by reference, not by code. It must also have the
				// opposite trading mode, which is the target's mode toggled.
				if (position.getAccount() == allPositions[i].getAccount() && position.getSymbol() == allPositions[i].getSymbol() && position.getDelivery() == allPositions[i].getDelivery() && TradingModeEx.Toggle(position.getMode()) == allPositions[i].getMode()) {
					// Positions with zero or negative quantity cannot offset anything, so they are
					// left out.
					if (allPositions[i].getQuantity() > 0) {
						positionsList.add(new OffsetablePosition(position, allPositions[i], result));
					}
				}
			}
			result.setOffsetableOrders(positionsList.toArray(new OffsetablePosition[positionsList.size()]));
			return result;
		}
		return null;
	}
	
	private AmpFinancialTransactions ampFinancialTransactions = new AmpFinancialTransactions();
	
	/**
	 This method is called when financial transactions data is received.
	 
	 @param e The progress event arguments.
	*/
	protected final void OnFinancialTransactionsReceived(AmpTaskProgressEventArgs e) {
		Log.i("CommunicationAdapter", "OnFinancialTransactionsReceived");
		try
		{
			AmpFinancialTransactions receivedList;
			if (e.getRequest().getCurrentResponse() instanceof AmpFinancialTransactions) {
				receivedList = (e.getRequest().getCurrentResponse() instanceof AmpFinancialTransactions ? (AmpFinancialTransactions)e.getRequest().getCurrentResponse() : null);
				AmpFinancialTransactions lst = this.getAmpFinancialTransactions();
				{
					//Clear the lst befor update
					lst.clear();
					for (AmpFinancialTransaction ft : receivedList.values()) {
						// Transactions without a positive sub-transaction id cannot be keyed, so
						// they are ignored.
						if (ft.getSubTransactionId() > 0) {
							if (this.ampFinancialTransactions.containsKey(ft.getSubTransactionId()) == false) {
								//Add the new received item
								this.ampFinancialTransactions.put(ft.getSubTransactionId(), ft);
							} else {
		
								FinancialTransactionDataMode mode = FinancialTransactionDataMode.allData;
								// An existing transaction is updated in place through a string
								// round trip in allData mode, so references already handed out see
								// the new values.
								this.ampFinancialTransactions.get(ft.getSubTransactionId()).LoadFromString(ft.GetString(mode), mode);
							}
						}
					}
					Log.i("Test", ""+this.ampFinancialTransactions.size());
				}
			}
			// Task completion is signalled even when the response is of another type. It is
			// skipped only when an exception is thrown.
			OnTaskComplete(e);
		} catch (RuntimeException ex) {
			this.WriteLog("OnFinancialTransactionsReceived :", ex, true);
		}
	}
	
	private AmpEquityHitPriceInfos equityHitPriceInfos = new AmpEquityHitPriceInfos();
	 
	/**
	 This method is called when information hit price infos are received.
	 
	 @param e The progress event arguments.
	*/
	protected void OnEquityHitPriceInfoReceived(AmpTaskProgressEventArgs e) {
		try
		{
			EquityHitResponseInfo receivedHitPriceData;
			if (e.getRequest().getCurrentResponse() instanceof EquityHitResponseInfo) {
				receivedHitPriceData = (e.getRequest().getCurrentResponse() instanceof EquityHitResponseInfo ? (EquityHitResponseInfo)e.getRequest().getCurrentResponse() : null);
				AmpEquityHitPriceInfos recivedInfos = receivedHitPriceData.getEquityHitPriceInfo();
				AmpEquityHitPriceInfos localInfos = this.equityHitPriceInfos;
				{
					for (AmpEquityHitPriceInfo recievedInfo : recivedInfos.values()) {
						// Infos without a positive position id cannot be keyed, so they are
						// dropped.
						if (recievedInfo.getPositionId() > 0) {
							if (localInfos.containsKey(recievedInfo.getPositionId()) == false) {
								localInfos.put(recievedInfo.getPositionId(), recievedInfo);
							} else {
								// Merge the received data into the stored info and continue with the stored one
								AmpEquityHitPriceInfo tmp = localInfos.get(recievedInfo.getPositionId());
								AmpEquityHitPriceInfoDataMode mode = AmpEquityHitPriceInfoDataMode.AllData;
								// The merge goes through a string round trip in AllData mode, so
								// every field of the received info is copied into the stored
								// instance while its identity is kept.
								tmp.LoadFromString(recievedInfo.GetString(mode), mode);
								// From here on, the stored instance is used instead of the
								// received one, so the account map and the orders all refer to the
								// single merged object.
								recievedInfo = tmp;
							}
		
							//Now add the information to the account
							Account ac = this.GetAccount(recievedInfo.getAccountId());
							if (ac != null) {
								ac.getEquityHitInfos().put(recievedInfo.getPositionId(), recievedInfo);
								this.SetEquityHitPriceInOrders(ac, recievedInfo);
							}
						}
					}
				}
				// The hit time is applied only when the response names a positive account id that
				// resolves to a known account.
				if (receivedHitPriceData.getAccount() > 0) {
						IAccount fa = this.GetAccount(receivedHitPriceData.getAccount());
						if (fa != null) {
							fa.setEquityHitTime(receivedHitPriceData.getHitTime());
						}
				}
			}
		} catch (RuntimeException ex) {
			this.WriteLog("OnEquityHitPriceInfoReceived :", ex, true);
		}
	}
	 
	/**
	 This method is called when disabled symbol are received.
	 
	 @param e The progress event arguments.
	*/
	protected void OnDisabledInstrumentsReceived(AmpTaskProgressEventArgs e) {
		try
		{
			AmpInstruments receivedSymbols;
			if (e.getRequest().getCurrentResponse() instanceof AmpInstruments) {
				receivedSymbols = (e.getRequest().getCurrentResponse() instanceof AmpInstruments ? (AmpInstruments)e.getRequest().getCurrentResponse() : null);
				for (AmpInstrument inst : receivedSymbols.values()) {
					// Entries need a positive instrument id and a non-empty code, because the code
					// is the key of the disabled-symbol collection.
					if (inst != null && inst.getInstrumentId() > 0 && !DotNetToJavaStringHelper.isNullOrEmpty(inst.getCode())) {
						Symbol sym;
						// An already-known disabled symbol is reused, so the updates below apply
						// to the same object that other holders may reference.
						if (disbaledSymbols.Contains(inst.getCode())) {
							sym = disbaledSymbols.getItem(inst.getCode());
						} else {
							sym = CreateSymbol(inst.getInstrumentId(), inst.getCode());
							disbaledSymbols.setItem(inst.getCode(), sym);
						}
						sym.setType(GetSymbolType(inst.getInstrumentTypeId()));
						sym.setAvailableInWatchlist(false);
						// The decimal places are narrowed to a byte, so only values from 0 to 127
						// keep their meaning.
						sym.setDotPosition((byte)inst.getDecimalPlaces());
						sym.setEnabled(inst.getEnabled());
						sym.setName(inst.getName());
						// Whatever is received, every symbol in this collection is marked disabled
						// and hidden from the watchlist.
						sym.setTradingStatus(InstrumentTradingStatus.Disabled);
					}
				}
			}
		} catch (RuntimeException ex) {
			this.WriteLog("OnDisabledInstrumentsReceived :", ex, true);
		}
	}
	
	private AmpUserAccountMaps userMapWithMyAccounts = new AmpUserAccountMaps();
	 
	/**
	 This method is called when information about user's map are received.
	 
	 @param e The progress event arguments.
	*/
	protected void OnGetUserMapWithMyAccounts(AmpTaskProgressEventArgs e) {
		try
		{
			AmpUserAccountMaps responseList;
			if (e.getRequest().getCurrentResponse() instanceof AmpUserAccountMaps) {
				responseList = (e.getRequest().getCurrentResponse() instanceof AmpUserAccountMaps ? (AmpUserAccountMaps)e.getRequest().getCurrentResponse() : null);
				AmpUserAccountMaps eu = this.getUserMapWithMyAccounts();
				// The key counter starts from the current size rather than from zero, so repeated
				// responses are appended instead of replacing earlier results.
				int index = eu.size();
				for (AmpUserAccountMap uam : responseList.values()) {
					if (uam != null) {
						// The pre-increment continues numbering after the existing entries, so new
						// maps never overwrite earlier ones. With 3 stored entries and 2 received,
						// the new keys are 4 and 5. Null entries are skipped and use no key.
						eu.put(++index, uam);
					}
				}
				OnTaskComplete(e);
			}
		} catch (RuntimeException ex) {
			this.WriteLog("OnUserMapWithMyAccounts :", ex, true);
		}
	}
}
