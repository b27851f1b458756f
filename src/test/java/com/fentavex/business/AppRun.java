package com.fentavex.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fentavex.business.activity.SplashActivity;
import com.fentavex.business.network.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

/**
 * Runs the app as Android would under Robolectric, against the stand-in backend on this machine:
 * launches SplashActivity and follows each screen that the current one starts.
 */
public class AppRun {

    private static BackendServer backend;

    /** The stand-in backend, started once on a free port; the app's one setting points at it. */
    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty(Backend.PROPERTY, "http://127.0.0.1:" + backend.port());
        return backend;
    }

    public static void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
    }

    /**
     * Launches the launcher activity with the launcher intent, as a new process would: the support
     * library's LocalBroadcastManager, a static that Robolectric does not reset, forgets the
     * receivers of the screens of earlier runs.
     */
    public static Activity launch() throws ReflectiveOperationException {
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Starts the activity that from asked for last, as the system would; null when it asked for none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            ShadowLooper.idleMainLooper();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From the start: splash, then the SMS login on the register screen with the code the
     * stand-in sent; returns the home screen.
     */
    public static Activity loginToHome(String phone) throws Exception {
        final BackendServer server = backend();
        grantStartPermissions();
        final Activity register = next(launch());
        final String before = server.store.lastCode();
        ((EditText) register.findViewById(R.id.name_edit)).setText(phone);
        register.findViewById(R.id.captcha_button).performClick();
        waitFor(() -> server.store.lastCode() != null && !server.store.lastCode().equals(before));
        ((EditText) register.findViewById(R.id.captcha_edit)).setText(server.store.lastCode());
        register.findViewById(R.id.reg_button).performClick();
        waitFor(register::isFinishing);
        return next(register);
    }

    /** Idles the main looper until the condition holds, while network threads do their work. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the screen");
    }

    /** The texts a person sees on the screen, in order. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
