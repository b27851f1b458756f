/*
 * Shows one commodity's details and lets the user delete it or open it for editing. onCreate reads
 * the user id and token from the "userInfo" preferences and the commodity id from the "spid"
 * intent extra, builds the Retrofit service, wires the views and then requests the details. Both
 * network callbacks parse the response body and post a Message to the handler, which updates the
 * UI: what 5 carries the parsed detail bean, what 1 carries the delete result text and status.
 * Leaving the screen goes back to MyStoreActivity: after a delete with status 0, and also from the
 * back button and the toolbar.
 */
package com.fentavex.business.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.bean.ShangPingXiangQin;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityShangPingXiangQingBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.util.BannerImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ShangPingXiangQing extends ToolbarActivity {

    private SharedPreferences sharedPreferences;
    /**
     * commodityId comes from the intent; userId and token default to "" when the preferences lack
     * them, and all three are sent with both requests.
     */
    private String commodityId,userId,token;
    //网络请求
    private Retrofit retrofit;
    private NetWorkInterface apiService;
    private TextView nameView,allowanceView,priceView,modelView,descriptionView;
    private Button deleteButton,editButton;
    /**
     * Set in onCreate before any request starts, so handler case 5 can reach bannerView.
     */
    private ActivityShangPingXiangQingBinding binding23;
    /**
     * Dispatches on msg.what: 5 fills the detail views, 1 handles a delete result. Any other value
     * is ignored.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
//                商品详情
                case 5:
                    ShangPingXiangQin shangPingXiangQin= (ShangPingXiangQin) msg.obj;
                    List<String> imgUrlsList = new ArrayList<>();
                    // A null image list is skipped below, so the banner is started with an empty
                    // list.
                    List<ShangPingXiangQin.CommodityDetailsVOBean.ImgsBean> imgList=shangPingXiangQin.getCommodityDetailsVO().getImgs();

                    List<String>images=new ArrayList<>();
                    if(imgList!=null){
                        for(int i=0;i<imgList.size();i++){
                            images.add(imgList.get(i).getImgs());
                        }
                    }
                    //设置图片加载器
                    binding23.bannerView.setImageLoader(new BannerImageLoader());
                    //设置图片网址或地址的集合
                    binding23.bannerView.setImages(images);
                    //设置轮播的动画效果
                    binding23.bannerView.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
                    //设置轮播间隔时间
                    binding23.bannerView.setDelayTime(1500);
                    binding23.bannerView.setIndicatorGravity(com.youth.banner.BannerConfig.CENTER);
                    //banner设置方法全部调用完毕时最后调用
                    binding23.bannerView.start();
                    descriptionView.setText(shangPingXiangQin.getCommodityDetailsVO().getDescription());
                    // Adding "" turns the numeric price into text; the allowance line below does
                    // the same with String.valueOf.
                    priceView.setText(shangPingXiangQin.getCommodityDetailsVO().getPrice()+"");
                    nameView.setText(shangPingXiangQin.getCommodityDetailsVO().getName());
                    allowanceView.setText(String.valueOf(shangPingXiangQin.getCommodityDetailsVO().getAllowance()));
                    // Always shows this fixed label, not a value from the response.
                    modelView.setText("产品型号");
                    break;
                case 1:
                    String reMsg= (String) msg.obj;
                    // arg1 holds the server status parsed in deleteCommodity. Only 0 closes this
                    // screen and reopens the store list; other statuses just show the message.
                    int reStatus=msg.arg1;
                    Toast.makeText(getSelf(),reMsg,Toast.LENGTH_LONG).show();
                    if(reStatus==0){
                        finish();
                        Intent intent=new Intent();
                        intent.setClass(getSelf(),MyStoreActivity.class);
                        startActivity(intent);
                    }
                    break;
            }

        }
    };


    //    删除商品信息
    private void deleteCommodity(String id,String userId,String token){
        // Sends the commodity id with the stored user id and token; the loading indicator was
        // shown by the delete button before this call.
        retrofit2.Call<ResponseBody>del_call=apiService.delCommodity(id,userId,token);
        del_call.enqueue(new Callback<ResponseBody>(){

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // A transport failure only hides the indicator; no message is shown.
                hideLoading();
            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String responseStr= null;
                    try {
                        responseStr = response.body().string();
                        JSONObject jsonObject=new JSONObject(responseStr);
                        // The body must look like {"result":{"status":...,"msg":...}}. A missing
                        // key throws JSONException, which is caught below and only hides the
                        // indicator.
                        JSONObject back=jsonObject.getJSONObject("result");
                        String status=back.getString("status");
                        String msg=back.getString("msg");
                        Toast.makeText(getSelf(),msg,Toast.LENGTH_LONG).show();
                        Message message=new Message();
                        message.what=1;
                        message.arg1=Integer.valueOf(status);
                        message.obj=msg;
                        // Passes the status and text to handler case 1, which decides whether to
                        // leave the screen.
                        handler.sendMessage(message);
                        hideLoading();
                        Log.i("商品详情", "onResponse: string  "+responseStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        hideLoading();
                    } catch (JSONException e) {
                        hideLoading();
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx response only hides the indicator.
                    hideLoading();
                }
            }
        });
    }

    //    根据商品id获取商品详情
    private void loadCommodityDetails(String commodityId,String userId,String token){
        retrofit2.Call<ResponseBody>seeappointment_call=apiService.getConnidutyDetails(commodityId,userId,token);
        seeappointment_call.enqueue(new Callback<ResponseBody>(){

            // Failures are ignored, so the views keep their layout defaults.
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String  responseStr= null;
                    try {
                        responseStr = response.body().string();
                        // This parse only checks that the body is JSON: invalid text throws
                        // JSONException before Gson runs, and no message is posted.
                        JSONObject jsonObject=new JSONObject(responseStr);
                        Gson gson=new Gson();
                        // Gson maps the whole body onto the bean that handler case 5 reads.
                        ShangPingXiangQin shangPingXiangQin=gson.fromJson(responseStr,ShangPingXiangQin.class);
                        Message msg=new Message();
                        msg.obj=shangPingXiangQin;
                        msg.what=5;
                        handler.sendMessage(msg);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //初始化view
    private void initViews(){
        nameView= (TextView) findViewById(R.id.spxq_name);
        descriptionView= (TextView) findViewById(R.id.spxq_jiesao);
        allowanceView= (TextView) findViewById(R.id.spxq2);
        priceView= (TextView) findViewById(R.id.spxq1);
        modelView= (TextView) findViewById(R.id.spxq_xinghao);
        deleteButton= (Button) findViewById(R.id.shanchu);
        editButton= (Button) findViewById(R.id.xiugai);

        // Shows loading before the request; the delete callbacks hide it again.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                deleteCommodity(commodityId,userId,token);
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The edit screen is told it is in edit mode ("xiugai" = 1) and which commodity to
                // edit ("spId"); this screen then finishes.
                intent.putExtra("xiugai",1);
                intent.putExtra("spId",commodityId);
                Log.i("xiugai", "onClick: id  "+commodityId);
                intent.setClass(getSelf(),RedEnvlopeActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * Back does not return to the previous screen: it always opens MyStoreActivity and closes this
     * one.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        intent.setClass(getSelf(),MyStoreActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding23= (ActivityShangPingXiangQingBinding) BindingUtil.bindContent(this, R.layout.activity_shang_ping_xiang_qing);
        setSupportActionBar(binding23.toolbar);
        binding23.toolbar.setLogo(R.drawable.back);
        // A tap anywhere on the toolbar, not only on the back logo, returns to MyStoreActivity.
        binding23.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(getSelf(),MyStoreActivity.class);
                startActivity(intent);
                finish();
            }
        });
//        读取本地用户id与token
        sharedPreferences=getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            Intent intent=getIntent();
        commodityId=intent.getStringExtra("spid");
            userId=sharedPreferences.getString("id","");
          token=sharedPreferences.getString("token","");
            //        创建retrofit实例
            retrofit=new Retrofit.Builder()
                    .baseUrl(Backend.url("https://api.example/web/"))
                    .build();
            // apiService must exist before initViews wires the delete button and before
            // loadCommodityDetails runs.
            apiService=retrofit.create(NetWorkInterface.class);
        initViews();
            // Runs after initViews, so the text views are set when handler case 5 fills them.
            loadCommodityDetails(commodityId,userId,token);
    }

}
