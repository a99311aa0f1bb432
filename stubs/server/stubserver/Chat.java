// Stand-in for the trading server's chat, on the session socket: contacts and support queues, chat rooms and their
// messages, relayed to the room's connected users and kept for the others until they acknowledge them.
package stubserver;

import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageType;
import fenroNix.Net.Chat.ChatRequestStatus;

import com.tutego.jrtf.Rtf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A support queue (data file: queue|id|name|agentUser) is available while its agent is connected; a request to it
 * opens a room with the agent. A notice (notice|user|sender|title|text) is a room of the two with that title and the
 * text as its message, kept for the user from the start. Records are built in the field order of the client's
 * ChatClient: a kept or recent message is sender, RTF, room users, time, room id, room name, 1, title; a room message
 * is id, sender, RTF, time.
 */
class Chat {
    static class Room {
        final int id;
        final String name, owner, title;
        final List<String> users;
        final List<Posted> messages = new ArrayList<>();

        Room(int id, String owner, String title, List<String> users) {
            this.id = id;
            this.name = "R" + id;
            this.owner = owner;
            this.title = title;
            this.users = users;
        }
    }

    static class Posted {
        final int id;
        final String sender, rtf, time;
        /** The room's users who were not connected when it was posted and have not acknowledged it yet. */
        final Set<String> keptFor = new HashSet<>();

        Posted(int id, String sender, String rtf) {
            this.id = id;
            this.sender = sender;
            this.rtf = rtf;
            this.time = TradingData.now();
        }
    }

    private final TradingServer server;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private int lastRoomId, lastMessageId;

    Chat(TradingServer server) {
        this.server = server;
        server.sessionHandlers.put(MessageType.GetContacListInfoRequest, this::contacts);
        server.sessionHandlers.put(MessageType.statusChange, this::status);
        server.sessionHandlers.put(MessageType.GetOfflineMessageRequest, this::kept);
        server.sessionHandlers.put(MessageType.GetRecentConversationRequest, this::recent);
        server.sessionHandlers.put(MessageType.NewRoomCreationRequest, this::newRoom);
        server.sessionHandlers.put(MessageType.NewChatRequestToQueue, this::queueRequest);
        server.sessionHandlers.put(MessageType.NewChatMessage, (s, m) -> post(room(s, m), s.userName, (String) m.getItem(MessageTagKey.Message)));
        server.sessionHandlers.put(MessageType.GetRoomInfoRequest, this::roomInfo);
        server.sessionHandlers.put(MessageType.GetRoomMessageRequest, this::roomMessages);
        server.sessionHandlers.put(MessageType.ChatMessageAcknowledgement, this::acknowledge);
        // a notice is a room with a title and one message, kept for its user until acknowledged
        for (String[] n : server.data.rows("notice")) {
            Rtf rtf = Rtf.rtf();
            rtf.p(n[4]);
            post(open(n[2], n[3], List.of(n[2], n[1])), n[2], rtf.out().toString());
        }
    }

    private boolean connected(String user) {
        return server.sessions.stream().anyMatch(s -> user.equalsIgnoreCase(s.userName));
    }

    /** A reply to the session's own user, who the client checks it is meant for. */
    private static Message mine(MessageType type, TradingServer.Session session, Message request) {
        Message reply = TradingServer.reply(type, request);
        reply.setItem(MessageTagKey.Sender_Name, session.userName);
        return reply;
    }

    private static boolean member(Room room, String user) {
        return room.users.stream().anyMatch(u -> u.equalsIgnoreCase(user));
    }

    /** The room of the request, if the session's user is in it. */
    private synchronized Room room(TradingServer.Session session, Message request) {
        Room room = rooms.get(request.getItem(MessageTagKey.Room_Name));
        return room != null && member(room, session.userName) ? room : null;
    }

    /** The other users as contacts with their status, in one root group, and the support queues. */
    private void contacts(TradingServer.Session session, Message request) throws IOException {
        StringBuilder users = new StringBuilder(), queues = new StringBuilder();
        for (String[] u : server.data.rows("user"))
            if (!u[1].equalsIgnoreCase(session.userName)) users.append(TradingData.record(u[3], u[1], connected(u[1]) ? "Online" : "Offline", u[1], 0));
        for (String[] q : server.data.rows("queue"))
            queues.append(TradingData.record(q[1], q[2], q[3].equalsIgnoreCase(session.userName), connected(q[3])));
        Message reply = mine(MessageType.GetContacListInfoResponse, session, request);
        reply.setItem(MessageTagKey.GroupDetail, TradingData.record(0, "Contacts", 0));
        reply.setItem(MessageTagKey.UserDetail, users.toString());
        reply.setItem(MessageTagKey.QueueName, queues.toString());
        session.send(reply);
    }

    /** Tells the other connected users the new status of the session's user. */
    private void status(TradingServer.Session session, Message request) {
        Message change = new Message(MessageType.statusChange);
        change.setItem(MessageTagKey.UserName, session.userName);
        change.setItem(MessageTagKey.CurrentStatus, request.getItem(MessageTagKey.CurrentStatus));
        toOthers(session.userName, change);
    }

    /** A user's login, or the end of a session of it: 680 tells the other connected users whether its queues are available. */
    void agent(String user) {
        for (String[] q : server.data.rows("queue")) {
            if (!q[3].equalsIgnoreCase(user)) continue;
            Message status = new Message(MessageType.ChatQueueStatus);
            status.setItem(MessageTagKey.QueueId, q[1]);
            status.setItem(MessageTagKey.StatusUpdate, String.valueOf(connected(user)));
            toOthers(user, status);
        }
    }

    private void toOthers(String user, Message message) {
        for (String[] u : server.data.rows("user"))
            if (!u[1].equalsIgnoreCase(user)) server.sendToUser(u[1], message);
    }

    private static String history(Room room, Posted p) {
        return TradingData.record(p.sender, p.rtf, String.join(";", room.users), p.time, room.id, room.name, 1, room.title);
    }

    /** The messages kept for the session's user, the offline messages of its login. */
    private synchronized void kept(TradingServer.Session session, Message request) throws IOException {
        StringBuilder s = new StringBuilder();
        for (Room room : rooms.values())
            for (Posted p : room.messages)
                if (p.keptFor.contains(session.userName.toLowerCase())) s.append(history(room, p));
        Message reply = mine(MessageType.GetOfflineMessageResponse, session, request);
        reply.setItem(MessageTagKey.Message, s.toString());
        session.send(reply);
    }

    /** The last message of each room of the session's user. */
    private synchronized void recent(TradingServer.Session session, Message request) throws IOException {
        StringBuilder s = new StringBuilder();
        for (Room room : rooms.values())
            if (member(room, session.userName) && !room.messages.isEmpty()) s.append(history(room, room.messages.get(room.messages.size() - 1)));
        Message reply = mine(MessageType.GetRecentConversationResponse, session, request);
        reply.setItem(MessageTagKey.Message, s.toString());
        session.send(reply);
    }

    private static Message roomMessage(Room room) {
        Message m = new Message(MessageType.NewChatMessage);
        m.setItem(MessageTagKey.RoomId, String.valueOf(room.id));
        m.setItem(MessageTagKey.Room_Name, room.name);
        return m;
    }

    synchronized Room open(String owner, String title, List<String> users) {
        Room room = new Room(++lastRoomId, owner, title, users);
        rooms.put(room.name, room);
        return room;
    }

    /**
     * A room of the session's user with the given users: the reply carries its id and name under the request's
     * id, and each other user who is connected is told of it.
     */
    private Room open(TradingServer.Session session, Message request, List<String> others) throws IOException {
        List<String> users = new ArrayList<>(List.of(session.userName));
        for (String u : others) if (!u.isEmpty() && !u.equalsIgnoreCase(session.userName)) users.add(u);
        Room room = open(session.userName, "", users);
        Message reply = mine(MessageType.NewRoomCreationResponse, session, request);
        Message invitation = roomMessage(room);
        invitation.messageType = MessageType.NewRoomCreationRequest;
        invitation.setItem(MessageTagKey.Sender_Name, session.userName);
        for (Message m : new Message[] { reply, invitation }) {
            m.setItem(MessageTagKey.RoomId, String.valueOf(room.id));
            m.setItem(MessageTagKey.Room_Name, room.name);
            m.setItem(MessageTagKey.Room_Users, String.join(";", users));
        }
        session.send(reply);
        for (String u : users.subList(1, users.size())) server.sendToUser(u, invitation);
        return room;
    }

    private void newRoom(TradingServer.Session session, Message request) throws IOException {
        open(session, request, Arrays.asList(String.valueOf(request.getItem(MessageTagKey.Room_Users)).split(";")));
    }

    /** A chat request to a support queue: a room with the queue's agent, the chat started, the request its first message. */
    private void queueRequest(TradingServer.Session session, Message request) throws IOException {
        for (String[] q : server.data.rows("queue")) {
            if (q[1].equals(String.valueOf(request.getItem(MessageTagKey.QueueId)))) {
                Room room = open(session, request, List.of(q[3]));
                Message started = mine(MessageType.ChatResponseFromQueue, session, request);
                started.setItem(MessageTagKey.QueueId, q[1]);
                started.setItem(MessageTagKey.StatusUpdate, String.valueOf(ChatRequestStatus.ChatStarted.getValue()));
                session.send(started);
                post(room, session.userName, (String) request.getItem(MessageTagKey.Message));
            }
        }
    }

    /** Posts a message: each connected user of the room gets it, the sender too, and it is kept for the other users. */
    synchronized void post(Room room, String sender, String rtf) {
        if (room == null || rtf == null) return;
        Posted p = new Posted(++lastMessageId, sender, rtf);
        room.messages.add(p);
        Message m = roomMessage(room);
        m.setItem(MessageTagKey.Sender_Name, sender);
        m.setItem(MessageTagKey.Message, rtf);
        m.setItem(MessageTagKey.Message_Id, String.valueOf(p.id));
        m.setItem(MessageTagKey.TimeStamp, p.time);
        for (String u : room.users) {
            if (connected(u)) server.sendToUser(u, m);
            else if (!u.equalsIgnoreCase(sender)) p.keptFor.add(u.toLowerCase());
        }
    }

    /** The room's users and title, under its owner's name. */
    private void roomInfo(TradingServer.Session session, Message request) throws IOException {
        Room room = room(session, request);
        if (room == null) return;
        Message reply = roomMessage(room);
        reply.messageType = MessageType.GetRoomInfoResponse;
        reply.setItem(MessageTagKey.Sender_Name, room.owner);
        reply.setItem(MessageTagKey.Room_Users, String.join(";", room.users));
        if (!room.title.isEmpty()) reply.setItem(MessageTagKey.Title, room.title);
        session.send(reply);
    }

    private synchronized void roomMessages(TradingServer.Session session, Message request) throws IOException {
        Room room = room(session, request);
        if (room == null) return;
        StringBuilder s = new StringBuilder();
        for (Posted p : room.messages) s.append(TradingData.record(p.id, p.sender, p.rtf, p.time));
        Message reply = roomMessage(room);
        reply.messageType = MessageType.GetRoomMessageResponse;
        reply.setItem(MessageTagKey.Sender_Name, session.userName);
        reply.setItem(MessageTagKey.Message, s.toString());
        session.send(reply);
    }

    /**
     * Acknowledged rooms, each room name and last message id split by \u0005 and the rooms by \u0006: their
     * messages up to that id are no longer kept for the user; the reply names the rooms.
     */
    private synchronized void acknowledge(TradingServer.Session session, Message request) throws IOException {
        List<String> acknowledged = new ArrayList<>();
        for (MessageTagKey key : new MessageTagKey[] { MessageTagKey.LastAcknowledgedMessage, MessageTagKey.ChatHistory }) {
            for (String pair : String.valueOf(request.getItem(key)).split("\u0006")) {
                String[] f = pair.split("\u0005");
                Room room = rooms.get(f[0]);
                if (room == null || f.length < 2) continue;
                for (Posted p : room.messages)
                    if (p.id <= Integer.parseInt(f[1])) p.keptFor.remove(session.userName.toLowerCase());
                acknowledged.add(room.name);
            }
        }
        Message reply = mine(MessageType.ChatMessageAcknowledgement, session, request);
        reply.setItem(MessageTagKey.ChatHistory, String.join("\u0005", acknowledged));
        session.send(reply);
    }
}
