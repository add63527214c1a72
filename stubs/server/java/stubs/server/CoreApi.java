// Stand-in for the app's two REST back ends, for running and testing the app here: the core back end (AutoClosing/rest/AC/...).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.*;

/**
 * The core endpoints (model/online/bases/retrofit/RestRetrofit.kt, TestsService, FinishWorkOrderService). Every
 * answer carries ac_payload_result; a refused request is {success:false, message} with HTTP 200, a request without
 * the Authorization header the app's token client adds gets 401, an unreadable body 500 with a Warning code.
 */
final class CoreApi {
    private static final Map<String, String> ROUTES = new HashMap<>();

    private static void route(String family, String... endpoints) { for (String e : endpoints) ROUTES.put(e, family); }

    static {
        route("workOrders", "GET ordensServicos", "GET ordensServicosPorRT", "GET ordemServicoItensInstalacao",
                "GET ordemServicoItensManutencao", "GET ordemServicoItensRetirada", "GET solucoesTecnicasPossiveis",
                "GET CheckOSTime", "POST sendNotification");
        route("setup", "GET equipamentosDisponiveisInstalacao", "GET locais", "GET motivoTrocaLocal",
                "GET buscarConfiguracoesAcessorio", "GET buscarConfiguracoesDispositivoAcessorio", "POST salvarSetupAtivacao",
                "GET BuscarNovoProduto", "POST SalvarTrocaProduto");
        route("tests", "GET checkTestesPorConfiguracao", "POST checkTestesPorConfiguracaoPost", "POST realizarTestes",
                "GET enviarComando", "POST ReceberTestesBluetooth");
        route("finish", "POST fechamentoOrdemServicoInstalacao", "POST fechamentoOrdemServicoManutencao",
                "POST fechamentoOrdemServicoRetirada", "POST fechamentoVisitaImprodutiva", "POST fechamentoVisitaImprodutiva_List");
        route("trip", "POST iniciarTrajeto", "POST receberLocalizacaoTecnico", "POST finalizarTrajeto");
        route("technician", "POST TelefonesTecnico", "POST SalvarTelefoneTecnico", "POST DeviceToken");
        route("defect", "GET GetDefectIdentificationForms", "GET GetDefectReasons", "GET GetDefectSubReasons", "GET GetDevices",
                "POST SaveDeviceAddDefect");
        route("unproductive", "GET buscarVisitaImprodutivaMotivos", "GET buscarVisitaImprodutivaCampos",
                "GET @@@@UNPRODUCTIVE_VISIT_TECHNICIAN_CALL", "GET @@@@UNPRODUCTIVE_VISIT_TECHNICIAN_CALL_STATUS");
    }

    private final StubServer s;

    CoreApi(StubServer s) { this.s = s; }

    Resp handle(Req r, String rest) {
        if (!rest.startsWith("AC/")) return Resp.text(404, "Caminho desconhecido: " + rest);
        String name = decodePath(rest.substring(3));
        String family = ROUTES.get(r.method + " " + name);
        if (family == null) {
            boolean other = ROUTES.keySet().stream().anyMatch(k -> k.endsWith(" " + name));
            return Resp.text(other ? 405 : 404, "Servico desconhecido: " + r.method + " " + name);
        }
        try {
            String auth = r.header("Authorization");
            if (auth == null || !auth.startsWith("Basic ")) throw new Fail(401, null, "");
            JsonObject out = switch (family) {
                case "workOrders" -> workOrders(r, name);
                case "setup" -> setup(r, name);
                case "tests" -> tests(r, name);
                case "finish" -> finish(r, name);
                case "trip" -> trip(r, name);
                case "technician" -> technician(r, name);
                case "defect" -> defect(r, name);
                default -> unproductive(r, name);
            };
            return Resp.json(200, out);
        } catch (Fail f) {
            if (f.status != 200) return Resp.error(f);
            return Resp.json(200, obj("ac_payload_result", obj("success", false, "message", f.getMessage())));
        }
    }

    private static JsonObject ok(JsonObject o, String message) {
        o.add("ac_payload_result", obj("success", true, "message", message));
        return o;
    }

    private static <T> T need(T v, String name) {
        if (v == null) throw new Fail("Parametro obrigatorio ausente: " + name);
        return v;
    }

    /** The core work order os.sequence. */
    private JsonObject wo(Integer os, Integer seq) {
        for (JsonObject w : s.workOrders("core"))
            if (String.valueOf(os).equals(s(w, "number")) && String.valueOf(seq).equals(s(w, "sequence"))) return w;
        throw new Fail("Ordem de servico " + os + "." + seq + " nao encontrada");
    }

    private JsonObject wo(Req r) { return wo(need(r.qi("os"), "os"), need(r.qi("sequence"), "sequence")); }
    private JsonObject wo(JsonObject body) { return wo(need(i(body, "os"), "os"), need(i(body, "sequence"), "sequence")); }

    private static JsonObject open(JsonObject w) {
        if (!isOpen(w)) throw new Fail("Ordem de servico " + s(w, "number") + "." + s(w, "sequence") + " ja encerrada");
        return w;
    }

    private static JsonObject ofType(JsonObject w, int type) {
        if (i(w, "type") != type)
            throw new Fail("A ordem de servico " + s(w, "number") + "." + s(w, "sequence") + " nao e de "
                    + new String[]{"", "instalacao", "manutencao", "retirada"}[type]);
        return w;
    }

    // ---------------------------------------------------------------------------------------------------------

    private JsonObject workOrders(Req r, String name) {
        switch (name) {
            case "ordensServicos", "ordensServicosPorRT" -> {
                boolean byRt = name.equals("ordensServicosPorRT");
                String day = need(r.q(byRt ? "scheduling_date" : "create_date"), byRt ? "scheduling_date" : "create_date");
                Long company = need(r.ql("id_technical_representative"), "id_technical_representative");
                String except = byRt ? r.q("number") : null;
                JsonArray list = new JsonArray();
                for (JsonObject w : s.workOrders("core")) {
                    String number = s(w, "number") + "." + s(w, "sequence");
                    if (isOpen(w) && day.equals(day(w)) && company.equals(s.companyOf(w)) && !number.equals(except))
                        list.add(byRt ? obj("number", number, "chassis", s(w.getAsJsonObject("vehicle"), "chassis"),
                                "plate", s(w.getAsJsonObject("vehicle"), "plate"), "date_time_scheduling", s(w, "scheduled"),
                                "date_time_end_scheduling", end(w)) : workOrderJson(w));
                }
                return ok(obj("work_order_list", list), list.size() + " ordem(ns) de servico em " + day);
            }
            case "ordemServicoItensInstalacao" -> {
                JsonObject w = ofType(wo(r), 1);
                JsonArray list = new JsonArray();
                for (JsonObject it : objs(w, "items"))
                    list.add(obj("id_product_service", l(it, "id"), "product_Name", s.entryName(it), "service_description", s(it, "description"),
                            "type", l(it, "type"), "connection_id_product_service", a(it, "connections"), "is_required", b(it, "required")));
                return ok(obj("AC_OrdemServicoItemInstalacaoList", list), null);
            }
            case "ordemServicoItensManutencao", "ordemServicoItensRetirada" -> {
                boolean removal = name.endsWith("Retirada");
                JsonObject w = ofType(wo(r), removal ? 3 : 2);
                JsonArray devices = new JsonArray(), accessories = new JsonArray();
                for (JsonObject e : objs(w, "installed")) {
                    JsonObject loc = s.location(l(e, "locationId")), o = obj("id_product_service", l(e, "id"),
                            "service_description", s(e, "description"), "connection_id_product_service", a(e, "connections"),
                            "id_local_installation", l(loc, "id"), "name_local_installation", s(loc, "name"),
                            "communication_port_installed", i(e, "communicationPort"), "installed_input_port", i(e, "inputPort"),
                            "installed_output_port", i(e, "outputPort"), "installed_rs485_port", i(e, "rs485Port"));
                    int type = s.entryType(e);
                    if (type == 3) {
                        JsonObject acc = s.accessory(l(e, "accessoryId"));
                        o.addProperty("id_accessory", l(acc, "id"));
                        o.addProperty("name_accessory", s(acc, "name"));
                        o.addProperty("blocker", b(acc, "blocker"));
                        if (removal) o.addProperty("type", "Acessorio"); else { o.addProperty("type", 3); o.addProperty("is_required", b(e, "required")); }
                        accessories.add(o);
                    } else {
                        JsonObject dev = s.device(l(e, "deviceId")), model = s.model(l(dev, "modelId"));
                        o.addProperty("id_device", l(dev, "id"));
                        o.addProperty("serial_number", s(dev, "serial"));
                        o.addProperty("is_master", type == 1);
                        o.addProperty("id_model", l(model, "id"));
                        o.addProperty("name_model", s(model, "name"));
                        o.addProperty("do_test_closure", b(dev, "doClosingTest"));
                        if (removal) { o.addProperty("type", s(model, "type")); o.addProperty("id_type", type); }
                        else { o.addProperty("type", type); o.addProperty("is_required", b(e, "required")); o.add("test_providers", a(dev, "testProviders")); }
                        devices.add(o);
                    }
                }
                JsonObject out = obj("os_number", s(w, "number"), "devices", devices, "accessories", accessories);
                if (!removal) out.addProperty("id_product_solution", d(w, "solutionId"));
                return ok(out, null);
            }
            case "solucoesTecnicasPossiveis" -> {
                wo(r);
                JsonArray list = new JsonArray();
                for (JsonObject sol : s.list("solutions")) {
                    JsonArray devices = new JsonArray(), accessories = new JsonArray();
                    for (JsonObject d : objs(sol, "devices"))
                        devices.add(obj("id_model", l(d, "modelId"), "name_model", s(s.model(l(d, "modelId")), "name"),
                                "has_connection", b(d, "hasConnection"), "master", b(d, "master")));
                    for (JsonObject ac : objs(sol, "accessories"))
                        accessories.add(obj("id_accessory", l(ac, "id"), "name_accessory", s(s.accessory(l(ac, "id")), "name"),
                                "has_connection", b(ac, "hasConnection")));
                    list.add(obj("id_product_solution", l(sol, "id"), "name_product_solution", s(sol, "name"),
                            "product_solution_devices_list", devices, "product_solution_simple_accessories_list", accessories));
                }
                return ok(obj("product_solution_list", list), null);
            }
            case "CheckOSTime" -> {
                JsonObject w = wo(r);
                Long tolerance = l(w.getAsJsonObject("address"), "timeTolerance");
                boolean onTime = !LocalDateTime.now().isAfter(time(w, "scheduled").plusMinutes(tolerance == null ? 0 : tolerance));
                return ok(obj("current_time", now(), "is_on_time", onTime), null);
            }
            default -> { // sendNotification?number=os.seq
                String[] n = need(r.q("number"), "number").split("\\.");
                if (n.length != 2) throw new Fail("Numero de ordem de servico invalido: " + r.q("number"));
                JsonObject w = open(wo(toLong(n[0], "number").intValue(), toLong(n[1], "number").intValue()));
                append(w, "notifications", obj("at", now()));
                return ok(obj("sendwhatsapp", true), "Cliente notificado");
            }
        }
    }

    private JsonObject workOrderJson(JsonObject w) {
        JsonObject ad = w.getAsJsonObject("address"), v = w.getAsJsonObject("vehicle");
        JsonArray pictures = new JsonArray();
        for (JsonObject p : objs(w, "pictures")) pictures.add(obj("id", l(p, "id"), "description", s(p, "description"), "name", s(p, "name")));
        return obj("number", s(w, "number") + "." + s(w, "sequence"), "type", i(w, "type"),
                "date_time_opening", s(w, "opened"), "date_time_scheduling", s(w, "scheduled"), "date_time_end_scheduling", end(w),
                "current_time", now(), "owner", s(w, "owner"), "id_solution", l(w, "solutionId"),
                "name_solution", s(s.solution(l(w, "solutionId")), "name"), "reasons", s(w, "reasons"),
                "capture_images", b(w, "captureImages"), "is_close_before_schedule", b(w, "closeBeforeSchedule"),
                "enable_odometer", b(w, "enableOdometer"), "allows_product_exchange", b(w, "allowsProductExchange"),
                "show_exchange_local_installation", b(w, "showExchangeLocalInstallation"), "exchange_devices", b(w, "exchangeDevices"),
                "address", obj("address", s(ad, "address"), "radius", i(ad, "radius"), "latitude", d(ad, "latitude"),
                        "longitude", d(ad, "longitude"), "timeTolerance", i(ad, "timeTolerance")),
                "vehicle", obj("id_vehicle", l(v, "id"), "model", s(v, "model"), "color", s(v, "color"), "plate", s(v, "plate"),
                        "year_manufacturing", i(v, "manufactureYear"), "brand", s(v, "brand"), "vehicle_description", s(v, "description"),
                        "year_model", i(v, "modelYear"), "chassi", s(v, "chassis")),
                "fotos_vistoria", pictures);
    }

    // ---------------------------------------------------------------------------------------------------------

    private JsonObject setup(Req r, String name) {
        switch (name) {
            case "equipamentosDisponiveisInstalacao" -> {
                JsonObject w = wo(r), entry = null;
                Long ps = r.ql("id_product_service");
                if (ps != null && (entry = find(entries(w), "id", ps)) == null)
                    throw new Fail("Produto/servico " + ps + " nao pertence a ordem de servico");
                int type = entry == null ? 0 : s.entryType(entry);
                boolean required = entry != null && b(entry, "required"), connection = entry != null && a(entry, "connections").size() > 0;
                JsonArray devices = new JsonArray(), accessories = new JsonArray();
                if (type != 3)
                    for (JsonObject dev : s.availableDevices(s.companyOf(w), entry == null ? null : s.entryModels(entry))) {
                        JsonObject model = s.model(l(dev, "modelId"));
                        devices.add(obj("id_type", l(model, "typeId"), "id_model", l(model, "id"), "id_device", l(dev, "id"),
                                "erb_mobile", b(dev, "erbMobile"), "is_required", required, "do_test_closure", b(dev, "doClosingTest"),
                                "has_connection", connection, "serial_number", s(dev, "serial"), "device_model", s(model, "name"),
                                "test_providers", a(dev, "testProviders")));
                    }
                if (type == 0 || type == 3)
                    for (JsonObject acc : s.list("accessories"))
                        if (entry == null || s.entryAccessories(entry).contains(l(acc, "id")))
                            accessories.add(obj("id_accessory", l(acc, "id"), "name_accessory", s(acc, "name"),
                                    "is_required", required, "has_connection", connection));
                return ok(obj("id_representative", s.companyOf(w), "accessories_available", accessories, "devices_available", devices), null);
            }
            case "locais" -> {
                JsonObject w = wo(r);
                JsonArray list = new JsonArray();
                for (JsonObject e : entries(w))
                    for (JsonObject loc : s.list("installationLocations"))
                        if (i(loc, "itemType") == s.entryType(e))
                            list.add(obj("alternative", b(loc, "alternative"), "id_local_installation", l(loc, "id"),
                                    "name", s(loc, "name"), "id_product_service", l(e, "id")));
                return ok(obj("local_list", list), null);
            }
            case "motivoTrocaLocal" -> {
                JsonArray list = new JsonArray();
                for (JsonObject m : s.list("switchReasons")) list.add(obj("id", l(m, "id"), "reason", s(m, "reason")));
                return ok(obj("reason_exchange_local_list", list), null);
            }
            case "buscarConfiguracoesAcessorio", "buscarConfiguracoesDispositivoAcessorio" -> {
                boolean accessory = name.equals("buscarConfiguracoesAcessorio");
                Long master = r.ql("id_device_master_model"), id = r.ql(accessory ? "id_accessory" : "id_device_model");
                JsonObject p = s.ports(accessory ? "accessoryId" : "deviceModelId", need(id, accessory ? "id_accessory" : "id_device_model"), master);
                return ok(obj("id_accessory", accessory ? id : null, "id_device_model", accessory ? null : id,
                        "id_device_master_model", master, "communication_ports", a(p, "communication"), "rs485_ports", a(p, "rs485"),
                        "input_ports", a(p, "input"), "output_ports", a(p, "output")), null);
            }
            case "salvarSetupAtivacao" -> {
                JsonObject w = open(wo(r));
                JsonElement body = r.json();
                if (!body.isJsonArray()) throw new Fail(500, 6, "Corpo da requisicao invalido (lista esperada)");
                for (JsonObject e : objs(body.getAsJsonArray())) {
                    Long dev = l(e, "id_device"), loc = l(e, "id_local_installation");
                    if (dev != null && (s.device(dev) == null || !s.companyOf(w).equals(l(s.device(dev), "companyId"))))
                        throw new Fail("Dispositivo " + dev + " nao encontrado no estoque");
                    if (loc != null && s.location(loc) == null) throw new Fail("Local de instalacao " + loc + " nao encontrado");
                }
                w.add("setup", obj("items", body, "odometer", r.qi("odometer"),
                        "customerMonitoredInstallation", r.q("customer_monitored_installation"), "savedAt", now()));
                return ok(new JsonObject(), "Setup de ativacao salvo (" + body.getAsJsonArray().size() + " item(ns))");
            }
            case "BuscarNovoProduto" -> {
                JsonObject w = wo(r);
                JsonArray list = new JsonArray();
                for (JsonObject sol : s.list("solutions"))
                    if (!s(sol, "id").equals(s(w, "solutionId"))) list.add(obj("id", l(sol, "id"), "name", s(sol, "name")));
                return ok(obj("products", list), null);
            }
            default -> { // SalvarTrocaProduto
                JsonObject body = r.jsonObject(), w = open(wo(body));
                JsonObject sol = s.solution(need(l(body, "new_product"), "new_product"));
                if (sol == null) throw new Fail("Produto " + l(body, "new_product") + " nao encontrado");
                if (s(sol, "id").equals(s(w, "solutionId"))) throw new Fail("O produto escolhido ja e o da ordem de servico");
                append(w, "productExchanges", obj("from", l(w, "solutionId"), "to", l(sol, "id"), "cpf", s(body, "cpf_technical"), "at", now()));
                w.addProperty("solutionId", l(sol, "id"));
                return ok(new JsonObject(), "Produto trocado para " + s(sol, "name"));
            }
        }
    }

    // ---------------------------------------------------------------------------------------------------------

    private JsonObject tests(Req r, String name) {
        switch (name) {
            case "checkTestesPorConfiguracao", "checkTestesPorConfiguracaoPost" -> {
                // Each device with the tests provider that runs its plan (the POST's; the GET's is the server).
                Map<Long, Integer> ids = new LinkedHashMap<>();
                JsonObject w;
                if (name.endsWith("Post")) {
                    JsonObject body = r.jsonObject();
                    w = wo(body);
                    for (JsonObject dv : objs(body, "deviceList")) ids.put(need(l(dv, "device_Id"), "device_Id"), i(dv, "tests_provider"));
                } else {
                    w = wo(r);
                    for (String id : need(r.q("id_device"), "id_device").split("[,;]")) if (!id.isBlank()) ids.put(toLong(id, "id_device"), null);
                }
                JsonArray list = new JsonArray();
                for (Map.Entry<Long, Integer> id : ids.entrySet()) list.add(s.testPlan(id.getKey(), id.getValue(), w));
                return ok(obj("CO_AC_CheckTestesPorConfiguracao", list), null);
            }
            case "realizarTestes" -> {
                JsonObject body = r.jsonObject(), w = open(wo(body));
                Long deviceId = need(l(body, "id_device"), "id_device"), command = l(body, "id_command"), ignition = l(body, "id_type_ignition");
                JsonObject plan = s.testPlan(deviceId);
                if (ignition != null && find(objs(plan, "type_ignition"), "id_type_ignition", ignition) == null)
                    throw new Fail("Tipo de ignicao " + ignition + " invalido para o dispositivo");
                JsonObject out = s.testRun(w, deviceId, plan, a(body, "ids_events_test"), a(body, "ids_commands_state"), "value", command);
                append(w, "serverTests", obj("request", body, "answer", out.deepCopy(), "at", now()));
                return ok(out, null);
            }
            case "enviarComando" -> {
                JsonObject w = open(wo(r));
                Long deviceId = need(r.ql("id_device"), "id_device");
                JsonObject dev = s.device(deviceId);
                if (dev == null) throw new Fail("Dispositivo " + deviceId + " nao encontrado");
                append(w, "sentCommands", obj("deviceId", deviceId, "commandSentId", r.qi("id_command_sent"), "value", r.ql("value_command"), "at", now()));
                return ok(new JsonObject(), "Comando enviado ao dispositivo " + s(dev, "serial"));
            }
            default -> { // ReceberTestesBluetooth
                JsonObject body = r.jsonObject();
                JsonObject w = open(wo(need(i(body, "id_work_order"), "id_work_order"), need(i(body, "id_sequence"), "id_sequence")));
                int total = 0, passed = 0;
                for (JsonObject t : objs(body, "bluetooth_tests")) {
                    if (s.device(l(t, "id_device")) == null) throw new Fail("Dispositivo " + l(t, "id_device") + " nao encontrado");
                    for (JsonObject res : objs(t, "test_bluetooth_list")) { total++; if (!"NOT_OK".equals(s(res, "returned_value"))) passed++; }
                }
                append(w, "wirelessTests", obj("request", body, "at", now()));
                return ok(new JsonObject(), total + " resultado(s) recebido(s), " + passed + " aprovado(s)");
            }
        }
    }

    // ---------------------------------------------------------------------------------------------------------

    private JsonObject finish(Req r, String name) {
        JsonObject body = r.jsonObject();
        if (name.startsWith("fechamentoVisitaImprodutiva")) {
            List<JsonObject> orders = new ArrayList<>();
            if (name.endsWith("_List")) {
                for (JsonObject n : objs(body, "ListOrdensServico")) orders.add(open(wo(n)));
                if (orders.isEmpty()) throw new Fail("Nenhuma ordem de servico informada");
            } else orders.add(open(wo(body)));
            Long type = need(l(body, "tipo_improdutiva"), "tipo_improdutiva");
            JsonObject reason = find(s.list("unproductiveReasons"), "id", type);
            if (reason == null) throw new Fail("Motivo de visita improdutiva " + type + " nao encontrado");
            List<JsonObject> answers = objs(body, "ac_motivo_visita_improdutiva_list");
            for (JsonObject f : objs(reason, "fields")) {
                JsonObject ans = find(answers, "id", l(f, "id"));
                if (b(f, "mandatory") && (ans == null || s(ans, "answer") == null || s(ans, "answer").isBlank()))
                    throw new Fail("Campo obrigatorio nao preenchido: " + s(f, "label"));
            }
            for (JsonObject w : orders) { w.addProperty("state", "unproductive"); w.add("finish", obj("request", body, "at", now())); }
            return ok(new JsonObject(), orders.size() + " visita(s) improdutiva(s) registrada(s)");
        }
        int type = name.endsWith("Instalacao") ? 1 : name.endsWith("Manutencao") ? 2 : 3;
        JsonObject w = ofType(open(wo(body)), type);
        List<Long> installed = new ArrayList<>(), removed = new ArrayList<>();
        for (JsonObject c : objs(body, "setup_configuration_list")) {
            if (type == 1 && l(c, "id_device") != null) installed.add(l(c, "id_device"));
            if (type == 2 && b(c, "there_was_exchange") && l(c, "id_device_new") != null) {
                installed.add(l(c, "id_device_new"));
                Long old = l(c, "id_accessory_or_device") != null ? l(c, "id_accessory_or_device") : l(c, "id_device_original");
                if (old != null) removed.add(old);
            }
        }
        if (type == 3) for (JsonObject e : objs(w, "installed")) if (l(e, "deviceId") != null) removed.add(l(e, "deviceId"));
        for (Long id : installed)
            if (s.device(id) == null || "defective".equals(s(s.device(id), "status")))
                throw new Fail("Dispositivo " + id + (s.device(id) == null ? " nao encontrado" : " esta com defeito e nao pode ser instalado"));
        s.setStatus(removed, "removed");
        s.setStatus(installed, "installed");
        w.addProperty("state", "finished");
        w.add("finish", obj("request", body, "at", now()));
        return ok(new JsonObject(), "Ordem de servico " + s(w, "number") + "." + s(w, "sequence") + " encerrada");
    }

    // ---------------------------------------------------------------------------------------------------------

    private JsonObject trip(Req r, String name) {
        JsonObject body = r.jsonObject(), w = wo(body), trip = w.getAsJsonObject("trip");
        Long tech = l(body, "technicalId");
        if (tech != null && !String.valueOf(tech).equals(s(w, "technicianId")))
            throw new Fail("A ordem de servico nao pertence ao tecnico " + tech);
        Double lat = d(body, "latitude"), lon = d(body, "longitude");
        JsonObject ad = w.getAsJsonObject("address");
        Double dist = lat == null || lon == null ? null : distance(lat, lon, d(ad, "latitude"), d(ad, "longitude"));
        switch (name) {
            case "iniciarTrajeto" -> {
                open(w);
                long seconds = dist == null ? 1800 : Math.max(60, Math.round(dist / (40 / 3.6)));
                w.add("trip", obj("technicianId", tech, "deviceToken", s(body, "deviceToken"), "start", now(), "latitude", lat,
                        "longitude", lon, "expectedSeconds", seconds));
                return ok(obj("travel_time_seconds", seconds), "Trajeto iniciado");
            }
            case "receberLocalizacaoTecnico" -> {
                if (trip == null || trip.has("end")) throw new Fail("Nenhum trajeto em andamento para a ordem de servico");
                append(trip, "positions", obj("latitude", lat, "longitude", lon, "at", now()));
                boolean inside = dist != null && dist <= (i(ad, "radius") == null ? 0 : i(ad, "radius"));
                if (inside && !trip.has("arrivedAt")) trip.addProperty("arrivedAt", now());
                return ok(new JsonObject(), dist == null ? "Posicao recebida" : "Distancia ate o endereco: " + Math.round(dist) + " m");
            }
            default -> { // finalizarTrajeto
                if (trip == null || trip.has("end")) throw new Fail("Nenhum trajeto em andamento para a ordem de servico");
                trip.addProperty("end", now());
                if (lat != null) { trip.addProperty("endLatitude", lat); trip.addProperty("endLongitude", lon); }
                return ok(new JsonObject(), "Trajeto finalizado");
            }
        }
    }

    private JsonObject technician(Req r, String name) {
        JsonObject body = r.jsonObject();
        Long id = need(l(body, name.equals("DeviceToken") ? "technicalId" : "technical_id"), "technical_id");
        JsonObject tech = s.technician(id);
        if (tech == null) throw new Fail("Tecnico " + id + " nao encontrado");
        switch (name) {
            case "TelefonesTecnico" -> {
                JsonArray list = new JsonArray();
                for (JsonObject p : objs(tech, "phones")) list.add(obj("telephone", s(p, "number"), "telephone_id", l(p, "id"), "selected", b(p, "selected")));
                return ok(obj("telephones", list), null);
            }
            case "SalvarTelefoneTecnico" -> {
                Long phone = need(l(body, "telephone_id"), "telephone_id");
                if (find(objs(tech, "phones"), "id", phone) == null) throw new Fail("Telefone " + phone + " nao pertence ao tecnico");
                for (JsonObject p : objs(tech, "phones")) p.addProperty("selected", String.valueOf(phone).equals(s(p, "id")));
                return ok(new JsonObject(), "Telefone de contato salvo");
            }
            default -> {
                tech.addProperty("deviceToken", need(s(body, "deviceToken"), "deviceToken"));
                return ok(new JsonObject(), "Token registrado");
            }
        }
    }

    private JsonObject defect(Req r, String name) {
        JsonObject defects = s.data.getAsJsonObject("defects");
        switch (name) {
            case "GetDefectIdentificationForms" -> { return ok(obj("id", a(defects, "identificationForms")), null); }
            case "GetDefectReasons" -> { return ok(obj("id", a(defects, "reasons")), null); }
            case "GetDefectSubReasons" -> { return ok(obj("reason", a(defects, "subReasons")), null); }
            case "GetDevices" -> {
                String serial = need(r.q("SerialNumber"), "SerialNumber").trim(), cpf = digits(need(r.q("CPF_Technical"), "CPF_Technical"));
                JsonObject tech = find(s.list("technicians"), "cpf", cpf);
                if (tech == null) throw new Fail("Tecnico com CPF " + cpf + " nao encontrado");
                JsonArray list = new JsonArray();
                for (JsonObject dev : s.list("devices"))
                    if (serial.equalsIgnoreCase(s(dev, "serial")) && s(tech, "companyId").equals(s(dev, "companyId"))) {
                        String status = s(dev, "status");
                        int code = List.of("available", "installed", "removed", "defective").indexOf(status) + 1;
                        list.add(obj("id_device", l(dev, "id"), "id_model", l(dev, "modelId"), "serial_number", s(dev, "serial"),
                                "device_model", s(s.model(l(dev, "modelId")), "name"),
                                "status_device", new String[]{"Desconhecido", "Disponivel", "Instalado", "Retirado", "Com defeito"}[code], "Id_Status", code));
                    }
                if (list.size() == 0) throw new Fail("Nenhum dispositivo com o numero de serie " + serial);
                return ok(obj("AC_DeviceAvailableList", list), null);
            }
            default -> { // SaveDeviceAddDefect
                JsonObject body = r.jsonObject(), dev = s.device(need(l(body, "Id_Device"), "Id_Device"));
                if (dev == null) throw new Fail("Dispositivo " + l(body, "Id_Device") + " nao encontrado");
                if (find(objs(defects, "reasons"), "id", l(body, "Id_DefectReasons")) == null) throw new Fail("Motivo do defeito invalido");
                if (l(body, "Id_DefectSubReasons") != null && find(objs(defects, "subReasons"), "id", l(body, "Id_DefectSubReasons")) == null)
                    throw new Fail("Submotivo do defeito invalido");
                if (find(objs(defects, "identificationForms"), "id", l(body, "Id_IdentificantionForm")) == null)
                    throw new Fail("Forma de identificacao invalida");
                dev.addProperty("status", "defective");
                append(dev, "defects", obj("request", body, "at", now()));
                return ok(new JsonObject(), "Defeito registrado para o dispositivo " + s(dev, "serial"));
            }
        }
    }

    private JsonObject unproductive(Req r, String name) {
        switch (name) {
            case "buscarVisitaImprodutivaMotivos" -> {
                wo(r);
                JsonArray list = new JsonArray();
                for (JsonObject m : s.list("unproductiveReasons"))
                    list.add(obj("id", l(m, "id"), "name", s(m, "name"), "is_missing_client", b(m, "missingClient")));
                return ok(obj("co_ac_buscar_visita_improdutiva_motivos", list), null);
            }
            case "buscarVisitaImprodutivaCampos" -> {
                JsonObject reason = find(s.list("unproductiveReasons"), "id", need(r.ql("id"), "id"));
                if (reason == null) throw new Fail("Motivo de visita improdutiva " + r.q("id") + " nao encontrado");
                JsonArray list = new JsonArray();
                for (JsonObject f : objs(reason, "fields"))
                    list.add(obj("id", l(f, "id"), "field_type_id", i(f, "type"), "is_mandatory", b(f, "mandatory"), "label", s(f, "label")));
                return ok(obj("co_ac_buscar_visita_improdutiva_motivo_campos", list), null);
            }
            case "@@@@UNPRODUCTIVE_VISIT_TECHNICIAN_CALL" -> {
                JsonObject w = open(wo(r));
                String call = "CALL-" + (++s.counter);
                append(w, "technicianCalls", obj("id", call, "at", now()));
                return ok(new JsonObject(), "Ligacao solicitada: " + call);
            }
            default -> {
                JsonObject w = wo(r);
                List<JsonObject> calls = objs(w, "technicianCalls");
                if (calls.isEmpty()) throw new Fail("Nenhuma ligacao solicitada para a ordem de servico");
                JsonObject call = r.q("call_id") == null ? calls.get(calls.size() - 1) : find(calls, "id", r.q("call_id"));
                if (call == null) throw new Fail("Ligacao " + r.q("call_id") + " nao encontrada");
                return ok(new JsonObject(), "Ligacao " + s(call, "id") + " concluida");
            }
        }
    }
}
