package fenroNix.Net.Chat;

import tangible.DotNetToJavaStringHelper;

public class PendingMessage
{
	private String message;
	private String[] files;
	/**
	 * Defaults to a plain message when the no-argument constructor is used.
	 */
	private MessageFormat format = MessageFormat.Message;

	public PendingMessage()
	{
	}

	public PendingMessage(String message, String[] files, MessageFormat format)
	{
		this.setMessage(message);
		this.setFiles(files);
		this.setFormat(format);
	}

	/**
	 * A pending message is valid when it has a non-empty body or at least one file, so a message
	 * that carries only attachments still passes.
	 */
	public final boolean getIsValid()
	{
		if (DotNetToJavaStringHelper.isNullOrEmpty(message))
		{
			if (files == null || files.length <= 0)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Get the message property
	 *
	 * @return String
	 */
	public final String getMessage()
	{
		return message;
	}

	/**
	 * Set the message property
	 *
	 * @param value
	 */
	public final void setMessage(String value)
	{
		message = value;
	}

	/**
	 * Get the FilePath property
	 *
	 * @return String[]
	 */
	public final String[] getFiles()
	{
		return files;
	}

	/**
	 * Set the filepath propety
	 *
	 * @param value
	 */
	public final void setFiles(String[] value)
	{
		files = value;
	}

	/**
	 * Get the message format
	 *
	 * @return MessageFormat
	 */
	public final MessageFormat getFormat()
	{
		return format;
	}

	/**
	 * Set the message format
	 *
	 * @param value
	 */
	public final void setFormat(MessageFormat value)
	{
		format = value;
	}
}
