/*
 * Package-private generic class bounded to Set<String>, holding one field of that type.
 */
package fenroNix.Amp;

import java.util.Set;

class Gen<T extends Set<String>> {

    private T myGen;

    public Gen() {
    }
}
