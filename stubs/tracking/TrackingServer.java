// Stand-in for the tracking server, which can't be had: a small working replacement on the JDK's
// built-in HTTP server. It records each from -> to report posted as a form and answers with the
// number of reports it holds for that source package. Start: java -cp target/classes tracking.TrackingServer 8089
package tracking;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackingServer {

    public final Map<String, List<String>> reports = new HashMap<>();
    public final HttpServer server;

    public TrackingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new TrackingServer(Integer.parseInt(args[0]));
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String from = form.get("from_package_name");
        String to = form.get("to_package_name");
        int status = 400;
        String reply = "expected a POST of from_package_name and to_package_name";
        if ("POST".equals(exchange.getRequestMethod()) && from != null && to != null) {
            synchronized (reports) {
                List<String> sent = reports.computeIfAbsent(from, k -> new ArrayList<>());
                sent.add(to);
                reply = String.valueOf(sent.size());
            }
            status = 200;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
