/*
 * Stand-in for the app's remote services (stubs/, see README): the config, the stats rankings, the
 * match lists, the privacy-policy page and the points-table GraphQL endpoint. One JDK HttpServer on
 * a loopback port answers each request from the files under its data folder, by what the request
 * asks, and 404 for what the data lacks. "${BASE_URL}" in a file reads as this server's own URL.
 *
 * Run: java stubs/server/dataserver/DataServer.java [port, default 8089] [data folder]
 */
package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataServer {

    private static final Pattern COLLECTION_ID = Pattern.compile("\"collectionId\"\\s*:\\s*(\\d+)");
    private static final Pattern SEGMENT_ID = Pattern.compile("\"segmentId\"\\s*:\\s*(\\d+)");

    private final HttpServer server;
    private final Path dataDir;

    private DataServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts serving the data folder on the loopback port; port 0 takes a free one.
     */
    public static DataServer start(int port, Path dataDir) throws IOException {
        return new DataServer(port, dataDir);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Path file = fileFor(exchange);
        if (file == null || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readString(file).replace("${BASE_URL}", getBaseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * stats/SERIES/TYPE.json for the stats query, points/COLLECTION-SEGMENT.json for the GraphQL
     * filter, else the file at the request's path.
     */
    private Path fileFor(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/stats")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String type = query.get("type");
            String seriesId = query.get("seriesId");
            return type == null || seriesId == null ? null : dataDir.resolve("stats").resolve(seriesId).resolve(type + ".json");
        }
        if (path.equals("/graphql")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher collection = COLLECTION_ID.matcher(body);
            Matcher segment = SEGMENT_ID.matcher(body);
            return collection.find() && segment.find() ? dataDir.resolve("points").resolve(collection.group(1) + "-" + segment.group(1) + ".json") : null;
        }
        return dataDir.resolve(path.substring(1));
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        DataServer server = start(port, dataDir);
        System.out.println("Data server on " + server.getBaseUrl() + " serving " + dataDir.toAbsolutePath());
    }
}
