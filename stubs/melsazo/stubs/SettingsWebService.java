// Stand-in for the vendor's settings web service, which "save settings online"
// (melsazo.backup.SettingsDialog) calls as GET <SettingsServiceUrl>save_einstellungen.php. It keeps
// the sent fields under their fetch code for 24 hours, in memory, and answers "OK".
// Start: java -cp target/rechnungstool.jar melsazo.stubs.SettingsWebService [port], then point the
// setting SettingsServiceUrl at http://127.0.0.1:<port>/web-services/.
package melsazo.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SettingsWebService {

    private static final long KEEP_MILLIS = 24L * 60 * 60 * 1000;

    private record Saved(Map<String, String> fields, long time) {
    }

    private final Map<String, Saved> savedSettings = new ConcurrentHashMap<>();
    private final HttpServer server;

    public SettingsWebService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/web-services/save_einstellungen.php", this::save);
        server.start();
    }

    private void save(HttpExchange exchange) throws IOException {
        long now = System.currentTimeMillis();
        savedSettings.values().removeIf(saved -> now - saved.time() > KEEP_MILLIS);
        Map<String, String> fields = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String code = fields.remove("code");
        int status = 200;
        String answer = "OK";
        if (code == null || code.isEmpty()) {
            status = 400;
            answer = "code missing";
        } else {
            savedSettings.put(code, new Saved(fields, now));
            System.out.println("settings saved under code " + code + ": " + fields.size() + " fields");
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new SettingsWebService(port);
        System.out.println("settings web service on http://127.0.0.1:" + port);
    }
}
