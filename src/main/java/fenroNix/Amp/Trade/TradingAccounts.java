package fenroNix.Amp.Trade;

import fenroNix.Utils.StringHelper;

import java.util.HashMap;
import java.util.Map;

public class TradingAccounts extends HashMap<Integer, TradingAccount> {
    private static final long serialVersionUID = 1L;

    public final String GetString(AccountDataMode dataMode)
    {
        StringBuilder sb = new StringBuilder();
        for(Map.Entry<Integer, TradingAccount> item : this.entrySet()){
            sb.append(item.getValue().GetString(dataMode));
        }
        return sb.toString();
    }

    public final TradingAccounts LoadFromString(String dataString, AccountDataMode dataMode)
    {
        String[] splitedString = StringHelper.SplitRemoveEmptyEntries(dataString, '\u0006');
        for (int i = 0; i < splitedString.length; i++)
        {
            TradingAccount account = new TradingAccount(splitedString[i], dataMode);
            this.put(account.getAccountId(), account);
        }        
                        
        return this;
    }
}
