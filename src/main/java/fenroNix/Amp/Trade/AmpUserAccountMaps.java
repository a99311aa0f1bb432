package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class AmpUserAccountMaps extends HashMap<Integer, AmpUserAccountMap> {
    // running key for the loaded maps
    private int id;

    public AmpUserAccountMaps() {
        id = 0;
    }
   
    public final String GetString(UserAccountMapDataMode mode)
    {
        StringBuilder strline = new StringBuilder();

        for (Map.Entry<Integer, AmpUserAccountMap> I : this.entrySet())
        {
            strline.append(I.getValue().GetString(mode));
        }
        return strline.toString();
    }

    public final AmpUserAccountMaps LoadFromString(String str, UserAccountMapDataMode mode)
    {
        String[] lines = StringHelper.SplitRemoveEmptyEntries(str, '\u0006'); 

        for (int i = 0; i < lines.length; i++)
        {
            AmpUserAccountMap userAccountMap = new AmpUserAccountMap(lines[i], mode);
            this.put(++id, userAccountMap);
        }

        return this;
    }
}
