/*
 * Shows the shop's earnings for today, yesterday, this month and last month, plus a banner image,
 * and opens a withdrawal screen for whichever total is tapped. loadIncome sends the stored id and
 * token through a Retrofit call and parses the raw reply with Gson. It passes the resulting bean
 * to the handler as message 1, and the handler copies the amounts into fields and onto the view.
 * onClick later reads those same fields, so it always sends whatever the most recent accepted
 * reply held. Local broadcasts registered in onCreate and one activity broadcast registered in
 * onCreateView both re-run loadIncome, except the "yididlu" action, which posts message 6 to raise
 * the re-login dialog; onDestroy removes both receivers.
 */
package com.fentavex.business.fragment;

import com.squareup.picasso.Picasso;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.binding.BindingUtil;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.fentavex.business.App;
import com.fentavex.business.R;
import com.fentavex.business.activity.HomeActivity;
import com.fentavex.business.activity.MyStoreActivity;
import com.fentavex.business.activity.RegisterActivity;
import com.fentavex.business.activity.SplashActivity;
import com.fentavex.business.activity.WebActivity;
import com.fentavex.business.activity.WithdrawMoneyActivity;
import com.fentavex.business.bean.PetVideo;
import com.fentavex.business.bean.shouRu;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.FragmentHomeVideoBinding;
import com.fentavex.business.network.Backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class IncomeFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Assigned in onCreateView; the handler's message 1 writes the four totals and the banner into
     * it.
     */
    private FragmentHomeVideoBinding binding;

    private List<PetVideo> videos;
    private BroadcastReceiver receiver;
    private BroadcastReceiver localReceiver;
    private NetWorkInterface api;
    private Retrofit retrofit;
    private SharedPreferences prefs;
    private String token;
    private String userId;
    /**
     * The four amount strings are set only by handler message 1 and are sent unchanged as the
     * "money" extra in onClick.
     */
    private String sameDayMoney;
    private String yesterdayMoney;
    private String thisMonthMoney;
    private String lastMonthMoney;
    private String bannerImg;
    private String bannerUrl;
    /**
     * Codes 6 to 9 go out as the "comeFrom" extra so WithdrawMoneyActivity can tell which total
     * was tapped.
     */
    public static int comeFromToday = 6;
    public static int comeFromYesterday = 7;
    public static int comeFromThisMonth = 8;
    public static int comeFromLastMonth = 9;

    /**
     * what 1 carries a parsed shouRu bean in obj, and what 6 carries nothing and shows the
     * re-login dialog; any other what value is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    shouRu bean = (shouRu) msg.obj;
                    //同个方式 获取bean对象中数据------
                    sameDayMoney = bean.getEarningsVN().getSameday();
                    yesterdayMoney = bean.getEarningsVN().getYesterday();
                    thisMonthMoney = bean.getEarningsVN().getSamemonth();
                    lastMonthMoney = bean.getEarningsVN().getYestermonth();

                    bannerImg = bean.getEarningsVN().getShopIndexImg().getImg();
                    bannerUrl = bean.getEarningsVN().getShopIndexImg().getUrl();

                    Log.i("666", "handleMessage: money" + sameDayMoney);
                    //显示收入
                    binding.todayNumber.setText(sameDayMoney);
                    binding.yesterdayNumber.setText(yesterdayMoney);
                    binding.thisMonthNumber.setText(thisMonthMoney);
                    binding.lasterMonthNumber.setText(lastMonthMoney);
                    //banner
                    Picasso.with(getActivity())
                            .load(bannerImg)
                            .into(binding.bigImage);

                    break;
                case 6:
                    //退出页面出现一个dialog-----
                    showReloginDialog();
                    break;

            }

        }
    };

    /**
     * The positive button dismisses the dialog and opens RegisterActivity. The negative button
     * starts HomeActivity with exit=true, calls App.finishAll, and then starts SplashActivity with
     * exit=true, in that order.
     */
    private void showReloginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("您可以选择重新登录或者退出程序");
        builder.setTitle("您的账号在其他设备登陆");
        builder.setPositiveButton("重新登陆", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //重新登录
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(getActivity(), RegisterActivity.class);
                startActivity(intent);

            }
        });
        builder.setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //退出应用
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("exit", true);
                startActivity(intent);
                App.finishAll();
                Intent intent1 = new Intent(getActivity(), SplashActivity.class);
                intent1.putExtra("exit", true);
                startActivity(intent1);

            }
        });
        builder.create().show();
    }

    /**
     * The intent is built for WithdrawMoneyActivity before the switch, so each earnings case only
     * adds extras. The banner case ignores it, and the store case retargets it.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WithdrawMoneyActivity.class);
        switch (v.getId()) {

            case R.id.bigImage:
                WebActivity.start(getActivity(),bannerUrl,"活动");
                break;

            // isThis is 1 for today and this month and 2 for yesterday and last month, so it pairs
            // each current period with its previous one.
            case R.id.today:
                intent.putExtra("money", sameDayMoney);
                Log.i("555555555", "onClick: mSameday   " + sameDayMoney);
                intent.putExtra("isThis", 1);
                intent.putExtra("comeFrom", comeFromToday);
                startActivity(intent);
                break;
            case R.id.yestaday:
                intent.putExtra("money", yesterdayMoney);
                intent.putExtra("isThis", 2);
                intent.putExtra("comeFrom", comeFromYesterday);
                startActivity(intent);
                break;
            case R.id.thisMone:
                intent.putExtra("money", thisMonthMoney);
                intent.putExtra("isThis", 1);
                intent.putExtra("comeFrom", comeFromThisMonth);
                startActivity(intent);
                break;
            case R.id.lastYear:
                intent.putExtra("money", lastMonthMoney);
                intent.putExtra("isThis", 2);
                intent.putExtra("comeFrom", comeFromLastMonth);
                startActivity(intent);
                break;
            // The store case reuses the same intent with no extras and only swaps the target to
            // MyStoreActivity.
            case R.id.myDian:
                intent.setClass(getActivity(), MyStoreActivity.class);
                startActivity(intent);
        }

    }

    private void refresh() {

    }

    //收入数据网络请求
    private void loadIncome(String mId, String token) {

        Log.i("iiiiiiiii", "initData: mId" + mId);
        // Logs only whether a token is present, never its value.
        Log.i("iiiiiiiii", "initData: token" + (token != null && !token.isEmpty() ? " ***" : ""));

        api.shouRu(mId, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply with no body, such as an error status, leaves the current totals on
                // screen.
                if (response.body() == null) return;
                try {
                    Message message = new Message();
                    // string() consumes the body stream, so the text is read once here and used
                    // for every check below.
                    String string = response.body().string();
                    Log.i("iiiiiiiiiiiiiiiiiiiiii", "onResponse: string   " + string);
                    // An exact text match against the server's other-device-login reply; this
                    // branch only logs and posts nothing, so the totals stay as they were.
                    if (string.equals("{\"resultUserVN\":{\"result\":{\"status\":1,\"msg\":\"您的账号在另外一个设备登陆成功!!\"}}}")){

                        Log.i("broadcast+++++++++", "onReceive: 接收到广播并刷新了首页收入   ");
                    }else {

                        // An empty JSON object is skipped before Gson runs, because it would yield
                        // a bean without earnings that the same-day check below would dereference.
                        if (!string.equals("{}")) {
                            Gson gson = new Gson();
                            shouRu shouRu = gson.fromJson(string, shouRu.class);
                            if (shouRu != null) {
                                // An empty same-day value also posts nothing, so a partial reply
                                // never blanks the screen.
                                if (shouRu.getEarningsVN().getSameday().isEmpty()) {

                                } else {
                                    Log.i("iiiiiiiiiiii", "onResponse: sameDay   " + shouRu.getEarningsVN().getSameday());
                                    message.obj = shouRu;
                                    message.what = 1;
                                    // The bean reaches the view only through the handler, and case
                                    // 1 applies it.
                                    handler.sendMessage(message);
                                }
                            }
                        }
                    }

                } catch (IOException e) {
                    // A read failure is only printed; the view keeps its previous values.
                    e.printStackTrace();
                }
            }

            // Network failures are dropped silently, and the totals from the last good reply
            // remain.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No converter is added, so the interface methods can only return raw ResponseBody, which
        // loadIncome parses itself with Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(Backend.url("https://shop-api.example/web/"))
                .build();
        api = retrofit.create(NetWorkInterface.class);
        prefs = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = prefs.getString("id", "");
        token = prefs.getString("token", "");

        // Registered in onCreate rather than onCreateView, so these actions are heard for the
        // fragment's whole life until onDestroy.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("shuaxing");
        filter.addAction("shuaxing6");
        filter.addAction("shuaxing8");
        filter.addAction("shuashua");
        filter.addAction("yididlu");
        broadcastManager.registerReceiver(localReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The displaced-login action only triggers the dialog and returns before
                        // any reload; every other listed action reloads with the current prefs.
                        if ("yididlu".equals(intent.getAction())) {
                            handler.sendEmptyMessage(6);
                            return;
                        }
                        loadIncome(prefs.getString("id", ""), prefs.getString("token", ""));
                    }
                }
                , filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_home_video, container, false);

        prefs = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = prefs.getString("id", "");
        token = prefs.getString("token", "");

        videos = new ArrayList<>();

        int bannerWidth = binding.bigImage.getWidth();
        int bannerHeight = (int) (bannerWidth * 0.4);
        int yesturdayWidth = binding.zhengfangxing.getWidth();
        int yestaryHeight = (int) (yesturdayWidth * 0.66);
        int textHeight = (int) (bannerWidth * 0.04);

        // All six views route to this fragment's onClick, which dispatches on the view id.
        binding.today.setOnClickListener(this);
        binding.yesterday.setOnClickListener(this);
        binding.lastYear.setOnClickListener(this);
        binding.myDian.setOnClickListener(this);
        binding.thisMonth.setOnClickListener(this);
        binding.bigImage.setOnClickListener(this);

        // Reacts only to messageRefresh, the sole action in its filter, by running refresh and
        // then a reload.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh();

                if (Broadcasts.Actions.messageRefresh.equals(intent.getAction())) {
                    loadIncome(prefs.getString("id", ""), prefs.getString("token", ""));
                }

            }
        };
        // Registered on the host activity's context, so onDestroy has to unregister it there as
        // well.
        getActivity().registerReceiver(receiver, new IntentFilter(Broadcasts.Actions.messageRefresh));

        // The first load runs every time the view is created, after the binding exists for the
        // handler to write into.
        loadIncome(prefs.getString("id", ""), prefs.getString("token", ""));

        return binding.getRoot();
    }

    /**
     * Both receivers are released here because both were registered for the fragment's lifetime,
     * not for the view's.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (localReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
        }
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

}
