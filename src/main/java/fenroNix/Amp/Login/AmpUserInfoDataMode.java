/*
 * Enumerates the two AmpUserInfo data modes, each tied to an integer code that forValue maps back
 * to its constant, or to null for an unknown code.
 */
package fenroNix.Amp.Login;

import java.util.HashMap;

public enum AmpUserInfoDataMode {

    AllData(0),
    Login(1);

    private static HashMap<Integer, AmpUserInfoDataMode> mappings;

    /**
     * Built lazily because enum constructors run before static field initializers, so a map
     * created at its declaration would still be null when each constructor registers itself.
     */
    private static HashMap<Integer, AmpUserInfoDataMode> getMappings() {
        if (mappings == null) {
            synchronized (AmpUserInfoDataMode.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, AmpUserInfoDataMode>();
                }
            }
        }
        return mappings;
    }
    private int value;

    private AmpUserInfoDataMode(int value) {
        this.value = value;
        getMappings().put(value, this);
    }

    public int getValue() {
        return value;
    }

    public static AmpUserInfoDataMode forValue(int value) {
        return getMappings().get(value);
    }
}
