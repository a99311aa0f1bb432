package fenroNix.Trading.Chart;

import android.util.Log;

import fenroNix.Amp.TimeSpan;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.Eventing.Interfaces.GenericEventListener;
import fenroNix.Trading.Data.IPriceUpdate;
import fenroNix.Trading.Logging.ILog;
import fenroNix.Trading.Logging.LogWriter;
import fenroNix.Trading.Settings.ApplicationConstantsBase;
import fenroNix.Trading.Utilities.CompressionWithLevel;
import fenroNix.Trading.Utilities.TimeZoneOffset;
import fenroNix.Utils.ArrayHelper;
import fenroNix.Utils.DateHelper;
import fenroNix.Utils.NumberHelper;
import fenroNix.Utils.StringHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import tangible.DotNetToJavaStringHelper;

/** 
 The ChartHistory is responsible for requesting the Charts initial data
 and parsing the received responses.
*/
public class ChartHistory
{
	private static final ILog logger = new ILog("ChartHistory");
	private static ArrayList<PrimeBar> primebars = new ArrayList<PrimeBar>();

	public static ArrayList<PrimeBar> getPrimebars()
	{
		return primebars;
	}
	private static ChartUpdateMode updateMode = ChartUpdateMode.Last;

	public static ChartUpdateMode getUpdateMode()
	{
		return updateMode;
	}
	public static void setUpdateMode(ChartUpdateMode value)
	{
		updateMode = value;
	}

	private static HashMap<Integer, HistoryDataInfo> pendingRequests = new HashMap<Integer, HistoryDataInfo>();

	private static int requestId = 0;

	/** 
	 This event is called via this instance (active Object) to request historical Data from the
	 connected server.
	*/
	public static final EventSource ChartRequest = new EventSource("ChartRequest", ChartRequestEventArgs.class);

	private static final EventManagerInstance eventManager = new EventManagerInstance();

	private static ApplicationConstantsBase getConstants()
	{
		return ApplicationConstantsBase.getCurrent();
	}

	/** 
	 This is delegate to send in ChartRequest event to handle chart data from the external
	 client.
	 
	 @param requestId
	 @param data
	*/
	public static void ProcessChartDataResponse(int requestId, String data)
	{
		// Only ids above zero can match a pending request, because ids start at 1.
		if (requestId > 0)
		{
			HistoryDataInfo info = null;
			if (pendingRequests.containsKey(requestId))
			{
				info = pendingRequests.get(requestId);
			}
			if (info != null)
			{
				// The entry is removed even when data is empty. A later response for the same id
				// is then ignored and the completion action is never called.
				pendingRequests.remove(requestId);
				if (!DotNetToJavaStringHelper.isNullOrEmpty(data))
				{
					info.RecievedData = data;
					GetHistoryAsyncGTS(info);
				}
			}
		}
	}

	/** 
	 This method triggers this instance (active object) to fire an event send the actual
	 request out to the server.
	 
	 @param e
	*/
	private static void OnChartRequest(ChartRequestEventArgs e)
	{
		try
		{
			eventManager.triggerEventSynchronously(ChartHistory.class, e, ChartRequest);
		}
		catch (RuntimeException ex)
		{
			Log.e("Exception", "Inside OnChartRequest");
			WriteLog("OnChartRequest :", ex, true);
		}
	}

	/** 
	 This method triggers this instance (active Object) to fire an event and send the actual
     request out to the server (typically this means the client has hooked into this event) .
	 
	 @param symbol
	 @param subscriber
	 @param interval
	 @param barSize
	 @param barCount
	 @param onCompleteAction
    */
	public static void GetHistoryAsyncGTS(String symbol, IChartItemDataSubscriber subscriber, Periodicity interval, int barSize, int barCount, Action<HistoryRequestAnswer> onCompleteAction)
	{
		HistoryDataInfo hdi = new HistoryDataInfo();
		hdi.symbol = symbol;
		hdi.Subscriber = subscriber;
		hdi.Interval = interval;
		hdi.BarSize = barSize;
		hdi.BarCount = barCount;
		hdi.onComplete = onCompleteAction;
		// Incremented before use, so the first request id is 1; ProcessChartDataResponse ignores
		// ids of 0 or below.
		requestId++;
		hdi.RequestId = requestId;

		if (ChartRequest != null)
		{
			// Add hdi in pendingRequests before the request goes out, so that an answer that comes
			// back at once finds it.
			pendingRequests.put(hdi.RequestId, hdi);

			// Fire an event to notify we have a new chart request.
			ChartRequestEventArgs ChartRequestEventArgs = new ChartRequestEventArgs();
			ChartRequestEventArgs.setRequest(hdi);
			OnChartRequest(ChartRequestEventArgs);
		}
	}

	/** 
	 This method parses the received data into bars and passes them to the
     completion action.
	 
	 @param hdi
    */
	private static void GetHistoryAsyncGTS(HistoryDataInfo hdi)
	{
		if (hdi == null)
		{
			return;
		}

		String symbol = hdi.symbol;
		IChartItemDataSubscriber subscriber = hdi.Subscriber;
		Periodicity interval = hdi.Interval;
		int barSize = hdi.BarSize;
		int barCount = hdi.BarCount;
		Action<HistoryRequestAnswer> onCompleteAction = hdi.onComplete;

		HistoryRequestAnswer returnObject = new HistoryRequestAnswer();

		try
		{
			// Both range ends are allowed: 1 and 500 pass, while 0 and 501 are reported back as an
			// error.
			if (barSize > 500 || barSize < 1)
			{
				returnObject.HasError = true;
				returnObject.ErrorMessage = "BarSize value out of range. Must be between 1..500";
				onCompleteAction.OnAction(returnObject);
				return;
			}

			if (DotNetToJavaStringHelper.isNullOrEmpty(hdi.RecievedData))
			{
				returnObject.HasError = true;
				returnObject.ErrorMessage = "BarSize value out of range. Must be between 1..500";
				onCompleteAction.OnAction(returnObject);
				return;
			}

			String data = hdi.RecievedData;

			returnObject.Data = new ArrayList<BarData>(1000);

			// Set the Timezone value for future use
			int offsetMinutes = (int)getConstants().getOffsetTime().getTotalMinutes();

			// Only data that contains the end marker is parsed. Without it an error answer is
			// passed to onCompleteAction.
			if (data.contains("<END>"))
			{
				if (data.contains("ERR>"))
				{
					returnObject.HasError = true;
					returnObject.ErrorMessage = "Symbol Not Found";
					onCompleteAction.OnAction(returnObject);
					return;
				}
				char[] Fields = new char[]{','};
				char[] Fileds2 = new char[]{'*'};
				int i = 0;
				int EndOfData = 0;

				i = 0;
				// EndOfData points just past the first '>'. If no '>' exists, indexOf gives -1, so
				// it becomes 0 and the header is empty.
				i = data.indexOf(">", i) + 1;
				EndOfData = i;

				// Get the header that gives information about the server and delay of data.
				String header = data.substring(0, EndOfData);
				String[] headerParts = header.split("[~]", -1);
				if (headerParts != null && headerParts.length > 1 && !DotNetToJavaStringHelper.isNullOrEmpty(headerParts[1]))
				{
					String server = StringHelper.Split(headerParts[1], new String("^"))[0];
					String delay = StringHelper.Split(headerParts[1], new String("^"))[1];
				}

				// Remove the header and the closing tag from the record.
				data = data.substring(EndOfData, data.lastIndexOf("<"));

				if (DotNetToJavaStringHelper.isNullOrEmpty(hdi.RecievedData))
				{
					data = CompressionWithLevel.Decompress(data);
				}

				String types = "[#<>]";
				// After this split, dataset holds the blocks listed below in fixed positions.
				// Fewer than three blocks throws, and the outer catch logs it without calling
				// onCompleteAction.
				String[] dataset = StringHelper.SplitRemoveEmptyEntries2(data, new String(types));
				String[] closes;
				String[] time;
				Date FirstDate = new Date(0L);

				// Split the block using '#' and '<' and '>' as delimiters
				// We should get the following array elements -
				// (0) Dates
				// (1) Time
				// (2) Closes
				// (3) Highs
				// (4) Lows
				// (5) Opens
				// (6) Volumes

				time = StringHelper.SplitRemoveEmptyEntries(dataset[1], Fields);

				// Every date array is sized from the time count, so time defines how many rows
				// there can be.
				int numlength = time.length;
				String[] datesFull = new String[numlength];

				int index = 0;
				if (dataset[0].contains("*"))
				{
					// Dates are compressed as '@' separated entries, "date*count" stands for the date repeated count + 1 times.
					index = 0;

					String[] datatemp = StringHelper.SplitRemoveEmptyEntries(dataset[0], new String("@"));
					String[] data1;

					datesFull = new String[numlength];

					index = 0;
					i = 0;
					try
					{
						for (i = 0; i < datatemp.length; i++)
						{
							data1 = null;
							if (datatemp[i].length() > 0)
							{
								if (datatemp[i].contains("*"))
								{
									data1 = StringHelper.SplitRemoveEmptyEntries(datatemp[i], new String(Fileds2));

									int j = 0;

									// A count of n writes the date n+1 times. For example
									// "01/02/24*2" fills three slots. Going past numlength throws,
									// the inner catch logs it, and the slots already filled are
									// kept.
									for (j = 0; j < Integer.parseInt(data1[1]) + 1; j++)
									{
										datesFull[index] = data1[0];
										index++;
									}

								}
								else
								{
									// Entries that have neither '*' nor ',' are skipped and use no
									// slot.
									if (datatemp[i].contains(","))
									{
										data1 = StringHelper.SplitRemoveEmptyEntries(datatemp[i], new String(Fields));
										datesFull[index] = data1[0];
										index++;
									}
								}
							}
						}

					}
					catch (RuntimeException ex)
					{
						LogWriter.WriteError(logger, "GetHistoryAsyncGTS :", ex);
					}
				}
				else
				{

					// If not, then the number of lines returned is as it is hence the length of
					// the original dates array should be same as the new dates array.
					datesFull = StringHelper.SplitRemoveEmptyEntries(dataset[0], new String(Fields));
				}

				closes = StringHelper.SplitRemoveEmptyEntries(dataset[2], new String(Fields));
				BarData d;

				if (interval == Periodicity.Daily || interval == Periodicity.Hourly || interval == Periodicity.Minutely || interval == Periodicity.Weekly)
				{
					int ndx = 0;
					String[] highs_arr;
					String[] lows_arr;
					String[] opens_arr;
					String[] volumes_arr = null;

					highs_arr = StringHelper.SplitRemoveEmptyEntries(dataset[3], new String(Fields));
					lows_arr = StringHelper.SplitRemoveEmptyEntries(dataset[4], new String(Fields));
					opens_arr = StringHelper.SplitRemoveEmptyEntries(dataset[5], new String(Fields));

					if (dataset.length > 6)
					{
						volumes_arr = StringHelper.SplitRemoveEmptyEntries(dataset[6], new String(Fields));
					}

					// Iterates only up to the shortest column, so columns of uneven length cannot
					// index past their end.
					ndx = ArrayHelper.FindMinimumofArray(new int[] {lows_arr.length, highs_arr.length, opens_arr.length, 
							datesFull.length, time.length, closes.length});

					// Walks backwards and inserts at position 0, so Data ends up in the server's
					// original order with the last row last.
					for (i = ndx - 1; i >= 0; i--)
					{
						
						try
						{
							// Empty date slots, left by a short compressed date list, are skipped.
							if (DotNetToJavaStringHelper.isNullOrEmpty(datesFull[i]))
							{
								continue;
							}

							d = new BarData();

							d.setTradeDate(TimeZoneOffset.GetTimeZone(DateHelper.TryParseDate((datesFull[i] + " " + time[i]).replace("-", " "), "MM/dd/yy HH:mm:ss"), TimeSpan.Zero, offsetMinutes));

							d.setOpenPrice(NumberHelper.TryParseDoubleOrDefault(opens_arr[i]));
							d.setHighPrice(NumberHelper.TryParseDoubleOrDefault(highs_arr[i]));
							d.setLowPrice(NumberHelper.TryParseDoubleOrDefault(lows_arr[i]));
							d.setClosePrice(NumberHelper.TryParseDoubleOrDefault(closes[i]));
							// Volume is read only when a seventh block exists, which keeps
							// volumes_arr from being null here.
							if (dataset.length > 6)
							{
								d.Volume = NumberHelper.TryParseLongOrDefault(volumes_arr[i]);
							}
							returnObject.Data.add(0, d);
						}
						catch (RuntimeException ex)
						{
							LogWriter.WriteError(logger, "GetHistoryAsyncGTS :", ex);
						}
					}
				}
				else if (interval == Periodicity.MiniTick)
				{
					// Real Time LV and Bid/Ask

					int ndx = 0;
					String[] lv_arr;
					String[] bidAsk_arr = null;

					lv_arr = StringHelper.SplitRemoveEmptyEntries(dataset[3], new String(Fields));
					bidAsk_arr = StringHelper.SplitRemoveEmptyEntries(dataset[4], new String(Fields));

					// The bound comes from the lv and bid/ask columns as well as datesFull and
					// time.
					ndx = ArrayHelper.FindMinimumofArray(new int[] {lv_arr.length, bidAsk_arr.length, datesFull.length, time.length});

					for (i = ndx - 1; i >= 0; i--)
					{
						if (DotNetToJavaStringHelper.isNullOrEmpty(datesFull[i]))
						{
							continue;
						}

						d = new BarData();

						d.setTradeDate(TimeZoneOffset.GetTimeZone(DateHelper.TryParseDate((datesFull[i] + " " + time[i]).replace("-", " "), "MM/dd/yy HH:mm:ss"), TimeSpan.Zero, offsetMinutes));

						d.setOpenPrice(NumberHelper.TryParseDoubleOrDefault(lv_arr[i]));
						d.setClosePrice(NumberHelper.TryParseDoubleOrDefault(bidAsk_arr[i]));

						returnObject.Data.add(0, d);
					}
				}
				else if (interval == Periodicity.Tick)
				{
					// Real Time LV (quote data type = "Last")

					int ndx = 0;

					ndx = ArrayHelper.FindMinimumofArray(new int[] {datesFull.length, time.length, closes.length});

					ArrayList<Date> dtTest = new ArrayList<Date>();
					for (i = ndx - 1; i >= 0; i--)
					{
						try
						{
							d = new BarData();

							Date tempDateforTMZ = DateHelper.TryParseDate((datesFull[i] + " " + time[i]).replace("-", " "), "MM/dd/yy HH:mm:ss");
							d.setTradeDate(TimeZoneOffset.GetTimeZone(tempDateforTMZ, TimeSpan.Zero, offsetMinutes));
							// This overwrites the offset-adjusted date, so tick bars keep the
							// unadjusted parsed time.
							d.setTradeDate(tempDateforTMZ);
							dtTest.add(d.getTradeDate());
							d.setOpenPrice(0);
							d.setHighPrice(0);
							d.setLowPrice(0);
							d.setClosePrice(NumberHelper.TryParseDoubleOrDefault(closes[i]));
							d.Volume = 0;

							returnObject.Data.add(0, d);
						}
						catch (RuntimeException ex)
						{
							LogWriter.WriteError(logger, "GetHistoryAsyncGTS :", ex);
						}
					}

					dtTest.clear();
				}

				// The last bar in Data, which is the newest, becomes the prime bar and sets the
				// subscriber's last timestamp.
				if (returnObject.Data.size() > 0)
				{
					d = returnObject.Data.get(returnObject.Data.size() - 1);
					PrimeBar primeBar = new PrimeBar();

					primeBar.Symbol = symbol;
					primeBar.BarType = interval;
					primeBar.BarSize = barSize;
					primeBar.Bar = d;
					PrimeBars(primeBar);
					subscriber.setLastTimeStamp(d.getTradeDate());
					returnObject.Last = d;
				}

				onCompleteAction.OnAction(returnObject);
			}
			else
			{
				returnObject.HasError = true;
				returnObject.ErrorMessage = "Incomplete data received";
				onCompleteAction.OnAction(returnObject);
			}
		}
		catch (RuntimeException ex)
		{
			LogWriter.WriteError(logger, "GetHistoryAsyncGTS :", ex);
		}
	}

	public static String GetInterval(Interval interval)
	{

		String intv;
		// Intervals map to single-token period codes for the server; values outside the switch
		// throw.
		switch (interval)
		{
			case MiniTick:
				intv = "BA"; //Real Time LV and Bid/Ask
				break;
			case Tick:
				intv = "t"; //Real Time LV (quote data type = "Last")
				break;
			case OneMinute:
				intv = "o"; //Intraday
				break;
			case FiveMinute:
				intv = "5"; //Intraday
				break;
			case TenMinute:
				intv = "1";
				break;
			case FifteenMinute:
				intv = "15"; //Intraday
				break;
			case ThirtyMinute:
				intv = "3"; //Intraday
				break;
			case Hourly:
				intv = "h"; //Hourly
				break;
			case Daily:
				intv = "d"; //Daily
				break;
			case Weekly:
				intv = "w"; //Weekly
				break;
			default:
				throw new IllegalArgumentException("period is not valid/supported");
		}
		return intv;
	}

	/** 
	 This method returns the End Point URL for getting the requested
	 historical data from the server.
	 
	 @param symbol
	 @param interval
	 @return Url to use.
     */
	private static String GetServerUrl(String symbol, Interval interval)
	{
		try
		{
			return "http://203.0.113.10:8201/commonwebprice/pricefetcher?symbols=" + symbol + "&period=" + GetInterval(interval) + "&format=5";
		}
		catch (RuntimeException ex)
		{
			LogWriter.WriteError(logger, "GetServerUrl :", ex);
		}

		return null;
	}

	public static Interval TranslatePeriodicity(Periodicity interval)
	{
		return TranslatePeriodicity(interval, 1);
	}

	public static Interval TranslatePeriodicity(Periodicity interval, int barSize)
	{
		switch (interval)
		{
			case Tick:
				return Interval.Tick;
			case Secondly:
				return Interval.Tick;
			// Only bar sizes 5, 10, 15 and 30 map to their own intervals. Any other minute size
			// becomes OneMinute.
			case Minutely:
				if (barSize == 5)
				{
					return Interval.FiveMinute;
				}
				else if (barSize == 10)
				{
					return Interval.TenMinute;
				}

				else if (barSize == 15)
				{
					return Interval.FifteenMinute;
				}

				else if (barSize == 30)
				{
					return Interval.ThirtyMinute;
				}
				else
				{
					return Interval.OneMinute;
				}
			case Hourly:
				return Interval.Hourly;
			case Daily:
				return Interval.Daily;
			case Weekly:
				return Interval.Weekly;
			case MiniTick:
				return Interval.MiniTick;
			// Periodicity values without a case here fall back to Tick.
			default:
				return Interval.Tick;
		}
	}

	public static void addChartRequest(GenericEventListener listener, EventSource eventSource)
	{
		eventManager.registerEventListener(listener, eventSource.EventClass, eventSource.Condition);
	}
	
	public static void removeChartRequest(GenericEventListener listener, 
			EventSource eventSource)
	{
		eventManager.unregisterEventListener(listener, eventSource.EventClass);
	}
	

	public static Date NewBarTime(Date date, int barSize, Periodicity period, Date targetDate)
	{
		return date;
	}

	public static Date NextBarTime(Date date, int barSize, Periodicity period, Date targetDate)
	{
		return date;
	}

	public static void PrimeBars(PrimeBar trade)
	{
	}

	protected static final void WriteLog(String message, RuntimeException ex, boolean showMessage)
	{
	}

	public static void RealTimeUpdate(IPriceUpdate priceUpdate)
	{
	}

	private static void SafeUpdateChart(IChartItem item, String symbol, Date dt, double bid, double ask)
	{
	}
}
