package com.fentavex.business;

import static org.junit.Assert.assertEquals;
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
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fentavex.business.activity.EditCommodityActivity;
import com.fentavex.business.activity.EditPromotionActivity;
import com.fentavex.business.activity.ManageCommodityActivity;
import com.fentavex.business.activity.MyStoreActivity;
import com.fentavex.business.activity.RedEnvlopeActivity;
import com.fentavex.business.activity.ServicePriceListActivity;
import com.fentavex.business.activity.ShangPingXiangQing;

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

/** Issue 8: my store, commodity detail, add/edit/manage commodities, promotions, service prices. */
@RunWith(RobolectricTestRunner.class)
public class Issue8Test {

    /** Opens my store from the income tab of the home screen. */
    private static Activity myStore(Activity home) throws Exception {
        home.findViewById(R.id.video_button).performClick();
        AppRun.waitFor(() -> home.findViewById(R.id.myDian) != null);
        home.findViewById(R.id.myDian).performClick();
        Activity store = AppRun.next(home);
        assertTrue(store instanceof MyStoreActivity);
        return store;
    }

    private static Rec commodity(String phone, String name, double price, long amount, int state) throws Exception {
        BackendServer b = AppRun.backend();
        List<Object> imgs = new ArrayList<>();
        imgs.add(Rec.of("id", b.store.newId(), "img", "/upload/goods-" + name.length() + "a.png"));
        imgs.add(Rec.of("id", b.store.newId(), "img", "/upload/goods-" + name.length() + "b.png"));
        return b.store.add("commodities", "shopId", b.store.shopByPhone(phone).l("id"), "name", name, "price", price,
                "amount", amount, "allowance", amount, "description", name + "说明", "state", state, "imgs", imgs);
    }

    private static List<Rec> commodities(String phone) throws Exception {
        BackendServer b = AppRun.backend();
        return b.store.where("commodities", "shopId", b.store.shopByPhone(phone).l("id"));
    }

    /** Clicks the first row of the list (a RecyclerView's child) that shows the text. */
    private static void clickRow(Activity activity, int listId, String text) throws Exception {
        AppRun.waitFor(() -> row(activity.findViewById(listId), text) != null);
        row(activity.findViewById(listId), text).performClick();
    }

    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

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

    /**
     * Puts a picture from the gallery, cropped, into the photo slot: the device's media store
     * knows the picture, and the gallery and crop screens answer.
     */
    private static void pickPhoto(Activity activity, int slot) throws Exception {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        activity.findViewById(slot).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiang_ce).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picture = File.createTempFile("gallery", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(AppRun.backend().store.file("any.png"));
        }
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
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
        AppRun.waitFor(() -> AppRun.texts(store).contains("狗绳"));
        assertTrue(AppRun.texts(store).contains("猫抓板 | 19.9元"));
        store.findViewById(R.id.promotion).performClick();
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
        ViewPager pager = (ViewPager) ((ViewGroup) detail.findViewById(R.id.spxq_banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        detail.findViewById(R.id.shanchu).performClick();
        AppRun.waitFor(detail::isFinishing);
        assertTrue(AppRun.next(detail) instanceof MyStoreActivity);
        assertNull(AppRun.backend().store.find("commodities", leash.l("id")));
        assertEquals(1, commodities("13900008002").size());
    }

    @Test
    public void addsACommodityWithTwoPhotosButNotWithoutOne() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Activity store = myStore(AppRun.loginToHome("13900008003"));
        shadowOf(store).clickMenuItem(R.id.action_add);
        Activity add = AppRun.next(store);
        assertTrue(add instanceof RedEnvlopeActivity);
        ((EditText) add.findViewById(R.id.price)).setText("磨牙棒");
        ((EditText) add.findViewById(R.id.count)).setText("12.5");
        ((EditText) add.findViewById(R.id.date)).setText("40");
        ((EditText) add.findViewById(R.id.edit)).setText("牛皮");
        add.findViewById(R.id.addShangpQD).performClick();
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(add, R.id.addshangpimage);
        pickPhoto(add, R.id.addshangpimage2);
        add.findViewById(R.id.addShangpQD).performClick();
        AppRun.waitFor(add::isFinishing);
        Rec added = commodities("13900008003").get(0);
        assertEquals("磨牙棒", added.s("name"));
        assertEquals(12.5, added.d("price"), 0.001);
        assertEquals(40, added.l("allowance"));
        assertEquals(2, added.list("imgs").size());
    }

    @Test
    public void editsACommodityFromItsDetail() throws Exception {
        Activity home = AppRun.loginToHome("13900008004");
        Rec food = commodity("13900008004", "狗粮", 99, 3, 1);
        Activity store = myStore(home);
        clickRow(store, R.id.list, "狗粮");
        Activity detail = AppRun.next(store);
        detail.findViewById(R.id.xiugai).performClick();
        Activity edit = AppRun.next(detail);
        assertTrue(edit instanceof RedEnvlopeActivity);
        AppRun.waitFor(() -> ((EditText) edit.findViewById(R.id.price)).getText().toString().equals("狗粮"));
        ((EditText) edit.findViewById(R.id.count)).setText("88");
        ((EditText) edit.findViewById(R.id.date)).setText("7");
        edit.findViewById(R.id.addShangpQD).performClick();
        AppRun.waitFor(edit::isFinishing);
        assertTrue(AppRun.next(edit) instanceof MyStoreActivity);
        assertEquals(88, food.d("price"), 0.001);
        assertEquals(7, food.l("allowance"));
        assertEquals(2, food.list("imgs").size());
    }
}
