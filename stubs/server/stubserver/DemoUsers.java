// Stand-in for the trading server's demo-user creation: DemoUserCreationRequest (1026) on a socket of its own,
// answered with DemoUserCreationResponse (1027).
package stubserver;

import fenroNix.Amp.Errors.ServerError;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;

import java.io.IOException;
import java.security.SecureRandom;

/**
 * The e-mail address becomes the new user's name; the user gets a password and a demo account in memory, with the
 * deposit as its balance, in the first group and currency of the data file. A name that exists already is refused.
 * The client frames the request inside an EncryptedMessage's EncryptedData, in plain text; the first end marker ends
 * both, so the frame reads as the request itself.
 */
class DemoUsers {
    private static final String Letters = "abcdefghijkmnpqrstuvwxyz23456789";
    private final TradingData data;
    private final SecureRandom random = new SecureRandom();

    DemoUsers(TradingServer server) {
        data = server.data;
        server.sessionHandlers.put(MessageType.DemoUserCreationRequest, this::create);
    }

    private void create(TradingServer.Session session, Message request) throws IOException {
        Message reply = TradingServer.reply(MessageType.DemoUserCreationResponse, request);
        String userName = (String) request.getItem(MessageTagKey.MailId);
        synchronized (data) {
            if (data.users.containsKey(userName)) {
                reply.setItem(MessageTagKey.ErrorId, ServerError.UserAlreadyExist.getValue());
            } else {
                StringBuilder password = new StringBuilder();
                for (int i = 0; i < 8; i++) password.append(Letters.charAt(random.nextInt(Letters.length())));
                int userId = 1, accountId = 1;
                for (String[] u : data.users.values()) userId = Math.max(userId, Integer.parseInt(u[3]) + 1);
                for (int id : data.accounts.keySet()) accountId = Math.max(accountId, id + 1);
                String currencyId = data.rows("currency").get(0)[1];
                data.users.put(userName, new String[] { "user", userName, password.toString(), String.valueOf(userId), currencyId });
                // Market, limit and stop orders, and binary options; deposit and withdrawal requests
                data.accounts.put(accountId, new TradingData.Account(new String[] { "account", String.valueOf(accountId), userName,
                        data.rows("group").get(0)[1], (String) request.getItem(MessageTagKey.Parameter8),
                        String.valueOf(request.getItem(MessageTagKey.Deposit)), "0", currencyId, "1031", "48" }));
                reply.setItem(MessageTagKey.UserName, userName);
                reply.setItem(MessageTagKey.Password, password.toString());
            }
        }
        session.send(reply);
    }
}
