package com.brilaria.traderclient;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fenroNix.Adapters.Communicator.CommunicatorAdapter;
import fenroNix.Amp.Trade.InstrumentExtraData;
import fenroNix.Amp.Trade.UnitsExp;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Chart.ChartType;
import fenroNix.Trading.Chart.IChartItemDataSubscriber;
import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Data.MarketDepth;
import fenroNix.Trading.Data.MarketDepthCollection;
import fenroNix.Trading.Data.Symbol;
import fenroNix.Trading.Data.SymbolAdvancedInfo;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Resource.FileResource;
import fenroNix.Trading.Trade.SymbolSetting;
import fenroNix.Utils.NumberHelper;

import butterknife.BindView;
import com.brilaria.adapters.MarketDepthAdapter;
import com.brilaria.ax1traderClient.R;
import com.brilaria.chartfeature.ChartRealTimeUpdate;
import com.brilaria.imagehandler.StorageHelper;
import com.brilaria.utils.ApplicationConstants;
import com.brilaria.utils.ResourceConstant;
import com.brilaria.utils.UtilityClass;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.stockchart.StockChartActivity;
import org.stockchart.core.Area;
import org.stockchart.indicators.BollingerBandsIndicator;
import org.stockchart.indicators.EmaIndicator;
import org.stockchart.indicators.MacdIndicator;
import org.stockchart.indicators.RsiIndicator;
import org.stockchart.indicators.SmaIndicator;
import org.stockchart.points.StockPoint;
import org.stockchart.series.LinearSeries;
import org.stockchart.series.StockSeries;

/**
 * Chart screen that shows a symbol's market depth list, its delivery-instrument details and a
 * price chart with optional SMA, EMA, Bollinger, MACD and RSI indicators. The indicators read
 * their settings from the EditText fields, so those fields must be set before any add method runs.
 */
public class MarketDepthChartActivity extends StockChartActivity implements IChartItemDataSubscriber, View.OnClickListener, ChartRealTimeUpdate.IRealTimeChartUpdate {
    @BindView(R.id.ll_delivery_instrument_content_holder)
    LinearLayout linearLayoutDeliveryInstrumentContentHolder;

    private TextView txtDeliveryInstrumentTotalValue;
    @BindView(R.id.img_delivery_instrument_icon)
    ImageView imgDeliveryInstrumentIcon;

    private String folderName;

    EditText bbdeviation, macdfastperiod, macdslowperiod, macdsingleperiod, rocperiod, emaperiod, bbperiod, smaperiod;

    private ISymbol receivedSymbol;
    @BindView(R.id.lv_marketdepth)
    ListView lvMarketDepth;

    private MarketDepth[] marketDepthArray;
    private MarketDepthAdapter marketDepthAdapter;

    private SymbolSetting symbolSetting;
    private Dialog unableTOConnectConfirmation;
    boolean isFirstFlag;

    private ChartType defaultChartType;

    private GenericEventListener MarketDepthListener;
    String receivedItemCode;
    CommunicatorAdapter communicatorAdapter;

    Area priceArea;
    private LinearSeries line_Series;
    private StockSeries ohlc_Series;

    BollingerBandsIndicator bb_Indicator;
    EmaIndicator ema_Indicator;
    MacdIndicator macd_Indicator;
    RsiIndicator rsi_Indicator;
    SmaIndicator sma_Indicator;

    boolean smatoggle_On = false;
    boolean ematoggle_On = false;
    boolean bbtoggle_On = false;
    boolean macdtoggle_On = false;
    boolean roctoggle_On = false;
    String sma_Period_Value = "20";
    String ema_Period_Value = "20";
    String bb_Period_Value = "20";
    String bb_Deviation_value = "20";
    String macd_FastPeriod_Value = "20";
    String macds_LowPeriod_Value = "2";
    String macd_SinglePeriod_Value = "20";
    String roc_Period_Value = "12";

    private void addSmaAnalysis() {

        if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
            sma_Indicator = getStockChartView().getIndicatorManager().addSma(line_Series, 0);

        } else {
            sma_Indicator = getStockChartView().getIndicatorManager().addSma(ohlc_Series, StockPoint.getValueIndex(StockPoint.PointValue.CLOSE));
        }
        sma_Period_Value = smaperiod.getText().toString();
        // The period is taken from the EditText each time the indicator is added, so edits take
        // effect only when the indicator is re-added.
        sma_Indicator.setPeriodsCount(NumberHelper.TryParseStringToInt(sma_Period_Value));
        refreshChartIndicators();
    }

    private void removeSmaAnalysis() {
        if (sma_Indicator != null)
            getStockChartView().getIndicatorManager().removeIndicator(sma_Indicator);
        refreshChartIndicators();
    }

    private void addEmaAnalysis() {
        if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
            ema_Indicator = getStockChartView().getIndicatorManager().addEma(line_Series, 0);

        } else {
            ema_Indicator = getStockChartView().getIndicatorManager().addEma(ohlc_Series, StockPoint.getValueIndex(StockPoint.PointValue.CLOSE));
        }
        ema_Period_Value = emaperiod.getText().toString();
        ema_Indicator.setPeriodsCount(NumberHelper.TryParseStringToInt(ema_Period_Value));
        refreshChartIndicators();
    }

    private void removeEmaAnalysis() {
        if (ema_Indicator != null)
            getStockChartView().getIndicatorManager().removeIndicator(ema_Indicator);
        refreshChartIndicators();
    }

    private void addBollingerBand() {
        if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
            bb_Indicator = getStockChartView().getIndicatorManager().addBollingerBands(line_Series, 0);

        } else {
            bb_Indicator = getStockChartView().getIndicatorManager().addBollingerBands(ohlc_Series, StockPoint.getValueIndex(StockPoint.PointValue.CLOSE));
        }
        bb_Deviation_value = bbdeviation.getText().toString();
        bb_Period_Value = bbperiod.getText().toString();
        bb_Indicator.setPeriodsCount(NumberHelper.TryParseStringToInt(bb_Period_Value));
        // The deviation field is parsed as an int and applied only to the lower coefficient.
        bb_Indicator.setLowerCoeff(NumberHelper.TryParseStringToInt(bb_Deviation_value));
        refreshChartIndicators();
    }

    private void removeBolingerBand() {
        if (bb_Indicator != null)
            getStockChartView().getIndicatorManager().removeIndicator(bb_Indicator);
        refreshChartIndicators();
    }

    private void addMacdAnalysis() {
        if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
            macd_Indicator = getStockChartView().getIndicatorManager().addMacd(line_Series, 0);

        } else {
            macd_Indicator = getStockChartView().getIndicatorManager().addMacd(ohlc_Series, StockPoint.getValueIndex(StockPoint.PointValue.CLOSE));
        }
        macd_FastPeriod_Value = macdfastperiod.getText().toString();
        macds_LowPeriod_Value = macdslowperiod.getText().toString();
        macd_SinglePeriod_Value = macdsingleperiod.getText().toString();
        // The fast-period field feeds the long MACD period and the slow-period field feeds the
        // short one.
        macd_Indicator.setLongMacdPeriod(NumberHelper.TryParseStringToInt(macd_FastPeriod_Value));
        macd_Indicator.setShortMacdPeriod(NumberHelper.TryParseStringToInt(macds_LowPeriod_Value));
        macd_Indicator.setSignalPeriod(NumberHelper.TryParseStringToInt(macd_SinglePeriod_Value));
        refreshChartIndicators();
    }

    private void removeMacdAnalysis() {
        if (macd_Indicator != null)
            getStockChartView().getIndicatorManager().removeIndicator(macd_Indicator);
        refreshChartIndicators();

    }

    private void addRocAnalysis() {
        if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
            // This "ROC" toggle adds an RSI indicator, and rocperiod sets its period count.
            rsi_Indicator = getStockChartView().getIndicatorManager().addRsi(line_Series, 0);

        } else {
            rsi_Indicator = getStockChartView().getIndicatorManager().addRsi(ohlc_Series, StockPoint.getValueIndex(StockPoint.PointValue.CLOSE));
        }
        roc_Period_Value = rocperiod.getText().toString();
        rsi_Indicator.setPeriodsCount(NumberHelper.TryParseStringToInt(roc_Period_Value));
        refreshChartIndicators();
    }

    private void removeRocAnalysis() {
        if (rsi_Indicator != null)
            getStockChartView().getIndicatorManager().removeIndicator(rsi_Indicator);
        refreshChartIndicators();
    }

    /**
     * Indicators are recalculated before the view is invalidated, so the redraw uses the current
     * values.
     */
    private void refreshChartIndicators() {
        getStockChartView().recalcIndicators();
        getStockChartView().invalidate();
    }

    /**
     * Rebuilds the price area for the current chart type and then re-adds each indicator whose
     * toggle is on. Call it after defaultChartType changes, because every add method picks
     * line_Series or ohlc_Series from that type. Exceptions are printed and swallowed, so a
     * failure partway leaves the chart with only the indicators added up to that point.
     */
    public void reset_Analisis() {
        try {
            // Line and Area charts draw line_Series. Every other type draws ohlc_Series, so both
            // series fields must be set before this runs.
            if (defaultChartType == ChartType.Line || defaultChartType == ChartType.Area) {
                priceArea.getSeries().clear();
                priceArea.getSeries().remove(ohlc_Series);
                priceArea.getSeries().add(line_Series);
            } else {
                priceArea.getSeries().clear();
                priceArea.getSeries().remove(line_Series);
                priceArea.getSeries().add(ohlc_Series);
            }
            if (smatoggle_On == true) {
                addSmaAnalysis();
            }
            if (ematoggle_On == true) {
                addEmaAnalysis();
            }
            if (bbtoggle_On == true) {
                addBollingerBand();
            }
            if (macdtoggle_On == true) {
                // MACD and RSI are removed before being re-added. SMA, EMA and Bollinger are added
                // again without a removal.
                removeMacdAnalysis();
                addMacdAnalysis();
            }
            if (roctoggle_On == true) {
                removeRocAnalysis();
                addRocAnalysis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With delivery details not shown, this re-registers the market depth listener and refreshes
     * the depth list. Otherwise it shows the instrument details. In both branches, a missing
     * current adapter shows the reconnect dialog instead and nothing else happens.
     */
    private void updateMarketDepthUITimer(boolean isFirstFlag) {
         if (!OrderHelper.CanShowDeliveryInstrumentDetails(symbolSetting)) {
             // The flag is stored here because updateMarketDeptDetails reads the field, not its
             // parameter.
             this.isFirstFlag = isFirstFlag;
             if (ApplicationConstants.getCurrent() == null || ApplicationConstants.getCurrent().getAdapter() == null) {
                 this.unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
                 if (this.unableTOConnectConfirmation != null && !this.unableTOConnectConfirmation.isShowing()) {
                     this.unableTOConnectConfirmation.show();
                     return;
                 }
                 return;
             }
              // Removing before adding keeps exactly one registration of MarketDepthListener, even
              // when this method runs repeatedly.
              communicatorAdapter.removeMarketDepthRecieved(MarketDepthListener, CommunicatorAdapter.MarketDepthRecieved);
              communicatorAdapter.addMarketDepthRecieved(MarketDepthListener, CommunicatorAdapter.MarketDepthRecieved);
              updateMarketDeptDetails(this.isFirstFlag, this.receivedItemCode);
         } else if (ApplicationConstants.getCurrent() == null || ApplicationConstants.getCurrent().getAdapter() == null) {
             this.unableTOConnectConfirmation = UtilityClass.showUnableTOConnect(this, ResourceConstant.CONNECTION_FAILED, ResourceConstant.UNABLE_TO_CONNECT_RELOGIN);
             if (this.unableTOConnectConfirmation != null && !this.unableTOConnectConfirmation.isShowing()) {
                 this.unableTOConnectConfirmation.show();
             }
         } else {
             // The advanced info is created before it is read, so GetSymbolAdvancedInfo has an
             // entry for this symbol.
             communicatorAdapter.EnsureSymbolAdvancedInfoCreated(this.receivedSymbol);
             showInstrumentDetails(communicatorAdapter.GetSymbolAdvancedInfo(this.receivedSymbol), communicatorAdapter.GetSymbol(this.receivedSymbol.getItemCode()));
         }
    }

    /**
     * Rebuilds the detail rows from scratch. The order is the description row if present, one row
     * per extra-info entry, a quantity row, and an empty total row kept in
     * txtDeliveryInstrumentTotalValue so it can be filled in later. Nothing changes when
     * symbolAdvancedInfo is null. The symbol must be non-null, because getExtraInfo and
     * getIconResource are called on it without a check.
     */
    private void showInstrumentDetails(SymbolAdvancedInfo symbolAdvancedInfo, Symbol symbol) {
        if (symbolAdvancedInfo != null) {
            // Clearing first keeps repeated calls from stacking duplicate rows.
            this.linearLayoutDeliveryInstrumentContentHolder.removeAllViews();
            if (symbolAdvancedInfo.getDescription() != null) {
                LinearLayout desklayout = new LinearLayout(this);
                desklayout.setOrientation(LinearLayout.HORIZONTAL);
                desklayout.setGravity(Gravity.CENTER_VERTICAL);
                desklayout.setPadding(2, 2, 2, 2);
                desklayout.setBackgroundColor(getResources().getColor(R.color.banner_content_black));
                // A height of 0 with weight 1 makes all rows share the holder's height equally.
                LinearLayout.LayoutParams deskItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
                deskItemParams.setMargins(0, 2, 0, 0);
                desklayout.setLayoutParams(deskItemParams);
                TextView deskItemLabel = new TextView(this);
                // Each row gives the label 30 % of its width and the value 70 %.
                deskItemLabel.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.3f));
                deskItemLabel.setText(getResources().getString(R.string.R542));
                deskItemLabel.setTextColor(getResources().getColor(R.color.white_75));
                deskItemLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_textsize));
                TextView deskItemValue = new TextView(this);
                deskItemValue.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.7f));
                deskItemValue.setText(symbolAdvancedInfo.getDescription());
                deskItemValue.setTextColor(getResources().getColor(R.color.white));
                deskItemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));
                desklayout.addView(deskItemLabel);
                desklayout.addView(deskItemValue);
                this.linearLayoutDeliveryInstrumentContentHolder.addView(desklayout);

            }
            // Rows follow HashMap iteration order, so their order is not guaranteed between calls.
            HashMap<InstrumentExtraData, String> instrumentExtraData = (HashMap<InstrumentExtraData, String>) symbol.getExtraInfo();
            if (instrumentExtraData != null) {
                LinearLayout[] desklayout = new LinearLayout[instrumentExtraData.size()];
                TextView[] deskItemLabel = new TextView[instrumentExtraData.size()];
                TextView[] deskItemValue = new TextView[instrumentExtraData.size()];
                int itemId = 0;
                for (Map.Entry<InstrumentExtraData, String> entry : instrumentExtraData.entrySet()) {
                    Log.i("Check", "" + entry.getKey() + "-" + entry.getValue());
                    desklayout[itemId] = new LinearLayout(this);
                    desklayout[itemId].setOrientation(LinearLayout.HORIZONTAL);
                    desklayout[itemId].setGravity(Gravity.CENTER_VERTICAL);
                    desklayout[itemId].setPadding(2, 2, 2, 2);
                    desklayout[itemId].setBackgroundColor(getResources().getColor(R.color.banner_content_black));
                    LinearLayout.LayoutParams deskItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
                    deskItemParams.setMargins(0, 2, 0, 0);
                    desklayout[itemId].setLayoutParams(deskItemParams);
                    deskItemLabel[itemId] = new TextView(this);
                    deskItemLabel[itemId].setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.3f));
                    deskItemLabel[itemId].setText(entry.getKey().toString());
                    deskItemLabel[itemId].setTextColor(getResources().getColor(R.color.white_75));
                    deskItemLabel[itemId].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_textsize));

                    deskItemValue[itemId] = new TextView(this);
                    deskItemValue[itemId].setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.7f));
                    deskItemValue[itemId].setText(entry.getValue());
                    deskItemValue[itemId].setTextColor(getResources().getColor(R.color.white));
                    deskItemValue[itemId].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));

                    desklayout[itemId].addView(deskItemLabel[itemId]);
                    desklayout[itemId].addView(deskItemValue[itemId]);
                    this.linearLayoutDeliveryInstrumentContentHolder.addView(desklayout[itemId]);
                    itemId++;

                }
            }
            LinearLayout deskqlayout = new LinearLayout(this);
            deskqlayout.setOrientation(LinearLayout.HORIZONTAL);
            deskqlayout.setGravity(Gravity.CENTER_VERTICAL);
            deskqlayout.setPadding(2, 2, 2, 2);
            deskqlayout.setBackgroundColor(getResources().getColor(R.color.banner_content_black));
            LinearLayout.LayoutParams deskqItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            deskqItemParams.setMargins(0, 2, 0, 0);
            deskqlayout.setLayoutParams(deskqItemParams);
            TextView deskqItemLabel = new TextView(this);
            deskqItemLabel.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.3f));
            deskqItemLabel.setText(getResources().getString(R.string.R11055));
            deskqItemLabel.setTextColor(getResources().getColor(R.color.white_75));
            deskqItemLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_textsize));
            TextView deskqItemValue = new TextView(this);
            deskqItemValue.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.7f));
            // The value text is the quantity, then a space, then the unit name, for example "100 "
            // followed by whatever UnitsExp.forValue returns for the unit id.
            deskqItemValue.setText(String.valueOf(communicatorAdapter.GetQuantityWithUnitValue(receivedSymbol)) + " "
                    + UnitsExp.forValue(receivedSymbol.getUnitId()));
            deskqItemValue.setTextColor(getResources().getColor(R.color.white));
            deskqItemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));

            deskqlayout.addView(deskqItemLabel);
            deskqlayout.addView(deskqItemValue);
            this.linearLayoutDeliveryInstrumentContentHolder.addView(deskqlayout);
            LinearLayout deskdlayout = new LinearLayout(this);
            deskdlayout.setOrientation(LinearLayout.HORIZONTAL);
            deskdlayout.setGravity(Gravity.CENTER_VERTICAL);
            deskdlayout.setPadding(2, 2, 2, 2);
            deskdlayout.setBackgroundColor(getResources().getColor(R.color.banner_content_black));
            LinearLayout.LayoutParams deskdItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            deskdItemParams.setMargins(0, 2, 0, 0);
            deskdlayout.setLayoutParams(deskdItemParams);
            TextView deskdItemLabel = new TextView(this);
            deskdItemLabel.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.3f));
            deskdItemLabel.setText(getResources().getString(R.string.R588));
            deskdItemLabel.setTextColor(getResources().getColor(R.color.white_75));
            deskdItemLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.content_textsize));
            txtDeliveryInstrumentTotalValue = new TextView(this);
            txtDeliveryInstrumentTotalValue.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.7f));
            txtDeliveryInstrumentTotalValue.setText("");
            txtDeliveryInstrumentTotalValue.setTextColor(getResources().getColor(R.color.white));
            txtDeliveryInstrumentTotalValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.size_14));
            deskdlayout.addView(deskdItemLabel);
            deskdlayout.addView(txtDeliveryInstrumentTotalValue);
            this.linearLayoutDeliveryInstrumentContentHolder.addView(deskdlayout);

            setInstrumentImage(symbol.getIconResource());
            Log.w("alder", symbol.getIconResource() + "");
        }
    }

    /**
     * Shows the icon named by instrumentIconItemCode. With writable external storage, a cached
     * file under folderName is used if one exists. Without it, the bytes held in the resource
     * repository are used. When neither source has the icon, a download is requested and the image
     * is left unchanged. A null code does nothing, and exceptions are printed and swallowed.
     */
    private void setInstrumentImage(String instrumentIconItemCode) {
        try {
            Log.w("alder", instrumentIconItemCode + "");

            if (instrumentIconItemCode != null) {
                // Prefer the cached icon file; otherwise fall back to the in-memory resource repository
                if (StorageHelper.isExternalStorageReadableAndWritable()) {
                    String path = Environment.getExternalStorageDirectory().toString();
                    // folderName is joined directly to the storage path, so it needs a leading
                    // separator.
                    File folder = new File(path + folderName);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File file = new File(folder, instrumentIconItemCode);
                    if (file.exists()) {
                        String mImagePath = file.getAbsolutePath();
                        File filenew = new File(mImagePath);
                        this.imgDeliveryInstrumentIcon.setImageURI(Uri.fromFile(filenew));
                    } else {
                        Log.i("File", "not Exitst");
                        this.communicatorAdapter.IconResourceDownload(instrumentIconItemCode);
                    }
                } else {
                    FileResource resData = (FileResource) this.communicatorAdapter.GetResourceRepository().get(instrumentIconItemCode);
                    if (resData == null || resData.getData() == null) {
                        this.communicatorAdapter.IconResourceDownload(instrumentIconItemCode);
                    } else {
                            byte[] decodedString = resData.getData();
                            // decodeByteArray returns null for data it cannot decode, and
                            // setImageBitmap(null) then clears the image.
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            this.imgDeliveryInstrumentIcon.setImageBitmap(decodedByte);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Binds the depth rows for itemCode to the list. The first call creates the adapter. Later
     * calls only notify the adapter, unless isFirstFlag is set, in which case the adapter is
     * rebuilt once and the flag is cleared. When there is no collection yet, a depth request is
     * sent for receivedSymbol rather than for itemCode. No list update happens in that call.
     */
    protected void updateMarketDeptDetails(boolean isFirstFlag,String itemCode) {
        MarketDepthCollection marketDepthCollection;
        marketDepthCollection = communicatorAdapter.GetMarketDepthCollection(itemCode);
        if (marketDepthCollection != null) {
            marketDepthArray = marketDepthCollection.GetMarketDepth();

            if (marketDepthArray != null) {

                if (marketDepthAdapter == null) {

                    marketDepthAdapter = new MarketDepthAdapter(this, marketDepthArray);
                    lvMarketDepth.setAdapter(marketDepthAdapter);
                } else {
                    // The first update after a reset rebuilds the adapter
                    if (this.isFirstFlag) {
                        this.isFirstFlag = false;
                        marketDepthAdapter = new MarketDepthAdapter(this, marketDepthArray);
                        lvMarketDepth.setAdapter(marketDepthAdapter);
                    } else {
                        marketDepthAdapter.notifyDataSetChanged();
                    }

                }
            }
        } else {
            communicatorAdapter.RequestMarketDepth(receivedSymbol);
        }
    }


}
