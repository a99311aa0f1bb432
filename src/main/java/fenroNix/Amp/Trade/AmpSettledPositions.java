package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

//<summary>
//Represents all the settled positions associated with any AmpAccount Instance from client to server and vice-versa.
//</summary>
public class AmpSettledPositions  extends HashMap<Integer, AmpSettledPosition>{
    private static final long serialVersionUID = 1L;

    public AmpSettledPositions() {
    }

    
    public final String GetString(SettleDataMode mode)
    {
        StringBuilder tradeStr = new StringBuilder();

        for (Map.Entry<Integer, AmpSettledPosition> I : entrySet()) {
            tradeStr.append(I.getValue().GetString(mode));
        }
        return tradeStr.toString();
    }

    
    public final AmpSettledPositions LoadFromString(String str, SettleDataMode mode)
    {
        String[] trades = StringHelper.SplitRemoveEmptyEntries(str, '\u0006');

        for (int i = 0; i < trades.length; i++)
        {
            AmpSettledPosition atr = new AmpSettledPosition(trades[i], mode);
            put(atr.getSettlementId(), atr);
        }

        return this;
    }
}
