/*
 * Shows the signed-in shopkeeper's store page: a header with promotion, commodity and service
 * buttons above a pull-to-refresh list of the shop's products. loadCommodities sends the stored
 * user id and token to the backend through Retrofit and parses the raw JSON by hand. On success it
 * posts the parsed product list to the Handler, which swaps it into mList, the list the product
 * adapter draws from. A broadcast receiver, registered in onCreate and removed in onDestroy,
 * reloads the list or updates the header when commodities, the promotion text or the user profile
 * change elsewhere. The screen's create, start, restart and resume callbacks each trigger a fresh
 * load.
 */
package com.fentavex.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import okhttp3.ResponseBody;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.adapter.CommodityAdapter;
import com.fentavex.business.adapter.HeaderFooterAdapter;
import com.fentavex.business.bean.Commodity;
import com.fentavex.business.bean.User;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityMyStoreBinding;
import com.fentavex.business.databinding.HeaderStoreBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 我的店铺
 */

public class MyStoreActivity extends ToolbarActivity implements View.OnClickListener {

    private ActivityMyStoreBinding binding;
    private HeaderFooterAdapter headerFooterAdapter;
    private HeaderStoreBinding headerBinding;
    private List<Commodity> commodities;
    private BroadcastReceiver receiver;

    /**
     * Draws rows straight from mList, so any change to mList needs a notifyDataSetChanged call
     * before it shows.
     */
    private ProductListAdapter productAdapter;
    private SharedPreferences preferences;
    private String userId;
    private String token;
    private Retrofit retrofit;
    private NetWorkInterface apiService;
    /**
     * Passed unchanged as the third argument of every getShangPingList request.
     */
    private String type="2";

    /**
     * The adapter was built on this exact list object, so it is only ever changed in place with
     * clear and addAll; reassigning the field would leave the adapter showing the old list.
     */
    private List<JSONObject> mList = new ArrayList<>();
    /**
     * Holds the batch delivered by the latest message until it is copied into mList, then is
     * cleared.
     */
    private List<JSONObject> mList_okhttp = new ArrayList<>();
    private List<JSONObject> mList_api = new ArrayList<>();

    private List<JSONObject> mList_bang = new ArrayList<>();


    //消息处理者
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.obj is always the List<JSONObject> built in loadCommodities; an empty batch
            // simply empties the screen.
            mList_okhttp = (List<JSONObject>) msg.obj;
            if (mList_okhttp.size()==0){
                mList.clear();
            }else {
                // The LinkedHashSet keeps first-seen order and drops entries equal under equals;
                // for example a batch [C, B, A] reaches mList as [C, B, A].
                Set set = new LinkedHashSet();
                set.addAll(mList_okhttp);
                mList_okhttp.clear();
                mList.clear();
                mList.addAll(0,set);
            }
            Log.i("****************", "handleMessage: mList.size    "+mList.size());
            // The empty view is visible exactly when mList has no rows, whichever branch ran
            // above.
            binding.emptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            productAdapter.notifyDataSetChanged();
            // Stops the spinner started either by a pull gesture or by the posted runnables in the
            // lifecycle callbacks.
            binding.refresh.setRefreshing(false);
        }
    };




    /**
     * Sends one request per call and never blocks; every exit path either hands a list to the
     * handler or stops the spinner and shows the empty view. Callers that want the spinner visible
     * set it before calling.
     */
    private void loadCommodities(String userId, String token, String type) {
                apiService.getShangPingList(userId,token,type).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if(response.isSuccessful()){
                            try {
                                //通过response.body().string()获取返回的字符串信息
                                String string = response.body().string();
                                Log.i("string", "onResponse: string   "+string);
                                JSONObject jsonObject = new JSONObject(string);
                                // Two fixed literal response bodies are treated as "no data" and
                                // never parsed further; any other body must contain
                                // commodityIndexVO.commodities, or a JSONException sends it to the
                                // catch below.
                                if (string.equals("{}") |string.equals("{\"resultUserVN\":{\"result\":{\"status\":1,\"msg\":\"您的账号在另外一个设备登陆成功!!\"}}}")){
                                    binding.refresh.setRefreshing(false);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }else {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("commodityIndexVO");
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray("commodities");
                                    Log.i("shangpingliebiao", "onResponse: length  "+jsonArray1.length());
                                    List<JSONObject> list = new ArrayList<>();
                                    // Each item is inserted at index 0, so the server's order is
                                    // reversed: a response of [A, B, C] becomes [C, B, A].
                                    for (int jj = 0; jj < jsonArray1.length(); jj++) {
                                        JSONObject js = jsonArray1.getJSONObject(jj);
                                        // getString throws JSONException when an item has no
                                        // amount field, so one such item drops the whole batch
                                        // into the error path.
                                        String amount = js.getString("amount");
                                        list.add(0,js);
                                        Log.i("shangpingliebiao", "onResponse: amount  "+amount);
                                    }
                                    Gson gson1 = new Gson();
                                    //new一个消息对象
                                    Message msg = new Message();
                                    msg.obj = list;   //保存消息内容
                                    handler.sendMessage(msg);   //发送消息

                                    Log.i("shangpingliebiao", "onResponse: string  "+string);
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                                binding.refresh.setRefreshing(false);
                                binding.emptyView.setVisibility(View.VISIBLE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                binding.refresh.setRefreshing(false);
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.refresh.setRefreshing(false);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        binding.refresh.setRefreshing(false);
                        binding.emptyView.setVisibility(View.VISIBLE);

                    }
                });

        }

    @Override
    public void onClick(View v) {
        // Dispatches the three header buttons wired in onCreate; any other id does nothing.
        switch (v.getId()) {
            case R.id.promotion:
                openActivity(EditPromotionActivity.class);
                break;
            case R.id.commodity:
                openActivity(ManageCommodityActivity.class);
                break;
            case R.id.service:
                openActivity(ServicePriceListActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned first, because every later step and every network callback
        // reads views through it.
        binding = (ActivityMyStoreBinding) inflateContent(R.layout.activity_my_store);
        setTitle("我的店铺");
        showActionButton();
         preferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
         // With no saved login both values are empty strings, and those are sent to the server as
         // they are.
         userId = preferences.getString("id", "");
         token = preferences.getString("token", "");
        // No converter factory is added, so the interface hands back a raw ResponseBody and
        // parsing is done by hand in loadCommodities.
        retrofit = new Retrofit.Builder()
                .baseUrl(Backend.url("https://api2.shop.example/web/"))
                .build();
         apiService = retrofit.create(NetWorkInterface.class);
        binding.list.setLayoutManager(new LinearLayoutManager(this));

        // This call runs before productAdapter exists; that holds because the Retrofit callback
        // and the handler message both arrive on the main thread, and so only after onCreate has
        // returned.
        loadCommodities(userId,token,type);
        commodities = new ArrayList<>();
        CommodityAdapter commodityAdapter = new CommodityAdapter(commodities);
        //获取商品列表
        productAdapter = new ProductListAdapter(this,mList);

        productAdapter.setOnItemClickListener(new ProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // position is used directly as an index into mList; after the detail screen
                    // opens, this activity finishes, so Back does not return here.
                    String spid = mList.get(position).getString("id");

                    Intent intent = new Intent();
                    intent.setClass(MyStoreActivity.this, ShangPingXiangQing.class);
                    intent.putExtra("spid",spid);
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Inflated with the RecyclerView as parent for layout params but not attached, because
        // HeaderFooterAdapter places the header itself.
        headerBinding = BindingUtil.inflate(getLayoutInflater(), R.layout.header_store, binding.list, false);
        for (int id : new int[]{R.id.promotion, R.id.commodity, R.id.service}) {
            headerBinding.getRoot().findViewById(id).setOnClickListener(this);
        }
        // The header sits in front of the product rows through this wrapper, which is the adapter
        // actually set on the list.
        headerFooterAdapter = new HeaderFooterAdapter<>(productAdapter);
        headerFooterAdapter.addHeaderView(headerBinding.getRoot());
        binding.list.setAdapter(headerFooterAdapter);

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCommodities(userId, token,type);
            }
        });
        binding.refresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Posting defers setRefreshing until the layout has been attached, so the spinner actually
        // shows before the load starts.
        binding.refresh.post(new Runnable() {
            @Override
            public void run() {
                binding.refresh.setRefreshing(true);
                loadCommodities(userId, token,type);
            }
        });


        // 广播接收者，接收商品加载、参数编辑广播
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // commodityUpdate reloads the list with the spinner on, Promotion.Edit copies the
                // new text into the header, and User.Edit reloads the shop logo.
                if (intent.getAction().equals(Broadcasts.Actions.commodityUpdate)) {
                    binding.refresh.setRefreshing(true);
                    loadCommodities(userId, token,type);
                } else if (intent.getAction().equals(getPackageName() + ".Promotion.Edit")) {
                    headerBinding.contentText.setText(intent.getStringExtra("content"));
                } else if (intent.getAction().equals(getPackageName() + ".User.Edit")) {
                    User user = new AccountManager().getUser();
                    // The logo address is the backend base URL with the user's stored logo path
                    // appended.
                    Glide.with(MyStoreActivity.this).load(Backend.url("http://www.shop.example") + user.getShopLogo()).into(headerBinding.logoImage);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Broadcasts.Actions.commodityUpdate);
        intentFilter.addAction(getPackageName() + ".Promotion.Edit");
        intentFilter.addAction(getPackageName() + ".User.Edit");
        // Paired with unregisterReceiver in onDestroy; the receiver stays active for the whole
        // life of the activity, even while it is in the background.
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // Both calls run on the same pass before the new screen appears, so the loading
            // indicator is hidden at once.
            showLoading();
            Intent intent = new Intent();
            intent.setClass(this, RedEnvlopeActivity.class);
            startActivity(intent);
            hideLoading();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen reinstalls the refresh listener and posts one more load;
        // together with onStart and onResume that makes three loads on each return.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCommodities(userId, token,type);
            }
        });
        binding.refresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refresh.post(new Runnable() {
            @Override
            public void run() {
                binding.refresh.setRefreshing(true);
                loadCommodities(userId, token,type);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onStart on every show, so each return to the screen queues a load here too;
        // on first launch, onCreate's direct call, its posted runnable, onStart and onResume add
        // up to four requests.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCommodities(userId, token,type);
            }
        });
        binding.refresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refresh.post(new Runnable() {
            @Override
            public void run() {
                binding.refresh.setRefreshing(true);
                loadCommodities(userId, token,type);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Same setup as onResume; each start posts its own load with the spinner on.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCommodities(userId, token,type);
            }
        });
        binding.refresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        binding.refresh.post(new Runnable() {
            @Override
            public void run() {
                binding.refresh.setRefreshing(true);
                loadCommodities(userId, token,type);
            }
        });

    }



}
