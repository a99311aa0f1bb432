/*
 * Carries the placement info of a binary option order; getBInaryOptionOrder reads through it, so
 * setInfo must come first or a NullPointerException follows.
 */
package fenroNix.Trading.BinaryOptions;

public class PlaceBinaryOptionOrderEventArgs extends fenroNix.Eventing.EventArgs
{
    private BinaryOptionOrderPlaceInfo info;

    public final BinaryOptionOrderPlaceInfo getInfo()
    {
        return info;
    }
    
    public final void setInfo(BinaryOptionOrderPlaceInfo value)
    {
        info = value;
    }
    
    public final BinaryOptionOrder getBInaryOptionOrder()
    {
        return getInfo().getBinaryOptionOrder();
    }
}
