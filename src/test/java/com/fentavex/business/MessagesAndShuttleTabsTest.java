package com.fentavex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentavex.business.activity.JieSongDetailsActivity;
import com.fentavex.business.activity.ShuttleActivity;
import com.fentavex.business.activity.SignActivity;
import com.fentavex.business.activity.XiaoXiDetailsActivity;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.util.ClickUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;
import stubs.backend.Rec;

/** The home tabs "messages" and "shuttle", and the screens they open. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the messages list lays out every row under the header.
@Config(qualifiers = "w360dp-h3000dp")
public class MessagesAndShuttleTabsTest {

    private BackendServer server;
    private Activity home;
    private long shopId;

    /** Logs in from the start with a fresh shop; its customers, orders and messages are what others would create. */
    private Rec login(String phone) throws Exception {
        server = AppRun.backend();
        home = AppRun.loginToHome(phone);
        Rec shop = server.store.shopByPhone(phone);
        shopId = shop.l("id");
        return shop;
    }

    private Rec customer(String phone, String name, String pet) {
        Rec u = server.store.addCustomer(shopId, phone, name);
        if (pet != null) server.store.add("pets", "userId", u.l("id"), "nickName", pet);
        return u;
    }

    private Rec shuttle(Rec user, String address, long addTime) {
        long pet = server.store.petsOf(user.l("id")).isEmpty() ? 0 : server.store.petsOf(user.l("id")).get(0).l("id");
        return server.store.add("shuttles", "shopId", shopId, "userId", user.l("id"), "petId", pet, "address", address,
                "distance", 2.5, "money", 20, "state", 0, "addTime", addTime);
    }

    private Rec message(Rec user, long orderId, String title, String content, long addTime) {
        return server.store.add("messages", "shopId", shopId, "messageType", 4, "userId", user.l("id"),
                "orderId", orderId, "title", title, "content", content, "read", false, "addTime", addTime);
    }

    /** Taps a home tab and returns its fragment's view once its list has at least n rows. */
    private View tab(int button, String fragment, int list, int n) throws Exception {
        home.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        View root = home.getFragmentManager().findFragmentByTag("com.fentavex.business.fragment." + fragment).getView();
        RecyclerView rows = root.findViewById(list);
        AppRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= n);
        frame();
        return root;
    }

    private static View row(View root, int list, int i) {
        return ((RecyclerView) root.findViewById(list)).getChildAt(i);
    }

    /** Lets a frame pass, so lists lay out their rows. */
    private static void frame() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The pull-down gesture ends in the layout's refresh listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    private static String dialled(Activity from) {
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().getSchemeSpecificPart();
    }

    private static void waitForText(Activity a, String text) throws Exception {
        // Each round lets a frame pass too, so the list lays out what the reload brought.
        AppRun.waitFor(() -> {
            frame();
            return AppRun.texts(a).contains(text);
        });
    }

    // The messages tab lists the reminders, again on a pull and on the customer broadcast.
    @Test
    public void messagesTabListsRemindersAndReloads() throws Exception {
        login("13900050101");
        long now = System.currentTimeMillis();
        Rec zhao = customer("13900050111", "赵一", "小白"), qian = customer("13900050112", "钱二", null);
        message(zhao, 0, "提醒", "小白该洗澡了", now - 60_000);
        message(qian, 0, "留言", "明天有空位吗", now - 30_000);

        View tab = tab(R.id.home_button, "MessageFragment", R.id.recycler, 2);
        String seen = AppRun.texts(home);
        assertTrue(seen, seen.contains("留言 | 未读") && seen.contains("钱二 | 明天有空位吗"));
        assertTrue(seen, seen.contains("赵一 | 小白 | 小白该洗澡了"));

        message(zhao, 0, "提醒", "疫苗到期", now);
        pull((SwipeRefreshLayout) tab.findViewById(R.id.refresh));
        waitForText(home, "疫苗到期");

        message(qian, 0, "留言", "改到后天", now + 1000);
        home.sendBroadcast(new Intent(Broadcasts.Actions.customerUpdate));
        waitForText(home, "改到后天");
        assertEquals(4, ((RecyclerView) tab.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    // A row opens by its order state and is marked read; the message screen shows
    // the header and the order's items, and dials the customer.
    @Test
    public void messageOpensByOrderStateAndIsMarkedRead() throws Exception {
        login("13900050201");
        long now = System.currentTimeMillis();
        Rec zhao = customer("13900050211", "赵一", "小白"), qian = customer("13900050212", "钱二", null);
        Rec order = server.store.add("orders", "shopId", shopId, "userId", zhao.l("id"), "state", 0, "orderPrice", 40,
                "items", new ArrayList<>(Arrays.asList(Rec.of("id", 9001, "item", "洗澡", "totalPrice", 40, "img", "/upload/a.png", "amount", 1),
                        Rec.of("id", 9002, "item", "修剪指甲", "totalPrice", 15, "img", "/upload/b.png", "amount", 2))));
        Rec ask = message(zhao, order.l("id"), "收到新订单", "赵一预约了洗澡", now);
        Rec pick = message(qian, shuttle(qian, "海淀区@ml中关村1号", now).l("id"), "接送请求", "钱二请求接送", now - 1000);
        View tab = tab(R.id.home_button, "MessageFragment", R.id.recycler, 2);

        row(tab, R.id.recycler, 0).performClick();
        Activity detail = AppRun.next(home);
        assertTrue(detail instanceof XiaoXiDetailsActivity);
        waitForText(detail, "修剪指甲");
        String seen = AppRun.texts(detail);
        assertTrue(seen, seen.startsWith("赵一 | ") && seen.contains("赵一预约了洗澡 | 电话：13900050211 | 商品：洗澡"));
        assertTrue(seen, seen.contains("商品名洗澡 | 单价40.0 | 数量1") && seen.contains("商品名修剪指甲 | 单价15.0 | 数量2"));
        detail.findViewById(R.id.txdetaile_pohone).performClick();
        assertEquals("13900050211", dialled(detail));

        row(tab, R.id.recycler, 1).performClick();
        Intent shuttle = shadowOf(home).getNextStartedActivity();
        assertEquals(JieSongDetailsActivity.class.getName(), shuttle.getComponent().getClassName());
        assertEquals(pick.s("orderId"), shuttle.getStringExtra("orderId"));
        AppRun.waitFor(() -> ask.b("read") && pick.b("read"));
    }

    // "添加会员" on a row makes the sender a member, who then shows in the members tab.
    @Test
    public void addingTheSenderAsMember() throws Exception {
        login("13900050301");
        Rec sun = customer("13900050311", "孙三", "旺财");
        message(sun, 0, "提醒", "旺财该驱虫了", System.currentTimeMillis());
        View tab = tab(R.id.home_button, "MessageFragment", R.id.recycler, 1);
        assertTrue(AppRun.texts(home).contains("旺财该驱虫了 | 添加会员"));

        row(tab, R.id.recycler, 0).findViewById(R.id.tianjiabutton).performClick();
        AppRun.waitFor(() -> server.store.link(shopId, sun.l("id"), false).b("member"));
        AppRun.waitFor(() -> !AppRun.texts(home).contains("添加会员"));

        tab(R.id.msg_button, "MemberListFragment", R.id.list, 1);
        assertTrue(AppRun.texts(home), AppRun.texts(home).contains("孙三 | 旺财 | 0.00 | 13900050311"));
    }

    // The shuttle tab shows the server's state on opening, lists the orders (again on a
    // pull), toggles the service and opens an order, which is then seen.
    @Test
    public void shuttleTabListsTogglesAndOpens() throws Exception {
        Rec shop = login("13900050401");
        shop.put("shuttleLogId", 0);
        long now = System.currentTimeMillis();
        Rec zhou = customer("13900050411", "周四", "豆豆"), wu = customer("13900050412", "吴五", null);
        Rec first = shuttle(zhou, "朝阳区@ml花家地5号", now - 60_000);
        shuttle(wu, "海淀区@ml中关村1号", now - 120_000);
        View tab = tab(R.id.crm_button, "ShuttleFragment", R.id.list, 2);
        waitForText(home, "接送功能开启成功!!");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.on).getVisibility());
        String seen = AppRun.texts(home);
        assertTrue(seen, seen.contains("周四 | 豆豆 | ") && seen.contains("吴五 | "));

        shuttle(wu, "海淀区@ml知春路2号", now);
        pull((SwipeRefreshLayout) tab.findViewById(R.id.refresh));
        AppRun.waitFor(() -> ((RecyclerView) tab.findViewById(R.id.list)).getAdapter().getItemCount() == 3);

        tab.findViewById(R.id.onoroff).performClick();
        waitForText(home, "接送功能关闭成功!!");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.off).getVisibility());
        assertEquals(1, shop.l("shuttleLogId"));

        frame();
        row(tab, R.id.list, 1).performClick();
        Activity detail = AppRun.next(home);
        assertEquals(first.s("id"), detail.getIntent().getStringExtra("orderId"));
        waitForText(detail, "周四 | 豆豆");
        AppRun.waitFor(() -> first.l("state") == 1);
    }

    // The shuttle order screen shows the order and its countdown and dials; accepting
    // one and declining another change their states, and the tab then shows the service state.
    @Test
    public void shuttleOrderAcceptedOrDeclined() throws Exception {
        setLastClick(-1000);
        login("13900050501");
        long now = System.currentTimeMillis();
        Rec zheng = customer("13900050511", "郑六", "球球"), wang = customer("13900050512", "王七", null);
        Rec take = shuttle(zheng, "海淀区@ml中关村1号", now - 30 * 60_000);
        Rec refuse = shuttle(wang, "朝阳区@ml望京街10号", now - 60 * 60_000);
        View tab = tab(R.id.crm_button, "ShuttleFragment", R.id.list, 2);

        row(tab, R.id.list, 0).performClick();
        Activity detail = AppRun.next(home);
        waitForText(detail, "剩余时间:01:");
        String seen = AppRun.texts(detail);
        assertTrue(seen, seen.startsWith("郑六 | 球球 | 距离：2.5km | 地址：海淀区中关村1号 | 手机号：13900050511 | 接送服务费20.0元"));
        assertTrue(seen, seen.contains("拒绝 | 接受"));
        detail.findViewById(R.id.jsdetails_phone).performClick();
        assertEquals("13900050511", dialled(detail));
        detail.findViewById(R.id.jsdetails_jieshou).performClick();
        waitForText(detail, "您已接受该订单");
        assertFalse(AppRun.texts(detail).contains("接受 |"));
        assertEquals(2, take.l("state"));
        waitForText(home, "接送功能关闭成功!!");

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(tab, R.id.list, 1).performClick();
        Activity other = AppRun.next(home);
        waitForText(other, "剩余时间:");
        other.findViewById(R.id.jsdetails_jujue).performClick();
        waitForText(other, "您已取消该订单");
        assertEquals(3, refuse.l("state"));
    }

    // The shuttle settings, opened from the shuttle tab, load the price, refuse a too large or
    // empty one, show and toggle the service (the tab follows) and save a new price, typed in whole yuan.
    @Test
    public void shuttleSettingsFromTheTab() throws Exception {
        Rec shop = login("13900050601");
        shop.put("transportPrice", 15);
        View tab = tab(R.id.crm_button, "ShuttleFragment", R.id.list, 0);
        tab.findViewById(R.id.guanbi).performClick();
        Activity settings = AppRun.next(home);
        assertTrue(settings instanceof ShuttleActivity);
        EditText price = settings.findViewById(R.id.shuttle_edit);
        AppRun.waitFor(() -> price.getText().toString().equals("15"));
        View on = settings.findViewById(R.id.on), off = settings.findViewById(R.id.off);
        AppRun.waitFor(() -> off.getVisibility() == View.VISIBLE && on.getVisibility() != View.VISIBLE); // the server's: off

        price.setText("99999999999"); // more than an int holds
        settings.findViewById(R.id.shuttle_ok).performClick();
        assertEquals("请输入正确价格", ShadowToast.getTextOfLatestToast());
        price.setText("");
        settings.findViewById(R.id.shuttle_ok).performClick();
        assertEquals("请输入正确价格", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.onoroff).performClick();
        AppRun.waitFor(() -> "接送功能开启成功!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, shop.l("shuttleLogId"));
        assertTrue(on.getVisibility() == View.VISIBLE && off.getVisibility() != View.VISIBLE);
        AppRun.waitFor(() -> tab.findViewById(R.id.on).getVisibility() == View.VISIBLE // the tab shows it too
                && tab.findViewById(R.id.off).getVisibility() != View.VISIBLE);

        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("2.5".toCharArray())) {
            price.dispatchKeyEvent(key); // typed as on a keyboard: the field takes digits only
        }
        settings.findViewById(R.id.shuttle_ok).performClick();
        AppRun.waitFor(settings::isFinishing);
        assertEquals("价格修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(25, shop.l("transportPrice"));
    }

    // "签到" on my store opens the check-in screen; a check-in counts once a day.
    @Test
    public void checkInFromMyStore() throws Exception {
        Rec shop = login("13900050701");
        home.findViewById(R.id.myDian).performClick();
        Activity store = AppRun.next(home);
        store.findViewById(R.id.qiandao_text).performClick();
        Activity sign = AppRun.next(store);
        assertTrue(sign instanceof SignActivity);
        TextView count = sign.findViewById(R.id.sign_sumtv);
        AppRun.waitFor(() -> count.getText().toString().equals("已签到0次"));

        sign.findViewById(R.id.sign_btn).performClick();
        AppRun.waitFor(() -> count.getText().toString().equals("已签到1次"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        sign.findViewById(R.id.sign_btn).performClick();
        AppRun.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shop.list("signs").size());
    }

    /** ClickUtils keeps its last tap across tests while the clock starts anew. */
    private static void setLastClick(long time) throws Exception {
        Field f = ClickUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, time);
    }
}
