/*
 * Drives the shop app end to end under Robolectric. Each test logs its own phone in through AppRun
 * and seeds records straight into the backend store. It then clicks through real activities and
 * checks both the rendered texts and the stored records. The static helpers build orders and
 * letters, walk from the messages tab to the order history and its service pager, tap list rows,
 * gather visible texts, and simulate push deliveries and notification taps. After most clicks the
 * main looper is idled, so that posted work and started screens settle before anything is
 * asserted.
 */
package com.fentavex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fentavex.business.activity.CommodityOrderDetailActivity;
import com.fentavex.business.activity.HistoryOrdersActivity;
import com.fentavex.business.activity.HomeActivity;
import com.fentavex.business.activity.MessageDetailActivity;
import com.fentavex.business.activity.ServiceOrderDetailActivity;
import com.fentavex.business.adapter.FragmentTabAdapter;
import com.fentavex.business.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubs.backend.BackendServer;
import stubs.backend.Rec;

/**
 * Order history (commodity and service orders), a service order's detail and its
 * actions, the letter lists and the pushed letters, each run from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndLettersTest {

    /**
     * One hour in milliseconds (60 × 60 × 1000). It is used for pickup, return, pay and order-time
     * offsets.
     */
    private static final long HOUR = 3_600_000L;

    /** Logs the phone's shop in and opens the messages tab; returns home. */
    private static Activity messagesTab(String phone) throws Exception {
        // The click is followed by idling the main looper so the tab switch is applied before
        // callers look up views on home.
        Activity home = AppRun.loginToHome(phone);
        home.findViewById(R.id.home_button).performClick();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static BackendServer backend() throws Exception {
        return AppRun.backend();
    }

    private static long shop(String phone) throws Exception {
        // The shop record is looked up by the phone that logged in, and its id keys every record
        // the tests add.
        return backend().store.shopByPhone(phone).l("id");
    }

    private static Rec customer(String phone) throws Exception {
        // The nickname is 小 plus the phone from index 9 on. For an 11-digit number that is the
        // last two digits, so "13700001005" gives "小05".
        return backend().store.add("users", "phone", phone, "nickName", "小" + phone.substring(9));
    }

    /**
     * A service order of the shop in {@code state}; {@code visit} 0 means no pickup. One item per
     * price. Each order is a minute older than the one before, so the lists show them in this order.
     */
    private static Rec order(long shop, Rec user, int state, long visit, double... prices) throws Exception {
        // Items are named 洗澡 plus items.size() taken before the add, so they are 洗澡0, 洗澡1 and so
        // on in price order. A price of 0 leaves that item without a price, which the confirm test
        // relies on.
        List<Object> items = new ArrayList<>();
        for (double p : prices) {
            items.add(Rec.of("id", backend().store.newId(), "item", "洗澡" + items.size(), "totalPrice", p,
                    "img", "/upload/a.png", "amount", 1));
        }
        // orderTime is set a day ahead, and backTime is an hour after the pickup, or 0 with no
        // pickup. addTime goes one minute further back for each order already stored: with two
        // orders in the table, the third gets now − 120,000 ms. The first order a test adds is
        // therefore the newest.
        return backend().store.add("orders", "shopId", shop, "userId", user.l("id"), "state", state,
                "orderPrice", 0, "payMoney", 0, "orderTime", System.currentTimeMillis() + 24 * HOUR,
                "visitTime", visit, "backTime", visit == 0 ? 0 : visit + HOUR,
                "visitAddress", visit == 0 ? "" : "朝阳路1号", "items", items,
                "addTime", System.currentTimeMillis() - backend().store.table("orders").size() * 60_000L);
    }

    private static Rec letter(long shop, int type, Rec user, long orderId, String title, String content) throws Exception {
        // System letters pass a null user and store userId 0. Every letter starts unread, so each
        // one adds to the unread badge: three letters give "3" in the letters test.
        return backend().store.add("messages", "shopId", shop, "messageType", type, "userId", user == null ? 0 : user.l("id"),
                "orderId", orderId, "title", title, "content", content, "read", false);
    }

    /** Lays the list out and taps row {@code i} once it has {@code n} rows. */
    private static void tapRow(RecyclerView list, int n, int i) throws Exception {
        // Rows load asynchronously, so the wait is for an adapter holding exactly n rows. A
        // RecyclerView only creates child views on layout, so without layout getChildAt(i) would
        // return null.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        layout(list);
        list.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void layout(View view) {
        // The view is measured and laid out as a fixed 1080 × 1920 screen, so RecyclerView rows
        // and dialog contents exist with real sizes.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The texts of a view tree, laid out first (dialogs and list rows). */
    private static String texts(View view) {
        // Layout comes first so that lists and dialogs have their child views before they are
        // walked.
        layout(view);
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree. This lets assertFalse
        // checks such as the absent 完成 button rely on hidden buttons not appearing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            // Each text is followed by " | ". Assertions can therefore match runs of adjacent
            // texts such as "已收货 | 猫粮 | ¥30.00", and the last text also ends in " | ".
            out.append(((android.widget.TextView) view).getText()).append(" | ");
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** From the messages tab: the order history, switched to its service tab. */
    private static Activity serviceOrders(Activity home) {
        // The history screen opens on its commodity list, as the first test shows, so the service
        // tab must be clicked before the pager is used.
        home.findViewById(R.id.history).performClick();
        Activity orders = AppRun.next(home);
        orders.findViewById(R.id.service).performClick();
        ShadowLooper.idleMainLooper();
        return orders;
    }

    /** The list of service-order page {@code page}, swiped to. */
    private static RecyclerView servicePage(Activity orders, int page) {
        ViewPager pager = orders.findViewById(R.id.pager);
        // After setCurrentItem the looper is idled so the page's fragment has a view. The list is
        // then read from the fragment the adapter returns for that page.
        pager.setCurrentItem(page);
        ShadowLooper.idleMainLooper();
        return ((FragmentTabAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.list);
    }

    /** Waits for page {@code page}'s rows to show {@code text}; returns the rows' texts. */
    private static String pageTexts(Activity orders, int page, String text) throws Exception {
        RecyclerView list = servicePage(orders, page);
        // The rows are only compared once the expected text shows. They are then read again,
        // because the lambda's value is not kept.
        AppRun.waitFor(() -> texts(list).contains(text));
        return texts(list);
    }

    /** Taps row {@code row} of {@code n} on the service page and waits for the order's detail. */
    private static Activity openServiceOrder(Activity orders, int page, int n, int row) throws Exception {
        tapRow(servicePage(orders, page), n, row);
        Activity detail = AppRun.next(orders);
        // The 订单编号 label appears once the order's detail has loaded, so waiting for it keeps
        // callers from reading an empty screen.
        AppRun.waitFor(() -> AppRun.texts(detail).contains("订单编号"));
        return detail;
    }

    /** Taps a detail button and waits for the screen to close; returns the toast. */
    private static String act(Activity detail, int button) throws Exception {
        detail.findViewById(button).performClick();
        // Each action is expected to close the detail screen. Waiting for isFinishing means the
        // toast read next belongs to that action.
        AppRun.waitFor(detail::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The JPush stand-in sends a custom message about letter {@code id}; returns the app's notification for it. */
    private static Notification push(Context context, long id, String json) {
        Bundle extras = new Bundle();
        // The message is built as JSON with the id first: id 1 and json "\"type\":4,\"orderId\":7"
        // give {"id":1,"type":4,"orderId":7}.
        extras.putString(JPushInterface.EXTRA_MESSAGE, "{\"id\":" + id + "," + json + "}");
        JPushInterface.deliver(context, JPushInterface.ACTION_MESSAGE_RECEIVED, extras);
        ShadowLooper.idleMainLooper();
        // The notification is looked up under the letter id cast to int, so the test expects the
        // app to post each push under its message id.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification((int) id);
    }

    /** Taps the notification: starts the screen its content intent names. */
    private static Activity tap(Notification notification) throws Exception {
        // The saved intent of the content PendingIntent names the target class, which is loaded by
        // name and started with that intent as a tap would.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    // The commodity tab: list, open, detail
    @Test
    public void orderHistoryListsCommodityOrdersAndOpensOne() throws Exception {
        // The first buy names its goods through a commodity record, and the second carries
        // goodsName directly. The second has a 5 red packet, so it is paid 15 of 20.
        String phone = "13900001001";
        Activity home = messagesTab(phone);
        long shop = shop(phone), now = System.currentTimeMillis();
        Rec user = customer("13700001001");
        Rec food = backend().store.add("commodities", "shopId", shop, "name", "猫粮", "imgs", "/upload/a.png");
        backend().store.add("buys", "shopId", shop, "userId", user.l("id"), "commodityId", food.l("id"), "buyNum", 2,
                "goodsPrice", 30, "money", 60, "payMoney", 60, "payTime", now - HOUR, "receiveState", 1, "receiveTime", now);
        backend().store.add("buys", "shopId", shop, "userId", user.l("id"), "goodsName", "狗绳", "buyNum", 1,
                "goodsPrice", 20, "money", 20, "payMoney", 15, "redPacketMoney", 5, "payTime", now - 2 * HOUR, "receiveState", 0);

        home.findViewById(R.id.history).performClick();
        Activity orders = AppRun.next(home);
        assertTrue(orders instanceof HistoryOrdersActivity);
        // The wait is for 狗绳, the buy paid two hours back, because it is the second row to appear.
        // Row 1 tapped below is that buy.
        AppRun.waitFor(() -> AppRun.texts(orders).contains("狗绳"));
        assertTrue(AppRun.texts(orders).contains("已收货 | 猫粮 | ¥30.00"));
        tapRow((RecyclerView) orders.findViewById(R.id.list), 2, 1);
        Activity detail = AppRun.next(orders);
        assertTrue(detail instanceof CommodityOrderDetailActivity);
        assertTrue(AppRun.texts(detail).contains("13700001001 | 支付时间"));
        assertTrue(AppRun.texts(detail).contains("未收货 | 狗绳 | ¥20.00 | 数量：1 | 红包抵扣 | ¥5.00 | 实付金额 | ¥15.00"));
    }

    // The service tab: pages by state, list, open, show, edit hint and dial
    @Test
    public void serviceOrderTabsListByStateAndOpenAnOrder() throws Exception {
        String phone = "13900001002";
        Activity home = messagesTab(phone);
        long shop = shop(phone);
        Rec user = customer("13700001002");
        // The waiting order (state 0, pickup in two hours) is added first, so it has the newer
        // addTime and takes row 0. The paid order (state 3, no pickup) is added a minute older.
        Rec waiting = order(shop, user, 0, System.currentTimeMillis() + 2 * HOUR, 40);
        Rec paid = order(shop, user, 3, 0, 80);

        Activity orders = serviceOrders(home);
        String all = pageTexts(orders, 0, "已付款");
        assertTrue(all.contains("订单号：" + waiting.l("id") + " | 未确认"));
        // Page 3 lists only the state-3 order, while page 0 lists both, so the pages filter by
        // state.
        String toComplete = pageTexts(orders, 3, "已付款");
        assertTrue(toComplete.contains("订单号：" + paid.l("id")));
        assertFalse(toComplete.contains("订单号：" + waiting.l("id")));

        Activity detail = openServiceOrder(orders, 0, 2, 0);
        String shown = AppRun.texts(detail);
        assertTrue(shown.contains("订单编号： | " + waiting.l("id")));
        assertTrue(shown.contains("上门地址： | 朝阳路1号"));
        // An unconfirmed order shows the 接单, 取消 and 忽略 actions. 完成 is hidden, and texts() skips
        // hidden views, which is what the assertFalse below checks.
        assertTrue(shown.contains("联系电话： | 13700001002 | 订单状态： | 未确认 | 接单 | 取消 | 忽略 |"));
        assertFalse(shown.contains("完成"));
        // The edit menu item only shows a hint toast here; no field is changed.
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        assertEquals("可修改金额、预约及送回时间", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.phone).performClick();
        // The phone tap starts a dial intent with a tel: URI built from the customer's phone, not
        // a call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700001002", dial.getDataString());
    }

    // Price and time, confirm: refused while an item has no price, then confirmed
    @Test
    public void confirmIsRefusedWithoutPricesThenConfirmsPricesAndTime() throws Exception {
        String phone = "13900001003";
        Activity home = messagesTab(phone);
        long shop = shop(phone);
        // The two items cost 0 and 50, so 洗澡0 has no price yet and confirming must be refused. The
        // stored state stays 0.
        Rec o = order(shop, customer("13700001003"), 0, System.currentTimeMillis() + 2 * HOUR, 0, 50);
        Activity orders = serviceOrders(home);
        Activity detail = openServiceOrder(orders, 0, 1, 0);

        detail.findViewById(R.id.confirm).performClick();
        assertEquals("请填写服务价格", ShadowToast.getTextOfLatestToast());
        assertEquals(0, o.l("state"));

        // Tapping a service row opens the price dialog titled with the item's name. Confirming it
        // empty is refused with the same toast as the screen's confirm.
        tapRow((RecyclerView) detail.findViewById(R.id.service_list), 2, 0);
        Dialog price = ShadowDialog.getLatestDialog();
        assertTrue(texts(price.getWindow().getDecorView()).startsWith("修改洗澡0价格"));
        price.findViewById(R.id.confirm).performClick();
        assertEquals("请填写服务价格", ShadowToast.getTextOfLatestToast());
        // The second tap reopens the dialog. The test keeps the first Dialog reference and types
        // 30 into it, so the order total becomes 30 + 50 = 80.
        tapRow((RecyclerView) detail.findViewById(R.id.service_list), 2, 0);
        ((EditText) price.findViewById(R.id.edit)).setText("30");
        price.findViewById(R.id.confirm).performClick();
        assertTrue(AppRun.texts(detail).contains("订单金额： | ￥80 | 实付： | ￥80"));
        detail.findViewById(R.id.order_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(1); // the same time next year
        picker.findViewById(R.id.ok).performClick();
        // Year wheel index 1 is one year after the current one, so the expected shown date starts
        // with the next year.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertTrue(AppRun.texts(detail).contains("预约时间： | " + nextYear + "-"));

        // After confirming, the stored order holds state 1, the recomputed price 80, item 0's new
        // price 30 and the picked year. The order is then listed on page 2.
        assertEquals("订单已确认", act(detail, R.id.confirm));
        assertEquals(1, o.l("state"));
        assertEquals(80, o.l("orderPrice"));
        assertEquals(30, ((Rec) o.list("items").get(0)).l("totalPrice"));
        Calendar orderTime = Calendar.getInstance();
        orderTime.setTimeInMillis(o.l("orderTime"));
        assertEquals(nextYear, orderTime.get(Calendar.YEAR));
        assertTrue(pageTexts(orders, 2, "已确认待支付").contains("订单号：" + o.l("id")));
    }

    // Cancel, ignore, complete
    @Test
    public void cancelIgnoreAndCompleteMoveOrdersOn() throws Exception {
        String phone = "13900001004";
        Activity home = messagesTab(phone);
        long shop = shop(phone);
        Rec user = customer("13700001004");
        Rec cancelled = order(shop, user, 0, 0, 40);
        Rec ignored = order(shop, user, 0, 0, 60);
        Rec done = order(shop, user, 3, 0, 80);

        Activity orders = serviceOrders(home);
        // Page 1 lists the two state-0 orders, and row 0 is the newer cancelled one. After it is
        // cancelled (state 5), page 1 has one row left, the order to ignore (state 6).
        assertEquals("订单已取消", act(openServiceOrder(orders, 1, 2, 0), R.id.cancel));
        assertEquals(5, cancelled.l("state"));
        assertEquals("订单已忽略", act(openServiceOrder(orders, 1, 1, 0), R.id.ignore));
        assertEquals(6, ignored.l("state"));
        // Page 3 holds the paid order, whose detail shows the 完成 button. Completing it stores
        // state 4.
        Activity paid = openServiceOrder(orders, 3, 1, 0);
        assertTrue(AppRun.texts(paid).contains("已付款 | 完成"));
        assertEquals("订单已完成", act(paid, R.id.complete));
        assertEquals(4, done.l("state"));
        // Page 5 lists both the ignored and the cancelled orders.
        assertTrue(pageTexts(orders, 5, "已忽略").contains("已取消"));
    }

    /** The unread badge's middle lies over the 消息 tab. */
    private static void assertBadgeOverMessagesTab(Activity home) {
        // The looper is idled so that positions are final before they are read.
        ShadowLooper.idleMainLooper();
        View badge = home.findViewById(R.id.unread), tab = home.findViewById(R.id.home_button);
        int[] at = new int[2], tabAt = new int[2];
        badge.getLocationInWindow(at);
        tab.getLocationInWindow(tabAt);
        // The badge's horizontal middle must lie strictly between the tab's left and right edges.
        // For example, a tab at x 200 and 180 wide accepts a middle from 201 to 379.
        int middle = at[0] + badge.getWidth() / 2;
        assertTrue(middle + " not over " + tabAt[0] + "+" + tab.getWidth(), middle > tabAt[0] && middle < tabAt[0] + tab.getWidth());
    }

    // Letters by type, all read (the badge counts down), open an order letter
    @Test
    @Config(qualifiers = "w360dp")
    public void letterListsMarkReadAndOpenTheOrder() throws Exception {
        String phone = "13900001005";
        Activity home = messagesTab(phone);
        long shop = shop(phone);
        Rec user = customer("13700001005");
        Rec o = order(shop, user, 0, 0, 40);
        letter(shop, 1, null, 0, "系统通知", "店铺审核通过");
        letter(shop, 1, null, 0, "系统通知", "新版本上线");
        Rec orderLetter = letter(shop, 4, user, o.l("id"), "收到新订单", "小005预约了洗澡");
        // The letters were added after home was shown, so resuming it makes the screen reload the
        // unread count, which reaches 3.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppRun.waitFor(() -> "3".equals(((android.widget.TextView) home.findViewById(R.id.unread)).getText().toString()));
        assertBadgeOverMessagesTab(home);
        // A second home screen is built at a width of 600dp, so the badge placement is checked at
        // both the narrow and the wide width.
        RuntimeEnvironment.setQualifiers("w600dp");
        Activity wide = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppRun.waitFor(() -> wide.findViewById(R.id.unread).isShown());
        assertBadgeOverMessagesTab(wide);

        home.findViewById(R.id.sys_layout).performClick();
        Activity system = AppRun.next(home);
        AppRun.waitFor(() -> AppRun.texts(system).contains("新版本上线"));
        assertTrue(AppRun.texts(system).contains("店铺审核通过"));
        // Opening the system list marks its two letters read in the store. After another resume
        // the badge counts only the order letter.
        AppRun.waitFor(() -> backend().store.where("messages", "shopId", shop, "read", true).size() == 2);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppRun.waitFor(() -> "1".equals(((android.widget.TextView) home.findViewById(R.id.unread)).getText().toString()));

        home.findViewById(R.id.order_layout).performClick();
        Activity orderLetters = AppRun.next(home);
        // Tapping the order letter's row opens that order's detail, and the letter is stored as
        // read.
        tapRow((RecyclerView) orderLetters.findViewById(R.id.list), 1, 0);
        assertTrue(AppRun.texts(orderLetters).contains("收到新订单 | 小005预约了洗澡"));
        Activity detail = AppRun.next(orderLetters);
        assertTrue(detail instanceof ServiceOrderDetailActivity);
        AppRun.waitFor(() -> AppRun.texts(detail).contains("订单编号： | " + o.l("id")));
        assertTrue(orderLetter.b("read"));
    }

    // Pushes and an opened notification, a pushed letter shown and read, deleted
    @Test
    public void pushedOrderAndLetterOpenTheirScreens() throws Exception {
        String phone = "13900001006";
        Activity home = messagesTab(phone);
        long shop = shop(phone);
        Rec user = customer("13700001006");
        Rec o = order(shop, user, 0, 0, 40);
        Rec second = order(shop, user, 0, 0, 60);
        Rec notice = letter(shop, 1, null, 0, "系统通知", "店铺审核通过");

        // The first push uses id 1 and type 4 with the first order. The notification title is
        // 收到新订单, and its text is the pushed data string.
        Notification newOrder = push(home, 1, "\"type\":4,\"orderId\":" + o.l("id") + ",\"data\":\"小006预约了洗澡\"");
        assertEquals("收到新订单", String.valueOf(newOrder.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("小006预约了洗澡", String.valueOf(newOrder.extras.getCharSequence(Notification.EXTRA_TEXT)));
        push(home, 2, "\"type\":4,\"orderId\":" + second.l("id") + ",\"data\":\"小006预约了美容\"");
        // A second order push arrives before the first notification is tapped. The first one still
        // opens its own order, so each notification keeps its own intent.
        Activity detail = tap(newOrder);
        AppRun.waitFor(() -> AppRun.texts(detail).contains("订单编号： | " + o.l("id") + " |"));

        // A type-1 push uses the letter's own id and is titled 系统消息. Tapping it opens the letter's
        // screen, which marks the stored letter read.
        Notification system = push(home, notice.l("id"), "\"type\":1,\"data\":\"店铺审核通过\"");
        assertEquals("系统消息", String.valueOf(system.extras.getCharSequence(Notification.EXTRA_TITLE)));
        Activity letter = tap(system);
        assertTrue(letter instanceof MessageDetailActivity);
        assertTrue(AppRun.texts(letter).contains("店铺审核通过 | 系统消息"));
        AppRun.waitFor(() -> notice.b("read"));
        shadowOf(letter).clickMenuItem(R.id.action_del);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("删除这条消息?"));
        // Confirming the delete dialog closes the screen and removes the letter from the store.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(letter::isFinishing);
        assertTrue(backend().store.where("messages", "id", notice.l("id")).isEmpty());

        // An opened-notification broadcast with no extras starts HomeActivity with index 2.
        JPushInterface.deliver(home, JPushInterface.ACTION_NOTIFICATION_OPENED, new Bundle());
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("index", 0));
    }
}
