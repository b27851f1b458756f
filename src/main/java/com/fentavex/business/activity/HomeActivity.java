package com.fentavex.business.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.binding.BindingUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentavex.business.R;
import com.fentavex.business.api.MessageService;
import com.fentavex.business.api.VideoService;
import com.fentavex.business.bean.MessageUnreadCount;
import com.fentavex.business.bean.PetVideo;
import com.fentavex.business.databinding.ActivityHomeBinding;
import com.fentavex.business.fragment.IncomeFragment;
import com.fentavex.business.fragment.MemberListFragment;
import com.fentavex.business.fragment.MessageFragment;
import com.fentavex.business.fragment.ShuttleFragment;
import com.fentavex.business.fragment.UserFragment;
import com.fentavex.business.helper.HomeIconHelper;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Main screen: five tabs in the bottom RadioGroup over home_frame. A tab's fragment is made the
 * first time the tab is chosen and is then hidden and shown. Extras: "index" (0 to 4, the tab to
 * show; 0 when absent) and "exit" (true finishes this screen).
 */
public class HomeActivity extends BaseActivity {

    /**
     * One fragment per tab, in the order of the buttons: video, msg, home, crm and user. Each is
     * made from its class name, which is also its tag.
     */
    private static final String[] TAB_FRAGMENTS = {
            IncomeFragment.class.getName(),
            MemberListFragment.class.getName(),
            MessageFragment.class.getName(),
            ShuttleFragment.class.getName(),
            UserFragment.class.getName()
    };

    private ActivityHomeBinding binding;
    private RadioButton[] tabButtons;
    private BroadcastReceiver unreadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("exit", false)) {
            finish();
            return;
        }
        binding = BindingUtil.bindContent(this, R.layout.activity_home);
        tabButtons = new RadioButton[]{binding.videoButton, binding.msgButton, binding.homeButton,
                binding.crmButton, binding.userButton};
        for (int i = 0; i < tabButtons.length; i++) {
            // HomeIconHelper counts the tabs from 1 and sets the icons' bounds itself.
            tabButtons[i].setCompoundDrawables(null, HomeIconHelper.getHomeIcon(this, i + 1), null, null);
        }
        // A long press on the video tab's button lists the shop's videos under the video upload.
        binding.videoButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                loadVideos();
                return true;
            }
        });
        binding.homeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabButtons.length; i++) {
                    if (tabButtons[i].getId() == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // A recreated activity gets its checked button and fragments back from the saved state.
        if (savedInstanceState == null) {
            selectTab(getIntent().getIntExtra("index", 0));
        }

        unreadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadUnreadCount();
            }
        };
        // Sent when a message was opened (and so read) in the message tab.
        LocalBroadcastManager.getInstance(this).registerReceiver(unreadReceiver, new IntentFilter("reView_unRead"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("exit", false)) {
            finish();
        } else if (intent.hasExtra("index")) {
            selectTab(intent.getIntExtra("index", 0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null) {
            loadUnreadCount();
        }
    }

    @Override
    protected void onDestroy() {
        if (unreadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(unreadReceiver);
        }
        super.onDestroy();
    }

    /**
     * Checking the button shows its tab through the group's listener. Indexes out of range are
     * ignored.
     */
    private void selectTab(int index) {
        if (index >= 0 && index < tabButtons.length) {
            tabButtons[index].setChecked(true);
        }
    }

    private void showTab(int index) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAB_FRAGMENTS[i]);
            if (fragment != null && i != index) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = manager.findFragmentByTag(TAB_FRAGMENTS[index]);
        if (fragment == null) {
            transaction.add(R.id.home_frame, Fragment.instantiate(this, TAB_FRAGMENTS[index]), TAB_FRAGMENTS[index]);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    /**
     * unread (messages) shows the total of unread messages, unread_js (shuttle) the unread order
     * messages.
     */
    private void loadUnreadCount() {
        ServiceFactory.create(MessageService.class).getUnreadCount(AccountManager.getUserId())
                .compose(this.<MessageUnreadCount>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageUnreadCount>() {
                    @Override
                    public void call(MessageUnreadCount count) {
                        showBadge(binding.unread, count.getTotal());
                        showBadge(binding.unreadJs, count.getOrder());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void loadVideos() {
        ServiceFactory.create(VideoService.class).list(AccountManager.getUserId())
                .compose(this.<List<PetVideo>>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PetVideo>>() {
                    @Override
                    public void call(List<PetVideo> videos) {
                        showVideos(videos);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable, "");
                        showVideos(new ArrayList<PetVideo>());
                    }
                });
    }

    /** Item 0 opens the upload, every other item the detail of its video. */
    private void showVideos(final List<PetVideo> videos) {
        String[] items = new String[videos.size() + 1];
        items[0] = "上传视频";
        for (int i = 0; i < videos.size(); i++) {
            items[i + 1] = videos.get(i).getShootTime() + " " + TextUtils.join("、", videos.get(i).getTitles());
        }
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    openActivity(UploadVideoActivity.class);
                } else {
                    startActivity(new Intent(HomeActivity.this, VideoDetailActivity.class).putExtra("info", videos.get(which - 1)));
                }
            }
        }).show();
    }

    private void showBadge(TextView badge, int count) {
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
