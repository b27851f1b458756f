package com.fentavex.business.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.databinding.ActivityAccountBinding;

import java.util.List;

/**
 * 账户信息: shows the shop name, address and real name kept in the "userInfo" preferences, and
 * opens the screens that change them, the improve-info screen and the shop QR code.
 */
public class AccountActivity extends ToolbarActivity implements View.OnClickListener {

    private ActivityAccountBinding binding;
    private SharedPreferences prefs;

    /**
     * Told the outcome of a screen's permission check: onGranted when every permission is held,
     * otherwise onDenied with the ones refused.
     */
    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermissions);
    }

    /**
     * The same callback under the name some screens use; it adds nothing.
     */
    public interface PermissionCallback extends PermissionListener {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityAccountBinding) inflateContent(R.layout.activity_account);
        setTitle("账户信息");
        prefs = getSharedPreferences("userInfo", MODE_PRIVATE);

        binding.shopNameLayout.setOnClickListener(this);
        binding.addressLayout.setOnClickListener(this);
        binding.realNameLayout.setOnClickListener(this);
        binding.improveInfoLayout.setOnClickListener(this);
        binding.qrCodeLayout.setOnClickListener(this);
    }

    /**
     * Read on every resume, so a value changed on ChangeUserInfoActivity shows on return. The shop
     * name is kept under "petName", as ChangeUserInfoActivity stores it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.shopNameText.setText(prefs.getString("petName", ""));
        // Login stores an address not yet set as "null", as ChangeUserInfoActivity expects.
        String address = prefs.getString("address", "");
        binding.addressText.setText("null".equals(address) ? "" : address);
        binding.realNameText.setText(prefs.getString("realName", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_name_layout:
                changeUserInfo(1);
                break;
            case R.id.address_layout:
                changeUserInfo(2);
                break;
            case R.id.real_name_layout:
                changeUserInfo(3);
                break;
            case R.id.improve_info_layout:
                openActivity(ImproveUserInfoActivity.class);
                break;
            case R.id.qr_code_layout:
                openActivity(QrCodeActivity.class);
                break;
        }
    }

    /**
     * 1 shop name, 2 address, 3 real name: the "userInfoChange" values ChangeUserInfoActivity reads.
     */
    private void changeUserInfo(int type) {
        Intent intent = new Intent(this, ChangeUserInfoActivity.class);
        intent.putExtra("userInfoChange", type);
        startActivity(intent);
    }
}
