/*
 * Robolectric tests that drive the app's user tab and account screens through the real activities
 * and check both what the UI shows (view texts, toasts, started intents, clipboard, download
 * requests) and what the backend store records. Every test logs in through userTab with its own
 * phone number, so each one reads and checks its own shop record. The gallery and camera helpers
 * answer the intents an activity has just started by writing a small JPEG where the app expects
 * it. forgetFileProviderRoots runs before and after every test so capture URIs resolve against the
 * current test's directories. Several tests clear the "userInfo" preferences to force a fresh
 * login, which shows what the server sends back.
 */
package com.fentavex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.fentavex.business.activity.AccountActivity;
import com.fentavex.business.activity.AvatarSampleActivity;
import com.fentavex.business.activity.InviteActivity;
import com.fentavex.business.activity.QrCodeActivity;
import com.fentavex.business.activity.WebBrowserActivity;
import com.fentavex.business.util.UserPrefs;
import com.fentavex.business.widget.InviteDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import stubs.backend.BackendServer;
import stubs.backend.Rec;

/**
 * The user tab and the account (profile, shop info, ID card, bank card, licence, QR
 * code, invite, update), each run from the start against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTabAndAccountTest {

    /** A valid ID number (its check digit is right). */
    private static final String ID_NUMBER = "110105199001011232";

    /** Logs in and taps the user tab. */
    private static Activity userTab(String phone) throws Exception {
        // AppRun.loginToHome yields the home activity; switching to the user tab is a click on its
        // bottom button.
        Activity home = AppRun.loginToHome(phone);
        home.findViewById(R.id.user_button).performClick();
        // Runs the tasks the click posted to the main looper, so the caller reads the user tab's
        // views rather than the previous tab's.
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** From the user tab, 账户信息, then 完善信息. */
    private static Activity improveInfo(Activity home) throws Exception {
        // AppRun.next is used throughout to get the screen that the preceding click opened.
        home.findViewById(R.id.user_account).performClick();
        Activity account = AppRun.next(home);
        account.findViewById(R.id.improve_info_layout).performClick();
        Activity improve = AppRun.next(account);
        // The district text only appears once the improve-info screen has loaded its location
        // data, so callers can check that row and fill the form straight away.
        AppRun.waitFor(() -> AppRun.texts(improve).contains("朝阳区"));
        return improve;
    }

    /** Answers the gallery pick the activity just started with a new JPEG file. */
    private static void pickPhoto(Activity activity, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A fresh TYPE_INT_RGB image has all pixels zero, so the JPEG is an 8x8 black picture.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // getNextStartedActivity also removes the intent from the shadow's record; the action
        // check makes sure the removed intent is the gallery pick.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers onActivityResult to the activity with RESULT_OK and the picked file's URI as
        // the data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Answers the camera capture the activity just started: the camera writes a JPEG where it was told. */
    private static void takePhoto(Activity activity) throws Exception {
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The URI the app gave the camera; its first path segment names a root of the app's
        // FileProvider.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file provider's roots (file_paths.xml): "files" is the files dir, "external_files" the external one.
        String root = output.getPathSegments().get(0);
        // Maps that root to a real directory; any root other than "files" goes to the external
        // files dir. substring(root.length() + 2) drops the slash, the root and the next slash:
        // for the path "/files/a/b.jpg" the root has length 5 and substring(7) gives "a/b.jpg".
        File file = new File("files".equals(root) ? RuntimeEnvironment.getApplication().getFilesDir()
                : RuntimeEnvironment.getApplication().getExternalFilesDir(null), output.getPath().substring(root.length() + 2));
        // The same black 8x8 JPEG as in pickPhoto, written where the app told the camera to write.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The result data is null because a capture with EXTRA_OUTPUT leaves the image in that
        // file, which the app must read itself.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /**
     * The support FileProvider keeps its roots in a static cache, while each test has its own
     * data directories: empty it around every test.
     */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // sCache is a private static field, so it is read through reflection; the test breaks if
        // the support library renames it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Needed because the field is private; get(null) then reads it as a static.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Taps an item (拍照 or 从相册选择) in the photo popup window the activity shows. */
    private static void inPopupWindow(int item) throws Exception {
        // Used for screens that offer the photo choice in a PopupWindow; the improve-info and bank
        // card screens use a dialog instead and are clicked through ShadowDialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(item).performClick();
    }

    private static Rec shop(String phone) throws Exception {
        // Reads the backend store directly, so the asserts check what the server saved, not what
        // the app shows.
        return AppRun.backend().store.shopByPhone(phone);
    }

    private static void grantPhotoPermissions() {
        // Granted on the application's shadow before the ID card and licence tests, which open the
        // photo popup window.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** The tab shows the version, opens the agreement page and dials customer service. */
    @Test
    public void userTabShowsVersionOpensAgreementAndDials() throws Exception {
        Activity home = userTab("13900000701");
        String seen = AppRun.texts(home);
        // AppRun.texts joins the screen's view texts with " | ", so each contains checks that
        // these texts sit next to each other; seen is the failure message, so a failed assert
        // prints the whole screen.
        assertTrue(seen, seen.contains("账户信息 | 我的资产") && seen.contains("检查更新 | 当前版本v1.0.0 | 联系客服"));

        home.findViewById(R.id.user_agreement).performClick();
        Activity web = AppRun.next(home);
        assertTrue(web instanceof WebBrowserActivity);
        // Only the path suffix is checked, so the assert does not depend on the backend's host and
        // port.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/static/shop-agree.html"));

        home.findViewById(R.id.user_service).performClick();
        // The dial intent is started from home itself rather than opening an in-app screen, so it
        // is read from home's shadow instead of through AppRun.next.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** The invite sheet and the invite screen (long press) copy the shop's invite link. */
    @Test
    public void inviteCopiesTheShopsLink() throws Exception {
        String phone = "13900000702";
        Activity home = userTab(phone);
        // The expected link ends with the shop's server-side id; the copied text is only matched
        // on its suffix, since the host in front may vary.
        String link = "/static/invite.html?shop=" + shop(phone).s("id");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        home.findViewById(R.id.user_invite).performClick();
        // Polls until the latest dialog is the invite sheet before its copy button is clicked.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InviteDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.paste).performClick();
        assertEquals("已复制到系统剪贴板", ShadowToast.getTextOfLatestToast());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(link));
        ShadowDialog.getLatestDialog().dismiss();

        // Clearing the clip ensures the second check proves the invite screen copied the link
        // itself, rather than passing on the sheet's earlier copy.
        clipboard.clearPrimaryClip();
        // A long press opens the full invite screen instead of the sheet.
        home.findViewById(R.id.user_invite).performLongClick();
        Activity invite = AppRun.next(home);
        assertTrue(invite instanceof InviteActivity);
        // Waits until the QR code drawable is set, meaning the screen has loaded before its copy
        // button is used.
        AppRun.waitFor(() -> ((ImageView) invite.findViewById(R.id.qr_code)).getDrawable() != null);
        invite.findViewById(R.id.paste).performClick();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(link));
    }

    /** Up to date gives a toast; a newer version offers a download whose completion opens the installer. */
    @Test
    public void checkForUpdateDownloadsAndInstalls() throws Exception {
        BackendServer server = AppRun.backend();
        Activity home = userTab("13900000703");
        home.findViewById(R.id.user_versions).performClick();
        // With the server's version equal to the app's own, the check only gives the up-to-date
        // toast.
        AppRun.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the server config's versionNo to 1.1.0 makes the next check offer an update.
        Rec version = server.store.config.r("appVersion");
        version.put("versionNo", "1.1.0");
        try {
            home.findViewById(R.id.user_versions).performClick();
            AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog's positive button starts the download through DownloadManager.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            // Restored in finally, so the version change does not outlive this update check even
            // if the dialog steps fail.
            version.put("versionNo", "1.0.0");
        }
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The app keeps the ID of its download in UserPrefs; the shadow request is looked up by
        // that ID.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(UserPrefs.getDownloadId()));
        // The download comes from the server's upload path, while the destination file is named
        // after the offered version, 1.1.0.
        assertTrue(request.getUri().toString().endsWith("/upload/app-1.0.0.apk"));
        assertTrue(request.getDestination().toString().endsWith("/apk/1.1.0.apk"));

        // The shadow request only counts as finished once its status is set to successful, so this
        // comes before the completion broadcast.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast carries the same download ID, so the app matches it to its own
        // download.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, UserPrefs.getDownloadId()));
        // The install intent is looked for on the application's shadow and polled for, since it
        // follows the broadcast rather than a click.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The MIME type of an Android package, which makes ACTION_VIEW hand the file to the
        // installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** Shop name, address and real name change on the server, show on the account screen and after the next login. */
    @Test
    public void accountChangesShopNameAddressAndName() throws Exception {
        String phone = "13900000704";
        Activity home = userTab(phone);
        home.findViewById(R.id.user_account).performClick();
        Activity account = AppRun.next(home);
        assertTrue(account instanceof AccountActivity);

        // A change the server refuses (a stale session) is not stored, so the address stays open.
        SharedPreferences info = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // The real token is saved so it can be restored once the refused change has been checked.
        String token = info.getString("token", "");
        // commit writes synchronously, so the next request already carries the stale token.
        info.edit().putString("token", "stale").commit();
        account.findViewById(R.id.address_layout).performClick();
        Activity refused = AppRun.next(account);
        ((EditText) refused.findViewById(R.id.edit_address)).setText("别处");
        refused.findViewById(R.id.queren_userInfo).performClick();
        // A refused request shows the network-failure toast instead of the success one.
        AppRun.waitFor(() -> "网络请求失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The local copy of the address is left unchanged when the server refuses.
        assertNotEquals("别处", info.getString("address", ""));
        // The real token must be back before the changes below, or they would be refused too.
        info.edit().putString("token", token).commit();

        // Parallel arrays: row i opens an edit screen whose input is inputs[i], filled with
        // values[i]; shop name and real name share the same input id.
        int[] rows = {R.id.shop_name_layout, R.id.address_layout, R.id.real_name_layout};
        int[] inputs = {R.id.change_user_info, R.id.edit_address, R.id.change_user_info};
        String[] values = {"小猫杂货", "北京市海淀区中关村1号", "钱多多"};
        for (int i = 0; i < rows.length; i++) {
            account.findViewById(rows[i]).performClick();
            Activity change = AppRun.next(account);
            ((EditText) change.findViewById(inputs[i])).setText(values[i]);
            change.findViewById(R.id.queren_userInfo).performClick();
            // The edit screen finishes only after a successful save, and the success toast is
            // checked after that.
            AppRun.waitFor(change::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        }
        // On the server the shop name is stored as petName.
        assertEquals("小猫杂货 北京市海淀区中关村1号 钱多多",
                shop(phone).s("petName") + " " + shop(phone).s("address") + " " + shop(phone).s("realName"));
        // Resuming the account screen again makes it refresh, as when returning from an edit
        // screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(account); // back on the account screen
        assertTrue(AppRun.texts(account).contains("店名 | 小猫杂货 | 地址 | 北京市海淀区中关村1号 | 姓名 | 钱多多"));
        // The order screen, which reads the saved user, shows them too.
        home.findViewById(R.id.user_mall).performClick();
        // Reuses the purchase test's helper to reach the order screen from the mall.
        String order = AppRun.texts(MallAndPurchaseTest.buy(AppRun.next(home), 1));
        // The recipient on the order screen is the shop name.
        assertTrue(order.contains("收件人：小猫杂货") && order.contains("收件地址：北京市海淀区中关村1号"));

        // The next login (after the stored session is gone) reads them back.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().commit();
        home = userTab(phone);
        home.findViewById(R.id.user_account).performClick();
        account = AppRun.next(home);
        assertTrue(AppRun.texts(account).contains("店名 | 小猫杂货 | 地址 | 北京市海淀区中关村1号 | 姓名 | 钱多多"));
        account.findViewById(R.id.address_layout).performClick();
        // Once an address is set, its edit field can no longer take focus.
        assertFalse(AppRun.next(account).findViewById(R.id.edit_address).isFocusable()); // set once, then locked
    }

    /** An invalid ID number and a missing avatar are refused; with a camera avatar the shop info is saved. */
    @Test
    public void improveInfoRefusesBadIdThenSaves() throws Exception {
        String phone = "13900000705";
        Activity home = userTab(phone);
        Activity improve = improveInfo(home);
        assertTrue(AppRun.texts(improve).contains("北京市 | 北京市 | 朝阳区"));
        // The sample link opens the screen showing an example avatar.
        improve.findViewById(R.id.sample_text).performClick();
        assertTrue(AppRun.next(improve) instanceof AvatarSampleActivity);

        ((EditText) improve.findViewById(R.id.id_edit)).setText("110105199001011234");
        improve.findViewById(R.id.next_button).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) improve.findViewById(R.id.id_edit)).setText(ID_NUMBER);
        improve.findViewById(R.id.next_button).performClick();
        // The ID number is checked before the avatar, so a valid number with no avatar gets the
        // choose-avatar toast.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());

        improve.findViewById(R.id.avatar_image).performClick();
        // The dialog's camera item starts the capture that takePhoto answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangji).performClick();
        takePhoto(improve);
        ((EditText) improve.findViewById(R.id.store_name_edit)).setText("汪汪宠物");
        ((EditText) improve.findViewById(R.id.store_addr_edit)).setText("朝阳路2号");
        improve.findViewById(R.id.next_button).performClick();
        // The screen finishes only after the save succeeds.
        AppRun.waitFor(improve::isFinishing);
        Rec shop = shop(phone);
        assertEquals("110105199001011232 汪汪宠物 朝阳路2号 北京市 北京市 朝阳区", shop.s("idCard") + " " + shop.s("petName")
                + " " + shop.s("address") + " " + shop.s("province") + " " + shop.s("city") + " " + shop.s("area"));
        // The uploaded avatar is stored under /upload/ with a numeric file name and a .jpg
        // extension.
        assertTrue(shop.s("headImg").matches("/upload/\\d+\\.jpg"));
        home.findViewById(R.id.user_account).performClick();
        assertTrue(AppRun.texts(AppRun.next(home)).contains("店名 | 汪汪宠物 | 地址 | 朝阳路2号"));

        // The user tab shows the new avatar (the camera's black picture) at once.
        ImageView avatar = home.findViewById(R.id.user_avatar);
        // Each poll idles the main looper for 300 ms before checking; the first pixel is black
        // because takePhoto writes an all-black JPEG.
        AppRun.waitFor(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // Picasso hands its images over after a delay
            return avatar.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0) == Color.BLACK;
        });
    }

    /** A wrong check digit is refused; both photos and a valid number are uploaded and stored. */
    @Test
    public void uploadIdCardRefusesBadNumberThenUploads() throws Exception {
        String phone = "13900000706";
        grantPhotoPermissions();
        Activity improve = improveInfo(userTab(phone));
        improve.findViewById(R.id.id_card_text).performClick();
        Activity upload = AppRun.next(improve);

        ((EditText) upload.findViewById(R.id.id_card_input)).setText("110105199001011234");
        // The screen checks the ID number's check digit itself, before any photo is required.
        upload.findViewById(R.id.submit_button).performClick();
        assertEquals("身份证号码校验位错误，请检查后重新输入", ShadowToast.getTextOfLatestToast());

        // Both sides of the card are picked from the gallery, each through the popup's gallery
        // item.
        upload.findViewById(R.id.positive_id_layout).performClick();
        inPopupWindow(R.id.xiang_ce);
        pickPhoto(upload, "front7.jpg");
        upload.findViewById(R.id.negative_id_layout).performClick();
        inPopupWindow(R.id.xiang_ce);
        pickPhoto(upload, "back7.jpg");
        ((EditText) upload.findViewById(R.id.id_card_input)).setText(ID_NUMBER);
        upload.findViewById(R.id.submit_button).performClick();
        // The upload screen finishes only after the upload succeeds.
        AppRun.waitFor(upload::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Rec shop = shop(phone);
        // After the upload the shop's ID card state on the server is "1".
        assertEquals(ID_NUMBER + " 1", shop.s("idCard") + " " + shop.s("idCardState"));
        // substring(8) drops the first eight characters, the length of an "/upload/" prefix like
        // headImg's; the stored file must hold more than 100 bytes, so real image data arrived.
        assertTrue(AppRun.backend().store.file(shop.s("idCardImgB").substring(8)).length > 100);

        // After the next login the screen shows the uploaded number, read-only.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().commit();
        improve = improveInfo(userTab(phone));
        improve.findViewById(R.id.id_card_text).performClick();
        EditText number = (EditText) AppRun.next(improve).findViewById(R.id.id_card_input);
        // After the fresh login the number comes back from the server and its field cannot take
        // focus.
        assertEquals(ID_NUMBER, number.getText().toString());
        assertFalse(number.isFocusable());
    }

    /** Bank card photo from the popup, bank, branch and number are saved; the shop info screen shows the photo's state. */
    @Test
    public void uploadBankCardSavesAndShowsState() throws Exception {
        String phone = "13900000707";
        Activity improve = improveInfo(userTab(phone));
        improve.findViewById(R.id.bank_card_text).performClick();
        Activity upload = AppRun.next(improve);

        upload.findViewById(R.id.bank_positive_image).performClick();
        // Here the photo choice is a dialog, not a popup window.
        ShadowDialog.getLatestDialog().findViewById(R.id.xiang_ce).performClick();
        pickPhoto(upload, "bank7.jpg");
        ((EditText) upload.findViewById(R.id.bank_input)).setText("工商银行");
        ((EditText) upload.findViewById(R.id.p_bank_input)).setText("朝阳支行");
        ((EditText) upload.findViewById(R.id.bank_card_input)).setText("6222020000001234");
        // The bank card is saved through the options menu's complete item rather than a button.
        shadowOf(upload).clickMenuItem(R.id.action_complete);
        AppRun.waitFor(upload::isFinishing);

        Rec shop = shop(phone);
        assertEquals("工商银行 朝阳支行 6222020000001234", shop.s("bank") + " " + shop.s("pBank") + " " + shop.s("bankCard"));
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // The upload screen's result is handed to the improve screen by hand, as that screen's
        // onActivityResult does not run on its own here.
        shadowOf(improve).receiveResult(upload.getIntent(), Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        // The improve screen marks the front side of the card as uploaded.
        assertTrue(AppRun.texts(improve).contains("正面已上传"));
    }

    /** The licence photo, taken with the camera, is uploaded and goes to review. */
    @Test
    public void uploadLicence() throws Exception {
        String phone = "13900000708";
        grantPhotoPermissions();
        Activity improve = improveInfo(userTab(phone));
        improve.findViewById(R.id.license_text).performClick();
        Activity upload = AppRun.next(improve);

        upload.findViewById(R.id.license_image).performClick();
        // The popup's camera item starts the capture that takePhoto answers.
        inPopupWindow(R.id.xiangji);
        takePhoto(upload);
        upload.findViewById(R.id.upload_button).performClick();
        AppRun.waitFor(upload::isFinishing);
        assertEquals("上传成功，等待审核", ShadowToast.getTextOfLatestToast());
        // After the licence upload the server sets its state to "1", matching the
        // waiting-for-review toast.
        assertEquals("1", shop(phone).s("businessImgState"));
        assertTrue(shop(phone).s("businessImg").endsWith(".jpg"));
    }

    /** The account screen's 店铺二维码 shows the shop's QR code image. */
    @Test
    public void accountShowsShopQrCode() throws Exception {
        Activity home = userTab("13900000709");
        home.findViewById(R.id.user_account).performClick();
        Activity account = AppRun.next(home);
        account.findViewById(R.id.qr_code_layout).performClick();
        Activity qr = AppRun.next(account);
        assertTrue(qr instanceof QrCodeActivity);
        // Polls until the QR code image is set, which shows it has been loaded for the shop.
        AppRun.waitFor(() -> ((ImageView) qr.findViewById(R.id.image)).getDrawable() != null);
    }
}
