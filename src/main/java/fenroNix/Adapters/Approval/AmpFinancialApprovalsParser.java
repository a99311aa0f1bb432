package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Tasks.AmpMessageResponse;

/**
 * Parser for financial approval responses; it reads the response but always returns null.
 */
public class AmpFinancialApprovalsParser implements IAmpResponseParser 
{
	/**
	 * Reads the response message without parsing it.
	 * 
	 * @return always null
	 */
	@Override
	public final Object ParseCurrentResponse(AmpMessageResponse response)
	{
		response.getResponse();
		return null;
	}
}
