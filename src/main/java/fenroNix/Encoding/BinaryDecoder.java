/*
 * Byte-array form of Decoder: decode maps a byte array to a byte array.
 */
package fenroNix.Encoding;

public interface BinaryDecoder extends Decoder
{
	public byte[] decode(byte[] array) throws DecoderException;
}
