package fenroNix.Amp.Resource;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AmpFileResources extends HashMap<Integer,AmpFileResource>
{
	private static final long serialVersionUID = 1L;
	
    private int id = 0;

    public final String GetString(AmpFileResourceDataMode mode)
    {
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<Integer,AmpFileResource>> it = entrySet().iterator();
        while(it.hasNext())
        {
            builder.append(it.next().getValue().GetString(mode));
        }
        return builder.toString();
    }

    public final AmpFileResources LoadFromString(String info, AmpFileResourceDataMode mode)
    {

        String [] resourceFiles = StringHelper.SplitRemoveEmptyEntries(info, '\u0006');

        for (int indexResource = 0; indexResource < resourceFiles.length; indexResource++)
        {
            AmpFileResource  fileResource = new AmpFileResource(resourceFiles[indexResource], mode);
            this.put(++id,fileResource);
        }
        return this;
    }
}
