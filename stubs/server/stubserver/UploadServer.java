// Stand-in for the live-account registration server (R.string.client_reg_image_upload_url): an HTTP server on
// 127.0.0.1 that takes the proof images and the form that ServerCommunication posts as JSON.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Start: UploadServer [port], by default 16005, the port of R.string.client_reg_image_upload_url. Every post goes to
 * /upload and names its action ("file_upload" or "RegisterLiveAccount"). An upload holds one image, base64, under its
 * document's name; it is kept in memory and answered with the file name given to it. A registration is kept when each
 * document it names is a file held here, and answered with its status.
 */
public class UploadServer {
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<JsonObject> registrations = new ArrayList<>();
    private final Set<String> documents = new HashSet<>();
    private final HttpServer http;

    public UploadServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/upload", this::post);
    }

    public static void main(String[] args) throws IOException {
        UploadServer server = new UploadServer(args.length > 0 ? Integer.parseInt(args[0]) : 16005);
        server.start();
        System.out.println("Stand-in upload server on http://127.0.0.1:" + server.http.getAddress().getPort() + "/upload");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void post(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject reply = new JsonObject();
        String action = request.remove("action").getAsString();
        if (action.equals("file_upload")) {
            for (Entry<String, JsonElement> image : request.entrySet()) {
                String name = image.getKey() + "-" + (files.size() + 1) + ".jpg";
                files.put(name, Base64.getDecoder().decode(image.getValue().getAsString()));
                documents.add(image.getKey());
                reply.addProperty("status", "success");
                reply.addProperty("file_name", name);
            }
        } else {
            List<String> missing = new ArrayList<>();
            for (String document : documents) {
                if (!request.has(document) || !files.containsKey(request.get(document).getAsString())) missing.add(document);
            }
            if (missing.isEmpty()) registrations.add(request);
            reply.addProperty("status", missing.isEmpty() ? "success" : "missing " + String.join(", ", missing));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
