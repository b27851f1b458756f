/*
 * Lets the user withdraw money to a bank card. In onCreate it reads the user id and token from the
 * "userInfo" preferences, builds the Retrofit API and requests the withdrawable amount and card
 * details. The network callbacks parse the JSON and pass a JSONObject to the shared handler.
 * There, what 1 fills in the amount, the masked card number and the bank name, and what 2 shows
 * the server's message in a toast. The confirm button checks the entered amount and only then
 * opens a bottom password dialog. That dialog's custom keyboard builds the password, and its
 * finish key submits the withdrawal and closes the dialog.
 */
package com.fentavex.business.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.fentavex.business.R;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityWithdrawBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.util.Keyboard;
import com.fentavex.business.util.PayEditText;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/*
  银行卡提现的Activity
 */
public class WithdrawActivity extends ToolbarActivity {


    private ActivityWithdrawBinding binding;
    private Retrofit retrofit;
    /**
     * Read once in onCreate from the "userInfo" preferences, defaulting to an empty string, and
     * reused for both requests.
     */
    private String userId;
    private String token;
    private NetWorkInterface api;
    private SharedPreferences userPrefs;
    private int businessImgState;
    private int bankCardState;
    private int idCardState;
    /**
     * 密码支付功能
     */
    private PayEditText payEditText;
    /**
     * Replaced on each showPasswordDialog call; key positions index into keyboardKeys, so position
     * 9 is backspace, 10 is zero and 11 is the finish key.
     */
    private Keyboard keyboard;
    // 键盘数字
    private static final String[] keyboardKeys = new String[]{
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so these view updates run there; what 1 carries the depositVO object and what 2
     * the withdrawal result object.
     */
    @SuppressWarnings("all")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    String money = null;
                    String bankCard = null;
                    String nameCard = null;
                    try {
                        // getString throws JSONException when a key is absent, which skips every
                        // later view update in this case; a JSON null comes back as the text
                        // "null", which is why that text is compared below.
                        money = jsonObject.getString("money");
                        bankCard = jsonObject.getString("bankCard");
                        nameCard = jsonObject.getString("bank");
                        binding.availableAmount.setText(money);
                        // An empty card text is what later lets a click on the bank layout open
                        // the card entry screen.
                        if (bankCard.equals("null")) {
                            binding.availableBankCard.setText("");

                        } else {
                            // Keeps the first and last five characters around "****", e.g.
                            // "6222021234567890" is shown as "62220****67890".
                            String substring = bankCard.substring(0, 5);
                            String substring1 = bankCard.substring(bankCard.length() - 5, bankCard.length());
                            binding.availableBankCard.setText(substring + "****" + substring1);

                        }
                        if (nameCard.equals("null") || nameCard == null || TextUtils.isEmpty(nameCard)) {
                            binding.availableBank.setText("未填写银行卡");
                        } else {
                            binding.availableBank.setText(nameCard);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    JSONObject jsonObject1 = (JSONObject) msg.obj;
                    String msg1 = null;
                    try {
                        // The result's msg text is shown as is; no status field is read here.
                        msg1 = jsonObject1.getString("msg");
                        Toast.makeText(getSelf(), msg1, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };

    /*
    * 获取可提现金额与银行卡信息接口
    * */
    private void loadDepositInfo(String userId, String token) {
        // Asynchronous; only a successful HTTP response with a readable, parseable body reaches
        // the handler, as what 1. Other responses, parse errors and network failures leave the
        // views unchanged.
        api.keTiXian(userId, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        JSONObject jsonObject1 = (JSONObject) jsonObject.opt("depositVO");
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = jsonObject1;
                        handler.sendMessage(msg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /*
    * 申请提现接口
    * */
    private void submitWithdraw(String userId, String money, String token, String payPassword) {
        // Sends the amount text and the password typed on the custom keyboard. The result object
        // nested under resultUserVN goes to the handler as what 2, while read and parse errors or
        // network failures show a toast here instead.
        api.tiXianShenQing(userId, money, token, payPassword).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        Log.i("-------------------", "onResponse: string   " + string);
                        JSONObject jsonObject = new JSONObject(string);
                        JSONObject jsonObject1 = jsonObject.optJSONObject("resultUserVN");
                        JSONObject jsonObject2 = jsonObject1.optJSONObject("result");
                        Message message = new Message();
                        message.obj = jsonObject2;
                        message.what = 2;
                        handler.sendMessage(message);

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getSelf(), "提现结果获取失败，请稍后查询", Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getSelf(), "提现结果获取失败，请稍后查询", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getSelf(), "网络异常，提现申请失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /*
     * 提现金额布局 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityWithdrawBinding) inflateContent(R.layout.activity_withdraw);
        setTitle("提现");
        //准备数据
        userPrefs = getSharedPreferences("userInfo", MODE_PRIVATE);
        // The base URL passes through Backend.url before Retrofit uses it; the API interface is
        // created from this instance once the preferences have been read.
        retrofit = new Retrofit.Builder().baseUrl(Backend.url("https://backend.example/web/")).build();
        userId = userPrefs.getString("id", "");
        token = userPrefs.getString("token", "");
        businessImgState = userPrefs.getInt("businessImgState", 0);
        bankCardState = userPrefs.getInt("bankCardState", 0);
        idCardState = userPrefs.getInt("idCardState", 0);
        api = retrofit.create(NetWorkInterface.class);
        //把userId Token 拿过去请求网络 获取金额银行卡信息
        loadDepositInfo(userId, token);

        binding.bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the user info editor with userInfoChange 9 only while no masked card
                // number is shown, that is, when the deposit info reported no card or has not
                // arrived yet.
                if (TextUtils.isEmpty(binding.availableBankCard.getText())) {
                    Intent intent = new Intent(WithdrawActivity.this, com.fentavex.business.activity.ChangeUserInfoActivity.class);
                    intent.putExtra("userInfoChange", 9);
                    startActivity(intent);
                }
            }
        });
        /*
        * 点击提现之后弹出密码支付布局*/
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.moneyEdit.getText().toString())) {
                    Toast.makeText(getSelf(), "请先输入提现金额", Toast.LENGTH_LONG).show();
                } else {
                    // The field is parsed as a whole number and must be a multiple of 100, e.g.
                    // 300 opens the dialog, while 250 leaves a remainder of 50 and is rejected
                    // with a toast.
                    int money = Integer.parseInt(binding.moneyEdit.getText().toString());
                    if (money % 100 != 0) {
                        Toast.makeText(getSelf(), "请先输入为100整数倍数的金额", Toast.LENGTH_LONG).show();
                    } else {
                        showPasswordDialog();
                    }
                }
            }
        });
    }

    /*
    * 显示密码支付布局*/
    private void showPasswordDialog() {
        // A new dialog, password field and keyboard are created on every call, and the two fields
        // are overwritten with the new views.
        final AlertDialog dialog = new AlertDialog.Builder(getSelf(), R.style.dialog_bottom_style).create();
        View view = LayoutInflater.from(getSelf()).inflate(R.layout.password_dialog, getContentContainer(), false);
        payEditText = (PayEditText) view.findViewById(R.id.PayEditText_pay);
        keyboard = (Keyboard) view.findViewById(R.id.KeyboardView_pay);
        keyboard.setKeyboardKeys(keyboardKeys);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Positions 0 to 8 and 10 are the digit keys "1" to "9" and "0", e.g. position 10
                // appends "0"; position 9 is backspace and 11 is finish.
                if (position < 11 && position != 9) { //点击0~9按钮
                    payEditText.appendDigit(value);
                } else {
                    switch (position) {
                        case 9: //点击退格键
                            payEditText.deleteDigit();
                            break;

                        case 11: //点击完成键
                            //提交提现申请
                            String money = binding.moneyEdit.getText().toString();
                            // The amount is read from the money field at the moment finish is
                            // pressed and sent together with whatever the password field holds.
                            submitWithdraw(userId, money, token, payEditText.getText().toString());
                            dialog.dismiss();
                            break;
                    }
                }
            }
        });
        // Zero spacing on every side lets the inflated view fill the dialog.
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
        // 设置宽度为屏幕的宽度
        WindowManager m = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = m.getDefaultDisplay().getWidth();
        m.getDefaultDisplay().getHeight();
        // Once the dialog is shown, its window is widened to the full display width and moved to
        // the bottom of the screen.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = width;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setAttributes(p);
    }
}
