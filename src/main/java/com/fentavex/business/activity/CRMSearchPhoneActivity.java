/*
 * Looks up a phone number among the merchant's contacts and either imports the matching user as a
 * customer or sends the user to the right screen. The layout gets this activity through
 * setActivity, so it can use the observable fields and the listener factories, which both call
 * searchPhone2. searchPhone2 sends a request only for an 11-character trimmed input, and the
 * result type sets searchType, foundUser and the two visibility flags. onClickImport later reads
 * those values to import the found user or to open the existing customer. A successful import
 * broadcasts a customer update and closes the screen.
 */
package com.fentavex.business.activity;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.api.CRMService;
import com.fentavex.business.bean.CRMSearchResult;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.bean.User;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.databinding.ActivityCrmSearchPhoneBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CRMSearchPhoneActivity extends ToolbarActivity {
    private ActivityCrmSearchPhoneBinding binding;

    /**
     * Starts as an empty string because searchPhone2 calls trim() on it directly.
     */
    public ObservableField<String> phoneInput = new ObservableField<>("");
    public ObservableField<String> messageText = new ObservableField<>();
    /**
     * True only after a type 3 result; types 2 and other set it false.
     */
    public ObservableBoolean alreadyCustomer = new ObservableBoolean();
    public ObservableBoolean searchVisible = new ObservableBoolean();

    /**
     * Set to 0 by each text edit and to 2 or 3 by a matching result; the default result branch
     * leaves it unchanged. onClickImport acts only on 2 or 3.
     */
    private int searchType;
    /**
     * Cleared before each request and set only by a type 2 result, so a user from an earlier
     * search cannot be imported.
     */
    private User foundUser;

    public TextViewBindingAdapter.AfterTextChanged createPhoneTextWatcher() {
        return new TextViewBindingAdapter.AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                // Reset before searching, so import stays disabled until the new result arrives.
                searchType = 0;
                searchPhone2();
            }
        };
    }

    public TextView.OnEditorActionListener createEditorActionListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchPhone2();
                }
                // Returns true for every action, so the editor event is always consumed, even when
                // it is not a search.
                return true;
            }
        };
    }


    private void searchPhone2() {
        // only a complete 11-digit phone number is searched
        if (TextUtils.isEmpty(phoneInput.get().trim()) || phoneInput.get().trim().length() != 11) {
            return;
        }
        foundUser = null;

        showLoading();
        ServiceFactory.create(CRMService.class)
                .searchPhone(AccountManager.getUserId(), phoneInput.get().trim())
                .compose(this.<CRMSearchResult>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CRMSearchResult>() {
                               @Override
                               public void call(CRMSearchResult result) {
                                   hideLoading();
                                   // 2 means a user to import, 3 means already a customer, and any
                                   // other value is treated as not found.
                                   switch (result.getType()){
                                       case 2:
                                           searchType = 2;
                                           alreadyCustomer.set(false);
                                           searchVisible.set(true);
                                           foundUser = result.getUser();
                                           binding.nameText.setText(foundUser.getPhone());
                                           Glide.with(CRMSearchPhoneActivity.this)
                                                   .load(Backend.url("http://app.vendor.example")+foundUser.getHeadImg())
                                                   .centerCrop()
                                                   .into(binding.avatar);
                                           break;
                                       case 3:
                                           searchType = 3;
                                           alreadyCustomer.set(true);
                                           searchVisible.set(true);
                                           showToast(result.getMsg());
                                           CustomerActivity.start(CRMSearchPhoneActivity.this,phoneInput.get().trim());
                                           break;
                                       default:
                                           alreadyCustomer.set(false);
                                           searchVisible.set(false);
                                           showToast("用户不存在");
                                           startActivity(new Intent(CRMSearchPhoneActivity.this, AddCustomerActivity.class));
                                           break;
                                   }
                                   // Runs after every branch, so the message always reflects the
                                   // latest result.
                                   messageText.set(result.getMsg());
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hideLoading();
                                throwable.printStackTrace();
                                // Loading is hidden before the error is handled, so the spinner
                                // does not stay up after a failure.
                                handleError(throwable, "搜索失败，请稍后再试");
                            }
                        });

    }


    /**
     * Called from the layout. With searchType 2 and a found user it imports that user; with 3 it
     * opens the customer page; otherwise it does nothing.
     */
    public void onClickImport(View view) {
        if (searchType == 2) {
            if (foundUser != null) {
                showLoading();
                ServiceFactory.create(CRMService.class)
                        .importCustomer(AccountManager.getUserId(), foundUser.getId())
                        .compose(CRMSearchPhoneActivity.this.bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ReqRet.Result>() {
                                       @Override
                                       public void call(ReqRet.Result result) {
                                           CRMSearchPhoneActivity.this.hideLoading();
                                           CRMSearchPhoneActivity.this.showToast(result.getName());
                                           // The toast shows result.getName() whatever the
                                           // outcome. Only id 1 broadcasts and finishes; any other
                                           // id keeps the screen open.
                                           if (result.getId() == 1) {
                                               sendBroadcast(new Intent(Broadcasts.Actions.customerUpdate));
                                               finish();
                                           }
                                       }
                                   },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                        CRMSearchPhoneActivity.this.hideLoading();
                                        CRMSearchPhoneActivity.this.handleError(throwable, "导入失败，请稍后重试");
                                    }
                                });
            }

        } else if (searchType == 3) {
            CustomerActivity.start(this, phoneInput.get());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索手机号");
        binding = (ActivityCrmSearchPhoneBinding) inflateContent(R.layout.activity_crm_search_phone);
        // Must follow inflateContent, because the binding exists only after inflation and the
        // layout's expressions read the fields through this activity.
        binding.setActivity(this);
    }
}
