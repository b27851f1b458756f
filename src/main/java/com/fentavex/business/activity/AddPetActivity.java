/*
 * Collects a new pet's details for one customer and sends them to the server. The form's fields
 * live in observable fields that the binding reads and writes, and the name and breed rows are
 * also filled through input dialogs. On "完成", addPet checks the name and weight, turns each value
 * into a text part and posts the map through CRMService. The reply comes back on the main thread:
 * status 0 broadcasts a customer update and closes the screen, and anything else leaves the form
 * open.
 */
package com.fentavex.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.api.CRMService;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.databinding.ActivityAddPetBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.widget.InputDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Adds a pet to one customer, whose id comes in the "customerId" extra. The form fields are
 * two-way bound through binding.setActivity; "完成" in the toolbar sends them.
 */
public class AddPetActivity extends ToolbarActivity {

    private ActivityAddPetBinding binding;
    private int customerId;

    /**
     * Each field starts as "", so its dialog and its bound view open empty rather than showing
     * null.
     */
    public ObservableField<String> nameText = new ObservableField<>("");
    public ObservableField<String> typeText = new ObservableField<>("");
    public ObservableField<String> ageText = new ObservableField<>("");
    public ObservableField<String> weightText = new ObservableField<>("");
    /**
     * Hold the id of the checked radio button (male_button/female_button, yes_button/no_button).
     */
    public ObservableInt sexSelection = new ObservableInt();
    public ObservableInt neuterSelection = new ObservableInt();

    /**
     * The way other screens open this one, with the customer the pet will belong to.
     */
    public static void start(Activity activity, int customerId) {
        Intent intent = new Intent(activity, AddPetActivity.class);
        intent.putExtra("customerId", customerId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加宠物");
        // 0 when the extra is missing.
        customerId = getIntent().getIntExtra("customerId", 0);
        // These are set before the binding is attached, so its first pass checks male and not
        // neutered.
        sexSelection.set(R.id.male_button);
        neuterSelection.set(R.id.no_button);
        binding = (ActivityAddPetBinding) inflateContent(R.layout.activity_add_pet);
        binding.setActivity(this);
    }

    /**
     * Bound to the name row and the breed row: each opens an input dialog for its field.
     */
    public void onClick(View view) {
        if (view == binding.firstRow) {
            showInput("名字", nameText);
        } else if (view == binding.secondRow) {
            showInput("品种", typeText);
        }
    }

    /**
     * The field is passed in so that one dialog serves both rows; confirming writes the input into
     * that field, and the binding then shows it in the row.
     */
    private void showInput(String title, final ObservableField<String> field) {
        new InputDialog(this)
                .setTitleText(title)
                .setText(field.get())
                .setHint(title)
                .setOnConfirmListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onInput(String input) {
                        // ObservableField notifies only when the input is a different object,
                        // which then leads to a rebind on the main thread.
                        field.set(input);
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_service, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_complete) {
            addPet();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * sex is 1 for male and 2 for female; control is 1 when not neutered and 2 when neutered.
     */
    private void addPet() {
        // Name and weight are trimmed before they are checked and before they are sent, so a name
        // of only spaces counts as empty.
        String name = nameText.get() == null ? "" : nameText.get().trim();
        String weight = weightText.get() == null ? "" : weightText.get().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入宠物名字");
            return;
        }
        // Weight is optional and is only checked to parse as a float: "3.5" passes, while "3,5"
        // shows the toast and sends nothing.
        if (!TextUtils.isEmpty(weight)) {
            try {
                Float.parseFloat(weight);
            } catch (NumberFormatException e) {
                showToast("请输入正确的体重");
                return;
            }
        }
        Map<String, RequestBody> params = new HashMap<>();
        params.put("shopkeeperId", textPart(String.valueOf(AccountManager.getUserId())));
        params.put("userId", textPart(String.valueOf(customerId)));
        params.put("nickName", textPart(name));
        // Any id other than female_button sends "1", including 0 when no button is checked.
        params.put("sex", textPart(sexSelection.get() == R.id.female_button ? "2" : "1"));
        params.put("control", textPart(neuterSelection.get() == R.id.yes_button ? "2" : "1"));
        // Breed and age go into the request only when they are not empty; empty fields are left
        // out of the map.
        if (!TextUtils.isEmpty(typeText.get())) {
            params.put("breed", textPart(typeText.get()));
        }
        if (!TextUtils.isEmpty(ageText.get())) {
            params.put("age", textPart(ageText.get().trim()));
        }
        if (!TextUtils.isEmpty(weight)) {
            params.put("weight", textPart(weight));
        }
        // Both callbacks call hideLoading, so the loading view is closed whether the request
        // succeeds or fails.
        showLoading();
        ServiceFactory.create(CRMService.class)
                .addPet(params)
                .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        showToast(result.getMsg());
                        // Any other status only shows the server's message and keeps the form for
                        // another try.
                        if (result.getStatus() == 0) {
                            // CustomerActivity reloads its pets on this broadcast.
                            sendBroadcast(new Intent(Broadcasts.Actions.customerUpdate));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        handleError(throwable, "添加失败，请稍后再试");
                    }
                });
    }

    /**
     * Wraps each form value as a text/plain body, stored in params under its field name.
     */
    private static RequestBody textPart(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
