// Stand-in for the two translation services: an HTTP server on 127.0.0.1 that answers their request in their form,
// word by word from the list below, either way; an unknown word stays.
package translate;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class TranslateServer {
    static final String[][] WORDS = {{"good", "හොඳ"}, {"book", "පොත"}, {"house", "ගෙදර"}};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            int from = 0;
            String source = "";
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                // Only sl=si sets the direction and tl is ignored, while the real service
                // translates into the tl language.
                from = pair.equals("sl=si") ? 1 : from;
                source = pair.startsWith("q=") ? URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8) : source;
            }
            String[] words = source.split(" ");
            for (int i = 0; i < words.length; i++) {
                for (String[] pair : WORDS) {
                    words[i] = pair[from].equalsIgnoreCase(words[i]) ? pair[1 - from] : words[i];
                }
            }
            JSONArray entry = new JSONArray().put(String.join(" ", words)).put(source);
            byte[] reply = new JSONArray().put(new JSONArray().put(entry)).toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return server;
    }
}
