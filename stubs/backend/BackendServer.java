// Stand-in for the maker's backend at ApiConfig.baseUrl (not to be had): a small server on the JDK's
// HTTP server. It answers api/getPolicyInfo from policies.properties beside this file (key
// "channelId.type") and keeps each feedback posted to api/addFeedback.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
    public final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();
    private final Properties policies = new Properties();
    private final HttpServer server;

    /** Listens on 127.0.0.1 (port 0: any free one) under /m/. */
    public BackendServer(String policyFile, int port) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(policyFile), StandardCharsets.UTF_8)) {
            policies.load(in);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/api/getPolicyInfo", exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            String content = policies.getProperty(query.get("channelId") + "." + query.get("type"));
            Map<String, Object> answer = new HashMap<>();
            answer.put("code", content == null ? 404 : 200);
            answer.put("msg", content == null ? "no such policy" : "ok");
            if (content != null) {
                Map<String, Object> obj = new HashMap<>();
                obj.put("privContent", content);
                obj.put("channelId", query.get("channelId"));
                answer.put("obj", obj);
            }
            reply(exchange, answer);
        });
        server.createContext("/m/api/addFeedback", exchange -> {
            Map<String, String> form = parse(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            Map<String, Object> answer = new HashMap<>();
            boolean ok = form.get("content") != null && !form.get("content").isEmpty();
            if (ok) {
                feedbacks.add(form);
            }
            answer.put("code", ok ? 200 : 400);
            answer.put("msg", ok ? "ok" : "empty feedback");
            reply(exchange, answer);
        });
        server.start();
    }

    /** The address to give ApiConfig.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> parse(String text) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return values;
    }

    private static void reply(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
