/*
 * Holds one order together with the options used when validating it: an over-order-price check
 * with its price, a remaining quantity, close-position, cancel-contingent and dealing-validation
 * flags, and an OrderTypeInfo. OrderValidator receives an instance from its caller and hands it to
 * each check; fields change only through the accessors or Reset.
 */
package fenroNix.Trading.Validation;

import fenroNix.Trading.Trade.Order;

public class OrderValidationInfo {

	// Properties
	private Order order;
	private boolean validateOverOrderPrice;
	private double validationPrice;
	private double remainingQuantity;
	private boolean isClosePosition;
	private boolean isCancelContingent;
	private boolean isRequiredDealingValidation;
	/**
	 * Starts as the first declared OrderTypeInfo constant, while Reset assigns None.
	 */
	private OrderTypeInfo orderTypeInfo = OrderTypeInfo.values()[0];

	// Methods
	public final Order getOrder() {
		return order;
	}

	public final void setOrder(Order value) {
		order = value;
	}

	public final boolean getValidateOverOrderPrice() {
		return validateOverOrderPrice;
	}

	public final void setValidateOverOrderPrice(boolean value) {
		validateOverOrderPrice = value;
	}

	public final double getValidationPrice() {
		return validationPrice;
	}

	public final void setValidationPrice(double value) {
		validationPrice = value;
	}

	public final double getRemainingQuantity() {
		return remainingQuantity;
	}

	public final void setRemainingQuantity(double value) {
		remainingQuantity = value;
	}

	public final boolean getIsClosePosition() {
		return isClosePosition;
	}

	public final void setIsClosePosition(boolean value) {
		isClosePosition = value;
	}

	public final boolean getIsCancelContingent() {
		return isCancelContingent;
	}

	public final void setIsCancelContingent(boolean value) {
		isCancelContingent = value;
	}

	public final boolean getIsRequiredDealingValidation() {
		return isRequiredDealingValidation;
	}

	public final void setIsRequiredDealingValidation(boolean value) {
		isRequiredDealingValidation = value;
	}

	public final OrderTypeInfo getOrderTypeInfo() {
		return orderTypeInfo;
	}

	public final void setOrderTypeInfo(OrderTypeInfo value) {
		orderTypeInfo = value;
	}

	/**
	 * Clears the close flag, the over-price check and its price (to 0) and the order type (to
	 * None); the order, remaining quantity and the cancel-contingent and dealing-validation flags
	 * keep their values.
	 */
	public final void Reset() {
		isClosePosition = false;
		validateOverOrderPrice = false;
		validationPrice = 0;
		orderTypeInfo = OrderTypeInfo.None;
	}
}
