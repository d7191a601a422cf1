/*
 * Stand-in for the two servers that the app talks to and that can't be had here: the WordPress
 * REST API (posts and pages) and the spreadsheet service (a sheet by its key). It serves the data
 * files in data/ beside it on 127.0.0.1, filling their {{host}} placeholder with its own address:
 *   GET /wp-json/posts  filter[category_name] (a category slug of the post), filter[s] (in title
 *                       or content, case-insensitive); a missing or empty parameter does not filter
 *   GET /wp-json/pages  filter[s], the same way
 *   GET /tq?key=K       the sheet stored under K, 404 for an unknown key
 *   GET /images/NAME    the images that the data names
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StandInServer {

    private final HttpServer server;
    private final String host;

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/wp-json/posts", filtered("posts.json"));
        server.createContext("/wp-json/pages", filtered("pages.json"));
        server.createContext("/tq", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                sendJson(exchange, parse("sheets.json").getAsJsonObject().get(String.valueOf(params(exchange).get("key"))));
            }
        });
        server.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, "image/png", read("data" + exchange.getRequestURI().getPath()));
            }
        });
        server.start();
    }

    /** The address to set as Constant.BASE_URL. */
    public String wordPressBase() {
        return host + "/wp-json/";
    }

    /** The address to set as Constant.BASE_URL_SPREAD_SHEET. */
    public String spreadSheetBase() {
        return host + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers with the entries of a data file that match the request's filter parameters. */
    private HttpHandler filtered(final String file) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                sendJson(exchange, filter(exchange, file));
            }
        };
    }

    private JsonArray filter(HttpExchange exchange, String file) throws IOException {
        Map<String, String> params = params(exchange);
        String category = params.get("filter[category_name]");
        String s = params.get("filter[s]");
        JsonArray found = new JsonArray();
        for (JsonElement element : parse(file).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            if ((isEmpty(category) || inCategory(entry, category))
                    && (isEmpty(s) || contains(entry, "title", s) || contains(entry, "content", s))) {
                found.add(entry);
            }
        }
        return found;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static boolean inCategory(JsonObject entry, String slug) {
        if (!entry.has("terms")) {
            return false;
        }
        for (JsonElement category : entry.getAsJsonObject("terms").getAsJsonArray("category")) {
            if (slug.equals(category.getAsJsonObject().get("slug").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonObject entry, String field, String s) {
        return entry.has(field) && entry.get(field).getAsString().toLowerCase(Locale.ROOT)
                .contains(s.toLowerCase(Locale.ROOT));
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                params.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        return params;
    }

    private JsonElement parse(String file) throws IOException {
        String text = new String(read("data/" + file), StandardCharsets.UTF_8).replace("{{host}}", host);
        return new JsonParser().parse(text);
    }

    /** A file beside this class, or null where there is none. */
    private static byte[] read(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, "application/json", json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** 200 with the body, or 404 without one where the body is null. */
    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }
}
