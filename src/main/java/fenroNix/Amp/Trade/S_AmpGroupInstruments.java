package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class S_AmpGroupInstruments extends HashMap<Integer, S_AmpGroupInstrument>
{
    private static final long serialVersionUID = 1L;

    public final String GetString(GroupInstrumentDataMode dataMode)
    {        
        StringBuilder sb = new StringBuilder();
        for(Map.Entry<Integer, S_AmpGroupInstrument> item : this.entrySet()){
            sb.append(item.getValue().GetString(GroupInstrumentDataMode.allData));
        }
        return sb.toString();
    }

    public final S_AmpGroupInstruments LoadFromString(String dataString, GroupInstrumentDataMode dataMode)        
    {
        String[] splitedString = StringHelper.SplitRemoveEmptyEntries(dataString, '\u0006');
        for(int i=0;i<splitedString.length;i++){
                       	
            S_AmpGroupInstrument g = new S_AmpGroupInstrument(splitedString[i],dataMode);
            this.put(g.getGroupDetailsId(), g);
        }    
        return this;
    }
}
