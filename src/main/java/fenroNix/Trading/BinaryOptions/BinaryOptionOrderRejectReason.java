/*
 * Mirrors the reject reasons of fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason:
 * each constant is built from its counterpart there, with None built from Unknown. Each constant
 * stores as its int code whatever EnumHelper.GetValueSafe returns for that counterpart. Every
 * constant is registered under that code in a lazily created static map, so forValue can map a
 * code back to its constant.
 */
package fenroNix.Trading.BinaryOptions;

import fenroNix.Utils.EnumHelper;

public enum BinaryOptionOrderRejectReason{
	None(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.Unknown),
	InvalidRequest(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.InvalidRequest),
	InstrumentOrContractDisabled(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.InstrumentOrContractDisabled),
	ContractNotActive(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.ContractNotActive),
	ContractExpiredOrLocked(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.ContractExpiredOrLocked),
	NotEnoughFreeMargin(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.NotEnoughFreeMargin),
	AccessDeniedForAccount(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.AccessDeniedForAccount),
	InstrumentDisabled(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.InstrumentDisabled),
	AmountGreaterThanMaxContractAmount(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.AmountGreaterThanMaxContractAmount),
	AmountGreaterThanMaxOrderAmount(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.AmountGreaterThanMaxOrderAmount),
	AmountLessThanMinOrderAmount(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.AmountLessThanMinOrderAmount),
	NoLivePrice(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason.NoLivePrice);
	
	
	private int value;
	/**
	 * Has no initializer because enum constants are built before static field initializers run, so
	 * an initializer here would replace the filled map.
	 */
	private static java.util.HashMap<Integer, BinaryOptionOrderRejectReason> mappings;
	private static synchronized java.util.HashMap<Integer, BinaryOptionOrderRejectReason> getMappings()
	{
		if (mappings == null)
		{
			mappings = new java.util.HashMap<Integer, BinaryOptionOrderRejectReason>();
		}
		return mappings;
	}
	
	private BinaryOptionOrderRejectReason(int value1)
	{
		value = value1;
		getMappings().put(value, this);
	}
	
	public int getValue()
	{
		return value;
	}
	
	public static BinaryOptionOrderRejectReason forValue(int value)
	{
		return getMappings().get(value);
	}
	
	/**
	 * All the constants use this constructor. If GetValueSafe gives two counterparts the same
	 * code, the later put replaces the earlier one, and forValue returns the later constant.
	 */
	private BinaryOptionOrderRejectReason(fenroNix.Amp.Trade.BinaryOptions.BinaryOptionOrderRejectReason reason)
	{
		value = EnumHelper.GetValueSafe(reason);
		getMappings().put(value, this);
	}
	
}
