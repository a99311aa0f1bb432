/*
 * Maps symbols by string key and keeps a second index by symbol id. Add, Clear and Remove update
 * both indexes, and setItem adds to the id index only when that id is not yet present.
 */
package fenroNix.Trading.Trade;

import fenroNix.Trading.Data.Symbol;

import java.util.HashMap;
import java.util.Hashtable;

import tangible.DotNetToJavaStringHelper;

public class SymbolCollection extends HashMap<String, Symbol>
{
	private static final long serialVersionUID = 1L;
	private Hashtable<Integer, Symbol> symbolById = new Hashtable<Integer, Symbol>();

		/**
		 * Only GetSymbols locks this object; the other methods here run without it.
		 */
		private final Object syncRoot = new Object();

		public final Object getSyncRoot()
		{
			return syncRoot;
		}

		/**
		 * Rejects a null or empty key and a null symbol; a symbol whose id is already indexed
		 * replaces the earlier id entry.
		 */
		public final void Add(String key, Symbol value)
		{
			if(DotNetToJavaStringHelper.isNullOrEmpty(key))
			{
                throw new IllegalArgumentException("key");
			}

			if(value==null)
			{
				throw new IllegalArgumentException("value");
			}
			super.put(key, value);
			symbolById.put(value.getId(), value);
		}

		public final void Clear()
		{
			super.clear();
			symbolById.clear();
		}

		public final Symbol[] GetSymbols()
		{
			synchronized (syncRoot)
			{
				return values().toArray(new Symbol[size()]);
			}
		}
		
		
		/**
		 * Ids of zero or below return null, and the instanceof test also yields null when no
		 * symbol has that id.
		 */
		public final Symbol GetSymbolById(int id)
		{
			return (id > 0 && symbolById.get(id) instanceof Symbol) ? symbolById.get(id) : null;
		}

		public final Symbol GetSymbol(String key)
		{
			return get(key);
		}
		
		/**
		 * Removes the id entry for the removed symbol's id, even if that id now points to a
		 * different symbol.
		 */
		public final void Remove(String key)
		{
			Symbol symbol = (super.get(key) instanceof Symbol)?super.get(key):null;
			super.remove(key);
			if(symbol != null)
			{
				if(symbolById.containsKey(symbol.getId()))
					symbolById.remove(symbol.getId());
				
			}
		}

		public final Symbol getItem(String key)
		{
			return super.get(key);
		}

		/**
		 * Unlike Add, this keeps an existing id entry, and a null value is stored under the key
		 * without touching the id index.
		 */
		public final void setItem(String key, Symbol value)
		{
			super.put(key, value);
			
			if(value != null)
			{
				if(!symbolById.containsKey(value.getId()))
					symbolById.put(value.getId(), value);
			}
		}

		public final boolean Contains(String key)
		{
			return super.containsKey(key);
		}	
}
