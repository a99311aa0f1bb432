package fenroNix.Adapters.Communicator;
import fenroNix.Adapters.Tasks.AmpTaskCancelEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskProgressEventArgs;
import fenroNix.Amp.Trade.AmpEquityHitPriceInfos;
import fenroNix.Amp.Trade.AmpFinancialTransactions;
import fenroNix.Amp.Trade.AmpUserAccountMap;
import fenroNix.Amp.Trade.AmpUserAccountMaps;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Trade.OrderCollectionType;
import fenroNix.Trading.Trade.SymbolCollection;

/**
 * Routes task factory events to the Amp* handlers, which update this adapter's own state, and then
 * to the On* hooks.
 */
public class CommunicatorAdapter implements IDisposable {

	public static final EventSource NotifyOrderCountResponse = new EventSource(
			"NotifyOrderCountResponse", NotifyOrderCountEventArgs.class);
	private SymbolCollection disbaledSymbols = new SymbolCollection();
	private AmpFinancialTransactions ampFinancialTransactions = new AmpFinancialTransactions();
	private AmpEquityHitPriceInfos equityHitPriceInfos = new AmpEquityHitPriceInfos();
	private AmpUserAccountMaps userMapWithMyAccounts = new AmpUserAccountMaps();
	private final EventManagerInstance eventManager = new EventManagerInstance();

	private void Factory_BeforeStartTask(Object sender,
			AmpTaskCancelEventArgs args) {
		// Internal state is reset before the overridable hook runs, so a subclass handler already
		// sees the cleared collection.
		this.AmpTaskBeforeStart(args);
		this.OnBeforeStartTask(args);
	}

	private void Factory_TaskProgress(Object sender,
			AmpTaskProgressEventArgs args) {
		this.AmpTaskProgress(args);
		this.OnTaskProgress(args);
	}

	private void Factory_TaskComplete(Object sender, AmpTaskEventArgs args) {
		this.AmpTaskComplete(args);
		this.OnTaskComplete(args);
	}

	private void Factory_PerformTask(Object sender, AmpTaskEventArgs args) {
		this.AmpPerformTask(args);
		this.OnPerformTask(args);
	}

	protected void AmpTaskBeforeStart(AmpTaskCancelEventArgs args) {
		switch (args.getTaskId()) {
		case GetAllFinancialTransactions:
			// Only a default request clears the stored transactions; any other request adds to the
			// existing entries.
			if (args.getRequest().IsDefault())
				this.ampFinancialTransactions.clear();
			break;
		case GetEquityPriceInfos:
			this.equityHitPriceInfos.clear();
			break;
		case GetAllDisabledInstruments:
			this.disbaledSymbols.Clear();
			break;
		}
	}

	protected void AmpTaskComplete(AmpTaskEventArgs args) {
		switch (args.getTaskId()) {
		case GetAllOpenPositions: {
			NotifyOrderCountEventArgs notifyOrderCountEventArgs = this
					.getNotifyOrderCountEventArgs(OrderCollectionType.OpenOrders);
			// Counts raised after a full list load use no notify mode and hide the new-count
			// badge, so a reload is not shown to the user as new orders.
			notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.None);
			notifyOrderCountEventArgs.setCanShowNewCount(false);
			this.eventManager.triggerEvent(this,
					notifyOrderCountEventArgs, NotifyOrderCountResponse);

			notifyOrderCountEventArgs = this
					.getNotifyOrderCountEventArgs(OrderCollectionType.ExecutedOrders);
			notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.None);
			notifyOrderCountEventArgs.setCanShowNewCount(false);
			this.eventManager.triggerEvent(this,
					notifyOrderCountEventArgs, NotifyOrderCountResponse);

			// Open-order symbols are subscribed only after both count events have been raised; a
			// null array means nothing is subscribed.
			ISymbol[] symbols = GetOpenOrderSymbols();
			if (symbols != null)
				this.SubscrbeForSymbols(symbols);

		}
			break;
		case GetAllPendingOrders: {
			NotifyOrderCountEventArgs notifyOrderCountEventArgs = this
					.getNotifyOrderCountEventArgs(OrderCollectionType.PendingOrders);
			notifyOrderCountEventArgs.setCanShowNewCount(false);
			notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.None);
			this.eventManager.triggerEvent(this,
					notifyOrderCountEventArgs, NotifyOrderCountResponse);
		}
			break;
		case GetAllCancelledOrders: {
			NotifyOrderCountEventArgs notifyOrderCountEventArgs = this
					.getNotifyOrderCountEventArgs(OrderCollectionType.CancelledOrders);
			notifyOrderCountEventArgs.setCanShowNewCount(false);
			notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.None);
			this.eventManager.triggerEvent(this,
					notifyOrderCountEventArgs, NotifyOrderCountResponse);
		}
			break;
		case GetAllSettledPositions: {
			NotifyOrderCountEventArgs notifyOrderCountEventArgs = this
					.getNotifyOrderCountEventArgs(OrderCollectionType.SettledOrders);
			notifyOrderCountEventArgs.setCanShowNewCount(false);
			notifyOrderCountEventArgs.setNotifyMode(NotifyOrderCountMode.None);
			this.eventManager.triggerEvent(this,
					notifyOrderCountEventArgs, NotifyOrderCountResponse);
		}
			break;
		// A failed request, or a state that is not an AmpUserAccountMaps, leaves the stored maps
		// unchanged.
		case EditUserAccountAccessByClient:
			if (!args.getRequest().getFailed()) {
				Object state = args.getRequest().getState();

				AmpUserAccountMaps r = state instanceof AmpUserAccountMaps ? (AmpUserAccountMaps) state
						: null;
				if (r != null) {
					// Only the first entry of the returned maps is applied; any further entries
					// are ignored.
					AmpUserAccountMap userMap = (AmpUserAccountMap) r
							.values().iterator().next();
					if (userMap != null) {
						// Update the access type of the matching user account map.
						AmpUserAccountMap u;
						int i = 0;
						for (; i <= this.userMapWithMyAccounts.size(); i++) {
							u = this.userMapWithMyAccounts
									.get(i);
							// A match needs both the user id and the account id to be equal; the
							// break means only the first matching map is updated.
							if (u != null
									&& u.getUserId() == userMap
											.getUserId()
									&& u.getAccountId() == userMap
											.getAccountId()) {
								u.setAccountAccessTypeId(userMap
										.getAccountAccessTypeId());
								// The updated map is stored back under the same key it was read
								// from.
								this.userMapWithMyAccounts.put(i,
										u);
								break;
							}
						}
					}
				}
			}
			break;
		}
	}
}
