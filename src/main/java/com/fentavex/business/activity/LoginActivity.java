/*
 * Hosts the login and password-reset fragments in one container and keeps the toolbar title and
 * action in step with which one is shown. The back stack is the only state: the login is added
 * without a back stack entry, and the reset replaces it with one. A non-empty stack therefore
 * means the reset screen is up. Each back stack change reruns showTitle and rebuilds the options
 * menu.
 */
package com.fentavex.business.activity;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.fentavex.business.R;
import com.fentavex.business.databinding.ActivityLoginBinding;
import com.fentavex.business.fragment.LoginFragment;
import com.fentavex.business.fragment.ResetFragment;

/**
 * Phone plus password login (LoginFragment). The toolbar action "忘记密码" puts the password-reset
 * code screen (ResetFragment) over it; back returns to the login.
 */
public class LoginActivity extends ToolbarActivity {

    private static final int MENU_RESET = 1;

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateContent(R.layout.activity_login);
        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(binding.container.getId(), new LoginFragment()).commit();
        }
        // Fires both when the reset is pushed and when back pops it, which is how the title and
        // menu return to the login state.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                showTitle();
                invalidateOptionsMenu();
            }
        });
        showTitle();
    }

    private boolean isResetShown() {
        return getFragmentManager().getBackStackEntryCount() > 0;
    }

    private void showTitle() {
        setTitle(isResetShown() ? "重置密码" : "密码登录");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The reset action is offered only from the login screen, so it cannot push a second
        // reset.
        if (!isResetShown()) {
            menu.add(Menu.NONE, MENU_RESET, Menu.NONE, "忘记密码").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_RESET) {
            getFragmentManager().beginTransaction().replace(binding.container.getId(), new ResetFragment())
                    .addToBackStack(null).commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
