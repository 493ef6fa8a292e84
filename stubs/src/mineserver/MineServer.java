// Stands in for the mine's monitoring server that the app calls (client/ApiDynamic.kt): login and
// sessions, device counts and readings, alarm and login logs, users, password change and reports.
package mineserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class MineServer {
    private static final DateTimeFormatter READING_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One login log row; the field names are the JSON keys the app reads. */
    private static final class LoginLog {
        int logid;
        String logindataserver;
        String logininfor;
        String loginip;
        String loginstats;
        String loginsystemname;
        String logintime;
        String loginuser;
        int model;
        String username;
    }

    private final HttpServer http;
    private final File dataFile;
    private MineData data;
    private final Map<String, String> sessions = new HashMap<>();
    private final List<LoginLog> loginLog = new ArrayList<>();

    private MineServer(HttpServer http, File dataFile) {
        this.http = http;
        this.dataFile = dataFile;
    }

    public static MineServer start(int port, File dataFile) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            MineServer server = new MineServer(http, dataFile);
            server.reset();
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the data file and forgets sessions, new log entries and changed passwords. */
    public synchronized void reset() {
        try {
            data = MineData.load(dataFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
        loginLog.clear();
        for (MineData.LogSeed s : data.loginLog) {
            String info = "0".equals(s.loginstats) ? "登录成功" : "1".equals(s.loginstats) ? "用户名或密码错误" : "退出成功";
            addLog(s.username, s.loginip, s.loginstats, MineData.at(s.daysAgo, s.time), info);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5011;
        File file = new File(args.length > 1 ? args[1] : "stubs/mine-data.json");
        MineServer server = start(port, file);
        System.out.println("Mine server on http://127.0.0.1:" + server.port() + "/ (data " + file + ")");
        for (MineData.User u : server.data.users) {
            if (u.enabled) {
                System.out.println("Account: " + u.loginName + " / " + u.password);
                break;
            }
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().toLowerCase(Locale.ROOT);
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonObject body = parseBody(new String(raw, StandardCharsets.UTF_8));
            String remote = ex.getRemoteAddress().getAddress().getHostAddress();

            switch (path) {
                case "/report/workfacereporta":
                case "/report/workfacereportb":
                case "/report/workfacereportc":
                    html(ex, Reports.faceReport(Character.toUpperCase(path.charAt(path.length() - 1)), query, data));
                    return;
                case "/report/dayreport":
                    html(ex, Reports.dayReport(query, data));
                    return;
                case "/home/submitlogin":
                    json(ex, login(str(body, "userName"), str(body, "password"), remote));
                    return;
                default:
                    break;
            }

            String user = sessionUser(ex);
            if (user == null) {
                json(ex, envelope(500, "登录已过期", null));
                return;
            }
            Object result;
            switch (path) {
                case "/home/loginout": result = logout(ex, user, remote); break;
                case "/home/getdevicecount": result = deviceCount(query.get("WorkFaceId")); break;
                case "/alarmlog/getunitworkface": result = workFaces(); break;
                case "/alarmlog/getunittype": result = unitTypes(query.get("WorkFaceId")); break;
                case "/alarmlog/getunitname": result = unitNames(query.get("WorkFaceId"), query.get("UnitType")); break;
                case "/tblunit/getdatalist": result = deviceData(query.get("WorkFaceId"), query.get("UnitType")); break;
                case "/alarmlog/getdatalist": result = alarms(body); break;
                case "/loginlog/getdatalist": result = loginLogs(body); break;
                case "/sysuser/getdatalist": result = users(body); break;
                case "/home/changepwd": result = changePassword(user, str(body, "oldPwd"), str(body, "newPwd")); break;
                default:
                    send(ex, 404, "application/json; charset=utf-8", GSON.toJson(envelope(1, "接口不存在", null)));
                    return;
            }
            json(ex, result);
        } catch (RuntimeException e) {
            json(ex, envelope(1, "服务器错误：" + e.getMessage(), null));
        } finally {
            ex.close();
        }
    }

    // ---- login and sessions

    private static String token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null) return "";
        return header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
    }

    private String sessionUser(HttpExchange ex) {
        return sessions.get(token(ex));
    }

    private Object login(String userName, String password, String remote) {
        MineData.User u = data.user(userName);
        if (u == null || !u.password.equals(password)) {
            addLog(userName, remote, "1", now(), "用户名或密码错误");
            return envelope(1, "用户名或密码错误", null);
        }
        if (!u.enabled) {
            addLog(userName, remote, "1", now(), "用户已停用");
            return envelope(1, "用户已停用", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.loginName);
        addLog(userName, remote, "0", now(), "登录成功");
        return envelope(0, "登录成功", token);
    }

    private Object logout(HttpExchange ex, String user, String remote) {
        sessions.remove(token(ex));
        addLog(user, remote, "2", now(), "退出成功");
        return envelope(0, "退出成功", null);
    }

    private void addLog(String userName, String ip, String stats, String time, String info) {
        LoginLog log = new LoginLog();
        log.logid = loginLog.size() + 1;
        log.username = userName;
        log.loginip = ip;
        log.loginstats = stats;
        log.logintime = time;
        log.logininfor = info;
        log.loginsystemname = "矿压监测系统";
        log.logindataserver = http.getAddress().getAddress().getHostAddress() + ":" + port();
        MineData.User u = data.user(userName);
        log.loginuser = u == null ? userName : u.name;
        log.model = 1;
        loginLog.add(log);
    }

    private Object changePassword(String user, String oldPwd, String newPwd) {
        MineData.User u = data.user(user);
        if (!u.password.equals(oldPwd)) return envelope(1, "原密码错误", null);
        if (newPwd.isEmpty()) return envelope(1, "新密码不能为空", null);
        u.password = newPwd;
        return envelope(0, "密码修改成功", null);
    }

    // ---- faces, types and devices

    private Object deviceCount(String faceId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MineData.UnitType t : data.types) {
            int count = data.devices(faceId == null ? "" : faceId, t.id).size();
            if (count == 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CountNum", count);
            m.put("TypeName", t.name);
            m.put("TypeId", t.id);
            m.put("alarmUp", t.alarmUp);
            m.put("alarmDown", t.alarmDown);
            list.add(m);
        }
        return ok(list);
    }

    private Object workFaces() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MineData.WorkFace f : data.workFaces) list.add(nameId(f.name, f.id));
        return ok(list);
    }

    private Object unitTypes(String faceId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MineData.UnitType t : data.types) {
            if (!data.devices(faceId == null ? "" : faceId, t.id).isEmpty()) list.add(nameId(t.name, t.id));
        }
        return ok(list);
    }

    private Object unitNames(String faceId, String typeName) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MineData.Device d : data.devices(faceId == null ? "" : faceId, null)) {
            if (typeName != null && !typeName.isEmpty() && !typeName.equals(data.type(d.typeId).name)) continue;
            list.add(nameId(d.name, String.valueOf(d.id)));
        }
        return ok(list);
    }

    private Object deviceData(String faceId, String typeId) {
        String time = LocalDateTime.now().format(READING_TIME);
        List<Map<String, Object>> list = new ArrayList<>();
        for (MineData.Device d : data.devices(faceId == null ? "" : faceId, typeId)) {
            Map<String, Object> vl = new LinkedHashMap<>();
            vl.put("ch1", d.ch1);
            vl.put("ch2", d.ch2);
            vl.put("ch3", d.ch3);
            vl.put("ch4", d.ch4);
            vl.put("DianLiang", d.dianLiang);
            vl.put("monitortime", time);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("MSIdentify", d.id);
            m.put("Vl", vl);
            m.put("grpid", Integer.parseInt(d.workFaceId));
            m.put("msid", d.msid);
            m.put("name", d.name);
            m.put("ssno", d.ssno);
            m.put("type", Integer.parseInt(d.typeId));
            m.put("tdid", d.tdid);
            m.put("preValue", d.preValue);
            list.add(m);
        }
        return ok(list);
    }

    // ---- logs and users

    private Object alarms(JsonObject body) {
        JsonObject s = body.has("Search") && body.get("Search").isJsonObject() ? body.getAsJsonObject("Search") : new JsonObject();
        String kind = str(s, "alunittype"), level = str(s, "allevel"), faceId = str(s, "WorkFaceId");
        String typeName = str(s, "UnitType"), unitId = str(s, "UnitNameId");
        LocalDate from = day(str(s, "StartTime")), to = day(str(s, "EndTime"));
        List<MineData.Alarm> found = new ArrayList<>();
        for (MineData.Alarm a : data.alarms) {
            MineData.Device d = data.device(a.deviceId);
            LocalDate date = a.start.toLocalDate();
            if (!kind.isEmpty() && !kind.equals(a.kind)) continue;
            if (!level.isEmpty() && !level.equals(a.level)) continue;
            if (!faceId.isEmpty() && !faceId.equals(d.workFaceId)) continue;
            if (!typeName.isEmpty() && !typeName.equals(data.type(d.typeId).name)) continue;
            if (!unitId.isEmpty() && !unitId.equals(String.valueOf(d.id))) continue;
            if (from != null && date.isBefore(from)) continue;
            if (to != null && date.isAfter(to)) continue;
            found.add(a);
        }
        found.sort(Comparator.comparing((MineData.Alarm a) -> a.start).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (MineData.Alarm a : page(found, body)) {
            MineData.Device d = data.device(a.deviceId);
            MineData.WorkFace f = data.face(d.workFaceId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("alarmType", "通信报警".equals(a.kind) ? 2 : 1);
            m.put("algroupid", Integer.parseInt(f.id));
            m.put("algroupname", f.name);
            m.put("alinfo", a.info);
            m.put("allevel", a.level);
            m.put("altime", a.start.format(MineData.TIME));
            m.put("alunitid", d.id);
            m.put("alunitname", d.name);
            m.put("alunittype", a.kind);
            m.put("duration_time", a.minutes >= 60 ? a.minutes / 60 + "小时" + a.minutes % 60 + "分" : a.minutes + "分");
            m.put("id", a.id);
            m.put("last_altime", a.start.plusMinutes(a.minutes).format(MineData.TIME));
            m.put("max_alvalue", a.maxValue);
            m.put("mix_alvalue", a.minValue);
            list.add(m);
        }
        return ok(list);
    }

    private Object loginLogs(JsonObject body) {
        JsonObject s = body.has("Search") && body.get("Search").isJsonObject() ? body.getAsJsonObject("Search") : new JsonObject();
        String name = str(s, "username").trim();
        LocalDate from = day(str(s, "StartTime")), to = day(str(s, "EndTime"));
        List<LoginLog> found = new ArrayList<>();
        for (LoginLog log : loginLog) {
            LocalDate date = LocalDate.parse(log.logintime.substring(0, 10));
            if (!name.isEmpty() && !name.equals(log.username)) continue;
            if (from != null && date.isBefore(from)) continue;
            if (to != null && date.isAfter(to)) continue;
            found.add(log);
        }
        found.sort(Comparator.comparing((LoginLog l) -> l.logintime).thenComparingInt(l -> l.logid).reversed());
        return ok(page(found, body));
    }

    private Object users(JsonObject body) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MineData.User u : page(data.users, body)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UserID", u.id);
            m.put("LoginUserName", u.loginName);
            m.put("UserName", u.name);
            m.put("CreateTime", u.createTime);
            m.put("EnableState", u.enabled);
            m.put("Password", null);
            list.add(m);
        }
        return ok(list);
    }

    // ---- helpers

    /** PageIndex counts from 1; a missing or non-positive PageRows gives every row. */
    private static <T> List<T> page(List<T> all, JsonObject body) {
        int index = Math.max(1, num(body, "PageIndex", 1));
        int rows = num(body, "PageRows", 0);
        if (rows <= 0) return all;
        int from = (int) Math.min((long) (index - 1) * rows, all.size());
        return all.subList(from, Math.min(from + rows, all.size()));
    }

    private static Map<String, Object> nameId(String name, String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("id", id);
        return m;
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(0, "成功", data);
    }

    private static String now() {
        return LocalDateTime.now().format(MineData.TIME);
    }

    /** A yyyy-MM-dd date (padding optional); blank or unreadable means no bound. */
    private static LocalDate day(String text) {
        try {
            return text.isBlank() ? null : LocalDate.parse(text.trim(), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject parseBody(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Splits the raw query on & and =, URL-decoding each part where it can. */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void json(HttpExchange ex, Object result) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result));
    }

    private static void html(HttpExchange ex, String page) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", page);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
