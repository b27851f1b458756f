// Stand-in for the app's backend (used by tests and the start command): service orders, shuttle requests, the shop's mall orders and payment.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrderApi {
    private OrderApi() { }

    static final long SHUTTLE_TIMEOUT = 2 * 3_600_000L;

    /** Service order tabs: 0 all, 1 unconfirmed, 2 confirmed awaiting payment, 3 to complete, 4 completed, 5 cancelled/ignored. */
    private static final long[][] TABS = {{}, {0}, {1}, {2, 3}, {4}, {5, 6, 7}};

    static void register(BackendServer srv) {
        Store s = srv.store;

        // ------------------------------------------------------------ service orders (state 0..7, see ServiceOrder)
        srv.shop("order/listByShop.json", "shopkeeperId", (q, shop) -> {
            long[] states = TABS[Math.max(0, Math.min(5, q.i("type")))];
            List<Rec> out = new ArrayList<>();
            for (Rec o : s.where("orders", "shopId", shop.l("id"))) {
                boolean in = states.length == 0;
                for (long st : states) in |= o.l("state") == st;
                if (in) out.add(serviceOrder(o));
            }
            out.sort((a, b) -> Long.compare(b.l("addTime"), a.l("addTime")));
            return out;
        });
        srv.on("order/getOrderDetails.json", q -> {
            Rec o = s.find("orders", q.l("id"));
            if (o == null) return Store.fail("订单不存在");
            Rec u = s.find("users", o.l("userId")), p = s.find("pets", o.l("petId")), shop = s.shop(o.s("shopId"));
            List<Rec> items = new ArrayList<>();
            for (Object i : o.list("items")) items.add(item((Rec) i, o, null));
            return Rec.of("order", serviceOrder(o), "orderItems", items, "userPhone", u == null ? "" : u.s("phone"),
                    "shopPhone", shop.s("phone"), "shopName", shop.s("petName"), "shopAddress", shop.s("address"),
                    "petName", p == null ? "" : p.s("nickName"), "petType", p == null ? "" : p.s("breed"),
                    "petWeight", p == null ? 0 : Store.num(p.d("weight")), "redPacketMoney", Store.num(o.d("redPacketMoney")),
                    "tipMoney", Store.num(o.d("tipMoney")), "redMoney", Store.num(o.d("redMoney")));
        });
        // With sid: a shuttle request is accepted (NetWorkInterface); otherwise a service order is confirmed (OrderService).
        srv.on("order/doConfirmOrder.json", q -> {
            if (q.p.containsKey("sid")) return shuttleTo(s, q, 2, "接单成功");
            Rec o = s.find("orders", q.l("id"));
            if (o == null) return Store.fail("订单不存在");
            if (o.l("state") != 0) return Store.fail("订单状态已变化，无法确认");
            long orderTime = Store.parseTime(q.p("orderTime"));
            if (orderTime < 0) return Store.fail("请选择服务时间");
            long backTime = q.has("backTime") ? Store.parseTime(q.p("backTime")) : 0;
            if (backTime < 0) return Store.fail("请选择送回时间");
            for (Map<String, String> row : q.indexed("orderItems")) {
                double total = Rec.num(row.get("totalPrice"));
                if (total < 0) return Store.fail("价格不正确");
                for (Object i : o.list("items")) if (((Rec) i).is("id", row.get("id"))) ((Rec) i).put("totalPrice", Store.num(total));
            }
            double price = o.list("items").stream().mapToDouble(i -> ((Rec) i).d("totalPrice")).sum();
            o.put("orderPrice", Store.num(price));
            o.put("payMoney", Store.num(Math.max(0, price + o.d("tipMoney") - o.d("redPacketMoney") - o.d("redMoney"))));
            o.put("orderTime", orderTime);
            if (backTime > 0) o.put("backTime", backTime);
            o.put("state", 1);
            return Store.ok("订单已确认");
        });
        srv.on("order/doCancelOrder.json", q -> q.p.containsKey("sid") ? shuttleTo(s, q, 3, "已取消该订单")
                : move(s, q.l("id"), 5, "订单已取消", 0, 1));
        srv.on("order/doIgnoreOrder.json", q -> move(s, q.l("id"), 6, "订单已忽略", 0));
        srv.on("order/doOfflinePay.json", q -> move(s, q.l("id"), 2, "已设为线下支付", 1));
        srv.on("order/doCompleteOrder.json", q -> {
            Rec r = move(s, q.l("id"), 4, "订单已完成", 2, 3);
            Rec o = s.find("orders", q.l("id"));
            if (r.l("status") == 0 && o.l("payTime") == 0) o.put("payTime", System.currentTimeMillis());
            return r;
        });
        srv.on("number/doQueryOrderId.json", q -> {
            Rec o = s.find("orders", q.l("orderId"));
            if (o == null) return "{}";
            List<Rec> items = new ArrayList<>();
            for (Object i : o.list("items")) items.add(item((Rec) i, o, q.base()));
            return Rec.of("orderItemList", items);
        });

        // ------------------------------------------------------------ shuttle (state 0 new, 1 seen, 2 accepted, 3 cancelled, 4 expired)
        srv.shop("number/doQueryShuttleLog.json", "sid", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec r : s.where("shuttles", "shopId", shop.l("id"))) out.add(shuttle(s, r).pick("id", "state", "address", "addTime", "money", "nickName", "petName"));
            out.sort((a, b) -> b.s("addTime").compareTo(a.s("addTime")));
            return Rec.of("queryShuttleLogVOList", out);
        });
        srv.shop("number/doQueryShuttleLogView.json", "sid", (q, shop) -> {
            Rec r = s.find("shuttles", q.l("id"));
            return r == null ? "{}" : Rec.of("queryShuttleLogVO", shuttle(s, r));
        });
        srv.shop("number/doShuttleLog.json", "sid", (q, shop) -> {
            boolean nowOff = shop.l("shuttleLogId") != 1;
            shop.put("shuttleLogId", nowOff ? 1 : 0);
            return Rec.of("string", nowOff ? "接送功能关闭成功!!" : "接送功能开启成功!!");
        });
        srv.shop("number/toShuttlePrice.json", "sid", (q, shop) -> Store.ok("").with("transportPrice", shop.l("transportPrice")));
        srv.shop("number/doShuttlePrice.json", "sid", (q, shop) -> {
            if (!q.p("transportPrice").matches("\\d+") || q.l("transportPrice") < 1) return Store.fail("请输入正确的价格");
            shop.put("transportPrice", q.l("transportPrice"));
            return Store.ok("价格修改成功!");
        });

        // ------------------------------------------------------------ the shop buys platform goods
        srv.on("mall/shopBuy.json", q -> {
            Rec shop = s.shop(q.p("shopkeeperId")), g = s.find("mallGoods", q.l("commodityId"));
            if (g == null) return Store.fail("商品不存在");
            long num = q.l("num");
            if (num < 1) return Store.fail("购买数量不正确");
            if (g.l("allowance") < num) return Store.fail("库存不足");
            if (q.l("payType") != 1 && q.l("payType") != 2) return Store.fail("请选择支付方式");
            double money = Store.round(g.d("price") * num), red = Store.round(q.d("redMoney"));
            if (red < 0 || red > money) return Store.fail("代金券金额不正确");
            if (red > WalletApi.voucherTotal(s, shop) + 0.001) return Store.fail("代金券余额不足");
            WalletApi.useVouchers(s, shop, red);
            g.put("allowance", g.l("allowance") - num);
            double pay = Store.round(money - red);
            long now = System.currentTimeMillis();
            Rec o = s.add("mallOrders", "shopId", shop.l("id"), "commodityId", g.l("id"), "num", num, "price", g.get("price"),
                    "money", Store.num(money), "redMoney", Store.num(red), "payMoney", Store.num(pay), "payType", q.l("payType"),
                    "payState", pay == 0 ? 1 : 0, "buyTime", now, "payTime", pay == 0 ? now : 0);
            return Store.ok("下单成功").with("orderId", o.l("id")).with("payMoney", Store.num(pay));
        });
        // Payment cannot complete here: the order stays unpaid until a test marks it paid (Store.markPaid, /admin/paid).
        srv.on("pay/doPay.json", q -> {
            Rec o = s.find("mallOrders", q.l("orderId"));
            boolean licence = o == null;
            if (licence) o = s.find("licenses", q.l("orderId"));
            if (o == null) return Store.fail("订单不存在");
            long state = licence ? o.l("state") : o.l("payState");
            if (state == 1) return Store.fail("订单已支付");
            if (state == 2) return Store.fail("订单已取消");
            String amount = Store.money(o.d("payMoney")), id = o.s("id");
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            // The sign is only a hex hashCode of the id, nonce and timestamp, whereas WeChat Pay
            // signs the sorted parameters with the merchant key, so the WeChat SDK would not
            // accept this request; the Alipay string likewise carries no sign or sign_type field,
            // which Alipay's app payment requires.
            return Store.ok("").with("voucherPay", false)
                    .with("ali", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount=" + amount
                            + "&subject=order" + id + "&timestamp=" + ts)
                    .with("weixin", Rec.of("partnerid", "standin", "prepayid", "wx" + id, "noncestr", nonce, "timestamp", ts,
                            "package", "Sign=WXPay", "packageValue", "Sign=WXPay", "sign", Integer.toHexString((id + nonce + ts).hashCode())));
        });
        srv.shop("center/shopCommodityLog.json", "shopkeeperId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec o : s.where("mallOrders", "shopId", shop.l("id"))) {
                Rec g = s.find("mallGoods", o.l("commodityId"));
                out.add(Rec.of("orderId", o.l("id"), "commodityId", o.l("commodityId"), "buyNum", o.l("num"),
                        "buyTime", Store.time(o.l("buyTime")), "payTime", Store.time(o.l("payTime")), "cost", Store.num(o.d("money")),
                        "goodsPrice", Store.num(o.d("price")), "payMoney", Store.num(o.d("payMoney")), "redMoney", Store.num(o.d("redMoney")),
                        "payState", o.l("payState"), "payType", o.l("payType") == 1 ? "微信支付" : "支付宝",
                        "goodsName", g == null ? "" : g.s("name"), "goodsImg", g == null ? "" : Store.url(q.base(), Store.firstImg(g)),
                        "goodsFrom", "平台商城", "shopName", shop.s("petName"), "shopPhone", shop.s("phone"),
                        "shopAddress", shop.s("address"), "shopLogo", Store.url(q.base(), shop.s("headImg"))));
            }
            out.sort((a, b) -> Long.compare(b.l("orderId"), a.l("orderId")));
            return out;
        });
        srv.on("center/cancelOrder.json", q -> {
            Rec o = s.find("mallOrders", q.l("orderId"));
            if (o == null) return Store.fail("订单不存在");
            if (o.l("payState") != 0) return Store.fail(o.l("payState") == 1 ? "订单已支付，不能取消" : "订单已取消");
            o.put("payState", 2);
            Rec g = s.find("mallGoods", o.l("commodityId"));
            if (g != null) g.put("allowance", g.l("allowance") + o.l("num"));
            if (o.d("redMoney") > 0) s.add("vouchers", "shopId", o.l("shopId"), "money", o.get("redMoney"), "remake", "取消订单退回");
            return Store.ok("订单已取消");
        });
        // Customers' purchases of the shop's own commodities.
        srv.shop("center/getUserBuyLogs.json", "shopkeeperId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec b : s.where("buys", "shopId", shop.l("id"))) {
                Rec u = s.find("users", b.l("userId")), c = s.find("commodities", b.l("commodityId"));
                out.add(Rec.of("buyNum", b.l("buyNum"), "goodsName", c == null ? b.s("goodsName") : c.s("name"),
                        "goodsImg", c == null ? "" : Store.firstImg(c), "goodsPrice", Store.num(b.d("goodsPrice")),
                        "money", Store.num(b.d("money")), "payMoney", Store.num(b.d("payMoney")),
                        "redPacketMoney", Store.num(b.d("redPacketMoney")), "payTime", Store.time(b.l("payTime")),
                        "receiveState", b.l("receiveState"), "receiveTime", Store.time(b.l("receiveTime")),
                        "userPhone", u == null ? "" : u.s("phone")));
            }
            return out;
        });
    }

    static Rec serviceOrder(Rec o) {
        return Rec.of("id", o.l("id"), "state", o.l("state"), "orderPrice", Store.num(o.d("orderPrice")),
                "payMoney", Store.num(o.d("payMoney")), "addTime", o.l("addTime"), "orderTime", o.l("orderTime"),
                "visitTime", o.l("visitTime"), "backTime", o.l("backTime"), "visitAddress", o.s("visitAddress"));
    }

    private static Rec item(Rec i, Rec o, String base) {
        return Rec.of("id", i.l("id"), "orderId", base == null ? (Object) o.l("id") : o.s("id"), "item", i.s("item"),
                "totalPrice", Store.num(i.d("totalPrice")), "img", Store.url(base, i.s("img")), "amount", Math.max(1, i.l("amount")),
                "commodityId", i.l("commodityId"));
    }

    /** Moves a service order to {@code to} when it is in one of the {@code from} states. */
    private static Rec move(Store s, long id, int to, String msg, long... from) {
        Rec o = s.find("orders", id);
        if (o == null) return Store.fail("订单不存在");
        for (long f : from) if (o.l("state") == f) { o.put("state", to); return Store.ok(msg); }
        return Store.fail("订单状态已变化，无法操作");
    }

    /** The shuttle request as the app reads it; an unanswered request expires two hours after it was made. */
    static Rec shuttle(Store s, Rec r) {
        if (r.l("state") <= 1 && System.currentTimeMillis() - r.l("addTime") > SHUTTLE_TIMEOUT) r.put("state", 4);
        Rec u = s.find("users", r.l("userId")), p = s.find("pets", r.l("petId"));
        if (!r.containsKey("money")) r.put("money", s.shop(r.s("shopId")).get("transportPrice")); // the shop's price when it arrived
        return Rec.of("id", r.s("id"), "state", r.l("state"), "address", r.s("address"), "addTime", Store.time(r.l("addTime")),
                "money", Store.num(r.d("money")), "distance", Store.num(r.d("distance")),
                "nickName", u == null ? "" : u.s("nickName"), "phone", u == null ? "" : u.s("phone"),
                "petName", p == null ? "" : p.s("nickName"));
    }

    private static Object shuttleTo(Store s, BackendServer.Req q, int state, String msg) {
        Rec shop = s.shop(q.p("sid"));
        if (q.has("token") && !q.p("token").equals(shop.s("token"))) return BackendServer.SESSION_INVALID;
        Rec r = s.find("shuttles", q.l("id"));
        if (r == null || !r.is("shopId", shop.l("id"))) return "{}";
        long st = shuttle(s, r).l("state");
        if (st == 4) return Store.fail("订单已超时");
        if (st == 2 || st == 3) return Store.fail(st == 2 ? "订单已接受" : "订单已取消");
        r.put("state", state);
        return Store.ok(msg);
    }
}
