package fenroNix.Adapters.Communicator;

import android.util.Log;
import fenroNix.Adapters.Tasks.AmpTaskEventArgs;
import fenroNix.Adapters.Tasks.AmpTaskProgressEventArgs;
import fenroNix.Amp.AmpMessageEventArgs;
import fenroNix.Eventing.EventManagerInstance;
import fenroNix.Eventing.EventSource;
import fenroNix.LanguageSetting.LanguageSetting;
import fenroNix.Net.Client.IDisposable;
import fenroNix.Trading.Data.MarketDepthEventArgs;
import fenroNix.Trading.Data.PriceUpdateEventArgs;
import fenroNix.Trading.Data.SubscribeSymbolEventArgs;
import fenroNix.Trading.Localization.LocalizationId;
import fenroNix.Trading.Settings.PasswordChangedEventArgs;
import fenroNix.Trading.Trade.OpenOrder;
import fenroNix.Trading.Trade.OpenOrderEventArgs;
import fenroNix.Trading.Trade.OrderSettledEventArgs;
import fenroNix.Trading.Trade.OrderStatus;
import fenroNix.Trading.Trade.PositionStatusEventArgs;
import fenroNix.Trading.Trade.SessionChangedEventArgs;
import fenroNix.Trading.Trade.UserInfoEventArgs;

public class CommunicatorAdapter implements IDisposable 
{
	/**
	 * Each source pairs an event name with the argument type its handlers receive, so raising code
	 * must pass arguments of that class.
	 */
	public static final EventSource PriceUpdated =
		      new EventSource("PriceUpdated", PriceUpdateEventArgs.class);
	
	public static final EventSource SubscribeSymbol =
		      new EventSource("SubscribeSymbol", SubscribeSymbolEventArgs.class);
	
		
	public static final EventSource SymbolAdded =
		      new EventSource("SymbolAdded", SymbolAddedEventArgs.class);
	
	public static final EventSource PositionStatusChanged =
		      new EventSource("PositionStatusChanged", PositionStatusEventArgs.class);
	
	public static final EventSource OrderSettled =
		      new EventSource("OrderSettled", OrderSettledEventArgs.class);
	
	public static final EventSource MarketDepthRecieved =
		      new EventSource("MarketDepthRecieved", MarketDepthEventArgs.class);
	
	
	public static final EventSource PerformTask =
		      new EventSource("PerformTask", AmpTaskEventArgs.class);

	public static final EventSource TaskComplete =
		      new EventSource("TaskComplete", AmpTaskEventArgs.class);
	
	public static final EventSource TaskProgress =
		      new EventSource("TaskProgress", AmpTaskProgressEventArgs.class);
	
	public static final EventSource UnrealisedPlUpdated =
		      new EventSource("UnrealisedPlUpdated", OpenOrderEventArgs.class);

	public static final EventSource UserSummaryUpdated =
		      new EventSource("UserSummaryUpdated", UserInfoEventArgs.class);
	
	public static final EventSource UserLogout =
    	      new EventSource("UserLogout", LogoutEventArgs.class);
	 
	public static final EventSource PasswordChanged =
		      new EventSource("PasswordChanged", PasswordChangedEventArgs.class);
	
	 public static final EventSource SessionChanged =
		      new EventSource("SessionChanged", SessionChangedEventArgs.class);
	 
	 /**
	  * Shares PositionStatusEventArgs with PositionStatusChanged, but subscribers to one source
	  * are not called for the other.
	  */
	 public static final EventSource RefreshPosition =
		      new EventSource("RefreshPosition", PositionStatusEventArgs.class);
	 
	 public static final EventSource OnUserReLogin =
		      new EventSource("OnUserReLogin", AmpMessageEventArgs.class);
	 
	 /**
	  * Each adapter owns its own event manager, while the event sources are static and shared by
	  * every instance; subscribers are called on the raising thread.
	  */
	 private final EventManagerInstance eventManager = new EventManagerInstance();
	
	/**
	 * Raises PasswordChanged; a runtime exception thrown by a subscriber is logged so the caller
	 * continues.
	 */
	private void OnPasswordChanged(PasswordChangedEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, PasswordChanged);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog(ex, true);
	        }
	    }

	private void onUserReLogin(AmpMessageEventArgs e)
	    {
	        try
	            {
	                eventManager.triggerEventSynchronously(this, e, OnUserReLogin);
	            }
	            catch (RuntimeException ex) {}
	    }
	
	/**
	 * Raises RefreshPosition; a subscriber's runtime exception is logged with a method prefix
	 * rather than rethrown.
	 */
	protected void OnRefreshPosition(PositionStatusEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, RefreshPosition);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog("OnRefreshPosition :", ex, true);
	        }
	    }
	
	/**
	 * Raises PerformTask for subscribers; a runtime exception is logged and not rethrown.
	 */
	protected void OnPerformTask(AmpTaskEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, PerformTask);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog(ex, true);
	        }
	    }
	
	/**
	 * Writes a journal line for executed orders, then notifies PositionStatusChanged subscribers;
	 * a runtime failure in either step is logged instead of propagating.
	 */
	protected void OnPositionStatusChanged(PositionStatusEventArgs e)
	    {
	        Log.e("Cheking", "Inside OnPositionStatusChanged ");
	        try
	            {
	             
	                OpenOrder order = e.getOrder();
	                // Only executed orders write a journal entry, and a null order skips the
	                // journal step but still raises the event below.
	                if (order != null && order.getStatus() == OrderStatus.Executed)
	                {
	                    OpenOrder orderUpdate = (OpenOrder)(order instanceof OpenOrder ? order : null);
	                    if (orderUpdate != null)
	                    {
	                        // A full fill is recognised when the ordered quantity equals the
	                        // current quantity, for example 100 ordered and 100 held, which
	                        // journals a confirmation with id and price.
	                        if (orderUpdate.getOrderQuantity() == orderUpdate.getQuantity())
	                        {
	                            // The app locale is passed to the format call so numbers such as
	                            // the price are rendered for the user's chosen language rather
	                            // than the device default.
	                            AddJournalEntry(CreateJournalEntry(String.format(LanguageSetting.getAppLocale(), "%1$s %2$s #%3$s @%4$s", GetString(LocalizationId.OrderConfirmed), 
	                                order.getItemCode(), orderUpdate.getOrderId(), orderUpdate.getOrderPrice())));
	                        }
	                        else if (orderUpdate.getQuantity() > 0)
	                        {
	                            AddJournalEntry(CreateJournalEntry(String.format(LanguageSetting.getAppLocale(), "%1$s:%2$s %3$s %4$s %5$s:%6$s", GetString(LocalizationId.OrderId), orderUpdate.getOrderId(), 
	                                orderUpdate.getItemCode(), GetString(LocalizationId.Edited), GetString(LocalizationId.Quantity), orderUpdate.getQuantity())));
	                        }
	                    }
	                }
	                // The event is raised after any journal entry is added, so subscribers run
	                // once the journal already holds the entry for this update.
	                eventManager.triggerEventSynchronously(this, e, PositionStatusChanged);
	            }
	            catch (RuntimeException ex)
	            {
	                WriteLog(ex, true);
	            }
	        }
	 
	/**
	 * Raises OrderSettled; a subscriber's runtime exception is logged and not rethrown.
	 */
	protected void OnOrderSettled(OrderSettledEventArgs e)
	    {
	        try
	            {
	                eventManager.triggerEventSynchronously(this, e, OrderSettled);
	            }
	            catch (RuntimeException ex)
	            {
	                WriteLog(ex, true);
	            }
	    }
	
	protected void OnMarketDepthRecieved(MarketDepthEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, MarketDepthRecieved);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog(ex, true);
	        }
	    }
	
	protected void OnPriceUpdated(PriceUpdateEventArgs e)
	    {
	        try
	            {
	                eventManager.triggerEventSynchronously(this, e, PriceUpdated);
	            }
	            catch (RuntimeException ex)
	            {
	                WriteLog(ex, true);
	            }
	    }
	 
	/**
	 * Raises SessionChanged; failures are logged with a method prefix so the caller is not
	 * interrupted.
	 */
	protected void OnSessionChanged(SessionChangedEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, SessionChanged);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog("OnSessionChanged :", ex, true);
	        }
	    }
	 
	protected void OnSymbolAdded(SymbolAddedEventArgs e)
	    {
	        try
	            {
	                eventManager.triggerEventSynchronously(this, e, SymbolAdded);
	            }
	            catch (RuntimeException ex)
	            {
	                WriteLog(ex, true);
	            }
	    }
	 
	/**
	 * Raises SubscribeSymbol; a failure goes both to the Android log and to the adapter's own log.
	 */
	protected void OnSubscribeSymbol(SubscribeSymbolEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, SubscribeSymbol);
	        }
	        catch (RuntimeException ex)
	        {
	            Log.e("Exception", "OnSubscribeSymbol");
	            WriteLog("OnSubscribeSymbol :", ex, true);
	        }
	    }
	 
	/**
	 * Raises TaskComplete; a subscriber's runtime exception is logged and not rethrown.
	 */
	protected void OnTaskComplete(AmpTaskEventArgs e)
	    {
	        try
	            {
	                eventManager.triggerEventSynchronously(this, e, TaskComplete);
	            }
	            catch (RuntimeException ex)
	            {
	                WriteLog(ex, true);
	            }
	    }
	
	
	/**
	 * Raises TaskProgress; a subscriber's runtime exception is logged and not rethrown.
	 */
	protected void OnTaskProgress(AmpTaskProgressEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, TaskProgress);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog(ex, true);
	        }
	    }
	 
	protected void OnUnrealisedPlUpdated(OpenOrderEventArgs e)
	    {
	        eventManager.triggerEventSynchronously(this, e, UnrealisedPlUpdated);
	    }
	 
	 /**
	  * Raises UserLogout; a subscriber's runtime exception is logged and not rethrown.
	  */
	 protected void OnUserLogout(LogoutEventArgs e)
	     {
	         try
	         {
	             eventManager.triggerEventSynchronously(this, e, UserLogout);
	         }
	         catch (RuntimeException ex)
	         {
	             WriteLog(ex, true);
	         }
	     }
	 
	 protected void OnUserLogoutRelogin(LogoutEventArgs e)
     {
         try
         {
             eventManager.triggerEventSynchronously(this, e, UserLogout);
         }
         catch (RuntimeException ex)
         {
             WriteLog(ex, true);
         }
     }
	 
	 /**
	  * Raises UserSummaryUpdated; a subscriber's runtime exception is logged with a method prefix.
	  */
	 protected void OnUserSummaryUpdated(UserInfoEventArgs e)
	    {
	        try
	        {
	            eventManager.triggerEventSynchronously(this, e, UserSummaryUpdated);
	        }
	        catch (RuntimeException ex)
	        {
	            WriteLog("OnUserSummaryUpdated :", ex, true);
	        }
	    }
	 
	
	
}
