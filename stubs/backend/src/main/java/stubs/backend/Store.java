// Stand-in for the app's backend (used by tests and the start command): the one in-memory store and its rules.
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Tables of {@link Rec}s keyed by name ("shops", "users", "pets", "links", "orders", ...). Every record
 * has an "id" from one counter, so ids never collide across tables. Seed times may be written
 * "@-2h" / "@-3d" / "@-30m" (relative to load time).
 *
 * <p>Test helpers: {@link #lastCode()}, {@link #add}, {@link #addCustomer}, {@link #markPaid},
 * {@link #shopByPhone}, {@link #table}; over HTTP the same through {@code /admin/...} (see {@link #admin}).
 */
public class Store {
    private final Map<String, List<Rec>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    public final Rec config = new Rec();
    private long nextId = 1000;
    private String lastCode;
    private long currentShopId;

    // ---------------------------------------------------------------- loading

    /** Loads the seed from ./seed.json or ./stubs/backend/seed.json. */
    public static Store seeded() throws IOException {
        Store s = new Store();
        for (String c : new String[]{"seed.json", "stubs/backend/seed.json"}) {
            if (new File(c).isFile()) {
                try (Reader r = Files.newBufferedReader(new File(c).toPath(), StandardCharsets.UTF_8)) { s.load(r); }
                return s;
            }
        }
        return s;
    }

    public void load(Reader json) {
        Rec seed = (Rec) norm(BackendServer.GSON.fromJson(json, Map.class));
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof List) {
                for (Object o : (List<?>) e.getValue()) table(e.getKey()).add((Rec) o);
            } else if (e.getValue() instanceof Rec) config.putAll((Rec) e.getValue());
        }
        for (List<Rec> t : tables.values()) for (Rec r : t) nextId = Math.max(nextId, r.l("id") + 1);
        for (List<Rec> t : tables.values()) for (Rec r : t) if (r.l("id") == 0) r.put("id", newId());
        for (String t : new String[]{"commodities", "mallGoods"}) for (Rec c : table(t)) { // seed images are plain paths
            List<Object> imgs = c.list("imgs");
            for (int i = 0; i < imgs.size(); i++) if (!(imgs.get(i) instanceof Rec)) imgs.set(i, Rec.of("id", newId(), "img", imgs.get(i)));
        }
    }

    private static final Pattern REL_TIME = Pattern.compile("@(-?\\d+)([smhd]?)");

    /** Seed values: maps become Recs, whole numbers Longs, "@-2h" a time in ms. */
    static Object norm(Object v) {
        if (v instanceof Map) {
            Rec r = new Rec();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) r.put(e.getKey().toString(), norm(e.getValue()));
            return r;
        }
        if (v instanceof List) return ((List<?>) v).stream().map(Store::norm).collect(Collectors.toCollection(ArrayList::new));
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && Math.abs((Double) v) < 1e15) return ((Double) v).longValue();
        if (v instanceof String) {
            Matcher m = REL_TIME.matcher((String) v);
            if (m.matches()) {
                long unit = "s".equals(m.group(2)) ? 1000L : "m".equals(m.group(2)) ? 60_000L
                        : "h".equals(m.group(2)) ? 3_600_000L : "d".equals(m.group(2)) ? 86_400_000L : 1L;
                return System.currentTimeMillis() + Long.parseLong(m.group(1)) * unit;
            }
        }
        return v;
    }

    // ---------------------------------------------------------------- generic access

    public List<Rec> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    public long newId() { return nextId++; }

    /** Adds a record to a table (test entry point too); fills "id" and "addTime" when absent. */
    public synchronized Rec add(String table, Object... kv) {
        Rec r = Rec.of(kv);
        if (!r.containsKey("id") || r.l("id") == 0) r.put("id", newId());
        else nextId = Math.max(nextId, r.l("id") + 1);
        r.putIfAbsent("addTime", System.currentTimeMillis());
        table(table).add(r);
        return r;
    }

    public Rec find(String table, long id) {
        for (Rec r : table(table)) if (r.l("id") == id) return r;
        return null;
    }

    /** Records whose fields equal the given key/value pairs. */
    public List<Rec> where(String table, Object... kv) {
        List<Rec> out = new ArrayList<>();
        rows:
        for (Rec r : table(table)) {
            for (int i = 0; i + 1 < kv.length; i += 2) if (!r.is((String) kv[i], kv[i + 1])) continue rows;
            out.add(r);
        }
        return out;
    }

    public Rec first(String table, Object... kv) {
        List<Rec> l = where(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    public boolean remove(String table, long id) { return table(table).removeIf(r -> r.l("id") == id); }

    // ---------------------------------------------------------------- shops, login, codes

    public synchronized String lastCode() { return lastCode; }

    public String issueCode(String phone) {
        lastCode = String.format("%06d", random.nextInt(1_000_000));
        if (!phone.isEmpty()) add("codes", "phone", phone, "code", lastCode);
        return lastCode;
    }

    boolean codeValid(String phone, String code) {
        return !code.isEmpty() && (code.equals(lastCode) || first("codes", "phone", phone, "code", code) != null);
    }

    public synchronized Rec shopByPhone(String phone) { return first("shops", "phone", phone); }

    /** The shop named by id; an unknown, empty or 0 id is refused (the reply is {@link #fail}). */
    public Rec shop(String id) {
        Rec r = null;
        try { r = find("shops", Long.parseLong(id.trim())); } catch (NumberFormatException ignored) { }
        if (r == null) throw new Refused("店铺不存在");
        return r;
    }

    /** The most recently logged-in shop: the service icon requests name no shop, so they list and add its own. */
    long currentShopId() { return currentShopId; }

    /** A request the store refuses; the server answers it with {@link #fail} and its message. */
    static final class Refused extends RuntimeException {
        Refused(String msg) { super(msg); }
    }

    /** A new shop has the default avatar: the app's user tab loads headImg and refuses an empty one. */
    private Rec newShop(String phone) {
        return add("shops", "phone", phone, "token", UUID.randomUUID().toString().replace("-", ""), "petName", "",
                "headImg", "/upload/avatar-default.png",
                "shuttleLogId", 1, "transportPrice", 0, "balance", 0, "idCardState", 0, "bankCardState", 0,
                "businessImgState", 0, "state", 1, "regFrom", "2", "signs", new ArrayList<>());
    }

    /**
     * Finds or creates the shop for the phone. The code must be the SMS code last issued (or one issued
     * for this phone); with {@code passwordAllowed} it may also be the shop's password, and a shop
     * without one takes the code as its password. Returns null when the code is refused.
     */
    public Rec login(String phone, String code, boolean passwordAllowed) {
        Rec shop = shopByPhone(phone);
        boolean ok = codeValid(phone, code);
        if (!ok && passwordAllowed) {
            ok = !code.isEmpty() && (shop == null || shop.s("userPass").isEmpty() || shop.s("userPass").equals(code));
            if (ok && shop == null) (shop = newShop(phone)).put("userPass", code);
            else if (ok && shop.s("userPass").isEmpty()) shop.put("userPass", code);
        }
        if (!ok || phone.isEmpty()) return null;
        if (shop == null) shop = newShop(phone);
        shop.put("loginTime", System.currentTimeMillis());
        shop.put("loginTimes", shop.l("loginTimes") + 1);
        currentShopId = shop.l("id");
        return shop;
    }

    /** The shop as the app's user beans read it; with a base URL its images are absolute, else relative paths. */
    Rec shopView(Rec s, String base) {
        Rec v = s.pick("phone", "token", "petName", "address", "realName", "idCard", "bank", "bankCard", "pBank",
                "province", "city", "area", "regFrom");
        for (String k : new String[]{"id", "idCardState", "bankCardState", "businessImgState", "shuttleLogId", "state",
                "addTime", "loginTime", "loginTimes"}) v.put(k, s.l(k));
        for (String k : new String[]{"headImg", "shopLogo", "shopBg", "idCardImg", "idCardImgB", "bankCardImg",
                "bankCardImgB", "businessImg"})
            v.put(k, url(base, k.equals("shopLogo") || k.equals("shopBg") ? s.s("headImg") : s.s(k)));
        if (v.s("address").isEmpty()) v.remove("address"); // the app reads a missing address as "null": not yet set
        v.put("userName", s.s("realName"));
        v.put("qrCode", url(base, "/upload/qr-" + s.s("id") + ".png"));
        v.put("friendQr", v.get("qrCode"));
        v.put("money", (long) withdrawable(s)); // DenLu reads an int
        v.put("amount", table("commodities").stream().filter(c -> c.is("shopId", s.l("id"))).count());
        v.put("codeTimes", 0);
        v.put("isTrue", 1);
        v.put("payPass", s.containsKey("payPass") ? s.s("payPass") : null);
        return v;
    }

    static String url(String base, String path) {
        return base == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    // ---------------------------------------------------------------- users, customers, members

    public Rec userByPhone(String phone) { return first("users", "phone", phone); }

    /** The shop-user relation (customer, member, remark, level, member balance), created on demand. */
    public Rec link(long shopId, long userId, boolean create) {
        Rec l = first("links", "shopId", shopId, "userId", userId);
        if (l == null && create) l = add("links", "shopId", shopId, "userId", userId, "customer", false, "member", false, "balance", 0);
        return l;
    }

    /** Test helper: a platform user (created if the phone is new) who becomes the shop's customer. */
    public synchronized Rec addCustomer(long shopId, String phone, String nickName) {
        Rec u = userByPhone(phone);
        if (u == null) u = add("users", "phone", phone, "nickName", nickName, "headImg", "", "sex", 1);
        Rec l = link(shopId, u.l("id"), true);
        l.put("customer", true);
        l.putIfAbsent("focusDate", System.currentTimeMillis());
        return u;
    }

    public List<Rec> petsOf(long userId) { return where("pets", "userId", userId); }

    // ---------------------------------------------------------------- files

    /** Keeps an upload and returns its path "/upload/&lt;id&gt;.&lt;ext&gt;". */
    public String save(BackendServer.Upload u) {
        String fn = u.filename == null ? "" : u.filename;
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".png";
        String name = newId() + ext;
        files.put(name, u.data);
        return "/upload/" + name;
    }

    private static byte[] placeholder;

    /** A stored file, or a small generated PNG for names the store has no bytes for (seed images, QR codes). */
    public synchronized byte[] file(String name) throws IOException {
        byte[] b = files.get(name);
        if (b != null) return b;
        if (placeholder == null) placeholder = checkerPng(8);
        return placeholder;
    }

    /** An n×n orange/white checkered RGB PNG, built by hand (no imaging library needed). */
    private static byte[] checkerPng(int n) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < n; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < n; x++) raw.write((x + y) % 2 == 0 ? new byte[]{(byte) 0xF0, (byte) 0x80, 0x30} : new byte[]{-1, -1, -1});
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw.toByteArray()); }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(n).putInt(n).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- orders, money

    /**
     * Marks an unpaid order paid (test helper): a shop's mall order (payState 0 → 1), a licence order
     * (state 0 → 1) or a customer's service order (state 1/2 → 3).
     */
    public synchronized boolean markPaid(long orderId) {
        long now = System.currentTimeMillis();
        Rec o = find("mallOrders", orderId);
        if (o != null && o.l("payState") == 0) { o.put("payState", 1); o.put("payTime", now); return true; }
        o = find("licenses", orderId);
        if (o != null && o.l("state") == 0) { o.put("state", 1); o.put("payTime", now); return true; }
        o = find("orders", orderId);
        if (o != null && (o.l("state") == 1 || o.l("state") == 2)) { o.put("state", 3); o.put("payTime", now); return true; }
        return false;
    }

    /**
     * The shop's income entries, computed from the orders it holds: paid or completed service orders
     * (settled once completed) and customers' paid commodity purchases (settled once signed for, receiveState 4).
     */
    public List<Rec> earnings(Rec shop) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : where("orders", "shopId", shop.l("id"))) {
            if (o.l("state") != 3 && o.l("state") != 4) continue;
            Rec u = find("users", o.l("userId")), p = find("pets", o.l("petId"));
            List<Object> items = o.list("items");
            out.add(Rec.of("id", o.l("id"), "orderId", o.l("id"), "time", o.l("payTime") > 0 ? o.l("payTime") : o.l("addTime"),
                    "money", o.d("payMoney"), "price", o.d("orderPrice"), "num", 1, "kind", "service",
                    "name", items.isEmpty() ? "服务订单" : ((Rec) items.get(0)).s("item"),
                    "img", items.isEmpty() ? "" : ((Rec) items.get(0)).s("img"),
                    "nickName", u == null ? "" : u.s("nickName"), "phone", u == null ? "" : u.s("phone"),
                    "petName", p == null ? "" : p.s("nickName"), "settled", o.l("state") == 4, "orderState", 1, "state", o.l("state")));
        }
        for (Rec b : where("buys", "shopId", shop.l("id"))) {
            if (b.l("payTime") == 0 || b.l("receiveState") >= 5) continue;
            Rec u = find("users", b.l("userId")), c = find("commodities", b.l("commodityId"));
            out.add(Rec.of("id", b.l("id"), "orderId", b.l("id"), "time", b.l("payTime"), "money", b.d("money"),
                    "price", b.d("goodsPrice"), "num", b.l("buyNum"), "kind", "commodity", "commodityId", b.l("commodityId"),
                    "name", c == null ? b.s("goodsName") : c.s("name"), "img", c == null ? "" : firstImg(c),
                    "nickName", u == null ? "" : u.s("nickName"), "phone", u == null ? "" : u.s("phone"), "petName", "",
                    "settled", b.l("receiveState") == 4, "orderState", 3, "state", b.l("receiveState")));
        }
        out.sort((a, b) -> Long.compare(b.l("time"), a.l("time")));
        return out;
    }

    public double withdrawn(Rec shop) {
        return where("withdrawals", "shopId", shop.l("id")).stream().mapToDouble(w -> w.d("money")).sum();
    }

    /** Opening balance + settled income − withdrawals. */
    public double withdrawable(Rec shop) {
        double settled = earnings(shop).stream().filter(e -> e.b("settled")).mapToDouble(e -> e.d("money")).sum();
        return round(shop.d("balance") + settled - withdrawn(shop));
    }

    /** Income not yet settled (结算中). */
    public double frozen(Rec shop) {
        return round(earnings(shop).stream().filter(e -> !e.b("settled")).mapToDouble(e -> e.d("money")).sum());
    }

    static String firstImg(Rec commodity) {
        List<Object> imgs = commodity.list("imgs");
        return imgs.isEmpty() ? "" : ((Rec) imgs.get(0)).s("img");
    }

    // ---------------------------------------------------------------- replies and formats

    /** The superset success/failure envelope: flat (E1), {result} (E2) and {resultUserVN} (E4) at once. */
    static Rec reply(int status, String msg) {
        Rec result = Rec.of("status", status, "msg", msg);
        return Rec.of("status", status, "msg", msg, "id", status == 0 ? 1 : 0, "name", msg,
                "result", result, "resultUserVN", Rec.of("result", result));
    }

    static Rec ok(String msg) { return reply(0, msg); }
    static Rec fail(String msg) { return reply(1, msg); }

    static double round(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

    /** A money amount as a JSON number without trailing zeros (30, 12.5). */
    static BigDecimal num(double v) {
        BigDecimal b = BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return b.scale() < 0 ? b.setScale(0) : b;
    }

    /** A money amount as text with two decimals ("12.50"). */
    static String money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String fmt(long ms, String pattern) { return ms <= 0 ? "" : new SimpleDateFormat(pattern).format(new Date(ms)); }
    static String time(long ms) { return fmt(ms, "yyyy-MM-dd HH:mm:ss"); }

    /** Parses "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd"; -1 when it is not a time. */
    static long parseTime(String s) {
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(s.trim()).getTime();
            } catch (ParseException ignored) { }
        }
        return -1;
    }

    /** Start of the day {@code offset} days from today (0 = today, -1 = yesterday). */
    static long dayStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTimeInMillis();
    }

    /** Start of the month {@code offset} months from this one. */
    static long monthStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(0));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return c.getTimeInMillis();
    }

    // ---------------------------------------------------------------- test helpers over HTTP

    /**
     * {@code /admin/code} → {"code": last SMS code}; {@code /admin/paid?orderId=N} marks an order paid;
     * {@code /admin/add/<table>?field=value...} adds a record (numbers and "@-2h" times are converted);
     * {@code /admin/list/<table>} lists a table; {@code /admin/shop?phone=P} shows a shop.
     */
    Object admin(String cmd, Map<String, String> p) {
        if (cmd.equals("code")) return Rec.of("code", lastCode);
        if (cmd.equals("paid")) return markPaid(Long.parseLong(p.get("orderId"))) ? ok("已支付") : fail("订单不存在或不是待支付");
        if (cmd.equals("shop")) return shopByPhone(p.getOrDefault("phone", ""));
        if (cmd.startsWith("list/")) return table(cmd.substring(5));
        if (cmd.startsWith("add/")) {
            List<Object> kv = new ArrayList<>();
            for (Map.Entry<String, String> e : p.entrySet()) {
                String v = e.getValue();
                kv.add(e.getKey());
                kv.add(v.matches("-?\\d+") ? (Object) Long.parseLong(v) : v.matches("-?\\d+\\.\\d+") ? (Object) Double.parseDouble(v)
                        : v.matches("true|false") ? (Object) Boolean.valueOf(v) : norm(v));
            }
            return add(cmd.substring(4), kv.toArray());
        }
        return fail("unknown admin command");
    }
}
