package com.teldatia.server;

/*
 * STAND-IN for the app's backend server, which can't be had. A small working replacement on
 * 127.0.0.1 (JDK HttpServer, JSON by Jackson 1) written from the app's requests and response
 * classes: it takes the JSON bodies, url-encoded forms and multipart forms the app POSTs, hands
 * them to the endpoints that each part registers (the *Endpoints classes of this package), keeps
 * all state in memory (State: accounts, devices, models, comments) and answers the way
 * SAHTTPRequest reads answers: {"success": true, ...}, {"error": true, "error_message": ...} or
 * {"auth_failed": true}. Files posted in multipart forms are kept in memory and served back by GET.
 * Test class path only; `main` runs it on its own (port from args[0], default 3000).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

public final class StandInServer {

    private static final String[] PARTS = {"Core", "Sync", "Account", "Logging", "Review", "Care", "Lessons", "Settings"};
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final HttpServer mHttp;
    private final ExecutorService mExecutor;
    private final State mState = new State();
    private final Map<String, Endpoint> mEndpoints = new ConcurrentHashMap<>();
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    private boolean mStopped;

    private StandInServer(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        mHttp.setExecutor(mExecutor);
        mHttp.createContext("/", this::serve);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        for (String part : PARTS) {
            Class<?> c;
            try {
                c = Class.forName("com.teldatia.server." + part + "Endpoints");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                c.getMethod("register", StandInServer.class).invoke(null, s);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + c.getName(), e);
            }
        }
        s.mHttp.start();
        return s;
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized void stop() {
        if (!mStopped) {
            mStopped = true;
            mHttp.stop(0);
            mExecutor.shutdownNow();
        }
    }

    public State state() {
        return mState;
    }

    public void on(String path, Endpoint e) {
        mEndpoints.put(path, e);
    }

    /** Keeps bytes in memory and returns the absolute URL that serves them by GET. */
    public String putFile(String name, byte[] bytes) {
        String path = "/files/" + mState.nextId() + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8);
        mFiles.put(path, bytes);
        return baseUrl() + path;
    }

    /** The bytes kept for a URL that putFile returned, null for any other URL. */
    public byte[] fileBytes(String url) {
        return url != null && url.startsWith(baseUrl()) ? mFiles.get(url.substring(baseUrl().length())) : null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] file = mFiles.get(path);
                if (file == null && mEndpoints.containsKey(path)) {
                    // A download link to an endpoint: the query's fields are its body, bytes its answer.
                    String query = ex.getRequestURI().getRawQuery();
                    mState.log("GET " + path);
                    try {
                        Object result = mEndpoints.get(path).handle(new Call(path, parseBody(
                                "application/x-www-form-urlencoded", (query == null ? "" : query).getBytes(StandardCharsets.UTF_8)), this));
                        if (result instanceof String) { // a page the app shows in a WebView
                            send(ex, 200, "text/html; charset=utf-8", (String) result);
                        } else {
                            sendFile(ex, result instanceof byte[] ? (byte[]) result : new byte[0]);
                        }
                    } catch (AuthFailed | Refusal e) {
                        send(ex, 403, "text/plain", String.valueOf(e.getMessage()));
                    }
                    return;
                }
                mState.log("GET " + path + (file == null ? " (not found)" : ""));
                if (file == null) {
                    send(ex, 404, "text/plain", "not found");
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type != null ? type : "application/octet-stream", file);
                }
                return;
            }
            Endpoint endpoint = mEndpoints.get(path);
            if (endpoint == null) {
                mState.log(ex.getRequestMethod() + " " + path + " (no endpoint)");
                send(ex, 404, "text/plain", "no endpoint " + path);
                return;
            }
            ObjectNode body = parseBody(ex.getRequestHeaders().getFirst("Content-Type"), in);
            mState.log("POST " + path);
            ObjectNode answer = JsonNodeFactory.instance.objectNode();
            try {
                Object result = endpoint.handle(new Call(path, body, this));
                if (result instanceof String) {
                    send(ex, 200, "text/plain; charset=utf-8", (String) result);
                    return;
                }
                if (result instanceof byte[]) {
                    // An endpoint that answers with a file's bytes (e.g. a photo): sent as they are.
                    sendFile(ex, (byte[]) result);
                    return;
                }
                answer.put("success", true);
                if (result != null) {
                    answer.putAll((ObjectNode) MAPPER.valueToTree(result));
                }
            } catch (AuthFailed e) {
                mState.log("  " + e.getMessage());
                answer.put(e.getMessage(), true);
            } catch (Refusal e) {
                mState.log("  error: " + e.getMessage());
                answer.put("error", true);
                answer.put("error_message", e.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", MAPPER.writeValueAsString(answer));
        } catch (Exception e) {
            mState.log("  failed: " + e);
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private ObjectNode parseBody(String contentType, byte[] in) throws IOException {
        ObjectNode body = JsonNodeFactory.instance.objectNode();
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (m.find()) {
                parseMultipart(in, m.group(1), body);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(in, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                putField(body, key, value);
            }
        } else if (in.length > 0) {
            JsonNode node = MAPPER.readTree(new String(in, StandardCharsets.UTF_8));
            if (node instanceof ObjectNode) {
                body = (ObjectNode) node;
            }
        }
        return body;
    }

    /** Text parts become fields; file parts are kept (putFile) and their field holds the file's URL. */
    private void parseMultipart(byte[] in, String boundary, ObjectNode body) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
        Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(in, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(in, delimiter, start);
            int dataStart = indexOf(in, headerEnd, start);
            if (next < 0 || dataStart < 0 || dataStart > next) {
                break;
            }
            String headers = new String(in, start, dataStart - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(in, dataStart + 4, next - 2);
            Matcher n = name.matcher(headers);
            if (n.find()) {
                Matcher f = fileName.matcher(headers);
                putField(body, n.group(1), f.find() ? putFile(f.group(1), data) : new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static void putField(ObjectNode body, String key, String value) {
        JsonNode old = body.get(key);
        if (old == null) {
            body.put(key, value);
        } else if (old instanceof ArrayNode) {
            ((ArrayNode) old).add(value);
        } else {
            ArrayNode values = body.putArray(key);
            values.add(old);
            values.add(value);
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A file's bytes, typed by what they start with (an image, a page ...). */
    private static void sendFile(HttpExchange ex, byte[] bytes) throws IOException {
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
        send(ex, 200, type != null ? type : "application/octet-stream", bytes);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 3000);
        System.out.println("stand-in server on " + s.baseUrl());
        Thread.currentThread().join();
    }
}
