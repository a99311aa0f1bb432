// Stand-in for the trading server's password change: PasswordChangeRequestMessage (37) answered by
// PasswordChangeResponseMessage (38). The new password is kept in memory, so it is the one the next login takes.
package stubserver;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;

import java.io.IOException;

class Passwords {
    private final TradingData data;

    Passwords(TradingData data) {
        this.data = data;
    }

    /** Success and the new password when the old one is the user's, else a refusal without a password. */
    void change(TradingServer.Session session, Message request) throws IOException {
        Message response = TradingServer.reply(MessageType.PasswordChangeResponseMessage, request);
        Object newPassword = request.getItem(MessageTagKey.NewPassword);
        synchronized (data) {
            String[] user = data.users.get(request.getItem(MessageTagKey.UserName));
            if (user != null && user[2].equals(request.getItem(MessageTagKey.OldPassword)) && newPassword != null) {
                user[2] = (String) newPassword;
                response.setItem(MessageTagKey.Message, "Success");
                response.setItem(MessageTagKey.NewPassword, newPassword);
            } else {
                response.setItem(MessageTagKey.Message, "Invalid old password");
            }
        }
        session.send(response);
    }
}
