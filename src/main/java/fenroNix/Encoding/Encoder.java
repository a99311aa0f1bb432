/*
 * Generic encoding contract from one object to another, failing with EncoderException.
 */
package fenroNix.Encoding;

public interface Encoder
{
	public Object encode(Object object) throws EncoderException;
}
