// Stand-in for the maker's server behind the app's *.example hosts (carrier / operator-portal /
// service APIs), which can't be had: answers each endpoint from the records in one data file and
// the request's parameters, on 127.0.0.1 port 80 (http) and 443 (https).
package com.zenriren.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    public static final String OK = "000000";
    public static final String SESSION_INVALID = "1000000";
    public static final String SIGN_ERROR = "1000002";
    public static final String FAILED = "1000005";
    public static final String PAY_PWD_EXISTS = "1000009";
    public static final String NO_DATA = "119119";

    /** One endpoint's work; the Call carries the request and takes the answer. */
    public interface Endpoint {
        void handle(Call call) throws Exception;
    }

    private static final class Route {
        final boolean session;
        final Endpoint endpoint;

        Route(boolean session, Endpoint endpoint) {
            this.session = session;
            this.endpoint = endpoint;
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    final Records records;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private final Set<String> cleartextEndpoints = new HashSet<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StubServer(Records records) {
        this.records = records;
        UserEndpoints.register(this);
        HomeEndpoints.register(this);
        TradeEndpoints.register(this);
        AccountEndpoints.register(this);
        JurisdictionEndpoints.register(this);
        FeeEndpoints.register(this);
        WalletEndpoints.register(this);
        PartnerEndpoints.register(this);
        MerchantEndpoints.register(this);
        SigningEndpoints.register(this);
    }

    /**
     * Loads the records and listens on 127.0.0.1:80, and on 443 with the key in keystore (PKCS12)
     * when that file exists.
     */
    public static StubServer start(File dataFile, File keystore, String keystorePassword) throws Exception {
        System.setProperty("java.awt.headless", "true");
        StubServer stub = new StubServer(new Records(dataFile));
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            stub.listen(http);
            if (keystore != null && keystore.isFile()) {
                char[] password = keystorePassword.toCharArray();
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keystore)) {
                    store.load(in, password);
                }
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(store, password);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(keys.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                stub.listen(https);
            }
        } catch (Exception e) {
            stub.stop();
            throw e;
        }
        return stub;
    }

    public static void main(String[] args) throws Exception {
        File data = new File(args.length > 0 ? args[0] : "stubs/server/data.json");
        File keystore = new File(args.length > 1 ? args[1] : "target/stub-server.p12");
        StubServer stub = start(data, keystore, args.length > 2 ? args[2] : "changeit");
        for (HttpServer server : stub.servers) {
            System.out.println("stub server: " + (server instanceof HttpsServer ? "https" : "http")
                    + " on 127.0.0.1:" + server.getAddress().getPort());
        }
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        executor.shutdownNow();
    }

    /** The captcha last issued for the device, or null. */
    public synchronized String captchaFor(String memberImei) {
        return records.captchas.get(Records.imeiKey(memberImei));
    }

    /** The SMS code last sent to the phone, or null. */
    public synchronized String smsCodeFor(String phone) {
        return records.smsCodes.get(phone);
    }

    /** The operator's live record (changes with writes), or null. */
    public synchronized JsonObject operator(String loginName) {
        return records.find("operators", "loginName", loginName);
    }

    /** The server's records, for tests that need another collection. */
    public Records records() {
        return records;
    }

    /** The endpoints (paths after "/app/") that have been called over plain http. */
    public synchronized Set<String> cleartextEndpoints() {
        return new HashSet<>(cleartextEndpoints);
    }

    /** For tests: the other app's pay notice for the merchant fee order (no endpoint reaches it). */
    public synchronized void payMerchantOrder(String orderNo) {
        MerchantEndpoints.recordPayment(records, orderNo);
    }

    /**
     * Adds an endpoint under its path after "/app/".
     *
     * @param session true when the call needs a logged-in operator (memberToken header)
     */
    void route(String path, boolean session, Endpoint endpoint) {
        routes.put(path, new Route(session, endpoint));
    }

    private void listen(HttpServer server) {
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
        servers.add(server);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            int app = path.indexOf("/app/");
            Route route = app < 0 ? null : routes.get(path.substring(app + 5));
            if (route == null) {
                Call.send(exchange, 404, "text/plain; charset=utf-8",
                        ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(exchange, records, path.substring(0, app + 5));
            readParams(exchange, call);
            synchronized (this) {
                if (!(exchange instanceof HttpsExchange)) {
                    cleartextEndpoints.add(path.substring(app + 5));
                }
                dispatch(route, call);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Call.send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void dispatch(Route route, Call call) throws Exception {
        String sign = call.params.get("sign");
        if (sign != null) {
            Map<String, String> signed = new HashMap<>(call.params);
            signed.remove("sign");
            if (!Crypto.sign(signed, records.setting("appkey")).equals(sign)) {
                call.fail(SIGN_ERROR, "签名错误");
                return;
            }
        }
        if (route.session) {
            String token = call.exchange.getRequestHeaders().getFirst("memberToken");
            JsonObject operator = token == null || token.isEmpty() ? null
                    : records.find("operators", "memberToken", token);
            String operatorId = call.param("cOperatorId");
            if (operator == null || !operatorId.isEmpty() && !operatorId.equals(Records.str(operator, "cOperatorId"))) {
                call.fail(SESSION_INVALID, "登录失效，请重新登录");
                return;
            }
            call.operator = operator;
        }
        route.endpoint.handle(call);
    }

    /** Query string, then the body: form, multipart (files apart) or JSON. */
    private static void readParams(HttpExchange exchange, Call call) throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (boundary.find()) {
                parseMultipart(body, exchange.getRequestHeaders().getFirst("Content-Type")
                        .substring(boundary.start(1), boundary.end(1)), call);
            }
        } else if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    JsonElement value = entry.getValue();
                    if (!value.isJsonNull()) {
                        call.params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
    }

    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) {
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            Matcher name = PART_NAME.matcher(headers);
            if (name.find()) {
                if (PART_FILE.matcher(headers).find()) {
                    call.files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(content);
                } else {
                    call.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
