/*
 * Outcome of TryParseInt; Result is set only when Failed is false.
 */
package fenroNix.Utils;

public class ParseResult<T> {
    public boolean Failed;
    public T Result;
}
