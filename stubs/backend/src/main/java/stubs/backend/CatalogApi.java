// Stand-in for the app's backend (used by tests and the start command): shop commodities, platform mall, services and price lists, icons, red packets, ads.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CatalogApi {
    private CatalogApi() { }

    static void register(BackendServer srv) {
        Store s = srv.store;

        // ------------------------------------------------------------ shop commodities
        // Rx: cState 1 on sale (+ red packets, which the on-sale tab shows) / 0 warehouse → StoreRet, details = the image paths, imgs = the same with their ids; NWI: token and cState 2 → commodityIndexVO.
        srv.shop("mall/index.json", "shopkeeperId", (q, shop) -> {
            boolean nwi = q.p.containsKey("token") || q.p("cState").equals("2");
            int state = nwi ? 1 : q.i("cState");
            List<Rec> list = new ArrayList<>();
            for (Rec c : s.where("commodities", "shopId", shop.l("id"), "state", state)) {
                List<String> details = new ArrayList<>();
                List<Rec> imgs = new ArrayList<>();
                for (Object i : c.list("imgs")) {
                    details.add(((Rec) i).s("img"));
                    imgs.add(Rec.of("commodityId", c.l("id"), "id", ((Rec) i).l("id"), "imgs", nwi ? Store.url(q.base(), ((Rec) i).s("img")) : ((Rec) i).s("img")));
                }
                if (!nwi) { list.add(commodity(c).with("details", details).with("imgs", imgs)); continue; }
                list.add(commodity(c).with("id", c.s("id")).with("imgs", imgs));
            }
            if (nwi) return Store.ok("").with("commodityIndexVO", Rec.of("commodities", list));
            List<Rec> packets = new ArrayList<>();
            if (state == 1) for (Rec r : s.where("redPackets", "tshopkeeperId", shop.l("id"))) packets.add(redPacket(r));
            return Store.ok("").with("commodities", list).with("redPackets", packets);
        });
        srv.on("mall/commodityDetails.json", q -> {
            Rec c = s.find("commodities", q.l("id"));
            if (c == null) return "{}";
            List<Rec> imgs = new ArrayList<>();
            for (Object i : c.list("imgs")) imgs.add(Rec.of("id", ((Rec) i).l("id"), "imgs", Store.url(q.base(), ((Rec) i).s("img"))));
            return Store.ok("").with("commodityDetailsVO", commodity(c).with("imgs", imgs));
        });
        srv.on("mall/addCommodity.json", q -> {
            Rec shop = s.shop(q.p("shopkeeperId"));
            if (q.has("token") && !q.p("token").equals(shop.s("token"))) return BackendServer.SESSION_INVALID;
            String err = check(q.p("name"), q.p("price"), q.has("amount") ? q.p("amount") : q.p("allowance"));
            if (err != null) return Store.fail(err);
            if (q.files.isEmpty()) return Store.fail("请至少上传一张商品图片");
            long amount = q.has("amount") ? q.l("amount") : q.l("allowance");
            Rec c = s.add("commodities", "shopId", shop.l("id"), "name", q.p("name"), "price", Store.num(q.d("price")),
                    "amount", amount, "allowance", amount, "description", q.p("description"),
                    "state", q.has("state") ? q.l("state") : 1, "imgs", new ArrayList<>());
            saveImages(s, q, c, false);
            return Store.ok("商品添加成功").with("commodityId", c.l("id"));
        });
        // allowance = the new stock; amount keeps counting what was sold. New images replace the old ones.
        srv.on("mall/editCommodity.json", q -> {
            Rec c = s.find("commodities", q.l("id"));
            if (c == null) return Store.fail("商品不存在");
            String err = check(q.has("name") ? q.p("name") : c.s("name"), q.has("price") ? q.p("price") : c.s("price"),
                    q.has("allowance") ? q.p("allowance") : c.s("allowance"));
            if (err != null) return Store.fail(err);
            if (q.has("name")) c.put("name", q.p("name"));
            if (q.has("price")) c.put("price", Store.num(q.d("price")));
            if (q.p.containsKey("description")) c.put("description", q.p("description"));
            if (q.has("allowance")) {
                c.put("amount", c.l("amount") - c.l("allowance") + q.l("allowance"));
                c.put("allowance", q.l("allowance"));
            }
            saveImages(s, q, c, true);
            return Store.ok("商品修改成功");
        });
        srv.on("mall/reshelfCommodity.json", q -> setState(s, q.l("id"), 1, "商品已上架"));
        srv.on("mall/hideCommodity.json", q -> setState(s, q.l("id"), 0, "商品已下架"));
        srv.on("mall/delCommodity.json", q -> {
            Rec c = s.find("commodities", q.l("id"));
            if (c == null) return Store.fail("商品不存在");
            if (q.has("sid") && !c.is("shopId", s.shop(q.p("sid")).l("id"))) return Store.fail("不能删除其他店铺的商品");
            s.remove("commodities", c.l("id"));
            return Store.ok("删除成功");
        });
        srv.on("mall/getAddImg.json", q -> {
            Rec c = s.find("commodities", q.has("commodityId") ? q.l("commodityId") : q.l("id"));
            if (c == null) return Store.fail("商品不存在");
            if (q.files.isEmpty()) return Store.fail("请选择图片");
            saveImages(s, q, c, false);
            return Store.ok("图片已添加").with("id", ((Rec) c.list("imgs").get(c.list("imgs").size() - 1)).l("id"));
        });
        srv.on("mall/getDelImg.json", q -> {
            for (Rec c : s.table("commodities"))
                if (c.list("imgs").removeIf(i -> ((Rec) i).l("id") == q.l("id"))) return Store.ok("图片已删除");
            return Store.fail("图片不存在");
        });
        srv.on("mall/getUpdateImg.json", q -> {
            Rec c = s.find("commodities", q.l("commodityId"));
            if (c == null) return Store.fail("商品不存在");
            List<Object> imgs = c.list("imgs");
            for (Object i : imgs) if (((Rec) i).l("id") == q.l("id")) { imgs.remove(i); imgs.add(0, i); return Store.ok("已设为主图"); }
            return Store.fail("图片不存在");
        });
        srv.shop("mall/setPromotion.json", "shopkeeperId", (q, shop) -> {
            if (!q.has("content")) return Store.fail("请输入促销内容");
            long now = System.currentTimeMillis();
            Rec p = s.first("promotions", "shopkeeperId", shop.l("id"));
            if (p == null) p = s.add("promotions", "shopkeeperId", shop.l("id"), "state", 1);
            p.put("content", q.p("content"));
            p.put("updateTime", now);
            return Store.ok("促销信息已发布");
        });

        // ------------------------------------------------------------ platform mall
        srv.on("mall/getBrand.json", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec b : s.table("brands")) out.add(Rec.of("id", b.l("id"), "brandId", b.l("id"), "brandName", b.s("brandName"), "checked", false));
            return out;
        });
        srv.on("mall/listPlatform.json", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec g : s.table("mallGoods")) {
                if (q.l("brandId") != 0 && !g.is("brandId", q.l("brandId"))) continue;
                // The mall screens load img and details as they come, so both are absolute URLs here.
                List<String> details = new ArrayList<>();
                for (Object i : g.list("imgs")) details.add(Store.url(q.base(), ((Rec) i).s("img")));
                out.add(commodity(g).with("img", Store.url(q.base(), Store.firstImg(g))).with("details", details));
            }
            return out;
        });

        // ------------------------------------------------------------ icons and service price lists
        srv.on("item/getZhengIcons.json", q -> icons(s, q.has("type") ? q.l("type") : 2));
        srv.on("item/getIcons.json", q -> icons(s, q.l("type")));
        srv.on("number/doGetIcons.json", q -> {
            BackendServer.Upload f = q.files.isEmpty() ? null : q.files.values().iterator().next();
            if (f == null) return Store.fail("请选择图片");
            Rec icon = s.add("icons", "img", s.save(f), "name", q.p("name"), "type", 2, "shopId", s.currentShopId());
            return Store.ok("上传成功").with("img", icon.s("img"));
        });
        srv.on("item/addItemService.json", q -> saveService(s, q));
        srv.on("item/editService.json", q -> saveService(s, q));
        srv.shop("item/doPriceList.json", "shopkeeperId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec sv : s.where("services", "shopId", shop.l("id"))) {
                List<Rec> items = new ArrayList<>();
                for (Object i : sv.list("items")) items.add(((Rec) i).pick("id", "minWeight", "maxWeight", "price", "des"));
                out.add(Rec.of("id", sv.l("id"), "name", sv.s("name"), "img", sv.s("img"), "isVisit", sv.l("isVisit"), "items", items));
            }
            return out;
        });
        srv.shop("item/delItemService.json", "shopkeeperId", (q, shop) -> {
            for (Rec sv : s.where("services", "shopId", shop.l("id")))
                if (sv.list("items").removeIf(i -> ((Rec) i).l("id") == q.l("id"))) return Store.ok("已删除");
            return Store.fail("价格区间不存在");
        });
        srv.shop("item/delService.json", "shopkeeperId", (q, shop) -> {
            Rec sv = s.first("services", "shopId", shop.l("id"), "name", q.p("name"));
            if (sv == null) return Store.fail("服务不存在");
            s.remove("services", sv.l("id"));
            return Store.ok("服务已删除");
        });
        // One entry per service: the lowest price, plus the first three weight ranges as small/mid/big.
        srv.shop("item/getByPetType.json", "shopkeeperId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec sv : s.where("services", "shopId", shop.l("id"))) {
                if (q.l("petType") != 0 && sv.l("petType") != 0 && sv.l("petType") != q.l("petType")) continue;
                Rec it = Rec.of("itemId", sv.l("id"), "name", sv.s("name"), "img", sv.s("img"), "isVisit", sv.l("isVisit"),
                        "petType", sv.l("petType"), "editable", false);
                List<Object> items = sv.list("items");
                String[] size = {"Small", "Mid", "Big"};
                double min = Double.MAX_VALUE;
                for (int i = 0; i < items.size(); i++) {
                    Rec r = (Rec) items.get(i);
                    min = Math.min(min, r.d("price"));
                    if (i < 3) { it.put("price" + size[i], r.get("price")); it.put("id" + size[i], r.l("id")); }
                }
                it.put("price", Store.num(items.isEmpty() ? 0 : min));
                out.add(it);
            }
            return out;
        });

        // ------------------------------------------------------------ red packets, ads
        srv.on("number/doaAddRedPacket.json", q -> {
            Rec shop = s.shop(q.has("tShopkeeperId") ? q.p("tShopkeeperId") : q.p("shopkeeperId"));
            if (q.d("money") <= 0) return Store.fail("请输入红包金额");
            if (q.l("number") <= 0) return Store.fail("请输入红包个数");
            List<String> images = new ArrayList<>();
            for (BackendServer.Upload f : q.files.values()) images.add(s.save(f));
            long start = Store.parseTime(q.p("startTime")), end = Store.parseTime(q.p("endTime"));
            if (start > 0 && end > 0 && end < start) return Store.fail("结束时间不能早于开始时间");
            s.add("redPackets", "tshopkeeperId", shop.l("id"), "money", Store.num(q.d("money")), "number", q.l("number"),
                    "description", q.p("description"), "remake", q.p("remake"), "images", String.join(",", images),
                    "startTime", Math.max(start, 0), "endTime", Math.max(end, 0), "state", 1);
            return Store.ok("红包已发放");
        });
        srv.on("number/doDeleteRedPacket.json", q -> s.remove("redPackets", q.l("id")) ? Store.ok("红包已删除") : Store.fail("红包不存在"));
        srv.on("number/doQueryRedPacket.json", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec r : s.where("redRecords", "shopId", s.shop(q.p("tShopkeeperId")).l("id"))) {
                Rec u = s.find("users", r.l("userId"));
                out.add(Rec.of("addTime", r.l("addTime"), "money", Store.num(r.d("money")), "headImg", u == null ? "" : u.s("headImg"),
                        "phone", u == null ? "" : u.s("phone"), "userName", u == null ? "" : u.s("nickName")));
            }
            out.sort((a, b) -> Long.compare(b.l("addTime"), a.l("addTime")));
            return out;
        });
        srv.on("system/index.json", q -> {
            Rec ads = s.config.r("ads") == null ? new Rec() : s.config.r("ads");
            List<String> imgs = new ArrayList<>();
            for (Object i : ads.list("imgs")) imgs.add(Store.url(q.base(), i.toString()));
            return Rec.of("imgs", imgs, "src", ads.list("src"), "custom", ads.list("custom"), "home", ads.list("home"));
        });
    }

    /** The Commodity bean: img is the main picture's relative path. */
    static Rec commodity(Rec c) {
        return Rec.of("id", c.l("id"), "name", c.s("name"), "price", Store.num(c.d("price")), "img", Store.firstImg(c),
                "addTime", c.l("addTime"), "amount", c.l("amount"), "allowance", c.l("allowance"),
                "description", c.s("description"), "state", c.l("state"), "brandId", c.l("brandId"));
    }

    static Rec redPacket(Rec r) {
        return r.pick("id", "description", "images", "remake", "tshopkeeperId").with("money", Store.num(r.d("money")))
                .with("number", r.l("number")).with("addTime", r.l("addTime")).with("startTime", r.l("startTime"))
                .with("endTime", r.l("endTime")).with("state", r.l("state"));
    }

    private static String check(String name, String price, String stock) {
        if (name.trim().isEmpty()) return "请输入商品名称";
        if (!price.trim().matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(price.trim()) <= 0) return "请输入正确的价格";
        if (!stock.trim().matches("\\d+")) return "请输入正确的库存";
        return null;
    }

    private static void saveImages(Store s, BackendServer.Req q, Rec c, boolean replace) {
        if (q.files.isEmpty()) return;
        if (replace) c.list("imgs").clear();
        for (BackendServer.Upload f : q.files.values()) c.list("imgs").add(Rec.of("id", s.newId(), "img", s.save(f)));
    }

    private static Rec setState(Store s, long id, int state, String msg) {
        Rec c = s.find("commodities", id);
        if (c == null) return Store.fail("商品不存在");
        c.put("state", state);
        return Store.ok(msg);
    }

    private static List<Rec> icons(Store s, long type) {
        long shop = s.currentShopId();
        List<Rec> out = new ArrayList<>();
        for (Rec i : s.where("icons", "type", type))
            if (i.l("shopId") == 0 || i.l("shopId") == shop) out.add(i.pick("id", "img", "name"));
        return out;
    }

    /** Adds a service (by name) or updates it: items[i].id names an existing range, no id adds one. */
    private static Rec saveService(Store s, BackendServer.Req q) {
        Rec shop = s.shop(q.p("shopkeeperId"));
        String name = q.p("name");
        if (name.isEmpty()) return Store.fail("请输入服务名称");
        List<Map<String, String>> rows = q.indexed("items");
        for (Map<String, String> row : rows) {
            String price = row.getOrDefault("price", "").trim();
            if (!price.matches("\\d+(\\.\\d+)?")) return Store.fail("请输入正确的价格");
            if (Rec.num(row.get("minWeight")) > Rec.num(row.get("maxWeight"))) return Store.fail("重量区间不正确");
        }
        String img = q.files.containsKey("file1") ? s.save(q.files.get("file1")) : q.p("img");
        Rec sv = s.first("services", "shopId", shop.l("id"), "name", name);
        if (sv == null) {
            if (img.isEmpty()) return Store.fail("请选择图标");
            sv = s.add("services", "shopId", shop.l("id"), "name", name, "isVisit", 0, "petType", q.l("petType"), "items", new ArrayList<>());
        }
        if (!img.isEmpty()) sv.put("img", img);
        if (q.has("isVisit")) sv.put("isVisit", q.l("isVisit"));
        for (Map<String, String> row : rows) {
            long id = (long) Rec.num(row.get("id"));
            Rec item = null;
            for (Object o : sv.list("items")) if (id != 0 && ((Rec) o).l("id") == id) item = (Rec) o;
            if (item == null) sv.list("items").add(item = Rec.of("id", s.newId()));
            item.put("minWeight", row.getOrDefault("minWeight", ""));
            item.put("maxWeight", row.getOrDefault("maxWeight", ""));
            item.put("price", Store.num(Double.parseDouble(row.get("price").trim())));
            item.put("des", item.s("minWeight") + "-" + item.s("maxWeight") + "kg");
        }
        return Store.ok("保存成功");
    }
}
