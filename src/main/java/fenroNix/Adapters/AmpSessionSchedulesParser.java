package fenroNix.Adapters;

import fenroNix.Adapters.Approval.IAmpResponseParser;
import fenroNix.Adapters.Tasks.AmpMessageResponse;

/**
 * Parser for session schedule responses; it touches the response but builds no result, so callers
 * always get null.
 */
public class AmpSessionSchedulesParser implements IAmpResponseParser 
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
