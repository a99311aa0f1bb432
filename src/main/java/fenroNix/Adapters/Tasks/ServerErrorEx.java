/*
 * Static helpers over ServerError. IsValid tells apart codes other than None and
 * OperationSucceeded. TryParseOrDefault maps four specific errors to their localization ids and
 * falls back to a default for all others.
 */
package fenroNix.Adapters.Tasks;

import fenroNix.Amp.Errors.ServerError;
import fenroNix.Trading.Localization.LocalizationId;

public final class ServerErrorEx
{
     /**
      * For example, None returns false, while ContractNotActive returns true.
      */
     public static boolean IsValid(ServerError value)
     {
             return value != ServerError.None && value != ServerError.OperationSucceeded;
     }
     public static LocalizationId TryParseOrDefault(ServerError error)
     {
         return TryParseOrDefault(error, LocalizationId.None);
     }

     public static LocalizationId TryParseOrDefault(ServerError error, LocalizationId defaultValue)
     {
         LocalizationId item = defaultValue;

         // Switching on a null error throws NullPointerException before any case is checked.
         switch (error)
         {
             case CannotDisableInstrumentOpenPositionExist:
                 item = LocalizationId.YouCannotDisableInstrumentOpenPositionsAreExists;
                 break;
             case ExecutionPriceViolatesDeviation:
                 item = LocalizationId.ExecutionPriceExceedsMaximumDeviationPleaseTryAgain;
                 break;
             case ContractNotActive:
                 item = LocalizationId.ContractNotActive;
                 break;
             case ContractExpiredOrLocked:
                 item = LocalizationId.ContractExpiredOrLocked;
                 break;
             // Any unlisted code, such as OperationSucceeded, keeps defaultValue; the one-argument
             // overload passes LocalizationId.None.
             default:
                 break;
         }
         return item;
     }
}
