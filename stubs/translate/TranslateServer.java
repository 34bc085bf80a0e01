// Stand-in for the two translation services: an HTTP server on 127.0.0.1 that takes their request (&sl=, &tl=,
// &q=) and answers in their form, [[["translation","source"]]], word by word from the list below, either way;
// an unknown word stays. Run alone: java TranslateServer.java [port]
package translate;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class TranslateServer {
    static final String[][] WORDS = {
            {"hello", "ආයුබෝවන්"}, {"good", "හොඳ"}, {"book", "පොත"}, {"water", "වතුර"},
            {"house", "ගෙදර"}, {"mother", "අම්මා"}, {"friend", "යාළුවා"}, {"food", "කෑම"}};

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            int from = 0;
            String source = "";
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                from = pair.equals("sl=si") ? 1 : from;
                source = pair.startsWith("q=") ? URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8) : source;
            }
            String[] words = source.split(" ");
            for (int i = 0; i < words.length; i++) {
                for (String[] pair : WORDS) {
                    words[i] = pair[from].equalsIgnoreCase(words[i]) ? pair[1 - from] : words[i];
                }
            }
            byte[] reply = ("[[[\"" + json(String.join(" ", words)) + "\",\"" + json(source) + "\"]]]")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getAddress().getPort();
        System.out.println("http://127.0.0.1:" + port + "/?client=gtx");
    }
}
