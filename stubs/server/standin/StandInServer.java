/*
 * Stand-in for the vendor's backend, which can't be had here: an HTTP server on 127.0.0.1 (a free
 * port) that answers every request of the vendor SDK stand-in and of the app's own network classes,
 * from its own state. The update data comes from update.json beside this file. Device
 * registration; update data with the device's member state; the new-version check and the download;
 * SMS codes (printed to the log) and accounts (sign-in stand-in); feedback with replies; picture
 * uploads; and orders (billing stand-in): every order stays unpaid unless a test calls markPaid.
 * Tests and the start command run it in-process and point the app's "common_url" at url().
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.HashSet;

public class StandInServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Random random = new Random();
    public final Set<String> devices = new HashSet<>();
    /** SMS key -> {phone, code}. */
    public final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    final Map<String, String> accounts = new HashMap<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int stateAsked;

    public StandInServer() throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/standin/update.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address for the app's "common_url". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The billing stand-in's only way to a paid order: a test's own call. */
    public synchronized void markPaid(String orderNo) {
        orders.get(orderNo).put("paid", true);
        orders.get(orderNo).put("paidAt", System.currentTimeMillis());
    }

    /** The version that the new-version check offers. */
    public synchronized void setVersionCode(int vercode) {
        data.getAsJsonObject("version").addProperty("vercode", vercode);
    }

    /** The last SMS code sent to the phone, as the log shows it. */
    public synchronized String smsCode(String phone) {
        String code = null;
        for (String[] sms : smsCodes.values()) {
            if (sms[0].equals(phone)) {
                code = sms[1];
            }
        }
        return code;
    }

    /** How many times an order's state was asked. */
    public synchronized int stateAsked() {
        return stateAsked;
    }

    public synchronized String lastOrder() {
        String last = null;
        for (String no : orders.keySet()) {
            last = no;
        }
        return last;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = read(ex.getRequestBody());
        Object answer;
        synchronized (this) {
            if (path.startsWith("/oss/") || path.equals("/download/app.apk")) {
                byte[] file = path.equals("/download/app.apk") ? "stand-in apk".getBytes(StandardCharsets.UTF_8) : files.get(path);
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            if (path.startsWith("/upload/")) {
                files.put("/oss/" + path.substring("/upload/".length()), body);
                answer = result(true, "0", "上传成功");
            } else {
                answer = answer(path, form(new String(body, StandardCharsets.UTF_8)));
            }
        }
        if (answer == null) {
            send(ex, 404, new byte[0]);
        } else {
            send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Map<String, String> p) {
        String device = p.get("device");
        switch (path) {
            case "/app/reg":
                devices.add(device);
                return result(true, "0", "注册成功");
            case "/app/update":
                JsonObject update = data.getAsJsonObject("update").deepCopy();
                String base = url().replace("/app/", "/");
                update.addProperty("hpurl", base + update.get("hpurl").getAsString());
                update.addProperty("share_url", base + update.get("share_url").getAsString());
                update.add("vip", gson.toJsonTree(vip(device)));
                update.addProperty("issucc", true);
                return update;
            case "/app/news": {
                JsonObject version = data.getAsJsonObject("version").deepCopy();
                int ver = Integer.parseInt(p.getOrDefault("ver", "0"));
                version.addProperty("hasnew", version.get("vercode").getAsInt() > ver);
                version.addProperty("downurl", url().replace("/app/", "/download/app.apk"));
                return version;
            }
            case "/app/sms": {
                if (!p.getOrDefault("tel", "").matches("1[0-9]{10}")) {
                    return result(false, "1", "手机号不正确");
                }
                String key = Long.toHexString(random.nextLong());
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(key, new String[]{p.get("tel"), code});
                System.out.println("[stand-in] SMS code for " + p.get("tel") + ": " + code);
                return result(true, key, "发送成功");
            }
            case "/client/user/register.do":
                if (p.getOrDefault("username", "").isEmpty() || p.getOrDefault("password", "").isEmpty()) {
                    return result(false, "1", "账号和密码不能为空");
                }
                if (accounts.containsKey(p.get("username"))) {
                    return result(false, "2", "账号已存在");
                }
                accounts.put(p.get("username"), p.get("password"));
                return result(true, "0", "注册成功");
            case "/client/user/login.do": {
                String user = p.getOrDefault("username", "");
                String pass = p.getOrDefault("password", "");
                boolean ok = pass.equals(accounts.get(user)) || pass.equals(smsCode(user));
                return ok ? result(true, "0", "登录成功") : result(false, "1", "账号或密码错误");
            }
            case "/app/logout": {
                String[] sms = smsCodes.get(p.getOrDefault("key", ""));
                if (sms == null || !sms[0].equals(p.get("tel")) || !sms[1].equals(p.get("code"))) {
                    return result(false, "1", "验证码错误");
                }
                accounts.remove(p.get("tel"));
                devices.remove(device);
                return result(true, "0", "注销成功");
            }
            case "/app/feedback":
            case "/app/services/add": {
                String describe = p.getOrDefault("content", p.getOrDefault("describe", ""));
                if (describe.trim().isEmpty()) {
                    return result(false, "1", "内容不能为空");
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", feedback.size() + 1);
                item.put("device", device);
                item.put("title", p.getOrDefault("title", ""));
                item.put("describe", describe);
                item.put("type", p.getOrDefault("type", "意见反馈"));
                item.put("phone", p.getOrDefault("phone", ""));
                item.put("addtime", now());
                item.put("status", 0);
                item.put("img", images(p.get("imgs")));
                item.put("reply", new ArrayList<Map<String, Object>>());
                feedback.add(item);
                return result(true, "0", "提交成功");
            }
            case "/app/services": {
                int page = Integer.parseInt(p.getOrDefault("page", "1"));
                int limit = Integer.parseInt(p.getOrDefault("limit", "10"));
                List<Map<String, Object>> mine = new ArrayList<>();
                for (int i = feedback.size() - 1; i >= 0; i--) {
                    if (feedback.get(i).get("device").equals(device)) {
                        mine.add(feedback.get(i));
                    }
                }
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("issucc", true);
                list.put("items", mine.subList(Math.min(mine.size(), (page - 1) * limit), Math.min(mine.size(), page * limit)));
                return list;
            }
            case "/app/services/detail":
            case "/app/services/end":
            case "/app/services/reply": {
                Map<String, Object> item = item(p.get("id"), device);
                if (item == null) {
                    return result(false, "1", "反馈不存在");
                }
                if (path.endsWith("/end")) {
                    item.put("status", 99);
                    return result(true, "0", "已结束");
                }
                if (path.endsWith("/reply")) {
                    if (p.getOrDefault("content", "").trim().isEmpty()) {
                        return result(false, "1", "回复内容不能为空");
                    }
                    reply(item, 1, "", p.get("content"), p.get("imgs"));
                    item.put("status", 1);
                    return result(true, "0", "回复成功");
                }
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("issucc", true);
                detail.put("data", item);
                return detail;
            }
            case "/app/order": {
                String no = "WX" + System.nanoTime();
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("device", device);
                order.put("gid", Integer.parseInt(p.getOrDefault("gid", "0")));
                order.put("payway", p.get("payway"));
                order.put("paid", false);
                orders.put(no, order);
                return result(true, no, "订单已创建，等待支付");
            }
            case "/app/order/state": {
                stateAsked++;
                Map<String, Object> order = orders.get(p.getOrDefault("orderno", ""));
                boolean paid = order != null && Boolean.TRUE.equals(order.get("paid"));
                return result(paid, p.get("orderno"), paid ? "支付成功" : "订单未支付");
            }
            default:
                return null;
        }
    }

    /** Staff answer to a feedback item (status 2: replied). */
    public synchronized void staffReply(int id, String text) {
        Map<String, Object> item = feedback.get(id - 1);
        reply(item, 2, "客服", text, "");
        item.put("status", 2);
    }

    @SuppressWarnings("unchecked")
    private void reply(Map<String, Object> item, int type, String staff, String text, String imgs) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("type", type);
        reply.put("staff", staff);
        reply.put("describe", text);
        reply.put("addtime", now());
        reply.put("img", images(imgs));
        ((List<Map<String, Object>>) item.get("reply")).add(reply);
    }

    private Map<String, Object> item(String id, String device) {
        for (Map<String, Object> item : feedback) {
            if (String.valueOf(item.get("id")).equals(id) && item.get("device").equals(device)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The member state of a device: each paid order adds the months its goods give from its payment
     * or the end of the time before, whichever is later; lifetime goods never end.
     */
    private Map<String, Object> vip(String device) {
        Map<String, Object> vip = new LinkedHashMap<>();
        long end = 0;
        boolean forever = false;
        for (Map<String, Object> order : orders.values()) {
            if (order.get("device").equals(device) && Boolean.TRUE.equals(order.get("paid"))) {
                int months = months((Integer) order.get("gid"));
                forever |= months == 0;
                Calendar until = Calendar.getInstance();
                until.setTimeInMillis(Math.max(end, (Long) order.get("paidAt")));
                until.add(Calendar.MONTH, months);
                end = until.getTimeInMillis();
            }
        }
        vip.put("isout", !forever && end <= System.currentTimeMillis());
        vip.put("time", forever ? "永久" : end == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)));
        return vip;
    }

    /** The months that goods give, read from their name: "三个月会员" 3, "一年会员" 12, "永久会员" 0 (no end). */
    private int months(int gid) {
        for (JsonElement goods : data.getAsJsonObject("update").getAsJsonArray("gds")) {
            String name = goods.getAsJsonObject().get("name").getAsString();
            if (goods.getAsJsonObject().get("gid").getAsInt() == gid && !name.contains("永久")) {
                int count = "一二三四五六七八九十".indexOf(name.charAt(0)) + 1;
                return name.contains("年") ? count * 12 : count;
            }
        }
        return 0;
    }

    private static List<Map<String, String>> images(String imgs) {
        List<Map<String, String>> list = new ArrayList<>();
        if (imgs != null) {
            for (String url : imgs.split(",")) {
                if (!url.isEmpty()) {
                    Map<String, String> img = new HashMap<>();
                    img.put("path", url);
                    list.add(img);
                }
            }
        }
        return list;
    }

    private static Map<String, Object> result(boolean issucc, String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("issucc", issucc);
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
