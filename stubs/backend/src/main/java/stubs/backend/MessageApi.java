// Stand-in for the app's backend (used by tests and the start command): the shop's messages (system, order, chat) and letters it sends.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;

/** Messages: table "messages" {shopId, messageType (1 system, 3 chat, 4 order), userId, orderId, title, content, read}. */
final class MessageApi {
    private MessageApi() { }

    static void register(BackendServer srv) {
        Store s = srv.store;

        srv.shop("number/doShopkeeperQueryMessageXT.json", "shopkeeperId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec m : sorted(s.where("messages", "shopId", shop.l("id"), "messageType", q.l("messageType"))))
                if (q.l("userId") == 0 || m.is("userId", q.l("userId"))) out.add(letter(s, m));
            return out;
        });
        srv.shop("number/doQueryMessageShopkeeper.json", "shopkeeperId", (q, shop) -> {
            List<Rec> list = new ArrayList<>();
            for (Rec m : sorted(s.where("messages", "shopId", shop.l("id")))) list.add(letter(s, m));
            Rec c = counts(s, shop);
            return Rec.of("readStateNumber", c.get("readStateNumber"), "systemNumber", c.get("systemNumber"), "count", c.get("number"), "list", list);
        });
        srv.shop("number/doQueryMessageNumber.json", "shopkeeperId", (q, shop) -> counts(s, shop));
        srv.shop("number/doUpdateShMessage1.json", "shopkeeperId", (q, shop) -> {
            for (Rec m : s.where("messages", "shopId", shop.l("id"), "messageType", q.l("messageType"))) m.put("read", true);
            return Store.ok("已全部标为已读");
        });
        srv.shop("number/doUpdateShMessage.json", "shopkeeperId", (q, shop) -> {
            Rec m = own(s, shop, q.l("messageId"));
            if (m == null) return Store.fail("消息不存在");
            m.put("read", true);
            return Store.ok("已读");
        });
        srv.shop("number/doDelShMessage.json", "shopkeeperId", (q, shop) -> {
            Rec m = own(s, shop, q.l("messageId"));
            if (m == null) return Store.fail("消息不存在");
            s.remove("messages", m.l("id"));
            return Store.ok("消息已删除");
        });
        BackendServer.ShopHandler send = (q, shop) -> {
            if (!q.has("title") || !q.has("content")) return Store.fail("请填写消息标题和内容");
            boolean toUser = q.path.endsWith("doAddMessageUser.json");
            if (toUser && s.find("users", q.l("userId")) == null) return Store.fail("用户不存在");
            s.add("letters", "shopId", shop.l("id"), "userId", q.l("userId"), "nickName", q.p("nickName"),
                    "title", q.p("title"), "content", q.p("content"));
            return Store.ok("消息已发送");
        };
        srv.shop("number/doAddMessage.json", "shopkeeperId", send);
        srv.shop("number/doAddMessageUser.json", "shopkeeperId", send);
        srv.shop("number/doFSMessage.json", "shopkeeperId", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec l : sorted(s.where("letters", "shopId", shop.l("id"))))
                out.add(Rec.of("id", l.l("id"), "messageId", l.l("id"), "messageType", 3, "orderId", 0, "title", l.s("title"),
                        "content", l.s("content"), "readState", 2, "addtime", l.l("addTime"), "userName", l.s("nickName"), "section", false));
            return out;
        });

        // NetWorkInterface: the home message tab. orderState 2 opens the shuttle screen, 0/1/3 the message detail.
        srv.shop("number/toMessgeList.json", "sid", (q, shop) -> {
            List<Rec> out = new ArrayList<>();
            for (Rec m : sorted(s.where("messages", "shopId", shop.l("id")))) {
                Rec u = s.find("users", m.l("userId"));
                Rec link = u == null ? null : s.link(shop.l("id"), u.l("id"), false);
                List<Rec> pets = u == null ? new ArrayList<>() : s.petsOf(u.l("id"));
                out.add(Rec.of("id", m.l("id"), "uid", m.l("userId"), "orderId", m.s("orderId"), "orderState", orderState(s, m),
                        "state", m.b("read") ? 2 : 1, "isTrue", u != null && (link == null || !link.b("member")) ? 1 : 0,
                        "title", m.s("title"), "content", m.s("content"), "nickName", u == null ? "" : u.s("nickName"),
                        "petName", pets.isEmpty() ? "" : pets.get(0).s("nickName"), "addtime", m.l("addTime")));
            }
            return Rec.of("messageList", out);
        });
        srv.shop("number/toMessgeListView.json", "sid", (q, shop) -> {
            Rec m = own(s, shop, q.l("id"));
            if (m == null) return "{}";
            Rec u = s.find("users", m.l("userId"));
            Rec v = Rec.of("addTime", Store.time(m.l("addTime")), "content", m.s("content"), "orderId", m.s("orderId"),
                    "orderState", String.valueOf(orderState(s, m)), "state", m.b("read") ? 2 : 1,
                    "nickName", u == null ? "" : u.s("nickName"), "phone", u == null ? "" : u.s("phone"),
                    "name", m.s("title"), "money", 0, "address", "", "distance", 0, "petName", "");
            Rec o = s.find("orders", m.l("orderId")), b = s.find("buys", m.l("orderId")), sh = s.find("shuttles", m.l("orderId"));
            if (o != null) {
                Rec p = s.find("pets", o.l("petId"));
                List<Object> items = o.list("items");
                v.put("name", items.isEmpty() ? "服务" : ((Rec) items.get(0)).s("item"));
                v.put("money", Store.num(o.d("orderPrice")));
                v.put("address", o.s("visitAddress"));
                v.put("petName", p == null ? "" : p.s("nickName"));
            } else if (b != null) {
                Rec c = s.find("commodities", b.l("commodityId"));
                v.put("name", c == null ? b.s("goodsName") : c.s("name"));
                v.put("money", Store.num(b.d("money")));
            } else if (sh != null) {
                v.putAll(OrderApi.shuttle(s, sh).pick("address", "distance", "money", "petName"));
                v.put("name", "接送服务");
            }
            return Rec.of("messageViewVN", v);
        });
        // Marks a message read; with a shuttle request id, marks the request seen and its messages read.
        srv.shop("number/toMessgeYD.json", "sid", (q, shop) -> {
            Rec sh = s.find("shuttles", q.l("id"));
            if (sh != null && sh.is("shopId", shop.l("id"))) {
                if (sh.l("state") == 0) sh.put("state", 1);
                for (Rec m : s.where("messages", "shopId", shop.l("id"), "orderId", sh.l("id"))) m.put("read", true);
                return Store.ok("已读");
            }
            Rec m = own(s, shop, q.l("id"));
            if (m == null) return Store.fail("消息不存在");
            m.put("read", true);
            return Store.ok("已读");
        });
    }

    private static Rec own(Store s, Rec shop, long id) {
        Rec m = s.find("messages", id);
        return m != null && m.is("shopId", shop.l("id")) ? m : null;
    }

    private static List<Rec> sorted(List<Rec> l) {
        l.sort((a, b) -> Long.compare(b.l("addTime"), a.l("addTime")));
        return l;
    }

    /** 2 = about a shuttle request, 0 = a service order, 3 = a commodity purchase, 1 = anything else. */
    static int orderState(Store s, Rec m) {
        if (m.l("orderId") == 0) return 1;
        if (s.find("shuttles", m.l("orderId")) != null) return 2;
        if (s.find("orders", m.l("orderId")) != null) return 0;
        return s.find("buys", m.l("orderId")) != null ? 3 : 1;
    }

    static Rec letter(Store s, Rec m) {
        Rec u = s.find("users", m.l("userId"));
        return Rec.of("id", m.l("id"), "messageId", m.l("id"), "messageType", m.l("messageType"), "orderId", m.l("orderId"),
                "title", m.s("title"), "content", m.s("content"), "readState", m.b("read") ? 2 : 1, "addtime", m.l("addTime"),
                "headImg", u == null ? "" : u.s("headImg"), "userName", u == null ? "" : u.s("nickName"), "section", false);
    }

    private static Rec counts(Store s, Rec shop) {
        int sys = 0, order = 0, all = 0;
        for (Rec m : s.where("messages", "shopId", shop.l("id"))) {
            if (m.b("read")) continue;
            all++;
            if (m.l("messageType") == 1) sys++;
            if (m.l("messageType") == 4) order++;
        }
        return Rec.of("systemNumber", sys, "readStateNumber", order, "number", all);
    }
}
