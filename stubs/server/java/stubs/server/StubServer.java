// Stand-in for the app's two REST back ends (core and CSO), for running and testing the app here: server, router, data and helpers.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Serves, on 127.0.0.1, the core back end under {@value #CORE_PREFIX}, the CSO back end under {@value #CSO_PREFIX}
 * and the upgrade download under {@value #UPGRADE_PATH}. Data comes from one JSON file and is held (and changed) in
 * memory; {@link #start()} reloads it, so each start begins from the seed. {@code GET /stub/state} (and
 * {@link #snapshot()}) shows the current data, including what the app has sent.
 */
public class StubServer {
    public static final String CORE_PREFIX = "/AutoClosing/rest/";
    public static final String CSO_PREFIX = "/ac/";
    public static final String UPGRADE_PATH = "/request";
    static final Gson GSON = new GsonBuilder().create();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private int port;
    private final Path dataFile;
    private final CoreApi core = new CoreApi(this);
    private final CsoApi cso = new CsoApi(this);
    private HttpServer http;
    private ExecutorService pool;
    final Object lock = new Object();
    JsonObject data;
    int counter;
    public volatile boolean verbose;

    /** Port 0 takes any free port (kept across stop/start); the data file is the system property stubs.server.data or stubs/server/data.json. */
    public StubServer(int port) {
        this(port, Paths.get(System.getProperty("stubs.server.data", "stubs/server/data.json")));
    }

    public StubServer(int port, Path dataFile) {
        this.port = port;
        this.dataFile = dataFile;
    }

    public synchronized StubServer start() throws IOException {
        if (http != null) return this;
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        port = http.getAddress().getPort(); // a restart keeps the port
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    public int getPort() { return port; }
    public String coreBaseUrl() { return "http://127.0.0.1:" + getPort() + CORE_PREFIX; }
    public String csoBaseUrl() { return "http://127.0.0.1:" + getPort() + CSO_PREFIX; }
    public String upgradeUrl() { return "http://127.0.0.1:" + getPort() + UPGRADE_PATH; }

    /** Reloads the seed data, dropping everything the app has changed. */
    public void reset() throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        for (JsonObject w : objs(seed, "workOrders"))
            for (String k : new String[]{"opened", "scheduled"}) if (w.has(k)) w.addProperty(k, resolveDate(s(w, k)));
        synchronized (lock) { data = seed; counter = 1000; }
    }

    /** The current data (seed plus the app's changes) as JSON. */
    public String snapshot() { synchronized (lock) { return GSON.toJson(data); } }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer server = args.length > 1 ? new StubServer(port, Paths.get(args[1])) : new StubServer(port);
        server.verbose = true;
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("core back end: " + server.coreBaseUrl());
        System.out.println("CSO back end:  " + server.csoBaseUrl());
        System.out.println("upgrade file:  " + server.upgradeUrl() + "?fileid=<id>");
    }

    // ---------------------------------------------------------------------------------------------------------
    // HTTP plumbing

    /** One request: method, raw path, decoded query, headers, body text. */
    static final class Req {
        final String method, path, body;
        final Map<String, String> query = new LinkedHashMap<>();
        final com.sun.net.httpserver.Headers headers;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getRawPath();
            headers = ex.getRequestHeaders();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
            try (InputStream in = ex.getRequestBody()) { body = new String(in.readNBytes(1 << 20), StandardCharsets.UTF_8); }
        }

        String q(String k) { String v = query.get(k); return v == null || v.isEmpty() ? null : v; }
        Long ql(String k) { return toLong(q(k), k); }
        Integer qi(String k) { Long v = ql(k); return v == null ? null : v.intValue(); }
        String header(String k) { return headers.getFirst(k); }

        JsonElement json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e == null || e.isJsonNull()) throw new IllegalStateException();
                return e;
            } catch (RuntimeException e) {
                throw new Fail(500, 6, "Corpo da requisicao invalido (JSON esperado)");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Fail(500, 6, "Corpo da requisicao invalido (objeto JSON esperado)");
            return e.getAsJsonObject();
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Resp text(int status, String text) {
            return new Resp(status, "text/plain; charset=utf-8", text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
        }

        /** An HTTP error as the repositories read it: the body is the message, Warning the server's code. */
        static Resp error(Fail f) {
            Resp r = text(f.status, f.status == 401 || f.status == 403 ? "" : f.getMessage());
            if (f.warning != null) r.headers.put("Warning", String.valueOf(f.warning));
            return r;
        }
    }

    /** A refused request. status 200 = a business failure, which each back end answers in its own way. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Integer warning;

        Fail(String message) { this(200, null, message); }

        Fail(int status, Integer warning, String message) {
            super(message);
            this.status = status;
            this.warning = warning;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Resp r;
            try {
                Req req = new Req(ex);
                synchronized (lock) { r = route(req); }
            } catch (Fail f) {
                r = Resp.error(f);
            } catch (RuntimeException e) {
                e.printStackTrace();
                r = Resp.text(500, "Erro interno do servidor de teste: " + e);
            }
            if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + r.status);
            ex.getResponseHeaders().set("Content-Type", r.type);
            r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            if (r.body.length > 0) ex.getResponseBody().write(r.body);
        } finally {
            ex.close();
        }
    }

    private Resp route(Req r) {
        if (r.path.startsWith(CORE_PREFIX)) return core.handle(r, r.path.substring(CORE_PREFIX.length()));
        if (r.path.startsWith(CSO_PREFIX)) return cso.handle(r, r.path.substring(CSO_PREFIX.length()));
        if (r.path.equals(UPGRADE_PATH) && r.method.equals("GET")) return upgrade(r);
        if (r.path.equals("/stub/state") && r.method.equals("GET")) return Resp.json(200, data);
        return Resp.text(404, "Caminho desconhecido: " + r.path);
    }

    /** GET /request?fileid=N: the file's bytes; an unknown id gets 404 with no body (the app's failure case). */
    private Resp upgrade(Req r) {
        JsonObject f = find(objs(data, "upgradeFiles"), "id", r.ql("fileid"));
        if (f == null) return Resp.text(404, "");
        return new Resp(200, "application/octet-stream", fileBytes(f));
    }

    // ---------------------------------------------------------------------------------------------------------
    // Data helpers shared by both back ends

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** A path segment: '+' is a plus there, not a space. */
    static String decodePath(String s) { return decode(s.replace("+", "%2B")); }

    static Long toLong(String v, String name) {
        if (v == null) return null;
        try { return Long.valueOf(v.trim()); }
        catch (NumberFormatException e) { throw new Fail(500, 6, "Parametro invalido: " + name + "=" + v); }
    }

    static String s(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static Long l(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? null : e.getAsLong(); }
    static Integer i(JsonObject o, String k) { Long v = l(o, k); return v == null ? null : v.intValue(); }
    static boolean b(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }
    static Double d(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? null : e.getAsDouble(); }

    static JsonArray a(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objs(JsonObject o, String k) { return objs(a(o, k)); }

    static List<JsonObject> objs(JsonArray arr) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<Long> longs(JsonArray arr) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : arr) if (!e.isJsonNull()) out.add(e.getAsLong());
        return out;
    }

    /** First object whose field k equals value (compared as text); null when value is null or nothing matches. */
    static JsonObject find(List<JsonObject> list, String k, Object value) {
        if (value == null) return null;
        for (JsonObject o : list) if (String.valueOf(value).equals(s(o, k))) return o;
        return null;
    }

    /** A JSON object from key/value pairs; null values are left out, other values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            Object v = kv[n + 1];
            if (v == null || v instanceof JsonNull) continue;
            o.add((String) kv[n], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static void append(JsonObject o, String k, JsonElement e) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        o.getAsJsonArray(k).add(e);
    }

    static String now() { return LocalDateTime.now().format(ISO); }

    static String digits(String v) { return v == null ? null : v.replaceAll("\\D", ""); }

    static String md5Upper(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** What the store keeps for a password the app sent: its upper-case MD5 hex (an MD5 hex sent as is is kept as is). */
    static String passwordHash(String sent) {
        return sent.matches("[0-9A-Fa-f]{32}") ? sent.toUpperCase(Locale.ROOT) : md5Upper(sent);
    }

    private static final Pattern DAY = Pattern.compile("(today)([+-]\\d+)?|(\\d{4}-\\d{2}-\\d{2})");

    /** "today+1T09:00:00" -> tomorrow at 09:00; "2025-06-02T09:00:00" stays. */
    static String resolveDate(String v) {
        int t = v.indexOf('T');
        String day = t < 0 ? v : v.substring(0, t), time = t < 0 ? "00:00:00" : v.substring(t + 1);
        Matcher m = DAY.matcher(day);
        if (!m.matches()) throw new IllegalArgumentException("Data invalida nos dados: " + v);
        LocalDate date = m.group(3) != null ? LocalDate.parse(m.group(3)) : LocalDate.now().plusDays(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
        if (time.length() == 5) time += ":00";
        return date + "T" + time;
    }

    static LocalDateTime time(JsonObject w, String k) { return LocalDateTime.parse(s(w, k), ISO); }
    static String day(JsonObject w) { return s(w, "scheduled").substring(0, 10); }
    static String end(JsonObject w) { return time(w, "scheduled").plusMinutes(l(w, "minutes") == null ? 60 : l(w, "minutes")).format(ISO); }
    static boolean isOpen(JsonObject w) { return "open".equals(s(w, "state")); }

    List<JsonObject> list(String k) { return objs(data, k); }
    JsonObject technician(Object id) { return find(list("technicians"), "id", id); }
    JsonObject company(Object id) { return find(list("companies"), "id", id); }
    JsonObject model(Object id) { return find(list("deviceModels"), "id", id); }
    JsonObject accessory(Object id) { return find(list("accessories"), "id", id); }
    JsonObject device(Object id) { return find(list("devices"), "id", id); }
    JsonObject location(Object id) { return find(list("installationLocations"), "id", id); }
    JsonObject solution(Object id) { return find(list("solutions"), "id", id); }
    Long companyOf(JsonObject wo) { return l(technician(l(wo, "technicianId")), "companyId"); }

    List<JsonObject> workOrders(String backend) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : list("workOrders")) if (backend.equals(s(w, "backend"))) out.add(w);
        return out;
    }

    /** The entries of a work order: items to install, or installed equipment (maintenance, removal). */
    static List<JsonObject> entries(JsonObject w) {
        List<JsonObject> out = objs(w, "items");
        out.addAll(objs(w, "installed"));
        return out;
    }

    /** Entry type: 1 main device, 2 other device, 3 accessory. */
    int entryType(JsonObject e) {
        if (e.has("type")) return i(e, "type");
        if (e.has("accessoryId")) return 3;
        return l(model(l(device(l(e, "deviceId")), "modelId")), "typeId") == 1 ? 1 : 2;
    }

    /** Model ids an entry accepts (items list them, installed devices give their own). */
    List<Long> entryModels(JsonObject e) {
        if (e.has("models")) return longs(a(e, "models"));
        JsonObject dev = device(l(e, "deviceId"));
        return dev == null ? List.of() : List.of(l(dev, "modelId"));
    }

    List<Long> entryAccessories(JsonObject e) {
        if (e.has("accessories")) return longs(a(e, "accessories"));
        return e.has("accessoryId") ? List.of(l(e, "accessoryId")) : List.of();
    }

    /** Name of an entry: its first model's or accessory's name. */
    String entryName(JsonObject e) {
        List<Long> m = entryModels(e), acc = entryAccessories(e);
        if (!acc.isEmpty()) return s(accessory(acc.get(0)), "name");
        return m.isEmpty() ? null : s(model(m.get(0)), "name");
    }

    /** Devices in stock of the company, not installed, whose model is one of models (null = any). */
    List<JsonObject> availableDevices(Long companyId, List<Long> models) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject dev : list("devices"))
            if ("available".equals(s(dev, "status")) && String.valueOf(companyId).equals(s(dev, "companyId"))
                    && (models == null || models.contains(l(dev, "modelId")))) out.add(dev);
        return out;
    }

    /** Port set for an accessory (accessoryId) or a device accessory (deviceModelId) under a master model. */
    JsonObject ports(String key, Long id, Long masterModelId) {
        for (JsonObject p : list("ports"))
            if (id != null && String.valueOf(id).equals(s(p, key)) && (!p.has("masterModelId") || String.valueOf(masterModelId).equals(s(p, "masterModelId"))))
                return p;
        throw new Fail("Nenhuma configuracao de portas para " + (key.equals("accessoryId") ? "o acessorio " : "o modelo ") + id
                + " no modelo mestre " + masterModelId);
    }

    /** The test plan of a device (by its model) run by the server, in the core's JSON, with id_device and the files filled in. */
    JsonObject testPlan(Long deviceId) { return testPlan(deviceId, null, null); }

    /**
     * The test plan of a device (by its model) for a tests provider (a plan without providers is the server's, 1; null
     * asks for it), in the core's JSON, with id_device and the files filled in. A test whose accessory_setup names an
     * accessory gets where the work order w puts that accessory on the device, and is left out when it puts it nowhere.
     */
    JsonObject testPlan(Long deviceId, Integer provider, JsonObject w) {
        JsonObject dev = device(deviceId);
        if (dev == null) throw new Fail("Dispositivo " + deviceId + " nao encontrado");
        long by = provider == null ? 1 : provider;
        for (JsonObject p : list("testPlans"))
            if (longs(a(p, "modelIds")).contains(l(dev, "modelId")) && (p.has("providers") ? longs(a(p, "providers")) : List.of(1L)).contains(by)) {
                JsonObject plan = p.getAsJsonObject("plan").deepCopy();
                for (JsonObject g : objs(plan, "group_test_list"))
                    for (JsonObject t : objs(g, "teste_item_list")) {
                        if (t.has("file")) {
                            JsonObject f = find(list("upgradeFiles"), "id", l(t.getAsJsonObject("file"), "id"));
                            if (f == null) throw new Fail("Arquivo de atualizacao nao encontrado");
                            CRC32 crc = new CRC32();
                            crc.update(fileBytes(f));
                            t.add("file", obj("versao", s(f, "version"), "id", l(f, "id"), "crc", crc.getValue(), "type", s(f, "type")));
                        }
                        Long accessory = l(t.getAsJsonObject("accessory_setup"), "accessory");
                        if (accessory != null) {
                            JsonObject setup = w == null ? null : accessorySetup(w, dev, accessory);
                            if (setup == null) g.getAsJsonArray("teste_item_list").remove(t);
                            else t.add("accessory_setup", setup);
                        }
                    }
                JsonObject out = obj("id_device", deviceId);
                plan.entrySet().forEach(en -> out.add(en.getKey(), en.getValue()));
                return out;
            }
        throw new Fail("Nenhum plano de testes para o modelo " + s(model(l(dev, "modelId")), "name"));
    }

    /**
     * Where the work order puts an accessory on the device, as a test's accessory_setup: the port of the technician's
     * saved setup for the order's entry that takes the accessory, else the one it is installed on under the device's
     * entry; null when neither puts it on this device. The port is the tracker's own (accessory_type 1, main device).
     */
    JsonObject accessorySetup(JsonObject w, JsonObject dev, Long accessoryId) {
        String[] kinds = {"input", "output", "communication", "rs485"}; // by port type code
        JsonObject main = find(entries(w), "deviceId", l(dev, "id"));
        for (JsonObject e : entries(w)) {
            if (!entryAccessories(e).contains(accessoryId)) continue;
            JsonObject saved = null;
            for (JsonObject it : objs(w.getAsJsonObject("setup"), "items"))
                if (String.valueOf(l(e, "id")).equals(s(it, "id_product_service")) && s(dev, "id").equals(s(it, "id_device"))) saved = it;
            boolean installed = main != null && longs(a(e, "connections")).contains(l(main, "id"));
            for (int k = 0; k < kinds.length; k++) {
                Long port = saved != null ? l(saved, "port_number") : installed ? l(e, kinds[k] + "Port") : null;
                if (port != null && (saved == null || longs(a(ports("accessoryId", accessoryId, l(dev, "modelId")), kinds[k])).contains(port)))
                    return obj("port", port, "port_type", k, "serial_number", s(dev, "serial"), "accessory_type", 1);
            }
        }
        return null;
    }

    /** All test items of a plan. */
    static List<JsonObject> planTests(JsonObject plan) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : objs(plan, "group_test_list")) out.addAll(objs(g, "teste_item_list"));
        return out;
    }

    /**
     * A server-side test run (core keys): each event is received when the device's plan has it, each command executed
     * when it was sent to the device (sentKey: the sent command's field), and the run passes with the plan's guide command.
     */
    JsonObject testRun(JsonObject w, Long deviceId, JsonObject plan, JsonArray eventIds, JsonArray commandIds, String sentKey, Long command) {
        List<JsonObject> tests = planTests(plan);
        JsonArray events = new JsonArray(), commands = new JsonArray();
        for (Long id : longs(eventIds)) {
            boolean known = find(tests, "activation_procedure_id", id) != null;
            events.add(obj("id_event_test", id, "success_operation", known, "message_operation", known ? "Evento recebido" : "Evento fora do plano de testes"));
        }
        for (Long id : longs(commandIds)) {
            boolean sent = false;
            for (JsonObject c : objs(w, "sentCommands")) sent |= deviceId.equals(l(c, "deviceId")) && id.equals(l(c, sentKey));
            commands.add(obj("id_command", id, "result_execution_command", sent ? 3 : 1,
                    "message_operation", sent ? "Comando executado" : "Comando nao enviado", "command_enable", true));
        }
        boolean guide = command != null && command.equals(l(plan.getAsJsonObject("command"), "activation_procedure_id"));
        return obj("id_command_test", ++counter, "result_operation", obj("id_event_test", command, "success_operation", guide,
                "message_operation", guide ? "Teste realizado" : "Comando guia invalido"), "result_state_commands", commands, "result_test_events", events);
    }

    static byte[] fileBytes(JsonObject f) { return Base64.getDecoder().decode(s(f, "base64")); }

    /** Marks stock devices with a new status. */
    void setStatus(Iterable<Long> deviceIds, String status) {
        for (Long id : deviceIds) { JsonObject dev = device(id); if (dev != null) dev.addProperty("status", status); }
    }

    /** Distance in metres between two points (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }
}
