package fenroNix.Adapters.Communicator;
import android.util.Log;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Adapters.Tasks.AmpTaskProgressEventArgs;
import fenroNix.Amp.AmpPayGateSetting;
import fenroNix.Amp.AmpPayGateSettings;
import fenroNix.Amp.Approval.AmpApprovalRequest;
import fenroNix.Amp.Approval.AmpApprovalRequests;
import fenroNix.Amp.Approval.ApprovalType;
import fenroNix.Amp.Resource.AmpFileResource;
import fenroNix.Amp.Resource.AmpFileResourceDataMode;
import fenroNix.Amp.Resource.AmpFileResources;
import fenroNix.Amp.Trade.AmpCancelledOrder;
import fenroNix.Amp.Trade.AmpCancelledOrders;
import fenroNix.Amp.Trade.AmpInstrument;
import fenroNix.Amp.Trade.AmpInstruments;
import fenroNix.Amp.Trade.AmpOpenPosition;
import fenroNix.Amp.Trade.AmpOpenPositions;
import fenroNix.Amp.Trade.AmpPendingOrder;
import fenroNix.Amp.Trade.AmpPendingOrders;
import fenroNix.Amp.Trade.AmpSessionSchedules;
import fenroNix.Amp.Trade.AmpSettledPosition;
import fenroNix.Amp.Trade.AmpSettledPositions;
import fenroNix.Amp.Trade.InstrumentDataMode;
import fenroNix.Amp.Trade.OrderTag;
import fenroNix.Amp.Trade.TimeInForce;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Trading.Approval.ApprovalRequest;
import fenroNix.Trading.Approval.ApprovalRequests;
import fenroNix.Trading.Approval.ApprovalSubType;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.SessionScheduleInfo;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Dealing.MarketSessionSchedules;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.PayGateSetting;
import fenroNix.Trading.PayGateSettings;
import fenroNix.Trading.Resource.FileResource;
import fenroNix.Trading.Trade.Account;
import fenroNix.Trading.Trade.AccountCurrency;
import fenroNix.Trading.Trade.DeliveryMode;
import fenroNix.Trading.Trade.IAccount;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.OrderCollection;
import fenroNix.Trading.Trade.OrderRejectReason;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.SettledOrder;
import fenroNix.Trading.Trade.SymbolCollection;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Trading.Trade.TradingMode;
import fenroNix.Utils.EnumHelper;
import java.util.HashMap;

/**
 * Turns progress events from server tasks into local trading objects (open, pending, cancelled and
 * settled orders, approval requests, pay gate settings, instrument info, session schedules, file
 * resources) and keeps the caches this adapter holds.
 */
public class CommunicatorAdapter implements IDisposable
{
    private String TAG = CommunicatorAdapter.class.getSimpleName();
    private SymbolCollection symbolCollection = new SymbolCollection();
    private HashMap<Integer, AccountCurrency> accountCurrencyMap = new HashMap<>();
    private HashMap<String, FileResource> fileResourceMap = new HashMap<>();
    private PayGateSettings payGateSettings = new PayGateSettings();
    private ApprovalRequests approvalRequests = new ApprovalRequests();
    private AmpInstruments instrumentsAdvancedInfo = new AmpInstruments();
    private MarketSessionSchedules instrumentsMarketSessionSchedules = new MarketSessionSchedules();
    /**
     * Flags that tell whether pending, cancelled or settled orders are still being loaded. The
     * handler sets them at the start of each batch, and the finally block clears the pending and
     * settled flags.
     */
    private final InitializingMarker initializeMarker = new InitializingMarker();

	/**
	 * Called for each response of a server task, so one task can call it many times. Each case
	 * reads getCurrentResponse() and skips it when the object is not the expected type.
	 * RuntimeExceptions are caught only in the cases that wrap their body in try. Any other
	 * exception goes to the caller, but the finally block still runs.
	 */
	protected void AmpTaskProgress(AmpTaskProgressEventArgs e)
    {
        try
        {
            AmpTaskId taskId = e.getRequest().getTaskId();
            switch (taskId) {
                case GetAllOpenPositions:
                    if (e.getRequest().getCurrentResponse() instanceof AmpOpenPositions) {
                        AmpOpenPositions openPositions = e.getRequest().getCurrentResponse() instanceof AmpOpenPositions ? (AmpOpenPositions) e.getRequest().getCurrentResponse() : null;
                        for (AmpOpenPosition openpos : openPositions.values()) {
                            // Records whose account, instrument or position id is zero or negative
                            // are dropped without a log entry.
                            if ((openpos.getAccountId() > 0) && (openpos.getInstrumentId() > 0) && (openpos.getPositionId() > 0)) {
                                ISymbol symbol = GetSymbol(openpos.getInstrumentId());
                                Account account = GetAccount(openpos.getAccountId());
                                if (symbol != null && account != null) {
                                    // An order that already exists under this position id is not
                                    // updated. Only positions not yet known are built, so repeated
                                    // responses do not create duplicates.
                                    OpenOrder order = GetOpenOrder(account instanceof Account ? (Account) account : null, openpos.getPositionId());
                                    if (order == null) {
                                        order = CreateOpenOrder(symbol.getItemCode(), symbol, account);
                                        order.setMode(openpos.getIsBuy() ? TradingMode.B : TradingMode.S);
                                        order.setOrderId(openpos.getPositionId());
                                        order.setConfirmedTime(openpos.getPositionDate());
                                        order.setQuantity(openpos.getPositionQty());
                                        order.setPendingId(openpos.getRefPendingOrderId());
                                        order.setOrderTicketId(openpos.getRefOrderTicketId());
                                        order.setStatus(OrderStatus.Executed);
                                        order.setUnrealisedPl(openpos.getUnrealisedPL());
                                        order.setOrderPrice(openpos.getOrderPrice());
                                        order.setExecutionId(openpos.getOrderExecutionId());
                                        order.setDelivery(EnumHelper.GetEnum(EnumHelper.GetValueSafe(openpos.getDeliveryMode()), DeliveryMode.class));
                                        order.setOrderType(EnumHelper.GetEnum(openpos.getOrderTypeId(), OrderType.class));
                                        order.setBaseOrderType(EnumHelper.GetEnum(openpos.getOrderTypeId(), OrderType.class));
                                        order.setStorage(openpos.getStorage());
                                        order.setValueDate(openpos.getValueDate());
                                        order.setExpiryDate(openpos.getExpiryDate());
                                        order.setOrderQuantity(openpos.getPositionInitialQty());
                                        order.setCommisionPaid(openpos.getCommisionPaid());
                                        order.setOrderTag(EnumHelper.GetEnum(openpos.getOrderTag(), OrderTag.class));
                                        // Runs after quantity, price, commission paid and order
                                        // type are set, because the calculation reads those values
                                        // from the order.
                                        OrderHelper.CalculateCommission(order);
                                        // The setting is looked up by symbol id and account group
                                        // id. CalculateMargin runs after the base currency rate is
                                        // set, so the margin can use that rate.
                                        SymbolSetting symbolSetting = GetSymbolSetting(order.getSymbol().getId(), order.getAccount().getGroupId());
                                        order.setLockedForCS(openpos.getLockedForCS());
                                        order.setBaseCurrencyRate(openpos.getBaseCurrencyRate());
                                        order.setMargin(CalculateMargin(order, symbolSetting));
                                        AddOpenOrder(order, true);
                                    }
                                } else if (symbol == null) {
                                    WriteLog("AmpTaskProgress : symbol is null id " + openpos.getInstrumentId() + " position ID " + openpos.getPositionId(), true);
                                } else if (account == null) {
                                    WriteLog("AmpTaskProgress : account is null id " + openpos.getAccountId() + " position ID " + openpos.getPositionId(), true);
                                }
                            }
                        }

                    }
                    break;
                case GetAllPendingOrders:
                    // Set on every batch, not only the first. The flag is cleared in the finally
                    // block only when the request is the default load.
                    initializeMarker.setInitializingPendingOrders(true);
                    if (e.getRequest().getCurrentResponse() instanceof AmpPendingOrders) {
                        AmpPendingOrders pendingOrders = e.getRequest().getCurrentResponse() instanceof AmpPendingOrders ? (AmpPendingOrders) e.getRequest().getCurrentResponse() : null;
                        for (AmpPendingOrder pendingOrder : pendingOrders.values()) {
                            if ((pendingOrder.getAccountId() > 0) && (pendingOrder.getInstrumentId() > 0) && (pendingOrder.getPendingOrderId() > 0)) {
                                ISymbol symbol = GetSymbol(pendingOrder.getInstrumentId());
                                IAccount account = GetAccount(pendingOrder.getAccountId());
                                if (symbol != null && account != null) {
                                    PendingOrder order = CreatePendingOrder(symbol.getItemCode(), symbol, account);
                                    order.setDelivery(EnumHelper.GetEnum(pendingOrder.getDeliveryModeId(), DeliveryMode.class));
                                    order.setMode(pendingOrder.getIsBuy() ? TradingMode.B : TradingMode.S);
                                    order.setOrderPrice(pendingOrder.getOrderPrice());
                                    order.setQuantity(pendingOrder.getOrderQty());
                                    order.setPendingId(pendingOrder.getPendingOrderId());
                                    order.setRemainingQuantity(pendingOrder.getRemainingQty());
                                    order.setLimitPrice(pendingOrder.getLimitPrice());
                                    order.setStopPrice(pendingOrder.getStopPrice());
                                    order.setOrderType(EnumHelper.GetEnum(pendingOrder.getOrderTypeId(), OrderType.class));
                                    order.setPlacedTime(pendingOrder.getOrderAtServerDateTime());
                                    order.setReferenceBracketOpenOrderId(pendingOrder.getRefPositionIdOfBracket());
                                    order.setTimeInForce(EnumHelper.GetEnum(pendingOrder.getTimeInForceId(), TimeInForce.class));
                                    order.setSpread(pendingOrder.getSpread());
                                    order.setRefAssociatedPendingOrderId(pendingOrder.getRefAssociatedPendingOrderId());

                                    order.setOrderTag(EnumHelper.GetEnum(pendingOrder.getOrderTag(), OrderTag.class));
                                    // Runs after the order type, prices and bracket reference are
                                    // set, because it works from those values.
                                    SetOpenOrderBracketPrice(order);
                                    OrderStatus orderStatus = OrderStatus.Pending;
                                    // Status comes from the remaining quantity. If it equals the
                                    // full quantity, the order is Pending. If quantity is 10 and
                                    // remaining is 0, it is FullyFilled. If quantity is 10 and
                                    // remaining is 4, it is PartiallyFilled. If quantity is 0 and
                                    // remaining is 0, the first branch applies, so the status
                                    // stays Pending.
                                    if (order.getQuantity() == order.getRemainingQuantity()) {
                                        orderStatus = OrderStatus.Pending;
                                    } else if ((order.getQuantity() > 0) && (order.getRemainingQuantity() <= 0)) {
                                        orderStatus = OrderStatus.FullyFilled;
                                    } else if (order.getRemainingQuantity() < order.getQuantity()) {
                                        orderStatus = OrderStatus.PartiallyFilled;
                                    }
                                    order.setStatus(orderStatus);
                                    // Only orders with quantity still open are added to the
                                    // account. A fully filled order keeps its status but is never
                                    // stored.
                                    if (order.getRemainingQuantity() > 0) {
                                        account.AddOrder(order, true);
                                    }
                                } else if (symbol == null) {
                                    WriteLog("AmpTaskProgress : symbol is null id " + pendingOrder.getInstrumentId() + " Pending ID " + pendingOrder.getPendingOrderId(), true);
                                } else if (account == null) {
                                    WriteLog("AmpTaskProgress : account is null id " + pendingOrder.getAccountId() + " Pending ID " + pendingOrder.getPendingOrderId(), true);
                                }
                            }
                        }
                    }
                    break;
                case GetAllCancelledOrders:
                    // Nothing in this method clears this flag. The finally block clears only the
                    // pending and settled flags.
                    initializeMarker.setInitializingCancelledOrders(true);
                    if (e.getRequest().getCurrentResponse() instanceof AmpCancelledOrders) {
                        AmpCancelledOrders cancelledOrders = e.getRequest().getCurrentResponse() instanceof AmpCancelledOrders ? (AmpCancelledOrders) e.getRequest().getCurrentResponse() : null;
                        // A search response does not touch the accounts. It fills a collection
                        // kept in the request tag, so one collection gathers the results across
                        // all batches of the same search.
                        boolean isSearchResponse = e.getRequest().IsSearch();
                        OrderCollection temporaryCollection = null;
                        if (isSearchResponse) {
                            temporaryCollection = (OrderCollection) e.getRequest().getTag();
                            if (temporaryCollection == null) {
                                temporaryCollection = new OrderCollection<>(null);
                                e.getRequest().setTag(temporaryCollection);
                            }
                        }
                        for (AmpCancelledOrder cancelledOrder : cancelledOrders.values()) {
                            // A cancelled quantity of zero is skipped too. If the account is
                            // missing, the record is dropped without a log entry, because only a
                            // missing symbol is logged.
                            if (cancelledOrder.getAccountId() > 0 && cancelledOrder.getInstrumentId() > 0 && cancelledOrder.getCancelledOrderId() > 0 && cancelledOrder.getCancelledQty() > 0) {
                                ISymbol symbol = GetSymbol(cancelledOrder.getInstrumentId());
                                Account account = GetAccount(cancelledOrder.getAccountId());

                                if (symbol != null && account != null) {
                                    PendingOrder cancelledOrder_ = new PendingOrder(symbol.getItemCode(), symbol, account);
                                    cancelledOrder_.setOrderType(EnumHelper.GetEnum(cancelledOrder.getOrderTypeId(), OrderType.class));
                                    cancelledOrder_.setDelivery(EnumHelper.GetEnum(EnumHelper.GetValueSafe(cancelledOrder.getDeliveryMode()), DeliveryMode.class));
                                    cancelledOrder_.setMode(cancelledOrder.getIsBuy() ? TradingMode.B : TradingMode.S);
                                    cancelledOrder_.setPlacedTime(cancelledOrder.getOrderTime());
                                    cancelledOrder_.setCancelledTime(cancelledOrder.getCancelDateTime());
                                    cancelledOrder_.setQuantity(cancelledOrder.getCancelledQty());
                                    cancelledOrder_.setRejectReason(EnumHelper.GetEnum(EnumHelper.GetValueSafe(cancelledOrder.getCancelReason()), OrderRejectReason.class));
                                    cancelledOrder_.setStatus(OrderStatus.Rejected);
                                    cancelledOrder_.setOrderPrice(cancelledOrder.getOrderPrice());
                                    cancelledOrder_.setAsk(cancelledOrder.getOrderAsk());
                                    cancelledOrder_.setBid(cancelledOrder.getOrderBid());
                                    cancelledOrder_.setHigh(cancelledOrder.getOrderHigh());
                                    cancelledOrder_.setLow(cancelledOrder.getOrderLow());
                                    cancelledOrder_.setPendingId(cancelledOrder.getRefPendingOrderId());
                                    if (isSearchResponse) {
                                        // The collection is keyed by the referenced pending order
                                        // id, so a later record with the same id replaces the
                                        // earlier one.
                                        temporaryCollection.put(cancelledOrder_.getPendingId(), cancelledOrder_);
                                    } else {
                                        cancelledOrder_.getAccount().AddOrder(cancelledOrder_, true);
                                    }
                                } else if (symbol == null) {
                                    WriteLog("AmpTaskProgress : symbol is null id " + cancelledOrder.getInstrumentId() + " Cancel Id " + cancelledOrder.getCancelledOrderId(), true);
                                }
                            }
                        }
                    }
                    break;
                case GetAllSettledPositions:
                    initializeMarker.setInitializingSettledOrders(true);
                    if (e.getRequest().getCurrentResponse() instanceof AmpSettledPositions) {
                        AmpSettledPositions settledPositions = e.getRequest().getCurrentResponse() instanceof AmpSettledPositions ? (AmpSettledPositions) e.getRequest().getCurrentResponse() : null;
                        for (AmpSettledPosition settledPosition : settledPositions.values()) {
                            if ((settledPosition.getAccountId() > 0) && (settledPosition.getInstrumentId() > 0) && (settledPosition.getSettlementId() > 0)) {
                                ISymbol symbol = GetSymbol(settledPosition.getInstrumentId());
                                IAccount account = GetAccount(settledPosition.getAccountId());
                                if (symbol != null && account != null) {
                                    SettledOrder order = CreateSettledOrder(symbol.getItemCode(), symbol, account);
                                    order.setSettledId(settledPosition.getSettlementId());
                                    order.setStatus(OrderStatus.Settled);
                                    order.setOpenOrderId(settledPosition.getRefPositionId());
                                    order.setClosedOrderId(settledPosition.getRefClosingPositionId());
                                    // The open and closed orders are looked up among the account's
                                    // executed orders. Open positions must already be loaded for
                                    // these links to resolve, otherwise they may stay unset.
                                    order.setOpenOrder(account.getExecutedOrders().TryGetOrderById(order.getOpenOrderId()));
                                    order.setClosedOrder(account.getExecutedOrders().TryGetOrderById(order.getClosedOrderId()));
                                    order.setSettledTime(settledPosition.getSettlementDate());
                                    order.setQuantity(settledPosition.getSettledQty());
                                    order.setSettledPl(settledPosition.getSettledPL());
                                    order.setCommissionPaid(settledPosition.getCommisionPaid());
                                    order.setStorage(settledPosition.getStorage());
                                    order.setOtherCharges(settledPosition.getOtherCharges());
                                    order.setCurrencyRate(settledPosition.getCurrencyRate());
                                    order.setOpenOrderPrice(settledPosition.getOpenPrice());
                                    order.setOpenOrderDate(settledPosition.getOpenPositionDate());
                                    order.setCloseOrderPrice(settledPosition.getClosePrice());
                                    order.setCloseOrderDate(settledPosition.getClosePositionDate());
                                    order.setMode(settledPosition.getIsBuy() ? TradingMode.B : TradingMode.S);
                                    order.setDelivery(EnumHelper.GetEnum(settledPosition.getDeliveryModeId(), DeliveryMode.class));
                                    order.setAccountCurrencyRate(settledPosition.getAccountCurrencyRate());
                                    // A settled order is added only if it has a settlement id, an
                                    // open position reference and a positive quantity.
                                    if (order.getSettledId() > 0 && order.getOpenOrderId() > 0 && order.getQuantity() > 0) {
                                        order.getAccount().AddOrder(order, true);
                                    }
                                } else if (symbol == null) {
                                    WriteLog("AmpTaskProgress : symbol is null id " + settledPosition.getInstrumentId() + " Settled ID " + settledPosition.getSettlementId(), true);
                                } else if (account == null) {
                                    WriteLog("AmpTaskProgress : account is null id " + settledPosition.getAccountId() + " Settlement ID " + settledPosition.getSettlementId(), true);
                                }
                            }
                        }
                    }
                    break;
                case GetAllApprovalRequests:
                    try {
                        if (e.getRequest().getCurrentResponse() instanceof AmpApprovalRequests) {
                            AmpApprovalRequests ampApprovalRequests = e.getRequest().getCurrentResponse() instanceof AmpApprovalRequests ? (AmpApprovalRequests) e.getRequest().getCurrentResponse() : null;
                            ApprovalRequests approvalRequests_;
                            // A search collects results in the request tag. A normal load updates
                            // the adapter's own collection.
                            if (e.getRequest().IsSearch()) {
                                approvalRequests_ = e.getRequest().getTag() instanceof ApprovalRequests ? (ApprovalRequests) e.getRequest().getTag() : null;

                                if (approvalRequests_ == null) {
                                    approvalRequests_ = new ApprovalRequests();
                                    e.getRequest().setTag(approvalRequests_);
                                }
                            } else {
                                approvalRequests_ = this.getApprovalRequests();
                            }
                            for (AmpApprovalRequest ameApprovalRequest : ampApprovalRequests.values()) {
                                // Existing requests are updated in place rather than replaced, so
                                // any references other code holds stay current.
                                boolean isNew = !approvalRequests_.containsKey(ameApprovalRequest.getApprovalRequestId());
                                ApprovalRequest approvalRequest = approvalRequests_.get(ameApprovalRequest.getApprovalRequestId());
                                if (isNew) {
                                    approvalRequest = new ApprovalRequest();
                                    approvalRequest.setApprovalRequestId(ameApprovalRequest.getApprovalRequestId());
                                    approvalRequests_.put(ameApprovalRequest.getApprovalRequestId(), approvalRequest);
                                }
                                approvalRequest.setApprovalType(ApprovalType.forValue(ameApprovalRequest.getApprovalTypeId()));
                                approvalRequest.setRefRequestId(ameApprovalRequest.getRefRequestId());
                                approvalRequest.setRequestedByUserId(ameApprovalRequest.getRequestedByUserId());
                                approvalRequest.setRequestedDateTime(ameApprovalRequest.getRequestedDateTime());
                                approvalRequest.setIsOpen(ameApprovalRequest.getIsOpen());
                                approvalRequest.setIsRequestSentToCMS(ameApprovalRequest.getIsRequestSentToCMS());
                                approvalRequest.setIsReadyToPost(ameApprovalRequest.getIsReadyToPost());
                                approvalRequest.setRemarks(ameApprovalRequest.getRemarks());
                                approvalRequest.setApprovalSubType(ApprovalSubType.forValue(ameApprovalRequest.getApprovalSubTypeId()));
                                // Every request is also stored in the adapter-wide map, including
                                // results from a search.
                                this.approvalRequests.put(ameApprovalRequest.getApprovalRequestId(), approvalRequest);
                            }
                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case GetFinancialTransactionsByApprovalRequestId:
                    OnFinancialTransactionsReceived(e);
                    break;
                case GetDomainCMSSettingInfo:
                    Log.i(TAG, "PayGateSetting Received");
                    try {
                        if (e.getRequest().getCurrentResponse() instanceof AmpPayGateSettings) {
                            AmpPayGateSettings ampPayGateSetting = e.getRequest().getCurrentResponse() instanceof AmpPayGateSettings ? (AmpPayGateSettings) e.getRequest().getCurrentResponse() : null;
                            PayGateSetting payGateSetting_;
                            if (ampPayGateSetting == null) {
                                // Inside the switch, this break leaves the switch only.
                                // OnTaskComplete is then skipped for this response.
                                break;
                            }
                            for (AmpPayGateSetting ampPayGater : ampPayGateSetting.values()) {
                                if (ampPayGater.getPayGateId() > 0) {
                                    payGateSetting_ = new PayGateSetting();
                                    payGateSetting_.setPayGateId(ampPayGater.getPayGateId());
                                    payGateSetting_.setName(ampPayGater.getName());
                                    payGateSetting_.setSystemWebURL(ampPayGater.getSysWebURL());
                                    payGateSetting_.setEnabled(ampPayGater.getEnabled());
                                    payGateSetting_.setCurrencyId(ampPayGater.getCurrencyId());
                                    // The currency is looked up from accountCurrencyMap. If that
                                    // currency is not yet in the map, the value is null.
                                    payGateSetting_.setCurrency(accountCurrencyMap.get(ampPayGater.getCurrencyId()));
                                    this.payGateSettings.put(ampPayGater.getPayGateId(), payGateSetting_);
                                }
                            }
                            // Called only when the response has the expected type. Other response
                            // objects never complete the task here.
                            OnTaskComplete(e);
                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case GetDomainMapAccountCMSSettings:
                    OnGetUserMapWithMyAccounts(e);
                    break;
                case GetAllInstruments_AdvancedInfo:
                    Log.i("Adapter", "Get All Instrument Adavcned Info" + e);
                    try {
                        if (e.getRequest().getCurrentResponse() instanceof AmpInstruments) {
                            AmpInstruments ampInstruments = (AmpInstruments) e.getRequest().getCurrentResponse();
                            if (ampInstruments == null) {
                                break;
                            }
                            Symbol symbol_;
                            AmpInstrument instrument_;
                            for (AmpInstrument ampInstrument : ampInstruments.values()) {
                                if (ampInstrument != null && ampInstrument.getInstrumentId() > 0) {
                                    // An instrument already known gets only its advanced info
                                    // section reloaded. A new instrument is cached only if a
                                    // matching symbol exists, and ids not in the symbol collection
                                    // are ignored.
                                    instrument_ = this.instrumentsAdvancedInfo.get(ampInstrument.getInstrumentId());
                                    if (instrument_ != null) {
                                        instrument_.LoadFromString(ampInstrument.GetString(InstrumentDataMode.AdvancedInfo), InstrumentDataMode.AdvancedInfo);
                                    } else {
                                        symbol_ = this.symbolCollection.GetSymbolById(ampInstrument.getInstrumentId());
                                        if (symbol_ != null) {
                                            this.instrumentsAdvancedInfo.put(ampInstrument.getInstrumentId(), ampInstrument);
                                            this.UpdateSymbolObject(symbol_, ampInstrument, InstrumentDataMode.AdvancedInfo);
                                            // Stored again under the item code after the update,
                                            // so the collection entry holds the updated symbol.
                                            symbolCollection.setItem(symbol_.getItemCode(), symbol_);
                                        }
                                    }
                                }
                            }
                            OnTaskComplete(e);
                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case GetAllBinaryOptionInstruments:
                    this.processGetAllBinaryOptionInstruments(e);
                    break;
                case GetAllBinaryOptionExpiredOrders:
                    Log.i("Binary", "GetAllBinaryOptionExpiredOrders" + e);
                    this.processGetAllBinaryOptionExpiredOrders(e);
                    break;
                case GetAllBinaryOptionOrders:
                    Log.i("Binary", "Response:" + e);
                    this.processGetAllBinaryOptionOrders(e);
                    break;
                case GetAllFinancialApprovals:
                    this.processGetAllFinancialApprovals(e);
                    break;
                case GetAllBinaryContracts:
                    this.processGetAllBinaryContracts(e);
                    break;
                case GetAllSessionSchedule:
                    try {
                        AmpSessionSchedules sessionSchedules = e.getRequest().getCurrentResponse() instanceof AmpSessionSchedules ? (AmpSessionSchedules) e.getRequest().getCurrentResponse() : null;
                        SessionScheduleInfo info = e.getRequest().getState() instanceof SessionScheduleInfo ? (SessionScheduleInfo) e.getRequest().getState() : null;
                        // A market id of 0 is allowed. Both branches below store the schedules, so
                        // a new response always replaces the old one for that market.
                        if (sessionSchedules != null && info != null && info.getMarketId() >= 0) {
                            if (instrumentsMarketSessionSchedules.get(info.getMarketId()) != null) {
                                instrumentsMarketSessionSchedules.put(info.getMarketId(), sessionSchedules);
                            } else {
                                instrumentsMarketSessionSchedules.put(info.getMarketId(), sessionSchedules);
                            }
                            OnTaskComplete(e);
                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case GetAllDisabledInstruments:
                    OnDisabledInstrumentsReceived(e);
                    break;
                case GetEquitiesHitPriceInfo:
                    OnEquityHitPriceInfoReceived(e);
                    break;

				case GetIconResourceByIds:
                    Log.i("Check", "IconResource" + e);
                    try {
                        if (e.getRequest().getCurrentResponse() instanceof AmpFileResources) {
                            AmpFileResources ampFileResources = (AmpFileResources) e.getRequest().getCurrentResponse();
                            if (ampFileResources == null) {
                                break;
                            }
                            FileResource exsitingFileResource;
                            for (AmpFileResource ampFileResource : ampFileResources.values()) {
                                // Resource names that are null or only whitespace are skipped.
                                // Names are used as keys exactly as received, without trimming.
                                if (ampFileResource.getResourceName() != null && ampFileResource.getResourceName().trim().length() > 0) {
                                    exsitingFileResource = this.fileResourceMap.get(ampFileResource.getResourceName());
                                    if (exsitingFileResource != null) {
                                        // An existing entry keeps its FileResource object, and its
                                        // data is reloaded with all fields from the response.
                                        exsitingFileResource.getAmpFileResource().LoadFromString(ampFileResource.GetString(AmpFileResourceDataMode.AllData), AmpFileResourceDataMode.AllData);
                                        this.fileResourceMap.put(ampFileResource.getResourceName(), exsitingFileResource);
                                    } else {
                                        FileResource fileResource = new FileResource(ampFileResource);
                                        this.fileResourceMap.put(ampFileResource.getResourceName(), fileResource);
                                    }
                                }
                            }
                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;

				case GetAllServerExposureCumLimits:
                    if (e.getRequest().getCurrentResponse() != null) {
                        OnTaskComplete(e);
                    }
                    break;
                case GetAllBankAccountBankNames:
                    Log.i("Adapter", "Get All Bank Account Bank Name" + e);
                    OnTaskComplete(e);
                    break;
                case GetAllDomainThemes:
                    Log.i("Check", "IconResource" + e);
                    try {
                        if (e.getRequest().getCurrentResponse() instanceof AmpFileResources) {
                            AmpFileResources ampFileResources = (AmpFileResources) e.getRequest().getCurrentResponse();
                            if (ampFileResources == null) {
                                break;
                            }
                            FileResource exsitingFileResource;
                            for (AmpFileResource ampFileResource : ampFileResources.values()) {
                                if (ampFileResource.getResourceName() != null && ampFileResource.getResourceName().trim().length() > 0) {
                                    exsitingFileResource = this.fileResourceMap.get(ampFileResource.getResourceName());
                                    // An existing theme resource is kept as it was. Its data is
                                    // not reloaded from this response.
                                    if (exsitingFileResource != null) {
                                        this.fileResourceMap.put(ampFileResource.getResourceName(), exsitingFileResource);
                                    } else {
                                        FileResource fileResource = new FileResource(ampFileResource);
                                        this.fileResourceMap.put(ampFileResource.getResourceName(), fileResource);
                                    }
                                }
                            }
                            OnTaskComplete(e);

                        }
                    } catch (RuntimeException ex) {
                        ex.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
        finally
        {
            // The default load of pending or settled orders is finished once its response is processed
            if (e.getTaskId() == AmpTaskId.GetAllPendingOrders && e.getRequest().IsDefault())
            {
                // Only a default load clears the flag. A non-default request of this task leaves
                // the flag set, as does the cancelled orders task.
                this.initializeMarker.setInitializingPendingOrders(false);
            }
            else if (e.getTaskId() == AmpTaskId.GetAllSettledPositions && e.getRequest().IsDefault())
            {
                this.initializeMarker.setInitializingSettledOrders(false);
            }
        }
    }
}
