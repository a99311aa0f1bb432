/*
 * Packs a string into Base64 text made of a 4-byte little-endian length header followed by gzip
 * data, and unpacks such text back into a string or raw bytes. The unpack methods skip the header
 * without reading it. Failures give null or an empty string instead of exceptions.
 */
package fenroNix.Trading.Utilities;

import fenroNix.Encoding.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressionWithLevel {
	
	public static String Compress(String source)
	{
								
		ByteBuffer buffer;
		byte[] sizeContents;
	
		buffer = ByteBuffer.allocate(4);
		
		buffer.order(ByteOrder.LITTLE_ENDIAN);

		// 4-byte little-endian length header precedes the gzip data
		buffer = buffer.putInt(source.length());
		sizeContents = buffer.array();



		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(source.length());
		try
		{
			GZIPOutputStream gzip = new GZIPOutputStream(outputStream);
			try
			{
				gzip.write(source.getBytes());
			}
			finally
			{				
				// Closing gzip here writes its trailer into outputStream, so the bytes copied
				// below form a complete gzip stream.
				gzip.close();
			}
			outputStream.close();
		
		// Header first, then gzip bytes; a 10-character string gives header bytes 0A 00 00 00.
		byte[] output = new byte[outputStream.toByteArray().length + sizeContents.length];
		System.arraycopy(sizeContents, 0, output, 0, sizeContents.length);
		System.arraycopy(outputStream.toByteArray(), 0, output, sizeContents.length, outputStream.toByteArray().length);
		return new String(Base64.encodeBase64(output));
		}
		catch (IOException e)
		{
			return null;
		}
	}
	
	public static String Decompress(String source)
	{
		try
		{

		byte[] temp = Base64.decodeBase64(source);
			// Four bytes or fewer hold no gzip data, so an empty string is returned.
			if (temp.length > 4)
			{
				GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(temp, 4, temp.length - 4));
				int data = 0;
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				while (data != -1)
				{
					data = gzip.read();
					if (data != -1)
					outStream.write(data);
				}
				gzip.close();
				outStream.close();
				return new String(outStream.toByteArray(), "UTF-8");
			}
			else
			{
				return "";
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	public static String Decompress(byte[] data) {
		try {
			// Bytes become text with the default charset before Base64 decoding; a
			// RuntimeException from that path is printed and turns into null.
			return Decompress(new String(data));
		}catch (RuntimeException e) {
			System.out.println(e.getMessage());
			return null;
		}
	}
	public static byte[] DecompressImage(String source)
		{
			try
			{
			byte[] temp = Base64.decodeBase64(source);
				// Same layout as Decompress, but the raw bytes are returned, and null replaces the
				// empty string.
				if (temp.length > 4)
				{
					GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(temp, 4, temp.length - 4));
					int data = 0;
					ByteArrayOutputStream outStream = new ByteArrayOutputStream();
					while (data != -1)
					{
						data = gzip.read();
						if (data != -1)
						outStream.write(data);
					}
					gzip.close();
					outStream.close();
					return outStream.toByteArray();
				}
				else
				{
					return null;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				return null;
			}
		}
}
