/*
 * Turns raw text payloads into typed collections, with one static factory per collection type.
 * Each method creates a fresh empty collection, calls its LoadFromString with a data mode and
 * returns what that call returns, so nothing is cached or shared between calls. Most methods pass
 * the type's fixed all-data mode, and the overloads that take a mode let the caller choose.
 * Delimiters, field layout and failure behaviour all belong to each collection's own
 * LoadFromString.
 */
package fenroNix.Amp.Trade;

import android.util.Log;

import fenroNix.Amp.AmpPayGateSettingDataMode;
import fenroNix.Amp.AmpPayGateSettings;
import fenroNix.Amp.Approval.AmpApprovalRequests;
import fenroNix.Amp.Approval.AmpFinancialApprovals;
import fenroNix.Amp.Approval.ApprovalDataMode;
import fenroNix.Amp.Approval.FinancialApprovalDataMode;
import fenroNix.Amp.Login.AmpDataFeedDataMode;
import fenroNix.Amp.Login.AmpDataFeeds;
import fenroNix.Amp.Login.AmpInstrumentTypeDataMode;
import fenroNix.Amp.Login.AmpInstrumentTypes;
import fenroNix.Amp.Login.AmpProductInfos;
import fenroNix.Amp.Login.GroupDataMode;
import fenroNix.Amp.Login.ProductInfoDataMode;
import fenroNix.Amp.Resource.AmpFileResourceDataMode;
import fenroNix.Amp.Resource.AmpFileResources;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionContractDataMode;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionContracts;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionExpiredOrders;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionInstrumentDataMode;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionInstruments;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionOrderDataMode;
import fenroNix.Amp.Trade.BinaryOptions.AmpBinaryOptionOrders;

/**
 * Amp Data Extensions Class
 */
@SuppressWarnings("unused")
public final class AmpDataExtensions
{
	private static final String EmptyString="";
	/**
	*GetTradingAccounts
	*@return TradingAccounts
	*@param userData
	*/
	public static TradingAccounts GetTradingAccounts(String userData)
	{
		// Returning the LoadFromString result directly relies on it handing back the filled
		// collection.
		return new TradingAccounts().LoadFromString(userData, AccountDataMode.allData);
	}
	
	/**
	*GetPendingOrders
	*@return PendingOrders
	*@param userData
	*/
	public static AmpPendingOrders GetAmpPendingOrders(String userData)
	{
		return new AmpPendingOrders().LoadFromString(userData, PendingDataMode.allData);
	}
	
	/**
	 * Get AmpCancelledOrders
	 * @param userData
	 * @return AmpCancelledOrders
	 */
	public static AmpCancelledOrders GetAmpCancelledOrders(String userData)
	{
		return new AmpCancelledOrders().LoadFromString(userData, AmpCancelledOrderDataMode.allData);
	}
	
	/**
	*GetClients
	*@return Clients
	*@param userData
	*/
	public static AmpClients GetClients(String userData)
	{
		// AmpClients keys each client by its client id, so a repeated id keeps the last entry in
		// the payload.
		return new AmpClients().LoadFromString(userData, AmpClientDataMode.AllData);
	}
	
	/**
	*Get AmpSettledPositions
	*@return AmpSettledPositions
	*@param userData
	*/
	public static AmpSettledPositions GetSettledPositions(String userData)
	{
		return new AmpSettledPositions().LoadFromString(userData, SettleDataMode.allData);
	}
	
	/**
	*Get Instruments
	*@return Instruments
	*@param userData
	*/
	public static AmpInstruments GetInstruments(String userData)
	{
		return new AmpInstruments().LoadFromString(userData, InstrumentDataMode.allData);
	}
	
	/**
	*Get Instruments
	*@return Instruments
	*@param userData
	*/
	public static AmpInstruments GetInstruments(String userData, InstrumentDataMode instrumentMode)
	{
		// Same as the one-argument overload except that the caller picks the instrument mode
		// instead of allData.
		return new AmpInstruments().LoadFromString(userData, instrumentMode);
	}
	
	/**
	*Get Group Instruments
	*@return GroupInstruments
	*@param userData
	*/
	public static AmpGroupInstruments GetGroupInstruments(String userData)
	{
		return new AmpGroupInstruments().LoadFromString(userData, GroupInstrumentDataMode.allData);
	}

	/**
	*Get Group Instruments
	*@return S_AmpGroupInstruments
	*@param userData
	*/
	public static S_AmpGroupInstruments S_GetGroupInstruments(String userData)
	{
		// Parses with the same GroupInstrumentDataMode.allData as GetGroupInstruments but produces
		// an S_AmpGroupInstruments.
		return new S_AmpGroupInstruments().LoadFromString(userData, GroupInstrumentDataMode.allData);
	}
	
	/**
	*GetGroups
	*@return Groups
	*@param userData
	*/
	public static AmpGroups GetGroups(String userData)
	{
		return new AmpGroups().LoadFromString(userData, GroupDataMode.allData);
	}
	
	/**
	*GetOpenPositions
	*@return AmpOpenPositions
	*@param userData
	*/
	public static AmpOpenPositions GetOpenPositions(String userData)
	{
		return new AmpOpenPositions().LoadFromString(userData, OpenDataMode.allData);
	}

	public static AmpOpenPositions GetRoutedOpenPositions(String userData)
	{
		// Parses exactly like GetOpenPositions, with the same type and mode; only the method name
		// differs.
		return new AmpOpenPositions().LoadFromString(userData, OpenDataMode.allData);
	}
	
	/**
	*Get User Accounts Map
	*@return AmpUserAccountMaps
	*@param userData
	*/
	public static AmpUserAccountMaps GetUserAccountsMap(String userData, UserAccountMapDataMode mode)
	{
		// The caller chooses the mapping mode, unlike the fixed-mode account group map below.
		return new AmpUserAccountMaps().LoadFromString(userData, mode);
	}
	
	/**
	*Get Account Groups Map
	*@return AmpAccountGroupMaps
	*@param userData
	*/
	public static AmpAccountGroupMaps GetAccountGroupsMap(String userData)
	{
		return new AmpAccountGroupMaps().LoadFromString(userData, AccountGroupMapDataMode.allData);
	}
	
	/**
	*Get Financial Transactions
	*@return FinancialTransactions
	*@param userData
	*/
	public static AmpFinancialTransactions GetFinancialTransaction(String userData)
	{
		return new AmpFinancialTransactions().LoadFromString(userData, FinancialTransactionDataMode.allData);
	}

	/**
	*GetApprovalRequests
	*@return ApprovalRequests
	*@param userData
	*/
	public static AmpApprovalRequests GetApprovalRequests(String userData)
	{
		
		// The reference starts as null and is assigned inside the try block; an exception from the
		// constructor is only printed with its stack trace.
		AmpApprovalRequests approvalRequest = null;
		try
		{
			approvalRequest = new AmpApprovalRequests();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// The cast fits the LoadFromString result to this method's declared return type.
		return (AmpApprovalRequests)approvalRequest.LoadFromString(userData, ApprovalDataMode.AllData);
		
	}

	/**
	*Get All Financial Approval Requests
	*@return FinancialApprovals
	*@param userData
	*/
	public static AmpFinancialApprovals GetAllFinancialApprovalRequests(String userData)
	{
		
		AmpFinancialApprovals financialApproval = null;
		try
		{
			financialApproval = new AmpFinancialApprovals();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// The same construct-then-load pattern as GetApprovalRequests, with the financial approval
		// mode.
		return (AmpFinancialApprovals)financialApproval.LoadFromString(userData, FinancialApprovalDataMode.AllData);
		
	}
	/**
	*Get Binary Option Instruments
	*@return BinaryOptionInstruments
	*@param userData
	*/
	public static AmpBinaryOptionInstruments GetAmpBinaryOptionInstruments(String userData)
	{
		return new AmpBinaryOptionInstruments().LoadFromString(userData, AmpBinaryOptionInstrumentDataMode.AllData);
	}
	
	/**
	*Get Binary Option Contracts
	*@return BinaryOptionContracts
	*@param userData
	*/
	public static AmpBinaryOptionContracts GetAmpBinaryOptionContracts(String userData)
	{
		// Logs the whole raw payload at info level under the tag "TAG" before parsing it.
		Log.i("TAG","Response-->"+userData);
		return new AmpBinaryOptionContracts().LoadFromString(userData, AmpBinaryOptionContractDataMode.AllData);
	}
	
	/**
	*Get Binary Option Orders
	*@return BinaryOptionOrders
	*@param userData
	*/
	public static AmpBinaryOptionOrders GetAmpBinaryOptionOrders(String userData)
	{
		return new AmpBinaryOptionOrders().LoadFromString(userData, AmpBinaryOptionOrderDataMode.AllData);
	}
	
	/**
	*Get Binary Option ExpiredOrders
	*@return BinaryOptionExpiredOrders
	*@param userData
	*/
	public static AmpBinaryOptionExpiredOrders GetAmpBinaryOptionExpiredOrders(String userData)
	{
		// Expired orders are loaded with the same order data mode that GetAmpBinaryOptionOrders
		// uses.
		return new AmpBinaryOptionExpiredOrders().LoadFromString(userData, AmpBinaryOptionOrderDataMode.AllData);
	}
	
	public static AmpBankAccounts GetAmpBankAccounts(String userData)
	{
		return new AmpBankAccounts().LoadFromString(userData, AmpBankAccountDataMode.AllData);
	}
	
	public static AmpSessionSchedules GetAmpSessionSchedules(String userData)
	{
		// The cast fits the LoadFromString result to AmpSessionSchedules.
		return (AmpSessionSchedules)new AmpSessionSchedules().LoadFromString(userData, AmpSessionScheduleDataMode.AllData);
	}
	
	public static AmpSessionSettings GetAmpSessionSettings(String userData)
	{
		return new AmpSessionSettings().LoadFromString(userData, AmpSessionSettingDataMode.AllData);
	}
	
	/**
	 * The method carries the same name as the type it returns and passes the caller's mode
	 * through.
	 */
	public static AmpEquityHitPriceInfos AmpEquityHitPriceInfos(String userData, AmpEquityHitPriceInfoDataMode mode)
	{
		return new AmpEquityHitPriceInfos().LoadFromString(userData, mode);
	}

	public static AmpProductInfos GetProductInfos(String userData, ProductInfoDataMode mode)
	{
		// Product infos, instrument types and data feeds all take their mode from the caller.
		return new AmpProductInfos().LoadFromString(userData, mode);
	}
	
	public static AmpInstrumentTypes GetInstrumentTypes(String userData, AmpInstrumentTypeDataMode mode)
	{
		return new AmpInstrumentTypes().LoadFromString(userData, mode);
	}
	
	public static AmpDataFeeds GetDataFeeds(String userData, AmpDataFeedDataMode mode)
	{
		return new AmpDataFeeds().LoadFromString(userData, mode);
	}
	public static AmpFileResources GetAmpFileResources(String userData)
	{
		// Fixed-mode form of the overload below, always using AllData.
		return new AmpFileResources().LoadFromString(userData, AmpFileResourceDataMode.AllData);
	}
	
	public static AmpFileResources GetAmpFileResources(String userData, AmpFileResourceDataMode mode)
	{
		return new AmpFileResources().LoadFromString(userData, mode);
	}
	
	
	public static AmpPayGateSettings GetAmpPayGateSettings(String userData)
	{
		// The cast fits the LoadFromString result to AmpPayGateSettings, parsed with AllData.
		return (AmpPayGateSettings)new AmpPayGateSettings().LoadFromString(userData, AmpPayGateSettingDataMode.AllData);
	}
}
