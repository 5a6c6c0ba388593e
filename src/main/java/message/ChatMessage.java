/*
 * Holds one chat message as mutable fields filled through setters; the chat list reads back its
 * type, body, send status and direction, and the tests compare the direction with "right" for a
 * message this user sent.
 */
package message;

import com.obvotix.midou.chat.bean.MsgBody;
import com.obvotix.midou.chat.bean.MsgSendStatus;
import com.obvotix.midou.chat.bean.MsgType;

/**
 * One message of the chat room: its direction (the sender, "right" for this user), its type and
 * its body.
 */
public class ChatMessage {
    private String id;
    private String sender;
    private String receiver;
    private long time;
    private MsgSendStatus status;
    private MsgType type;
    private MsgBody body;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the sender field itself, so whatever string setSender stored, such as "right", is
     * the direction.
     */
    public String getDirection() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public MsgSendStatus getStatus() {
        return status;
    }

    public void setStatus(MsgSendStatus status) {
        this.status = status;
    }

    public MsgType getMsgType() {
        return type;
    }

    public void setType(MsgType type) {
        this.type = type;
    }

    public MsgBody getBody() {
        return body;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }
}
