// Stand-in for the vendor's paid letter service (balance, top-up, send an invoice by post). It is a
// small local HTTP server; the account it keeps has no credit, so every send is refused as unpaid.
// Point the setting PostServiceUrl at http://127.0.0.1:<port>/web-services/ to use it.
package melsazo.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class LetterService {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/web-services/", LetterService::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String page = exchange.getRequestURI().getPath();
        String body;
        if (page.endsWith("/konto_rechnung_stand.php")) {
            body = "===STAND A===0===STAND B===";
        } else if (page.endsWith("/konto_einzahlung.php")) {
            body = "<html><body>No top-up here: this letter service stand-in has no payment.</body></html>";
        } else if (page.matches(".*/konto_rechnung_put[123]\\.php")) {
            body = "===STATUS A===KEIN GUTHABEN===STATUS B===";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Letter service stand-in: http://127.0.0.1:" + port + "/web-services/");
    }
}
