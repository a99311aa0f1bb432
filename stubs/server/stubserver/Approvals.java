// Stand-in for the trading server's financial desk and its pay gate: deposit and withdrawal requests
// (ApprovalRequest 693, answered by ApprovalResponse 694 through to the posting), online payments
// (PayGateMasterRequest 93, answered by 94, 98 and 96), and the data requests of these screens
// (getfinancialapprovals, getfinancialtransactions, paygategetsettings).
package stubserver;

import fenroNix.Amp.Approval.ApprovalType;
import fenroNix.Amp.Message;
import fenroNix.Amp.MessageTagKey;
import fenroNix.Amp.MessageTagValue;
import fenroNix.Amp.MessageType;
import fenroNix.Amp.Trade.FinancialTransactionType;
import fenroNix.Trading.PayProcessStatus;
import fenroNix.Trading.PayTransactionStatus;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The stand-in approves each request at once: 694 with the new approval (ActionType 801 or 802, open), then
 * 927 to the CMS, 928 sent to it, 929 ready to post and 930 posted (closed, approved amount), the balance
 * changed by the amount, the financial transaction kept on the account and its 1045. An online payment gets
 * 94 (requested, with the key of the payment page); the payer then pays after PaymentMillis: 98 completed,
 * the deposit posted as above (transfer mode online), and 96 with the pay gate's successful transaction.
 */
class Approvals {
    static final int PaymentMillis = 1000;

    private final TradingData data;
    private final Orders orders;
    /** The approvals made, each in the field order of AmpFinancialApproval. */
    private final List<String[]> approvals = new ArrayList<>();
    private int lastApprovalId, lastPaymentId;

    Approvals(TradingData data, Orders orders) {
        this.data = data;
        this.orders = orders;
    }

    /** 693: a deposit (801) or withdrawal (802) by bank or TT, with its AmpFinancialApproval record. */
    void request(TradingServer.Session session, Message request) throws IOException {
        String[] approval = Arrays.copyOf(fields(text(request, MessageTagKey.ApprovalDetails)), 14);
        for (Message answer : post(request, approval)) session.send(answer);
    }

    /**
     * The approval through its statuses to the posting: 694 with the action type, 927, 928, 929, 930, then 1045;
     * nothing for an account that the stand-in doesn't hold.
     */
    private List<Message> post(Message request, String[] approval) {
        boolean deposit = String.valueOf(MessageTagValue.Deposit.getValue()).equals(text(request, MessageTagKey.ActionType));
        TradingData.Account account = data.accounts.get(Integer.valueOf(approval[deposit ? 2 : 3]));
        double amount = Double.parseDouble(approval[4]);
        List<Message> answers = new ArrayList<>();
        if (account == null) return answers;
        synchronized (data) {
            approval[0] = approval[1] = String.valueOf(++lastApprovalId);
            approvals.add(approval);
            Message created = status(request, approval[0], deposit ? MessageTagValue.Deposit : MessageTagValue.Withdrawal);
            created.setItem(MessageTagKey.ApprovalDetails, TradingData.record((Object[]) approval));
            created.setItem(MessageTagKey.RequestedDate, TradingData.now());
            created.setItem(MessageTagKey.IsOpen, "True");
            answers.add(created);
            answers.add(status(request, approval[0], MessageTagValue.RequestToCMS));
            Message sent = status(request, approval[0], MessageTagValue.RequestSentToCMS);
            sent.setItem(MessageTagKey.IsRequestSentToCMS, "True");
            sent.setItem(MessageTagKey.RefRequestId, approval[0]);
            answers.add(sent);
            Message ready = status(request, approval[0], MessageTagValue.ReadyToPost);
            ready.setItem(MessageTagKey.IsReadyToPost, "True");
            answers.add(ready);

            approval[5] = approval[4];
            account.balance += deposit ? amount : -amount;
            TradingData.Transaction t = new TradingData.Transaction();
            t.id = ++data.lastTransactionId;
            t.type = deposit ? FinancialTransactionType.DEP : FinancialTransactionType.WID;
            t.amount = new BigDecimal(deposit ? approval[4] : "-" + approval[4]);
            t.balance = BigDecimal.valueOf(account.balance);
            t.narration = (t.type + " request " + approval[0] + " " + text(request, MessageTagKey.Remarks)).trim();
            t.time = TradingData.now();
            account.transactions.add(t);
            Message posted = status(request, approval[0], MessageTagValue.PostToTradeSystem);
            posted.setItem(MessageTagKey.ApprovalDetails, TradingData.record((Object[]) approval));
            posted.setItem(MessageTagKey.IsOpen, "False");
            answers.add(posted);
        }
        answers.add(orders.accountSummary(account));
        return answers;
    }

    private static Message status(Message request, String approvalId, MessageTagValue action) {
        Message status = TradingServer.reply(MessageType.ApprovalResponse, request);
        status.setItem(MessageTagKey.ApprovalType, String.valueOf(ApprovalType.FinancialApproval.getValue()));
        status.setItem(MessageTagKey.ActionType, String.valueOf(action.getValue()));
        status.setItem(MessageTagKey.ApprovalRequestId, approvalId);
        status.setItem(MessageTagKey.ApprovalDetailsDataFormat, "0");
        for (MessageTagKey key : new MessageTagKey[] { MessageTagKey.ActionBy, MessageTagKey.Remarks })
            if (request.getItem(key) != null) status.setItem(key, request.getItem(key));
        return status;
    }

    /** 93: an online payment to the pay gate; 94 at once, the payment after PaymentMillis. */
    void payGate(TradingServer.Session session, Message request) throws IOException {
        String id, key = UUID.randomUUID().toString();
        synchronized (data) {
            id = String.valueOf(++lastPaymentId);
        }
        Message master = TradingServer.reply(MessageType.PayGateMasterResponse, request);
        for (MessageTagKey tag : new MessageTagKey[] { MessageTagKey.ReferenceId, MessageTagKey.PayGateId, MessageTagKey.Account,
                MessageTagKey.Amount, MessageTagKey.ActionBy, MessageTagKey.Remarks, MessageTagKey.MailId })
            if (request.getItem(tag) != null) master.setItem(tag, request.getItem(tag));
        master.setItem(MessageTagKey.TransMasterId, id);
        master.setItem(MessageTagKey.StatusUpdate, String.valueOf(PayProcessStatus.Requested.getValue()));
        master.setItem(MessageTagKey.RequestedDate, TradingData.now());
        master.setItem(MessageTagKey.TransactionDetails, key);
        session.send(master);
        TradingServer.thread("payment", () -> {
            try {
                Thread.sleep(PaymentMillis);
                pay(session, request, id);
            } catch (InterruptedException | IOException e) {
                // the client has gone
            }
        });
    }

    /** The payer has paid: 98 completed, the deposit posted, and 96 with the pay gate's transaction. */
    private void pay(TradingServer.Session session, Message request, String id) throws IOException {
        Message completed = TradingServer.reply(MessageType.PayGateStatusResponse, request);
        completed.setItem(MessageTagKey.TransMasterId, id);
        completed.setItem(MessageTagKey.StatusUpdate, String.valueOf(PayProcessStatus.Completed.getValue()));
        completed.setItem(MessageTagKey.IsClosed, "True");
        for (MessageTagKey time : new MessageTagKey[] { MessageTagKey.InitiatedTime, MessageTagKey.RedirectedTime, MessageTagKey.NotifiedTime })
            completed.setItem(time, TradingData.now());
        session.send(completed);

        Message deposit = TradingServer.reply(MessageType.ApprovalRequest, request);
        deposit.setItem(MessageTagKey.ActionType, String.valueOf(MessageTagValue.Deposit.getValue()));
        String amount = text(request, MessageTagKey.Amount), paid = text(request, MessageTagKey.Deposit);
        String[] approval = { "0", "0", text(request, MessageTagKey.Account), "", amount, "0", "1", "False", "3", TradingData.now(), "", "", "", "" };
        for (Message answer : post(deposit, approval)) session.send(answer);

        String[] gate = data.rows("paygate").stream().filter(g -> g[1].equals(text(request, MessageTagKey.PayGateId))).findFirst().get();
        Message transaction = TradingServer.reply(MessageType.PayGateTransactionResponse, request);
        transaction.setItem(MessageTagKey.AmpData, TradingData.record(id, id, "PR" + id, paid, TradingData.now(), 0, 0, "A" + id,
                currency(gate[5]), "Approved", "PT" + id, "", "Card", "", approval[0], PayTransactionStatus.Success.getValue()));
        session.send(transaction);
    }

    private String currency(String id) {
        for (String[] c : data.rows("currency")) if (c[1].equals(id)) return c[2];
        return "";
    }

    /** DS paygategetsettings: the pay gates of the data file (AmpPayGateSetting). */
    String payGates(Message request) {
        StringBuilder s = new StringBuilder();
        for (String[] g : data.rows("paygate")) s.append(TradingData.record(g[1], g[2], g[3], g[4], TradingData.now(), g[5], 0));
        return s.toString();
    }

    /** DS getfinancialapprovals: the approvals of the user's accounts, or the one asked for (AmpFinancialApproval). */
    String financialApprovals(Message request) {
        StringBuilder s = new StringBuilder();
        synchronized (data) {
            for (String[] a : approvals) {
                TradingData.Account account = data.accounts.get(Integer.valueOf(a[a[2].isEmpty() ? 3 : 2]));
                Object asked = request.getItem(MessageTagKey.ApprovalRequestId);
                if (account.userName.equals(request.getItem(MessageTagKey.UserName)) && (asked == null || a[0].equals(asked)))
                    s.append(TradingData.record((Object[]) a));
            }
        }
        return s.toString();
    }

    /**
     * DS getfinancialtransactions: the transactions of the user's accounts, of the account and the codes
     * (TransactionDetails, "DEP,WID,") asked for, posted from FromDate's day to ToDate's (AmpFinancialTransaction).
     */
    String transactions(Message request) {
        Object account = request.getItem(MessageTagKey.Account), codes = request.getItem(MessageTagKey.TransactionDetails);
        String from = day(request.getItem(MessageTagKey.FromDate), "00000000"), to = day(request.getItem(MessageTagKey.ToDate), "99999999");
        StringBuilder s = new StringBuilder();
        synchronized (data) {
            for (TradingData.Account a : data.accounts.values()) {
                if (!a.userName.equals(request.getItem(MessageTagKey.UserName)) || account != null && !account.equals(String.valueOf(a.id)))
                    continue;
                for (TradingData.Transaction t : a.transactions) {
                    String posted = t.time.substring(0, 8);
                    if ((codes == null || Arrays.asList(codes.toString().split(",")).contains(t.type.name())) && posted.compareTo(from) >= 0
                            && posted.compareTo(to) <= 0)
                        s.append(TradingData.record(t.id, t.type, a.id, t.id, t.amount.max(BigDecimal.ZERO), t.amount.min(BigDecimal.ZERO).negate(),
                                t.balance, t.type, t.narration, t.time));
                }
            }
        }
        return s.toString();
    }

    private static String day(Object ampDate, String otherwise) {
        return ampDate == null ? otherwise : ampDate.toString().substring(0, 8);
    }

    private static String[] fields(String record) {
        return record.replace("\u0006", "").split("\u0005", -1);
    }

    private static String text(Message message, MessageTagKey key) {
        Object value = message.getItem(key);
        return value == null ? "" : value.toString();
    }
}
