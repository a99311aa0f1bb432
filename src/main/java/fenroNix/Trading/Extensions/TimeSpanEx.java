/*
 * Tolerance-based double comparisons, plus a mapping from approval message tags to
 * ApprovalActionType.
 */
package fenroNix.Trading.Extensions;

import fenroNix.Amp.MessageTagValue;
import fenroNix.Trading.Approval.ApprovalActionType;

public class TimeSpanEx {

    public static boolean GreaterThanOrEqualTo(double value1, double value2, double precision)
    {
        // Calls the double-tolerance NearlyEquals, so values within precision on either side
        // count: GreaterThanOrEqualTo(0.995, 1.0, 0.01) is true because |-0.005| < 0.01.
        return TimeSpanEx.GreaterThan(value1, value2, precision) || TimeSpanEx.NearlyEquals(value1, value2, precision);
    }

    public static boolean NearlyEquals(double value1, double value2, int decimals)
    {
        // Decimals sets the tolerance: 2 gives 1/10^2 = 0.01, and the difference must be strictly
        // below it.
        double tolerance = 1.0 / Math.pow(10.0, decimals);
        return Math.abs((double)(value1 - value2)) < tolerance;
    }

    public static boolean NearlyEquals(double value1, double value2, double tolerance)
    {
        return Math.abs((double)(value1 - value2)) < tolerance;
    }

    public static ApprovalActionType ToFinancialApprovalActionType(MessageTagValue action)
    {
    	ApprovalActionType none = ApprovalActionType.None;
    	
        // A null action throws NullPointerException; the four request kinds all map to
        // NewApproval, and unlisted tags give None.
        switch (action)
        {
            case Deposit:
            case Withdrawal:
            case AddAccountApproval:
            case EditAccountApproval:

				none = ApprovalActionType.NewApproval;
                break;

            case CancelApproval:

				none = ApprovalActionType.Cancel;
                break;

            case RequestToCMS:

				none = ApprovalActionType.RequestToCMS;
                break;

            case RequestSentToCMS:

				none = ApprovalActionType.RequestSentToCMS;
                break;

            case ReadyToPost:

				none = ApprovalActionType.ReadyToPost;
                break;

            case PostToTradeSystem:

				none = ApprovalActionType.PostToTradeSystem;
                break;

            default:

				none = ApprovalActionType.None;
                break;
        }

        return none;
    }

    public static boolean GreaterThan(double value1, double value2, double precision)
    {
        // Strict: value1 must exceed value2 by more than precision, so (1.02, 1.0, 0.01) is true
        // and (1.005, 1.0, 0.01) is false.
        return (double)value1 - (double)value2 > precision;
    }
}
