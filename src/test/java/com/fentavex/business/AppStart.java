package com.fentavex.business;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.fentavex.business.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/**
 * The start command (not part of the test run): starts the stand-in backend, lets Robolectric
 * create App from the manifest and launch SplashActivity, and prints each screen it reaches:
 * splash, register screen, then the home screen after an SMS login. Run it with
 * {@code mvn test -Dtest=AppStart -Dphone=13800000000}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppRun.backend();
        System.out.println("backend: http://127.0.0.1:" + backend.port());
        AppRun.grantStartPermissions();
        Activity splash = AppRun.launch();
        System.out.println("screen: " + splash.getClass().getSimpleName());
        final Activity register = AppRun.next(splash);
        System.out.println("screen: " + register.getClass().getSimpleName() + ": " + AppRun.texts(register));

        String phone = System.getProperty("phone", "13800000000");
        ((EditText) register.findViewById(R.id.name_edit)).setText(phone);
        ((Button) register.findViewById(R.id.captcha_button)).performClick();
        AppRun.waitFor(() -> backend.store.lastCode() != null);
        ((EditText) register.findViewById(R.id.captcha_edit)).setText(backend.store.lastCode());
        ((Button) register.findViewById(R.id.reg_button)).performClick();
        AppRun.waitFor(register::isFinishing);
        Activity home = AppRun.next(register);
        System.out.println("screen: " + home.getClass().getSimpleName() + ": " + AppRun.texts(home));
    }
}
