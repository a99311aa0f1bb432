package fenroNix.Trading.Components;

import fenroNix.Eventing.EventArgs;
import fenroNix.Trading.Trade.IAccount;

/**
 * Event payload holding one account, which is null until setAccount is called.
 */
public class UserAccountMapEventArgs extends EventArgs
{
    private IAccount account;
    public final IAccount getAccount() {
        return account;
    }
    public final void setAccount(IAccount value) {
        account = value;
    }
}
