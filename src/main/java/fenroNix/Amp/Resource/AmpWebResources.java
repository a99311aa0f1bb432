package fenroNix.Amp.Resource;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;

public class AmpWebResources extends HashMap<Integer, AmpWebResource> {
	private static final long serialVersionUID = 1L;
	
    private int id = 0;

    
    public final String GetString(AmpWebResourceDataMode mode)
    {
        StringBuilder builder = new StringBuilder();
        for (AmpWebResource file : this.values())
        {
            builder.append(file.GetString(mode));
        }
        return builder.toString();
    }

    
    public final AmpWebResources LoadFromString(String info, AmpWebResourceDataMode mode)
    {

        String [] resourceFiles = StringHelper.SplitRemoveEmptyEntries(info, '\u0006');

        for (int indexResource = 0; indexResource < resourceFiles.length; indexResource++)
        {
            AmpWebResource webResource = new AmpWebResource(resourceFiles[indexResource], mode);
            put(++id,webResource);
        }
        return this;
    }

    
   
}
