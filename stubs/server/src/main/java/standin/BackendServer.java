// 替身服务：代替 App 后端（/rest/...）和 docmee PPT 接口（/docmee/api/ppt/...），供本地运行和测试使用。
// Stand-in for the app's backend and the docmee PPT API, for local runs and tests.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class BackendServer {

    /** 收到的请求：{方法, 路径?查询(已解码), 请求体(表单已解码；multipart 为空)} */
    public final List<String[]> requests = new CopyOnWriteArrayList<>();

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final int VERSION_CODE = 4, PPT_COST = 20;
    private static final String NUM = "一二三四五六七八九十";
    private static final String[] CATS = {"年终总结", "教育培训", "医学医疗", "商业计划书", "企业介绍", "毕业答辩", "营销推广", "晚会表彰", "个人简历"};
    private static final String[] STYLES = {"扁平简约", "商务科技", "文艺清新", "卡通手绘", "中国风", "创意时尚", "创意趣味"};
    private static final String[] COLORS = {"#FA920A", "#589AFD", "#7664FA", "#65E5EC", "#61D328", "#F5FD59", "#E05757", "#8F5A0B", "#FFFFFF", "#000000"};
    // 写作工具目录：分类名，然后 writeType/名称 成对
    private static final String[][] TOOLS = {
            {"AI写作", "aixz", "AI写作", "gzh", "公众号文章", "xhs", "小红书文案", "zhwd", "知乎问答"},
            {"文本处理", "aigx", "AI改写", "wzrs", "文章润色", "wbfy", "文本翻译", "wbzy", "文本摘要"},
            {"图片工具", "tpzwz", "图片转文字", "tpgszh", "图片格式转换", "tpys", "图片压缩"},
            {"文档转换", "word_to_ppt", "Word转PPT", "word_to_pdf", "Word转PDF", "ppt_to_pdf", "PPT转PDF", "pdf_to_ppt", "PDF转PPT",
                    "pdf_to_word", "PDF转Word", "pdf_to_excel", "PDF转Excel", "pdf_to_img", "PDF转图片"}};
    private static final List<String> FREE = Arrays.asList("wbfy", "tpgszh");
    private static final List<String> HOTS = Arrays.asList("aixz", "gzh", "xhs", "zhwd", "wzrs", "word_to_ppt");
    private static final String[][] SYN = {{"非常", "十分"}, {"但是", "不过"}, {"因为", "由于"}, {"所以", "因此"}, {"很多", "许多"},
            {"重要", "关键"}, {"可以", "能够"}, {"觉得", "认为"}, {"开始", "着手"}, {"马上", "立刻"}, {"问题", "难题"}};
    // 套餐：type, title, price, oldPrice, integral, coupon
    private static final String[][] THAILS = {{"vip_month", "月度会员", "19.9", "39.9", "300", "10"},
            {"vip_year", "年度会员", "128", "298", "5000", "170"}, {"points_500", "500积分", "9.9", null, "500", "2"}};

    interface Route {
        Object on(Req q) throws Exception;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Req {
        String path, tail, token;
        final Map<String, String> p = new HashMap<>();
        final Map<String, Object[]> files = new HashMap<>(); // name -> {文件名, byte[]}
        JsonObject json;
        User user;
    }

    static class Raw {
        final int status;
        final String type, disposition;
        final byte[] body;

        Raw(int status, String type, byte[] body, String disposition) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.disposition = disposition;
        }
    }

    static class User {
        long id;
        String key, nickname, expirationDate, lastSubject, lastOutline;
        int integral = 100, question = 5;
        boolean vip;
        final List<Map<String, Object>> writes = new ArrayList<>(), purchases = new ArrayList<>(), log = new ArrayList<>(), orders = new ArrayList<>();
        final Map<Long, Chat> chats = new LinkedHashMap<>();
    }

    static class Chat {
        long id;
        String title = "";
        final List<String[]> items = new ArrayList<>();
    }

    static class Ppt {
        int id;
        String pptId, templateId, subject, outline = "", createTime;
        User owner;
        boolean hot;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>(), formatKeys = new HashMap<>(), docTokens = new HashMap<>();
        private final Map<String, String> docKinds = new HashMap<>(), smsCodes = new HashMap<>(), parsed = new HashMap<>();
    private final Map<String, Map<String, Object>> templates = new LinkedHashMap<>();
    private final Map<String, Ppt> ppts = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>(), pngs = new HashMap<>();
    private final Map<String, User> fileOwners = new HashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private long userSeq = 10000, chatSeq = 1000, seq;
    private int activations;
    private User lastUser;
    private HttpServer server;
    private ExecutorService pool;
    private String url;

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool();
        s.server.setExecutor(s.pool);
        s.server.createContext("/", s::handle);
        s.server.start();
        s.url = "http://127.0.0.1:" + s.server.getAddress().getPort();
        s.init();
        return s;
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    // ---------------- 测试用 ----------------

    /** 设置最近登录用户的剩余次数（-1 不限） */
    public synchronized void setQuestion(int n) {
        lastUser.question = n;
    }

    /** 设置最近登录用户的积分 */
    public synchronized void setIntegral(int n) {
        lastUser.integral = n;
    }

    /** 设置最近登录用户的会员状态 */
    public synchronized void setVip(boolean vip) {
        lastUser.vip = vip;
        lastUser.expirationDate = vip ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400000)) : null;
    }

    // ---------------- 路由表 ----------------

    private void init() {
        for (int i = 0; i < 63; i++) {
            String id = "tpl" + (i + 1);
            templates.put(id, m("id", id, "subject", CATS[i % 9] + "·" + STYLES[i % 7], "coverUrl", url + "/cover/" + id + ".png",
                    "category", CATS[i % 9], "style", STYLES[i % 7], "themeColor", COLORS[i % 10]));
        }
        for (int i = 0; i < 36; i++) {
            Ppt p = newPpt(null, STYLES[i % 7].replaceAll("风$", "") + "风" + CATS[i % 9] + "演示", "tpl" + (i + 1));
            p.hot = i % 3 == 0;
        }
        // 后端
        routes.put("/ppt/public/app/version", q -> num(q, "code", 0) >= VERSION_CODE ? null
                : m("versionName", "1.0." + VERSION_CODE, "description", "1. 优化AI写作体验\n2. 修复已知问题", "compel", num(q, "code", 0) < 2));
        routes.put("/ppt/public/active", q -> ++activations);
        routes.put("/ppt/public/protocol", q -> protocol(s(q, "type")));
        routes.put("/pptlogin.html", q -> html(LOGIN_PAGE));
        routes.put("/", q -> html(LOGIN_PAGE));
        routes.put("/auth/app/v2/login/wx", q -> login("wx:" + need(q, "code"), "微信用户"));
        routes.put("/auth/app/v2/login/phone", q -> login("sdk:" + need(q, "accessToken"), "本机号码用户"));
        routes.put("/auth/app/sms", q -> {
            String phone = need(q, "phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(500, "请输入正确的手机号");
            String code = String.format("%06d", new Random().nextInt(1000000));
            smsCodes.put(phone, code);
            return code;
        });
        routes.put("/auth/app/v2/login/sms", q -> {
            String phone = need(q, "phone");
            if (!need(q, "code").equals(smsCodes.get(phone))) throw new Fail(500, "验证码错误");
            smsCodes.remove(phone);
            return login("phone:" + phone, "用户" + phone.substring(phone.length() - 4));
        });
        routes.put("/ppt/app/user/info", q -> {
            User u = q.user;
            return m("id", u.id, "nickname", u.nickname, "avatar", url + "/cover/avatar-" + u.id + ".png", "expirationDate", u.expirationDate,
                    "integral", u.integral, "question", u.vip ? -1 : u.question, "vip", u.vip, "isVip", u.vip);
        });
        routes.put("/auth/app/v2/logout", q -> tokens.remove(q.token) != null);
        routes.put("/auth/app/v2/logoff", q -> {
            users.remove(q.user.key);
            tokens.values().removeIf(u -> u == q.user);
            return true;
        });
        routes.put("/ppt/public/write/template/hots", q -> {
            List<Object> l = new ArrayList<>();
            for (String t : HOTS) l.add(tool(t));
            return l;
        });
        routes.put("/ppt/public/write/template", q -> {
            List<Object> l = new ArrayList<>();
            for (String[] c : TOOLS) {
                List<Object> items = new ArrayList<>();
                for (int i = 1; i < c.length; i += 2) items.add(tool(c[i]));
                l.add(m("categoryName", c[0], "list", items));
            }
            return l;
        });
        routes.put("/ppt/public/write/template/param", q -> "ppt_website".equals(s(q, "writeType"))
                ? Collections.singletonList(m("placeholder", "请输入或粘贴网址链接，例如：https://example.com/article"))
                : Arrays.asList(m("placeholder", "请输入PPT主题，例如：2024年度工作总结"),
                m("placeholder", "年度工作总结,新品发布会,毕业论文答辩,企业宣传介绍,市场营销方案")));
        routes.put("/ppt/public/ppt/integral", q -> PPT_COST);
        routes.put("/ppt/public/token/readonly", q -> docToken(q.user, "readonly"));
        routes.put("/ppt/app/token/readonly", q -> docToken(q.user, "readonly"));
        routes.put("/ppt/app/token/outline", q -> q.user.integral < PPT_COST ? "" : docToken(q.user, "outline"));
        routes.put("/ppt/app/token/generate", q -> {
            User u = q.user;
            if (u.integral < PPT_COST) return "";
            u.integral -= PPT_COST;
            u.log.add(m("changeType", "consume", "creationType", "ppt", "direction", "-", "amount", String.valueOf(PPT_COST), "actionTime", now()));
            Ppt p = newPpt(u, u.lastSubject == null ? "未命名演示文稿" : u.lastSubject, null);
            p.outline = u.lastOutline == null ? "" : u.lastOutline;
            return docToken(u, "generate");
        });
        routes.put("/ppt/public/material/hots", q -> materials(q, true));
        routes.put("/ppt/public/material", q -> materials(q, false));
        routes.put("/ppt/app/ppt/list", q -> {
            List<Object> l = new ArrayList<>();
            for (Ppt p : ppts.values())
                if (p.owner == q.user)
                    l.add(0, m("id", p.id, "pptId", p.pptId, "name", p.subject, "coverUrl", cover(p), "createTime", p.createTime));
            return page(l, q, "pageNum", "pageSize");
        });
        routes.put("/ppt/app/ppt/delete/*", q -> {
            for (Ppt p : ppts.values())
                if (p.owner == q.user && String.valueOf(p.id).equals(q.tail)) return ppts.remove(p.pptId) != null;
            throw new Fail(500, "作品不存在");
        });
        routes.put("/ppt/app/write/stream/*", q -> {
            String text = compose(q.tail, q);
            use(q.user, q.tail);
            String title = cut(q.p.getOrDefault("subject", q.p.getOrDefault("question", q.p.getOrDefault("product", s(q, "content")))), 20);
            q.user.writes.add(m("id", (int) ++seq, "type", q.tail, "title", title, "answer", text, "createTime", now()));
            return events(text);
        });
        routes.put("/ppt/app/write/log", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> w : q.user.writes)
                if (s(q, "type").isEmpty() || s(q, "type").equals(w.get("type")))
                    l.add(0, m("id", w.get("id"), "title", w.get("title"), "type", w.get("type"), "createTime", w.get("createTime")));
            return page(l, q, "pageNum", "pageSize");
        });
        routes.put("/ppt/app/write/log/details", q -> {
            for (Map<String, Object> w : q.user.writes) if (w.get("id").equals(num(q, "id", -1))) return w;
            throw new Fail(500, "记录不存在");
        });
        routes.put("/ppt/app/write/tpzwz", q -> {
            Object[] f = file(q);
            use(q.user, "tpzwz");
            BufferedImage img = ImageIO.read(new ByteArrayInputStream((byte[]) f[1]));
            String t = extract((byte[]) f[1]);
            // Image uploads never yield text in this stub. extract returns an empty string for
            // anything ImageIO can decode, so the answer is always the no-text message with the
            // image's size, whereas a text-recognition service returns the text it finds in the
            // picture.
            t = !t.isEmpty() ? t : img != null ? "未识别到文字（图片 " + img.getWidth() + "×" + img.getHeight() + "）" : "未识别到文字";
            q.user.writes.add(m("id", (int) ++seq, "type", "tpzwz", "title", cut(t, 20), "answer", t, "createTime", now()));
            return t;
        });
        routes.put("/ppt/app/format/key", q -> {
            String k = token();
            formatKeys.put(k, q.user);
            return k;
        });
        routes.put("/format/*", q -> convert(q));
        routes.put("/format/file", q -> {
            User u = tokens.get(s(q, "token"));
            byte[] b = files.get(s(q, "filename"));
            if (u == null || b == null || fileOwners.get(s(q, "filename")) != u) return new Raw(404, "text/plain", "not found".getBytes(), null);
            return new Raw(200, "application/octet-stream", b, "attachment; filename=\"" + s(q, "filename") + "\"");
        });
        routes.put("/ppt/app/chat/create", q -> {
            Chat c = new Chat();
            c.id = ++chatSeq;
            q.user.chats.put(c.id, c);
            return c.id;
        });
        routes.put("/ppt/app/chat", q -> {
            Chat c = chat(q, "sessionId");
            String question = need(q, "question");
            use(q.user, "chat");
            String a = chatAnswer(question, c);
            c.items.add(new String[]{question, a});
            if (c.title.isEmpty()) c.title = cut(question, 20);
            return events(a);
        });
        routes.put("/ppt/app/chat/item/list", q -> {
            List<Object> l = new ArrayList<>();
            for (String[] it : chat(q, "sessionId").items) l.add(0, m("question", it[0], "anwser", it[1]));
            return l;
        });
        routes.put("/ppt/app/chat/list", q -> {
            List<Object> l = new ArrayList<>();
            for (Chat c : q.user.chats.values()) if (!c.items.isEmpty()) l.add(0, m("id", c.id, "title", c.title));
            return l;
        });
        routes.put("/ppt/app/chat/delete", q -> q.user.chats.remove(chat(q, "id").id) != null);
        routes.put("/ppt/public/thail/list", q -> {
            List<Object> l = new ArrayList<>();
            for (String[] t : THAILS)
                l.add(m("type", t[0], "title", t[1], "price", new BigDecimal(t[2]), "oldPrice", t[3], "integral", Integer.parseInt(t[4]), "coupon", t[5]));
            return l;
        });
        routes.put("/ppt/app/recharge", q -> recharge(q));
        routes.put("/ppt/app/user/integrals", q -> {
            List<Object> l = new ArrayList<>();
            int left = q.user.integral;
            for (int i = q.user.purchases.size() - 1; i >= 0; i--) {
                Map<String, Object> r = new LinkedHashMap<>(q.user.purchases.get(i));
                int n = Math.min((Integer) r.get("integral"), left);
                left -= n;
                r.put("residueIntegral", n);
                r.put("effect", n > 0);
                l.add(r);
            }
            return l;
        });
        routes.put("/ppt/app/user/integral/log", q -> {
            List<Object> l = new ArrayList<>(q.user.log);
            Collections.reverse(l);
            return l;
        });
        routes.put("/file/upload", q -> {
            Object[] f = file(q);
            String name = (++seq) + "-" + ((String) f[0]).replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, (byte[]) f[1]);
            return m("url", url + "/files/" + name);
        });
        routes.put("/ppt/app/feedback", q -> {
            feedbacks.add(m("userId", q.user.id, "contact", need(q, "contact"), "content", need(q, "content"), "imgs", s(q, "imgs"), "time", now()));
            return feedbacks.size();
        });
        routes.put("/auth/public/tutorial/view", q -> true);
        // 原样返回的资源
        routes.put("/cover/*", q -> {
            String key = q.tail.replace(".png", "");
            if (!key.startsWith("icon-") && !key.startsWith("avatar-") && !docTokens.containsKey(s(q, "token")))
                return new Raw(403, "text/plain", "token required".getBytes(), null);
            return new Raw(200, "image/png", png(key), null);
        });
        routes.put("/files/*", q -> files.containsKey(q.tail)
                ? new Raw(200, Optional.ofNullable(URLConnection.guessContentTypeFromName(q.tail)).orElse("application/octet-stream"), files.get(q.tail), null)
                : new Raw(404, "text/plain", "not found".getBytes(), null));
        routes.put("/data/*", q -> parsed.containsKey(q.tail) ? new Raw(200, "text/plain;charset=UTF-8", parsed.get(q.tail).getBytes(StandardCharsets.UTF_8), null)
                : new Raw(404, "text/plain", "not found".getBytes(), null));
        // docmee
        routes.put("/api/ppt/parseFileData", q -> {
            docUser(q, null);
            String text = q.files.containsKey("file") ? extract((byte[]) file(q)[1]) : q.p.containsKey("website") ? s(q, "websiteText") : s(q, "content");
            if (text.isEmpty()) throw new Fail(500, "未解析到内容");
            String id = String.valueOf(++seq);
            parsed.put(id, text);
            return m("dataUrl", url + "/docmee/data/" + id);
        });
        routes.put("/api/ppt/generateOutline", q -> {
            User u = docUser(q, "outline");
            String title = s(q, "subject");
            List<String> sentences = new ArrayList<>();
            if (title.isEmpty()) {
                String d = s(q, "dataUrl"), text = parsed.get(d.substring(d.lastIndexOf('/') + 1));
                if (text == null) throw new Fail(500, "subject 或 dataUrl 无效");
                for (String x : text.split("[。！？!?\\n；;]+")) if (x.trim().length() > 1) sentences.add(x.trim());
                title = cut(sentences.remove(0), 30);
            }
            String md = outline(title, sentences, s(q, "prompt"), s(q, "length"));
            if (u != null) {
                u.lastSubject = title;
                u.lastOutline = md;
            }
            return m("text", md);
        });
        routes.put("/api/ppt/templates", q -> {
            docUser(q, null);
            JsonObject f = q.json != null && q.json.has("filters") ? q.json.getAsJsonObject("filters") : new JsonObject();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : templates.values()) if (match(t, f)) l.add(t);
            return page(l, q, "page", "size");
        });
        routes.put("/api/ppt/updatePptTemplate", q -> {
            docUser(q, null);
            Ppt p = ppt(q, "pptId");
            if (!templates.containsKey(need(q, "templateId"))) throw new Fail(500, "模板不存在");
            p.templateId = s(q, "templateId");
            return m("id", p.pptId, "templateId", p.templateId, "coverUrl", cover(p));
        });
        routes.put("/api/ppt/downloadPptx", q -> {
            docUser(q, null);
            Ppt p = ppt(q, "id");
            String name = p.pptId + ".pptx";
            files.put(name, zip("ppt/outline.md", (p.outline.isEmpty() ? "# " + p.subject : p.outline).getBytes(StandardCharsets.UTF_8),
                    "ppt/template.txt", String.valueOf(p.templateId).getBytes(StandardCharsets.UTF_8)));
            return m("id", p.pptId, "name", p.subject, "fileUrl", url + "/files/" + name);
        });
    }

    // ---------------- 分发 ----------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req q = new Req();
            String path = ex.getRequestURI().getPath(), rq = ex.getRequestURI().getRawQuery();
            q.path = path.startsWith("/rest/") ? path.substring(5) : path.startsWith("/docmee/") ? path.substring(7) : path;
            form(rq, q.p);
            byte[] body = readAll(ex.getRequestBody());
            String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse(""), text = "";
            if (ct.startsWith("multipart/")) {
                multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), q);
            } else {
                text = new String(body, StandardCharsets.UTF_8);
                if (ct.contains("json") && !text.isEmpty()) {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) {
                        q.json = e.getAsJsonObject();
                        for (Map.Entry<String, JsonElement> en : q.json.entrySet())
                            if (en.getValue().isJsonPrimitive()) q.p.put(en.getKey(), en.getValue().getAsString());
                    }
                } else if (!text.isEmpty()) {
                    form(text, q.p);
                    text = URLDecoder.decode(text, "UTF-8");
                }
            }
            requests.add(new String[]{ex.getRequestMethod(), path + (rq == null ? "" : "?" + URLDecoder.decode(rq, "UTF-8")), text});
            String auth = Optional.ofNullable(ex.getRequestHeaders().getFirst("Authorization")).orElse("");
            q.token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            q.p.put("docToken", Optional.ofNullable(ex.getRequestHeaders().getFirst("token")).orElse(""));
            if (q.path.equals("/api/ppt/parseFileData") && q.p.containsKey("website")) q.p.put("websiteText", fetch(s(q, "website")));
            boolean stream = q.path.startsWith("/ppt/app/write/stream/") || q.path.equals("/ppt/app/chat");
            Object out;
            try {
                synchronized (this) {
                    out = route(q);
                }
                if (!(out instanceof Raw) && !stream) out = env(q.path.startsWith("/api/") ? 0 : 200, "操作成功", out);
            } catch (Fail f) {
                out = stream ? Collections.singletonList(ev(f.code, f.getMessage(), "")) : env(f.code, f.getMessage(), null);
            }
            if (out instanceof Raw) {
                Raw r = (Raw) out;
                if (r.disposition != null) ex.getResponseHeaders().set("Content-Disposition", r.disposition);
                send(ex, r.status, r.type, r.body);
            } else if (stream) {
                ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=UTF-8");
                ex.sendResponseHeaders(200, 0);
                OutputStream o = ex.getResponseBody();
                for (Object e : (List<?>) out) {
                    // 如网络那样，一个事件分两次到达：切在后半的第一个多字节字符中间
                    byte[] b = ((String) e).getBytes(StandardCharsets.UTF_8);
                    int cut = b.length / 2;
                    while (cut < b.length && (b[cut] & 0xC0) != 0x80) cut++;
                    if (cut == b.length) cut = b.length / 2;
                    o.write(b, 0, cut);
                    o.flush();
                    Thread.sleep(5);
                    o.write(b, cut, b.length - cut);
                    o.flush();
                    Thread.sleep(10);
                }
            } else {
                send(ex, 200, "application/json;charset=UTF-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 200, "application/json;charset=UTF-8", env(500, "服务器错误：" + e, null).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(Req q) throws Exception {
        String p = q.path;
        q.user = tokens.get(q.token);
        if (q.user != null) lastUser = q.user;
        if ((p.startsWith("/ppt/app/") || p.startsWith("/auth/app/")) && !p.startsWith("/auth/app/v2/login") && !p.equals("/auth/app/sms") && q.user == null)
            throw new Fail(401, "登录已过期，请重新登录");
        Route r = routes.get(p);
        if (r == null) {
            int i = p.lastIndexOf('/');
            r = routes.get(p.substring(0, i + 1) + "*");
            q.tail = p.substring(i + 1);
        }
        if (r == null) throw new Fail(404, "接口不存在：" + p);
        return r.on(q);
    }

    private static String env(int code, String msg, Object data) {
        return GSON.toJson(m("code", code, "msg", msg, "data", data));
    }

    // 一行一个事件：data:{"code":200,"msg":"","data":"片段"}\n\n，最后 code 700
    private static String ev(int code, String msg, String data) {
        return "data:" + GSON.toJson(m("code", code, "msg", msg, "data", data)).replace("data:", "data\\u003a") + "\n\n";
    }

    private static List<String> events(String text) {
        List<String> l = new ArrayList<>();
        int[] cps = text.codePoints().toArray();
        for (int i = 0; i < cps.length; i += 16) l.add(ev(200, "", new String(cps, i, Math.min(16, cps.length - i))));
        l.add(ev(700, "", ""));
        return l;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    // ---------------- 业务 ----------------

    private Map<String, Object> login(String key, String nick) {
        User u = users.get(key);
        if (u == null) {
            u = new User();
            u.id = ++userSeq;
            u.key = key;
            u.nickname = nick + (nick.startsWith("用户") ? "" : u.id);
            u.log.add(m("changeType", "give", "creationType", "register", "direction", "+", "amount", String.valueOf(u.integral), "actionTime", now()));
            u.purchases.add(m("buyTime", now(), "integral", u.integral, "expirationDate", null, "residueIntegral", u.integral,
                    "deadTime", null, "effect", true, "userId", u.id));
            users.put(key, u);
        }
        String t = token();
        tokens.put(t, u);
        lastUser = u;
        return m("access_token", t);
    }

    private String docToken(User u, String kind) {
        String t = token();
        docTokens.put(t, u);
        docKinds.put(t, kind);
        return t;
    }

    private User docUser(Req q, String kind) {
        String t = s(q, "docToken");
        if (!docTokens.containsKey(t) || kind != null && !kind.equals(docKinds.get(t))) throw new Fail(403, "token 无效");
        return docTokens.get(t);
    }

    private void use(User u, String type) {
        if (u.vip || u.question < 0 || FREE.contains(type)) return;
        if (u.question == 0) throw new Fail(600, "剩余次数不足");
        u.question--;
    }

    private Map<String, Object> tool(String type) {
        for (String[] c : TOOLS)
            for (int i = 1; i < c.length; i += 2)
                if (c[i].equals(type)) {
                    boolean free = FREE.contains(type);
                    return m("name", c[i + 1], "icon", url + "/cover/icon-" + type + ".png", "free", free, "isFree", free, "writeType", type);
                }
        return null;
    }

    private Ppt newPpt(User owner, String subject, String templateId) {
        Ppt p = new Ppt();
        p.id = (int) ++seq;
        p.pptId = (owner == null ? "m" : "p") + p.id;
        p.owner = owner;
        p.subject = subject;
        p.templateId = templateId;
        p.createTime = now();
        ppts.put(p.pptId, p);
        return p;
    }

    private String cover(Ppt p) {
        return url + "/cover/" + (p.templateId != null ? p.templateId : p.pptId) + ".png";
    }

    private Ppt ppt(Req q, String k) {
        Ppt p = ppts.get(need(q, k));
        if (p == null) throw new Fail(500, "PPT不存在");
        return p;
    }

    private Chat chat(Req q, String k) {
        Chat c = q.user.chats.get((long) num(q, k, -1));
        if (c == null) throw new Fail(500, "会话不存在");
        return c;
    }

    private List<Object> materials(Req q, boolean hot) {
        JsonObject f = new JsonObject();
        for (String k : new String[]{"category", "style", "themeColor"}) if (!s(q, k).isEmpty()) f.addProperty(k, s(q, k));
        List<Object> l = new ArrayList<>();
        for (Ppt p : ppts.values())
            if (p.owner == null && (!hot || p.hot) && match(templates.get(p.templateId), f))
                l.add(m("pptId", p.pptId, "templateId", p.templateId, "subject", p.subject, "coverUrl", cover(p)));
        return page(l, q, "pageNum", "pageSize");
    }

    private static boolean match(Map<String, Object> t, JsonObject f) {
        for (String k : new String[]{"category", "style", "themeColor"})
            if (f.has(k) && !f.get(k).getAsString().isEmpty() && !f.get(k).getAsString().equalsIgnoreCase((String) t.get(k))) return false;
        return true;
    }

    private Object convert(Req q) throws Exception {
        User u = formatKeys.get(need(q, "key"));
        if (u == null) throw new Fail(500, "key 无效");
        Object[] f = file(q);
        String type = q.tail.replaceAll("([A-Z])", "_$1").toLowerCase(), to = type.substring(type.lastIndexOf('_') + 1);
        String ext = to.equals("pdf") ? "pdf" : to.equals("img") ? "zip" : to.equals("ppt") ? "pptx" : to.equals("word") ? "docx" : to.equals("excel") ? "xlsx" : null;
        if (ext == null || tool(type) == null) throw new Fail(500, "不支持的转换类型");
        use(u, type);
        String src = (String) f[0], text = extract((byte[]) f[1]);
        byte[] out = ext.equals("pdf") ? pdf("Converted from " + src + " (" + ((byte[]) f[1]).length + " bytes) " + text)
                : zip("source/" + src, (byte[]) f[1], "content.txt", text.getBytes(StandardCharsets.UTF_8));
        String name = token() + "." + ext;
        files.put(name, out);
        fileOwners.put(name, u);
        return m("filename", name, "ext", ext);
    }

    private Object recharge(Req q) throws Exception {
        String[] t = null;
        for (String[] x : THAILS) if (x[0].equals(need(q, "thail"))) t = x;
        String pay = need(q, "payType");
        if (t == null || !pay.equals("wx") && !pay.equals("zfb")) throw new Fail(500, "套餐或支付方式无效");
        String tradeNo = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq), nonce = token().substring(0, 16);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        q.user.orders.add(m("tradeNo", tradeNo, "thail", t[0], "payType", pay, "price", t[2], "status", "unpaid"));
        Object wx = null, zfb = null;
        if (pay.equals("wx")) {
            String prepay = "wx" + tradeNo;
            wx = m("appid", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109", "prepayId", prepay, "packageVal", "Sign=WXPay",
                    "nonceStr", nonce, "timestamp", ts, "sign", md5(prepay + nonce + ts));
        } else {
            String biz = GSON.toJson(m("out_trade_no", tradeNo, "total_amount", t[2], "subject", t[1]));
            zfb = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&method=alipay.trade.app.pay&timestamp=" + ts + "&sign=" + md5(biz);
        }
        return m("tradeNo", tradeNo, "wxParam", wx, "zfbParam", zfb);
    }

    private Raw protocol(String type) {
        String[] t = type.equals("yszcj") ? new String[]{"个人信息保护指引", "欢迎使用本应用。我们会按照<a href=\"protocol?platform=app&type=yhxy\">《用户协议》</a>和"
                + "<a href=\"protocol?platform=app&type=yszc\">《隐私政策》</a>收集和使用您的信息，点击“同意”即表示您已阅读并同意上述协议。"}
                : type.equals("yszc") ? new String[]{"隐私政策", "我们仅收集提供服务所必需的信息（设备标识、登录账号），不会向第三方出售您的个人信息。您可以随时在设置中注销账号。"}
                : type.equals("yhxy") ? new String[]{"用户协议", "您在使用AI生成内容时应遵守法律法规，不得生成违法违规内容。生成内容仅供参考。"}
                : type.equals("hyxy") ? new String[]{"会员服务协议", "会员权益自开通之日起生效，有效期内可不限次使用AI写作并下载PPT。虚拟商品一经购买不支持退款。"}
                : new String[]{"协议不存在", "未找到类型为 " + type.replaceAll("[<>&\"]", "") + " 的协议。"};
        return html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t[0] + "</title></head><body><h3>" + t[0] + "</h3><p>" + t[1] + "</p></body></html>");
    }

    // ---------------- AI 文本 ----------------

    private String compose(String type, Req q) {
        String style = s(q, "style").isEmpty() ? "平实" : s(q, "style");
        int len = Math.min(2000, Math.max(100, num(q, "length", 600)));
        switch (type) {
            case "aixz":
            case "gzh":
                return article(need(q, "subject"), words(s(q, "keyword")), style, len, type.equals("gzh"));
            case "zhwd": {
                String qs = need(q, "question");
                String[] steps = {"明确目标：先想清楚为什么要解决「" + qs + "」。", "拆解步骤：把大问题拆成马上能做的小事。", "找准资源：看看身边有哪些经验和工具可以借用。",
                        "小步试错：先做一个最小的尝试，再根据反馈调整。", "持续复盘：每隔一段时间回头看效果。", "保持耐心：很多事情需要时间才能看到结果。"};
                StringBuilder b = new StringBuilder("谢邀。关于「").append(qs).append("」，说说我的看法。\n\n一、先看问题本身\n「").append(qs)
                        .append("」看似简单，背后其实涉及目标、方法和心态三个层面。\n\n二、具体怎么做\n");
                for (int i = 0; i < Math.max(2, Math.min(6, len / 150)); i++) b.append(i + 1).append(". ").append(steps[i]).append("\n");
                return b.append("\n三、最后\n以上是我以").append(style).append("的方式给出的回答，希望对你有帮助。").toString();
            }
            case "xhs": {
                String v = s(q, "variety").isEmpty() ? "好物" : s(q, "variety"), product = need(q, "product");
                String[] traits = words(s(q, "trait"));
                StringBuilder b = new StringBuilder(product).append("｜").append(v).append("党闭眼入的宝藏单品！\n\n姐妹们！最近入手了").append(product)
                        .append("，用了一段时间来交作业～\n\n✨ 亮点：\n");
                for (String t : traits) b.append("· ").append(t).append("\n");
                b.append("\n💡 使用感受：").append(product).append("真正打动我的是").append(traits.length > 0 ? traits[0] : "细节")
                        .append("，日常用起来很省心。\n\n#").append(v).append(" #").append(product).append(" #好物分享");
                return b.toString();
            }
            case "wbfy":
                // Translation in this stub only echoes content under a heading that names the
                // target language (英语 when none is given) and adds a closing note, whereas a
                // translation service returns the text rendered in that language.
                return "【" + (s(q, "language").isEmpty() ? "英语" : s(q, "language")) + "译文】\n" + need(q, "content") + "\n\n（替身服务没有翻译模型，以上照录原文）";
            case "aigx": {
                String strength = s(q, "strength");
                int degree = num(q, "degree", 2), every = degree >= 3 ? 1 : degree >= 2 ? 2 : 3;
                String[] conn = strength.contains("创意") ? new String[]{"换句话说，", "更进一步，", "有意思的是，"}
                        : strength.contains("中") ? new String[]{"同时，", "此外，"} : new String[0];
                String[] sent = need(q, "content").split("(?<=[。！？!?])");
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < sent.length; i++) {
                    String x = sent[i].trim();
                    if (i % every == 0) x = syn(x);
                    b.append(i % 2 == 1 && conn.length > 0 ? conn[i % conn.length] : "").append(x);
                }
                return b.toString();
            }
            case "wzrs": {
                StringBuilder b = new StringBuilder();
                for (String para : need(q, "content").split("\\n+")) {
                    String x = syn(para.trim().replaceAll("[ \\t]+", " ").replaceAll("(?<=\\p{IsHan}),", "，").replaceAll("(?<=\\p{IsHan})\\.", "。")
                            .replaceAll("(?<=\\p{IsHan})\\?", "？").replaceAll("(?<=\\p{IsHan})!", "！").replaceAll("([，。！？])\\1+", "$1"));
                    if (!x.isEmpty()) b.append(b.length() > 0 ? "\n\n" : "").append(x).append(x.matches(".*[。！？.!?]$") ? "" : "。");
                }
                return b.toString();
            }
            default:
                throw new Fail(500, "不支持的写作类型：" + type);
        }
    }

    private static String article(String subject, String[] words, String style, int len, boolean gzh) {
        String[] kws = words.length == 0 ? new String[]{subject} : words, T = {"{k}是{s}绕不开的话题，值得认真对待。", "从实践来看，把握好{k}，往往能让{s}事半功倍。",
                "当然，{k}并非一成不变，需要结合{s}的具体情境灵活调整。", "不妨从身边的小事做起，把{k}融入{s}的每一天。", "很多人在{s}中忽略了{k}，结果走了不少弯路。",
                "说到底，{k}的价值在于让{s}变得更清晰、更可行。"};
        String all = String.join("、", kws);
        StringBuilder b = new StringBuilder(gzh ? "【" + subject + "】\n\n" : "《" + subject + "》\n\n").append("提到").append(subject).append("，很多人首先想到的是")
                .append(kws[0]).append("。本文以").append(style).append("的笔调，围绕").append(all).append("，聊聊").append(subject).append("中值得关注的地方。\n\n");
        int per = Math.max(1, Math.min(T.length, (len - b.length() - 80) / kws.length / 26));
        for (int i = 0; i < kws.length; i++) {
            b.append(NUM.charAt(i % 10)).append("、").append(kws[i]).append("\n");
            for (int j = 0; j < per; j++) b.append(T[(i + j) % T.length].replace("{k}", kws[i]).replace("{s}", subject));
            b.append("\n\n");
        }
        b.append("写在最后：").append(subject).append("没有标准答案，但只要抓住").append(all).append("，就能走得更稳、更远。");
        return gzh ? b.append("\n\n如果这篇文章对你有启发，欢迎点赞、在看，转发给需要的朋友。").toString() : b.toString();
    }

    private static String chatAnswer(String q, Chat c) {
        String topic = q.replaceAll("^(请|帮我|麻烦)?(提供|写|生成|做)?(一个|一份|一篇)?(主题为)?", "").replaceAll("(的)?(大纲|工作总结|总结)$", "");
        String[] parts = q.contains("大纲") ? new String[]{"背景与目标", "主要内容", "亮点与成果", "问题与不足", "下一步计划"}
                : q.contains("总结") ? new String[]{"工作回顾", "主要成果", "数据分析", "存在问题", "改进计划"}
                : q.contains("介绍") || q.contains("宣传") ? new String[]{"公司概况", "核心业务", "竞争优势", "发展历程", "未来愿景"}
                : new String[]{"明确目标", "梳理现状", "制定方案", "执行落地", "复盘优化"};
        StringBuilder b = new StringBuilder();
        if (!c.items.isEmpty()) b.append("接着刚才聊的「").append(c.items.get(c.items.size() - 1)[0]).append("」，");
        b.append("关于「").append(q).append("」，给你一份参考：\n\n");
        for (int i = 0; i < parts.length; i++) b.append(NUM.charAt(i)).append("、").append(topic.isEmpty() ? q : topic).append("：").append(parts[i]).append("\n");
        return b.append("\n如需展开其中某一部分，可以继续提问。").toString();
    }

    private static String outline(String title, List<String> sentences, String prompt, String length) {
        StringBuilder b = new StringBuilder("# ").append(title).append("\n");
        if (sentences.size() >= 2) { // 按正文分章
            int n = Math.min(5, (sentences.size() + 2) / 3), per = (sentences.size() + n - 1) / n;
            for (int i = 0; i < n; i++) {
                List<String> g = sentences.subList(i * per, Math.min(sentences.size(), (i + 1) * per));
                if (g.isEmpty()) break;
                b.append("## ").append(i + 1).append(". ").append(cut(g.get(0), 16)).append("\n");
                for (int j = g.size() > 1 ? 1 : 0; j < g.size(); j++) b.append("### ").append(i + 1).append('.').append(j + (g.size() > 1 ? 0 : 1)).append(' ').append(cut(g.get(j), 24)).append("\n");
            }
            if (!prompt.isEmpty()) b.append("## ").append(n + 1).append(". ").append(prompt).append("\n");
            return b.toString().trim();
        }
        String[][] S = {{title + "概述", "背景介绍", "核心概念", "意义与价值"}, {"现状分析", "发展历程", "当前现状", "面临挑战"},
                {prompt.isEmpty() ? "核心内容" : "核心内容：" + prompt, "关键要素", "实施方法", "注意事项"}, {"实践案例", "典型案例", "经验总结", "效果评估"},
                {"总结与展望", "主要结论", "未来趋势", "行动建议"}};
        int subs = "short".equals(length) ? 1 : "medium".equals(length) ? 2 : 3;
        for (int i = 0; i < S.length; i++) {
            b.append("## ").append(i + 1).append(". ").append(S[i][0]).append("\n");
            for (int j = 1; j <= 3; j++) {
                b.append("### ").append(i + 1).append('.').append(j).append(' ').append(S[i][j]).append("\n");
                for (int k = 1; k <= subs; k++) b.append("#### ").append(title).append("的").append(S[i][j]).append("要点").append(k).append("\n");
            }
        }
        return b.toString().trim();
    }

    private static String syn(String s) {
        for (String[] p : SYN) s = s.replace(p[0], p[1]);
        return s;
    }

    private static String[] words(String s) {
        List<String> l = new ArrayList<>();
        for (String w : s.split("[,，、;；\\s]+")) if (!w.isEmpty()) l.add(w);
        return l.toArray(new String[0]);
    }

    // ---------------- 文件与图片 ----------------

    /** 从上传的字节取文字：docx/pptx 读 XML，纯文本原样，其它取可读片段；图片返回空串 */
    private static String extract(byte[] b) throws IOException {
        if (ImageIO.read(new ByteArrayInputStream(b)) != null) return "";
        if (b.length > 1 && b[0] == 'P' && b[1] == 'K') {
            StringBuilder sb = new StringBuilder();
            try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(b))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; )
                    if (e.getName().matches(".*(document|slide\\d*|sheet\\d*|sharedStrings)\\.xml|.*\\.(txt|md)"))
                        sb.append(new String(readAll(z), StandardCharsets.UTF_8).replaceAll("</(w:p|a:p)>", "\n").replaceAll("<[^>]+>", "")).append("\n");
            }
            return sb.toString().trim();
        }
        String s = new String(b, StandardCharsets.UTF_8);
        if (!s.matches("(?s).*[\\uFFFD\\x00-\\x08\\x0E-\\x1F].*")) return s.trim();
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("[\\p{L}\\p{N}，。！？、；：“”（）,.!?;:'\"() -]{4,}").matcher(s);
        while (m.find()) sb.append(m.group().trim()).append("\n");
        return sb.toString().trim();
    }

    private static String fetch(String site) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(site.startsWith("http") ? site : "http://" + site).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            String h = new String(readAll(c.getInputStream()), StandardCharsets.UTF_8);
            return h.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("(?i)<(br|/p|/h\\d|/li|/div|/title)[^>]*>", "\n")
                    .replaceAll("<[^>]+>", "").replaceAll("&nbsp;", " ").replaceAll("&[a-z]+;", "").replaceAll("[ \\t]*\\n\\s*", "\n").trim();
        } catch (Exception e) {
            return "";
        }
    }

    private byte[] png(String key) throws IOException {
        byte[] b = pngs.get(key);
        if (b != null) return b;
        Map<String, Object> t = templates.get(key);
        int w = key.startsWith("icon-") || key.startsWith("avatar-") ? 64 : 320, h = w == 64 ? 64 : 180;
        int c = t != null ? Integer.parseInt(((String) t.get("themeColor")).substring(1), 16) : 0x404040 | key.hashCode() & 0xBFBFBF;
        int dark = (c >> 1) & 0x7F7F7F;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                img.setRGB(x, y, y >= h * 3 / 4 ? dark : x >= w / 8 && x < w * 7 / 8 && y >= h / 4 && y < h * 5 / 12 ? 0xFFFFFF : c);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        pngs.put(key, o.toByteArray());
        return o.toByteArray();
    }

    private static byte[] zip(Object... nameAndBytes) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(o)) {
            for (int i = 0; i < nameAndBytes.length; i += 2) {
                z.putNextEntry(new ZipEntry((String) nameAndBytes[i]));
                z.write((byte[]) nameAndBytes[i + 1]);
            }
        }
        return o.toByteArray();
    }

    /** 一页的 PDF，写一行 ASCII 文字 */
    private static byte[] pdf(String line) {
        String t = cut(line.replaceAll("[^\\x20-\\x7E]", "?").replaceAll("([()\\\\])", "\\\\$1"), 90);
        String s = "BT /F1 12 Tf 50 780 Td (" + t + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + s.length() + ">>stream\n" + s + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int x = b.length();
        b.append("xref\n0 6\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(x).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void multipart(byte[] b, String boundary, Req q) {
        byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        for (int i = indexOf(b, d, 0); i >= 0; ) {
            int s = i + d.length;
            if (s + 1 < b.length && b[s] == '-' && b[s + 1] == '-') break;
            int he = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), s), n = he < 0 ? -1 : indexOf(b, d, he + 4);
            if (n < 0) break;
            String h = new String(b, s, he - s, StandardCharsets.UTF_8), name = attr(h, "name"), fn = attr(h, "filename");
            byte[] v = Arrays.copyOfRange(b, he + 4, n - 2);
            if (fn != null) q.files.put(name, new Object[]{fn, v});
            else q.p.put(name, new String(v, StandardCharsets.UTF_8));
            i = n;
        }
    }

    private static String attr(String h, String k) {
        Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(h);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------- 小工具 ----------------

    private static Object[] file(Req q) {
        Object[] f = q.files.get("file");
        if (f == null) throw new Fail(500, "请上传文件");
        return f;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    private static List<Object> page(List<Object> l, Req q, String numKey, String sizeKey) {
        int n = Math.max(1, num(q, numKey, 1)), size = Math.max(1, num(q, sizeKey, 8)), from = Math.min(l.size(), (n - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Raw html(String s) {
        return new Raw(200, "text/html;charset=UTF-8", s.getBytes(StandardCharsets.UTF_8), null);
    }

    private static String s(Req q, String k) {
        return q.p.getOrDefault(k, "").trim();
    }

    private static String need(Req q, String k) {
        if (s(q, k).isEmpty()) throw new Fail(500, k + " 不能为空");
        return s(q, k);
    }

    private static int num(Req q, String k, int d) {
        try {
            return (int) Double.parseDouble(s(q, k));
        } catch (NumberFormatException e) {
            return d;
        }
    }

    private static String cut(String s, int n) {
        return s.length() > n ? s.substring(0, n) : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
        return b.toString();
    }

    // 短信验证码登录页：取验证码（页面上显示）→ 登录 → android.loginSuccess(token)
    private static final String LOGIN_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<title>手机号登录</title></head><body style=\"font-family:sans-serif;padding:24px\"><h3>手机号验证码登录</h3>"
            + "<p><input id=\"phone\" type=\"tel\" maxlength=\"11\" placeholder=\"请输入手机号\"></p>"
            + "<p><input id=\"code\" maxlength=\"6\" placeholder=\"请输入验证码\"> <button id=\"send\" onclick=\"sendCode()\">获取验证码</button></p>"
            + "<p id=\"tip\"></p><p><button id=\"login\" onclick=\"login()\">登录</button></p>"
            + "<p><a href=\"javascript:android.switchUserAgreement()\">《用户协议》</a> <a href=\"javascript:android.switchPrivacyAgreement()\">《隐私政策》</a></p>"
            + "<p><a href=\"javascript:android.switchWxLogin()\">微信登录</a> <a href=\"javascript:android.switchNativeLogin()\">本机号码登录</a></p><script>"
            + "function v(id){return encodeURIComponent(document.getElementById(id).value)}"
            + "function tip(t){document.getElementById('tip').textContent=t}"
            + "function post(p,d,cb){var x=new XMLHttpRequest();x.open('POST','rest'+p);"
            + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
            + "x.onload=function(){var r=JSON.parse(x.responseText);if(r.code==200)cb(r.data);else tip(r.msg)};x.send(d)}"
            + "function sendCode(){post('/auth/app/sms','phone='+v('phone'),function(c){tip('验证码：'+c)})}"
            + "function login(){post('/auth/app/v2/login/sms','phone='+v('phone')+'&code='+v('code')+'&module=ppt_app',"
            + "function(d){android.loginSuccess(d.access_token)})}</script></body></html>";
}
