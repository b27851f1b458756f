/*
 * Tests the shop owner's store screens: my store, commodity detail, adding and editing
 * commodities, the commodity management tabs and search, promotions, and the service price list
 * with its icons. Helper methods seed records into the backend store and return them as Rec
 * objects. The tests read these same Rec objects back after the app saves, expecting the saved
 * values to show on them. Other helpers open screens (myStore, priceList) and find list rows by
 * text through a recursive search of the view tree. pickPhoto and takePhoto fake the gallery,
 * camera and crop screens with ShadowActivity results and the Gallery provider, and both end in
 * crop, so a photo step must come before it. Waits cover screens that fill from the server after
 * they open.
 */
package com.fentavex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fentavex.business.activity.CommoditySearchResultActivity;
import com.fentavex.business.activity.EditCommodityActivity;
import com.fentavex.business.activity.EditPromotionActivity;
import com.fentavex.business.activity.ManageCommodityActivity;
import com.fentavex.business.activity.MyStoreActivity;
import com.fentavex.business.activity.RedEnvlopeActivity;
import com.fentavex.business.activity.ServicePriceListActivity;
import com.fentavex.business.activity.ShangPingXiangQing;
import com.fentavex.business.util.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.backend.Rec;

/** My store, commodity detail, add/edit/manage commodities, promotions, service prices. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndCommoditiesTest {

    /** Opens my store from the income tab of the home screen. */
    private static Activity myStore(Activity home) throws Exception {
        // The tab's content is only there once it has loaded, so the wait for myDian has to come
        // before clicking it.
        home.findViewById(R.id.video_button).performClick();
        AppRun.waitFor(() -> home.findViewById(R.id.myDian) != null);
        home.findViewById(R.id.myDian).performClick();
        Activity store = AppRun.next(home);
        assertTrue(store instanceof MyStoreActivity);
        return store;
    }

    /**
     * Seeds a commodity with two images whose paths depend on the name's length, so "狗绳" (2 chars)
     * gets goods-2a.png and goods-2b.png. Its allowance starts equal to its amount. In the
     * management tests, state 1 records appear under "onSale" and state 0 records under "soldOut".
     */
    private static Rec commodity(String phone, String name, double price, long amount, int state) throws Exception {
        BackendServer b = AppRun.backend();
        List<Object> imgs = new ArrayList<>();
        imgs.add(Rec.of("id", b.store.newId(), "img", "/upload/goods-" + name.length() + "a.png"));
        imgs.add(Rec.of("id", b.store.newId(), "img", "/upload/goods-" + name.length() + "b.png"));
        return b.store.add("commodities", "shopId", b.store.shopByPhone(phone).l("id"), "name", name, "price", price,
                "amount", amount, "allowance", amount, "description", name + "说明", "state", state, "imgs", imgs);
    }

    /**
     * Returns every commodity of the phone's shop. A test that adds a single commodity reads it
     * back with get(0).
     */
    private static List<Rec> commodities(String phone) throws Exception {
        BackendServer b = AppRun.backend();
        return b.store.where("commodities", "shopId", b.store.shopByPhone(phone).l("id"));
    }

    /** Clicks the first row of the list (a RecyclerView's child) that shows the text. */
    private static void clickRow(Activity activity, int listId, String text) throws Exception {
        // The list fills asynchronously, so the row is awaited and then looked up again to be
        // clicked.
        AppRun.waitFor(() -> row(activity.findViewById(listId), text) != null);
        row(activity.findViewById(listId), text).performClick();
    }

    /**
     * Looks only at the list's direct children, the rows it has laid out, and returns the first
     * whose tree shows the text, or null.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches depth first and matches substrings, so "10.1" finds a row showing "10.1-20kg".
     */
    private static boolean contains(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (contains(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A picture in the gallery. */
    private static File picture() throws Exception {
        // The temporary file holds the bytes the store serves as any.png, so the app reads a real
        // image.
        File picture = File.createTempFile("gallery", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(AppRun.backend().store.file("any.png"));
        }
        return picture;
    }

    /**
     * Puts a picture from the gallery, cropped, into the photo slot: reading pictures is allowed, the
     * device's media store knows the picture, and the gallery and crop screens answer.
     */
    private static void pickPhoto(Activity activity, int slot) throws Exception {
        // Reading the picture needs the storage permission, and the Gallery provider registered
        // under the MediaStore authority answers the app's media queries.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        activity.findViewById(slot).performClick();
        // The slot opens a popup window whose xiang_ce item starts the gallery for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiang_ce).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery answers with the temp file's Uri, after which the app starts its crop
        // screen.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        crop(activity);
    }

    /** Puts a photo from the camera, cropped, into the photo slot: the camera and crop screens answer. */
    private static void takePhoto(Activity activity, int slot) throws Exception {
        // The camera path needs the camera and both storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        activity.findViewById(slot).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangji).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Like a real camera, the image is written to the EXTRA_OUTPUT Uri the app handed over, so
        // the result intent can be null.
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(
                (Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(AppRun.backend().store.file("any.png"));
        }
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        crop(activity);
    }

    /**
     * Takes the next activity started for a result, which has to be the app's crop request. The
     * crop image is written to the file path in its EXTRA_OUTPUT, then RESULT_OK is returned with
     * an empty intent.
     */
    private static void crop(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            out.write(AppRun.backend().store.file("any.png"));
        }
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** The device's media store: it knows every picture asked for. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            cursor.addRow(new Object[]{7});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void storeListsMyCommoditiesAndItsHeaderOpensTheManagers() throws Exception {
        Activity home = AppRun.loginToHome("13900008001");
        commodity("13900008001", "猫抓板", 19.9, 5, 1);
        commodity("13900008001", "狗绳", 30, 8, 1);
        Activity store = myStore(home);
        // The second commodity showing means the list has loaded before the first one's text is
        // checked.
        AppRun.waitFor(() -> AppRun.texts(store).contains("狗绳"));
        // Name and price show as separate texts, with the price suffixed by 元, here 19.9元.
        assertTrue(AppRun.texts(store).contains("猫抓板 | 19.9元"));
        store.findViewById(R.id.promotion).performClick();
        // The header's promotion, commodity and service views each open their own manager screen.
        assertTrue(AppRun.next(store) instanceof EditPromotionActivity);
        store.findViewById(R.id.commodity).performClick();
        assertTrue(AppRun.next(store) instanceof ManageCommodityActivity);
        store.findViewById(R.id.service).performClick();
        assertTrue(AppRun.next(store) instanceof ServicePriceListActivity);
    }

    @Test
    public void detailShowsTheCommodityAndDeletesIt() throws Exception {
        Activity home = AppRun.loginToHome("13900008002");
        commodity("13900008002", "猫抓板", 19.9, 5, 1);
        Rec leash = commodity("13900008002", "狗绳", 30, 8, 1);
        Activity store = myStore(home);
        clickRow(store, R.id.list, "狗绳");
        Activity detail = AppRun.next(store);
        assertTrue(detail instanceof ShangPingXiangQing);
        AppRun.waitFor(() -> AppRun.texts(detail).contains("狗绳"));
        // The description is the name plus "说明" from the helper, followed by stock 8 and price
        // 30.0.
        assertTrue(AppRun.texts(detail).contains("狗绳说明 | 产品型号 | 库存： | 8 | 价格： | 30.0"));
        ViewPager pager = (ViewPager) ((ViewGroup) detail.findViewById(R.id.spxq_banner)).getChildAt(0);
        // The two seeded images give the banner's ViewPager two pages.
        assertEquals(2, pager.getAdapter().getCount());
        // Deleting finishes the detail and returns to the store, which reloads without the
        // commodity; the backend record is gone too.
        detail.findViewById(R.id.shanchu).performClick();
        AppRun.waitFor(detail::isFinishing);
        Activity back = AppRun.next(detail);
        assertTrue(back instanceof MyStoreActivity);
        AppRun.waitFor(() -> AppRun.texts(back).contains("猫抓板"));
        assertFalse(AppRun.texts(back).contains("狗绳"));
        assertNull(AppRun.backend().store.find("commodities", leash.l("id")));
    }

    @Test
    public void addsACommodityWithACameraAndAGalleryPhotoButNotWithoutOne() throws Exception {
        Activity store = myStore(AppRun.loginToHome("13900008003"));
        shadowOf(store).clickMenuItem(R.id.action_add);
        Activity add = AppRun.next(store);
        assertTrue(add instanceof RedEnvlopeActivity);
        String hints = "";
        // The field ids do not match their hints: edit is the description, price the name, count
        // the unit price and date the quantity, which the typing below follows.
        for (int id : new int[]{R.id.edit, R.id.price, R.id.count, R.id.date}) hints += ((EditText) add.findViewById(id)).getHint() + " ";
        assertEquals("产品描述 产品名称 单价 数量 ", hints);
        ((EditText) add.findViewById(R.id.count)).setText("12.5");
        ((EditText) add.findViewById(R.id.date)).setText("40");
        ((EditText) add.findViewById(R.id.edit)).setText("牛皮");
        add.findViewById(R.id.addShangpQD).performClick();
        // With no photo, the image check refuses first, even though the name is empty too.
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());
        takePhoto(add, R.id.addshangpimage);
        pickPhoto(add, R.id.addshangpimage2);
        add.findViewById(R.id.addShangpQD).performClick();
        // With two photos the image check passes, and the missing name is refused next.
        assertEquals("请添加产品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.price)).setText("磨牙棒");
        add.findViewById(R.id.addShangpQD).performClick();
        AppRun.waitFor(add::isFinishing);
        // The value typed into count becomes the price 12.5, date becomes the allowance 40, and
        // both photos are stored.
        Rec added = commodities("13900008003").get(0);
        assertEquals("磨牙棒", added.s("name"));
        assertEquals(12.5, added.d("price"), 0.001);
        assertEquals(40, added.l("allowance"));
        assertEquals(2, added.list("imgs").size());
    }

    @Test
    public void editsACommodityFromItsDetailReplacingItsFirstPhoto() throws Exception {
        Activity home = AppRun.loginToHome("13900008004");
        Rec food = commodity("13900008004", "狗粮", 99, 3, 1);
        // Adding a third image to the Rec's own list gives the commodity three photos.
        food.list("imgs").add(Rec.of("id", AppRun.backend().store.newId(), "img", "/upload/goods-2c.png"));
        Activity store = myStore(home);
        clickRow(store, R.id.list, "狗粮");
        Activity detail = AppRun.next(store);
        detail.findViewById(R.id.xiugai).performClick();
        Activity edit = AppRun.next(detail);
        assertTrue(edit instanceof RedEnvlopeActivity);
        File downloaded = new File(StorageUtils.getAppStorageDir() + "receiver");
        // The edit screen downloads the commodity's photos into the "receiver" folder, and the
        // test waits for all three files before editing.
        AppRun.waitFor(() -> downloaded.list() != null && downloaded.list().length == 3);
        // The existing name is filled into the price field, matching the hint mix-up above.
        assertEquals("狗粮", ((EditText) edit.findViewById(R.id.price)).getText().toString());
        pickPhoto(edit, R.id.addshangpimage);
        ((EditText) edit.findViewById(R.id.count)).setText("88");
        ((EditText) edit.findViewById(R.id.date)).setText("7");
        edit.findViewById(R.id.addShangpQD).performClick();
        AppRun.waitFor(edit::isFinishing);
        assertTrue(AppRun.next(edit) instanceof MyStoreActivity);
        assertEquals(88, food.d("price"), 0.001);
        assertEquals(7, food.l("allowance"));
        // Replacing the first photo keeps the count at three.
        assertEquals(3, food.list("imgs").size());
    }

    /**
     * Returns v itself if it has the type, else the first match in a depth-first search of its
     * children, or null.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of the commodity tab fragment ("onSale" or "soldOut"), once it shows the text. */
    private static View commodityRow(Activity manage, String tab, String text) throws Exception {
        // The fragment's view and its rows appear after loading, so both are awaited before the
        // row is returned.
        AppRun.waitFor(() -> manage.getFragmentManager().findFragmentByTag(tab).getView() != null
                && row(manage.getFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.recycler), text) != null);
        return row(manage.getFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.recycler), text);
    }

    @Test
    public void promotionIsPublishedAndShownInTheStoreHeader() throws Exception {
        Activity store = myStore(AppRun.loginToHome("13900008005"));
        store.findViewById(R.id.promotion).performClick();
        Activity promotion = AppRun.next(store);
        promotion.findViewById(R.id.commit).performClick();
        // Committing with an empty promotion is refused with a toast.
        assertEquals("请输入促销语", ShadowToast.getTextOfLatestToast());
        ((EditText) find(promotion.findViewById(android.R.id.content), EditText.class)).setText("全场八折");
        promotion.findViewById(R.id.commit).performClick();
        AppRun.waitFor(promotion::isFinishing);
        // Back in the store, the header shows the new promotion, which is stored under the shop's
        // shopkeeperId.
        assertTrue(AppRun.texts(store).contains("店铺公告： | 全场八折"));
        BackendServer b = AppRun.backend();
        assertEquals("全场八折", b.store.first("promotions", "shopkeeperId", b.store.shopByPhone("13900008005").l("id")).s("content"));
    }

    @Test
    public void manageCommoditiesListsOnSaleWithRedPacketsDeletesAndReshelves() throws Exception {
        Activity home = AppRun.loginToHome("13900008006");
        Rec fish = commodity("13900008006", "鱼干", 15, 4, 1);
        commodity("13900008006", "猫粮", 60, 9, 1);
        Rec collar = commodity("13900008006", "旧项圈", 8, 2, 0);
        // A red packet of 5 added one day earlier (86400000 ms = 24 h) is keyed by tshopkeeperId.
        AppRun.backend().store.add("redPackets", "tshopkeeperId", AppRun.backend().store.shopByPhone("13900008006").l("id"),
                "money", 5, "number", 10, "state", 1, "addTime", System.currentTimeMillis() - 86400000L);
        Activity store = myStore(home);
        store.findViewById(R.id.commodity).performClick();
        Activity manage = AppRun.next(store);
        // Waiting for 猫粮 makes sure the on-sale list has loaded before the delete.
        commodityRow(manage, "onSale", "猫粮");
        commodityRow(manage, "onSale", "鱼干").findViewById(R.id.delete).performClick();
        AppRun.waitFor(() -> AppRun.backend().store.find("commodities", fish.l("id")) == null);
        // The red packet shows in the on-sale list as "红包5.00元", with the money given two
        // decimals.
        assertTrue(commodityRow(manage, "onSale", "红包5.00元") != null);
        manage.findViewById(R.id.sold).performClick();
        // The sold-out tab's add button puts the commodity back on sale, which sets its state to
        // 1.
        commodityRow(manage, "soldOut", "旧项圈").findViewById(R.id.add).performClick();
        AppRun.waitFor(() -> collar.l("state") == 1);
    }

    @Test
    public void managedCommodityOpensForEditing() throws Exception {
        Activity home = AppRun.loginToHome("13900008007");
        Rec food = commodity("13900008007", "猫粮", 60, 9, 1);
        Activity store = myStore(home);
        store.findViewById(R.id.commodity).performClick();
        Activity manage = AppRun.next(store);
        commodityRow(manage, "onSale", "猫粮").findViewById(R.id.content).performClick();
        Activity edit = AppRun.next(manage);
        assertTrue(edit instanceof EditCommodityActivity);
        ((EditText) edit.findViewById(R.id.price)).setText("55.5");
        ((EditText) edit.findViewById(R.id.stock)).setText("20");
        // The toolbar's complete item saves the form; the stock field writes the allowance.
        shadowOf(edit).clickMenuItem(R.id.action_complete);
        AppRun.waitFor(edit::isFinishing);
        assertEquals(55.5, food.d("price"), 0.001);
        assertEquals(20, food.l("allowance"));
    }

    @Test
    public void managedCommodityGetsAPhotoAndGoesOffSale() throws Exception {
        Activity home = AppRun.loginToHome("13900008011");
        Rec toy = commodity("13900008011", "逗猫棒", 12, 6, 1);
        Activity store = myStore(home);
        store.findViewById(R.id.commodity).performClick();
        Activity manage = AppRun.next(store);
        commodityRow(manage, "onSale", "逗猫棒").findViewById(R.id.content).performClick();
        Activity edit = AppRun.next(manage);
        ViewGroup images = edit.findViewById(R.id.images);
        // With two photos the container holds three children, and the third starts the gallery for
        // a new one.
        AppRun.waitFor(() -> images.getChildCount() == 3);
        images.getChildAt(2).performClick();
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        List<Object> before = new ArrayList<>(toy.list("imgs"));
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The uploaded picture adds a third image and a fourth child.
        AppRun.waitFor(() -> toy.list("imgs").size() == 3 && images.getChildCount() == 4);
        images.getChildAt(2).findViewById(R.id.delete).performClick();
        AppRun.waitFor(() -> toy.list("imgs").size() == 2);
        // Deleting the new photo restores exactly the original list.
        assertEquals(before, toy.list("imgs"));
        // The photos it had carry their ids: the second becomes the main one, and the first is deleted.
        images.getChildAt(1).performClick();
        // The wait compares by identity, so the app has to reorder the stored entries rather than
        // make new ones.
        AppRun.waitFor(() -> toy.list("imgs").get(0) == before.get(1));
        images.getChildAt(0).findViewById(R.id.delete).performClick();
        AppRun.waitFor(() -> toy.list("imgs").size() == 1 && images.getChildCount() == 2);
        assertEquals(before.get(1), toy.list("imgs").get(0));
        // The sale button takes the commodity off sale, which sets its state to 0, and closes the
        // screen.
        edit.findViewById(R.id.sale).performClick();
        AppRun.waitFor(edit::isFinishing);
        assertEquals(0, toy.l("state"));
    }

    /**
     * Builds one weight range per price, each 10 kg wide: for prices 40, 60 the ranges are
     * "0"-"10" at 40 and "10.1"-"20" at 60, with des "10.1-20kg".
     */
    private static Rec service(String phone, String name, int isVisit, double... prices) throws Exception {
        BackendServer b = AppRun.backend();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < prices.length; i++) {
            String min = i == 0 ? "0" : (i * 10) + ".1";
            items.add(Rec.of("id", b.store.newId(), "minWeight", min, "maxWeight", String.valueOf((i + 1) * 10), "price", prices[i],
                    "des", min + "-" + (i + 1) * 10 + "kg"));
        }
        return b.store.add("services", "shopId", b.store.shopByPhone(phone).l("id"), "name", name,
                "img", "/upload/icon-bath.png", "isVisit", isVisit, "petType", 0, "items", items);
    }

    /** Opens the price list from my store's header. */
    private static Activity priceList(Activity home) throws Exception {
        Activity store = myStore(home);
        store.findViewById(R.id.service).performClick();
        return AppRun.next(store);
    }

    /**
     * The row's child at the given index must be an EditText; the price field sits at index 2.
     */
    private static void type(View row, int field, String text) {
        ((EditText) ((ViewGroup) row).getChildAt(field)).setText(text);
    }

    @Test
    public void priceListOpensAServiceAndSavesItsNewPrice() throws Exception {
        Activity home = AppRun.loginToHome("13900008008");
        service("13900008008", "洗澡", 0, 40, 60);
        Rec care = service("13900008008", "上门洗护", 1, 100, 150);
        Activity list = priceList(home);
        clickRow(list, R.id.recycler, "上门洗护");
        Activity edit = AppRun.next(list);
        // The header shows the service name and "接送" for a service whose isVisit is 1.
        assertTrue(AppRun.texts(edit).contains("上门洗护 | 接送"));
        AppRun.waitFor(() -> row(edit.findViewById(R.id.prices), "10.1") != null);
        // Edits the second range's price; after saving, only items[1] changes to 180 and items[0]
        // keeps 100.
        type(row(edit.findViewById(R.id.prices), "10.1"), 2, "180");
        shadowOf(edit).clickMenuItem(R.id.action_complete);
        AppRun.waitFor(edit::isFinishing);
        assertEquals(180, ((Rec) care.list("items").get(1)).d("price"), 0.001);
        assertEquals(100, ((Rec) care.list("items").get(0)).d("price"), 0.001);
    }

    @Test
    public void addsAServiceWithASystemIconAndRefusesOneWithoutAName() throws Exception {
        Activity list = priceList(AppRun.loginToHome("13900008009"));
        list.findViewById(R.id.add_text).performClick();
        Activity add = AppRun.next(list);
        shadowOf(add).clickMenuItem(R.id.action_complete);
        // Completing without a name is refused.
        assertEquals("请输入服务名称", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> ((ViewGroup) add.findViewById(R.id.icons)).getChildCount() == 4);
        ((ViewGroup) add.findViewById(R.id.icons)).getChildAt(1).performClick();
        assertEquals("美容", ((EditText) add.findViewById(R.id.name_edit)).getText().toString());
        // send_button adds weight-range rows, and a price is then typed into the row showing
        // "5.1".
        add.findViewById(R.id.send_button).performClick();
        type(row(add.findViewById(R.id.prices), "5.1"), 2, "50");
        shadowOf(add).clickMenuItem(R.id.action_complete);
        AppRun.waitFor(add::isFinishing);
        BackendServer b = AppRun.backend();
        Rec added = b.store.first("services", "shopId", b.store.shopByPhone("13900008009").l("id"));
        assertEquals("美容", added.s("name"));
        assertEquals(1, added.l("isVisit"));
        // The saved service has isVisit 1 and six weight ranges.
        assertEquals(6, added.list("items").size());
    }

    @Test
    public void deletesASavedWeightRange() throws Exception {
        Activity home = AppRun.loginToHome("13900008010");
        Rec bath = service("13900008010", "洗澡", 0, 40, 60, 80);
        Activity list = priceList(home);
        clickRow(list, R.id.recycler, "洗澡");
        Activity edit = AppRun.next(list);
        AppRun.waitFor(() -> row(edit.findViewById(R.id.prices), "20.1") != null);
        // Deleting the third range asks for confirmation, and the positive button confirms it.
        row(edit.findViewById(R.id.prices), "20.1").findViewById(R.id.delete).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The stored ranges drop from three to two before the row leaves the screen.
        AppRun.waitFor(() -> bath.list("items").size() == 2);
        AppRun.waitFor(() -> row(edit.findViewById(R.id.prices), "20.1") == null);
    }

    // The toolbar search of commodity management opens the editable search list for the keyword,
    // which lists the commodities whose names hold it.
    @Test
    public void managementSearchOpensTheSearchList() throws Exception {
        Activity home = AppRun.loginToHome("13900008012");
        commodity("13900008012", "猫粮", 60, 9, 1);
        commodity("13900008012", "狗绳", 30, 8, 1);
        Activity store = myStore(home);
        store.findViewById(R.id.commodity).performClick();
        Activity manage = AppRun.next(store);
        ((SearchView) find(manage.getWindow().getDecorView(), SearchView.class)).setQuery("猫粮", true);
        Activity result = AppRun.next(manage);
        assertTrue(result instanceof CommoditySearchResultActivity);
        assertTrue(AppRun.texts(result), AppRun.texts(result).contains("猫粮"));
        Bundle args = result.getFragmentManager().findFragmentById(R.id.frame).getArguments();
        // The result fragment gets type 2 and the keyword as arguments.
        assertEquals(2, args.getInt("type"));
        assertEquals("猫粮", args.getString("keyword"));
        View list = result.getFragmentManager().findFragmentById(R.id.frame).getView();
        // The results are read only after the list stops refreshing, so a missing row means it was
        // filtered out and not still loading.
        AppRun.waitFor(() -> !((SwipeRefreshLayout) list.findViewById(R.id.refresh)).isRefreshing());
        assertTrue(row(list.findViewById(R.id.recycler), "猫粮") != null);
        assertNull(row(list.findViewById(R.id.recycler), "狗绳"));
    }

    // A long press of the price list's 添加 opens the service icons; a picked picture is uploaded
    // and shows in the grid, a picked file that is gone is refused.
    @Test
    public void uploadsAServiceIconAndRefusesAMissingPicture() throws Exception {
        Activity list = priceList(AppRun.loginToHome("13900008013"));
        // A long press on 添加, rather than a click, opens the icon screen.
        list.findViewById(R.id.add_text).performLongClick();
        Activity icons = AppRun.next(list);
        ViewGroup grid = (ViewGroup) find(icons.findViewById(android.R.id.content), RecyclerView.class);
        AppRun.waitFor(() -> grid.getChildCount() == 4);
        File gone = new File(icons.getCacheDir(), "gone.png");
        // The fourth grid item picks a picture from the gallery.
        grid.getChildAt(3).performClick();
        Intent gallery = shadowOf(icons).getNextStartedActivityForResult().intent;
        // The Uri points to a file that was never created, so the app refuses it with a toast.
        shadowOf(icons).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("图片格式不正确", ShadowToast.getTextOfLatestToast());
        grid.getChildAt(3).performClick();
        gallery = shadowOf(icons).getNextStartedActivityForResult().intent;
        shadowOf(icons).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // A real picture is uploaded, adding a fifth grid item and one icon record for the shop.
        AppRun.waitFor(() -> grid.getChildCount() == 5);
        BackendServer b = AppRun.backend();
        assertEquals(1, b.store.where("icons", "shopId", b.store.shopByPhone("13900008013").l("id")).size());
    }
}
