/*
 * Mutable holder for an equity-hit response: account number, hit time and hit price info, each
 * read and written through plain accessors.
 */
package fenroNix.Trading.Equity;

import fenroNix.Amp.Trade.AmpEquityHitPriceInfos;

import java.util.Date;

public class EquityHitResponseInfo
{
    private int account;
    
	public final int getAccount()
	{
		return this.account;
	}

	public final void setAccount(int value)
	{
		this.account = value;
	}

    private Date hitTime;
    
	public final Date getHitTime()
	{
		return this.hitTime;
	}

	public final void setHitTime(Date value)
	{
		this.hitTime = value;
	}

    public EquityHitResponseInfo()
    {
    	// Starting at the epoch, Date(0), keeps getHitTime non-null until setHitTime is given
    	// null.
    	this.hitTime = new Date(0);
    }

    private AmpEquityHitPriceInfos equityHitPriceInfo;
    
	public final AmpEquityHitPriceInfos getEquityHitPriceInfo()
	{
		return this.equityHitPriceInfo;
	}

	public final void setEquityHitPriceInfo(AmpEquityHitPriceInfos value)
	{
		this.equityHitPriceInfo = value;
	}
}
