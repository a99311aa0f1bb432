/*
 * Validates an order in a fixed sequence and stops at the first failure: basic checks, then
 * account access and instrument status, then session, price, quantity, contingent-price and margin
 * checks for market and contingent orders, and last a short-sell check for mode S. Each check
 * delegates to OrderValidationHelper, and all but the short-sell check share one InvalidOrderInfo
 * that records why the order failed. The inherited throwError flag decides whether a failure
 * throws or just yields false.
 */
package fenroNix.Trading.Validation;

import android.util.Log;

import fenroNix.Trading.Data.ISymbol;
import fenroNix.Trading.Exceptions.OrderValidationException;
import fenroNix.Trading.Extensions.OrderInvalidReasonEx;
import fenroNix.Trading.Helpers.OrderHelper;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Trade.InvalidOrderInfo;
import fenroNix.Trading.Trade.Order;
import fenroNix.Trading.Trade.OrderType;
import fenroNix.Trading.Trade.TradingMode;

public class OrderValidator extends Validator {
	// Properties
	private static OrderValidator defaultValidator = null;

	/**
	 * Creates the shared instance on the first call and returns that same one afterwards, so a
	 * throwError change made through it affects every caller of getDefault.
	 */
	public static OrderValidator getDefault() {
		if (defaultValidator == null) {
			defaultValidator = new OrderValidator();
		}

		return defaultValidator;
	}

	// Methods
	@Override
	public boolean Validate(Object obj) {
		OrderValidationInfo validateInfo = null;
		// Anything other than an OrderValidationInfo becomes null; the typed overload then fails
		// at getOrder with a NullPointerException, which its catch rethrows or turns into false.
		validateInfo = (obj instanceof OrderValidationInfo ? (OrderValidationInfo) obj : null);
		return Validate(validateInfo);
	}

	public boolean Validate(OrderValidationInfo validateInfo) {
		try {
			Order order = validateInfo.getOrder();

			boolean valid = false;
			valid = OrderValidationHelper.ValidateBasics(validateInfo, getThrowError());

			if (!valid) {
				return false;
			}

			// Created only after the basic checks pass; this one record is passed to the later
			// checks and is what an OrderValidationException carries.
			InvalidOrderInfo invalidOrderInfo = new InvalidOrderInfo();
			invalidOrderInfo.setOrder(order);
			valid = CheckAccountAcccessAndInstrumentStatus(validateInfo, invalidOrderInfo);

			if (!valid) {
				return false;
			}

			// Only market and contingent orders get the full verification
			if (order.getOrderType() == OrderType.Market || OrderHelper.IsContigentOrder(order.getOrderType())) {
				valid = VerifyOrder(validateInfo, invalidOrderInfo);
			} else {
				// For types that are neither market nor contingent, a quote returns true at once
				// and skips the short-sell check, while any other type keeps the account check's
				// result and goes on.
				if (IsQuote(order)) {
					return true;
				}
			}

			if (!valid) {
				return false;
			}

			if (order.getMode() == TradingMode.S) {
				valid = CheckShortSellAllowed(validateInfo, invalidOrderInfo);

				if (!valid) {
					return false;
				}
			}
		} catch (RuntimeException ex) {
			// With throwError set the exception is logged and rethrown; otherwise any runtime
			// failure, including one raised inside a helper, becomes a plain false.
			if (getThrowError()) {
				Log.e("OrderValidator", "Ex:bad boy");
				throw ex;
			}

			return false;
		}

		return true;
	}

	protected boolean CheckAccountAcccessAndInstrumentStatus(OrderValidationInfo validateInfo,
			InvalidOrderInfo invalidOrderInfo) {
		return OrderValidationHelper.CheckAccountAcccessAndInstrumentStatus(validateInfo, invalidOrderInfo,
				getThrowError());
	}

	/**
	 * Runs the five checks in order and returns through throwIfInvalid at the first one that
	 * fails, so later checks never see an order that failed an earlier one.
	 */
	protected boolean VerifyOrder(OrderValidationInfo validateInfo, InvalidOrderInfo invalidOrderInfo) {
		boolean isValid = true;
		Order order = validateInfo.getOrder();

		order.getAccount();
		ISymbol symbol = order.getSymbol();
		double orderPrice = order.getOrderPrice();
		order.getQuantity();
		order.getOrderType();
		order.getMode();
		symbol.getSession();

		// Verify symbol status
		isValid = CheckSymbolSessionSettings(validateInfo, invalidOrderInfo);

		if (!isValid) {
			return throwIfInvalid(invalidOrderInfo);
		}

		// Price check
		isValid = VerifyPrice(validateInfo, invalidOrderInfo, orderPrice);

		if (!isValid) {
			return throwIfInvalid(invalidOrderInfo);
		}

		isValid = VerifyOrderQuantity(validateInfo, invalidOrderInfo);

		if (!isValid) {
			return throwIfInvalid(invalidOrderInfo);
		}

		isValid = VerifyContigentPrice(validateInfo, invalidOrderInfo);

		if (!isValid) {
			return throwIfInvalid(invalidOrderInfo);
		}

		isValid = CheckMargin(validateInfo, invalidOrderInfo);

		if (!isValid) {
			return throwIfInvalid(invalidOrderInfo);
		}

		// Reached only when all five checks passed, so the record is marked valid before its flag
		// is returned.
		invalidOrderInfo.setValidOrder(true);

		return invalidOrderInfo.getValidOrder();
	}

	/**
	 * Throws only when the record is not marked valid and throwError is set, turning the recorded
	 * reason into a LocalizationId for the exception; otherwise returns the record's flag as it
	 * stands.
	 */
	protected boolean throwIfInvalid(InvalidOrderInfo invalidOrderInfo) {
		if (!invalidOrderInfo.getValidOrder() && getThrowError()) {
			LocalizationId localizationId = OrderInvalidReasonEx.GetLocalizationId(invalidOrderInfo.getReason());
			throw new OrderValidationException(localizationId, invalidOrderInfo);
		}

		return invalidOrderInfo.getValidOrder();
	}

	protected boolean CheckMargin(OrderValidationInfo validateInfo, InvalidOrderInfo invalidOrderInfo) {
		return OrderValidationHelper.CheckMargin(validateInfo, invalidOrderInfo, getThrowError());
	}

	protected boolean VerifyPrice(OrderValidationInfo validateInfo, InvalidOrderInfo invalidOrderInfo,
			double orderPrice) {
		return OrderValidationHelper.VerifyPrice(validateInfo, invalidOrderInfo, orderPrice);
	}

	protected boolean CheckSymbolSessionSettings(OrderValidationInfo validateInfo, InvalidOrderInfo invalidOrderInfo) {
		return OrderValidationHelper.CheckSymbolSessionSettings(validateInfo, invalidOrderInfo, getThrowError());
	}

	protected boolean VerifyOrderQuantity(OrderValidationInfo validateInfo, InvalidOrderInfo invalidOrderInfo) {
		return OrderValidationHelper.VerifyOrderQuantity(validateInfo, invalidOrderInfo, getThrowError());
	}

	protected boolean VerifyContigentPrice(OrderValidationInfo validateInfo, InvalidOrderInfo invalidOrderInfo) {
		return OrderValidationHelper.VerifyContigentPrice(validateInfo, invalidOrderInfo, getThrowError());
	}

	private boolean IsQuote(Order order) {
		return OrderHelper.IsQuote(order.getOrderType());
	}

	protected boolean CheckShortSellAllowed(OrderValidationInfo validateInfo, InvalidOrderInfo invalidOrderInfo) {
		return OrderValidationHelper.VerifyShorSellAllowed(validateInfo, getThrowError());
	}
}
