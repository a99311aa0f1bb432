/*
 * Static builders for outgoing client session messages: connection, login, logout, missed-price
 * and reconnection requests. Each one creates a Message, sets its type and stores the given values
 * under their tag keys. Any RuntimeException raised while building is swallowed and the method
 * returns null, so callers must check for null before sending.
 */
package fenroNix.Amp;

public class ClientCapMktMsgBuilder
{

    public static Message ConnectionRequestMessage(String requestId, String userName, String referenceId)
    {
        try {
            Message returnMessage = new Message();
            returnMessage.messageType = MessageType.ConnectionRequestMessage;
            returnMessage.setItem(MessageTagKey.RequestId, requestId);
            returnMessage.setItem(MessageTagKey.UserName, userName);
            returnMessage.setItem(MessageTagKey.ReferenceId, referenceId);


            return returnMessage;
        } catch (RuntimeException exception) {
            return null;
        }
    }

    /**
     * Stores the password as given under the Password tag, in place of a reference id.
     */
    public static Message LoginRequestMessage(String requestId, String userName, String password) {
        try {
            Message returnMessage = new Message();
            returnMessage.messageType = MessageType.LoginRequestMessage;
            returnMessage.setItem(MessageTagKey.RequestId, requestId);
            returnMessage.setItem(MessageTagKey.UserName, userName);
            returnMessage.setItem(MessageTagKey.Password, password);
            return returnMessage;
        } catch (RuntimeException exception) {
            return null;
        }
    }


    /**
     * The logout message has no request id, only the user name and the reference id.
     */
    public static Message LogoutRequestMessage(String userName, String referenceId)
    {
        try {
            Message mesage = new Message();
            mesage.messageType = MessageType.LogoutMessage;
            mesage.setItem(MessageTagKey.UserName, userName);
            mesage.setItem(MessageTagKey.ReferenceId, referenceId);
            return mesage;
        } catch (RuntimeException exception) {
            return null;
        }
    }


    /**
     * Adds a MissedId tag to the usual request, user and reference tags.
     */
    public static Message MissedPriceRequestMessage(String requestId, String userName, String referenceId, String missedId)
    {
        try {
            Message mesage = new Message();
            mesage.messageType = MessageType.MissedPriceRequestMessage;
            mesage.setItem(MessageTagKey.RequestId, requestId);
            mesage.setItem(MessageTagKey.UserName, userName);
            mesage.setItem(MessageTagKey.ReferenceId, referenceId);
            mesage.setItem(MessageTagKey.MissedId, missedId);
            return mesage;
        } catch (RuntimeException exception) {
            return null;
        }
    }

    /**
     * Carries the same three tags as ConnectionRequestMessage and differs only in message type.
     */
    public static Message ReConnectionRequestMessage(String requestId, String userName, String referenceId)
    {
        try {
            Message returnMessage = new Message();
            returnMessage.messageType = MessageType.ReConnectionRequestMessage;
            returnMessage.setItem(MessageTagKey.RequestId, requestId);
            returnMessage.setItem(MessageTagKey.UserName, userName);
            returnMessage.setItem(MessageTagKey.ReferenceId, referenceId);
            return returnMessage;
        } catch (RuntimeException exception) {

            return null;
        }
    }

}
