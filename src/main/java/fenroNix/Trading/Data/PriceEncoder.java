package fenroNix.Trading.Data;

import fenroNix.Amp.AmpDateFormatter;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Amp.TimeSpan;
import fenroNix.Utils.NumberHelper;

import java.math.BigDecimal;

import tangible.DotNetToJavaStringHelper;

public class PriceEncoder
{
	protected String getInvalidChar()
	{
		return "-";
	}

	private static PriceEncoder defaultEncoder;

	public static PriceEncoder getDefault()
	{
		if (defaultEncoder == null)
		{
			defaultEncoder = new PriceEncoder();
		}
		return defaultEncoder;
	}

	private TimeSpan offsetTime = TimeSpan.Zero;

	public final TimeSpan getOffsetTime()
	{
		return offsetTime;
	}

	public final void setOffsetTime(TimeSpan value)
	{
		offsetTime = value;
	}

	private String messageFormat;

	private String getMessageFormat()
	{
		if (DotNetToJavaStringHelper.isNullOrEmpty(messageFormat))
		{
			StringBuilder builder = new StringBuilder(); // 0:Symbol, 1:Time,
															// 2:Offset, 3:Last,
															// 4:Bid, 5:Ask,
															// 6:High, 7:Low,
															// 8:Open, 9:Close,
															// 10:Volume,
															// 11:StpCode,
															// 12:StpId
			for (int i = 0; i < 13; i++)
			{
				if (builder.length()== 0)
				{
					builder.append("{" + new Integer(i).toString() + "}");
				}
				else
				{
					builder.append("\u0004{" + new Integer(i).toString() + "}");
				}
			}
			messageFormat = builder.toString();
		}
		return messageFormat;
	}

	public IPriceUpdate Decode(String msg, double priceTick)
	{
		if (DotNetToJavaStringHelper.isNullOrEmpty(msg))
		{
			return null;
		}

		String[] priceArray = msg.split(MessageDelimiterType.MessageInnerTagSeperatorString);
		IPriceUpdate privatePriceUpdate2 = new PriceUpdate();
		BigDecimal[] prices = new BigDecimal[priceArray.length];

		double dotPostionvalue = NumberHelper.TryParseDoubleOrDefault(priceArray[priceArray.length - 1]); // last
																											// item
		BigDecimal value = BigDecimal.valueOf(Math.pow(10, dotPostionvalue));
		privatePriceUpdate2.setDotPosition((byte)Math.min(127, dotPostionvalue));

		BigDecimal offsetPriceValue = null;

		// Parse the values and scale them by the dot position
		for (int i = 0; i < priceArray.length; i++)
		{
			BigDecimal valueResult = new BigDecimal(0);

			if (i != 1 && i != 0) // time + symbol
			{
				valueResult = NumberHelper.TryParseBigDecimalOrDefault(priceArray[i], null);
			}

			if (valueResult != null)
			{
				prices[i] = valueResult;
				if (i != 2) // Offset
				{
					if (prices[i].compareTo(BigDecimal.ZERO) != 0)
					{
						prices[i] = (BigDecimal)(prices[i]).divide(value);
					}
				}
			}
			else
			{
				prices[i] = null;
			}
			if (i == 2)
			{
				offsetPriceValue = prices[i];
			}
		}

		for (int i = 0; i < prices.length; i++)
		{
			if (i != 2 && i != 1)
			{
				if (prices[i] != null)
				{
					prices[i] = prices[i].add(offsetPriceValue != null ? offsetPriceValue : BigDecimal.ZERO);
				}
				else
				{
					prices[i] = BigDecimal.ZERO;
				}
			}

			switch (i)
			{
				case 0:
					privatePriceUpdate2.setItemCode(priceArray[i]);
					break;
				case 1:
					privatePriceUpdate2.setTime(AmpDateFormatter.ConvertStringToDateFormat(priceArray[i]));
					break;
				case 3:
					privatePriceUpdate2.setLast(prices[i].doubleValue());
					break;
				case 4:
					privatePriceUpdate2.setBid(prices[i].doubleValue());
					break;
				case 5:
					privatePriceUpdate2.setAsk(prices[i].doubleValue());
					break;
				case 6:
					privatePriceUpdate2.setHigh(prices[i].doubleValue());
					break;
				case 7:
					privatePriceUpdate2.setLow(prices[i].doubleValue());
					break;
				case 8:
					privatePriceUpdate2.setOpen(prices[i].doubleValue());
					break;
				case 9:
					privatePriceUpdate2.setPreviousClose(prices[i].doubleValue());
					break;
				case 10:
					privatePriceUpdate2.setVolume(prices[i].doubleValue());
					break;
				case 11:
					privatePriceUpdate2.setSTPCode(priceArray[i]);
					break;
				case 12:
					privatePriceUpdate2.setSTPId(priceArray[i]);
					break;

			}

		}

		return privatePriceUpdate2;
	}

}
