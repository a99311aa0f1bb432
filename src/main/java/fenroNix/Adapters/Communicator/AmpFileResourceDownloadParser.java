/*
 * Parses a file-resource download reply. The compressed payload in the message is decompressed
 * into the FileResource held as the request's state, and the resource entries in the response are
 * returned. The result is null when the request state is not a FileResource.
 */
package fenroNix.Adapters.Communicator;

import fenroNix.Adapters.Approval.IAmpResponseParser;
import fenroNix.Adapters.Tasks.AmpMessageResponse;
import fenroNix.Adapters.Tasks.AmpServerRequest;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageDelimiterType;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.Resource.AmpFileResourceDataMode;
import fenroNix.Amp.Trade.AmpDataExtensions;
import fenroNix.Trading.Resource.FileResource;
import fenroNix.Trading.Utilities.CompressionWithLevel;

import tangible.DotNetToJavaStringHelper;

public class AmpFileResourceDownloadParser implements IAmpResponseParser
{
	private AmpServerRequest request;
	public AmpFileResourceDownloadParser(AmpServerRequest request)
	{
		if (request == null)
		{
			return;
		}
		this.request = request;
	}

	public final Object ParseCurrentResponse(AmpMessageResponse response)
	{
		FileResource fileResource = (FileResource)((request.getState() instanceof FileResource) ? request.getState() : null);
		if (fileResource == null)
		{
			return null;
		}

		// The file data is set as a side effect before the list is built. A missing or failed
		// payload leaves the data unchanged, and the list is still returned.
		CreateResourceFile(fileResource, response.getMessage());

		return AmpDataExtensions.GetAmpFileResources(response.getResponse(), AmpFileResourceDataMode.AllData);
	}

	private void CreateResourceFile(FileResource fileResource, Message message)
	{
		String compressData = (String)((message.getItem(MessageTagKey.CompressedData) instanceof String) ? message.getItem(MessageTagKey.CompressedData) : null);
		// A missing, non-string or empty payload leaves the file data untouched.
		if (DotNetToJavaStringHelper.isNullOrEmpty(compressData))
		{
			return;
		}

		// The payload carries placeholder tokens where the message delimiters belong. They are
		// replaced with the real delimiter strings before decompression.
		if (compressData.contains("<##MSGSTART##>"))
		{
			compressData = compressData.replace("<##MSGSTART##>", MessageDelimiterType.MessageStartString);
		}

		if (compressData.contains("<##MSGEND##>"))
		{
			compressData = compressData.replace("<##MSGEND##>", MessageDelimiterType.MessageEndString);
		}

		byte[] data = null;

		try
		{
			data = compressData != null ? CompressionWithLevel.DecompressImage(compressData) : null;
			fileResource.setData(data);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
