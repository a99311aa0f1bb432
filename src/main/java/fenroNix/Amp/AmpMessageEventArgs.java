/*
 * Event payload that carries a parsed Message, an optional state object and a tag the caller can
 * set.
 */
package fenroNix.Amp;

import fenroNix.Eventing.EventArgs;

public class AmpMessageEventArgs extends EventArgs {

    private static final long serialVersionUID = 1L;

    private Message message;
    /**
     * State can only be supplied through a constructor, because its setter is private.
     */
    private Object state;
    private Object tag;

    public AmpMessageEventArgs() {
        super();
    }

    public AmpMessageEventArgs(Message message) {
        super();
        this.message = message;
    }

    public AmpMessageEventArgs(Object state) {
        super();
        this.state = state;
    }

    public AmpMessageEventArgs(Message message, Object state) {
        super();
        this.message = message;
        this.state = state;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message aMessage) {
        message = aMessage;
    }

    public Object getState() {
        return state;
    }

    private void setState(Object aObject) {
        state = aObject;
    }

    /**
     * Reads the type straight from the message. It throws NullPointerException when the args were
     * built without a message.
     */
    public MessageType getMessageType() {
        return message.messageType;
    }


    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
