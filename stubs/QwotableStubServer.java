// Stand-in for the outside services the app calls, which can't be reached here: the qwotable file
// server (Qwotable/QwotableVersion.json, Qwotable/qwotables_schema2.json) and the random-quote
// services Kanye REST (/), Game of Thrones quotes (v1/random) and James Clear quotes
// (api/quotes/random). One local HTTP server answers all of their paths from the files in
// stubs/data: the qwotable files as they are, and for each random-quote path one entry of its
// file, picked at random per request, in that service's response shape.
// Run: java stubs/QwotableStubServer.java PORT   (the app finds it through -Dqwotable.server=http://127.0.0.1:PORT/)
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class QwotableStubServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(System.getProperty("stub.data", "stubs/data"));
        Map<String, String> files = Map.of(
                "/Qwotable/QwotableVersion.json", "QwotableVersion.json",
                "/Qwotable/qwotables_schema2.json", "qwotables_schema2.json");
        // One JSON object a line: the service's whole response body.
        Map<String, String> randomPicks = Map.of(
                "/", "kanye.jsonl",
                "/v1/random", "game_of_thrones.jsonl",
                "/api/quotes/random", "james_clear.jsonl");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = null;
            if (files.containsKey(path)) {
                body = Files.readString(data.resolve(files.get(path)));
            } else if (randomPicks.containsKey(path)) {
                List<String> lines = Files.readAllLines(data.resolve(randomPicks.get(path))).stream()
                        .filter(line -> !line.isBlank()).toList();
                body = lines.get(ThreadLocalRandom.current().nextInt(lines.size()));
            }
            byte[] bytes = (body != null ? body : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(body != null ? 200 : 404, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }
}
