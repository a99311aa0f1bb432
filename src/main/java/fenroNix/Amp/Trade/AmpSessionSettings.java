package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

//<summary>
//Represents all the sessions associated with any AmpAccount Instance from client to server and viceversa.
//<summary>
public class AmpSessionSettings extends HashMap<Integer, AmpSessionSetting> {
    private static final long serialVersionUID = 1L;
    
    public final String GetString(AmpSessionSettingDataMode mode)
    {
        StringBuilder sessionStr = new StringBuilder();

        for (Map.Entry<Integer, AmpSessionSetting> I : entrySet())
        {
            sessionStr.append(I.getValue().GetString(mode));
        }

        return sessionStr.toString();
    }

    public final AmpSessionSettings LoadFromString(String str, AmpSessionSettingDataMode mode)
    {
        String[] sessions = StringHelper.SplitRemoveEmptyEntries(str, '\u0006');

        for (int i = 0; i < sessions.length; i++)
        {
            AmpSessionSetting asf = new AmpSessionSetting(sessions[i], mode);
            put(asf.getSessionId(), asf);
        }

        return this;
    }
}
