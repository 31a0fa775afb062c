// Stand-in for the outside dictionary API (api.dictionaryapi.dev/api/v2/entries/en_US/<word>): not
// served here; a small local HTTP server on 127.0.0.1 for the tests and a local start. It answers
// GET /api/v2/entries/en_US/<word> with the API's JSON, an array of the word's entries
// ([{"word", "phonetic", "meanings": [{"partOfSpeech", "definitions": [{"definition", "example",
// "synonyms"}], "synonyms"}]}]), taken from the small data file dictionary-entries.json beside this
// file (read from the project directory), and an unknown word with 404 and the API's error JSON.
// Point the app at it with DictionaryApi.baseUrl = start().
package standin.dictionary;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DictionaryStandInServer {

    /** The data file, relative to the project directory (where Maven runs the tests). */
    public static final Path DATA = Paths.get("stubs/standin/dictionary/dictionary-entries.json");
    private static final String PATH = "/api/v2/entries/en_US/";
    private static final String NOT_FOUND = "{\"title\":\"No Definitions Found\",\"message\":\"Sorry pal, we couldn't"
            + " find definitions for the word you were looking for.\",\"resolution\":\"You can try the search again"
            + " at later time or head to the web instead.\"}";

    private final int port;
    private final Path data;
    private HttpServer server;
    /** Lower-case word -> the array of its entries, as the API sends it. */
    private final Map<String, JsonArray> entries = new HashMap<>();

    /** Listens on a free port chosen by the system and serves the entries of {@link #DATA}. */
    public DictionaryStandInServer() {
        this(0, DATA);
    }

    public DictionaryStandInServer(int port, Path data) {
        this.port = port;
        this.data = data;
    }

    /** Reads the data file, starts the server and returns its base URL, "http://127.0.0.1:<port>/api/v2/entries/en_US/". */
    public synchronized String start() throws IOException {
        entries.clear();
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonArray()) {
                String word = entry.getAsJsonObject().get("word").getAsString().toLowerCase(Locale.ROOT);
                entries.computeIfAbsent(word, w -> new JsonArray()).add(entry);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();  // decoded: "ice cream", not "ice%20cream"
            JsonArray found = null;
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith(PATH)) {
                found = entries.get(path.substring(PATH.length()).trim().toLowerCase(Locale.ROOT));
            }
            if (found == null) {
                send(exchange, 404, NOT_FOUND);
            } else {
                send(exchange, 200, found.toString());
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own from the project directory: optional argument the port (default: a free one). */
    public static void main(String[] args) throws Exception {
        DictionaryStandInServer server = new DictionaryStandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, DATA);
        System.out.println(server.start());
    }
}
