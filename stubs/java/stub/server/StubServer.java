/*
 * Stand-in for the app's backend, which can't be had here (README, "Stub server"). A plain JDK HTTP
 * server: it refuses a request whose signature is wrong, and answers each route the app calls by
 * computing from one JSON data file (stubs/data.json by default). Log-in, daily sign-in, reading
 * messages and deleting favourites change that data in memory. It is the sign-in service's plain
 * stand-in too: a user logs in with the phone and password that the data file holds.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class StubServer implements HttpHandler {

    /** A request the server answers with a status other than 0 and a message. */
    private static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, JsonObject> sessions = new HashMap<>();

    private StubServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Serves the data file on the port (0: any free port). */
    public static StubServer start(File dataFile, int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(dataFile), "UTF-8")) {
            return new StubServer(new JsonParser().parse(reader).getAsJsonObject(), port);
        }
    }

    /** Arguments: the data file (default stubs/data.json) and the port (default 8080). */
    public static void main(String[] args) throws IOException {
        StubServer server = start(new File(args.length > 0 ? args[0] : "stubs/data.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Stub server at " + server.url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int code = 200;
        JsonObject body = new JsonObject();
        try {
            if (!signed(params)) {
                code = 403;
                throw new Refused(403, "签名错误");
            }
            body.add("data", route(params));
            body.addProperty("status", 0);
        } catch (Refused refused) {
            code = refused.status == 404 ? 404 : code;
            body.addProperty("status", refused.status);
            body.addProperty("msg", refused.getMessage());
        }
        byte[] bytes = body.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The md5 of the sorted "key=value" pairs but "sign", joined by "&", followed by the secret. */
    private boolean signed(Map<String, String> params) {
        JsonObject app = data.getAsJsonObject("app");
        if (!app.get("key").getAsString().equals(params.get("app_key")) || !params.containsKey("sign")) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign")) {
                text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        text.append(app.get("secret").getAsString());
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest)).equals(params.get("sign"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized JsonElement route(Map<String, String> p) {
        String route = String.valueOf(p.get("r"));
        switch (route) {
            case "list/cates":
                return data.get("categories");
            case "search/hot":
                return data.get("hot_keywords");
            case "goods/list":
                return goods(p);
            case "rush/rounds":
                return rounds();
            case "nine/entries":
                return data.get("nine_entries");
            case "brand/cates":
                return data.get("brand_categories");
            case "brand/list":
                return brandPage(p.get("cid"));
            case "ad/float":
                return data.has("float_ad") ? data.get("float_ad") : JsonNull.INSTANCE;
            case "personal/config":
                return data.get("personal");
            case "user/login":
                return login(p.get("phone"), p.get("password"));
            case "user/info":
                return userView(user(p));
            case "user/sign":
                return signIn(user(p));
            case "user/messages":
                return messages(user(p));
            case "user/favorites":
                return favorites(user(p));
            case "user/favorites/delete":
                return deleteFavorites(user(p), p.get("ids"));
            default:
                throw new Refused(404, "没有这个接口: " + route);
        }
    }

    private static int intOf(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }

    private static String textOf(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    /**
     * The goods on offer ("valid" not false). Filters: cid, keyword (in the title), round, brand_cid,
     * max_price, tag; then page (from 1) and size.
     */
    private JsonArray goods(Map<String, String> p) {
        Set<Integer> brandIds = new HashSet<>();
        if (p.containsKey("brand_cid")) {
            for (JsonElement brand : data.getAsJsonArray("brands")) {
                if (String.valueOf(intOf(brand.getAsJsonObject(), "category_id")).equals(p.get("brand_cid"))) {
                    brandIds.add(intOf(brand.getAsJsonObject(), "id"));
                }
            }
        }
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if ((goods.has("valid") && !goods.get("valid").getAsBoolean())
                    || (p.containsKey("cid") && !p.get("cid").equals(String.valueOf(intOf(goods, "category_id"))))
                    || (p.containsKey("keyword") && !textOf(goods, "title").contains(p.get("keyword")))
                    || (p.containsKey("round") && !p.get("round").equals(String.valueOf(intOf(goods, "round_id"))))
                    || (p.containsKey("brand_cid") && !brandIds.contains(intOf(goods, "brand_id")))
                    || (p.containsKey("max_price") && goods.get("price").getAsDouble() > Double.parseDouble(p.get("max_price")))
                    || (p.containsKey("tag") && !p.get("tag").equals(textOf(goods, "tag")))) {
                continue;
            }
            found.add(goods);
        }
        int size = p.containsKey("size") ? Integer.parseInt(p.get("size")) : found.size();
        int from = p.containsKey("page") ? (Integer.parseInt(p.get("page")) - 1) * size : 0;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(found.size(), from + size); i++) {
            page.add(found.get(i));
        }
        return page;
    }

    /** The rounds; "current" marks the one on now: the last that has started today, else the first. */
    private JsonArray rounds() {
        JsonArray rounds = new JsonArray();
        int current = 0;
        String now = LocalTime.now().toString();
        for (JsonElement element : data.getAsJsonArray("rounds")) {
            JsonObject round = element.getAsJsonObject().deepCopy();
            if (textOf(round, "start").compareTo(now) <= 0) {
                current = rounds.size();
            }
            rounds.add(round);
        }
        if (rounds.size() > 0) {
            rounds.get(current).getAsJsonObject().addProperty("current", true);
        }
        return rounds;
    }

    private JsonObject brandPage(String cid) {
        JsonObject page = new JsonObject();
        JsonArray brands = new JsonArray();
        for (JsonElement brand : data.getAsJsonArray("brands")) {
            if (String.valueOf(intOf(brand.getAsJsonObject(), "category_id")).equals(cid)) {
                brands.add(brand);
            }
        }
        Map<String, String> filter = new HashMap<>();
        filter.put("brand_cid", cid);
        page.add("brands", brands);
        page.add("goods", goods(filter));
        return page;
    }

    private JsonObject login(String phone, String password) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (textOf(user, "phone").equals(phone)) {
                if (!textOf(user, "password").equals(password)) {
                    break;
                }
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject view = userView(user);
                view.addProperty("token", token);
                return view;
            }
        }
        throw new Refused(1, "手机号或密码错误");
    }

    private JsonObject user(Map<String, String> p) {
        JsonObject user = sessions.get(p.get("token"));
        if (user == null) {
            throw new Refused(401, "请先登录");
        }
        return user;
    }

    private JsonArray array(JsonObject object, String key) {
        if (!object.has(key)) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    private JsonObject userView(JsonObject user) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"name", "logo", "estimate_month", "estimate_today"}) {
            view.addProperty(key, textOf(user, key));
        }
        view.addProperty("points", intOf(user, "points"));
        view.addProperty("signed_today", array(user, "sign_ins").contains(new JsonPrimitive(LocalDate.now().toString())));
        int unread = 0;
        for (JsonElement message : array(user, "messages")) {
            unread += message.getAsJsonObject().has("read") && message.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
        }
        view.addProperty("unread", unread);
        return view;
    }

    /** Records today's sign-in and adds sign_points to the user's points; once a day. */
    private JsonObject signIn(JsonObject user) {
        JsonArray signIns = array(user, "sign_ins");
        String today = LocalDate.now().toString();
        if (signIns.contains(new JsonPrimitive(today))) {
            throw new Refused(2, "今天已经签到过了");
        }
        signIns.add(today);
        user.addProperty("points", intOf(user, "points") + intOf(data, "sign_points"));
        return userView(user);
    }

    /** Newest first; reading them marks them read. */
    private JsonArray messages(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement message : array(user, "messages")) {
            list.add(message.getAsJsonObject());
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return textOf(b, "time").compareTo(textOf(a, "time"));
            }
        });
        JsonArray answer = new JsonArray();
        for (JsonObject message : list) {
            answer.add(message.deepCopy());
            message.addProperty("read", true);
        }
        return answer;
    }

    /** The user's favourite goods, each with "valid" (false: no longer on offer). */
    private JsonArray favorites(JsonObject user) {
        JsonArray answer = new JsonArray();
        for (JsonElement id : array(user, "favorites")) {
            for (JsonElement goods : data.getAsJsonArray("goods")) {
                if (intOf(goods.getAsJsonObject(), "id") == id.getAsInt()) {
                    JsonObject copy = goods.getAsJsonObject().deepCopy();
                    copy.addProperty("valid", !copy.has("valid") || copy.get("valid").getAsBoolean());
                    answer.add(copy);
                }
            }
        }
        return answer;
    }

    /** ids: the goods ids to remove, joined by ","; answers the favourites that are left. */
    private JsonArray deleteFavorites(JsonObject user, String ids) {
        List<String> removed = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            removed.add(id.trim());
        }
        JsonArray kept = new JsonArray();
        for (JsonElement id : array(user, "favorites")) {
            if (!removed.contains(id.getAsString())) {
                kept.add(id);
            }
        }
        user.add("favorites", kept);
        return favorites(user);
    }
}
