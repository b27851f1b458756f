/*
 * Shows the server's service icons in a three-column grid and uploads new ones. After the first
 * load the grid ends with an add cell. Tapping the add cell opens the image picker; the picked
 * file comes back in onActivityResult, is checked to be an image, and is posted by uploadIcon. A
 * successful upload reloads the list through refreshIcon. The loading indicator shown before an
 * upload is hidden by refreshIcon, so it stays visible until the new list arrives.
 */
package com.fentavex.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.fentavex.business.R;
import com.fentavex.business.adapter.ServiceIconAdapter;
import com.fentavex.business.api.CommodityService;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.bean.ServiceIcon;
import com.fentavex.business.databinding.ActivitySelectIconBinding;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ProgressRequestBody;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectIconActivity extends ToolbarActivity {

    private ActivitySelectIconBinding binding;

    // 图标路径列表
    private List<ServiceIcon> iconPaths;

    // recycler view适配器
    private ServiceIconAdapter iconAdapter;

    // 上传图标
    private void uploadIcon(File file) {
        showLoading();
        Map<String, RequestBody> map = new HashMap<>();
        // The key carries the file name into the part header. For a file a.jpg, a multipart map
        // whose parts are named by their keys yields name="file1";filename="a.jpg".
        map.put("file1\";filename=\"" + file.getName(), new ProgressRequestBody(file, null));
        ServiceFactory.create(CommodityService.class).uploadServiceIcon(map)
                .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // On success the spinner stays up; refreshIcon hides it once the new list is
                    // back.
                    if (result.getStatus() == 0) refreshIcon();
                    else {
                        hideLoading();
                        showToast(result.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    hideLoading();
                    handleError(throwable, "上传失败，请稍后重试");
                });
    }

    // 刷新图标
    private void refreshIcon() {
        ServiceFactory.create(CommodityService.class).listIcons()
                .compose(this.<List<ServiceIcon>>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(icons -> {
                    hideLoading();
                    // The last cell is the add button.
                    iconPaths.clear();
                    iconPaths.addAll(icons);
                    iconPaths.add(new ServiceIcon(true));
                    iconAdapter.notifyDataSetChanged();
                }, throwable -> {
                    hideLoading();
                    // On failure the add cell is added only to an empty list. A non-empty list
                    // already ends with one from an earlier load, so the grid never holds two.
                    if (iconPaths.isEmpty()) {
                        iconPaths.add(new ServiceIcon(true));
                        iconAdapter.notifyDataSetChanged();
                    }
                    handleError(throwable, "");
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. 1001 comes from the add cell's picker, and 1002
        // reads a fixed service_icon.jpg in the app's external "image" folder.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1001:
                     // The picker's Uri is resolved to a file path; a file that is not an image is
                     // rejected with a toast and nothing is uploaded.
                     File file =  new File(UriUtils.getImagePathFromUri(SelectIconActivity.this, data));
                    if (!UriUtils.isImageFile(file.getAbsolutePath())) {
                        showToastResource(R.string.img_format_illegal);
                        return;
                    } else {
                        uploadIcon(file);
                    }
                    break;
                case 1002:
                    File iconFile = new File(getExternalFilesDir("image"), "service_icon.jpg");
                    if (!UriUtils.isImageFile(iconFile.getAbsolutePath())) {
                        showToastResource(R.string.img_format_illegal);
                        return;
                    } else {
                        uploadIcon(iconFile);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySelectIconBinding) inflateContent(R.layout.activity_select_icon);
        setTitle("选择图标");
        iconPaths =  new ArrayList<>();
        iconAdapter = new ServiceIconAdapter(iconPaths, new ServiceIconAdapter.OnItemClickListener() {
            @Override
            public void onItemSelected(int position) {
            }

            @Override
            public void onAddClicked() {
                // Picked images come back as request 1001 in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1001);
            }
        });
        iconAdapter.setSelectable(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(iconAdapter);
        // The spinner shown here is hidden by refreshIcon on both success and failure.
        showLoading();
        refreshIcon();
    }
}
