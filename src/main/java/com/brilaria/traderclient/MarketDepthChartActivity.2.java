package com.brilaria.traderclient;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskId;
import fenroNix.Eventing.EventArgs;
import fenroNix.Eventing.Interfaces.Event;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Chart.ChartType;
import fenroNix.Trading.Chart.HistoryRequestAnswer;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.MarketDepthEventArgs;
import fenroNix.Trading.Data.PriceUpdateEventArgs;
import fenroNix.Trading.Resource.FileResource;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.OrderStatusEventArgs;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.PendingOrder;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.SessionChangedEventArgs;
import fenroNix.Trading.Trade.TradingMode;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.imagehandler.StorageHelper;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.UtilityClass;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import org.stockchart.StockChartActivity;
import org.stockchart.core.Crosshair;

/**
 * Lint is silenced because the anonymous Handlers below hold an implicit reference to this
 * activity while their messages sit in the queue.
 */
@SuppressLint("HandlerLeak")
public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber,View.OnClickListener,ChartRealTimeUpdate.IRealTimeChartUpdate{

	private String TAG = MarketDepthChartActivity.class.getSimpleName();

	CommunicatorAdapter communicatorAdapter;
	private PendingOrder placedPendingOrder;
	private String folderName;

	Crosshair.ILabelFormatProvider s;

	Long currentClickTime = 0L;
	Long startTime = 0L;
	Long endTime = 0L;
	Long previousUpTime = 0L;
	Long consecutiveTwoClickTime = 0L;
	Long timeBetweenTwoClick = 0L;
	Long previousClickTime = 0L;
	Long upCounter = 0L;
	/**
	 * Two clicks at most 400 ms apart count as a double click.
	 */
	final Long doubleClickTimeDiffrence = 400L;

	private int orderTypePosition = 0;
	private int accountArrayIndex = 0;
	private int orderQuantityIndex = 0;
	private int deliveryModeIndex = 0;
	private int orderTypeIndex = 0;
	private int timeInForceIndex = 0;
	private double quantityValue = 0.0;
	private double deviationValue = Double.NaN;
	private double takeProfitValue = 0.0;
	private double stopLossValue = 0.0;
	private double priceValue = 0.0;

	public boolean isActive = false;

	private TradingMode defaultTradingMode = TradingMode.B;

	private long mLastClickTime = 0L;
	int timeIntravel = 20000;

	private int BAR_COUNT = 300;

	private ChartRealTimeUpdate chartRealTimeUpdate;

	private ChartType defaultChartType = ChartType.Bar;

	private GenericEventListener symbolChangedListener = new GenericEventListener() {
		@Override
		public void eventTriggered(Object sender, Event args) {
			Log.i("WatchList", "SymbolChangedListener");

			EventArgs symbolDatasourcechangedev = (EventArgs) args;
			{

                // The listener only signals code 5. The event arguments are not passed on, because
                // the handler re-reads the symbol itself.
                Message msg = handlerTest.obtainMessage();
				msg.what = 5;
				handlerTest.sendMessage(msg);
			}

		}
	};

	public GenericEventListener taskCompleteListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {
			AmpTaskEventArgs taskEventArgs = (AmpTaskEventArgs) e;
			Message msg = handlerTest.obtainMessage();
			msg.what = 6;
			msg.obj = taskEventArgs;
			handlerTest.sendMessage(msg);
		}
	};

	private GenericEventListener priceUpdatedListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {
			final PriceUpdateEventArgs priceUpdateEventArgs = (PriceUpdateEventArgs) e;
			Message msg = handlerTest.obtainMessage();
			msg.what = 7;
			msg.obj = priceUpdateEventArgs;
			handlerTest.sendMessage(msg);
		}
	};

	private GenericEventListener sessionChangedListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {

			final SessionChangedEventArgs sessionChangedEventArgs = (SessionChangedEventArgs) e;
			Message msg = handlerTest.obtainMessage();
			msg.what = 8;
			msg.obj = sessionChangedEventArgs;
			handlerTest.sendMessage(msg);
		}
	};

	/**
	 * This handler reacts only to code 1, which carries a HistoryRequestAnswer to be drawn on the
	 * chart.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				HistoryRequestAnswer answer = (HistoryRequestAnswer) msg.obj;

				ProcessChartResposne(answer);

			}

		}
	};

	boolean candle_Move = true;
	double candle_Move_value = 200;

	private final Handler handlerMarketDepthTest = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {

				MarketDepthEventArgs depthEventArgs = (MarketDepthEventArgs) msg.obj;

				// Depth updates for other instruments are ignored. If receivedItemCode is null,
				// equalsIgnoreCase returns false, so nothing is refreshed.
				if (depthEventArgs.getMarketDepth() != null && depthEventArgs.getItemCode().equalsIgnoreCase(receivedItemCode)) {
					updateMarketDeptDetails(false, receivedItemCode);
				}

			}
		};

	};

	private GenericEventListener MarketDepthListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {
			final MarketDepthEventArgs depthEventArgs = (MarketDepthEventArgs) e;

			// Depth events are moved to the UI thread through their own handler, using code 1.
			Message msg = handlerMarketDepthTest.obtainMessage();
			msg.obj = depthEventArgs;
			msg.what = 1;
			handlerMarketDepthTest.sendMessage(msg);

		}
	};

	// Handles listener events on the UI thread: 1 order status, 2 position status,
	// 5 symbol change, 6 task complete, 7 price update, 8 session change.
	private final Handler handlerTest = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Any exception raised while handling one message is printed and swallowed, so a bad
			// event cannot break later UI updates. A null receivedSymbol in the branches for codes
			// 6 and 7 ends up here.
			try {

				if (msg.what == 1) {
					Log.i(TAG, "Order status change listener");
					OrderStatusEventArgs orderStatusEventArgs = (OrderStatusEventArgs) msg.obj;

					if (orderStatusEventArgs != null && orderStatusEventArgs.getOrder() != null) {
						Order order = orderStatusEventArgs.getOrder();
						if (placedPendingOrder != null && order != null) {

							Log.i("Order Status", "Status------------->" + orderStatusEventArgs.getStatus());

							// Only a positive pending id counts as a match, so two orders that
							// both lack an id (0 or -1) are never treated as the same order.
							// Market orders are confirmed later through the position status path,
							// not here.
							if (order.getPendingId() > 0 && order.getPendingId() == placedPendingOrder.getPendingId() && (orderStatusEventArgs.getStatus() == OrderStatus.Pending)) {
								if (placedPendingOrder.getOrderType() != OrderType.Market) {
									// Dialogs are raised only while isActive is set, so status
									// events that arrive while the screen is not active are
									// dropped silently.
									if (isActive) {
										showPendingOrderConfirmation(order);
									}
								}
							} else {
								if (orderStatusEventArgs.getStatus() == OrderStatus.Rejected || orderStatusEventArgs.getStatus() == OrderStatus.Cancelled) {
									if (order.getPendingId() > 0 && order.getPendingId() == placedPendingOrder.getPendingId()) {
										if (isActive) {
											String reason = UtilityClass.getRejectReasonMessage(MarketDepthChartActivity.this, orderStatusEventArgs.getOrder());
											alertDialog = UtilityClass.showMessageAlertDialog(MarketDepthChartActivity.this, getResources().getString(R.string.R134), " " + "#" + orderStatusEventArgs.getOrder().getPendingId() + " " + orderStatusEventArgs.getOrder().getItemCode() + " " + reason, true);
											// Re-showing a dialog that is already visible is
											// skipped. alertDialog is overwritten on each event,
											// so the earlier dialog reference is lost.
											if (alertDialog != null && !alertDialog.isShowing()) {
												alertDialog.show();
											}
										}
									} else if (placedPendingOrder.getPendingId() == 0 && order.getRequestId() == placedPendingOrder.getRequestId()) {
										if (isActive) {
											alertDialog = UtilityClass.showMessageAlertDialog(MarketDepthChartActivity.this, getResources().getString(R.string.R134), " " + "#" + orderStatusEventArgs.getOrder().getPendingId() + " " + orderStatusEventArgs.getOrder().getItemCode() + " " + getResources().getString(R.string.R1141), true);
											if (alertDialog != null && !alertDialog.isShowing()) {
												alertDialog.show();
											}
										}
									} else if (order.getPendingId() == -1 && order.getRequestId() == placedPendingOrder.getRequestId()) {
										if (isActive) {
											String title = getResources().getString(R.string.R134);
											if (order.getRejectReason() != null) {
												title = order.getRejectReason().toString();
											}
											alertDialog = UtilityClass.showMessageAlertDialog(MarketDepthChartActivity.this, title, " " + "#" + orderStatusEventArgs.getOrder().getPendingId() + " " + orderStatusEventArgs.getOrder().getItemCode() + " " + getResources().getString(R.string.R1141), true);
											if (alertDialog != null && !alertDialog.isShowing()) {
												alertDialog.show();
											}
										}
									}
								}
							}
						}
					}

				} else if (msg.what == 2) {
					Log.i(TAG, "Position status change listener");
					PositionStatusEventArgs positionStatusEventArgs = (PositionStatusEventArgs) msg.obj;

					if (positionStatusEventArgs != null && positionStatusEventArgs.getOrder() != null) {
						OpenOrder openOrder = positionStatusEventArgs.getOrder();
						if (placedPendingOrder != null && openOrder != null) {

							Log.i("Position Status", "1 if------------->" + openOrder.getPendingId());

							if (openOrder.getPendingId() > 0 && openOrder.getPendingId() == placedPendingOrder.getPendingId()) {

								Log.i("Check", "Within 2 if" + placedPendingOrder.getOrderType());
								Log.i("Chek Condition", "" + (placedPendingOrder.getOrderType() == OrderType.Market ? true : false));

								if (placedPendingOrder.getOrderType() == OrderType.Market) {
									Log.i("isActive", "" + isActive);
									if (isActive) {

										showTraderConfirmation(openOrder);
									}
								} else {
									showPositionStatusAlert(openOrder);
								}
							}
						} else {
							if (openOrder.getStatus() == OrderStatus.Executed) {
								showPositionStatusAlert(openOrder);
							}
						}
					}

				} else if (msg.what == 5) {

					if (ApplicationConstants.getCurrent() != null && ApplicationConstants.getCurrent().getAdapter() != null) {

						// After a symbol change, the watch-list symbol is looked up again from the
						// stored item code before the chart symbol is reset.
						if (receivedItemCode != null) {
							receivedSymbol = communicatorAdapter.GetWatchlistSymbol(receivedItemCode);
						}

						if (receivedSymbol != null) {
							setSymbol(receivedSymbol.getItemCode());							
						}

					}

				} else if (msg.what == 6) {
					AmpTaskEventArgs taskEventArgs = (AmpTaskEventArgs) msg.obj;

					if (taskEventArgs.getTaskId() == AmpTaskId.GetAllInstrumentsAdvancedInfo && taskEventArgs.getRequest() != null) {

						// Instrument details are refreshed only after the advanced info task has
						// completed with a request attached.
						showInstrumentDetails(communicatorAdapter.GetSymbolAdvancedInfo(receivedSymbol), communicatorAdapter.GetSymbol(receivedSymbol.getItemCode()));

					} else if (taskEventArgs.getTaskId() == AmpTaskId.IconResourceDownload && taskEventArgs.getRequest() != null) {

						// The icon is written to external storage only when that storage is
						// readable and writable. The image is set at 335 in either case.
						if (StorageHelper.isExternalStorageReadableAndWritable()) {
							FileResource fileResource = (FileResource) communicatorAdapter.GetResourceRepository().get(receivedSymbol.getIconResource());

							String path = Environment.getExternalStorageDirectory().toString();

							// The folder path is built by plain concatenation onto the storage
							// root, so folderName is expected to start with a separator.
							File dir = new File(path + folderName);
							if (!dir.exists()) {
								// The result of mkdirs is ignored. If the folder cannot be
								// created, the stream constructor fails and the exception is
								// printed below.
								dir.mkdirs();
							}
							File file = new File(dir, receivedSymbol.getIconResource());

							FileOutputStream fos;
							try {
								String dirPath = dir.getCanonicalPath() + File.separator;
								// The icon name comes from the symbol, so its canonical path must
								// stay under the icon folder. The trailing separator keeps a
								// sibling folder from passing the prefix test: with dir
								// "/sd/icons", "/sd/icons2/a.png" fails against "/sd/icons/".
								// Names that escape the folder are logged and not written.
								if (file.getCanonicalPath().startsWith(dirPath)) {
									fos = new FileOutputStream(file);
									fos.write(fileResource.getData());
									fos.flush();
									fos.close();
								} else {
									Log.w(TAG, "Icon resource outside icon folder: " + receivedSymbol.getIconResource());
								}
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

						}
						setInstrumentImage(receivedSymbol.getIconResource());
					}

				} else if (msg.what == 7) {
					PriceUpdateEventArgs priceUpdateEventArgs = (PriceUpdateEventArgs) msg.obj;

					if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
						// The price update is applied only when the symbol ids match. The symbol
						// is swapped for the updated one before the price labels and chart are
						// redrawn.
						if (receivedSymbol != null && receivedSymbol.getId() == priceUpdateEventArgs.getSymbol().getId()) {
							receivedSymbol = priceUpdateEventArgs.getSymbol();
							// The connection state is checked again immediately before redrawing.
							if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
								UpdateSymbolPrice();
								chartRealTimeUpdate.UpdateRealTimeChart(MarketDepthChartActivity.this, priceUpdateEventArgs.getPriceUpdate(), getInterval(), getBarSize(), getSymbol(), getBars());
							}
						}
					}

				} else if (msg.what == 8) {

					SessionChangedEventArgs sessionChangedEventArgs = (SessionChangedEventArgs) msg.obj;

					if (communicatorAdapter != null && communicatorAdapter.getConnected()) {
						if (receivedSymbol != null && receivedSymbol.getId() == sessionChangedEventArgs.getSymbol().getId()) {
							UpdateSymbolPrice();
						}
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		};

	};

	private GenericEventListener OrderStatusChangedListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {
			Log.i("TradeTicket", "OrderStatusChangedListener");
			final OrderStatusEventArgs orderStatusEventArgs = (OrderStatusEventArgs) e;

			Message msg = handlerTest.obtainMessage();
			msg.what = 1;
			msg.obj = orderStatusEventArgs;
			handlerTest.sendMessage(msg);
		}
	};

	private GenericEventListener PositionStatusChangedListener = new GenericEventListener() {

		@Override
		public void eventTriggered(Object sender, Event e) {
			Log.i("TradeTicket", "PositionStatusChangedListener");

			final PositionStatusEventArgs positionStatusEventArgs = (PositionStatusEventArgs) e;

			// Only Executed position events are forwarded, so the handler for code 2 never sees
			// any other status.
			if (positionStatusEventArgs.getStatus() == OrderStatus.Executed) {

				Message msg = handlerTest.obtainMessage();
				msg.what = 2;
				msg.obj = positionStatusEventArgs;
				handlerTest.sendMessage(msg);
			}

		}
	};
    private ISymbol receivedSymbol;
    private Dialog alertDialog;
    String receivedItemCode;

}
