/*
 * Stub server standing in for the servers the app talks to (the lullabies media host, the promo
 * server and the redirects server), none of which can be reached here. It serves the data files of
 * its folder and computes each answer from the request; "{base}" in a data file becomes the
 * server's own address, so the URLs it hands out point back at it. JDK only.
 *
 * Start: java stubs/server/java/stubserver/StubServer.java DATA_FOLDER PORT [REDIRECTS_FILE]
 * REDIRECTS_FILE, in DATA_FOLDER, maps moved packages to their new ones (redirects.properties,
 * which maps none, by default; redirects-moved.properties moves this app).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class StubServer {
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer server;
    private final Path data;
    private final String redirectsFile;

    private StubServer(Path data, int port, String redirectsFile) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        this.redirectsFile = redirectsFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(Path data, int port, String redirectsFile) throws IOException {
        return new StubServer(data, port, redirectsFile);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            switch (path) {
                case "/apps/lullabies/admob_android.json":
                    send(exchange, 200, JSON, text("admob_android.json"));
                    break;
                case "/apps/lullabies/getLullabies.php":
                    String lullabies = "lullabies_" + query.getOrDefault("lang", "en") + ".json";
                    send(exchange, 200, JSON, text(Files.exists(data.resolve(lullabies)) ? lullabies : "lullabies_en.json"));
                    break;
                case "/apps/lullabies/getFavoritesImg.php":
                    send(exchange, 200, JSON, text("favorites_images.json"));
                    break;
                case "/promo/getPromoInfo.php":
                    send(exchange, 200, JSON, promo(query.get("package"), query.getOrDefault("language", "en")));
                    break;
                case "/redirects/getAppRedirect.php":
                    send(exchange, 200, JSON, redirect(query.get("package")));
                    break;
                default:
                    Path file = data.resolve(path.substring(1)).normalize();
                    if (path.startsWith("/images/") && file.startsWith(data) && Files.isRegularFile(file)) {
                        send(exchange, 200, "image/png", Files.readAllBytes(file));
                    } else {
                        send(exchange, 404, JSON, "{}".getBytes(StandardCharsets.UTF_8));
                    }
            }
        } catch (IOException e) {
            send(exchange, 500, JSON, "{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private byte[] text(String name) throws IOException {
        String text = new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
        return text.replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
    }

    private Properties properties(String name) throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(data.resolve(name), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    /**
     * The first app of promo.properties that is not the asking one, its description in the asked
     * language, else in English.
     */
    private byte[] promo(String packageName, String language) throws IOException {
        Properties promo = properties("promo.properties");
        for (String app : promo.getProperty("apps").split(",")) {
            if (!app.equals(packageName)) {
                String description = promo.getProperty(app + ".description." + language,
                        promo.getProperty(app + ".description.en"));
                return ("{\"packageName\":" + quote(app)
                        + ",\"title\":" + quote(promo.getProperty(app + ".title"))
                        + ",\"description\":" + quote(description)
                        + ",\"imageURL\":" + quote(url() + "/images/" + promo.getProperty(app + ".image"))
                        + ",\"promoURL\":" + quote("https://play.google.com/store/apps/details?id=" + app) + "}")
                        .getBytes(StandardCharsets.UTF_8);
            }
        }
        return "{}".getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Online unless the redirects file maps the package to a new one.
     */
    private byte[] redirect(String packageName) throws IOException {
        String newPackage = properties(redirectsFile).getProperty(packageName);
        return ("{\"package\":" + quote(packageName) + (newPackage == null ? ",\"online\":1}"
                : ",\"online\":0,\"newPackage\":" + quote(newPackage) + "}")).getBytes(StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]),
                args.length > 2 ? args[2] : "redirects.properties");
        System.out.println("Stub server at " + server.url() + " serving " + args[0]);
    }
}
