/*
 * Drives the CRM screens end to end under Robolectric. Each test logs a shop in through
 * AppRun.loginToHome, steps through each started activity with AppRun.next, polls the visible text
 * or the latest toast with AppRun.waitFor, and then checks what the backend's Store holds. Every
 * test logs in with a different shop phone, so the links, pets, records and letters it writes
 * belong to that shop only. The users 11, 12 and 13 and the pets 23 and 24 are already in the
 * Store and are shared by all tests. The home field carries the logged-in home screen into
 * searchScreen, so a test must log in before it searches.
 */
package com.fentavex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentavex.business.activity.AddCustomerActivity;
import com.fentavex.business.activity.CRMSearchPhoneActivity;
import com.fentavex.business.activity.CreateMessageActivity;
import com.fentavex.business.activity.CustomerActivity;
import com.fentavex.business.activity.MemberLevelActivity;
import com.fentavex.business.bean.MemberLevel;
import com.fentavex.business.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.Rec;
import stubs.backend.Store;

/**
 * The CRM: from the home screen's CRM tab a phone search, importing a user as customer,
 * the customer screen with its pets, expense records, reminders, member levels and messages.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    /**
     * Set by login or customerScreen and read by searchScreen. JUnit 4 creates a new instance for
     * each test, so one test's home screen never reaches the next test.
     */
    private Activity home;

    /**
     * A phone that is no user only shows a toast. Searching a user's phone offers 添加, which
     * imports the user as the shop's customer. A second search for the same phone then opens that
     * customer's screen directly.
     */
    @Test
    public void searchImportsAUserThenOpensTheCustomer() throws Exception {
        home = login("13900121201");
        Activity search = search(searchScreen(), "13900009999");
        // The toast shows up only after the network reply has been handled, so the test polls for
        // it instead of checking it once.
        AppRun.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // It offers to add the customer by hand; that start is taken here, so none is left for the later waits.
        assertEquals(AddCustomerActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // The same search screen is reused. Setting the text alone is expected to start a new
        // lookup, which the following wait depends on.
        search(search, "13900000012");
        // texts() also includes the search box's own text, so the typed number comes first,
        // followed by the result row and its 添加 button.
        AppRun.waitFor(() -> AppRun.texts(search).startsWith("13900000012 | 13900000012 | 添加"));
        find(search, "添加").performClick();
        // On a successful import the search screen finishes itself, which is what this wait
        // detects.
        AppRun.waitFor(search::isFinishing);
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast());
        // The link between the shop and user 12 carries the customer flag that the import sets.
        assertTrue(store().link(shopId("13900121201"), 12, false).b("customer"));

        Activity again = search(searchScreen(), "13900000012");
        // peekNextStartedActivity leaves the intent in place so that AppRun.next can still consume
        // it. getNextStartedActivity would remove it.
        AppRun.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Activity customer = AppRun.next(again);
        // The name of user 12's pet appears only after the customer's pets have loaded, so this
        // marks the end of loading.
        AppRun.waitFor(() -> AppRun.texts(customer).contains("旺财"));
        // The screen's text is passed as the message, so a failure shows what was actually on
        // screen.
        assertTrue(AppRun.texts(customer), AppRun.texts(customer).startsWith("李四 | 昵称： | 李四 | 13900000012"));
    }

    /**
     * For a phone that belongs to no user, the search screen itself starts AddCustomerActivity.
     * The customer is then created from the filled form.
     */
    @Test
    public void aPhoneThatIsNoUserIsAddedAsCustomerByHand() throws Exception {
        home = login("13900121209");
        Activity search = search(searchScreen(), "13900008888");
        assertFalse(AppRun.texts(home).contains("群发短信"));
        AppRun.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Activity add = AppRun.next(search);
        assertEquals(AddCustomerActivity.class, add.getClass());
        // The nested calls run from the innermost outward, so the name, pet name and phone rows
        // are filled in that order. Each addRow returns a new form activity, and add ends up as
        // the last one.
        add = addRow(addRow(addRow(add, R.id.addHuiYuanLine1, "赵六"), R.id.addHuiYuanLine2, "豆豆"), R.id.addHuiYuanLine3, "13900008888");
        assertTrue(AppRun.texts(add), AppRun.texts(add).contains("会员名：赵六 | 爱宠名：豆豆 | 手机号：13900008888"));
        shadowOf(add).clickMenuItem(R.id.action_complete);
        AppRun.waitFor(add::isFinishing);
        assertEquals("客户添加成功", ShadowToast.getTextOfLatestToast());
        // The user record is created by this add. Its id is looked up by phone and then used for
        // the link check.
        long user = store().first("users", "phone", "13900008888").l("id");
        assertTrue(store().link(shopId("13900121209"), user, false).b("customer"));
        // The customer's screen shows the pet named on the form.
        Activity again = search(searchScreen(), "13900008888");
        AppRun.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Activity customer = AppRun.next(again);
        AppRun.waitFor(() -> AppRun.texts(customer).contains("豆豆"));
    }

    /**
     * A remark is saved trimmed. A blank remark is entered next, and the final check expects it to
     * leave the saved remark unchanged. A discount entered as 95 shows as 95.0.
     */
    @Test
    public void remarkNameAndDiscountShowOnTheCustomer() throws Exception {
        Activity customer = customerScreen("13900121202", "13900000013", "球球");
        customer.findViewById(R.id.set_remark).performClick();
        input("  球球妈妈 ");
        AppRun.waitFor(() -> AppRun.texts(customer).startsWith("球球妈妈 | 昵称： | 王五"));
        customer.findViewById(R.id.set_remark).performClick();
        // There is no wait after the blank entry; the discount steps that follow are what the test
        // waits on.
        input("   ");
        customer.findViewById(R.id.set_discount).performClick();
        input("95");
        AppRun.waitFor(() -> AppRun.texts(customer).contains("折扣：95.0"));

        Rec link = store().link(shopId("13900121202"), 13, false);
        assertEquals("球球妈妈", link.s("remarkName"));
        // The discount is not stored on the link itself but in the link's nested level record,
        // under leaguer.
        assertEquals(95.0, link.r("level").d("leaguer"), 0);
    }

    @Test
    public void dialAndWriteAMessageToTheCustomer() throws Exception {
        Activity customer = customerScreen("13900121203", "13900000011", "咪咪");
        // Tapping the phone row starts ACTION_DIAL with a tel: URI. getNextStartedActivity
        // consumes that intent, so the following AppRun.next gets the message screen instead.
        customer.findViewById(R.id.phone_layout).performClick();
        Intent dial = shadowOf(customer).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());

        customer.findViewById(R.id.avatar).performClick();
        Activity message = AppRun.next(customer);
        assertEquals(CreateMessageActivity.class, message.getClass());
        assertTrue(AppRun.texts(message).endsWith("发消息给张三 |"));
        ((EditText) message.findViewById(R.id.title)).setText("周末活动");
        ((EditText) message.findViewById(R.id.content)).setText("洗澡八折");
        message.findViewById(R.id.commit).performClick();
        AppRun.waitFor(message::isFinishing);
        assertEquals("消息已发送", ShadowToast.getTextOfLatestToast());
        Rec letter = store().first("letters", "shopId", shopId("13900121203"));
        // Letters record the receiving user's id; 11 is the user whose phone is 13900000011.
        assertEquals(Arrays.asList(11L, "周末活动", "洗澡八折"), Arrays.asList(letter.l("userId"), letter.s("title"), letter.s("content")));
    }

    /**
     * Each confirmLicence call toggles the licence of the first pet in the pager (pet 23 of user
     * 12): the first call sets it and the second removes it. The petLicenses rows are counted
     * after each call.
     */
    @Test
    public void licenceOfAPetGoesOnAndOff() throws Exception {
        Activity customer = customerScreen("13900121204", "13900000012", "旺财");
        long shop = shopId("13900121204");
        confirmLicence(customer, "牌照设置成功");
        assertEquals(1, store().where("petLicenses", "shopId", shop, "petId", 23L).size());
        confirmLicence(customer, "牌照已解除");
        assertEquals(0, store().where("petLicenses", "shopId", shop, "petId", 23L).size());
    }

    @Test
    public void offlineServiceCountsInThePetsRecordsAndTotal() throws Exception {
        // recordsScreen adds one service to the shop and licenses pet 24 before opening its
        // records. The screen first shows an empty list and a zero total.
        final Activity records = recordsScreen("13900121205");
        AppRun.waitFor(() -> AppRun.texts(records).startsWith("王五的爱宠球球 | 添加提醒 | 暂无数据 | 消费合计 | ￥ 0"));

        shadowOf(records).clickMenuItem(R.id.action_add);
        Activity offline = AppRun.next(records);
        ((EditText) offline.findViewById(R.id.price)).setText("66.5");
        offline.findViewById(R.id.confirm).performClick();
        // Confirming before a service item is chosen is refused with a toast, even though a price
        // is already filled in.
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());
        offline.findViewById(R.id.item_layout).performClick();
        Activity items = AppRun.next(offline);
        AppRun.waitFor(() -> AppRun.texts(items).startsWith("美容"));
        find(items, "美容").performClick();
        // Picking an item finishes the item screen straight away with its result set.
        assertTrue(items.isFinishing());
        // Robolectric does not deliver activity results by itself. The request intent and the item
        // screen's result code and intent are handed to the offline form here, as the system would
        // do.
        shadowOf(offline).receiveResult(shadowOf(offline).getNextStartedActivityForResult().intent,
                shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        // After the result arrives, the form shows the chosen item and a service time beginning
        // with 20.
        assertTrue(AppRun.texts(offline), AppRun.texts(offline).contains("服务项目 | 美容 | 服务时间 | 20"));
        offline.findViewById(R.id.confirm).performClick();
        AppRun.waitFor(() -> AppRun.texts(records).endsWith("美容 | 66.5 | 消费合计 | ￥ 66.5 | 消费记录 | 添加 |"));

        ((ViewGroup) records.findViewById(R.id.records_list)).getChildAt(0).performClick();
        Activity edit = AppRun.next(records);
        ((EditText) edit.findViewById(R.id.price)).setText("70");
        edit.findViewById(R.id.confirm).performClick();
        AppRun.waitFor(() -> AppRun.texts(records).contains("消费合计 | ￥ 70 |"));
        Rec record = store().first("records", "shopId", shopId("13900121205"));
        // The edit updates the existing record in place: the item stays, the cost becomes 70.0 and
        // the record stays on pet 24.
        assertEquals(Arrays.asList("美容", 70.0, 24L), Arrays.asList(record.s("item"), record.d("cost"), record.l("petId")));
    }

    /**
     * The reminder screen refuses a time less than 15 minutes ahead. With a time one year ahead,
     * it saves the reminder and inserts a calendar event that carries the customer's and pet's
     * details.
     */
    @Test
    public void reminderAtLeastAQuarterAheadIsSavedAndPutInTheCalendar() throws Exception {
        // Granting WRITE_CALENDAR lets the reminder screen write the calendar event that is
        // checked at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_CALENDAR");
        Activity records = recordsScreen("13900121206");
        records.findViewById(R.id.remind_button).performClick();
        Activity remind = AppRun.next(records);
        ((EditText) remind.findViewById(R.id.edit)).setText("打疫苗");
        // Wheel index 0 keeps the current year, so the chosen time falls short of the required 15
        // minutes.
        pickTime(remind, 0);
        assertEquals("可设置最少15分钟后的提醒", ShadowToast.getTextOfLatestToast());
        pickTime(remind, 1);
        remind.findViewById(R.id.confirm).performClick();
        AppRun.waitFor(remind::isFinishing);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Rec reminder = store().first("reminders", "shopId", shopId("13900121206"));
        assertEquals(Arrays.asList(24L, "打疫苗"), Arrays.asList(reminder.l("petId"), reminder.s("content")));
        // ShadowContentResolver records every insert. The first one is the calendar event.
        ShadowContentResolver.InsertStatement event = shadowOf(remind.getContentResolver()).getInsertStatements().get(0);
        assertEquals("打疫苗 用户:王五 手机号:13900000013 宠物:球球", event.getContentValues().getAsString("title"));
        // The event starts at the same executeTime that was stored for the reminder.
        assertEquals(reminder.l("executeTime"), (long) event.getContentValues().getAsLong("dtstart"));
    }

    /**
     * A pet added with only a name gets sex and control 1, an empty breed and age, and weight 0.0.
     * One added with details and the female and yes buttons gets sex and control 2. Both appear in
     * the pager after the existing pet.
     */
    @Test
    public void addedPetsShowInThePager() throws Exception {
        Activity customer = customerScreen("13900121207", "13900000012", "旺财");
        addPet(customer, true, "小黑", null, null, null, false);
        addPet(customer, false, "小白", "柯基", "2", "8.5", true);
        AppRun.waitFor(() -> AppRun.texts(customer).contains("旺财 | 小黑 | 小白"));
        List<Object> pets = new ArrayList<>();
        for (String name : new String[]{"小黑", "小白"}) {
            Rec p = store().first("pets", "userId", 12L, "nickName", name);
            pets.add(Arrays.asList(p.l("sex"), p.l("control"), p.s("breed"), p.s("age"), p.d("weight")));
        }
        // Each inner list holds sex, control, breed, age and weight in that order, matching how
        // the loop builds pets.
        assertEquals(Arrays.asList(Arrays.asList(1L, 1L, "", "", 0.0), Arrays.asList(2L, 2L, "柯基", "2", 8.5)), pets);
    }

    /**
     * A long press on the discount row opens MemberLevelActivity, where a plain tap opens the
     * input dialog instead.
     */
    @Test
    public void memberLevelsAreAddedEditedDeletedAndPicked() throws Exception {
        // In the levels list, 8.8 and 9.5 are added, the first is edited to 7.5 and the second
        // deleted. Tapping the remaining row returns it as the customer's level.
        Activity customer = customerScreen("13900121208", "13900000011", "咪咪");
        customer.findViewById(R.id.set_discount).performLongClick();
        Activity levels = AppRun.next(customer);
        assertEquals(MemberLevelActivity.class, levels.getClass());
        ((View) find(levels, "添加会员等级").getParent()).performClick();
        input("8.8");
        AppRun.waitFor(() -> AppRun.texts(levels).startsWith("8.8 | 添加会员等级"));
        ((View) find(levels, "添加会员等级").getParent()).performClick();
        input("9.5");
        AppRun.waitFor(() -> AppRun.texts(levels).startsWith("8.8 | 9.5 | 添加会员等级"));
        // Row 0 with action 1 edits 8.8, so the next input replaces it with 7.5. Row 1 with action
        // 0 then deletes 9.5.
        levelAction(levels, 0, 1);
        input("7.5");
        AppRun.waitFor(() -> AppRun.texts(levels).startsWith("7.5 | 9.5 | 添加会员等级"));
        levelAction(levels, 1, 0);
        AppRun.waitFor(() -> AppRun.texts(levels).startsWith("7.5 | 添加会员等级"));
        assertEquals(1, store().where("levels", "shopkeeperId", shopId("13900121208")).size());

        ((ViewGroup) levels.findViewById(R.id.recycler)).getChildAt(0).performClick();
        assertTrue(levels.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(levels).getResultCode());
        assertEquals(7.5f, ((MemberLevel) shadowOf(levels).getResultIntent().getSerializableExtra("level")).getDiscount(), 0);
        // The result is handed back by hand, as with the service item. The customer screen then
        // saves 7.5 as the discount, which the store check confirms.
        shadowOf(customer).receiveResult(shadowOf(customer).getNextStartedActivityForResult().intent,
                shadowOf(levels).getResultCode(), shadowOf(levels).getResultIntent());
        AppRun.waitFor(() -> AppRun.texts(customer).contains("折扣：7.5"));
        assertEquals(7.5, store().link(shopId("13900121208"), 11, false).r("level").d("leaguer"), 0);
    }

    // ------------------------------------------------------------------ helpers

    private static Store store() throws Exception {
        // AppRun.backend() starts the server on its first call. Every call also points the app's
        // backend property at that server.
        return AppRun.backend().store;
    }

    private static long shopId(String phone) throws Exception {
        // The shop row exists once login has run for this phone, and it is looked up by that
        // phone.
        return store().first("shops", "phone", phone).l("id");
    }

    /**
     * AppRun.loginToHome types the stand-in's last code as soon as there is one, which may still
     * be an earlier test's; a code issued for this phone first is valid whichever one it types.
     */
    private static Activity login(String phone) throws Exception {
        return AppRun.loginToHome(phone);
    }

    /** Home → CRM tab → its footer's "添加会员" → the phone search screen. */
    private Activity searchScreen() throws Exception {
        home.findViewById(R.id.crm_button).performClick();
        // The CRM tab builds its footer only after it opens, so R.id.add does not exist until
        // then.
        AppRun.waitFor(() -> home.findViewById(R.id.add) != null);
        home.findViewById(R.id.add).performClick();
        Activity search = AppRun.next(home);
        assertEquals(CRMSearchPhoneActivity.class, search.getClass());
        return search;
    }

    private static Activity search(Activity search, String phone) {
        ((EditText) find(search.getWindow().getDecorView(), null)).setText(phone);
        return search;
    }

    /** From the start: logs in, imports the user with this phone, and opens the customer screen. */
    private Activity customerScreen(String shopPhone, String userPhone, String petName) throws Exception {
        home = login(shopPhone);
        Activity search = search(searchScreen(), userPhone);
        // The first search shows 添加 because this user is not yet the shop's customer. After the
        // import, the second search opens the customer screen instead.
        AppRun.waitFor(() -> find(search, "添加") != null);
        find(search, "添加").performClick();
        AppRun.waitFor(search::isFinishing);
        Activity again = search(searchScreen(), userPhone);
        AppRun.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Activity customer = AppRun.next(again);
        assertEquals(CustomerActivity.class, customer.getClass());
        // Waiting for the pet's name makes sure the customer's pets have loaded before the caller
        // uses the pager.
        AppRun.waitFor(() -> AppRun.texts(customer).contains(petName));
        return customer;
    }

    /** Customer 王五's pet 球球, given a licence, then its records; the shop offers one service. */
    private Activity recordsScreen(String shopPhone) throws Exception {
        Activity customer = customerScreen(shopPhone, "13900000013", "球球");
        // The service has a single price tier, 50 for weights 0 to 10. It is written straight into
        // the Store so the item picker lists 美容.
        store().add("services", "shopId", shopId(shopPhone), "name", "美容", "img", "", "isVisit", 0, "petType", 0,
                "items", new ArrayList<Object>(Arrays.asList(Rec.of("id", 9001, "minWeight", "0", "maxWeight", "10", "price", 50))));
        confirmLicence(customer, "牌照设置成功");
        petAvatar(customer).performClick();
        Activity records = AppRun.next(customer);
        // The ￥ sign of the total appears only once the records have loaded.
        AppRun.waitFor(() -> AppRun.texts(records).contains("￥"));
        return records;
    }

    private static View petAvatar(Activity customer) {
        // The avatar is taken from the pager's first page, so this is always the first pet shown.
        return ((ViewGroup) customer.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.avatar);
    }

    private static void confirmLicence(Activity customer, String toast) throws Exception {
        petAvatar(customer).performLongClick();
        // The long press posts the confirm dialog, and idling the main looper lets it show before
        // ShadowDialog is read.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same steps both set and remove a licence. The expected toast is what tells the two
        // cases apart.
        AppRun.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks now plus the given years on the date-time wheels of the reminder screen. */
    private static void pickTime(Activity remind, int years) {
        remind.findViewById(R.id.date).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(years);
        picker.findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Adds a pet from the "+" beside the pet tabs (plus) or from the menu. */
    private static void addPet(Activity customer, boolean plus, String name, String breed, String age, String weight,
            boolean female) throws Exception {
        if (plus) {
            // The "+" image and the menu item both start the pet form, which AppRun.next then
            // takes.
            customer.findViewById(R.id.add_image).performClick();
        } else {
            shadowOf(customer).clickMenuItem(R.id.action_add_pet);
        }
        Activity pet = AppRun.next(customer);
        ((View) find(pet, "名字").getParent()).performClick();
        input(name);
        if (breed != null) {
            ((View) find(pet, "品种").getParent()).performClick();
            input(breed);
            // Age and weight are found by hint because they are plain EditTexts with no visible
            // label, unlike the name and breed rows, which open the input dialog.
            hinted(pet.getWindow().getDecorView(), "年龄").setText(age);
            hinted(pet.getWindow().getDecorView(), "体重(kg)").setText(weight);
        }
        if (female) {
            // Both buttons are clicked; the store check expects them to set sex and control to 2.
            pet.findViewById(R.id.female_button).performClick();
            pet.findViewById(R.id.yes_button).performClick();
        }
        shadowOf(pet).clickMenuItem(R.id.action_complete);
        AppRun.waitFor(pet::isFinishing);
        assertEquals("宠物添加成功", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> AppRun.texts(customer).contains(name));
    }

    /** Fills a row of the add-customer form on its edit screen; returns the form that comes back. */
    private static Activity addRow(Activity add, int row, String text) {
        add.findViewById(row).performClick();
        Activity change = AppRun.next(add);
        ((EditText) change.findViewById(R.id.change_user_info)).setText(text);
        change.findViewById(R.id.queren_userInfo).performClick();
        // Confirming starts a new form activity rather than returning to the old one, so the
        // caller must carry on with the returned activity.
        return AppRun.next(change);
    }

    /** Long-presses a level row and picks 删除 (0) or 编辑 (1). */
    private static void levelAction(Activity levels, int row, int action) {
        ((ViewGroup) levels.findViewById(R.id.recycler)).getChildAt(row).performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, action, action);
        ShadowLooper.idleMainLooper();
    }

    /** Types into the open input dialog and confirms. */
    private static void input(String text) {
        // A click only posts the dialog. Idling first makes it the latest dialog before its edit
        // and confirm views are used.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText(text);
        dialog.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The first visible view showing exactly this text, or the first EditText for null. */
    private static View find(View view, String text) {
        // Invisible subtrees are skipped. The search is depth-first and returns the first exact
        // text match, or null so that waitFor can keep polling.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text == null ? view instanceof EditText
                : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText hinted(View view, String hint) {
        // Unlike find, this also searches invisible views. String.valueOf turns a missing hint
        // into "null", so hint.equals never sees a null.
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = hinted(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
