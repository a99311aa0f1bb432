/*
 * Byte-array form of Encoder: encode maps a byte array to a byte array.
 */
package fenroNix.Encoding;

public interface BinaryEncoder extends Encoder
{
	public byte[] encode(byte[] array) throws EncoderException;
}
