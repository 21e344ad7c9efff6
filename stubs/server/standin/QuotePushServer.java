package standin;

import com.brilerix.adt.hq.model.nano.Quotation;
import com.galvanor.cloud.app.mars.shortlink.model.nano.CmdId;
import com.google.protobuf.nano.MessageNano;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the quote push server that AdtSdk's long link connects to: a TCP server on a free
 * loopback port, named to the app by the system property app.quote (host:port). It sends each
 * client, in AdtSdk's framing, one frame per quote: int32 length (big-endian, 4 + body length),
 * int32 cmd id 10001 (CmdId.CMD_ID_PUSH_HQ), body = one serialized Quotation.QuotationData. A new
 * client gets every symbol's current quote, then each move of Prices. It reads nothing.
 */
class QuotePushServer {

    private static final List<DataOutputStream> clients = new CopyOnWriteArrayList<>();

    /** Starts the server; returns its port. */
    static int start() throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Prices prices = Prices.get();
        prices.listen(QuotePushServer::pushAll);
        Thread accept = new Thread(() -> accept(server, prices), "standin-quote");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    private static void accept(ServerSocket server, Prices prices) {
        while (true) {
            try {
                Socket client = server.accept();
                DataOutputStream out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
                for (Prices.Quote q : prices.quotes()) {
                    send(out, q);
                }
                clients.add(out);
            } catch (IOException e) {
                // a client that left at once
            }
        }
    }

    private static void pushAll(Prices.Quote q) {
        for (DataOutputStream out : clients) {
            try {
                send(out, q);
            } catch (IOException e) {
                clients.remove(out);
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void send(DataOutputStream out, Prices.Quote q) throws IOException {
        Quotation.QuotationData data = new Quotation.QuotationData();
        data.code = q.code;
        data.name = q.name;
        data.buy = (float) q.buy;
        data.sell = (float) q.sell;
        data.last = (float) q.last;
        data.high = (float) q.high;
        data.low = (float) q.low;
        data.open = (float) q.open;
        data.lastclose = (float) q.lastclose;
        data.quoteTime = q.quoteTime;
        data.status = q.status;
        byte[] body = MessageNano.toByteArray(data);
        out.writeInt(4 + body.length);
        out.writeInt(CmdId.CMD_ID_PUSH_HQ);
        out.write(body);
        out.flush();
    }
}
