/*
 * Tests the income tab and the wallet screens by writing shops, orders and vouchers straight into
 * the backend's Store, then logging in with AppRun.loginToHome and tapping through the screens.
 * Each test uses its own shop phone, so its orders and withdrawals do not mix with any other
 * test's. Most checks go through sees, which polls the visible text, or the latest toast, until
 * every expected part appears. If not, it fails with what was shown. dayStart, monthStart and
 * monthOf compute local day and month starts so that payTimes land in today, yesterday or last
 * month.
 */
package com.fentavex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fentavex.business.activity.ChangeUserInfoActivity;
import com.fentavex.business.activity.MyStoreActivity;
import com.fentavex.business.activity.SettlementMoneyActivity;
import com.fentavex.business.activity.WebActivity;
import com.fentavex.business.activity.WithdrawActivity;
import com.fentavex.business.activity.WithdrawMoneyActivity;
import com.fentavex.business.broadcast.Broadcasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import stubs.backend.Rec;
import stubs.backend.Store;

/**
 * The income tab and the wallet (assets, withdraw, settlement, records), each job run from
 * the program's start against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeAndWalletTest {

    /**
     * 24 hours in milliseconds. Adding DAY / 2 to a day's start puts an order twelve hours in,
     * well inside that day.
     */
    private static final long DAY = 86_400_000L;

    /**
     * An order paid now counts as today's income (88) and one paid midday yesterday as yesterday's
     * (66). Today's tile opens a list that holds only today's order.
     */
    @Test
    public void incomeTabShowsTodaysAndYesterdaysIncomeAndTodaysTileListsItsOrders() throws Exception {
        Rec shop = shop("13900090901", "工商银行", "6222020200112233");
        order(shop, 11, 21, 4, 88, System.currentTimeMillis());
        order(shop, 12, 23, 3, 66, dayStart(-1) + DAY / 2);
        Activity home = AppRun.loginToHome("13900090901");
        sees(home, "当日收入 | 88.00 | 昨日收入 | 66.00", "收入 | 会员 | 消息 | 接送 | 我的");

        Activity today = open(home, R.id.today);
        assertEquals(6, today.getIntent().getIntExtra("comeFrom", 0));
        sees(today, "当日收入 | 88.00 | 张三 | 豆豆 | 88.0元");
        assertTrue(AppRun.texts(today), AppRun.texts(today).startsWith("当日收入 | 88.00"));
    }

    @Test
    public void lastMonthsTileListsIncomePerDay() throws Exception {
        Rec shop = shop("13900090902", "工商银行", "6222020200112233");
        long first = monthStart(-1);
        // monthStart(-1) is the 1st of last month, so plus 2 days gives the 3rd and plus 4 gives
        // the 5th, each at midday. The expected list puts the 5th before the 3rd.
        order(shop, 11, 21, 4, 50, first + 2 * DAY + DAY / 2);
        order(shop, 12, 23, 4, 30, first + 4 * DAY + DAY / 2);
        Activity home = AppRun.loginToHome("13900090902");
        sees(home, "上月收入 | 80.00");

        Activity month = open(home, R.id.lastYear);
        // Formats a year and two-digit month, such as 2024-03 for March 2024. monthOf gives the
        // month number without padding.
        String ym = String.format(Locale.ROOT, "%tY-%<tm", first);
        sees(month, monthOf(first) + "月收入 | 80.0 | " + ym + "-05 | 30.0 | " + ym + "-03 | 50.0");
    }

    @Test
    public void incomeReloadsWhenTheAppAnnouncesAChange() throws Exception {
        Rec shop = shop("13900090903", "工商银行", "6222020200112233");
        Activity home = AppRun.loginToHome("13900090903");
        sees(home, "当日收入 | 0.00");

        // The order starts with payTime 0. markPaid must return true, after which the order is
        // expected to count in today's income.
        long id = order(shop, 11, 21, 1, 120, 0).l("id");
        assertTrue(AppRun.backend().store.markPaid(id));
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("shuaxing"));
        sees(home, "当日收入 | 120.00");

        assertTrue(AppRun.backend().store.markPaid(order(shop, 12, 23, 2, 30, 0).l("id")));
        // messageRefresh is sent as a global broadcast, not a local one, and it reloads too: 120 +
        // 30 gives 150.
        home.sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));
        sees(home, "当日收入 | 150.00");

        // Once the home screen is gone, its income tab no longer answers the app's broadcasts.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        // The latest dialog is recorded first, so any new dialog raised by the broadcast would
        // make the final check fail.
        Dialog shown = ShadowDialog.getLatestDialog();
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("yididlu"));
        ShadowLooper.idleMainLooper();
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerOpensItsPageAndMyStoreOpensTheStore() throws Exception {
        shop("13900090904", "工商银行", "6222020200112233");
        Activity home = AppRun.loginToHome("13900090904");
        sees(home, "当日收入 | 0.00");

        Activity web = open(home, R.id.bigImage);
        assertEquals(WebActivity.class, web.getClass());
        assertEquals("活动", web.getIntent().getStringExtra("title"));
        // The shadow WebView records the last URL it was asked to load.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/static/shop-guide.html"));
        assertEquals(MyStoreActivity.class, open(home, R.id.myDian).getClass());
    }

    @Test
    public void assetScreenShowsVouchersAndWithdrawableAndListsMoneyUnderSettlement() throws Exception {
        Rec shop = shop("13900090905", "工商银行", "6222020200112233");
        // The state 4 order is completed and the state 3 order is paid but still under settlement.
        order(shop, 11, 21, 4, 88, System.currentTimeMillis());
        order(shop, 12, 23, 3, 66, System.currentTimeMillis());
        AppRun.backend().store.add("vouchers", "shopId", shop.l("id"), "money", 30, "remake", "签到奖励");
        Activity asset = assetScreen("13900090905");

        Activity settling = open(asset, R.id.jiesuanzhong);
        assertEquals(SettlementMoneyActivity.class, settling.getClass());
        // The settlement list shows only the state 3 order's 66.0.
        sees(settling, "服务订单", "66.0元", "结算中金额");
        // Back on the asset screen it reloads the vouchers and the withdrawable amount.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // A pause followed by a resume runs the screen's resume logic again, which reloads its
        // amounts.
        instrumentation.callActivityOnPause(asset);
        instrumentation.callActivityOnResume(asset);
        sees(asset, "可提现金额 | 30.00 | 结算中 | 588.00");
    }

    @Test
    public void withdrawWithThePayPasswordShowsInTheHistory() throws Exception {
        Rec shop = shop("13900090906", "工商银行", "6222020200112233");
        Activity asset = assetScreen("13900090906");
        Activity withdraw = open(asset, R.id.withdraw_layout);
        assertEquals(WithdrawActivity.class, withdraw.getClass());
        // The card shows its first five and last five digits around asterisks: 6222020200112233
        // becomes 62220****12233.
        sees(withdraw, "工商银行 | 62220****12233 | 可提现金额： | 500.00");

        withdraw(withdraw, "200", "135790");
        sees(withdraw, ShadowToast::getTextOfLatestToast, "提现申请已提交");
        // A successful request of 200 takes the withdrawable amount from 500 to 300.
        assertEquals(300, AppRun.backend().store.withdrawable(shop), 0.001);
        Activity history = open(asset, R.id.tixianjilu);
        assertEquals(WithdrawMoneyActivity.class, history.getClass());
        sees(history, "累计提现金额 | 提现到工商银行(尾号2233)", "200.0");

        // Closed, the history no longer reloads when the app announces a change.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(history);
        withdraw(withdraw, "100", "135790");
        sees(withdraw, ShadowToast::getTextOfLatestToast, "提现申请已提交");
        LocalBroadcastManager.getInstance(history).sendBroadcast(new Intent("shuaxing"));
        // Gives any reload about 1.5 seconds to happen, idling the looper every 20 ms, before
        // checking that the closed history did not show the second withdrawal.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertFalse(AppRun.texts(history), AppRun.texts(history).contains("100.0"));
    }

    /**
     * Each refusal is checked in turn: no amount, 150 (not a multiple of 100), a wrong pay
     * password, and 600, which exceeds the 500 balance. The final check expects none of them to
     * have been stored.
     */
    @Test
    public void withdrawRefusesMissingOddOrTooLargeAmountsAndAWrongPassword() throws Exception {
        Rec shop = shop("13900090907", "工商银行", "6222020200112233");
        Activity withdraw = open(assetScreen("13900090907"), R.id.withdraw_layout);
        sees(withdraw, "可提现金额： | 500.00");

        withdraw.findViewById(R.id.confirm_button).performClick();
        assertEquals("请先输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.money_edit)).setText("150");
        withdraw.findViewById(R.id.confirm_button).performClick();
        assertEquals("请先输入为100整数倍数的金额", ShadowToast.getTextOfLatestToast());
        withdraw(withdraw, "200", "111111");
        sees(withdraw, ShadowToast::getTextOfLatestToast, "支付密码错误");
        withdraw(withdraw, "600", "135790");
        sees(withdraw, ShadowToast::getTextOfLatestToast, "可提现金额不足");
        assertTrue(AppRun.backend().store.where("withdrawals", "shopId", shop.l("id")).isEmpty());
    }

    @Test
    public void withoutACardTheBankRowAddsOneAndWithdrawShowsIt() throws Exception {
        // Empty bank and card fields make the withdraw screen show the row for adding a card.
        Rec shop = shop("13900090908", "", "");
        Activity asset = assetScreen("13900090908");
        Activity withdraw = open(asset, R.id.withdraw_layout);
        sees(withdraw, "未填写银行卡 | 可提现金额： | 500.00");

        Activity card = open(withdraw, R.id.bank_layout);
        assertEquals(ChangeUserInfoActivity.class, card.getClass());
        assertEquals(9, card.getIntent().getIntExtra("userInfoChange", 0));
        ((EditText) card.findViewById(R.id.change_user_info)).setText("建设银行");
        ((EditText) card.findViewById(R.id.change_user_info_kahao)).setText("6217000011112222333");
        ((EditText) card.findViewById(R.id.change_user_info_xinming)).setText("钱店主");
        card.findViewById(R.id.queren_userInfo).performClick();
        AppRun.waitFor(card::isFinishing);
        // The shop record returned by shop() reads back the new card number once the card screen
        // has finished.
        assertEquals("6217000011112222333", shop.s("bankCard"));
        // The new card is masked the same way: five leading and five trailing digits.
        sees(open(asset, R.id.withdraw_layout), "建设银行 | 62170****22333");
    }

    // ---------------------------------------------------------------- helpers

    /** A shop someone registered before (balance 500, pay password 135790); the phone logs in to it. */
    private static Rec shop(String phone, String bank, String card) throws Exception {
        // The record is stored before login, so logging in with this phone reaches a shop that
        // already has its balance and pay password.
        return AppRun.backend().store.add("shops", "phone", phone, "token", "t" + phone, "petName", "店" + phone,
                "headImg", "/upload/shop-" + phone + ".png", "bank", bank, "bankCard", card, "payPass", "135790",
                "balance", 500, "state", 1, "regFrom", "2");
    }

    /** A service order of a seed customer and pet; state 3 is paid (under settlement), 4 completed. */
    private static Rec order(Rec shop, long userId, long petId, int state, double money, long payTime) throws Exception {
        // payTime is in epoch milliseconds. 0 is used for orders that markPaid turns into paid
        // ones afterwards.
        return AppRun.backend().store.add("orders", "shopId", shop.l("id"), "userId", userId, "petId", petId, "state", state,
                "orderPrice", money, "payMoney", money, "payTime", payTime, "items", new ArrayList<>());
    }


    /** From the start: login, the user tab, its asset row. */
    private static Activity assetScreen(String phone) throws Exception {
        Activity home = AppRun.loginToHome(phone);
        home.findViewById(R.id.user_button).performClick();
        // The user tab builds its rows only after it opens, so the asset row must exist before it
        // can be tapped.
        AppRun.waitFor(() -> home.findViewById(R.id.user_asset) != null);
        Activity asset = open(home, R.id.user_asset);
        // The coupon and withdraw fields are empty until their loads arrive, and the checks that
        // follow read them.
        AppRun.waitFor(() -> shown(asset, R.id.coupon) && shown(asset, R.id.withdraw));
        Thread.sleep(300); // lets the other first loads land before the test goes on
        return asset;
    }

    private static boolean shown(Activity screen, int id) {
        // A field counts as shown once it has any text at all.
        return ((TextView) screen.findViewById(id)).length() > 0;
    }

    /** Taps the view and returns the screen it started. */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        // Waiting on peekNextStartedActivity lets a click that starts a screen only after a
        // network reply still be caught.
        AppRun.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.next(from);
    }

    /** Enters the amount, taps 提现 and types the pay password on the bottom keypad. */
    private static void withdraw(Activity withdraw, String amount, String payPass) {
        // Clears earlier toasts, so the toast a caller waits for can only come from this attempt.
        ShadowToast.reset();
        ((EditText) withdraw.findViewById(R.id.money_edit)).setText(amount);
        withdraw.findViewById(R.id.confirm_button).performClick();
        // The keypad is the dialog that the 提现 tap just opened.
        Dialog keypad = ShadowDialog.getLatestDialog();
        for (char digit : payPass.toCharArray()) {
            tapKey(keypad.getWindow().getDecorView(), String.valueOf(digit));
        }
        // Each digit is tapped by its label, then 完成 submits the password.
        tapKey(keypad.getWindow().getDecorView(), "完成");
    }

    private static boolean tapKey(View view, String label) {
        // Only clickable TextViews whose text equals the label are tapped. contentEquals compares
        // the CharSequence without converting it.
        if (view instanceof TextView && view.isClickable() && label.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapKey(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void sees(Activity screen, String... parts) throws Exception {
        // Reads the screen's visible text on every poll.
        sees(screen, () -> AppRun.texts(screen), parts);
    }

    /** Waits until what is shown contains every part; fails with what was shown. */
    private static void sees(Activity screen, java.util.concurrent.Callable<CharSequence> shown, String... parts) throws Exception {
        try {
            AppRun.waitFor(() -> {
                CharSequence text = shown.call();
                for (String part : parts) {
                    // A null text, such as when no toast has been shown yet, counts as not showing
                    // the parts.
                    if (text == null || !text.toString().contains(part)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            // waitFor signals its timeout with an AssertionError. It is replaced by one that names
            // the screen and shows what it displayed.
            throw new AssertionError(screen.getClass().getSimpleName() + " shows \"" + shown.call() + "\", not all of "
                    + String.join(", ", parts));
        }
    }

    /**
     * Local midnight of today moved by offset days; -1 gives yesterday's midnight.
     */
    private static long dayStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTimeInMillis();
    }

    /**
     * The 1st of the current month at local midnight, moved by offset months. Calendar carries the
     * year, so -1 in January gives the previous December.
     */
    private static long monthStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(0));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return c.getTimeInMillis();
    }

    private static int monthOf(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }
}
