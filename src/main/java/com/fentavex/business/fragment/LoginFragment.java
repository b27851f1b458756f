/*
 * Login screen acting as the ShopView for LoginPresenter: the login button hands the trimmed name
 * and password to presenter.login2. The presenter answers through showPrice, which starts
 * PushAliasService with the string it receives, and through showSuccess, which opens HomeActivity
 * and finishes the host activity. The name field is prefilled from UserPrefs and the password
 * field from AccountManager.getToken before any listeners are attached.
 */
package com.fentavex.business.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.binding.BindingUtil;

import com.fentavex.business.R;
import com.fentavex.business.activity.HomeActivity;
import com.fentavex.business.callback2.ShopView;
import com.fentavex.business.databinding.FragmentLoginBinding;
import com.fentavex.business.presenter.LoginPresenter;
import com.fentavex.business.service.PushAliasService;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.util.UserPrefs;

/**
 * 登录页面
 *
 */
public class LoginFragment extends BaseFragment implements ShopView {

    private FragmentLoginBinding binding;

    private LoginPresenter presenter;

    @Override
    public void showPrice(String price) {
        PushAliasService.start(getActivity(), price);
    }

    @Override
    public void showSuccess() {
        startActivity2(HomeActivity.class);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_login, container, false);

        // The presenter receives this view and the lifecycleSubject inherited from BaseFragment.
        presenter = new LoginPresenter(this, lifecycleSubject);

        binding.nameEdit.setText(UserPrefs.getUserPhone());
        binding.pwdEdit.setText(AccountManager.getToken());
        String pwd = binding.pwdEdit.getText().toString();

        // Listeners are attached only after the prefill, so setting the stored name does not fire
        // the watcher that would clear the prefilled password.
        bindInputListeners();
        bindClickListeners();

        return binding.getRoot();
    }

    private void bindInputListeners() {
        // Username
        // Clear the password when the username changes
        binding.nameEdit.addTextChangedListener(
                new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any edit to the name, even one character, empties the password field so
                        // a stored value is never sent with a different account.
                        binding.pwdEdit.setText("");
                    }
                }
        );

        // Login
        binding.loginButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Both values are trimmed, so "  abc " is sent as "abc".
                        presenter.login2(
                                binding.nameEdit.getText().toString().trim(),
                                binding.pwdEdit.getText().toString().trim()
                        );

                    }
                }
        );
    }

    private void bindClickListeners() {
        binding.captchaButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                }
        );
    }
}
