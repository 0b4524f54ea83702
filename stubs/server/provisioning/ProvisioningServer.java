// Stand-in for the VPN provisioning server: hands each device's public key a tunnel address.
package provisioning;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ProvisioningServer {
    public final HttpServer http;
    public final String publicKey;
    private final Map<String, String> addresses = new HashMap<>();

    private ProvisioningServer(HttpServer http) {
        this.http = http;
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        publicKey = Base64.getEncoder().encodeToString(key);
        http.createContext("/register", this::register);
        http.start();
    }

    public static ProvisioningServer start(int port) throws IOException {
        return new ProvisioningServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void register(HttpExchange exchange) throws IOException {
        int code = 400;
        String answer = "{\"error\":\"public_key must be 32 bytes of base64\"}";
        try {
            String key = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getString("public_key");
            if ("POST".equals(exchange.getRequestMethod()) && Base64.getDecoder().decode(key).length == 32) {
                // The same key keeps its address. Requests are handled one at a time, on the server's thread.
                int n = addresses.size();
                String address = addresses.computeIfAbsent(key, k -> "10.8." + n / 250 + "." + (n % 250 + 2) + "/32");
                answer = new JSONObject().put("address", address).put("server_public_key", publicKey)
                        .put("endpoint", "vpn.service.example:51820").toString();
                code = 200;
            }
        } catch (Exception e) {
            // refused
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
