/*
 * Password-reset screen acting as the TimeView for VerifyCodePresenter. The reset button asks the
 * presenter for a reset code for the trimmed name, and the presenter reports a countdown through
 * showTime, which toggles the same button between a disabled countdown label and an enabled
 * request label.
 */
package com.fentavex.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.binding.BindingUtil;

import com.fentavex.business.R;
import com.fentavex.business.callback2.TimeView;
import com.fentavex.business.databinding.FragmentResetBinding;
import com.fentavex.business.presenter.VerifyCodePresenter;

/**
 * 重置密码页面
 *
 */
public class ResetFragment extends BaseFragment implements TimeView {

    private FragmentResetBinding binding;

    private VerifyCodePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_reset, container, false);

        // The presenter receives this view and the lifecycleSubject inherited from BaseFragment.
        presenter = new VerifyCodePresenter(this, lifecycleSubject);

        bindClickListeners();

        return binding.getRoot();
    }

    private void bindClickListeners() {
        binding.regButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        presenter.requestResetCode(
                                binding.nameEdit.getText().toString().trim()
                        );
                    }
                }
        );

        binding.captchaButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {}
                }
        );
    }

    @Override
    public void showTime(Long time) {
        // The argument is an unboxed Long and must not be null. Zero or less re-enables the button
        // in red, and a positive value such as 30 disables it and formats re_captcha with 30.
        if (time <= 0) {
            binding.regButton.setEnabled(true);
            binding.regButton.setText(R.string.get_captcha);
            binding.regButton.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
        } else {
            binding.regButton.setEnabled(false);
            binding.regButton.setText(String.format(getString(R.string.re_captcha), time));
            binding.regButton.setTextColor(getResources().getColor(R.color.textSecondary));
        }
    }
}
