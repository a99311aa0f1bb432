/*
 * Factory returning a new T, used by the pay gate collections.
 */
package fenroNix.Amp;

public interface Creator<T> {
    public T create();
}
