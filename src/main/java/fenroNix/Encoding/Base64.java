/*
 * Static wrappers over Android's Base64 codec. Encoding returns one unbroken line (NO_WRAP), and
 * decoding uses the default flags.
 */
package fenroNix.Encoding;

/**
 * Base64 in the shape of the commons-codec calls the code uses: unchunked output, and decoding
 * that ignores line breaks.
 */
public class Base64
{
	public static byte[] encodeBase64(byte[] binaryData)
	{
		return android.util.Base64.encode(binaryData, android.util.Base64.NO_WRAP);
	}

	public static byte[] decodeBase64(String base64String)
	{
		return android.util.Base64.decode(base64String, android.util.Base64.DEFAULT);
	}
}
