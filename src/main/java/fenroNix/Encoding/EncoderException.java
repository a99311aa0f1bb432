/*
 * A checked exception with no extra state, signalling a failed encode.
 */
package fenroNix.Encoding;

/**
 * Thrown by an Encoder that cannot encode its input.
 */
public class EncoderException extends Exception
{
	private static final long serialVersionUID = 1L;
}
