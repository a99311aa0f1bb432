/*
 * A checked exception with no extra state, signalling a failed decode.
 */
package fenroNix.Encoding;

/**
 * Thrown by a Decoder that cannot decode its input.
 */
public class DecoderException extends Exception
{
	private static final long serialVersionUID = 1L;
}
