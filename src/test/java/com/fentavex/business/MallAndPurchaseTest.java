/*
 * Drives the shop app's mall, ordering, voucher, purchase-history and red-envelope screens under
 * Robolectric against a stubbed backend store. Each test seeds the store with a shop, plus any
 * orders, vouchers or records, through userTab and the small helpers, logs in, and then walks the
 * screens with clicks, picking up each started activity with next. tapRow is the common way into a
 * list row: it waits for the adapter to fill and forces a layout so that the row's view holder
 * exists. Results are checked both in the screen text and in the store records the app wrote.
 */
package com.fentavex.business;

import static com.fentavex.business.AppRun.next;
import static com.fentavex.business.AppRun.texts;
import static com.fentavex.business.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Rec;
import stubs.backend.Store;

/** The mall, placing an order, vouchers, purchase history and payment, red envelope records. */
@RunWith(RobolectricTestRunner.class)
public class MallAndPurchaseTest {

    /** A shop with a logo, name and address (the user tab loads the logo), logged in from the start, on the user tab. */
    private static Activity userTab(String phone) throws Exception {
        // The shop is seeded before login. Deriving its token, name, address and logo from the
        // phone keeps each test's shop distinct; for example, 13900001101 gives the address
        // 北京市朝阳区13900001101, which test one reads back on the order screen.
        store().add("shops", "phone", phone, "token", "t" + phone, "petName", "宠物店" + phone,
                "address", "北京市朝阳区" + phone, "headImg", "/upload/shop-" + phone + ".png");
        Activity home = AppRun.loginToHome(phone);
        home.findViewById(R.id.user_button).performClick();
        // Runs the tab switch's queued main-thread work so the user tab is showing before a caller
        // clicks one of its rows.
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static Activity open(Activity home, int row) {
        home.findViewById(row).performClick();
        return next(home);
    }

    private static Store store() throws Exception {
        return AppRun.backend().store;
    }

    private static long shopId(String phone) throws Exception {
        // Needs the shop to have been added to the store first, as userTab does.
        return store().shopByPhone(phone).l("id");
    }

    private static Rec unpaidOrder(String phone, long commodityId, int num, int price) throws Exception {
        // money and payMoney are both num × price with no red-envelope amount, e.g. 2 × 328 = 656.
        // payState 0 makes the order unpaid, which the history shows as 待付款.
        return store().add("mallOrders", "shopId", shopId(phone), "commodityId", commodityId, "num", num, "price", price,
                "money", num * price, "redMoney", 0, "payMoney", num * price, "payType", 2, "payState", 0,
                "buyTime", System.currentTimeMillis(), "payTime", 0);
    }

    static void tapRow(View root, int position) throws Exception {
        RecyclerView list = root.findViewById(R.id.recycler);
        // The adapter fills asynchronously, and a position past its count would have no view
        // holder to click.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        // A RecyclerView creates no child views until it is measured and laid out, and without
        // them findViewHolderForAdapterPosition returns null. The 1000×3000 box is what lets the
        // tapped rows be created.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the click's posted work so the started activity or selection is in place before the
        // caller looks.
        ShadowLooper.idleMainLooper();
    }

    static Activity buy(Activity mall, int position) throws Exception {
        tapRow(mall.getWindow().getDecorView(), position);
        Activity commodity = next(mall);
        commodity.findViewById(R.id.buy).performClick();
        return next(commodity);
    }

    @Test
    public void buyingThreeWithAVoucherByAlipayLeavesAnUnpaidOrder() throws Exception {
        Activity home = userTab("13900001101");
        store().add("vouchers", "shopId", shopId("13900001101"), "money", 15, "remake", "测试代金券");
        Activity mall = open(home, R.id.user_mall);
        // Row 1 is the cat food at ￥139.0 with stock 300, as the next assertion checks.
        tapRow(mall.getWindow().getDecorView(), 1);
        Activity commodity = next(mall);
        assertTrue(texts(commodity).contains("皇家室内成猫粮 2kg | ￥139.0 | 库存：300件 | 平台直供 | 购买"));
        commodity.findViewById(R.id.buy).performClick();
        Activity order = next(commodity);
        assertTrue(texts(order).contains("收件人：宠物店13900001101") && texts(order).contains("收件地址：北京市朝阳区13900001101"));
        order.findViewById(R.id.plus).performClick();
        order.findViewById(R.id.plus).performClick();
        // Two taps on plus from a quantity of 1 give 3, and the total is 3 × 139 = 417.
        assertTrue(texts(order).contains("- | 3 | +") && texts(order).contains("￥417"));
        // A typed count is the quantity too.
        ((EditText) order.findViewById(R.id.count)).setText("4");
        // The total follows the typed field: 4 × 139 = 556. The count is then set back to 3 for
        // the voucher step.
        assertTrue(texts(order).contains("￥556"));
        ((EditText) order.findViewById(R.id.count)).setText("3");

        order.findViewById(R.id.voucher_layout).performClick();
        // The voucher sheet is a DialogFragment tagged "voucher". It is waited for before idling
        // and fetching its dialog, which would otherwise not exist yet.
        waitFor(() -> ((AppCompatActivity) order).getSupportFragmentManager().findFragmentByTag("voucher") != null);
        ShadowLooper.idleMainLooper();
        Dialog sheet = ((DialogFragment) ((AppCompatActivity) order).getSupportFragmentManager().findFragmentByTag("voucher")).getDialog();
        // Picks the single seeded 15-yuan voucher; confirming applies it, so 417 − 15 = 402.
        tapRow(sheet.getWindow().getDecorView(), 0);
        sheet.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(order).contains("15元") && texts(order).contains("￥402"));

        order.findViewById(R.id.alipay_button).performClick();
        order.findViewById(R.id.online).performClick();
        // Waits for the latest dialog, the one shown during the payment attempt, to close, meaning
        // the attempt has ended.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Alipay (the stand-in) answers "cancelled": no word, the screen stays, the order stays unpaid.
        assertTrue(!order.isFinishing());
        Rec placed = store().where("mallOrders", "shopId", shopId("13900001101")).get(0);
        // The order was stored before payment with quantity 3, the voucher as redMoney 15, 402 to
        // pay, and payState still 0.
        assertEquals("3 15 402 0", placed.s("num") + " " + placed.s("redMoney") + " " + placed.s("payMoney") + " " + placed.s("payState"));
    }

    @Test
    public void aBrandsCommodityRefusesZeroAndNeedsWechatAndAVoucher() throws Exception {
        Activity mall = open(userTab("13900001102"), R.id.user_mall);
        RecyclerView list = mall.findViewById(R.id.recycler);
        // Three commodities are listed unfiltered; the second brand child narrows the list to the
        // single commodity checked below.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        ((ViewGroup) mall.findViewById(R.id.brands)).getChildAt(1).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        Activity order = buy(mall, 0);
        // minus at quantity 1 is refused: the count stays 1 and the price stays ￥259.
        order.findViewById(R.id.minus).performClick();
        assertTrue(texts(order).contains("比瑞吉全价犬粮 10kg | ￥259 | 购买数量 | - | 1 | +"));

        order.findViewById(R.id.voucher_layout).performClick();
        // With no vouchers for this shop, the voucher button only toasts and opens no sheet.
        waitFor(() -> "暂无代金券".equals(ShadowToast.getTextOfLatestToast()));
        order.findViewById(R.id.online).performClick();
        // Alipay was not chosen here, so paying fails at the WeChat check and no order is stored
        // for the shop.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(store().where("mallOrders", "shopId", shopId("13900001102")).isEmpty());
    }

    @Test
    public void cancellingAnOrderShowsItInvalidInTheHistory() throws Exception {
        Activity home = userTab("13900001103");
        unpaidOrder("13900001103", 141, 2, 328);
        // Added last, so this order is the newest and appears as row 0, as the detail's id check
        // confirms.
        Rec newest = unpaidOrder("13900001103", 143, 1, 259);
        Activity history = open(home, R.id.user_purchase);
        tapRow(history.getWindow().getDecorView(), 0);
        assertTrue(texts(history).contains("待付款 | 比瑞吉全价犬粮 10kg") && texts(history).contains("待付款 | 皇家小型犬成犬粮 8kg"));
        Activity detail = next(history);
        assertTrue(texts(detail).contains(newest.s("id") + " |"));

        // Cancelling from the options menu closes the detail and toasts. The reloaded history then
        // reads 已失效 for the order, and its payState is 2.
        shadowOf(detail).clickMenuItem(R.id.action_cancel);
        waitFor(detail::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(history).contains("已失效 | 比瑞吉全价犬粮 10kg"));
        assertEquals(2, store().find("mallOrders", newest.l("id")).l("payState"));
    }

    @Test
    public void payingAnUnpaidOrderByAlipayClosesItAndItShowsPaid() throws Exception {
        Activity home = userTab("13900001104");
        Rec order = unpaidOrder("13900001104", 142, 2, 139);
        Activity history = open(home, R.id.user_purchase);
        tapRow(history.getWindow().getDecorView(), 0);
        Activity detail = next(history);
        detail.findViewById(R.id.alipay_button).performClick();
        // The stub PayTask returns this result on its next pay call, so it must be set before
        // online is clicked. resultStatus 9000 is what makes the detail toast 支付成功 and close.
        PayTask.setNextResult("resultStatus={9000};result={paid};memo={}");
        detail.findViewById(R.id.online).performClick();
        waitFor(detail::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // Alipay tells the backend; here the test does, then the shop opens its history again.
        store().markPaid(order.l("id"));
        history.finish();
        Activity again = open(home, R.id.user_purchase);
        // The reopened list reads the store again, so the order marked paid now shows 已支付.
        waitFor(() -> texts(again).contains("已支付 | 皇家室内成猫粮 2kg"));
    }

    @Test
    public void redEnvelopeRecordsListWhoTookTheShopsEnvelopes() throws Exception {
        Activity home = userTab("13900001105");
        // A record of user 13 taking 8 yuan; the screen shows the taker's phone and the amount
        // formatted as ¥8.00.
        store().add("redRecords", "shopId", shopId("13900001105"), "userId", 13, "money", 8, "addTime", System.currentTimeMillis());
        Activity records = open(home, R.id.user_red_envelope);
        waitFor(() -> texts(records).contains("13900000013"));
        assertTrue(texts(records).contains("¥8.00"));
    }
}
