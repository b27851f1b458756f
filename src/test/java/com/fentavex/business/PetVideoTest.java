/*
 * Drives the pet-video screens under Robolectric. Each test logs its own phone in, reaches the
 * upload or video detail screen through the long-press list on the video tab button, and seeds
 * customers, pets and videos straight into the backend store. It then checks the screen and the
 * stored video records. The instance fields are set by login, which must run before any helper
 * that reads shop or home. The network type, a gallery result, a camera app and a media-store
 * provider are faked through shadows, and the looper is idled after taps so dialogs, toasts and
 * started screens exist.
 */
package com.fentavex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fentavex.business.activity.UploadVideoActivity;
import com.fentavex.business.activity.VideoDetailActivity;
import com.fentavex.business.activity.VideoPlayerActivity;
import com.fentavex.business.bean.PetVideo;
import com.fentavex.business.util.DateUtils;
import com.fentavex.business.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.Rec;
import stubs.backend.Store;

/** Uploading a pet video (source, shoot time, pets or all customers), its detail and the player. */
@RunWith(RobolectricTestRunner.class)
public class PetVideoTest {

    private Store store;
    private Rec shop;
    private Activity home;

    /**
     * This sets the store, home and shop fields used by every other instance helper. The shop is
     * looked up after the login that creates the home screen.
     */
    private void login(String phone) throws Exception {
        store = AppRun.backend().store;
        home = AppRun.loginToHome(phone);
        shop = store.shopByPhone(phone);
    }

    /** A long press of the video tab's button lists 上传视频 and the shop's videos; taps the item. */
    private Activity fromVideoList(int item) throws Exception {
        // The dialog shadow is reset so that the wait below only sees the dialog this long press
        // opens, not one left from an earlier step.
        ShadowDialog.reset();
        home.findViewById(R.id.video_button).performLongClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowLooper.idleMainLooper();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the upload entry and the shop's videos follow, so the asked item must exist in
        // the list.
        assertTrue(list.getListView().getCount() > item);
        // The item is clicked through the list with the child view, its position and its id all
        // set to the item index.
        list.getListView().performItemClick(list.getListView().getChildAt(item), item, item);
        return AppRun.next(home);
    }

    /** Logs in and opens the upload from the video list. */
    private Activity uploadScreen(String phone) throws Exception {
        login(phone);
        Activity upload = fromVideoList(0);
        assertTrue(upload instanceof UploadVideoActivity);
        return upload;
    }

    private Rec customer(String phone, String nick, String... pets) {
        // The customer is tied to the shop, and one pet with sex 1 is added for each name given.
        // Passing no names leaves a customer without pets.
        Rec u = store.addCustomer(shop.l("id"), phone, nick);
        for (String pet : pets) store.add("pets", "userId", u.l("id"), "nickName", pet, "sex", 1);
        return u;
    }

    private List<Rec> videos() {
        return store.where("videos", "shopId", shop.l("id"));
    }

    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type means no active network (null). Any other type gives a connected network
        // of that type, such as Wi-Fi or mobile.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Types into the customer box, waits for the stand-in's matches and taps the first. */
    private static void pickCustomer(Activity upload, String typed) throws Exception {
        AutoCompleteTextView user = upload.findViewById(R.id.user_edit);
        user.requestFocus();
        user.setText(typed);
        // Main-looper time is advanced 800 ms so that work the typing posted with a delay runs
        // before the wait for matches.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        AppRun.waitFor(() -> user.getAdapter().getCount() > 0 && user.getAdapter().getItem(0).toString().contains(typed));
        user.showDropDown();
        ShadowLooper.idleMainLooper();
        // Selecting row 0 and then completing acts like tapping the first suggestion.
        user.setListSelection(0);
        user.performCompletion();
    }

    /** Taps the pet of that name in the pets drop-down the screen opened, or else types the name first. */
    private static void pickPet(Activity upload, String name) throws Exception {
        AutoCompleteTextView pet = upload.findViewById(R.id.pet_edit);
        AppRun.waitFor(() -> pet.getAdapter() != null);
        // When the drop-down is not already open, the name is typed and the helper waits for
        // exactly one match before opening the list.
        if (!pet.isPopupShowing()) {
            pet.setText(name);
            AppRun.waitFor(() -> pet.getAdapter().getCount() == 1);
            pet.showDropDown();
        }
        ShadowLooper.idleMainLooper();
        // The row whose text equals the name exactly is selected, so 旺财 and 来福 can be picked from
        // the same open list.
        for (int i = 0; i < pet.getAdapter().getCount(); i++) {
            if (pet.getAdapter().getItem(i).toString().equals(name)) pet.setListSelection(i);
        }
        pet.performCompletion();
        ShadowLooper.idleMainLooper();
    }

    /** 选择视频, the source (0 gallery, 1 camera), OK. */
    private static void chooseSource(Activity upload, int which) {
        upload.findViewById(R.id.select_button).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The source item is selected first, and the positive button then confirms it.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(which), which, which);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The device's media store, as far as a camera capture needs it: a scanned file keeps its own Uri. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Whatever the method, it returns EXTRA_STREAM set to the file Uri of the path in arg, so
         * a scanned capture maps back to its own file.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        /**
         * The remaining operations do nothing, returning null or 0.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The parent folders are created and size zero bytes are written, replacing any file already
     * there. A size of 10 gives a 10-byte file, which later shows the camera did not overwrite the
     * gallery pick.
     */
    private static File clip(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Picks a file in the gallery. */
    private static void pickFromGallery(Activity upload, File file) {
        chooseSource(upload, 0);
        // The gallery is reached through a chooser started for a result. It is answered with
        // RESULT_OK and the file's Uri as the data.
        Intent chooser = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    private static String toastAfter(Runnable action) throws Exception {
        // Toasts are cleared first, so the null check waits for a toast that the action itself
        // shows.
        ShadowToast.reset();
        action.run();
        AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void tap(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the message text view of an AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Sets the picker's wheels to the calendar's time and confirms. */
    private static void pickTime(Activity upload, Calendar at) {
        upload.findViewById(R.id.time_text).performClick();
        ShadowLooper.idleMainLooper();
        // Wheel indexes are offsets: year minus the current year, the 0-based month, the day minus
        // 1, and the hour and minute as they are. For example, January 2 of next year gives year
        // 1, month 0 and day 1.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(at.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR));
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(at.get(Calendar.MONTH));
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(at.get(Calendar.DAY_OF_MONTH) - 1);
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(at.get(Calendar.HOUR_OF_DAY));
        ((WheelView) picker.findViewById(R.id.minute)).setCurrentItem(at.get(Calendar.MINUTE));
        picker.findViewById(R.id.ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** With the permission granted, 相机 again: a camera app records size bytes where the screen asked. */
    private static void shootWithCamera(Activity upload, int size) throws Exception {
        // A camera app is registered that resolves the video-capture intent, so the screen finds
        // an app to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(upload.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        chooseSource(upload, 1);
        Intent started = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started.getAction());
        // The screen names where the capture must go in EXTRA_OUTPUT. That file is written with
        // size bytes, and the result is returned OK with no data intent, so the screen has to rely
        // on its own output Uri.
        Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        clip(new File(output.getPath()), size);
        shadowOf(upload).receiveResult(started, Activity.RESULT_OK, null);
    }

    private static String timeText(Activity upload) {
        return ((TextView) upload.findViewById(R.id.time_text)).getText().toString();
    }

    // Shoot time 30 minutes back, a past time refused, a later one taken;
    // the camera after its permission; every customer's pets on the stand-in.
    @Test
    public void cameraVideoForAllCustomers() throws Exception {
        Activity upload = uploadScreen("13900013100");
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MINUTE, -30);
        // The default shoot time is 30 minutes before now, shown to the minute.
        assertEquals(DateUtils.format("yyyy-MM-dd HH:mm", now.getTimeInMillis()), timeText(upload));

        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -2);
        // A time two minutes back is refused with a toast, and the shown time stays the default. A
        // time three days ahead is accepted and shown.
        assertEquals("不能选择之前的时间", toastAfter(() -> pickTime(upload, past)));
        assertEquals(DateUtils.format("yyyy-MM-dd HH:mm", now.getTimeInMillis()), timeText(upload));
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 3);
        pickTime(upload, later);
        assertEquals(DateUtils.format("yyyy-MM-dd HH:mm", later.getTimeInMillis()), timeText(upload));

        File picked = clip(new File(upload.getCacheDir(), "clip.mp4"), 10);
        pickFromGallery(upload, picked);
        // The first camera choice only asks for the CAMERA permission, because it has not been
        // granted yet. shootWithCamera then grants it and chooses the camera again.
        chooseSource(upload, 1);
        assertEquals("android.permission.CAMERA", shadowOf(upload).getLastRequestedPermission().requestedPermissions[0]);
        shootWithCamera(upload, 2048);
        // The camera writes its own file, not over the video picked before.
        assertEquals(10, picked.length());

        customer("13900013101", "小白", "旺财", "来福");
        customer("13900013102", "小黑", "咪咪");
        ((TextView) upload.findViewById(R.id.check_all)).performClick();
        network(ConnectivityManager.TYPE_WIFI);
        assertEquals("上传成功", toastAfter(() -> upload.findViewById(R.id.upload_button).performClick()));
        assertTrue(upload.isFinishing());
        Rec video = videos().get(0);
        // The camera capture is stored with type 2 and its 2048-byte size, and the shoot time
        // matches the picked one to the minute.
        assertEquals(2, video.l("type"));
        assertEquals(2048, video.l("size"));
        assertEquals(3, video.list("pets").size());
        assertEquals(DateUtils.format("yyyy-MM-dd HH:mm", later.getTimeInMillis()),
                DateUtils.format("yyyy-MM-dd HH:mm", video.l("shootTime")));
    }

    // Pets of two customers found by typing, one tag removed again; a gallery video over
    // mobile data once confirmed.
    @Test
    public void galleryVideoForTaggedPets() throws Exception {
        Activity upload = uploadScreen("13900013200");
        Rec bai = customer("13900013201", "小白", "旺财", "来福");
        Rec hei = customer("13900013202", "小黑", "咪咪");
        // Each customer is found by typing the nickname, and that customer's pets are then picked
        // by name. The tags read "nickname的pet" in the order they were picked.
        pickCustomer(upload, "小白");
        pickPet(upload, "旺财");
        pickPet(upload, "来福");
        pickCustomer(upload, "小黑");
        pickPet(upload, "咪咪");
        assertTrue(AppRun.texts(upload), AppRun.texts(upload).contains("小白的旺财 | 小白的来福 | 小黑的咪咪"));
        ((ViewGroup) upload.findViewById(R.id.flow_layout)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppRun.texts(upload), AppRun.texts(upload).contains("小白的旺财 | 小黑的咪咪 | 上传"));

        pickFromGallery(upload, clip(new File(upload.getCacheDir(), "clip.mp4"), 1000));
        network(ConnectivityManager.TYPE_MOBILE);
        // On mobile data the upload first asks for confirmation, and only the positive button
        // uploads.
        upload.findViewById(R.id.upload_button).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您正在使用移动数据流量", message(confirm));
        assertEquals("上传成功", toastAfter(() -> tap(confirm, DialogInterface.BUTTON_POSITIVE)));
        Rec video = videos().get(0);
        // A gallery video is stored with type 1. Its pets hold userId and petId pairs for the
        // first pet the store lists for each of the two customers.
        assertEquals(1, video.l("type"));
        assertEquals(1000, video.l("size"));
        assertEquals("[{userId=" + bai.l("id") + ", petId=" + store.where("pets", "userId", bai.l("id")).get(0).l("id")
                + "}, {userId=" + hei.l("id") + ", petId=" + store.where("pets", "userId", hei.l("id")).get(0).l("id") + "}]",
                video.list("pets").toString());
    }

    // Refused: a customer without pets; no pet, no file, no network, mobile data declined:
    // nothing reaches the stand-in.
    @Test
    public void uploadRefused() throws Exception {
        Activity upload = uploadScreen("13900013300");
        customer("13900013301", "小灰");
        // A customer without pets gives a toast once picked.
        pickCustomer(upload, "小灰");
        AppRun.waitFor(() -> "该用户没有宠物".equals(ShadowToast.getTextOfLatestToast()));

        // Each refusal is checked in turn: no pet, then no file, then no network. Each is cleared
        // before the next check.
        assertEquals("未选择宠物", toastAfter(() -> upload.findViewById(R.id.upload_button).performClick()));
        ((TextView) upload.findViewById(R.id.check_all)).performClick();
        assertEquals("未选择文件", toastAfter(() -> upload.findViewById(R.id.upload_button).performClick()));
        pickFromGallery(upload, clip(new File(upload.getCacheDir(), "clip.mp4"), 10));
        network(-1);
        assertEquals("网络未连接", toastAfter(() -> upload.findViewById(R.id.upload_button).performClick()));
        network(ConnectivityManager.TYPE_MOBILE);
        upload.findViewById(R.id.upload_button).performClick();
        ShadowLooper.idleMainLooper();
        // Declining the mobile-data question keeps the screen open and stores no video.
        tap(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(upload.isFinishing());
        assertTrue(videos().isEmpty());
    }

    // A video the stand-in lists for the shop opens from the video list and shows its upload time and
    // plays inline after the mobile-data question.
    @Test
    public void videoDetailPlaysInline() throws Exception {
        login("13900013400");
        // The seeded video is the shop's only one, so it is list item 1, just after the upload
        // entry.
        store.add("videos", "shopId", shop.l("id"), "url", "/upload/clip-13.mp4", "size", 4096,
                "shootTime", System.currentTimeMillis() - 3600000, "type", 2, "pets", new ArrayList<>());
        Activity detail = fromVideoList(1);
        assertTrue(detail instanceof VideoDetailActivity);
        PetVideo video = (PetVideo) detail.getIntent().getSerializableExtra("info");
        // Only the end of the URL is checked, against the seeded path. The screen must show the
        // bean's upload time.
        assertTrue(video.getVideoUrl().endsWith("/upload/clip-13.mp4"));
        assertTrue(AppRun.texts(detail).contains(video.getUploadTime()));
        network(ConnectivityManager.TYPE_MOBILE);
        detail.findViewById(R.id.play_button).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您正在使用移动数据流量", message(confirm));
        // After the positive answer the inline player shows, the play button is gone, and the
        // VideoView plays the bean's URL.
        tap(confirm, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.play_button).getVisibility());
        VideoView view = detail.findViewById(R.id.video);
        assertTrue(view.isPlaying());
        assertEquals(video.getVideoUrl(), shadowOf(view).getVideoURIString());
    }

    /** Taps the upload screen's picture of the chosen video. */
    private static Activity play(Activity upload) {
        upload.findViewById(R.id.background).performClick();
        return AppRun.next(upload);
    }

    // The chosen video plays full screen on Wi-Fi and closes at the end; mobile data declined or
    // no network closes at once.
    @Test
    public void videoPlayer() throws Exception {
        Activity upload = uploadScreen("13900013500");
        File clip = clip(new File(upload.getCacheDir(), "clip.mp4"), 100);
        pickFromGallery(upload, clip);
        network(ConnectivityManager.TYPE_WIFI);
        Activity player = play(upload);
        assertTrue(player instanceof VideoPlayerActivity);
        VideoView view = player.findViewById(R.id.video);
        assertTrue(view.isPlaying());
        assertEquals(Uri.fromFile(clip).toString(), shadowOf(view).getVideoURIString());
        // The completion listener is called directly, as at the end of playback, and the player
        // closes.
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());

        network(ConnectivityManager.TYPE_MOBILE);
        // On mobile data the player asks first, and declining closes it.
        Activity declined = play(upload);
        assertEquals("您正在使用移动数据流量", message(ShadowDialog.getLatestDialog()));
        tap(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(declined.isFinishing());

        network(-1);
        ShadowToast.reset();
        // With no network the player shows a toast and closes at once.
        Activity offline = play(upload);
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isFinishing());
    }
}
