/*
 * Account setting flags, each constant a distinct power of two with None as zero, plus a lookup
 * from the integer code back to the constant. Constructors register each constant in a shared map,
 * and forValue reads that map under the class lock.
 */
package fenroNix.Amp;

import java.util.HashMap;

public enum AccountSettings1 {
    None(0),
    DisableMultipleOrderWindows(1),
    DeviationEnabled(2),
    CloseAllPositionsEnabled(4),
    StatementMode2(8),
    DepositRequest(16),
    WithdrawlRequest(32),
    DepositoryReports(64),
    DepositoryTransfer(128),
    OnlinePaymentForDeposit(256);

    private int value;
    private static HashMap<Integer, AccountSettings1> mappings;
    /**
     * Built lazily because enum constants are constructed before the class's other static
     * initializers run.
     */
    private static HashMap<Integer, AccountSettings1> getMappings() {
        if (mappings == null) {
            synchronized (AccountSettings1.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, AccountSettings1>();
                }
            }
        }
        return mappings;
    }

    private AccountSettings1(int value) {
        this.value = value;
        synchronized (AccountSettings1.class) {
            getMappings().put(this.value, this);
        }
    }


    public int getValue() {
        return value;
    }

    /**
     * Matches one exact code only, so a combined mask such as 3 returns null.
     */
    public static AccountSettings1 forValue(int value) {
        synchronized (AccountSettings1.class) {
            return getMappings().get(value);
        }
    }
}
