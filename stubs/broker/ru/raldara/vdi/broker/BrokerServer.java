/*
 * Serves a JSON API under /api/v1/ on the loopback address: handle splits the raw path, lets GET
 * hello and POST auth through without a token, and for every other call maps the Bearer token to a
 * login through the tokens map before call routes it. auth adds a random 32-byte token to that map
 * and POST logout removes it. Each workplace's Machine lives in the machines map, made on first
 * use and changed under a lock on itself, so connect needs two calls: the first on a stopped
 * machine marks it running and returns only a message, which handle answers with 202, and the next
 * returns a ticket with 200; reboot and reset clear running, so the next connect starts over with
 * 202. A BrokerError keeps its own status, while JSON or argument errors, such as bad Base64 in
 * the challenge, answer 400. The public key sent with each hello signature is the last 32 bytes of
 * the stored X.509 form.
 */
package ru.raldara.vdi.broker;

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
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the VDI broker HTTP server, which cannot be had here: a small working replacement on
 * 127.0.0.1 (JDK com.sun.net.httpserver). Users and their workplaces come from {@code broker.json} in the
 * data folder; the broker's Ed25519 key is kept there as {@code broker.key} (made at the first start).
 * It signs hello challenges, issues and checks session tokens (Bearer), lists workplaces, runs the power
 * actions "reboot", "reset" and "logoff", answers connect with 202 until the workplace runs and then
 * with a fresh gateway ticket, and ends tokens on logout. Errors are {@code {"error": text}}.
 * Started alone: {@code java -cp <android-all.jar> BrokerServer.java [--port N] [--data DIR]} (see README).
 */
public final class BrokerServer {
    static final String HELLO_PREFIX = "vdi-broker-hello:";
    static final String GATEWAY_PATH = "/api/v1/gateway";

    /** One user of the data file: password, save-password policy and workplaces by id. */
    private static final class User {
        String password;
        boolean savePassword;
        final Map<String, JSONObject> workplaces = new LinkedHashMap<>();
    }

    /** A workplace's machine: whether it runs and whether a Windows session is open on it. */
    private static final class Machine {
        boolean running;
        boolean loggedOn;
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Machine> machines = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final PrivateKey privateKey;
    private final byte[] publicKey;
    private final HttpServer server;

    /** Reads the data folder and listens on 127.0.0.1:port (0 picks a free port). */
    public BrokerServer(Path dataDir, int port) throws IOException, GeneralSecurityException, JSONException {
        JSONArray list = new JSONObject(Files.readString(dataDir.resolve("broker.json"))).getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            User user = new User();
            user.password = item.getString("password");
            user.savePassword = item.optBoolean("save_password");
            JSONArray workplaces = item.getJSONArray("workplaces");
            for (int j = 0; j < workplaces.length(); j++) {
                JSONObject workplace = workplaces.getJSONObject(j);
                user.workplaces.put(workplace.getString("id"), workplace);
            }
            users.put(item.getString("login"), user);
        }
        Path keyFile = dataDir.resolve("broker.key");
        if (!Files.exists(keyFile)) {
            KeyPair pair = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
            Base64.Encoder encoder = Base64.getEncoder();
            Files.writeString(keyFile, encoder.encodeToString(pair.getPrivate().getEncoded()) + "\n"
                    + encoder.encodeToString(pair.getPublic().getEncoded()) + "\n");
        }
        List<String> lines = Files.readAllLines(keyFile);
        privateKey = KeyFactory.getInstance("Ed25519")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(lines.get(0))));
        byte[] x509 = Base64.getDecoder().decode(lines.get(1));
        // The raw 32-byte key ends the X.509 encoding.
        publicKey = Arrays.copyOfRange(x509, x509.length - 32, x509.length);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        String data = "stubs/broker/data";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--data")) {
                data = args[i + 1];
            }
        }
        BrokerServer broker = new BrokerServer(Paths.get(data), port);
        System.out.println("Broker stand-in on http://127.0.0.1:" + broker.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String answer;
        try {
            String[] path = exchange.getRequestURI().getRawPath().substring("/api/v1/".length()).split("/");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            String call = exchange.getRequestMethod() + " " + path[0];
            JSONObject json;
            if (call.equals("GET hello")) {
                json = hello(exchange.getRequestURI().getRawQuery());
            } else if (call.equals("POST auth")) {
                json = auth(request.optString("login"), request.optString("password"));
            } else {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                String token = authorization != null && authorization.startsWith("Bearer ")
                        ? authorization.substring("Bearer ".length()) : "";
                String login = tokens.get(token);
                if (login == null) {
                    throw new BrokerError(401, "сеанс входа истёк, войдите снова");
                }
                json = call(call, path, request, login, token);
            }
            // A connect without a ticket is the machine still starting.
            status = call.equals("POST connect") && !json.has("ticket") ? 202 : 200;
            answer = json.toString();
        } catch (BrokerError e) {
            status = e.status;
            answer = "{\"error\":" + JSONObject.quote(e.getMessage()) + "}";
        } catch (JSONException | IllegalArgumentException e) {
            status = 400;
            answer = "{\"error\":" + JSONObject.quote("неверный запрос: " + e.getMessage()) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject call(String call, String[] path, JSONObject request, String login, String token) throws JSONException {
        User user = users.get(login);
        switch (call) {
            case "GET resources": {
                JSONArray resources = new JSONArray();
                for (JSONObject workplace : user.workplaces.values()) {
                    resources.put(new JSONObject().put("id", workplace.getString("id"))
                            .put("name", workplace.getString("name")).put("can_power", workplace.optBoolean("can_power")));
                }
                return new JSONObject().put("resources", resources);
            }
            case "POST resources":
                if (path.length != 3 || !path[2].equals("action")) {
                    break;
                }
                return action(workplace(user, URLDecoder.decode(path[1], StandardCharsets.UTF_8)), request.getString("action"));
            case "POST connect":
                return connect(workplace(user, request.getString("resource_id")), request.optBoolean("gateway_logon"),
                        login, user.password);
            case "POST logout":
                tokens.remove(token);
                return new JSONObject();
            default:
                break;
        }
        throw new BrokerError(404, "нет такого вызова: " + call);
    }

    private JSONObject hello(String query) throws JSONException {
        if (query == null || !query.startsWith("challenge=")) {
            throw new BrokerError(400, "нет challenge");
        }
        byte[] challenge = Base64.getUrlDecoder().decode(query.substring("challenge=".length()));
        byte[] prefix = HELLO_PREFIX.getBytes(StandardCharsets.UTF_8);
        byte[] message = Arrays.copyOf(prefix, prefix.length + challenge.length);
        System.arraycopy(challenge, 0, message, prefix.length, challenge.length);
        try {
            Signature signer = Signature.getInstance("Ed25519");
            signer.initSign(privateKey);
            signer.update(message);
            Base64.Encoder encoder = Base64.getEncoder();
            return new JSONObject().put("service", "vdi-broker").put("key", encoder.encodeToString(publicKey))
                    .put("signature", encoder.encodeToString(signer.sign()));
        } catch (GeneralSecurityException e) {
            throw new BrokerError(500, "подпись не удалась: " + e.getMessage());
        }
    }

    private JSONObject auth(String login, String password) throws JSONException {
        User user = users.get(login);
        if (user == null || !user.password.equals(password)) {
            throw new BrokerError(401, "неверный логин или пароль");
        }
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, login);
        return new JSONObject().put("session_token", token)
                .put("policy", new JSONObject().put("save_password", user.savePassword));
    }

    private JSONObject workplace(User user, String id) throws JSONException {
        JSONObject workplace = user.workplaces.get(id);
        if (workplace == null) {
            throw new BrokerError(404, "рабочее место " + id + " не найдено");
        }
        return workplace;
    }

    private Machine machine(JSONObject workplace) throws JSONException {
        return machines.computeIfAbsent(workplace.getString("id"), id -> new Machine());
    }

    /** Power actions; "logoff" on a machine with no open Windows session has nothing to say. */
    private JSONObject action(JSONObject workplace, String action) throws JSONException {
        if (!workplace.optBoolean("can_power")) {
            throw new BrokerError(403, "рабочим местом «" + workplace.getString("name") + "» управлять нельзя");
        }
        Machine machine = machine(workplace);
        synchronized (machine) {
            boolean wasLoggedOn = machine.loggedOn;
            switch (action) {
                case "reboot":
                    machine.running = false;
                    machine.loggedOn = false;
                    return new JSONObject().put("message", "Рабочее место «" + workplace.getString("name") + "» перезагружается");
                case "reset":
                    machine.running = false;
                    machine.loggedOn = false;
                    return new JSONObject().put("message", "Рабочее место «" + workplace.getString("name") + "» сброшено");
                case "logoff":
                    machine.loggedOn = false;
                    return wasLoggedOn ? new JSONObject().put("message", "Сеанс Windows завершён") : new JSONObject();
                default:
                    throw new BrokerError(400, "неизвестное действие: " + action);
            }
        }
    }

    /** A stopped machine is started and answers 202; a running one gets a fresh gateway ticket. */
    private JSONObject connect(JSONObject workplace, boolean gatewayLogon, String login, String password) throws JSONException {
        Machine machine = machine(workplace);
        synchronized (machine) {
            if (!machine.running) {
                machine.running = true;
                return new JSONObject().put("message", "Запускаю рабочее место «" + workplace.getString("name") + "»…");
            }
            machine.loggedOn = true;
        }
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        // With gateway logon the gateway signs in to Windows itself, so no password leaves the broker.
        JSONObject logon = new JSONObject().put("mode", gatewayLogon ? "gateway" : "password")
                .put("domain", workplace.optString("domain")).put("user", login)
                .put("password", gatewayLogon ? "" : password);
        return new JSONObject().put("ticket", Base64.getUrlEncoder().withoutPadding().encodeToString(bytes))
                .put("gateway_path", GATEWAY_PATH + "/" + workplace.getString("id")).put("logon", logon);
    }

    /** An error answer: the status and the text sent as {"error": text}. */
    private static final class BrokerError extends RuntimeException {
        final int status;

        BrokerError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
