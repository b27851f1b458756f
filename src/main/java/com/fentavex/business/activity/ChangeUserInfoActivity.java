/*
 * Edits one item of the shopkeeper's profile, chosen by the integer extra "userInfoChange".
 * onCreate reads the user id, token and bank card state from the "userInfo" preferences and builds
 * the network API, and initView shows the matching fields and wires the confirm button. For types
 * 1, 2, 3 and 9 the button calls changeUser, which sends the change asynchronously and posts
 * either the parsed reply or a failure code to the handler. Types 5 to 8 instead forward the typed
 * text to AddCustomerActivity. On a reply the handler shows the server's message, saves the
 * returned shop and the changed value when status is 0, and closes the screen.
 */
package com.fentavex.business.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.adapter.AddressAdapter;
import com.fentavex.business.bean.AddressBean;
import com.fentavex.business.bean.UserInfoChangeBean;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityChangeUserInfoBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/*修改用户信息*/
public class ChangeUserInfoActivity extends ToolbarActivity {
  private String bankCard;
  /**
   * Text of the main input, captured at the start of each confirm click. The handler reads it
   * later, when the reply arrives, to store the name for types 1 and 3, and case 9 uses it as the
   * bank name.
   */
  private String inputValue;
  private String realName;
  private String token;
  private String userId;
  private AddressAdapter adapter;
  private ActivityChangeUserInfoBinding binding;
  private Button confirmButton;
  private Intent intent;
  /**
   * Rows shown by adapter; message 8 replaces them with the de-duplicated contents of the posted
   * list.
   */
  private List<AddressBean.RegionListBean> addressList = new ArrayList<AddressBean.RegionListBean>();
  private EditText bankCardEdit;
  private EditText inputEdit;
  private EditText realNameEdit;
  private int bankCardState;
  /**
   * Which item is edited, taken from the extra. A missing extra gives 0, which matches no case in
   * initView or the click switch, so only the lookups and the final commit run.
   */
  private int changeType;
  private NetWorkInterface netApi;
  private List<AddressBean.RegionListBean> resultList = new ArrayList<AddressBean.RegionListBean>();
  private SharedPreferences prefs;
  /**
   * One editor shared by the click listener and the handler. Values put on it reach storage only
   * when commit runs, on either path.
   */
  private SharedPreferences.Editor prefsEditor;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding =
        (ActivityChangeUserInfoBinding) inflateContent(R.layout.activity_change_user_info);
    // Each read falls back to an empty string or 0 when the key has never been written.
    prefs = getSharedPreferences("userInfo", MODE_PRIVATE);
    prefsEditor = prefs.edit();
    userId = prefs.getString("id", "");
    token = prefs.getString("token", "");
    bankCardState = prefs.getInt("bankCardState", 0);
    Retrofit retrofit = new Retrofit.Builder().baseUrl(Backend.url("https://api.example/web/"))
        .build();
    netApi = retrofit.create(NetWorkInterface.class);
    intent = getIntent();
    changeType = intent.getIntExtra("userInfoChange", 0);
    Log.i("AAAAAAAAAAAAAA", "onClick: tag   " +
        intent.getIntExtra("userInfoChange", 0));
    // initView reads changeType, prefs and binding, so it must run after they are set.
    initView();
  }

  /**
   * Sends one change request and reports the outcome through handler. Callers pass null for every
   * field except the one being changed; for example, type 1 sends only id, petName and token.
   */
  private void changeUser(String id, String realName, String sex, String bankNumber,
      String shopAddress, String petName, String bank, String token, final int tag) {
    Log.i("iiiiiiiiiiiiiiiiiiii", "changeUser: id   " + id);
    Log.i("iiiiiiiiiiiiiiiiiiii", "changeUser: id   " + petName);
    Log.i("eeeeeeeeeeeeeeeeeeee", "changeUser:       tag   " + changeType);
    Call<ResponseBody> call =
        netApi.changeInfo(id, realName, sex, bankNumber, shopAddress, petName, bank, token);
    // The callbacks never touch views themselves. They post code 0 with the parsed bean, or code 2
    // for a transport error, an empty body or an unusable reply.
    call.enqueue(new Callback<ResponseBody>() {
      @Override public void onFailure(Call<ResponseBody> call, Throwable t) {

        Message message = new Message();
        message.what = 2;

        handler.sendMessage(message);
      }

      @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          // Retrofit leaves body null for a non-success HTTP status, so such replies are reported
          // like a network failure.
          if (response.body() == null) {
            handler.sendEmptyMessage(2);
            return;
          }
          // string() consumes the body, so it can be read only once. An IOException while reading
          // goes to the catch, which also posts 2.
          String string = response.body().string();
          Log.i("iiiiiiiiiiiiiiiiiiiiiii", "onResponse: string  " + string);
          Gson gson = new Gson();
          UserInfoChangeBean bean = gson.fromJson(string, UserInfoChangeBean.class);
          // Without the login result object the handler has no message or status to show, so the
          // reply counts as failure. A missing shopkeeper is still accepted.
          if (bean == null || bean.getShopkeeperLoginVO() == null) {
            handler.sendEmptyMessage(2);
            return;
          }
          String address = bean.getShopkeeper() == null ? null : bean.getShopkeeper().getAddress();
          Log.i("iiiiii", "onResponse: status  " + bean.getShopkeeperLoginVO().getResult().getStatus());
          Log.i("iiiiiiii", "onResponse: address1   " + address);
          Message message = new Message();
          message.what = 0;
          // The whole bean goes to the handler, which reads the message, the status and the
          // shopkeeper from it.
          message.obj = bean;

          handler.sendMessage(message);

          Log.i("iiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiii",
              "onResponse: bean " + bean);
        } catch (IOException e) {
          e.printStackTrace();
          handler.sendEmptyMessage(2);
        }
      }
    });
  }

  /**
   * Built with the no-argument constructor, so it is tied to the looper of the thread that creates
   * the activity. That is the main thread, where showing toasts, changing views and calling finish
   * are allowed. The codes are 8 for the address list, 0 for a parsed reply and 2 for failure.
   */
  private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);

      switch (msg.what) {

        case 8:
          resultList = (List<AddressBean.RegionListBean>) msg.obj;
          // For an empty list nothing is removed and the addAll adds nothing, so the rows already
          // shown stay.
          if (resultList.size() == 0) {
            addressList.addAll(resultList);
          } else {
            // LinkedHashSet drops entries that are equal and keeps first-seen order; for example,
            // [A, B, A] becomes [A, B]. Clearing resultList afterwards also empties the list that
            // arrived in msg.obj, because it is the same object.
            Set<AddressBean.RegionListBean> newSet = new LinkedHashSet<>();
            newSet.addAll(resultList);
            resultList.clear();
            addressList.clear();
            addressList.addAll(0, newSet);
          }
          Log.i("//////////////////////",
              "handleMessage: mList   " + String.valueOf(addressList));

          // The adapter must be told after addressList changes, or the rows on screen stay as they
          // were.
          adapter.notifyDataSetChanged();
          break;

       case  0: {
         UserInfoChangeBean bean = (UserInfoChangeBean) msg.obj;
         // The server's message is shown whatever the status is.
         String message1 = bean.getShopkeeperLoginVO().getResult().getMsg();
         Toast.makeText(getBaseContext(), message1, Toast.LENGTH_LONG).show();
         // The saved user, which the order screen reads, takes the changed shop too.
         if (bean.getShopkeeperLoginVO().getResult().getStatus() == 0) {
           new AccountManager().saveUser(bean.getShopkeeper());
           if (changeType == 1) {
             prefsEditor.putString("petName", inputValue);
           } else if (changeType == 2) {
             // The address is read from the field when the reply arrives, not when the button was
             // pressed.
             String address = binding.addressEdit.getText().toString();
             prefsEditor.putString("addresss", address);
             prefsEditor.putString("address", address);
           } else if (changeType == 3) {
             prefsEditor.putString("realName", inputValue);
           }
           // commit writes synchronously, so the values are stored before finish closes the
           // screen.
           prefsEditor.commit();
         }

          // Any parsed reply closes the screen, whether status was 0 or not. A failure (code 2)
          // leaves it open so the user can retry.
          finish();

          break;
       }
       case 2:
         Toast.makeText(getBaseContext(), "网络请求失败，请重试", Toast.LENGTH_LONG).show();
         break;
      }
    }
  };

  /**
   * Sets the title and the visible fields for changeType, fills the bank card fields for type 9,
   * and then wires the confirm button. Types 3 and 4 only set a title in the switch.
   */
  private void initView() {
    switch (changeType) {
      case 1:

        setTitle("修改店名");
        binding.userInfo.setVisibility(View.VISIBLE);

        break;

      case 2:

        setTitle("修改地址");
        binding.userAddress.setVisibility(View.VISIBLE);
        String address = prefs.getString("address", "");

        // Any stored address other than the literal text "null" locks both the row and the field
        // and shows that address. An empty string also counts, so an absent key gives a locked,
        // empty field.
        if (!address.equals("null")) {
          Log.i("isEmpty", "initView: address=================1");
          binding.userAddress.setClickable(false);
          Log.i("isEmpty", "initView: address=================2");
          binding.userAddress.setFocusable(false);
          Log.i("isEmpty", "initView: address=================3");
          binding.userAddress.setFocusableInTouchMode(false);
          Log.i("isEmpty", "initView: address=================4");

          Log.i("isEmpty", "initView: address=================5");
          Log.i("isEmpty", "initView: address=================6");
          Log.i("isEmpty", "initView: address=================7");
          binding.addressEdit.setClickable(false);
          Log.i("isEmpty", "initView: address=================8");
          binding.addressEdit.setFocusable(false);
          Log.i("isEmpty", "initView: address=================9");
          binding.addressEdit.setFocusableInTouchMode(false);

          Log.i("isEmpty", "initView: address=================10");

          binding.addressEdit.setText(address);
          Log.i("addresss",
              "initView: mSharedPreferences.getString(\"addresss\",\"\"  )" + prefs.getString(
                  "addresss", ""));
        } else {

          // When "address" is the text "null", a saved "addresss" value appears only as a hint and
          // the confirm button is made not clickable; otherwise an example hint is shown.
          if (!prefs.getString("addresss", "").isEmpty()) {
            binding.addressEdit.setHint(prefs.getString("addresss", ""));
            binding.confirmButton.setClickable(false);
          } else {
            binding.addressEdit.setHint("例如：示例市示例区示例路1号");
          }
        }
        break;

      case 3:

        setTitle("修改姓名");

        break;

      case 4:

        setTitle("添加银行卡");
        break;

      case 5:

        setTitle("会员名");
        binding.userInfo.setVisibility(View.VISIBLE);

        break;

      case 6:

        setTitle("爱宠名");
        binding.userInfo.setVisibility(View.VISIBLE);

        break;


      case 7:

        setTitle("手机号");
        binding.userInfo.setVisibility(View.VISIBLE);

        break;

      case 8:

        setTitle("地址");
        binding.userInfo.setHint("例如：示例市示例区示例路1号");
        binding.userInfo.setVisibility(View.VISIBLE);

        break;

      default:
        break;
    }

    // These lookups run for every type, because the click listener reads inputEdit whatever
    // changeType is.
    inputEdit = (EditText) findViewById(R.id.change_user_info);
    bankCardEdit = (EditText) findViewById(R.id.change_user_info_kahao);
    realNameEdit = (EditText) findViewById(R.id.change_user_info_xinming);

    if (changeType == 9) {// 9是银行卡
      // With state 1, all three fields are filled from the saved values. With any other state, a
      // field gets a hint when its saved value counts as missing and its saved text otherwise.
      if (prefs.getInt("bankCardState", 0) == 1) {

        inputEdit.setVisibility(View.VISIBLE);
        bankCardEdit.setVisibility(View.VISIBLE);
        realNameEdit.setVisibility(View.VISIBLE);
        inputEdit.setText(prefs.getString("bank", ""));
        bankCardEdit.setText(prefs.getString("bankCard", ""));
        realNameEdit.setText(prefs.getString("realName", ""));

        Log.i("-----------------",
            "initView:       realName set    " + !prefs.getString("realName", "").isEmpty());
        Log.i("-----------------",
            "initView:       bank    " + prefs.getString("bank", ""));
        Log.i("-----------------",
            "initView:       bankCard set    " + !prefs.getString("bankCard", "").isEmpty());
      } else {

        inputEdit.setVisibility(View.VISIBLE);
        bankCardEdit.setVisibility(View.VISIBLE);
        realNameEdit.setVisibility(View.VISIBLE);
        Log.i("-----------------",
            "initView:       realName set    " + !prefs.getString("realName", "").isEmpty());
        Log.i("-----------------",
            "initView:       bank    " + prefs.getString("bank", ""));
        Log.i("-----------------",
            "initView:       bankCard set    " + !prefs.getString("bankCard", "").isEmpty());
        if (prefs.getString("realName", "").isEmpty()) {

          realNameEdit.setHint("姓名");
        } else {
          realNameEdit.setText(prefs.getString("realName", ""));
        }
        // Only the text "null" counts as missing here. An absent key gives an empty string, so the
        // field gets empty text and no hint.
        if (prefs.getString("bank", "").equals("null")) {

          inputEdit.setHint("所属银行");
        } else {
          inputEdit.setText(prefs.getString("bank", ""));
        }
        if (prefs.getString("bankCard", "").equals("null")) {

          bankCardEdit.setHint("卡号");
        } else {
          bankCardEdit.setText(prefs.getString("bankCard", ""));
        }
      }
    }

    // Each click first copies the main input into inputValue and then acts by changeType. The
    // commit after the switch runs for every type.
    confirmButton = (Button) findViewById(R.id.queren_userInfo);
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        inputValue = inputEdit.getText().toString();
        // Used only by types 5 to 8. They pass the text as "addDatas" and a code from 1 to 4 as
        // "addData" to AddCustomerActivity, then close this screen.
        final Intent intent = new Intent();
        intent.setClass(getSelf(), AddCustomerActivity.class);
        intent.putExtra("addDatas", inputValue);
        Log.i("iiiiiiiiiiiiiiiiiiiiii", "onClick: userInfoChange   " + changeType);
        switch (changeType) {

          case 1:

            // An empty field sends nothing and only shows a toast.
            if (inputEdit.getText().toString().isEmpty()) {
              Toast.makeText(getSelf(), "请输入内容", Toast.LENGTH_LONG).show();
            } else {
              changeUser(userId, null, null, null, null, inputValue, null, token,
                  changeType);
              // The handler stores the new name once the server accepts it.
            }
            Log.i("iiiiiiiiiiiiiiiiiiiiiiiiiii", "onClick: petName      " + inputValue);
            Log.i("iiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiii", "onClick:           tag" + changeType);

            break;

          case 2:

            if (binding.addressEdit.getText().toString().isEmpty()) {
              Toast.makeText(getSelf()
                  , "请输入内容", Toast.LENGTH_LONG).show();
            } else {
              Log.i("iiiiiiiiiiiiii", "onClick: petName   " + inputValue);
              String address =
                  binding.addressEdit.getText().toString();
              Log.i("=================================", "onClick: address       " + address);
              changeUser(userId, null, null, null,
                  binding.addressEdit.getText().toString(), null, null, token,
                  changeType);
              // Once the server accepts it, the handler writes the address under both "addresss"
              // and "address". initView checks "address", so on the next open the field shows
              // locked with this value.
              Log.i("pppppppppppppppppp",
                  "onClick: mActivityChangeUserInfoBinding.editAddress.getText().toString()     "
                      + binding.addressEdit.getText().toString());
              prefsEditor.commit();
            }

            break;

          case 3:

            // The real name is taken from the main input. After status 0 the handler stores it
            // under "realName".
            changeUser(userId, inputValue, null, null, null, null, null, token,
                changeType);
            break;

          case 5:

            intent.putExtra("addData", 1);
            startActivity(intent);

            finish();

            break;

          case 6:

            intent.putExtra("addData", 2);
            startActivity(intent);
            finish();
            break;

          case 7:

            intent.putExtra("addData", 3);
            startActivity(intent);

            finish();
            break;

          case 8:

            intent.putExtra("addData", 4);
            startActivity(intent);

            finish();

            break;

          case 9:

            bankCard = bankCardEdit.getText().toString();
            realName = realNameEdit.getText().toString();

            // The checks run in the order bank, card, name, so only the first empty field is
            // reported.
            if (inputValue.isEmpty()) {
              Toast.makeText(getSelf(), "请输入所属银行", Toast.LENGTH_LONG).show();
            } else if (bankCard.isEmpty()) {
              Toast.makeText(getSelf(), "请输入银行卡号", Toast.LENGTH_LONG).show();
            } else if (realName.isEmpty()) {
              Toast.makeText(getSelf(), "请输入姓名", Toast.LENGTH_LONG).show();
            } else {
              changeUser(userId, realName, null, bankCard, null, null, inputValue, token,
                  changeType);
              // These are put on the editor right after the request is queued, before any reply,
              // and the commit below writes them. The handler stores nothing extra for type 9.
              prefsEditor.putString("bank", inputValue);
              prefsEditor.putString("bankCard", bankCard);
              prefsEditor.putString("realName", realName);
            }
            break;
        }

        prefsEditor.commit();
      }
    });
  }
}
