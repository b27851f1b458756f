/*
 * Tests the members tab under Robolectric against a stubbed backend store. membersTab seeds two
 * members through member, which depends on the store and shop fields that membersTab sets, so it
 * has to run first in the tests that use them. Gestures are synthesized as raw touch events on the
 * list (touch), and refreshes call SwipeRefreshLayout's private listener directly (pullToRefresh).
 * The pay-password dialog is driven key by key on its custom keyboard (type). Checks read screen
 * text, toasts, started intents and store records.
 */
package com.fentavex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fentavex.business.activity.HuiYuanXiaoFeiJL;
import com.fentavex.business.util.Keyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubs.backend.Rec;
import stubs.backend.Store;

/** The members tab, a member's expenses and discount, deleting a member with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class MembersTabTest {

    /**
     * Set by membersTab; member and the tests read these fields, so they are null until membersTab
     * has run.
     */
    private Store store;
    private Rec shop;

    /** Logs in, gives the shop two members (小明 with a pet and one record, 小红) and opens the members tab. */
    private Activity membersTab(String phone) throws Exception {
        store = AppRun.backend().store;
        final Activity home = AppRun.loginToHome(phone);
        shop = store.shopByPhone(phone);
        // The member phones reuse the shop phone's first nine digits, so 13900006100 gives
        // 13900006101 and 13900006102. The list shows the address without the @ml part, as
        // 北京市朝阳区1号.
        Rec ming = member(phone.substring(0, 9) + "01", "小明", 88.5, "北京市@ml朝阳区1号");
        Rec pet = store.add("pets", "userId", ming.l("id"), "nickName", "豆豆", "sex", 1);
        // One expense of 35 for 驱虫, which the expenses screen shows as "驱虫 | 35.0元".
        store.add("records", "shopId", shop.l("id"), "userId", ming.l("id"), "petId", pet.l("id"), "item", "驱虫",
                "cost", 35, "consumeTime", System.currentTimeMillis(), "type", 2);
        // 小红 has no pet, a zero balance and no address, so her row shows only her name, 0.00 and
        // her phone.
        member(phone.substring(0, 9) + "02", "小红", 0, null);
        home.findViewById(R.id.msg_button).performClick();
        AppRun.waitFor(() -> list(home).getChildCount() == 2);
        return home;
    }

    private Rec member(String phone, String nick, double balance, String address) {
        Rec u = store.addCustomer(shop.l("id"), phone, nick);
        if (address != null) u.put("address", address);
        // Links the customer to the shop, then marks the link as a member and stores the balance
        // on it. The list shows the balance with two decimals, e.g. 88.5 becomes 88.50.
        Rec l = store.link(shop.l("id"), u.l("id"), false);
        l.put("member", true);
        l.put("balance", balance);
        return u;
    }

    private static ViewGroup list(Activity home) {
        return (ViewGroup) home.findViewById(R.id.list);
    }

    private static View row(Activity home, int i) {
        return list(home).getChildAt(i);
    }

    /** A finger on the list at the middle of the view, moved by dx, then lifted. */
    private static void touch(Activity home, View view, int dx) {
        ViewGroup list = list(home);
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The point is made relative to the list, since the events go to the list, and it aims at
        // the centre of the target view.
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move is split into four steps of dx/4, 20 ms apart; dx = −400 gives −100, −200, −300
        // and −400. With dx 0 no moves are sent, and the down/up pair is a tap.
        for (int i = 1; i <= 4 && dx != 0; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void pullToRefresh(Activity home) throws Exception {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.refresh);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first so that the wait below ends only once the screen's reload has
        // turned the spinner off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppRun.waitFor(() -> !refresh.isRefreshing());
    }

    /** Swipes the row open and taps its delete button: the pay-password dialog. */
    private static Dialog deleteRow(Activity home, int i) {
        View row = row(home, i);
        // Dragging the name half the row's width to the left exposes the delete button; the second
        // touch, with no movement, taps it.
        touch(home, row.findViewById(R.id.huiyuanName), -row.getWidth() / 2);
        touch(home, row.findViewById(R.id.item_delete), 0);
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, String keys) {
        Keyboard keyboard = (Keyboard) dialog.findViewById(R.id.KeyboardView_pay);
        // Keys are space-separated labels. Each label clicks every TextView in the keyboard's rows
        // whose text matches it, and each keyboard child is cast to a ViewGroup row.
        for (String key : keys.split(" ")) {
            for (int r = 0; r < keyboard.getChildCount(); r++) {
                ViewGroup keyRow = (ViewGroup) keyboard.getChildAt(r);
                for (int k = 0; k < keyRow.getChildCount(); k++) {
                    View v = keyRow.getChildAt(k);
                    if (v instanceof TextView && key.equals(((TextView) v).getText().toString())) v.performClick();
                }
            }
        }
    }

    private static String toastAfter(Runnable action) throws Exception {
        // Clearing first drops any earlier toast, so the wait returns only the one the action
        // causes.
        ShadowToast.reset();
        action.run();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    // Without members the tab says so.
    @Test
    public void noMembers() throws Exception {
        Activity home = AppRun.loginToHome("13900006500");
        home.findViewById(R.id.msg_button).performClick();
        AppRun.waitFor(() -> AppRun.texts(home).contains("暂无会员"));
    }

    // The members with balance, phone and address; a member added meanwhile shows after a pull; the phone dials.
    @Test
    public void membersListRefreshesAndDials() throws Exception {
        Activity home = membersTab("13900006100");
        String texts = AppRun.texts(home);
        // The first argument makes a failed assertion print the whole screen text.
        assertTrue(texts, texts.contains("小明 | 豆豆 | 88.50 | 13900006101 | 地址：北京市朝阳区1号"));
        assertTrue(texts, texts.contains("小红 | 0.00 | 13900006102"));

        member("13900006103", "小刚", 12, null);
        pullToRefresh(home);
        assertTrue(AppRun.texts(home).contains("小刚 | 12.00"));

        row(home, 1).findViewById(R.id.huiyuanPhone).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900006102", dial.getDataString());
    }

    // Tapping a member opens the expenses; a discount chosen there is saved and reads back on reopening.
    @Test
    public void memberExpensesAndDiscount() throws Exception {
        Activity home = membersTab("13900006200");
        // A touch with no movement taps the name, which opens the member's expenses.
        touch(home, row(home, 0).findViewById(R.id.huiyuanName), 0);
        Activity expenses = AppRun.next(home);
        assertTrue(expenses instanceof HuiYuanXiaoFeiJL);
        AppRun.waitFor(() -> AppRun.texts(expenses).contains("驱虫 | 35.0元"));
        assertTrue(AppRun.texts(expenses).contains("不打折"));

        // Selecting spinner position 3 is enough to save the discount, which reads back as 8.5折
        // after reopening.
        String toast = toastAfter(() -> ((Spinner) expenses.findViewById(R.id.sspinner)).setSelection(3));
        assertEquals("折扣已设置", toast);
        expenses.finish();

        pullToRefresh(home);
        touch(home, row(home, 0).findViewById(R.id.huiyuanName), 0);
        Activity again = AppRun.next(home);
        assertTrue(AppRun.texts(again).contains("8.5折"));
    }

    // The member swiped open is deleted with the pay password; it is gone after a pull.
    @Test
    public void deleteMemberWithPayPassword() throws Exception {
        Activity home = membersTab("13900006300");
        // The pay password is stored on the shop record. Row 1 is 小红, who is deleted by typing the
        // matching six digits.
        shop.put("payPass", "246810");
        Dialog dialog = deleteRow(home, 1);
        assertEquals("删除会员成功", toastAfter(() -> type(dialog, "2 4 6 8 1 0")));
        assertFalse(dialog.isShowing());

        pullToRefresh(home);
        // Only 小明 remains after the reload.
        assertEquals(1, list(home).getChildCount());
        assertFalse(AppRun.texts(home).contains("小红"));
    }

    // Refused: an empty password stays on the phone; a wrong one gets the server's message; the member stays.
    @Test
    public void deleteMemberRefused() throws Exception {
        Activity home = membersTab("13900006400");
        shop.put("payPass", "246810");
        Dialog empty = deleteRow(home, 0);
        // Pressing only 完成 submits an empty entry.
        assertEquals("您输入的密码为空", toastAfter(() -> type(empty, "完成")));

        Dialog wrong = deleteRow(home, 0);
        // A wrong password gets the server's 支付密码错误 as the toast, and 小明 is still listed after a
        // reload.
        assertEquals("支付密码错误", toastAfter(() -> type(wrong, "1 2 3 4 5 6")));
        pullToRefresh(home);
        assertTrue(AppRun.texts(home).contains("小明"));
    }
}
