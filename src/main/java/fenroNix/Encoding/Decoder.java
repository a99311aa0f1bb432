/*
 * Generic decoding contract from one object to another, failing with DecoderException.
 */
package fenroNix.Encoding;

public interface Decoder
{
	public Object decode(Object object) throws DecoderException;
}
