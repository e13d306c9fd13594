// Stand-in for the dairy's backend (PHP scripts under Paths.BASE_URL, which can't be had here): a
// small HTTP server on loopback serving the endpoints that the app's jobs call. Data lives in memory,
// loaded at start from seed.json beside this file; everything else is built from what the app sends.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    private static final Pattern SCRIPT = Pattern.compile("([^/]+/[^/]+\\.php)");
    /** Dates arrive as yyyy-MM-dd, and from the ledger report also unpadded (2026-12-5). */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject tables;
    /** Ids of stored rows: one sequence for all tables, above the seed's ids. */
    private long nextId = 1000;

    private Backend(HttpServer server, JsonObject tables) {
        this.server = server;
        this.tables = tables;
    }

    /** Loads the seed and serves on a free loopback port. */
    public static Backend start() throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        Backend backend = new Backend(server, new Gson().fromJson(seed, JsonObject.class));
        server.createContext("/api/v2/", backend::handle);
        server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The rows of a table as they are stored now. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            rows.add(row.getAsJsonObject().deepCopy());
        }
        return rows;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Matcher script = SCRIPT.matcher(exchange.getRequestURI().getPath());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(form(body));
        }
        JsonElement answer = script.find() ? answer(script.group(1), params, body) : null;
        byte[] bytes = (answer == null ? "{\"status\":\"Failed\",\"msg\":\"No such script\"}" : gson.toJson(toApp(answer)))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String script, Map<String, String> p, String body) {
        switch (script) {
            case "users/get_app_user_login.php": {
                String login = p.getOrDefault("mob_no", "");
                JsonObject user = first("app_users", u -> (login.equals(text(u, "mob_no")) || login.equals(text(u, "email")))
                        && text(u, "pass_word").equals(p.get("pass_word")));
                if (user == null) {
                    return status(new JsonObject(), "Failed", "Wrong mobile no., email or password");
                }
                user = user.deepCopy();
                user.remove("pass_word");
                return status(user, "Success", "Login successful");
            }
            case "users/get_company_detail_by_id.php": {
                JsonObject company = first("companies", c -> same(c, "id", p.get("c_id")));
                return company == null ? status(new JsonObject(), "Failed", "Company not found")
                        : status(company.deepCopy(), "Success", "Company found");
            }
            case "config/get_ledger_config_by_c_id.php":
                return orNull(first("ledger_configs", c -> same(c, "c_id", p.get("c_id"))));
            case "config/get_sms_config.php":
                return orNull(first("sms_configs", c -> same(c, "id", p.get("id"))));
            case "users/create_new_users.php":
                return status(insert("users", gson.fromJson(body, JsonObject.class)), "Success", "User created");
            case "members/get_member_code.php": {
                Long code = null;
                for (JsonObject m : where("members", m -> same(m, "c_id", p.get("c_id")))) {
                    code = code == null ? m.get("code").getAsLong() : Math.max(code, m.get("code").getAsLong());
                }
                JsonObject answer = new JsonObject();
                answer.add("code", code == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(code)));
                return answer;
            }
            case "milk_rates/get_price_list.php":
                return array(where("price_lists", l -> same(l, "c_id", p.get("c_id"))));
            case "members/create_new_member.php": {
                JsonObject member = gson.fromJson(body, JsonObject.class);
                if (first("members", m -> same(m, "c_id", member.get("c_id").getAsString())
                        && same(m, "code", member.get("code").getAsString())) != null) {
                    return status(member, "Failed", "Member code " + member.get("code").getAsString() + " is already used");
                }
                return status(insert("members", member), "Success", "Member saved");
            }
            case "members/search_member_by_code.php": {
                JsonObject member = first("members", m -> same(m, "c_id", p.get("c_id")) && same(m, "code", p.get("code")));
                return member == null ? status(new JsonObject(), "Failed", "Member not found")
                        : status(member.deepCopy(), "Success", "Member found");
            }
            case "milk_purchase/save_milk_purchase.php": {
                JsonObject purchase = gson.fromJson(body, JsonObject.class);
                long entryNo = 0;
                for (JsonObject e : where("purchases", e -> same(e, "c_id", purchase.get("c_id").getAsString()))) {
                    entryNo = Math.max(entryNo, e.get("entryNo").getAsLong());
                }
                purchase.addProperty("entryNo", entryNo + 1);
                return status(insert("purchases", purchase), "Success", "Milk purchase saved");
            }
            case "ledgers/post_ledgers.php": {
                JsonArray stored = new JsonArray();
                for (JsonElement ledger : gson.fromJson(body, JsonArray.class)) {
                    stored.add(insert("ledgers", ledger.getAsJsonObject()));
                }
                return stored;
            }
            case "ledgers/get_ac_current_balance_by_id.php": {
                JsonObject member = first("members", m -> same(m, "c_id", p.get("c_id")) && same(m, "id", p.get("id")));
                double balance = member == null ? 0 : member.get("op_bal").getAsDouble();
                balance += sum(accountRows(p.get("c_id"), p.get("id"), null, null));
                return status(new JsonObject(), "Success", String.valueOf(balance));
            }
            case "ledgers/get_ac_current_balance_by_id_and_end_date.php":
                return status(new JsonObject(), "Success",
                        String.valueOf(sum(accountRows(p.get("c_id"), p.get("ac_id"), null, p.get("edate")))));
            case "ledgers/get_ledger_book_reports_between_dates_and_ac_id.php": {
                List<JsonObject> rows = accountRows(p.get("c_id"), p.get("ac_id"), p.get("from"), p.get("to"));
                rows.sort(Comparator.comparing((JsonObject l) -> day(text(l, "edate"))).thenComparing(l -> l.get("id").getAsLong()));
                return array(rows);
            }
            case "milk_rates/get_milk_rates_by_price_and_snf_and_fat_and_cid.php": {
                JsonObject rate = first("milk_rates", r -> same(r, "c_id", p.get("c_id")) && text(r, "list_name").equals(p.get("list_name"))
                        && r.get("fat_per").getAsDouble() == Double.parseDouble(p.get("fat_per"))
                        && r.get("snf_per").getAsDouble() == Double.parseDouble(p.get("snf_per")));
                if (rate == null) {
                    JsonObject none = new JsonObject();
                    none.addProperty("rate", 0);
                    return status(none, "Failed", "No rate for this FAT and SNF");
                }
                return status(rate.deepCopy(), "Success", "Rate found");
            }
            case "milk_purchase/get_milk_collection_by_login_on_mobile.php":
                return array(where("purchases", e -> same(e, "c_id", p.get("c_id")) && same(e, "user_id", p.get("user_id"))));
            case "milk_purchase/delete_milk_purchase.php": {
                JsonObject purchase = first("purchases", e -> same(e, "c_id", p.get("c_id")) && same(e, "entryNo", p.get("entryNo")));
                if (purchase == null) {
                    return status(new JsonObject(), "Failed", "Milk purchase not found");
                }
                table("purchases").remove(purchase);
                for (JsonObject ledger : where("ledgers", l -> same(l, "c_id", p.get("c_id")) && text(l, "tranx_no").equals(p.get("tran_no")))) {
                    table("ledgers").remove(ledger);
                }
                return status(new JsonObject(), "Success", "Milk purchase deleted");
            }
            default:
                return null;
        }
    }

    /** An account's ledger rows, dated from..to where given. */
    private List<JsonObject> accountRows(String cId, String acId, String from, String to) {
        return where("ledgers", l -> same(l, "c_id", cId) && same(l, "ac_id", acId)
                && (from == null || !day(text(l, "edate")).isBefore(day(from)))
                && (to == null || !day(text(l, "edate")).isAfter(day(to))));
    }

    /** Credits are positive and debits negative, so a balance is the sum of both. */
    private static double sum(List<JsonObject> ledgers) {
        double total = 0;
        for (JsonObject l : ledgers) {
            total += l.get("debit").getAsDouble() + l.get("credit").getAsDouble();
        }
        return total;
    }

    private JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    private JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId++);
        table(table).add(row);
        return row.deepCopy();
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private JsonObject first(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = where(table, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A numeric column against request text: "3" matches 3 and 3.0. */
    private static boolean same(JsonObject row, String column, String value) {
        try {
            return row.has(column) && value != null && row.get(column).getAsDouble() == Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String text(JsonObject row, String column) {
        return row.has(column) && !row.get(column).isJsonNull() ? row.get(column).getAsString() : "";
    }

    private static LocalDate day(String text) {
        return LocalDate.parse(text.trim(), DAY);
    }

    private static JsonObject status(JsonObject row, String status, String msg) {
        row.addProperty("status", status);
        row.addProperty("msg", msg);
        return row;
    }

    private static JsonElement orNull(JsonObject row) {
        return row == null ? JsonNull.INSTANCE : row.deepCopy();
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row.deepCopy());
        }
        return array;
    }

    /** Booleans go to the app as 0/1, as a MySQL backend sends them. */
    private static JsonElement toApp(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean()) {
            return new JsonPrimitive(element.getAsBoolean() ? 1 : 0);
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), toApp(e.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                copy.add(toApp(e));
            }
            return copy;
        }
        return element;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
