package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's outside servers (API, content, quote and store hosts): one HTTP server on
 * loopback. The app reaches it through the system property app.server (see HttpClientFactory),
 * which keeps each request's path and query and names the host it was meant for in the header
 * X-Original-Host. Each stand-in registers its routes in {@link #start()}; state is kept in memory and
 * content comes from the data files in stubs/data.
 */
public class StandInServer {

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One request as the handlers see it. */
    public static class Call {
        public String method;
        public String host;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> form = new LinkedHashMap<>();
        public Map<String, List<String>> headers;
        public byte[] body;

        /** A query or form parameter. */
        public String param(String name) {
            String v = query.get(name);
            return v != null ? v : form.get(name);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    public static class Reply {
        public int status = 200;
        public String type = "text/html; charset=utf-8";
        public byte[] body = new byte[0];
        public Map<String, String> headers = new LinkedHashMap<>();

        public static Reply text(String text) {
            Reply r = new Reply();
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        public static Reply json(Object value) {
            Reply r = text(value instanceof String ? (String) value : GSON.toJson(value));
            r.type = "application/json; charset=utf-8";
            return r;
        }

        public static Reply status(int status, String text) {
            Reply r = text(text);
            r.status = status;
            return r;
        }
    }

    public static final Gson GSON = new Gson();

    private static StandInServer instance;

    private final List<Object[]> routes = new ArrayList<>();
    private HttpServer http;
    public int port;
    public int quotePort;

    /**
     * Starts the server once per class loader on a free loopback port and points the app at it
     * (app.server, app.quote). Each Robolectric sandbox has its own class loader, so each call
     * points the properties at this loader's server again.
     */
    public static synchronized StandInServer start() throws IOException {
        if (instance == null) {
            StandInServer s = new StandInServer();
            MarketPages.register(s);
            QuoteApi.register(s);
            ChartLines.register(s);
            s.quotePort = QuotePushServer.start();
            Accounts.register(s);
            Channels.register(s);
            AccountPasswords.register(s);
            Shop.register(s);
            Profile.register(s);
            Messages.register(s);
            WebPush.register(s);
            Home.register(s);
            TradeApi.register(s);
            News.register(s);
            Economics.register(s);
            Videos.register(s);
            Funds.register(s);
            s.listen();
            instance = s;
        }
        System.setProperty("app.server", "http://127.0.0.1:" + instance.port);
        System.setProperty("app.quote", "127.0.0.1:" + instance.quotePort);
        return instance;
    }

    /** Registers a handler for requests to host (null: any host) whose path starts with path. */
    public void route(String host, String path, Handler handler) {
        routes.add(new Object[]{host, path, handler});
    }

    /** Text of a data file in stubs/data. */
    public static String data(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream("/stubdata/" + name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        port = http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call call = new Call();
            call.method = ex.getRequestMethod();
            call.headers = ex.getRequestHeaders();
            String host = call.header("X-Original-Host");
            call.host = host != null ? host : "";
            call.path = ex.getRequestURI().getRawPath();
            parse(ex.getRequestURI().getRawQuery(), call.query);
            call.body = readAll(ex.getRequestBody());
            String type = call.header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(call.body, StandardCharsets.UTF_8), call.form);
            }
            Handler handler = find(call.host, call.path);
            reply = handler == null ? Reply.status(404, "no route " + call.host + call.path) : handler.handle(call);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Handler find(String host, String path) {
        Handler best = null;
        int bestLength = -1;
        for (Object[] r : routes) {
            String h = (String) r[0];
            String p = (String) r[1];
            if ((h == null || h.equals(host)) && path.startsWith(p) && p.length() > bestLength) {
                best = (Handler) r[2];
                bestLength = p.length();
            }
        }
        return best;
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
