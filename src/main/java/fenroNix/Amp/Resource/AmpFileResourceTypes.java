/*
 * Keyed collection of AmpFileResourceType objects; the Creator handed to the base class makes new
 * empty AmpFileResourceType instances.
 */
package fenroNix.Amp.Resource;

import fenroNix.Amp.Creator;
import fenroNix.Amp.KeyedAmpObjectCollection;

public class AmpFileResourceTypes  extends KeyedAmpObjectCollection<AmpFileResourceType, Integer, AmpFileResourceTypeDataMode>{
	public AmpFileResourceTypes() {
		super(new Creator<AmpFileResourceType>() {

			@Override
			public AmpFileResourceType create() {
				return new AmpFileResourceType();
			}
		});
	}

	
}
