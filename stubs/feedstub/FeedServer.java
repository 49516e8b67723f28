// Stand-in for the app's feed server (the "more apps" endpoints under AppConstants.serverUrl):
// serves stubs/feedstub/feed.json on 127.0.0.1 at a free port, for the launcher run and the tests.
package feedstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FeedServer {
    private final HttpServer server;

    private FeedServer(HttpServer server) {
        this.server = server;
    }

    public static FeedServer start() throws IOException {
        final byte[] feed = Files.readAllBytes(Paths.get("stubs/feedstub/feed.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/service/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                boolean known = path.matches("/service/(splash|exit)_21/\\d+");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(known ? 200 : 404, known ? feed.length : -1);
                OutputStream out = exchange.getResponseBody();
                if (known) {
                    out.write(feed);
                }
                out.close();
            }
        });
        server.start();
        return new FeedServer(server);
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/service/";
    }

    public void stop() {
        server.stop(0);
    }
}
