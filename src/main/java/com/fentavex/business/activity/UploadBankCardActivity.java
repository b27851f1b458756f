/*
 * Lets the shop owner view and replace the front and back bank-card photos and edit the bank,
 * branch and card number fields, then posts them all as one multipart request. onCreate clears any
 * leftover local files at the two fixed paths and fills the screen from the saved user. The select
 * methods record in selectingPositive which side is being picked before the popup opens, and
 * onActivityResult reads that flag to decide which path and image view the returned picture
 * replaces. The menu's complete action calls submitBankCard; a zero status replaces the saved user
 * and finishes with RESULT_OK.
 */
package com.fentavex.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fentavex.business.R;
import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.User;
import com.fentavex.business.bean.UserRet;
import com.fentavex.business.databinding.ActivityUploadBankCardBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ProgressRequestBody;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.util.UriUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UploadBankCardActivity extends ToolbarActivity {

    /**
     * Upload source for the front image. It starts at a fixed path under the external files
     * "image" directory, and onActivityResult can point it elsewhere; submitBankCard attaches it
     * only if a file exists there.
     */
    private String bankPositivePath;
    private String bankNegativePath;
    /**
     * Set by the select methods before the popup opens; onActivityResult sends the result to the
     * front when true and to the back when false. It defaults to false, so a result with no
     * earlier selection goes to the back side.
     */
    private boolean selectingPositive;

    /**
     * Removes the file at path when one exists; a missing file is left alone.
     */
    private void deleteIfExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private ActivityUploadBankCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityUploadBankCardBinding) inflateContent(R.layout.activity_upload_bank_card);
        setTitle(R.string.upload_bank_card);
        // Deleting the fixed files here means a file exists at these paths only once a picture is
        // taken in this visit, so submit does not send an image left over from an earlier visit.
        bankPositivePath = getExternalFilesDir("image") + File.separator + "bank_positive.jpg";
        deleteIfExists(bankPositivePath);
        bankNegativePath = getExternalFilesDir("image") + File.separator + "bank_negative.jpg";
        deleteIfExists(bankNegativePath);
        // The stored image paths are appended to the image host base; the placeholder drawable
        // shows until the remote image loads, or if it never does.
        User user = new AccountManager().getUser();
        Glide.with(this)
                .load(Backend.url("http://img.shop.example") + user.getBankCardImg())
                .placeholder(R.drawable.bg_bank_positive)
                .into(binding.bankPositiveImage);
        Glide.with(this)
                .load(Backend.url("http://img.shop.example") + user.getBankCardImgB())
                .placeholder(R.drawable.bg_bank_negative)
                .into(binding.bankNegativeImage);
        binding.bankInput.setText(user.getBank());
        binding.pBankInput.setText(user.getpBank());
        binding.bankCardInput.setText(user.getBankCard());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.improve_image, menu);
        return true;
    }

    /**
     * Only action_complete is consumed here; every other item is passed to the parent class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_complete:
                handled = true;
                submitBankCard();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * The path handed to showPopup is the same fixed front path computed in onCreate, which is the
     * file the 1002 branch of onActivityResult reloads.
     */
    public void selectPositiveImage(View view) {
        selectingPositive = true;
        showPopup(getExternalFilesDir("image") + File.separator + "bank_positive.jpg");
    }

    public void selectNegativeImage(View view) {
        selectingPositive = false;
        showPopup(getExternalFilesDir("image") + File.separator + "bank_negative.jpg");
    }

    /**
     * Builds a part map keyed by form name: the user id, an image part for each side whose file
     * exists, and the three trimmed text fields. Each image key carries the file name after the
     * part name, e.g. file6 followed by bank_positive.jpg. A side with no file on disk is left out
     * of the request.
     */
    private void submitBankCard() {
        File bankPositiveFile = new File(bankPositivePath);
        File bankNegativeFile = new File(bankNegativePath);

        showLoading();
        Map<String, RequestBody> requestBody = new HashMap<>();
        requestBody.put("id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(AccountManager.getUserId())));
        if (bankPositiveFile.exists()) {
            requestBody.put("file6\";filename=\"" + bankPositiveFile.getName(), new ProgressRequestBody(bankPositiveFile, null));
        }
        if (bankNegativeFile.exists()) {
            requestBody.put("file7\";filename=\"" + bankNegativeFile.getName(), new ProgressRequestBody(bankNegativeFile, null));
        }
        requestBody.put("bankCard", RequestBody.create(MediaType.parse("text/plain"), binding.bankCardInput.getText().toString().trim()));
        requestBody.put("bank", RequestBody.create(MediaType.parse("text/plain"), binding.bankInput.getText().toString().trim()));
        requestBody.put("pBank", RequestBody.create(MediaType.parse("text/plain"), binding.pBankInput.getText().toString().trim()));
        // The call runs on the io scheduler and delivers on the main thread, and it is bound to
        // end at the activity's DESTROY event.
        ServiceFactory.create(UserService.class)
                .improve(requestBody)
                .compose(this.<UserRet>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserRet>() {
                    @Override
                    public void call(UserRet userRet) {
                        hideLoading();
                        // Status 0 is the only success case: the returned shopkeeper replaces the
                        // stored user, and RESULT_OK reports success to the caller before the
                        // screen closes.
                        if (userRet.getStatus() == 0) {
                            AccountManager accountManager = new AccountManager();
                            accountManager.saveUser(userRet.getShopkeeper());
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            showToast("修改失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "修改失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing and keeps the previous path and image.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (selectingPositive) {
                        // Request 1001 returns an Intent that UriUtils resolves to a file path,
                        // and that path becomes the upload source for the chosen side.
                        bankPositivePath = UriUtils.getImagePathFromUri(this, data);
                        Glide.with(this)
                                .load(new File(bankPositivePath))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(binding.bankPositiveImage);
                    } else {
                        bankNegativePath = UriUtils.getImagePathFromUri(this, data);
                        Glide.with(this)
                                .load(new File(bankNegativePath))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(binding.bankNegativeImage);
                    }
                    break;
                case 1002:
                    if (selectingPositive) {
                        // Request 1002 reuses the fixed path. Disk and memory caching are switched
                        // off so Glide reads the new bytes instead of an image it cached earlier
                        // under the same file name.
                        bankPositivePath = getExternalFilesDir("image") + File.separator + "bank_positive.jpg";
                        Glide.with(this)
                                .load(new File(bankPositivePath))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(binding.bankPositiveImage);
                    } else {
                        bankNegativePath = getExternalFilesDir("image") + File.separator + "bank_negative.jpg";
                        Glide.with(this)
                                .load(new File(bankNegativePath))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(binding.bankNegativeImage);
                    }
                    break;
            }
        }
    }
}
