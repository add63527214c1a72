// Stand-in for the app's two REST back ends, for running and testing the app here: the older CSO back end (ac/{version}/...).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.*;

/**
 * The CSO endpoints (zOLD/csoIntegration/model/online/bases/retrofit/RestRetrofit.java), any {version} segment. The
 * payloads are bare (no ac_payload_result). Errors are HTTP statuses as csoIntegration's BaseRepository maps them:
 * 401 for a bad login or token (Authorization: Basic base64(USER:PASSWORD_MD5), TokenUtils), 500 with the message
 * as body and a Warning code for a refused request.
 */
final class CsoApi {
    /** Warning codes: the app's remote-server default and its change-password code. */
    static final int WARNING_REMOTE = 4096, WARNING_CHANGE_PASSWORD = 153;
    private static final Map<String, String> ROUTES = new HashMap<>();

    private static void route(String family, String... endpoints) { for (String e : endpoints) ROUTES.put(e, family); }

    static {
        route("logon", "GET login/login", "GET login/alterarsenha/*", "GET login/recuperarsenha");
        route("workOrders", "GET ordensservicos/ordens/*", "GET ordensservicos/ordemservicoitens/*",
                "GET ordensservicos/equipamentosDisponiveisInstalacao/*", "GET ordensservicos/locais/*",
                "GET ordensservicos/getLocaisInst", "GET ordensservicos/motivoTrocaLocal", "GET ordensservicos/locaisAlternativo");
        route("setup", "GET fechamentosordensservicos/buscarConfiguracoesAcessorio",
                "GET fechamentosordensservicos/buscarConfiguracoesDispositivoAcessorio", "POST fechamentosordensservicos/salvarSetupAtivacao/*");
        route("tests", "GET fechamentosordensservicos/checkTestesPorConfiguracao", "POST fechamentosordensservicos/realizarTestes",
                "GET fechamentosordensservicos/enviarComando");
        route("finish", "POST fechamentosordensservicos/fechamentoOrdemServico", "POST fechamentosordensservicos/fechamentoOrdemServicoRetirada");
    }

    private final StubServer s;

    CsoApi(StubServer s) { this.s = s; }

    Resp handle(Req r, String rest) {
        String[] seg = rest.split("/");
        if (seg.length < 3 || seg.length > 4 || !seg[0].matches("\\d+")) return Resp.text(404, "Caminho desconhecido: " + rest);
        String name = seg[1] + "/" + seg[2], param = seg.length == 4 ? decodePath(seg[3]) : null;
        String family = ROUTES.get(r.method + " " + name + (param == null ? "" : "/*"));
        if (family == null) return Resp.text(404, "Servico desconhecido: " + r.method + " " + rest);
        try {
            JsonElement out = switch (family) {
                case "logon" -> logon(r, seg[2], param);
                case "workOrders" -> workOrders(r, seg[2], param, technician(r));
                case "setup" -> setup(r, seg[2], param, technician(r));
                case "tests" -> tests(r, seg[2], technician(r));
                default -> finish(r, seg[2], technician(r));
            };
            return Resp.json(200, out);
        } catch (Fail f) {
            return Resp.error(f.status == 200 ? new Fail(500, WARNING_REMOTE, f.getMessage()) : f);
        }
    }

    /** The technician of the Basic token (user:password hash, both upper-cased by the app); 401 if none matches. */
    private JsonObject technician(Req r) {
        String[] up = basic(r.header("Authorization"));
        JsonObject tech = up == null ? null : byUsername(up[0]);
        if (tech == null || !passwordMatches(tech, up[1])) throw new Fail(401, null, "");
        return tech;
    }

    private static String[] basic(String header) {
        if (header == null || !header.startsWith("Basic ")) return null;
        try {
            String t = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            int i = t.indexOf(':');
            return i < 0 ? null : new String[]{t.substring(0, i), t.substring(i + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JsonObject byUsername(String username) {
        for (JsonObject t : s.list("technicians")) if (username != null && username.equalsIgnoreCase(s(t, "username"))) return t;
        return null;
    }

    private static boolean passwordMatches(JsonObject tech, String sent) {
        return sent != null && !sent.isEmpty() && passwordHash(sent).equalsIgnoreCase(s(tech, "passwordMd5"));
    }

    /** LoginPayload / NewPasswordPayload / ForgotPasswordPayload (one shape). */
    private JsonObject logonPayload(JsonObject tech) {
        JsonObject company = s.company(l(tech, "companyId"));
        return obj("representante_tecnico", obj("cnpj", s(company, "cnpj"), "id_representante", l(company, "id"), "nome", s(company, "name")),
                "tecnico", obj("cpf", s(tech, "cpf"), "id_tecnico", l(tech, "id"), "nome", s(tech, "name")),
                "resetar_senha", b(tech, "mustChangePassword"));
    }

    private JsonElement logon(Req r, String name, String param) {
        switch (name) {
            case "login" -> {
                JsonObject tech = byUsername(r.q("usuario"));
                if (tech == null || !passwordMatches(tech, r.q("senha"))) throw new Fail(401, null, "");
                return logonPayload(tech);
            }
            case "alterarsenha" -> {
                JsonObject tech = technician(r);
                if (param.length() < 8) throw new Fail(500, WARNING_CHANGE_PASSWORD, "A nova senha deve ter ao menos 8 caracteres");
                String hash = passwordHash(param);
                if (hash.equalsIgnoreCase(s(tech, "passwordMd5"))) throw new Fail(500, WARNING_CHANGE_PASSWORD, "A nova senha deve ser diferente da atual");
                tech.addProperty("passwordMd5", hash);
                tech.addProperty("mustChangePassword", false);
                return logonPayload(tech);
            }
            default -> { // recuperarsenha?cpf&cnpj
                String cpf = digits(r.q("cpf")), cnpj = digits(r.q("cnpj"));
                for (JsonObject tech : s.list("technicians"))
                    if (cpf != null && cpf.equals(s(tech, "cpf")) && cnpj != null && cnpj.equals(s(s.company(l(tech, "companyId")), "cnpj"))) {
                        tech.addProperty("passwordMd5", md5Upper(s(tech, "recoveryPassword")));
                        tech.addProperty("mustChangePassword", true);
                        if (s.verbose) System.out.println("forgot password: " + s(tech, "username") + " now logs in with " + s(tech, "recoveryPassword"));
                        return logonPayload(tech);
                    }
                throw new Fail("CPF e CNPJ nao conferem com nenhum tecnico cadastrado");
            }
        }
    }

    /** The technician's CSO work order number; 500 if it is not his. */
    private JsonObject wo(JsonObject tech, Object number) {
        for (JsonObject w : s.workOrders("cso"))
            if (String.valueOf(number).equals(s(w, "number")) && s(tech, "id").equals(s(w, "technicianId"))) return w;
        throw new Fail("Ordem de servico " + number + " nao encontrada");
    }

    private static Integer num(String v, String name) {
        if (v == null) throw new Fail("Parametro obrigatorio ausente: " + name);
        return toLong(v, name).intValue();
    }

    private JsonObject location(JsonObject loc) {
        return loc == null ? null : obj("id_local_instalacao", l(loc, "id"), "nome", s(loc, "name"), "id_dispositivo_tipo", i(loc, "itemType"));
    }

    /** Location ids for an entry type, as "1;2". */
    private String locationIds(int type) {
        List<String> ids = new ArrayList<>();
        for (JsonObject loc : s.list("installationLocations")) if (i(loc, "itemType") == type) ids.add(s(loc, "id"));
        return String.join(";", ids);
    }

    private JsonElement workOrders(Req r, String name, String param, JsonObject tech) {
        switch (name) {
            case "ordens" -> {
                try { LocalDate.parse(param); } catch (RuntimeException e) { throw new Fail("Data invalida: " + param); }
                JsonArray list = new JsonArray();
                for (JsonObject w : s.workOrders("cso"))
                    if (isOpen(w) && param.equals(day(w)) && s(tech, "id").equals(s(w, "technicianId"))) list.add(workOrderJson(w));
                return list;
            }
            case "ordemservicoitens" -> {
                JsonObject w = wo(tech, num(param, "numOS"));
                JsonArray devices = new JsonArray(), deviceItems = new JsonArray(), accessories = new JsonArray(), accessoryItems = new JsonArray();
                for (JsonObject it : objs(w, "items")) {
                    int type = s.entryType(it);
                    if (type == 3) {
                        JsonObject acc = s.accessory(s.entryAccessories(it).get(0));
                        accessoryItems.add(obj("id", l(acc, "id"), "nome", s(acc, "name"), "bloqueador", b(acc, "blocker"),
                                "locais_instalacao", locationIds(3), "sem_vinculo_rastreador", false));
                    } else {
                        JsonObject model = s.model(s.entryModels(it).get(0));
                        deviceItems.add(obj("id_item", l(it, "id"), "id_modelo", l(model, "id"), "id_tipo", l(model, "typeId"),
                                "is_mestre", type == 1, "locais_instalacao", locationIds(type), "modelo", s(model, "name"),
                                "dispositivo_modelo", s(model, "name"), "faz_teste_fechamento", true, "sem_vinculo", false,
                                "tipo", s(model, "type"), "Vinculavel", type == 2));
                    }
                }
                for (JsonObject e : objs(w, "installed")) {
                    JsonObject loc = location(s.location(l(e, "locationId")));
                    if (s.entryType(e) == 3) {
                        JsonObject acc = s.accessory(l(e, "accessoryId"));
                        accessories.add(obj("id_acessorio", l(acc, "id"), "nome_acessorio", s(acc, "name"), "local_instalacao", loc,
                                "bloqueador", b(acc, "blocker"), "porta_comunicacao_instalada", i(e, "communicationPort"),
                                "porta_entrada_instalada", i(e, "inputPort"), "porta_saida_instalada", i(e, "outputPort")));
                    } else {
                        JsonObject dev = s.device(l(e, "deviceId")), model = s.model(l(dev, "modelId"));
                        devices.add(obj("id_dispositivo", l(dev, "id"), "id_tipo", l(model, "typeId"), "id_modelo", l(model, "id"),
                                "numero_serie", s(dev, "serial"), "dispositivo_modelo", s(model, "name"), "local_instalacao", loc,
                                "is_mestre", s.entryType(e) == 1, "faz_teste_fechamento", b(dev, "doClosingTest")));
                    }
                }
                return obj("os_numero", i(w, "number"), "dispositivos", devices, "dispositivos_item", deviceItems,
                        "acessorios", accessories, "acessorios_item", accessoryItems, "trocar_dispositivos", b(w, "exchangeDevices"));
            }
            case "equipamentosDisponiveisInstalacao" -> {
                JsonObject w = wo(tech, num(param, "numOS"));
                JsonArray list = new JsonArray();
                for (JsonObject dev : s.availableDevices(s.companyOf(w), null)) {
                    JsonObject model = s.model(l(dev, "modelId"));
                    list.add(obj("id_dispositivo", l(dev, "id"), "id_modelo", l(model, "id"), "dispositivo_modelo", s(model, "name"),
                            "numero_serie", s(dev, "serial"), "faz_teste_fechamento", b(dev, "doClosingTest"),
                            "modelos_compativeis", a(model, "compatibleModels"), "erb_movel", b(dev, "erbMobile")));
                }
                return obj("dispositivos", list);
            }
            case "locais", "locaisAlternativo" -> {
                JsonObject entry = null;
                if (name.equals("locais")) wo(tech, num(param, "numOS"));
                else {
                    JsonObject w = wo(tech, num(r.q("idOrdemServico"), "idOrdemServico"));
                    entry = find(entries(w), "id", num(r.q("idOrdemServicoItem"), "idOrdemServicoItem"));
                    if (entry == null) throw new Fail("Item " + r.q("idOrdemServicoItem") + " nao pertence a ordem de servico");
                }
                JsonArray list = new JsonArray();
                for (JsonObject loc : s.list("installationLocations"))
                    if (entry == null ? !b(loc, "alternative") : b(loc, "alternative") && i(loc, "itemType") == s.entryType(entry))
                        list.add(location(loc));
                return list;
            }
            case "getLocaisInst" -> { return a(s.data, "alternativeLocations"); }
            default -> { // motivoTrocaLocal
                JsonArray list = new JsonArray();
                for (JsonObject m : s.list("switchReasons")) list.add(obj("id_motivo_troca_local", l(m, "id"), "descricao", s(m, "reason")));
                if (list.size() == 0) throw new Fail("Nenhum motivo de troca de local cadastrado");
                return list;
            }
        }
    }

    /** WorkOrderPayload (class missing in the app; keys chosen here, see the report). */
    private JsonObject workOrderJson(JsonObject w) {
        JsonObject v = w.getAsJsonObject("vehicle");
        JsonArray pictures = new JsonArray();
        for (JsonObject p : objs(w, "pictures")) pictures.add(obj("id", l(p, "id"), "nome", s(p, "name"), "descricao", s(p, "description")));
        return obj("numero", i(w, "number"), "tipo", i(w, "type"), "data_abertura", s(w, "opened"), "data_agendamento", s(w, "scheduled"),
                "data_hora_atual", now(), "odometro_habilitado", b(w, "enableOdometer"), "id_solucao", l(w, "solutionId"),
                "nome_solucao", s(s.solution(l(w, "solutionId")), "name"), "motivos", s(w, "reasons"),
                "trocar_dispositivos", b(w, "exchangeDevices"), "troca_local_instalacao", b(w, "showExchangeLocalInstallation"),
                "veiculo", obj("id_veiculo", l(v, "id"), "marca", s(v, "brand"), "modelo", s(v, "model"), "cor", s(v, "color"),
                        "placa", s(v, "plate"), "chassi", s(v, "chassis"), "descricao", s(v, "description"),
                        "ano_fabricacao", i(v, "manufactureYear"), "ano_modelo", i(v, "modelYear")),
                "fotos", pictures);
    }

    private JsonElement setup(Req r, String name, String param, JsonObject tech) {
        if (name.equals("salvarSetupAtivacao")) {
            JsonObject w = wo(tech, num(param, "numOS"));
            if (!isOpen(w)) throw new Fail("Ordem de servico " + param + " ja encerrada");
            JsonElement body = r.json();
            if (!body.isJsonArray()) throw new Fail(500, 6, "Corpo da requisicao invalido (lista esperada)");
            for (JsonObject e : objs(body.getAsJsonArray()))
                for (String k : new String[]{"id_dispositivo", "id_dispositivo_acessorio"})
                    if (l(e, k) != null && s.device(l(e, k)) == null) throw new Fail("Dispositivo " + l(e, k) + " nao encontrado no estoque");
            w.add("setup", obj("items", body, "savedAt", now()));
            return new JsonObject();
        }
        boolean accessory = name.equals("buscarConfiguracoesAcessorio");
        Long master = r.ql("dispositivoMestreModeloId"), id = r.ql(accessory ? "acessorioTipoId" : "dispositivoAcessorioModeloId");
        if (id == null) throw new Fail("Parametro obrigatorio ausente: " + (accessory ? "acessorioTipoId" : "dispositivoAcessorioModeloId"));
        JsonObject p = s.ports(accessory ? "accessoryId" : "deviceModelId", id, master);
        return obj("acessorio_id", accessory ? id : null, "dispositivo_acessorio_modelo_id", accessory ? null : String.valueOf(id),
                "dispositivo_mestre_modelo_id", master, "portas_comunicacao", a(p, "communication"),
                "portas_entrada", a(p, "input"), "portas_saida", a(p, "output"));
    }

    private JsonElement tests(Req r, String name, JsonObject tech) {
        switch (name) {
            case "checkTestesPorConfiguracao" -> {
                wo(tech, num(r.q("idOrdemServico"), "idOrdemServico"));
                Long deviceId = (long) num(r.q("idDispositivo"), "idDispositivo");
                return infoTest(deviceId, s.testPlan(deviceId));
            }
            case "realizarTestes" -> {
                JsonObject body = r.jsonObject(), w = wo(tech, num(s(body, "id_ordem_servico"), "id_ordem_servico"));
                Long deviceId = (long) num(s(body, "id_dispositivo"), "id_dispositivo"), command = l(body, "id_comando");
                JsonObject plan = s.testPlan(deviceId);
                JsonObject out = rename(s.testRun(w, deviceId, plan, a(body, "ids_eventos_testes"), a(body, "ids_comandos_estados"), "commandId", command));
                append(w, "serverTests", obj("request", body, "devices", r.q("lstIdDispositivo"), "answer", out.deepCopy(), "at", now()));
                return out;
            }
            default -> { // enviarComando
                JsonObject w = wo(tech, num(r.q("OSNumero"), "OSNumero"));
                Long deviceId = (long) num(r.q("IdDispositivo"), "IdDispositivo"), commandId = r.ql("IdComandoEnviado");
                JsonObject dev = s.device(deviceId);
                if (dev == null) throw new Fail("Dispositivo " + deviceId + " nao encontrado");
                append(w, "sentCommands", obj("deviceId", deviceId, "commandId", commandId, "params", r.q("Parametros"), "at", now()));
                return obj("id_comando", commandId, "sucesso_operacao", true, "mensagem_operacao", "Comando enviado ao dispositivo " + s(dev, "serial"));
            }
        }
    }

    private static final Map<String, String> KEYS = Map.of("id_command_test", "id_comando_teste", "result_operation", "resultado_operacao",
            "result_state_commands", "resultado_estado_comandos", "result_test_events", "resultado_testes_eventos",
            "id_event_test", "id_evento_teste", "success_operation", "sucesso_operacao", "message_operation", "mensagem_operacao",
            "id_command", "id_comando", "result_execution_command", "resultado_execucao_comando", "command_enable", "comando_habilitado");

    /** A test run in the CSO's keys (EventTestPayload). */
    private static JsonObject rename(JsonObject o) {
        JsonObject out = new JsonObject();
        o.entrySet().forEach(e -> {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) v = rename(v.getAsJsonObject());
            else if (v.isJsonArray()) { JsonArray list = new JsonArray(); for (JsonObject i : objs(v.getAsJsonArray())) list.add(rename(i)); v = list; }
            out.add(KEYS.getOrDefault(e.getKey(), e.getKey()), v);
        });
        return out;
    }

    /** InfoTestPayload (class missing in the app; keys chosen here, see the report), mapped from the device's test plan. */
    private static JsonObject infoTest(Long deviceId, JsonObject plan) {
        JsonObject c = plan.getAsJsonObject("command");
        JsonArray eventGroups = new JsonArray(), commandGroups = new JsonArray(), ignition = new JsonArray();
        for (JsonObject g : objs(plan, "group_test_list")) {
            JsonArray events = new JsonArray(), commands = new JsonArray();
            for (JsonObject t : objs(g, "teste_item_list"))
                if (b(t, "is_command")) commands.add(command(t));
                else events.add(obj("id_evento_teste", l(t, "activation_procedure_id"), "descricao", s(t, "description")));
            if (events.size() > 0) eventGroups.add(obj("descricao", s(g, "label_test_group"), "eventos_testes", events));
            if (commands.size() > 0) commandGroups.add(obj("descricao", s(g, "label_test_group"), "comandos", commands));
        }
        for (JsonObject t : objs(plan, "type_ignition"))
            ignition.add(obj("id_tipo_ignicao", l(t, "id_type_ignition"), "nome_tipo_ignicao", s(t, "name_type_ignition")));
        return obj("id_dispositivo", deviceId, "comando", command(c), "grupos_eventos", eventGroups, "grupos_comandos", commandGroups,
                "tipos_ignicao", ignition);
    }

    private static JsonObject command(JsonObject t) {
        return obj("id_comando", l(t, "activation_procedure_id"), "tipo_comando", i(t, "type"), "descricao", s(t, "description"),
                "comando_auxiliar_1", s(t, "assistant_command_1"), "comando_auxiliar_2", s(t, "assistant_command_2"), "comando_habilitado", b(t, "enable"));
    }

    private JsonElement finish(Req r, String name, JsonObject tech) {
        JsonObject body = r.jsonObject();
        Integer number = i(body, "numero");
        if (number == null && body.has("ordens_servico_itens")) number = i(body.getAsJsonObject("ordens_servico_itens"), "os_numero");
        JsonObject w = wo(tech, num(number == null ? null : String.valueOf(number), "numero"));
        boolean removal = name.endsWith("Retirada");
        if (!isOpen(w)) throw new Fail("Ordem de servico " + number + " ja encerrada");
        if (removal != (i(w, "type") == 3))
            throw new Fail("Ordem de servico " + number + (removal ? " nao e de retirada" : " e de retirada"));
        List<Long> devices = new ArrayList<>();
        if (removal) { for (JsonObject e : objs(w, "installed")) if (l(e, "deviceId") != null) devices.add(l(e, "deviceId")); }
        else if (body.has("ordens_servico_itens"))
            for (JsonObject d : objs(body.getAsJsonObject("ordens_servico_itens"), "dispositivos")) if (l(d, "id_dispositivo") != null) devices.add(l(d, "id_dispositivo"));
        s.setStatus(devices, removal ? "removed" : "installed");
        w.addProperty("state", "finished");
        w.add("finish", obj("request", body, "at", now()));
        return new JsonObject();
    }
}
