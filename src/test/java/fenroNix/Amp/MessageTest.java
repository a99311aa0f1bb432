package fenroNix.Amp;

import static org.junit.Assert.assertEquals;

import fenroNix.Trading.Utilities.CompressionWithLevel;

import org.junit.Test;

import tangible.RefObject;

public class MessageTest
{
	@Test
	public void framedMessagesAreSplitFromAStreamAndParsedBack()
	{
		Message login = new Message(MessageType.LoginRequestMessage);
		login.setItem(MessageTagKey.UserName, "trader1");
		login.setItem(MessageTagKey.Password, "a=b");
		Message ping = new Message(MessageType.PingConnectionRequestMessage);
		ping.setItem(MessageTagKey.RequestId, "7");

		RefObject<String> leftOver = new RefObject<String>(null);
		String[] frames = Message.ParseToStringMessages(Message.BuildStringMessage(login) + Message.BuildStringMessage(ping), leftOver);

		assertEquals(2, frames.length);
		Message first = new Message(frames[0]);
		assertEquals(MessageType.LoginRequestMessage, first.messageType);
		assertEquals("trader1", first.getItem(MessageTagKey.UserName));
		assertEquals("a=b", first.getItem(MessageTagKey.Password));
		Message second = new Message(frames[1]);
		assertEquals(MessageType.PingConnectionRequestMessage, second.messageType);
		assertEquals("7", second.getItem(MessageTagKey.RequestId));
	}

	@Test
	public void aPartialFrameWaitsForTheRestOfTheStream()
	{
		Message ping = new Message(MessageType.PingConnectionRequestMessage);
		ping.setItem(MessageTagKey.RequestId, "8");
		String frame = Message.BuildStringMessage(ping);

		RefObject<String> leftOver = new RefObject<String>(null);
		assertEquals(0, Message.ParseToStringMessages(frame.substring(0, 5), leftOver).length);
		String[] frames = Message.ParseToStringMessages(frame.substring(5), leftOver);

		assertEquals(1, frames.length);
		assertEquals("8", new Message(frames[0]).getItem(MessageTagKey.RequestId));
	}

	@Test
	public void compressionGivesBackWhatItTook()
	{
		String payload = "1\u00052\u0006segment\u0007" + "x".repeat(3000);
		assertEquals(payload, CompressionWithLevel.Decompress(CompressionWithLevel.Compress(payload)));
	}
}
