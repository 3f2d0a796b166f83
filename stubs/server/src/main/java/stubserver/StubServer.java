/*
 * Stand-in for the app's backend server, which cannot be had: a small working replacement of the 50 POST endpoints
 * of RecylerServices and the APK download. JDK HttpServer + Gson,
 * in-memory state seeded at every start from stubs/server/seed.json (or -Dstubserver.seed=<path>); every answer is
 * computed from the request and that state. It routes on the URI path alone, so the app's absolute-form requests to
 * http://203.0.113.1:5558/... and :5557/... arrive here through the JVM proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=38777). Run alone: java -cp <classes>:<gson.jar> stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubserver.State.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Set<String> OPEN = Set.of("/Public/ManageLogin", "/App/GetAppInfo");

    /** The live state; tests read and change it directly (see State). */
    public final State state;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Function<Req, Object>> api = new HashMap<>();

    public static StubServer start(int port) {
        try {
            return new StubServer(port, State.load(seedPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] a) {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 38777;
        if (a.length > 1) System.setProperty("stubserver.seed", a[1]);
        start(port);
        System.out.println("StubServer listening on 127.0.0.1:" + port + " (seed " + seedPath().toAbsolutePath() + ")");
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    static Path seedPath() {
        String p = System.getProperty("stubserver.seed");
        if (p != null) return Paths.get(p);
        Path d = Paths.get("stubs/server/seed.json");
        return Files.exists(d) ? d : Paths.get("seed.json");
    }

    private StubServer(int port, State s) throws IOException {
        state = s;
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    // transport

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    static class Part {
        String name, fileName, contentType;
        byte[] bytes;
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        Operator op;

        String s(String k) { return p.getOrDefault(k, ""); }
    }

    record Page(List<?> rows, int total) {}

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), m = ex.getRequestMethod();
            Function<Req, Object> h = api.get(path);
            if (h == null && path.equals(state.apkPath())) {
                if (!m.equals("GET")) {
                    ex.sendResponseHeaders(405, -1);
                    return;
                }
                byte[] b = Files.readAllBytes(state.apkFile());
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, b.length);
                ex.getResponseBody().write(b);
                return;
            }
            if (h == null || !m.equals("POST")) {
                ex.sendResponseHeaders(h == null ? 404 : 405, -1);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            Req r = new Req();
            if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) multipart(body, ct, r);
            else form(new String(body, UTF_8), r.p);
            Map<String, Object> env;
            synchronized (this) {
                env = call(path, h, r);
            }
            byte[] out = GSON.toJson(env).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
    }

    private Map<String, Object> call(String path, Function<Req, Object> h, Req r) {
        try {
            if (!OPEN.contains(path)) r.op = auth(r.p.get("token"));
            Object c = h.apply(r);
            Map<String, Object> env = obj("result", true, "code", "0", "msg", "操作成功", "content", c instanceof Page p ? p.rows() : c);
            if (c instanceof Page p) env.put("total", p.total());
            return env;
        } catch (RuntimeException e) {
            Fail f = e instanceof Fail ? (Fail) e : new Fail("40001", "请求无效：" + e);
            if (f != e) e.printStackTrace();
            return obj("result", false, "code", f.code, "msg", f.getMessage(), "content", null);
        }
    }

    private Operator auth(String t) {
        if (t == null || t.isEmpty()) throw new Fail("20001", "未登录");
        if (state.loggedOut.contains(t)) throw new Fail("20003", "登录已退出，请重新登陆");
        String id = state.tokens.get(t);
        if (id == null) throw new Fail("20002", "登录已失效，请重新登陆");
        return state.operator(id);
    }

    static void form(String body, Map<String, String> p) {
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            p.putIfAbsent(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
        }
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** multipart/form-data: parts in any order, bodies byte-exact; text parts without a file name go to Req.p too. */
    static void multipart(byte[] b, String ct, Req r) {
        Matcher bm = BOUNDARY.matcher(ct);
        if (!bm.find()) return;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(ISO_8859_1), crlf = {'\r', '\n'};
        int i = indexOf(b, Arrays.copyOfRange(delim, 2, delim.length), 0);
        if (i < 0) return;
        i += delim.length - 2;
        while (i + 1 < b.length && !(b[i] == '-' && b[i + 1] == '-')) {  // "--" after a delimiter closes the body
            int hs = indexOf(b, crlf, i) + 2, he = hs;  // headers [hs, he), he = the empty line
            if (hs < 2) return;
            while (he + 1 < b.length && !(b[he] == '\r' && b[he + 1] == '\n')) {
                int n = indexOf(b, crlf, he);
                if (n < 0) return;
                he = n + 2;
            }
            int end = indexOf(b, delim, he + 2);
            if (end < 0) return;
            Part pt = new Part();
            pt.bytes = Arrays.copyOfRange(b, he + 2, end);
            for (String h : new String(b, hs, he - hs, UTF_8).split("\r\n")) {
                int c = h.indexOf(':');
                if (c < 0) continue;
                String k = h.substring(0, c).trim(), v = h.substring(c + 1).trim();
                if (k.equalsIgnoreCase("Content-Type")) pt.contentType = v;
                if (k.equalsIgnoreCase("Content-Disposition")) {
                    Matcher n = NAME.matcher(v), f = FILENAME.matcher(v);
                    if (n.find()) pt.name = n.group(1);
                    if (f.find()) pt.fileName = f.group(1);
                }
            }
            if (pt.name != null) {
                r.parts.putIfAbsent(pt.name, pt);
                if (pt.fileName == null) r.p.putIfAbsent(pt.name, new String(pt.bytes, UTF_8));
            }
            i = end + delim.length;
        }
    }

    static int indexOf(byte[] a, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (a[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    // helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : keys) o.put(k, m.get(k));
        return o;
    }

    static <T> T find(Collection<T> l, Predicate<T> p) {
        for (T t : l) if (p.test(t)) return t;
        return null;
    }

    static <T> T found(T t, String msg) {
        if (t == null) throw new Fail("40004", msg);
        return t;
    }

    static Fail bad(String k) { return new Fail("40001", "参数" + k + "无效"); }

    static String need(Req r, String k) {
        if (r.s(k).trim().isEmpty()) throw bad(k);
        return r.s(k);
    }

    static int num(Req r, String k) {
        try { return Integer.parseInt(r.s(k).trim()); } catch (NumberFormatException e) { throw bad(k); }
    }

    static int numOr(String v, int dflt) {
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    static double dbl(Req r, String k) {
        try {
            double d = Double.parseDouble(r.s(k).trim());
            if (Double.isNaN(d) || Double.isInfinite(d)) throw bad(k);
            return d;
        } catch (NumberFormatException e) {
            throw bad(k);
        }
    }

    static String now() { return LocalDateTime.now().format(TF); }

    static String str(String t) { return t == null ? "" : t.replace('T', ' '); }

    /** pagecount/page (page from 1), rows [(page-1)*pagecount, page*pagecount); total = all matching rows. */
    static Page page(Req r, List<?> rows) {
        int size = num(r, "pagecount"), pg = num(r, "page");
        if (size < 1) throw bad("pagecount");
        if (pg < 1) throw bad("page");
        long from = (long) (pg - 1) * size;
        List<?> sub = from >= rows.size() ? List.of() : rows.subList((int) from, (int) Math.min(rows.size(), from + size));
        return new Page(new ArrayList<>(sub), rows.size());
    }

    /** key absent or "" keeps all; else rows whose named fields hold key (case-insensitive). */
    static List<Map<String, Object>> keyed(Req r, List<Map<String, Object>> rows, String... fields) {
        String k = r.s("key").toLowerCase(Locale.ROOT);
        if (k.isEmpty()) return rows;
        return rows.stream().filter(m -> Arrays.stream(fields)
                .anyMatch(f -> Objects.toString(m.get(f), "").toLowerCase(Locale.ROOT).contains(k))).toList();
    }

    /** §1.6: exact DicKey first, then exact DicValue. */
    static Dict resolve(List<Dict> dict, Req r, String k) {
        String v = r.s(k);
        Dict d = find(dict, x -> x.DicKey.equals(v));
        if (d == null) d = find(dict, x -> x.DicValue.equals(v));
        if (d == null) throw new Fail("40001", k + "无效：" + v);
        return d;
    }

    static int rulePoints(Rule u, double grams) { return (int) Math.floor(grams / u.Unit) * u.UnitPoint; }

    // objects

    String houseName(int id) {
        House h = state.house(id);
        return h == null ? "" : h.Name;
    }

    List<Map<String, Object>> houses(Operator o) {
        return o.HouseIds.stream().map(id -> obj("DicKey", "" + id, "DicValue", houseName(id))).toList();
    }

    Map<String, Object> user(Operator o, String token) {
        return obj("AppUserToken", token, "UserName", o.UserName, "Phone", o.Phone, "DeptName", o.DeptName,
                "UserAccount", o.UserAccount, "HouseList", houses(o));
    }

    static List<Map<String, Object>> dict(List<Dict> l) {
        return l.stream().map(d -> obj("DicKey", d.DicKey, "DicValue", d.DicValue)).toList();
    }

    /** Buckets: int Id, BucketCount, UnCheckCount; equipment: String Id (object E). */
    Map<String, Object> dev(Device d, boolean model) {
        boolean b = d.isBucket();
        Map<String, Object> m = obj("Id", b ? (Object) Integer.valueOf(d.Id) : d.Id, "Name", d.Name, "CommpanyId", state.CompanyId,
                "EquipmentNo", d.EquipmentNo, "EquipmentType", d.EquipmentType, "IccId", d.IccId, "Long", d.Long, "Lat", d.Lat,
                "SignalIntensity", d.SignalIntensity, "FirmwareVersion", d.FirmwareVersion, "HandshakeTime", d.HandshakeTime,
                "Address", d.Address, "HouseId", "" + d.HouseId, "RecodeState", d.RecodeState, "HouseName", houseName(d.HouseId),
                "RecodeStateStr", d.RecodeState == 1 ? "在线" : "离线", "HandshakeTimeStr", str(d.HandshakeTime));
        if (model) m.put("EquipmentModel", d.EquipmentModel);
        if (b) {
            List<Launch> ls = state.launches.stream().filter(l -> l.BucketId.equals(d.Id)).toList();
            m.put("BucketCount", ls.size());
            m.put("UnCheckCount", (int) ls.stream().filter(l -> !l.IsCheck).count());
        }
        return m;
    }

    List<Device> bucketsSorted() {
        List<Device> l = new ArrayList<>(state.buckets);
        l.sort(Comparator.comparingInt(d -> Integer.parseInt(d.Id)));
        return l;
    }

    Map<String, Object> res(Resident u, boolean company) {
        Map<String, Object> m = obj("Id", u.Id, "Name", u.Name, "Phone", u.Phone, "EntityNo", u.EntityNo, "Points", "" + u.Points,
                "HouseId", "" + u.HouseId, "HouseName", houseName(u.HouseId), "HouseAddress", u.Address, "DoorId", u.DoorId);
        if (company) m.put("CompanyId", state.CompanyId);
        return m;
    }

    Map<String, Object> lane(Lane l, boolean withEquipment) {
        Product p = state.product(l.GoodsId);
        BagType t = state.bagType(l.BagType);
        Map<String, Object> m = obj("Id", l.Id, "WayNo", l.WayNo, "GoodsId", l.GoodsId, "GoodsName", p == null ? "" : p.Name,
                "GoodsCount", l.GoodsCount, "QrCodeId", l.QrCodeId, "TotalCount", l.TotalCount, "GoodsPrice", p == null ? 0.0 : p.Price,
                "RequirePoint", p == null ? 0 : p.Point, "IsLock", l.IsLock, "IsLockStr", l.IsLock ? "锁定" : "正常",
                "BagType", l.BagType, "BagTypeStr", t == null ? "" : t.Name, "QrcodeList", l.QrcodeList);
        if (withEquipment) m.put("EquipmentId", l.EquipmentId);
        return m;
    }

    Map<String, Object> launch(Launch l) {
        Device b = state.bucket(l.BucketId);
        Resident u = state.resident(l.ResidentId);
        BagType t = state.bagType(l.BagType);
        return obj("Id", l.Id, "CommpanyId", state.CompanyId, "ClassificationBucketId", l.BucketId, "ClassificationBucketName", b.Name,
                "ClassificationBucketDetailId", "", "BaseId", "" + t.Key, "BaseName", t.Name, "UserId", u.Id, "UserName", u.Name,
                "CardNo", u.EntityNo, "Weight", l.Weight, "LaunchTime", l.LaunchTime, "GetPoints", l.getPoints(),
                "IsCheck", l.IsCheck, "IsPass", l.IsPass, "IsGrant", l.IsGrant, "HouseId", "" + b.HouseId,
                "UserHouseId", "" + u.HouseId, "Score", l.Score, "RatioId", "", "GetPointType", 1, "Unit", l.Unit,
                "UnitPoint", l.UnitPoint, "HouseName", houseName(b.HouseId), "LaunchTimeStr", str(l.LaunchTime));
    }

    Map<String, Object> good(Product p) {
        ProductType t = find(state.productTypes, x -> x.Id == p.ProductType);
        return obj("Id", p.Id, "Name", p.Name, "Price", p.Price, "Point", p.Point, "Content", p.Content,
                "ProductType", p.ProductType, "ProductTypeName", t == null ? "" : t.Name, "Resources", p.Resources);
    }

    /** Upload ids joined by ':'; each must exist (40004). */
    List<String> uploads(String ids) {
        List<String> l = new ArrayList<>();
        for (String id : ids.split(":")) {
            if (id.trim().isEmpty()) continue;
            l.add(found(state.upload(id.trim()), "图片不存在：" + id).Id);
        }
        return l;
    }

    void dupNo(String no, Device self) {
        for (Device x : state.devices()) if (x != self && x.EquipmentNo.equals(no)) throw new Fail("40009", "设备编号已存在");
    }

    void fill(Device d, Req r, String type, String model) {
        d.EquipmentNo = r.s("EquipmentNo");
        d.Name = r.s("Name");
        d.Address = r.s("Address");
        d.EquipmentType = type;
        d.EquipmentModel = model;
        d.HouseId = num(r, "HouseId");
        d.Lat = dbl(r, "Lat");
        d.Long = dbl(r, "Long");
    }

    void checkDeviceForm(Req r) {
        need(r, "EquipmentNo");
        need(r, "Name");
        need(r, "Address");
        if (state.house(num(r, "HouseId")) == null) throw bad("HouseId");
        dbl(r, "Lat");
        dbl(r, "Long");
    }

    private void on(String path, Function<Req, Object> h) {
        api.put(path, h);
    }

    // endpoints (numbers as in the contract)

    private void routes() {
        State s = state;
        // 2.1 session and app
        on("/Public/ManageLogin", r -> {  // 1
            Operator o = find(s.operators, x -> x.UserAccount.equals(r.s("username")) && x.Password.equals(r.s("userpwd")));
            if (o == null) throw new Fail("10001", "账号或密码错误");
            String t = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(t, o.Id);
            return user(o, t);
        });
        on("/Public/LoginOut", r -> {  // 2
            s.loggedOut.add(r.s("token"));
            return null;
        });
        on("/App/GetAppInfo", r -> List.of(obj("BaseValue", s.app.VersionName), obj("BaseValue", s.app.DownloadUrl)));  // 3
        on("/Manage/GetUserInfo", r -> user(r.op, r.s("token")));  // 4
        on("/App/GetHouseSelect", r -> houses(r.op));  // 5
        // 2.2 dictionaries, buckets, equipment
        on("/App/GetBucketEquipmentType", r -> dict(s.bucketTypes));  // 6
        on("/App/GetBucketEquipmentModel", r -> dict(s.bucketModels));  // 7
        on("/App/GetExchangeEquipmentModel", r -> dict(s.exchangeModels));  // 14
        on("/App/GetExchangeEquipmentType", r -> dict(s.exchangeTypes));  // 15
        on("/App/SaveClassificationBucket", r -> {  // 8
            checkDeviceForm(r);
            String type = resolve(s.bucketTypes, r, "EquipmentType").DicValue;
            String model = resolve(s.bucketModels, r, "EquipmentModel").DicValue;
            int id = num(r, "Id");
            if (id < 0) throw bad("Id");
            Device d = id == 0 ? new Device() : found(s.bucket("" + id), "分类桶不存在");
            dupNo(r.s("EquipmentNo"), d);
            if (id == 0) {
                d.Id = "" + s.next("bucket");
                d.Kind = "bucket";
                s.buckets.add(d);
            }
            fill(d, r, type, model);
            return null;
        });
        on("/App/SaveExchangeEquipment", r -> {  // 13
            checkDeviceForm(r);
            Dict type = resolve(s.exchangeTypes, r, "EquipmentType");
            String model = resolve(s.exchangeModels, r, "EquipmentModel").DicValue;
            String id = r.s("Id").trim();
            Device d = id.isEmpty() ? new Device() : found(s.equipment(id), "设备不存在");
            dupNo(r.s("EquipmentNo"), d);
            if (id.isEmpty()) {
                d.Id = "" + s.next("equipment");
                s.equipment.add(d);
            }
            d.Kind = type.Kind;
            fill(d, r, type.DicValue, model);
            return null;
        });
        on("/App/GetEquipmentPageList", r -> {  // 9
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Device> all = bucketsSorted();
            all.addAll(s.equipment);
            for (Device d : all) {
                Map<String, Object> m = pick(dev(d, false), "Name", "EquipmentNo", "EquipmentType", "Address", "RecodeState",
                        "HandshakeTime", "HouseName", "RecodeStateStr", "HandshakeTimeStr");
                m.put("Id", d.Id);
                m.put("FromTable", d.isBucket() ? 1 : 2);
                rows.add(m);
            }
            return page(r, keyed(r, rows, "Name", "EquipmentNo", "Address", "HouseName"));
        });
        on("/App/GetBucketEquipmentPageList", r -> page(r, keyed(r,  // 16
                bucketsSorted().stream().map(d -> dev(d, false)).toList(), "Name", "EquipmentNo", "Address", "HouseName")));
        for (String[] k : new String[][]{{"/App/GetExchangeEquipmentPageList", "exchange"},  // 17
                {"/App/GetBagEquipmentPageList", "bag"}, {"/App/GetUnionEquipmentPageList", "union"}}) {  // 20, 21
            on(k[0], r -> page(r, keyed(r, s.equipment.stream().filter(d -> k[1].equals(d.Kind)).map(d -> dev(d, false))
                    .toList(), "Name", "EquipmentNo", "Address", "HouseName")));
        }
        on("/App/GetBucketEquipmentInfo", r -> dev(found(s.bucket(r.s("equipmentId")), "分类桶不存在"), true));  // 10
        on("/App/GetExchangeEquipmentInfo", r -> dev(found(s.equipment(r.s("equipmentId")), "设备不存在"), true));  // 18
        on("/App/GetBucketEquipmentInfoByEquipmentNo", r ->  // 11
                dev(found(find(s.buckets, d -> d.EquipmentNo.equals(r.s("equipmentNo"))), "设备未注册"), false));
        on("/App/GetExchangeEquipmentInfoByEquipmentNo", r ->  // 19
                dev(found(find(s.equipment, d -> d.EquipmentNo.equals(r.s("equipmentNo"))), "设备未注册"), false));
        on("/App/GetBucketLaunchPageList", r -> {  // 12
            String b = r.s("equipmentId");
            return page(r, keyed(r, s.launches.stream().filter(l -> b.isEmpty() || l.BucketId.equals(b))
                    .sorted(Comparator.comparing((Launch l) -> l.LaunchTime).thenComparing(l -> numOr(l.Id, 0)).reversed())
                    .map(this::launch).toList(),
                    "UserName", "CardNo", "BaseName", "ClassificationBucketName"));
        });
        // 2.3 lanes
        on("/App/GetEquipmentWayList", r -> {  // 22
            Device d = found(s.equipment(r.s("equipmentId")), "设备不存在");
            return s.lanes.stream().filter(l -> l.EquipmentId.equals(d.Id)).sorted(Comparator.comparingInt(l -> l.WayNo))
                    .map(l -> lane(l, false)).toList();
        });
        on("/App/GetEquipmentWay", r -> lane(found(s.lane(r.s("wayId")), "货道不存在"), true)); // 23
        on("/App/EditWayGoodsCount", r -> {  // 24
            int count = num(r, "count");
            Lane l = found(s.lane(r.s("wayId")), "货道不存在");
            if (l.BagType != 0 || l.GoodsId.isEmpty()) throw new Fail("40001", "该货道不能修改数量");
            if (count < 0 || count > l.TotalCount) throw new Fail("40001", "数量应在0到" + l.TotalCount + "之间");
            l.GoodsCount = count;
            return null;
        });
        on("/App/EditWayGoodsQrcode", r -> {  // 25
            String qr = need(r, "qrcodeId").trim();
            Lane l = found(s.lane(r.s("wayId")), "货道不存在");
            if (l.QrcodeList.size() >= l.TotalCount) throw new Fail("40009", "货道已满");
            if (find(s.lanes, x -> x.QrcodeList.contains(qr)) != null || s.bag(qr) != null) throw new Fail("40009", "二维码已被使用");
            l.QrcodeList.add(qr);
            l.GoodsCount = l.QrcodeList.size();
            return null;
        });
        on("/App/ResetEquipmentWay", r -> {  // 26
            Lane l = found(s.lane(r.s("wayId")), "货道不存在");
            l.GoodsCount = 0;
            l.QrcodeList.clear();
            return null;
        });
        on("/App/EditWayGoods", r -> {  // 27
            Lane l = found(s.lane(r.s("wayId")), "货道不存在");
            Product p = found(s.product(r.s("goodsId")), "商品不存在");
            Device d = found(s.equipment(l.EquipmentId), "设备不存在");
            if (!p.HouseIds.contains(d.HouseId)) throw new Fail("40001", "该商品未在此小区上架");
            if (!l.GoodsId.equals("" + p.Id)) {
                l.GoodsCount = 0;
                l.QrcodeList.clear();
            }
            l.GoodsId = "" + p.Id;
            return null;
        });
        on("/App/GetEquipmentProductSelect", r -> {  // 28
            Device d = found(s.equipment(need(r, "equipmentId")), "设备不存在");
            return s.products.stream().filter(p -> p.HouseIds.contains(d.HouseId)).sorted(Comparator.comparingInt(p -> p.Id))
                    .map(p -> obj("DicKey", "" + p.Id, "DicValue", p.Name)).toList();
        });
        // 2.4 residents and manual recovery
        on("/Manage/GetUserInfoListByKey", r -> {  // 29
            String tel = r.s("tel").trim().toLowerCase(Locale.ROOT), no = r.s("entityNo").trim().toLowerCase(Locale.ROOT);
            if (tel.isEmpty() && no.isEmpty()) throw new Fail("40001", "请输入手机号或卡号");
            return s.residents.stream().filter(u -> u.Phone.toLowerCase(Locale.ROOT).contains(tel)
                    && u.EntityNo.toLowerCase(Locale.ROOT).contains(no)).map(u -> res(u, true)).toList();
        });
        for (String p : new String[]{"/Manage/GetUserInfoByEntityNo", "/App/GetUserInfoByEntityNo"})  // 30, 31
            on(p, r -> res(found(s.residentByCard(r.s("entityNo")), "无效编码"), false));
        for (String p : new String[]{"/Manage/GetUserInfoById", "/App/GetUserInfoById"})  // 32, 33
            on(p, r -> res(found(s.resident(r.s("id")), "用户不存在"), true));
        on("/Manage/GetArtificialRecoveryRuleFirstSelect", r -> s.categories.stream()  // 34
                .map(c -> obj("DicKey", c.Key, "DicValue", c.Name, "DicColor", c.Color)).toList());
        on("/Manage/GetArtificialRecoveryRuleSecondSelect", r -> {  // 35
            int house = numOr(r.s("houseId"), -1);
            return s.rules.stream().filter(u -> u.FirstKey.equals(r.s("firstKey")) && u.HouseIds.contains(house))
                    .map(u -> obj("DicKey", u.Id, "DicValue", u.Name, "DicColor", s.category(u.FirstKey).Color)).toList();
        });
        on("/Manage/GetArtificialRecoveryRuleResult", r -> {  // 36
            double w = dbl(r, "weight");
            if (w < 0) throw bad("weight");
            return obj("Point", rulePoints(found(s.rule(r.s("ruleId")), "回收规则不存在"), w));
        });
        on("/Manage/SaveArtificialRecovery", r -> {  // 37
            if (!r.s("Id").isEmpty()) throw bad("Id");
            double w = dbl(r, "GarbageWeight");
            if (w <= 0) throw bad("GarbageWeight");
            int house = num(r, "HouseId");
            Rule u = found(s.rule(r.s("RuleId")), "回收规则不存在");
            Resident who = found(s.residentByCard(r.s("CardNo")), "卡号不存在");
            List<String> pics = uploads(r.s("resourceIdStr"));
            if (!u.HouseIds.contains(house)) throw new Fail("40001", "该小区未开放此回收规则");
            int pt = rulePoints(u, w);
            who.Points += pt;
            String t = now();
            Category c = s.category(u.FirstKey);
            Operator op = r.op;
            s.recoveries.add(obj("Id", "" + s.next("recovery"), "CompanyId", s.CompanyId, "HouseId", "" + house,
                    "RecoveryUserId", op.Id, "GarbageTypeId", c.Key, "GarbageWeight", w, "CardNo", who.EntityNo, "RecoveryTime", t,
                    "ImgUrl", null, "CreateUserId", op.Id, "CreateUserName", op.UserName, "CreateTime", t, "EditUserId", "",
                    "EditUserName", "", "EditTime", "", "ManageBarId", 0, "Unit", u.Unit, "GetMoney", 0.0, "GetPoint", pt,
                    "ActualMoney", 0.0, "Actualpoint", pt, "RuleId", u.Id, "RuleName", u.Name, "PayType", 1, "IsPay", 1,
                    "OrderState", 1, "HouseName", houseName(house), "RecoveryUserName", op.UserName, "GarbageTypeName", c.Name,
                    "ManageBarName", "", "PayTypeStr", "积分", "OrderStateStr", "已完成", "RecoveryTimeStr", str(t), "Resources", pics));
            return null;
        });
        on("/Manage/ArtificialRecoveryList", r -> {  // 38
            List<Map<String, Object>> l = new ArrayList<>(s.recoveries);
            Collections.reverse(l);
            return page(r, keyed(r, l, "CardNo", "RuleName", "RecoveryUserName", "HouseName"));
        });
        // 2.5 bag inspection and launches
        on("/App/GetUserInfoByBagQrcode", r ->  // 39
                res(s.resident(found(s.bag(r.s("qrcodeId")), "无效的垃圾袋二维码").ResidentId), true));
        on("/App/GetGarbageTypeByQrcode", r -> {  // 40
            BagType t = s.bagType(found(s.bag(r.s("qrcodeId")), "无效的垃圾袋二维码").BagType);
            return obj("DicKey", "" + t.Key, "DicValue", t.Name);
        });
        on("/App/GetQrcodePoint", r -> {  // 41
            int score = r.s("score").trim().isEmpty() ? 0 : num(r, "score");
            if (score < 0 || score > 10) throw bad("score");
            Bag b = found(s.bag(r.s("qrcodeId")), "无效的垃圾袋二维码");
            return obj("Point", score * s.bagType(b.BagType).ScorePoint);
        });
        on("/App/UploadCheckImg", r -> {  // 42
            Part img = r.parts.get("img");
            if (img == null || img.bytes.length == 0) throw new Fail("40001", "请选择图片");
            Upload u = new Upload();
            u.Id = "" + s.next("upload");
            u.FileName = img.fileName;
            u.ContentType = img.contentType;
            u.Bytes = img.bytes;
            u.OperatorId = r.op.Id;
            s.uploads.add(u);
            return obj("Id", u.Id);
        });
        on("/App/BucketLaunchCheckQrcode", r -> {  // 43
            int score = num(r, "score");
            if (score < 0 || score > 10) throw bad("score");
            boolean pass = "true".equalsIgnoreCase(r.s("isPass").trim());
            Bag b = found(s.bag(r.s("qrcodeId")), "无效的垃圾袋二维码");
            List<String> pics = uploads(r.s("resourceIdStr"));
            if (b.Checked) throw new Fail("40009", "该垃圾袋已检查");
            BagCheck c = new BagCheck();
            c.Id = "" + s.next("bagCheck");
            c.Qrcode = b.Qrcode;
            c.HouseId = r.s("houseId");
            c.Score = score;
            c.IsPass = pass;
            c.ResourceIds = pics;
            c.Point = pass ? score * s.bagType(b.BagType).ScorePoint : 0;
            c.OperatorId = r.op.Id;
            c.Time = now();
            s.resident(b.ResidentId).Points += c.Point;
            b.Checked = true;
            s.bagChecks.add(c);
            return null;
        });
        on("/App/BucketLaunchCheckBatch", r -> {  // 44
            Set<String> ids = new LinkedHashSet<>();
            for (String id : r.s("idList").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
            if (ids.isEmpty()) throw bad("idList");
            List<Launch> ls = new ArrayList<>();
            for (String id : ids) ls.add(found(s.launch(id), "投放记录不存在：" + id));
            if (find(ls, l -> l.IsCheck) != null) throw new Fail("40009", "投放记录已审核");
            boolean pass = "true".equalsIgnoreCase(r.s("isPass").trim());
            for (Launch l : ls) {
                l.IsCheck = true;
                l.IsPass = pass;
                if (pass) {
                    l.IsGrant = true;
                    s.resident(l.ResidentId).Points += l.getPoints();
                }
            }
            return null;
        });
        on("/App/GetBucketLaunch", r -> launch(found(s.launch(r.s("id")), "投放记录不存在")));  // 45
        // 2.6 shop and orders
        on("/App/GetProductTypeSelect", r -> s.productTypes.stream()  // 46
                .map(t -> obj("DicKey", "" + t.Id, "DicValue", t.Name)).toList());
        on("/App/GetProductPageList", r -> {  // 47
            int type = num(r, "productType"), house = numOr(r.s("houseId"), -1);
            return page(r, s.products.stream().filter(p -> p.ProductType == type && p.HouseIds.contains(house))
                    .sorted(Comparator.comparingInt(p -> p.Id)).map(this::good).toList());
        });
        on("/App/SaveManageOrder", r -> {  // 48
            if (!r.s("Id").isEmpty()) throw bad("Id");
            int house = num(r, "HouseId");
            List<int[]> items = new ArrayList<>();
            try {
                for (JsonElement e : GSON.fromJson(r.s("OrderDetailList"), JsonArray.class)) {
                    JsonObject o = e.getAsJsonObject();
                    items.add(new int[]{o.get("GoodsId").getAsInt(), o.get("GoodsCount").getAsInt()});
                }
            } catch (RuntimeException e) {
                throw bad("OrderDetailList");
            }
            if (items.isEmpty() || find(items, it -> it[1] < 1) != null) throw bad("OrderDetailList");
            Resident who = found(s.residentByCard(r.s("CardNo")), "卡号不存在");
            List<Product> ps = new ArrayList<>();
            for (int[] it : items) ps.add(found(s.product("" + it[0]), "商品不存在：" + it[0]));
            if (find(ps, p -> !p.HouseIds.contains(house)) != null) throw new Fail("40001", "商品未在此小区上架");
            int points = 0;
            double money = 0;
            for (int i = 0; i < items.size(); i++) {
                points += ps.get(i).Point * items.get(i)[1];
                money += ps.get(i).Price * items.get(i)[1];
            }
            if (points > who.Points) throw new Fail("40010", "积分不足");
            String id = "" + s.next("order"), t = now();
            List<Map<String, Object>> lines = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                Product p = ps.get(i);
                int n = items.get(i)[1];
                lines.add(obj("Id", "" + s.next("orderLine"), "OrderId", id, "GoodsId", "" + p.Id, "GoodsName", p.Name,
                        "GoodsMoney", p.Price, "GoodsPoint", p.Point, "ActualMoney", 0.0, "ActualPoint", p.Point * n, "GoodsCount", n));
            }
            who.Points -= points;
            Map<String, Object> o = obj("Id", id, "OrderNo", "DH" + t.replaceAll("\\D", "") + String.format("%04d", Integer.parseInt(id)),
                    "CompanyId", s.CompanyId, "BuyUserId", who.Id, "BuyUserName", who.Name, "CardNo", who.EntityNo,
                    "CreateUserId", r.op.Id, "CreateUserName", r.op.UserName, "CreateTime", t, "ActualMoney", 0.0,
                    "ActualPoint", points, "PayType", 1, "OrderState", 1, "IsPay", 1, "HouseId", "" + house,
                    "HouseName", houseName(house), "GoodsMoney", money, "GoodsPoint", points, "OrderFrom", "人工兑换",
                    "PayTypeStr", "积分", "OrderStateStr", "已完成", "IsPayStr", "已支付", "CreateTimeStr", str(t),
                    "OrderDetailList", lines);
            s.orders.add(o);
            return o;
        });
        on("/App/GetManageOrderPageList", r -> {  // 49
            List<Map<String, Object>> l = new ArrayList<>(s.orders);
            Collections.reverse(l);
            return page(r, keyed(r, l, "OrderNo", "CardNo", "BuyUserName", "HouseName"));
        });
        on("/App/GetManageOrder", r -> found(s.order(r.s("Id")), "订单不存在"));  // 50
    }
}
