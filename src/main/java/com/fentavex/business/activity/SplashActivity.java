/*
 * Entry screen that decides where the app starts. An "exit" extra closes it at once; otherwise it
 * reads the stored token, asks for any missing storage and phone-state permissions, and then opens
 * RegisterActivity when the token is empty or HomeActivity otherwise. If storage permission is
 * still missing after the request, a dialog offers to ask again or to exit the process.
 */
package com.fentavex.business.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.fentavex.business.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exit request finishes before the preferences are read or permissions are requested,
        // so no navigation happens.
        if (getIntent().getBooleanExtra("exit", false)) {
            finish();
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token","");
        // Logs only whether a token is set, never its value.
        Log.i("lllllllllllllllllll", "start: token   "+(token.isEmpty() ? "" : "***"));
        requestPermissions();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets an existing instance be closed by a new intent that carries "exit".
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            finish();
        }
    }
    private void requestPermissions() {
        List<String> list = new ArrayList<>();
        if (!PermissionUtils.hasPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE")) {
            list.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (!PermissionUtils.hasPermission(this,"android.permission.READ_PHONE_STATE")) {
            list.add("android.permission.READ_PHONE_STATE");
        }

        // Request code 10 is matched in onRequestPermissionsResult; with nothing missing it
        // navigates at once.
        if (list.size() > 0) {
            PermissionUtils.requestPermissions(this, 10, list.toArray(new String[list.size()]));
        } else {
            navigateToNext();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                // Only storage is checked again; a refused phone-state permission still leads on
                // to navigateToNext.
                if (!PermissionUtils.hasPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE")) {
                    new android.support.v7.app.AlertDialog.Builder(this)
                            .setTitle("应用权限")
                            .setMessage("拒绝以上权限将影响您的正常使用，是否重新申请？")
                            .setPositiveButton("重新申请", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Collects the missing permissions again; if storage was
                                    // granted meanwhile, this navigates directly.
                                    requestPermissions();
                                }
                            })
                            .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                    // Ends the whole process after finishing this screen.
                                    System.exit(0);
                                }
                            })
                            .create().show();

                } else {
                    navigateToNext();
                }
                break;

        }
    }

    private void navigateToNext() {
        // The token defaults to "", so a missing token also leads to registration.
        if(token.isEmpty()){
            openActivity(RegisterActivity.class);
            finish();
        }else {
            openActivity(HomeActivity.class);
            finish();
        }
    }


}
