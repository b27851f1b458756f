/*
 * Lists the account's member levels from CRMService and lets the user pick one, add one through a
 * footer row, or delete or edit one from a long-press menu. Each server call runs on the io
 * scheduler, is observed on the main thread and is dropped at the DESTROY event. Every result
 * updates the shared levels list and then notifies the HeaderFooterAdapter wrapper. Adding reloads
 * the whole list, while edit and delete change the entry at its position and broadcast
 * customerUpdate. Tapping a level returns it as the "level" extra with RESULT_OK and closes the
 * screen.
 */
package com.fentavex.business.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import com.fentavex.business.R;
import com.fentavex.business.adapter.BaseBindingAdapter;
import com.fentavex.business.adapter.HeaderFooterAdapter;
import com.fentavex.business.api.CRMService;
import com.fentavex.business.bean.MemberLevel;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.databinding.ActivityMemberLevelBinding;
import com.fentavex.business.databinding.FooterAddLevelBinding;
import com.fentavex.business.databinding.MemberLevelItemBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.widget.InputDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MemberLevelActivity extends ToolbarActivity {

    private ActivityMemberLevelBinding binding;
    /**
     * Wraps the item adapter so the add-level footer follows the items; change notifications are
     * sent to this wrapper, not to the inner adapter.
     */
    private HeaderFooterAdapter adapter;
    /**
     * The same list object is handed to the item adapter, and bindItem reads this field, so every
     * update changes it in place with clear, addAll or remove rather than assigning a new list.
     */
    private List<MemberLevel> levels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员折扣");
        binding = (ActivityMemberLevelBinding) inflateContent(R.layout.activity_member_level);

        // Exposes the activity to the layout's binding expressions.
        binding.setActivity(this);
        levels = new ArrayList<>();

        // Binds each row from the shared list; long-press opens the delete/edit menu and a tap
        // returns the level to the caller.
        BaseBindingAdapter<MemberLevelItemBinding> itemAdapter = new BaseBindingAdapter<MemberLevelItemBinding>(R.layout.item_member_level, levels) {
            @Override
            public void bindItem(MemberLevelItemBinding itemBinding, int position) {
                itemBinding.setMemberLevel(levels.get(position));
            }

            @Override
            public boolean onItemLongClick(View v, final int position) {
                showLevelActions(position);
                return true;
            }

            // The level is put into the result intent through a Serializable cast, so MemberLevel
            // must implement Serializable at runtime or the cast throws.
            @Override
            public void onItemClick(View v, int position) {
                Intent i = new Intent();
                i.putExtra("level", (Serializable) levels.get(position));
                setResult(RESULT_OK, i);
                finish();
            }
        };

        adapter = new HeaderFooterAdapter<>(itemAdapter);
        // The footer is inflated with no parent, so its XML layout_ attributes are not turned into
        // layout params; the explicit MATCH_PARENT by WRAP_CONTENT params set next give it full
        // width.
        FooterAddLevelBinding footerBinding = BindingUtil.inflate(getLayoutInflater(), R.layout.footer_add_level, null, false);
        footerBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddLevelDialog();
            }
        });
        adapter.addFooterView(footerBinding.getRoot());
        binding.recycler.setAdapter(adapter);

        // Initial fill; until it returns, only the footer is shown.
        loadLevels();
    }

    /**
     * Offers delete (index 0) and edit (index 1) for the level at the given position; -1
     * preselects no choice.
     */
    private void showLevelActions(final int position) {
        new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle).setTitle("会员等级")
                .setSingleChoiceItems(new CharSequence[]{"删除", "编辑"}, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Single-choice items do not close the dialog by themselves, so it is
                        // dismissed before the chosen action runs.
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                // Deletion starts right away, with no second confirmation.
                                deleteLevel2(position);
                                break;
                            case 1:
                                showEditDiscountDialog(position);
                                break;
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * Opens a decimal-number input; the entered text goes to addLevel2 as it is, with an empty
     * level name.
     */
    private void showAddLevelDialog() {
        new InputDialog(this).setTitleText("会员折扣")
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .setHint("折扣(0.1~0.99)")
                .setOnConfirmListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onInput(String result) {
                        addLevel2("", result);
                    }
                })
                .show();
    }

    /**
     * Pre-fills the input with the current discount through String.valueOf, so 0.85f shows as
     * "0.85".
     */
    private void showEditDiscountDialog(final int position) {
        MemberLevel level = levels.get(position);
        new InputDialog(this).setTitleText("会员折扣")
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .setText(String.valueOf(level.getDiscount()))
                .setHint("折扣(0.1~0.99)")
                .setOnConfirmListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onInput(String result) {
                        updateLevel2(position, "", result);
                    }
                })
                .show();
    }

    /**
     * Sends the level's id, the name, the discount text and the user id. On status 0 it writes the
     * new values into the entry at the same position and refreshes only that row; any other status
     * shows the server's message.
     */
    private void updateLevel2(final int position, final String name, final String discount) {
        showLoading();
        MemberLevel level = levels.get(position);
        ServiceFactory.create(CRMService.class).updateLevel(level.getId(), name, discount, AccountManager.getUserId())
                .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        if (result.getStatus() == 0) {
                            // The title is overwritten with the passed name, which the edit dialog
                            // always passes as an empty string.
                            levels.get(position).setTitle(name);
                            levels.get(position).setDiscount(Float.valueOf(discount));
                            adapter.notifyItemChanged(position);
                            // Tells other screens that customer-related data changed.
                            sendBroadcast(new Intent(Broadcasts.Actions.customerUpdate));
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        showToast("修改失败，请稍后再试");
                    }
                });
    }

    /**
     * On status 0 it reloads the whole list rather than inserting locally, so the new level
     * appears as the server returns it. Errors go through handleError with a fallback text, not a
     * fixed toast.
     */
    private void addLevel2(String name, String discount) {
        showLoading();
        ServiceFactory.create(CRMService.class).addLevel(AccountManager.getUserId(), name, discount)
                .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        if (result.getStatus() == 0) {
                            loadLevels();
                        } else {
                            showToast(result.getMsg());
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
     * Sends the id of the level at the position. On status 0 it removes that entry, animates only
     * that row away and broadcasts customerUpdate.
     */
    private void deleteLevel2(final int position) {
        showLoading();
        ServiceFactory.create(CRMService.class).deleteLevel(levels.get(position).getId())
                .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        if (result.getStatus() == 0) {
                            levels.remove(position);
                            adapter.notifyItemRemoved(position);
                            sendBroadcast(new Intent(Broadcasts.Actions.customerUpdate));
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        showToast("删除失败，请稍后再试");
                    }
                });
    }

    /**
     * Runs without the loading indicator. It replaces the list's contents in place and refreshes
     * the whole adapter; on error the previous contents stay.
     */
    private void loadLevels() {
        ServiceFactory.create(CRMService.class).listMemberLevel(AccountManager.getUserId())
                .compose(this.<List<MemberLevel>>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MemberLevel>>() {
                    @Override
                    public void call(List<MemberLevel> memberLevels) {
                        levels.clear();
                        levels.addAll(memberLevels);
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        handleError(throwable, "获取折扣信息失败");
                    }
                });
    }


}
