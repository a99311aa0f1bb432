package fenroNix.Trading.Trade;

import fenroNix.Trading.Collections.SynchronizableDictionary;

import java.util.HashMap;

/**
 * A synchronized collection of orders or positions.
 * 
 */
public class OrderCollection<T> extends SynchronizableDictionary<Integer, T> 
{
	   /**
	    * This map is separate from the entries held by the SynchronizableDictionary base, and
	    * nothing shown here adds to it.
	    */
	   protected HashMap<Integer, T> getOrdersById() {
						return ordersById;
					}
  private static final long serialVersionUID = 1L;
  private HashMap<Integer, T> ordersById = new HashMap<Integer, T>();

  private IAccount account;
  
  public OrderCollection(IAccount value) 
  {
   account = value;
  }
    public final IAccount getAccount() 
    {
     return account;
    }   

    /**
    * Checks if the collection already contains a specific order
    * @param orderId
    * @return
     */
    public boolean ContainsOrder(int orderId)
    {
        return getOrdersById().containsKey(orderId);
    }
    
   

    /**
    * Returns a specific order by id
    * @param orderId
    * @return
     */
    public T GetOrderById(int orderId)
    {
    	// Returns null for an unknown id, as does TryGetOrderById.
    	return ordersById.get(orderId);
    }

    /**
    * Tries to return a specific order by id
    * @param orderId
    * @return
     */
    public T TryGetOrderById(int orderId)
    {
        return getOrdersById().get(orderId);
    }

    /**
     * Gets a value Indicating wether the account has access to open order positions
     */
    public final boolean getCanShowPositions()
    {

        // With no account, positions are shown by default.
        if (getAccount() == null)
            return true;

        return getAccount().getCanShowPosition();
    }

   


}
