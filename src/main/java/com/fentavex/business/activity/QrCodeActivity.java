/*
 * Shows a QR code image for the stored user. onCreate reads the "userInfo" preferences, builds a
 * Retrofit client on the Backend.url base and calls fetchQrCode. fetchQrCode sends the stored id
 * and token through NetWorkInterface.rqCode. The "string" field of the JSON reply is used as the
 * image address. It is passed through the handler, which loads it into binding.qrCode with Glide.
 */
package com.fentavex.business.activity;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import okhttp3.ResponseBody;

import com.fentavex.business.R;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityQrCodeBinding;
import com.fentavex.business.network.Backend;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QrCodeActivity extends ToolbarActivity {
    private ActivityQrCodeBinding binding;
    private SharedPreferences prefs;
    private NetWorkInterface netWorkService;

    /**
     * The response callback posts the image address here instead of loading it directly.
     * handleMessage runs on the looper of the thread that built this field, which is the
     * activity's main thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String url = (String) msg.obj;
            Glide.with(getSelf())
                    .load(url)
                    .into(binding.qrCode);
        }
    };
    private Retrofit retrofit;

    private void fetchQrCode() {
        // Both values come from the "userInfo" preferences and fall back to the given defaults
        // when a key is absent.
        String token = prefs.getString("token", "");
        // Logs only whether a token is present, not its value.
        Log.i("iiiiiiiiiiiiiii", "onResponse: token "+(token.isEmpty() ? "empty" : "set"));
        String id = prefs.getString("id", "");
        Log.i("iiiiiiiiiiiiiiii", "getQRCode: id   "+id);
        String mId=String.valueOf(id);
        Log.i("iiiiiiiiiiiiiiii", "getQRCode: mId   "+mId);

        Call<ResponseBody> call = netWorkService.rqCode(mId,token);

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String s = response.toString();
                // Retrofit leaves body() null for an unsuccessful response, and then nothing is
                // loaded.
                if (response.body() == null) return;
                Log.i("iiiiiiiiiiiiii", "onResponse: body   "+response.body());
                try {
                    // string() consumes the body once. A read error or a reply without a "string"
                    // key is caught and printed, and no image is loaded.
                    String s1 = response.body().string();
                    JSONObject jsonObject = new JSONObject(s1);
                    Log.i("iiiiiiiiiiiiiiiii", "onResponse: jsonObject    "+jsonObject);
                    String string = jsonObject.getString("string");
                    Log.i("iiiiiiiiiiiiiiiiii", "onResponse: string  "+string);
                    // what is set to 1, but handleMessage ignores it and reads only obj.
                    Message message=new Message();
                    message.obj=string;
                    message.what=1;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("iiiiiiiiiii", "onResponse: s    "+s);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                (ActivityQrCodeBinding) inflateContent(R.layout.activity_qr_code);
        setTitle("二维码");
        // Must be assigned before fetchQrCode, which reads the token and id from it.
        prefs = getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        retrofit = new Retrofit.Builder().baseUrl(Backend.url("https://app2.company.example/web/")).build();
        //根据Service类创建网络访问对象
        netWorkService = retrofit.create(NetWorkInterface.class);
        fetchQrCode();

    }

}
