package fenroNix.Trading.Trade;

import android.util.Log;

/**
 * Tracks how much of a target position has been used up by offsetting other orders against it.
 */
public class PositionOffsetInfo
{
    /**
     Gets or sets the target position.
    */
    private OpenOrder targetPosition;
    public final OpenOrder getTargetPosition()
    {
        return targetPosition;
    }
    public final void setTargetPosition(OpenOrder value)
    {
        targetPosition = value;
    }

    private OffsetablePosition[] offsetableOrders;
    /**
     Gets or sets the list of orders to be offset by the position.
    */
    public final OffsetablePosition[] getOffsetableOrders()
    {
        return offsetableOrders;
    }
    public final void setOffsetableOrders(OffsetablePosition[] value)
    {
        offsetableOrders = value;
    }

    private double quantityUsed;
    /**
     Gets or sets the total Quantity used by this PositionOffsetInfo.
    */
    public final double getQuantityUsed()
    {
        return quantityUsed;
    }
    public final void setQuantityUsed(double value)
    {
        quantityUsed = value;
    }

    /**
     Get the quantity that is left to be offset.
    */
    public final double getQuantityAvailable()
    {
        if (targetPosition == null)
        {
            return 0;
        }
     
        // Can go negative when quantityUsed is larger than the position quantity. For example,
        // quantity 5 with 7 used gives -2.
        return targetPosition.getQuantity() - quantityUsed;
    }

    /**
     Gets a boolean value that is true if the object is valid; otherwise false.
    */
    public final boolean getValid()
    {
        if (offsetableOrders != null)
        {
            Log.i("Check the Size", "----------------->" + offsetableOrders.length);
        }
        // Valid only when there is a target and at least one offsetable order.
        return targetPosition != null && (offsetableOrders != null && offsetableOrders.length > 0);
    }
}
