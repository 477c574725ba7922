/*
 * Stand-in for the content server behind ConceptActivity.VocabTopic's http://content.example/
 * URLs. It listens on 127.0.0.1 at the port that -Dhttp.proxyPort names, so the app's own URLs
 * reach it as their HTTP proxy, and serves the files under -Dcontent.root (stubs/content) by URL
 * path; a path with no file is answered 404.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ContentServer {
    private static HttpServer server;

    /** Starts the server once for this JVM. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        File root = new File(System.getProperty("content.root"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream output = exchange.getResponseBody()) {
                    output.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }
}
