// Stand-in for the app's backend (used by tests and the start command): customers, pets, member levels, members, records, reminders, licences, videos.
package stubs.backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class CrmApi {
    private CrmApi() { }

    static void register(BackendServer srv) {
        Store s = srv.store;

        // ------------------------------------------------------------ customers
        srv.shop("number/doQueryPhone.json", "shopkpId", (q, shop) -> {
            if (!q.p("phone").matches("1\\d{10}")) return Rec.of("type", 0, "msg", "请输入正确的手机号");
            Rec u = s.userByPhone(q.p("phone"));
            if (u == null) return Rec.of("type", 1, "msg", "用户不存在");
            Rec l = s.link(shop.l("id"), u.l("id"), false);
            Rec user = Rec.of("id", u.l("id"), "phone", u.s("phone"), "headImg", u.s("headImg"), "nickName", u.s("nickName"));
            return l != null && l.b("customer") ? Rec.of("type", 3, "msg", "该用户已是您的客户", "user", user)
                    : Rec.of("type", 2, "msg", "已找到该用户", "user", user);
        });
        srv.shop("number/doQueryPhoneGZ.json", "shopkpId", (q, shop) -> {
            Rec u = s.find("users", q.l("id"));
            if (u == null) return Store.fail("用户不存在");
            Rec l = s.link(shop.l("id"), u.l("id"), true);
            if (l.b("customer")) return Store.fail("该用户已是您的客户");
            l.put("customer", true);
            l.put("focusDate", System.currentTimeMillis());
            return Store.ok("导入成功");
        });
        srv.shop("crm/doUserList.json", "shopkpId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec l : s.where("links", "shopId", shop.l("id"), "customer", true)) {
                Rec u = s.find("users", l.l("userId"));
                if (u != null) out.add(customer(s, shop, u, l));
            }
            return out;
        });
        srv.on("number/doAddUser.json", q -> {
            Rec shop = s.shop(q.has("shopkpId") ? q.p("shopkpId") : q.p("shopkeeperId"));
            if (!q.p("phone").matches("1\\d{10}")) return Store.fail("请输入正确的手机号");
            Rec u = s.userByPhone(q.p("phone"));
            if (u != null && s.link(shop.l("id"), u.l("id"), false) != null && s.link(shop.l("id"), u.l("id"), false).b("customer"))
                return Store.fail("该用户已是您的客户");
            String name = q.has("nickName") ? q.p("nickName") : q.p("name");
            u = s.addCustomer(shop.l("id"), q.p("phone"), name);
            if (u.s("nickName").isEmpty()) u.put("nickName", name);
            if (q.has("sex")) u.put("sex", q.l("sex"));
            if (q.has("address")) u.put("address", q.p("address"));
            if (!q.files.isEmpty()) u.put("headImg", s.save(q.files.values().iterator().next()));
            // The form's pet, blank but for its name, as doAddFzcPet stores one.
            if (q.has("petName")) s.add("pets", "userId", u.l("id"), "nickName", q.p("petName"), "sex", 0L, "birthday", "", "age", "",
                    "weight", Store.num(0), "control", 0L, "breed", "", "petNo", "P" + System.currentTimeMillis() % 1_000_000, "headImg", "");
            return Store.ok("客户添加成功").with("userId", u.l("id"));
        });
        srv.on("number/doAddFzcPet.json", q -> {
            Rec u = q.has("userId") ? s.find("users", q.l("userId")) : s.userByPhone(q.p("phone"));
            if (u == null) return Store.fail("客户不存在");
            String name = first(q, "nickName", "name", "petName");
            if (name.isEmpty()) return Store.fail("请输入宠物名字");
            if (q.has("birthday") && Store.parseTime(q.p("birthday")) < 0) return Store.fail("生日格式不正确");
            Rec p = s.add("pets", "userId", u.l("id"), "nickName", name, "sex", q.l("sex"), "birthday", q.p("birthday"),
                    "age", q.has("age") ? q.p("age") : "", "weight", Store.num(q.d("weight")),
                    "control", q.has("control") ? q.l("control") : q.l("neuter"), "breed", first(q, "breed", "type", "petType"),
                    "petNo", "P" + System.currentTimeMillis() % 1_000_000, "headImg", "");
            if (!q.files.isEmpty()) p.put("headImg", s.save(q.files.values().iterator().next()));
            return Store.ok("宠物添加成功").with("petId", p.l("id"));
        });
        srv.shop("crm/doPetList.json", "shopkeeperId", (q, shop) -> {
            Rec u = s.userByPhone(q.p("phone"));
            if (u == null) return Rec.of("pets", new ArrayList<>(), "petCount", 0, "msg", "用户不存在");
            return customer(s, shop, u, s.link(shop.l("id"), u.l("id"), true));
        });
        srv.shop("crm/setRemark.json", "shopkeeperId", (q, shop) -> {
            Rec u = s.userByPhone(q.p("userPhone"));
            if (u == null) return Store.fail("用户不存在");
            s.link(shop.l("id"), u.l("id"), true).put("remarkName", q.p("remarkName"));
            return Store.ok("备注已修改");
        });

        // ------------------------------------------------------------ member levels and a customer's discount
        // no userId → a new level (the app sends an empty leaguerName); userId → the customer's own discount (id names the one it already has).
        srv.shop("number/doAddLeaguer.json", "shopkeeperId", (q, shop) -> {
            String err = discountError(q.p("leaguer"));
            if (err != null) return Store.fail(err);
            if (q.has("userId")) {
                if (s.find("users", q.l("userId")) == null) return Store.fail("用户不存在");
                Rec l = s.link(shop.l("id"), q.l("userId"), true);
                Rec level = l.r("level") != null ? l.r("level") : Rec.of("id", s.newId(), "shopkeeperId", shop.l("id"),
                        "leaguerName", "", "addTime", System.currentTimeMillis());
                level.put("leaguer", Store.num(q.d("leaguer")));
                l.put("level", level);
                return Store.ok("折扣设置成功");
            }
            if (q.has("leaguerName") && s.first("levels", "shopkeeperId", shop.l("id"), "leaguerName", q.p("leaguerName")) != null) return Store.fail("该等级已存在");
            s.add("levels", "shopkeeperId", shop.l("id"), "leaguerName", q.p("leaguerName"), "leaguer", Store.num(q.d("leaguer")));
            return Store.ok("等级添加成功");
        });
        srv.on("number/doUpdaueLeaguer.json", q -> {
            Rec lv = s.find("levels", q.l("id"));
            if (lv == null) return Store.fail("等级不存在");
            String err = discountError(q.p("leaguer"));
            if (err != null) return Store.fail(err);
            lv.put("leaguerName", q.p("leaguerName"));
            lv.put("leaguer", Store.num(q.d("leaguer")));
            return Store.ok("等级修改成功");
        });
        srv.on("number/doDelLeaguer.json", q -> s.remove("levels", q.l("id")) ? Store.ok("等级已删除") : Store.fail("等级不存在"));
        srv.shop("number/doQueryLeaguer.json", "shopkeeperId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec lv : s.where("levels", "shopkeeperId", shop.l("id"))) out.add(level(lv));
            return out;
        });

        // ------------------------------------------------------------ members (会员) of the shop, with balance
        srv.shop("number/doMemberList.json", "sid", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec l : s.where("links", "shopId", shop.l("id"), "member", true)) {
                Rec u = s.find("users", l.l("userId"));
                if (u == null) continue;
                List<Rec> pets = s.petsOf(u.l("id"));
                out.add(Rec.of("userId", u.l("id"), "nickName", u.s("nickName"), "phone", u.s("phone"), "address", u.s("address"),
                        "petName", pets.isEmpty() ? "" : pets.get(0).s("nickName"),
                        "discount", discount(l), "balance", Store.money(l.d("balance"))));
            }
            return out.isEmpty() ? "{}" : Rec.of("memberVNList", out); // the app shows its empty view on "{}"
        });
        // A member's discount travels as a fraction (0.9); the level keeps it out of ten (9).
        srv.shop("number/updateDiscount.json", "sid", (q, shop) -> {
            String err = discountError(q.p("discount"));
            if (err != null || q.d("discount") > 1) return Store.fail(err != null ? err : "请输入正确的折扣");
            Rec l = s.link(shop.l("id"), q.l("uid"), false);
            if (l == null || !l.b("member")) return Store.fail("该用户不是会员");
            if (l.r("level") == null) l.put("level", Rec.of("id", s.newId(), "shopkeeperId", shop.l("id"), "leaguerName", "",
                    "addTime", System.currentTimeMillis()));
            l.r("level").put("leaguer", Store.num(q.d("discount") * 10));
            return Store.ok("折扣设置成功");
        });
        // A member's expenses at the shop: the consumption of each of the member's pets.
        srv.shop("number/doUserOrderList.json", "sid", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec p : s.petsOf(q.l("uid")))
                for (Rec r : records(s, shop, p.l("id")))
                    out.add(Rec.of("id", r.l("recordId"), "name", r.s("item"), "money", r.get("cost"), "addTime", r.s("time"),
                            "userId", q.l("uid"), "shopkeeperId", shop.l("id"), "petName", p.s("nickName")));
            return Rec.of("orderLogVOList", out);
        });
        srv.shop("number/addshopkpUser.json", "sid", (q, shop) -> {
            if (s.find("users", q.l("uid")) == null) return Store.fail("用户不存在");
            Rec l = s.link(shop.l("id"), q.l("uid"), true);
            if (l.b("member")) return Store.fail("该用户已是会员");
            l.put("member", true);
            l.put("customer", true);
            l.putIfAbsent("focusDate", System.currentTimeMillis());
            return Store.ok("添加会员成功");
        });
        srv.shop("number/doDelMember.json", "sid", (q, shop) -> {
            if (shop.s("payPass").isEmpty()) return Store.fail("请先设置支付密码");
            if (!shop.s("payPass").equals(q.p("payPass"))) return Store.fail("支付密码错误");
            Rec l = s.link(shop.l("id"), q.l("uid"), false);
            if (l == null || !l.b("member")) return Store.fail("该用户不是会员");
            l.put("member", false);
            return Store.ok("删除会员成功");
        });

        // ------------------------------------------------------------ records, reminders
        srv.shop("crm/doRecordList.json", "shopkeeperId", (q, shop) -> records(s, shop, q.l("petId")));
        srv.shop("number/doQueryXF.json", "shopkeeperId", (q, shop) ->
                Store.money(records(s, shop, q.l("petId")).stream().mapToDouble(r -> r.d("cost")).sum()));
        srv.shop("crm/addRecord.json", "shopkeeperId", (q, shop) -> {
            Rec p = s.find("pets", q.l("petId"));
            if (p == null) return Store.fail("宠物不存在");
            String err = recordError(q);
            if (err != null) return Store.fail(err);
            s.add("records", "shopId", shop.l("id"), "userId", q.has("userId") ? q.l("userId") : p.l("userId"), "petId", p.l("id"),
                    "item", q.p("item"), "cost", Store.num(q.d("cost")), "consumeTime", Store.parseTime(q.p("consumeTime")), "type", 2);
            return Store.ok("记录已添加");
        });
        srv.shop("crm/editRecord.json", "shopkeeperId", (q, shop) -> {
            Rec r = s.find("records", q.l("id"));
            if (r == null || !r.is("shopId", shop.l("id"))) return Store.fail("记录不存在");
            String err = recordError(q);
            if (err != null) return Store.fail(err);
            r.put("item", q.p("item"));
            r.put("cost", Store.num(q.d("cost")));
            r.put("consumeTime", Store.parseTime(q.p("consumeTime")));
            return Store.ok("记录已修改");
        });
        srv.shop("crm/setRemind.json", "shopkeeperId", (q, shop) -> {
            if (s.find("pets", q.l("petId")) == null) return Store.fail("宠物不存在");
            long t = Store.parseTime(q.p("executeTime"));
            if (t < 0) return Store.fail("请选择提醒时间");
            if (!q.has("content")) return Store.fail("请输入提醒内容");
            s.add("reminders", "shopId", shop.l("id"), "petId", q.l("petId"), "executeTime", t, "content", q.p("content"));
            return Store.ok("提醒设置成功");
        });

        // ------------------------------------------------------------ licences: bought in packs, unpaid until paid; one per pet
        srv.on("lisence/getParam.json", q -> s.table("licenseTypes"));
        srv.on("lisence/doAdd.json", q -> {
            Rec shop = s.shop(q.p("shopkeeperId")), t = s.first("licenseTypes", "paramId", q.l("paramId"));
            if (t == null) return Store.fail("请选择牌照套餐");
            long count = Math.max(1, q.l("num"));
            Rec lic = s.add("licenses", "shopId", shop.l("id"), "paramId", t.l("paramId"), "amount", t.l("num") * count,
                    "payMoney", Store.num(t.d("price") * count), "state", 0, "expireTime", System.currentTimeMillis() + 365L * 86_400_000L);
            return Store.ok("下单成功").with("orderId", lic.l("id")).with("payMoney", lic.get("payMoney"));
        });
        srv.on("lisence/doRenew.json", q -> {
            Rec old = s.find("licenses", q.has("licenseId") ? q.l("licenseId") : q.l("id"));
            if (old == null) return Store.fail("牌照不存在");
            Rec t = s.first("licenseTypes", "paramId", q.has("paramId") ? q.l("paramId") : old.l("paramId"));
            if (t == null) return Store.fail("请选择牌照套餐");
            Rec lic = s.add("licenses", "shopId", old.l("shopId"), "paramId", t.l("paramId"), "amount", old.l("amount"),
                    "payMoney", Store.num(t.d("price")), "state", 0, "renewOf", old.l("id"),
                    "expireTime", Math.max(old.l("expireTime"), System.currentTimeMillis()) + 365L * 86_400_000L);
            return Store.ok("下单成功").with("orderId", lic.l("id")).with("payMoney", lic.get("payMoney"));
        });
        srv.shop("lisence/list.json", "shopkeeperId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec l : s.where("licenses", "shopId", shop.l("id")))
                out.add(Rec.of("licenseId", l.l("id"), "amount", l.l("amount"), "state", l.l("state"),
                        "addTime", Store.time(l.l("addTime")), "expireTime", Store.time(l.l("expireTime"))));
            return out;
        });
        srv.shop("lisence/getInfo.json", "shopkeeperId", (q, shop) -> {
            long sum = 0, now = System.currentTimeMillis();
            for (Rec l : s.where("licenses", "shopId", shop.l("id"), "state", 1)) if (l.l("expireTime") > now) sum += l.l("amount");
            return Rec.of("sum", sum, "usable", Math.max(0, sum - s.where("petLicenses", "shopId", shop.l("id")).size()));
        });
        srv.shop("crm/setLisence.json", "shopkeeperId", (q, shop) -> {
            if (s.find("pets", q.l("petId")) == null) return Store.fail("宠物不存在");
            if (s.first("petLicenses", "shopId", shop.l("id"), "petId", q.l("petId")) != null) return Store.fail("该宠物已有牌照");
            s.add("petLicenses", "shopId", shop.l("id"), "petId", q.l("petId"));
            return Store.ok("牌照设置成功");
        });
        srv.shop("crm/deleteLisence.json", "shopkeeperId", (q, shop) -> {
            Rec pl = s.first("petLicenses", "shopId", shop.l("id"), "petId", q.l("petId"));
            if (pl == null) return Store.fail("该宠物没有牌照");
            s.remove("petLicenses", pl.l("id"));
            return Store.ok("牌照已解除");
        });

        // ------------------------------------------------------------ videos
        srv.shop("video/userFuzzyMatch.json", "shopkeeperId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            String k = q.p("keyword");
            for (Rec l : s.where("links", "shopId", shop.l("id"), "customer", true)) {
                Rec u = s.find("users", l.l("userId"));
                if (u != null && (u.s("nickName").contains(k) || u.s("phone").contains(k) || l.s("remarkName").contains(k)))
                    out.add(customer(s, shop, u, l));
            }
            return out;
        });
        srv.on("video/getPetsByUser.json", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec p : s.petsOf(q.l("userId"))) out.add(pet(p));
            return out;
        });
        srv.on("video/uploadVideo.json", q -> {
            Rec shop = s.shop(q.p("shopkeeperId"));
            if (!q.files.containsKey("file")) return Store.fail("请选择视频");
            long shot = Store.parseTime(q.p("shootTime"));
            if (shot < 0) return Store.fail("请选择拍摄时间");
            List<Rec> pets = new ArrayList<>();
            if (q.l("type") == 2) {
                for (Rec l : s.where("links", "shopId", shop.l("id"), "customer", true))
                    for (Rec p : s.petsOf(l.l("userId"))) pets.add(Rec.of("userId", l.l("userId"), "petId", p.l("id")));
            } else {
                for (Map<String, String> row : q.indexed("videoPets"))
                    pets.add(Rec.of("userId", (long) Rec.num(row.get("userId")), "petId", (long) Rec.num(row.get("petId"))));
                if (pets.isEmpty()) return Store.fail("请选择宠物");
            }
            BackendServer.Upload f = q.files.get("file");
            s.add("videos", "shopId", shop.l("id"), "url", s.save(f), "size", f.data.length, "shootTime", shot, "type", q.l("type"), "pets", pets);
            return Store.ok("上传成功");
        });
        srv.shop("video/listByShop.json", "shopkeeperId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec v : s.where("videos", "shopId", shop.l("id"))) {
                List<String> titles = new ArrayList<>();
                for (Object o : v.list("pets")) {
                    Rec p = s.find("pets", ((Rec) o).l("petId"));
                    if (p != null) titles.add(p.s("nickName"));
                }
                out.add(Rec.of("videoId", v.l("id"), "videoUrl", Store.url(q.base(), v.s("url")), "videoImg", Store.url(q.base(), v.s("img")),
                        "videoSize", String.format("%.1fM", v.d("size") / 1048576), "shootTime", Store.fmt(v.l("shootTime"), "yyyy-MM-dd HH:mm"),
                        "uploadTime", Store.time(v.l("addTime")), "titles", titles));
            }
            return out;
        });
    }

    /** Customer / CustomerModel: remark, level (leaguer), pets with licence state. */
    static Rec customer(Store s, Rec shop, Rec u, Rec l) {
        List<Rec> pets = new ArrayList<>();
        for (Rec p : s.petsOf(u.l("id")))
            pets.add(Rec.of("pet", pet(p), "state", s.first("petLicenses", "shopId", shop.l("id"), "petId", p.l("id")) == null ? 0 : 1));
        String remark = l == null ? "" : l.s("remarkName");
        return Rec.of("userId", u.l("id"), "nickName", u.s("nickName"), "remarkName", remark,
                "name", remark.isEmpty() ? u.s("nickName") : remark, "phone", u.s("phone"), "headImg", u.s("headImg"),
                "sex", u.l("sex"), "userNo", u.s("id"), "state", 1, "shopkpUserId", l == null ? 0 : l.l("id"),
                "focusDate", l == null ? "" : Store.fmt(l.l("focusDate"), "yyyy-MM-dd"),
                "userState", l != null && l.b("member") ? "会员" : "普通客户",
                "count", s.where("orders", "shopId", shop.l("id"), "userId", u.l("id")).size(),
                "updateTime", l == null ? 0 : l.l("focusDate"), "petCount", pets.size(), "pets", pets,
                "leaguer", l == null || l.r("level") == null ? null : level(l.r("level")));
    }

    /** A member's discount as a fraction ("0.9"), "" without a level. */
    static String discount(Rec link) {
        return link.r("level") == null ? "" : Store.num(link.r("level").d("leaguer") / 10).toPlainString();
    }

    static Rec pet(Rec p) {
        Object age = p.s("age");
        long birth = Store.parseTime(p.s("birthday"));
        if (p.s("age").isEmpty() && birth > 0) {
            Calendar b = Calendar.getInstance(), now = Calendar.getInstance();
            b.setTimeInMillis(birth);
            age = Math.max(0, now.get(Calendar.YEAR) - b.get(Calendar.YEAR) - (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR) ? 1 : 0));
        }
        return Rec.of("id", p.l("id"), "petId", p.l("id"), "nickName", p.s("nickName"), "petName", p.s("nickName"),
                "sex", p.l("sex"), "birthday", p.s("birthday"), "age", age, "headImg", p.s("headImg"),
                "weight", Store.num(p.d("weight")), "control", p.l("control"), "breed", p.s("breed"), "petNo", p.s("petNo"));
    }

    static Rec level(Rec lv) {
        return Rec.of("id", lv.l("id"), "shopkeeperId", lv.l("shopkeeperId"), "leaguerName", lv.s("leaguerName"),
                "leaguer", Store.num(lv.d("leaguer")), "addTime", lv.l("addTime"));
    }

    /** A pet's consumption at the shop: offline records (type 2) and paid or completed service orders (type 1). */
    static List<Rec> records(Store s, Rec shop, long petId) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : s.where("records", "shopId", shop.l("id"), "petId", petId))
            out.add(Rec.of("recordId", r.l("id"), "item", r.s("item"), "cost", Store.num(r.d("cost")), "type", 2,
                    "time", Store.fmt(r.l("consumeTime"), "yyyy-MM-dd HH:mm"), "at", r.l("consumeTime")));
        for (Rec o : s.where("orders", "shopId", shop.l("id"), "petId", petId)) {
            if (o.l("state") != 3 && o.l("state") != 4) continue;
            List<Object> items = o.list("items");
            long at = o.l("orderTime") > 0 ? o.l("orderTime") : o.l("addTime");
            out.add(Rec.of("recordId", o.l("id"), "item", items.isEmpty() ? "服务" : ((Rec) items.get(0)).s("item"),
                    "cost", Store.num(o.d("payMoney")), "type", 1, "time", Store.fmt(at, "yyyy-MM-dd HH:mm"), "at", at));
        }
        out.sort((a, b) -> Long.compare(b.l("at"), a.l("at")));
        return out;
    }

    private static String recordError(BackendServer.Req q) {
        if (!q.has("item")) return "请输入消费项目";
        if (!q.p("cost").matches("\\d+(\\.\\d{1,2})?")) return "请输入正确的金额";
        if (Store.parseTime(q.p("consumeTime")) < 0) return "请选择消费时间";
        return null;
    }

    private static String discountError(String d) {
        if (!d.matches("\\d+(\\.\\d+)?")) return "请输入正确的折扣";
        double v = Double.parseDouble(d);
        return v <= 0 || v > 100 ? "折扣应大于0且不超过100" : null;
    }

    private static String first(BackendServer.Req q, String... keys) {
        for (String k : keys) if (q.has(k)) return q.p(k);
        return "";
    }
}
