/*
 * Contract for turning a server message response into a parsed result object.
 */
package fenroNix.Adapters.Approval;

import fenroNix.Adapters.Tasks.AmpMessageResponse;

public interface IAmpResponseParser
{
	Object ParseCurrentResponse(AmpMessageResponse response);
}
