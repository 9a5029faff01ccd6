// Stand-in for the app's own server, which is not here: a small HTTP server on this machine.
// A GET answers the JSON document kept in its data folder under the request's path (the path
// itself, or the path with ".json"); a POST or PUT answers that document when there is one, else
// its own body, and keeps its body so that a later GET of that path returns it; anything else is 404.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    private final HttpServer http;
    private final Path data;
    private final Map<String, byte[]> sent = new ConcurrentHashMap<>();

    private StubServer(Path data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::answer);
        http.start();
    }

    /** Starts a server on a free port of this machine, over the documents in data. */
    public static StubServer start(Path data) throws IOException {
        return new StubServer(data, 0);
    }

    /** The base URL of this server, ending in "/". */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        switch (exchange.getRequestMethod()) {
            case "POST":
            case "PUT":
                sent.put(path, exchange.getRequestBody().readAllBytes());
                body = document(path);
                if (body == null) {
                    body = sent.get(path);
                }
                break;
            case "GET":
                body = sent.get(path);
                if (body == null) {
                    body = document(path);
                }
                break;
            default:
                break;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The data folder's document under path (the path itself, or the path with ".json"), or null. */
    private byte[] document(String path) throws IOException {
        Path file = data.resolve(path.substring(1)).normalize();
        Path json = Path.of(file + ".json");
        if (!file.startsWith(data)) {
            return null;
        }
        return Files.isRegularFile(file) ? Files.readAllBytes(file)
                : Files.isRegularFile(json) ? Files.readAllBytes(json) : null;
    }
}
