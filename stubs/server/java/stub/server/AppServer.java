// Stands in for the app's server: a plain stand-in run on this machine (loopback only) for runs
// and tests, not the real server. Accounts, tokens, verify codes, feedback, usage reports and
// orders live in memory while it runs. Orders are created but never paid, so no user becomes VIP.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public final class AppServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long CODE_LIFE_MS = 10 * 60 * 1000L;
    private static final int MAX_UPLOAD = 100 << 20;
    private static final Set<String> UPLOADS = Set.of("/app/office/pdfConvertOffice",
            "/app/office/officeConvertPdf", "/pdf/toImage", "/pdf/decrypt", "/ocr/general");
    private static final String[][] PLANS = { // id, name, price, list price, description
            {"1", "月度会员", "19.90", "39.90", "30天内使用全部功能"},
            {"2", "季度会员", "49.90", "99.90", "90天内使用全部功能"},
            {"3", "年度会员", "99.90", "299.90", "365天内使用全部功能"}};
    private static final String[] BENEFITS = {"PDF转文档", "PDF转表格", "文档转PDF", "表格转PDF", "图片文字识别", "PDF加密与水印"};

    private static final class User {
        String password;
        long vipUntil; // set only by a completed payment, which never happens here

        User(String password) {
            this.password = password;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path root;
    private final Convert convert;
    private final SecureRandom random = new SecureRandom();
    private final String secret = Long.toHexString(random.nextLong()); // signs orders
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // token -> phone
    private final Map<String, String> codes = new HashMap<>(); // phone -> code
    private final Map<String, Long> codeUntil = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>(), reports = new ArrayList<>(),
            orders = new ArrayList<>();
    private volatile Object[] release; // {code, name, desc, apk}

    private AppServer(int port) throws IOException {
        root = Files.createTempDirectory("app-server-");
        convert = new Convert(root.toFile());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static AppServer start(int port) throws IOException {
        return new AppServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (Stream<Path> s = Files.walk(root)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** The release that app/version/update offers; its APK is served at /files/release/NAME.apk. */
    public void placeRelease(int code, String name, String desc, File apk) {
        release = new Object[] {code, name, desc, apk};
    }

    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<Map<String, String>> usageReports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<Map<String, String>> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized boolean hasUser(String phone) {
        return users.containsKey(phone);
    }

    /** The verify code last sent to the phone: it goes out of band (as an SMS), never in a reply. */
    public synchronized String verifyCode(String phone) {
        return codes.get(phone);
    }

    /** Args: [port] (default 8089); a release from -Dserver.release.code/name/desc/apk. */
    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        String code = System.getProperty("server.release.code");
        if (code != null) {
            String apk = System.getProperty("server.release.apk");
            server.placeRelease(Integer.parseInt(code), System.getProperty("server.release.name", "release"),
                    System.getProperty("server.release.desc", ""), apk == null ? null : new File(apk));
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Server stand-in listening on " + server.baseUrl());
    }

    static Map<String, Object> reply(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
            } else if (path.equals("/page/privacy.html") || path.equals("/page/agreement.html")) {
                String title = path.contains("privacy") ? "隐私政策" : "用户协议";
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>本应用仅为提供文档转换服务收集必要的信息，"
                        + "不会向第三方出售您的个人信息。使用本应用即表示您同意本" + title + "。</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (UPLOADS.contains(path)) {
                byte[] body = ex.getRequestBody().readNBytes(MAX_UPLOAD + 1);
                Object r;
                if (body.length > MAX_UPLOAD) r = reply("500", "文件过大", path.startsWith("/ocr") ? "" : Map.of());
                else {
                    Multipart form;
                    try {
                        form = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
                    } catch (IOException e) {
                        form = new Multipart(); // no parts: the reply says the file is missing
                    }
                    r = convert.handle(path, form, base);
                }
                json(ex, 200, r);
            } else {
                Map<String, Object> r = api(path.startsWith("/") ? path.substring(1) : path, form(ex), base);
                json(ex, r == null ? 404 : 200, r == null ? reply("404", "接口不存在", Map.of()) : r);
            }
        } catch (Throwable t) {
            try {
                json(ex, 500, reply("500", "服务器错误", Map.of()));
            } catch (Throwable ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String rest) throws IOException {
        File f = null;
        Object[] rel = release;
        if (rest.startsWith("release/")) {
            if (rel != null && rel[3] != null && rest.equals("release/" + rel[1] + ".apk")) f = (File) rel[3];
        } else {
            int i = rest.indexOf('/');
            if (i > 0) f = convert.result(rest.substring(0, i), rest.substring(i + 1));
        }
        if (f == null || !f.isFile()) {
            json(ex, 404, reply("404", "文件不存在", Map.of()));
            return;
        }
        String name = f.getName().toLowerCase();
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".docx") ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                : name.endsWith(".xlsx") ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        long len = f.length();
        if (ex.getRequestMethod().equals("HEAD") || len == 0) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, len);
        try (OutputStream os = ex.getResponseBody()) {
            Files.copy(f.toPath(), os);
        }
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Form fields (x-www-form-urlencoded, UTF-8) from the query and the body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String s : new String[] {ex.getRequestURI().getRawQuery(), body}) {
            if (s == null) continue;
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // ---- the Retrofit calls ----

    private synchronized Map<String, Object> api(String path, Map<String, String> form, String base) {
        String token = form.getOrDefault("app_sso_token", "");
        String phone = tokens.get(token);
        switch (path) {
            case "app/user/register": {
                String p = form.get("phonenumber"), pw = form.get("password");
                String re = form.get("rePassword");
                if (blank(p) || blank(pw) || blank(re)) return reply("201", "请填写手机号和密码", Map.of());
                if (users.containsKey(p)) return reply("201", "该手机号已注册", Map.of());
                if (!pw.equals(re)) return reply("201", "两次密码不一致", Map.of());
                users.put(p, new User(pw));
                return reply("200", "注册成功", Map.of());
            }
            case "app/user/login": {
                String p = form.get("phonenumber");
                User u = p == null ? null : users.get(p);
                if (u == null || !u.password.equals(form.get("password"))) return reply("201", "账号或密码错误", Map.of());
                String t = hex(16);
                tokens.put(t, p);
                return reply("200", "登录成功", map("userName", p, "app_sso_token", t));
            }
            case "app/user/verifyCode": {
                String p = form.containsKey("phone") ? form.get("phone") : form.get("phonenumber");
                if (blank(p)) return reply("201", "请填写手机号", "");
                String c = String.format("%06d", random.nextInt(1_000_000));
                codes.put(p, c);
                codeUntil.put(p, System.currentTimeMillis() + CODE_LIFE_MS);
                System.out.println("Verify code for " + p + ": " + c); // the stand-in's SMS
                return reply("200", "验证码已发送", "");
            }
            case "app/user/changePassword": {
                String p = form.get("phone"), pw = form.get("password"), c = form.get("code");
                if (blank(p) || blank(pw) || blank(c)) return reply("201", "请填写完整信息", Map.of());
                User u = users.get(p);
                if (u == null) return reply("201", "该手机号未注册", Map.of());
                Long until = codeUntil.get(p);
                if (!c.equals(codes.get(p)) || until == null || until < System.currentTimeMillis())
                    return reply("201", "验证码错误", Map.of());
                if (!pw.equals(form.get("rePassword"))) return reply("201", "两次密码不一致", Map.of());
                u.password = pw;
                codes.remove(p);
                codeUntil.remove(p);
                tokens.values().removeIf(p::equals);
                return reply("200", "密码已修改", Map.of());
            }
            case "app/user/info": {
                if (phone == null) return reply("500", "请先登录", Map.of());
                long until = users.get(phone).vipUntil;
                boolean vip = until > System.currentTimeMillis();
                return reply("200", "成功", map("phonenumber", phone, "vipExpirationTime",
                        until > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(until)) : "",
                        "memberFlag", vip ? 1 : 0));
            }
            case "app/user/logoff":
                if (phone == null) return reply("500", "请先登录", Map.of());
                users.remove(phone);
                tokens.values().removeIf(phone::equals);
                codes.remove(phone);
                codeUntil.remove(phone);
                return reply("200", "账号已注销", Map.of());
            case "app/user/feedback": {
                if (blank(form.get("problemDescription"))) return reply("201", "请填写问题描述", Map.of());
                Map<String, String> fb = new LinkedHashMap<>();
                for (String k : new String[] {"appCode", "app_sso_token", "problemDescription", "contactEmail"})
                    fb.put(k, form.getOrDefault(k, ""));
                fb.put("phone", phone == null ? "" : phone);
                feedback.add(fb);
                return reply("200", "感谢您的反馈", Map.of());
            }
            case "app/pay/status":
                return reply("200", "成功", map("paySwitch", "1"));
            case "app/pay/meals": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (String[] p : PLANS)
                    l.add(map("id", p[0], "planId", p[0], "planName", p[1], "actualPrice", p[2],
                            "proposedPrice", p[3], "planDescription", p[4]));
                return reply("200", "成功", l);
            }
            case "app/vip/jurisdiction": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (String b : BENEFITS) l.add(map("content", b));
                return reply("200", "成功", l);
            }
            case "app/pay/ali":
            case "app/pay/wx": {
                if (phone == null) return reply("500", "请先登录", Map.of());
                String[] plan = null;
                for (String[] p : PLANS) if (p[0].equals(form.get("planId"))) plan = p;
                if (plan == null) return reply("201", "套餐不存在", Map.of());
                String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + hex(4);
                String channel = path.endsWith("ali") ? "ali" : "wx";
                orders.add(new LinkedHashMap<>(Map.of("orderNo", no, "phone", phone, "planId", plan[0],
                        "amount", plan[2], "channel", channel, "status", "unpaid")));
                if (channel.equals("ali")) {
                    String order = "out_trade_no=" + no + "&total_amount=" + plan[2] + "&subject="
                            + URLEncoder.encode(plan[1], StandardCharsets.UTF_8);
                    return reply("200", "下单成功", map("payBody", order + "&sign=" + sign(order)));
                }
                String nonce = hex(16), ts = String.valueOf(System.currentTimeMillis() / 1000);
                String prepay = "prepay_" + no;
                return reply("200", "下单成功", map("appid", "stand_in_app", "prepayid", prepay,
                        "noncestr", nonce, "timestamp", ts,
                        "sign", sign(prepay + nonce + ts).toUpperCase()));
            }
            case "app/stat/application":
                reports.add(new LinkedHashMap<>(form));
                return reply("200", "成功", List.of());
            case "app/version/update": {
                Object[] rel = release;
                if (rel == null) return reply("200", "已是最新版本", map("appVersionCode", 0));
                String url = base + "/files/release/" + URLEncoder.encode(rel[1] + ".apk", StandardCharsets.UTF_8)
                        .replace("+", "%20");
                return reply("200", "发现新版本", map("appVersionCode", rel[0], "appVersionName", rel[1],
                        "appDescription", rel[2], "appDownloadUrl", url));
            }
            default:
                return null;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** An order signature: SHA-256 of the order text and the per-run secret. */
    private String sign(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest((text + secret).getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
