/*
 * Holds two values of independent types in public final fields, set once by the constructor.
 */
package fenroNix.Utils;

public class Tuple<T1, T2> {
    public final T1 obj1;
    public final T2 obj2;

    public Tuple(T1 obj1, T2 obj2) {
        this.obj1 = obj1;
        this.obj2 = obj2;
    }
}
