// Stand-in for the app's backend (used by tests and the start command): account, withdrawals, income figures, settlement, vouchers.
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** All figures are computed from the orders in the store (see {@link Store#earnings}). */
final class WalletApi {
    private WalletApi() { }

    static void register(BackendServer srv) {
        Store s = srv.store;

        srv.shop("number/toAccount.json", "sid", (q, shop) -> Rec.of("toAccountVO",
                Rec.of("money", Store.money(s.withdrawable(shop)), "freezeMoney", Store.money(s.frozen(shop)))));
        srv.shop("number/doShopTx.json", "id", (q, shop) -> Store.money(s.withdrawable(shop)));
        // keTiXian (called by WithdrawActivity, not declared in NetWorkInterface): withdrawable amount and bank card.
        srv.shop("number/toDeposit.json", "sid", (q, shop) -> Rec.of("depositVO", Rec.of("money", Store.money(s.withdrawable(shop)),
                "bankCard", shop.s("bankCard").isEmpty() ? "null" : shop.s("bankCard"),
                "bank", shop.s("bank").isEmpty() ? "null" : shop.s("bank"))));
        // POST sid/money/token/payPass (WithdrawActivity) or GET id/money (UserService.withdraw, no pay password).
        srv.on("number/doDeposit.json", q -> {
            boolean withPass = q.p.containsKey("sid");
            Rec shop = s.shop(withPass ? q.p("sid") : q.p("id"));
            if (q.has("token") && !q.p("token").equals(shop.s("token"))) return BackendServer.SESSION_INVALID;
            if (withPass && shop.s("payPass").isEmpty()) return Store.fail("请先设置支付密码");
            if (withPass && !shop.s("payPass").equals(q.p("payPass"))) return Store.fail("支付密码错误");
            if (!q.p("money").matches("\\d+(\\.\\d{1,2})?") || q.d("money") <= 0) return Store.fail("请输入正确的提现金额");
            if (shop.s("bankCard").isEmpty()) return Store.fail("请先绑定银行卡");
            if (q.d("money") > s.withdrawable(shop) + 1e-9) return Store.fail("可提现金额不足");
            String card = shop.s("bankCard");
            s.add("withdrawals", "shopId", shop.l("id"), "money", Store.num(q.d("money")), "state", 0,
                    "remake", "提现到" + shop.s("bank") + "(尾号" + card.substring(Math.max(0, card.length() - 4)) + ")");
            return Store.ok("提现申请已提交");
        });
        srv.shop("number/doDepositList.json", "sid", (q, shop) -> Rec.of("depositShopkeeperList", withdrawals(s, shop)));
        srv.shop("number/doWithdrawDepositLJLB.json", "shopkeeperId", (q, shop) -> withdrawals(s, shop));
        srv.shop("number/doWithdrawDepositLJ.json", "id", (q, shop) -> Store.money(s.withdrawn(shop)));

        srv.shop("number/doEarnings.json", "sid", (q, shop) -> {
            Rec banner = s.config.r("banner") == null ? new Rec() : s.config.r("banner");
            return Rec.of("earningsVN", Rec.of("sameday", sum(s, shop, Store.dayStart(0), Store.dayStart(1)),
                    "yesterday", sum(s, shop, Store.dayStart(-1), Store.dayStart(0)),
                    "samemonth", sum(s, shop, Store.monthStart(0), Store.monthStart(1)),
                    "yestermonth", sum(s, shop, Store.monthStart(-1), Store.monthStart(0)),
                    "shopIndexImg", Rec.of("img", Store.url(q.base(), banner.s("img")), "url", Store.url(q.base(), banner.s("url")))));
        });
        // type 1 today / 2 yesterday: the entries and their total.
        srv.shop("number/doEarningsList.json", "sid", (q, shop) -> {
            int day = q.i("type") == 2 ? -1 : 0;
            List<Rec> list = new ArrayList<>();
            for (Rec e : s.earnings(shop)) {
                if (e.l("time") < Store.dayStart(day) || e.l("time") >= Store.dayStart(day + 1)) continue;
                list.add(e.pick("id", "commodityId", "name", "nickName", "petName", "phone", "orderState", "state", "img")
                        .with("addTime", Store.time(e.l("time"))).with("money", Store.num(e.d("money")))
                        .with("price", Store.num(e.d("price"))).with("num", e.l("num")));
            }
            String total = sum(s, shop, Store.dayStart(day), Store.dayStart(day + 1));
            return Rec.of("earningsListVN", Rec.of(day == 0 ? "sameday" : "yesterday", total, "list", list));
        });
        // type 1 this month / 2 last month: per-day totals, newest day first.
        srv.shop("number/doSamemonthList.json", "sid", (q, shop) -> {
            int m = q.i("type") == 2 ? -1 : 0;
            Map<String, Double> days = new LinkedHashMap<>();
            for (Rec e : s.earnings(shop))
                if (e.l("time") >= Store.monthStart(m) && e.l("time") < Store.monthStart(m + 1))
                    days.merge(Store.fmt(e.l("time"), "yyyy-MM-dd"), e.d("money"), Double::sum);
            List<Rec> list = new ArrayList<>();
            double total = 0;
            for (Map.Entry<String, Double> d : days.entrySet()) {
                list.add(Rec.of("day", d.getKey(), "money", Store.num(d.getValue())));
                total += d.getValue();
            }
            return Rec.of("monthVN", Rec.of("vn", Rec.of("day", Store.fmt(Store.monthStart(m), "yyyy-MM"), "money", Store.num(total)), "list", list));
        });
        // Settlement (结算中): POST sid/token → {freezeMoneyList}; GET shopkeeperId → the bare list.
        srv.on("number/doOrderLogLB.json", q -> {
            boolean nwi = q.p.containsKey("sid");
            Rec shop = s.shop(nwi ? q.p("sid") : q.p("shopkeeperId"));
            if (q.has("token") && !q.p("token").equals(shop.s("token"))) return BackendServer.SESSION_INVALID;
            List<Rec> list = new ArrayList<>();
            for (Rec e : s.earnings(shop))
                if (!e.b("settled")) list.add(Rec.of("id", e.l("id"), "orderId", e.s("orderId"), "shopkeeperId", shop.l("id"),
                        "name", e.s("name"), "money", Store.num(e.d("money")), "addTime", e.l("time"), "updateTime", e.l("time"), "state", 0));
            return nwi ? Rec.of("freezeMoneyList", list) : list;
        });
        srv.shop("number/doOrderLog.json", "id", (q, shop) -> Store.money(s.frozen(shop)));

        // Vouchers: shopkeeperId+type → the unused total as text; tShopkeeperId → the list.
        srv.on("number/doRed.json", q -> {
            if (q.p.containsKey("tShopkeeperId")) {
                List<Rec> out = new ArrayList<>();
                for (Rec v : s.where("vouchers", "shopId", s.shop(q.p("tShopkeeperId")).l("id")))
                    if (v.d("money") > 0) out.add(Rec.of("id", v.l("id"), "money", Store.num(v.d("money")), "remake", v.s("remake"), "checked", false));
                return out;
            }
            return Store.money(voucherTotal(s, s.shop(q.p("shopkeeperId"))));
        });
    }

    private static List<Rec> withdrawals(Store s, Rec shop) {
        List<Rec> out = new ArrayList<>();
        for (Rec w : s.where("withdrawals", "shopId", shop.l("id")))
            out.add(Rec.of("id", w.l("id"), "addTime", w.l("addTime"), "money", Store.num(w.d("money")), "remake", w.s("remake"), "state", w.l("state")));
        out.sort((a, b) -> Long.compare(b.l("addTime"), a.l("addTime")));
        return out;
    }

    private static String sum(Store s, Rec shop, long from, long to) {
        return Store.money(s.earnings(shop).stream().filter(e -> e.l("time") >= from && e.l("time") < to).mapToDouble(e -> e.d("money")).sum());
    }

    static double voucherTotal(Store s, Rec shop) {
        return Store.round(s.where("vouchers", "shopId", shop.l("id")).stream().mapToDouble(v -> v.d("money")).sum());
    }

    /** Spends vouchers oldest first; a partly used voucher keeps the rest. */
    static void useVouchers(Store s, Rec shop, double amount) {
        for (Rec v : s.where("vouchers", "shopId", shop.l("id"))) {
            if (amount <= 0) break;
            double use = Math.min(amount, v.d("money"));
            v.put("money", Store.num(v.d("money") - use));
            amount = Store.round(amount - use);
        }
    }
}
