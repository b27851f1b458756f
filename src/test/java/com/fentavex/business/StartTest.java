/*
 * Exercises the app's start under Robolectric: the splash screen's permission request and retry
 * dialog, the SMS-code register screen, a stored session going straight home, the home screen's
 * tabs, extras and re-login dialog, and the password login and reset screens. Most tests first
 * take the BackendServer from AppRun.backend(), whose store the assertions read for codes, shops
 * and tokens. The tests then drive real activities by typing into EditTexts and clicking views.
 * register() and requestCode() build on each other: the first reaches the register screen, the
 * second also asks for a code. Server-backed steps are awaited with AppRun.waitFor, and
 * main-thread work is flushed with ShadowLooper.idleMainLooper.
 */
package com.fentavex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.fentavex.business.activity.HomeActivity;
import com.fentavex.business.activity.LoginActivity;
import com.fentavex.business.activity.RegisterActivity;
import com.fentavex.business.activity.SplashActivity;
import com.fentavex.business.fragment.MessageFragment;
import com.fentavex.business.fragment.ShuttleFragment;
import com.fentavex.business.receiver.KeepLive;
import com.fentavex.business.session.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import stubs.backend.BackendServer;
import stubs.backend.Rec;

/** The start: splash, permissions, SMS login, the home screen and the password login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Prepares the backend and grants the start permissions before launching, so the splash moves
     * on without asking. It returns the activity the launched splash leads to, which with no
     * stored token is the register screen.
     */
    private Activity register() throws Exception {
        AppRun.backend();
        AppRun.grantStartPermissions();
        return AppRun.next(AppRun.launch());
    }

    /**
     * Types the phone and clicks captcha_button once without waiting for the code, so callers that
     * need the code wait on backend.store.lastCode() themselves.
     */
    private Activity requestCode(String phone) throws Exception {
        Activity register = register();
        ((EditText) register.findViewById(R.id.name_edit)).setText(phone);
        register.findViewById(R.id.captcha_button).performClick();
        return register;
    }

    @Test
    public void withPermissionsAndNoTokenTheRegisterScreenOpensAndBackQuits() throws Exception {
        Activity register = register();
        assertTrue(register instanceof RegisterActivity);
        // Back on the register screen finishes it rather than returning anywhere.
        register.onBackPressed();
        assertTrue(register.isFinishing());
    }

    @Test
    public void refusedStoragePermissionShowsTheDialogWhichAsksAgain() throws Exception {
        // No permissions are granted here, so the splash has to request them.
        Activity splash = AppRun.launch();
        // Keeps the first request object so the retry can later be shown to be a new request by
        // identity.
        Object first = shadowOf(splash).getLastRequestedPermission();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Reports two denials back to the splash under request code 10, which makes it show the
        // dialog read below.
        splash.onRequestPermissionsResult(10, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        Button retry = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("重新申请", retry.getText().toString());
        retry.performClick();
        ShadowLooper.idleMainLooper();
        // Clicking the positive button and idling the looper must issue a fresh permission
        // request, which assertNotSame checks against the first one.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void aCodeIsSentForAValidPhoneWithACountdownAndRefusedForAnInvalidOne() throws Exception {
        final BackendServer backend = AppRun.backend();
        Activity register = requestCode("123");
        // "123" is refused on the device with a toast.
        assertEquals("请输入符合规范的手机号", ShadowToast.getTextOfLatestToast());
        // The code stored so far, possibly null, lets the wait below pass only once a new code is
        // stored for the valid phone; the null check runs before equals.
        final String before = backend.store.lastCode();
        ((EditText) register.findViewById(R.id.name_edit)).setText("13900004001");
        register.findViewById(R.id.captcha_button).performClick();
        AppRun.waitFor(() -> backend.store.lastCode() != null && !backend.store.lastCode().equals(before));
        // Once the code is sent, the button stops taking clicks and its text ends in "s", the
        // running countdown.
        assertFalse(register.findViewById(R.id.captcha_button).isClickable());
        assertTrue(((Button) register.findViewById(R.id.captcha_button)).getText().toString().endsWith("s"));
    }

    @Test
    public void theRightCodeLogsInToHomeAndStoresTheShop() throws Exception {
        BackendServer backend = AppRun.backend();
        Activity home = AppRun.loginToHome("13900004002");
        assertTrue(home instanceof HomeActivity);
        // The SMS login leaves a non-empty token in the "userInfo" preferences and makes
        // AccountManager report the id of the shop stored for that phone.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getString("token", "").isEmpty());
        assertEquals(backend.store.shopByPhone("13900004002").l("id"), AccountManager.getUserId());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        final BackendServer backend = AppRun.backend();
        final Activity register = requestCode("13900004003");
        // The wrong code is only entered after a code exists for the phone, so the failure comes
        // from the code check and not from a missing request.
        AppRun.waitFor(() -> backend.store.lastCode() != null);
        ((EditText) register.findViewById(R.id.captcha_edit)).setText("x1");
        register.findViewById(R.id.reg_button).performClick();
        AppRun.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        // The screen stays open after the server's error toast.
        assertFalse(register.isFinishing());
    }

    @Test
    public void aStoredTokenGoesStraightHome() throws Exception {
        Rec shop = AppRun.backend().store.shopByPhone("13800000001"); // a stored session: the shop's id and token
        // commit() writes synchronously, so the session is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .edit().putString("id", shop.s("id")).putString("token", shop.s("token")).commit();
        AppRun.grantStartPermissions();
        // With a stored id and token, the splash leads to HomeActivity instead of the register
        // screen.
        assertTrue(AppRun.next(AppRun.launch()) instanceof HomeActivity);
        // After a reboot KeepLive sets the push alias; a device delivers BOOT_COMPLETED only with the permission.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage("com.fentavex.business");
        // The manifest has to name KeepLive as the first receiver of this package for
        // BOOT_COMPLETED, and the app has to hold the boot permission.
        assertEquals(KeepLive.class.getName(), pm.queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);
        assertEquals(PackageManager.PERMISSION_GRANTED, pm.checkPermission("android.permission.RECEIVE_BOOT_COMPLETED", "com.fentavex.business"));
    }

    @Test
    public void homeTabsSwitchAndTheIndexAndExitExtrasAreHonoured() throws Exception {
        Activity home = AppRun.loginToHome("13900004004");
        home.findViewById(R.id.crm_button).performClick();
        // Idling commits the fragment transaction, so the ShuttleFragment, tagged with its class
        // name, is visible afterwards.
        ShadowLooper.idleMainLooper();
        Fragment shown = home.getFragmentManager().findFragmentByTag(ShuttleFragment.class.getName());
        assertTrue(shown != null && shown.isVisible());

        // A new home screen given "index" 2 opens on the MessageFragment.
        Activity messages = Robolectric.buildActivity(HomeActivity.class,
                new Intent(home, HomeActivity.class).putExtra("index", 2)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(messages.getFragmentManager().findFragmentByTag(MessageFragment.class.getName()).isVisible());
        // The "exit" extra makes the home screen finish straight after setup.
        Activity exit = Robolectric.buildActivity(HomeActivity.class,
                new Intent(home, HomeActivity.class).putExtra("exit", true)).setup().get();
        assertTrue(exit.isFinishing());

        // Logged in elsewhere: the re-login dialog, whose 退出应用 leaves the app.
        Bundle pushed = new Bundle();
        pushed.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, "您的账号在另外一个设备登陆成功!!");
        // A notification with this title reaches the home screen through JPushInterface and brings
        // up the re-login dialog.
        JPushInterface.deliver(home, JPushInterface.ACTION_NOTIFICATION_RECEIVED, pushed);
        ShadowLooper.idleMainLooper();
        android.support.v7.app.AlertDialog relogin = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(relogin.isShowing());
        assertEquals("重新登陆", relogin.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        relogin.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
        // After the dialog's negative button, home finishes and the activity it started is a
        // splash that is already finishing.
        Activity splash = AppRun.next(home);
        assertTrue(splash instanceof SplashActivity && splash.isFinishing());
        // Left is only the home screen's own exit: the splash routes nowhere.
        assertTrue(shadowOf(splash).getNextStartedActivity().getBooleanExtra("exit", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Clicking jieguo on the register screen opens LoginActivity; callers rely on this check
     * before typing.
     */
    private Activity loginScreen() throws Exception {
        Activity register = register();
        register.findViewById(R.id.jieguo).performClick();
        Activity login = AppRun.next(register);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void thePasswordLoginOpensHome() throws Exception {
        final Activity login = loginScreen();
        ((EditText) login.findViewById(R.id.name_edit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishes only after the server answers, so the wait comes before
        // reading the next activity.
        AppRun.waitFor(login::isFinishing);
        Activity home = AppRun.next(login);
        assertTrue(home instanceof HomeActivity);
        home.findViewById(R.id.user_button).performClick(); // the user tab loads the stored avatar
        ShadowLooper.idleMainLooper();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // After login, the stored token and real name must match the shop's record; both are
        // joined with a space and compared in one assertion.
        assertEquals(AppRun.backend().store.shopByPhone("13800000001").s("token") + " 赵店长",
                prefs.getString("token", "") + " " + prefs.getString("realName", ""));
    }

    @Test
    public void theResetScreenRequestsACodeAndCountsDown() throws Exception {
        final BackendServer backend = AppRun.backend();
        Activity login = loginScreen();
        // Menu item 1 turns the login screen into the reset form in place, because the views below
        // are still found on the same activity.
        shadowOf(login).clickMenuItem(1);
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.name_edit)).setText("13800000001");
        final Button send = (Button) login.findViewById(R.id.reg_button);
        send.performClick();
        // The send button being disabled marks that the code request went out and the countdown
        // began.
        AppRun.waitFor(() -> !send.isEnabled());
    }
}
