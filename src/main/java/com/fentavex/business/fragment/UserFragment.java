/*
 * User tab: loads the avatar from the "headImg" preference with Picasso, and routes each settings
 * row to an activity, the invite dialog, the update check or a phone call. checkUpdate and
 * showInviteDialog run their requests on the io scheduler, deliver results on the main thread, and
 * are tied by bindUntilEvent to the fragment's DESTROY event. When a newer version is reported,
 * the update dialog hands its URL to downloadApk, which enqueues a DownloadManager job into the
 * app's external "apk" folder and saves the job id through UserPrefs. A local "reView_avatar"
 * broadcast, registered in onCreate, reloads the avatar from prefs.
 */
package com.fentavex.business.fragment;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.binding.BindingUtil;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;

import com.fentavex.business.App;
import com.fentavex.business.R;
import com.fentavex.business.activity.AccountActivity;
import com.fentavex.business.activity.AssetActivity;
import com.fentavex.business.activity.InviteActivity;
import com.fentavex.business.activity.MallActivity;
import com.fentavex.business.activity.PurchaseHistoryActivity;
import com.fentavex.business.activity.RedEnvelopeRecordsActivity;
import com.fentavex.business.activity.WebBrowserActivity;
import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.ShareInfo;
import com.fentavex.business.bean.UpdateInfo;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.FragmentHomeUserBinding;
import com.fentavex.business.network.ApiImp;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.AppVersionUtils;
import com.fentavex.business.util.FileTypes;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.util.ToastUtil;
import com.fentavex.business.util.UserPrefs;
import com.fentavex.business.widget.InviteDialog;

import java.io.File;

import com.squareup.picasso.Picasso;

import retrofit2.Retrofit;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserFragment extends BaseFragment implements View.OnClickListener {

    private FragmentHomeUserBinding binding;
    private SharedPreferences prefs;
    private String headImg;
    private Retrofit retrofit;
    private NetWorkInterface api;
    private String userId;
    private BroadcastReceiver avatarReceiver;

    /**
     * Holds the most recent update-check subscription; each check replaces it.
     */
    protected Subscription subscription;

    /**
     * Sends the installed version name together with the fixed second argument to the update
     * endpoint.
     */
    private void checkUpdate() {
        subscription = ApiImp.getInstance().getUpdateInfo(AppVersionUtils.getVersionName(getActivity()), "2")
                .compose(this.<UpdateInfo>bindUntilEvent(LifecycleEvents.FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to BaseFragment.handleError with a message telling the user
                        // the check failed.
                        handleError(e, "检查更新失败");
                    }

                    @Override
                    public void onNext(UpdateInfo updateInfo) {
                        // A status of 0 means an update is on offer and opens the dialog; any
                        // other status only shows an up-to-date toast.
                        if (updateInfo.getResult().getStatus() == 0) {
                            String version = updateInfo.getVersionNo();
                            String description = updateInfo.getContent();
                            String url = updateInfo.getUpdateUrl();
                            showUpdateDialog(version, description, url);
                        } else {
                            ToastUtil.show(getActivity(), "当前已是最新版本");
                        }
                    }
                });
    }

    /**
     * showLoading comes before the request, and both the success and error callbacks call
     * hideLoading, so the indicator is cleared either way.
     */
    private void showInviteDialog(String role, String id) {
        showLoading();
        ServiceFactory.create(UserService.class)
                .getInviteInfo(role, id)
                .compose(this.<ShareInfo>bindUntilEvent(LifecycleEvents.FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShareInfo>() {
                    @Override
                    public void call(ShareInfo info) {
                        hideLoading();
                        new InviteDialog(getActivity(), info).show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        hideLoading();
                        handleError(error, "获取邀请信息失败");
                    }
                });
    }

    /**
     * 显示版本更新对话框
     */
    private void showUpdateDialog(final String version, String description, final String url) {
        // Version and URL are final because the positive button's listener uses them. The version
        // becomes the file name, so "1.2" is saved as "1.2.apk".
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        // 设置对话框的标题
        AlertDialog dialog = builder.setTitle("新版本")
                .setMessage(description)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk(version + ".apk", url);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    private void loadHeadImg(String headImg) {
        // A null or blank value leaves the current avatar in place instead of passing an empty
        // path to Picasso.
        if (headImg == null || headImg.trim().length() == 0) {
            return;
        }

        Picasso.with(getActivity())
                .load(headImg)
                .into(binding.userAvatar);

    }


    private void downloadApk(String versionName, String url) {
        // This is the same path that setDestinationInExternalFilesDir targets below, so an earlier
        // file with that name is deleted before the new download.
        File file = new File(getActivity().getExternalFilesDir("apk"), versionName);
        if (file.exists())
            file.delete();
        DownloadManager downloadManager = (DownloadManager) App.instance.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //下载的文件放到"/sdcard/Android/data/包名/files/apk/"目录中
        request.setDestinationInExternalFilesDir(App.instance, "apk", versionName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);// 下载完成后仍显示通知
        // The id DownloadManager assigns is saved through UserPrefs.
        long downloadId = downloadManager.enqueue(request);
        UserPrefs.setDownloadId(downloadId);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_agreement:
                WebBrowserActivity.startWithUrl(getActivity(), Backend.url("http://shop-api.example/static/shop-agree.html"));
                break;
            case R.id.user_account:
                startActivity2(AccountActivity.class);

                break;
            case R.id.user_invite:
                //调用分享
                showInviteDialog("2", userId);
                break;

            case R.id.user_asset:
                startActivity2(AssetActivity.class);
                break;
            case R.id.user_mall:
                startActivity2(MallActivity.class);
                break;
            case R.id.user_purchase:
                startActivity2(PurchaseHistoryActivity.class);
                break;
            case R.id.user_red_envelope:
                startActivity2(RedEnvelopeRecordsActivity.class);
                break;
            case R.id.user_versions:
                checkUpdate();
                break;
            case R.id.user_service:
                FileTypes.dialPhone(getActivity(), "4000000000");
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The avatar receiver is registered here rather than in onCreateView, so it stays active
        // across view recreation until onDestroy.
        prefs = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        headImg = prefs.getString("headImg", "");


        avatarReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Rereads the preference on each broadcast, so the newest saved image path is
                // used.
                loadHeadImg(prefs.getString("headImg", ""));
                Log.i("broadcast+++++++++", "onReceive: 接收到广播并刷新了未读消息   ");
            }
        };
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(avatarReceiver, new IntentFilter("reView_avatar"));

    }

    @Override
    public void onDestroy() {
        // The field is cleared after unregistering, so a repeated onDestroy cannot unregister it
        // twice.
        if (avatarReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(avatarReceiver);
            avatarReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_home_user, container, false);

        retrofit = new Retrofit.Builder()
                .baseUrl(Backend.url("https://shop-api.example/web/"))
                .build();
        api = retrofit.create(NetWorkInterface.class);

        prefs = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        headImg = prefs.getString("headImg", "");
        userId = prefs.getString("id","");
        // Each new view loads the avatar again, because a recreated binding starts without the
        // image.
        loadHeadImg(prefs.getString("headImg", ""));

        binding.userAccount.setOnClickListener(this);
        binding.userAsset.setOnClickListener(this);
        binding.userMall.setOnClickListener(this);
        binding.userPurchase.setOnClickListener(this);
        binding.userRedEnvelope.setOnClickListener(this);
        binding.userService.setOnClickListener(this);
        binding.userInvite.setOnClickListener(this);
        // A long press opens the invite screen with its QR code and the same share choices.
        binding.userInvite.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity2(InviteActivity.class);
                // Returning true consumes the long press, so the regular click that opens the
                // invite dialog does not also fire.
                return true;
            }
        });
        binding.userAgreement.setOnClickListener(this);
        // Shows the installed version name, the same value checkUpdate sends.
        binding.version.setText("当前版本v" + AppVersionUtils.getVersionName(getActivity()));
        binding.userVersions.setOnClickListener(this);


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();


    }
}
