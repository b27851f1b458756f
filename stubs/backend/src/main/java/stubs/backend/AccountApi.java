// Stand-in for the app's backend (used by tests and the start command): login, codes, shop profile, regions, check-in, invite, version.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;

final class AccountApi {
    private AccountApi() { }

    static void register(BackendServer srv) {
        Store s = srv.store;

        // phoneStr is RSA ciphertext the stand-in cannot read: the code is issued without a phone.
        srv.on("number/ShopVerification.json", q -> {
            if (!q.has("phoneStr")) return Store.fail("手机号不能为空");
            s.issueCode("");
            return Store.ok("验证码已发送");
        });
        srv.on("number/verification.json", q -> {
            if (!q.has("phone")) return Store.fail("手机号不能为空");
            s.issueCode(q.p("phone"));
            return Store.ok("验证码已发送");
        });
        srv.on("number/doUpdateSMS.json", q -> {
            if (s.shopByPhone(q.p("phone")) == null) return Store.fail("该手机号尚未注册");
            s.issueCode(q.p("phone"));
            return Store.ok("验证码已发送");
        });

        // Three callers: the SMS login (with registrationId), UserService.login (password) and register.
        srv.on("number/login.json", q -> {
            boolean sms = q.p.containsKey("registrationId");
            Rec shop = s.login(q.p("phone"), q.p("code"), !sms);
            if (shop == null) return Store.fail(sms ? "验证码错误" : "账号或密码错误");
            if (sms) shop.put("registrationId", q.p("registrationId"));
            return withShop(Store.ok("登录成功"), s, shop, q);
        });
        srv.on("number/doRetrieve.json", q -> {
            Rec shop = s.shopByPhone(q.p("phone"));
            if (shop == null) return Store.fail("该手机号尚未注册");
            if (!s.codeValid(q.p("phone"), q.p("code"))) return Store.fail("验证码错误");
            if (q.p("newUserPass").length() < 6) return Store.fail("密码至少6位");
            shop.put("userPass", q.p("newUserPass"));
            return Store.ok("密码已重置");
        });
        srv.shop("number/doUpdateRetrieve.json", "id", (q, shop) -> {
            if (!shop.s("userPass").isEmpty() && !shop.s("userPass").equals(q.p("userPass"))) return Store.fail("原密码错误");
            if (q.p("newUserPass").length() < 6) return Store.fail("密码至少6位");
            shop.put("userPass", q.p("newUserPass"));
            return Store.ok("密码修改成功");
        });

        // Pay password: set once (payPass and its confirmation newUserPass), then changed with the old one.
        srv.shop("number/addPayPass.json", "id", (q, shop) -> {
            if (!shop.s("payPass").isEmpty()) return payPass(Store.fail("支付密码已设置"), shop);
            if (!q.p("payPass").matches("\\d{6}")) return payPass(Store.fail("支付密码为6位数字"), shop);
            if (!q.p("payPass").equals(q.p("newUserPass"))) return payPass(Store.fail("两次输入的密码不一致"), shop);
            shop.put("payPass", q.p("payPass"));
            return payPass(Store.ok("支付密码设置成功"), shop);
        });
        srv.shop("number/doUpdatePass.json", "id", (q, shop) -> {
            if (!shop.s("payPass").equals(q.p("payPass"))) return payPass(Store.fail("原支付密码错误"), shop);
            if (!q.p("newUserPass").matches("\\d{6}")) return payPass(Store.fail("支付密码为6位数字"), shop);
            shop.put("payPass", q.p("newUserPass"));
            return payPass(Store.ok("支付密码修改成功"), shop);
        });

        // Form variant (ChangeUserInfoActivity) and multipart variant (shop info, bank card) share the path.
        srv.shop("number/perfect.json", "id", (q, shop) -> {
            if (q.has("bankCard") && !q.p("bankCard").matches("\\d{12,19}")) return withShop(Store.fail("银行卡号格式不正确"), s, shop, q);
            for (String k : new String[]{"realName", "idCard", "bankCard", "address", "petName", "bank", "pBank", "province", "city", "area"})
                if (q.p.containsKey(k)) shop.put(k, q.p(k));
            if (q.files.containsKey("file1")) shop.put("headImg", s.save(q.files.get("file1")));
            if (q.files.containsKey("file6")) shop.put("bankCardImg", s.save(q.files.get("file6")));
            if (q.files.containsKey("file7")) shop.put("bankCardImgB", s.save(q.files.get("file7")));
            if (q.files.containsKey("file6") || q.files.containsKey("file7") || q.has("bankCard")) shop.put("bankCardState", 1);
            return withShop(Store.ok("修改成功"), s, shop, q);
        });
        // ID card (file2 front, file4 back, idCard) or business licence (file3); each goes to review (state 1).
        srv.shop("number/perfectIMG.json", "id", (q, shop) -> {
            if (q.files.isEmpty()) return withShop(Store.fail("请选择要上传的图片"), s, shop, q);
            if (q.files.containsKey("file2")) shop.put("idCardImg", s.save(q.files.get("file2")));
            if (q.files.containsKey("file4")) shop.put("idCardImgB", s.save(q.files.get("file4")));
            if (q.has("idCard")) shop.put("idCard", q.p("idCard"));
            if (q.files.containsKey("file2") || q.files.containsKey("file4")) shop.put("idCardState", 1);
            if (q.files.containsKey("file3")) { shop.put("businessImg", s.save(q.files.get("file3"))); shop.put("businessImgState", 1); }
            return withShop(Store.ok("上传成功，等待审核"), s, shop, q);
        });

        BackendServer.Handler regions = q -> {
            List<Rec> list = new ArrayList<>();
            for (Rec r : s.where("regions", "parentid", q.l("id")))
                list.add(r.pick("id", "areaname", "shortname", "parentid", "level", "lat", "lng", "position", "sort"));
            Rec self = s.find("regions", q.l("id"));
            if (list.isEmpty() && self != null) list.add(self.pick("id", "areaname", "shortname", "parentid", "level", "lat", "lng", "position", "sort"));
            return Store.ok("").with("regionList", list);
        };
        srv.on("number/findByRegion.json", regions);
        srv.on("number/findByRegion1.json", regions);

        srv.shop("number/doKTX.json", "id", (q, shop) -> s.shopView(shop, null));
        srv.shop("number/toQueryShopkeeper.json", "sid", (q, shop) ->
                Rec.of("shopkeeperIndexVO", Rec.of("result", Store.ok("").get("result"), "shopkeeper", s.shopView(shop, q.base()))));
        srv.shop("number/toQueryQrCode.json", "sid", (q, shop) -> Store.ok("").with("string", s.shopView(shop, q.base()).get("qrCode")));

        // Check-in: one per day; the three marks show the place in the current run of consecutive days.
        srv.shop("number/toShopkeeperSignIn.json", "sid", (q, shop) -> {
            List<Object> days = shop.list("signs");
            int run = 0;
            for (long day = days.contains(Store.dayStart(0)) ? Store.dayStart(0) : Store.dayStart(-1); days.contains(day); run++)
                day -= 86_400_000L;
            int k = run == 0 ? 0 : (run - 1) % 3 + 1;
            return Rec.of("shopkeeperSin", Rec.of("sinTime", days.size(), "firstState", k >= 1 ? 1 : 0,
                    "secState", k >= 2 ? 1 : 0, "thirdState", k >= 3 ? 1 : 0));
        });
        srv.shop("number/doShopkeeperSignIn.json", "sid", (q, shop) -> {
            if (shop.list("signs").contains(Store.dayStart(0))) return Store.fail("今天已经签到过了");
            shop.list("signs").add(Store.dayStart(0));
            return Store.ok("签到成功");
        });

        srv.shop("center/doFriend.json", "id", (q, shop) -> Store.ok("").with("qrCode", s.shopView(shop, q.base()).get("qrCode"))
                .with("link", q.base() + "/static/invite.html?shop=" + shop.s("id"))
                .with("title", (shop.s("petName").isEmpty() ? "宠物店" : shop.s("petName")) + "邀请您加入")
                .with("content", "扫码或点击链接注册，与" + (shop.s("petName").isEmpty() ? "我们" : shop.s("petName")) + "一起开店"));

        srv.on("center/getUpdateInfo.json", q -> {
            Rec v = s.config.r("appVersion");
            if (v == null || compareVersions(v.s("versionNo"), q.p("versionNo")) <= 0) return Store.fail("当前已是最新版本");
            return Store.ok("发现新版本").with("versionNo", v.s("versionNo")).with("content", v.s("content"))
                    .with("updateUrl", Store.url(q.base(), v.s("updateUrl")));
        });
    }

    /** Login and profile replies: {result, status, msg} plus sh (images absolute), shopkeeper (relative) and shopkeeperLoginVO. */
    private static Rec withShop(Rec reply, Store s, Rec shop, BackendServer.Req q) {
        Rec sh = s.shopView(shop, q.base());
        return reply.with("sh", sh).with("shopkeeper", s.shopView(shop, null))
                .with("shopkeeperLoginVO", Rec.of("result", reply.get("result"), "sh", sh));
    }

    private static Rec payPass(Rec reply, Rec shop) {
        return reply.with("shopkeeper", shop.pick("id", "payPass", "token"))
                .with("userLoginVO", Rec.of("result", reply.get("result"), "payPass", shop.s("payPass"), "phone", shop.s("phone"),
                        "token", shop.s("token"), "userId", shop.s("id")));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int parse(String v) {
        try { return Integer.parseInt(v.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }
}
