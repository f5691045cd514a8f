/*
 * Stand-in for the other-apps catalogue server (apps.example), which can't be had here: a small
 * HTTP server on loopback that serves one catalogue file at /catalog/apps.json.
 */
package catalog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class CatalogServer {
    /** The system property that points the app's fetches at a server (see StyleCipher.fetchJsonArray). */
    public static final String PROPERTY = "catalog.server";

    private CatalogServer() {
    }

    /** Starts serving the file on a free loopback port and points the app's fetches at it. */
    public static HttpServer start(Path catalogue) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/catalog/apps.json", exchange -> {
            byte[] body = Files.readAllBytes(catalogue);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }
}
