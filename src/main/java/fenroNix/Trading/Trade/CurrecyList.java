/*
 * Plain holder pairing an instrument id with a code string, with no logic beyond its getters and
 * setters.
 */
package fenroNix.Trading.Trade;

public class CurrecyList 
{
	private int InstrumentId;

	/** 
		 Instrument Id
		*/
		public int getInstrumentId()
		{
			return InstrumentId;
		}
		public void setInstrumentId(int value)
		{
			InstrumentId = value;
		}
		
		private String Code;

		/** 
		 Code
		*/
		public String getCode()
		{
			return Code;
		}
		public void setCode(String value)
		{
			Code = value;
		}
}
