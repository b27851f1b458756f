/*
 * Shows the messages of one type in a pull-to-refresh list, with the title chosen by type and a
 * send or receive bubble background for each item. The type and an optional user id come from
 * intent extras and are passed to MessageService.listByType; the result replaces the shared
 * letters list with per-item notifications and toggles the empty view. A receiver for
 * messageRefresh reloads the list; it is registered in onCreate and unregistered in onDestroy. On
 * open, the screen also asks the server to mark every message of the type read and ignores the
 * outcome.
 */
package com.fentavex.business.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.fentavex.business.R;
import com.fentavex.business.adapter.BaseBindingAdapter;
import com.fentavex.business.adapter.LetterAdapter;
import com.fentavex.business.api.MessageService;
import com.fentavex.business.bean.Letter;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.ClickListenerHolder;
import com.fentavex.business.databinding.ActivityMessageListBinding;
import com.fentavex.business.databinding.ItemMessageDetailBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageListActivity extends IconToolbarActivity implements LetterAdapter.OnLetterClickListener {

    private ActivityMessageListBinding binding;
    private BaseBindingAdapter<ItemMessageDetailBinding> adapter;

    private List<Letter> letters;
    private BroadcastReceiver refreshReceiver;
    /**
     * Read from the "type" extra with 1 as the default; it picks the title and the bubble style
     * and is sent with every list and mark-read request.
     */
    private int messageType;
    /**
     * Read from the "user" extra with 0 as the default and sent as the third argument of
     * listByType.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityMessageListBinding) inflateBinding(R.layout.activity_message_list);

        userId = getIntent().getIntExtra("user", 0);
        messageType = getIntent().getIntExtra("type", 1);
        // Types 1 and 4 get fixed titles, type 3 takes its title from the "title" extra and its
        // toolbar text from Backend.url joined with the "head" extra, and any other type keeps the
        // default title.
        switch (messageType) {
            case 1:
                setTitle("系统消息");
                break;
            case 4:
                setTitle("订单消息");
                break;
            case 3:
                setTitle(getIntent().getStringExtra("title"));
                setTitleText(Backend.url("http://api.example") + getIntent().getStringExtra("head"));
                break;
        }

        letters = new ArrayList<>();

        adapter = new BaseBindingAdapter<ItemMessageDetailBinding>(R.layout.item_message_detail, letters) {
            @Override
            public void bindItem(ItemMessageDetailBinding itemBinding, int position) {
                // Type 3 lists place every bubble on the right with the send background; all other
                // types place it on the left with the receive background.
                if (messageType == 3) {
                    itemBinding.messageLayout.setBackgroundResource(R.drawable.bg_message_send);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBinding.messageLayout.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT;
                    itemBinding.messageLayout.setLayoutParams(layoutParams);
                } else {
                    itemBinding.messageLayout.setBackgroundResource(R.drawable.bg_message_receive);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBinding.messageLayout.getLayoutParams();
                    layoutParams.gravity = Gravity.LEFT;
                    itemBinding.messageLayout.setLayoutParams(layoutParams);
                }

                itemBinding.setLetter(letters.get(position));
            }

            @Override
            public void onItemClick(View v, int position) {
                // Section items do nothing; items whose message type is 4 open the service order
                // detail for their order id, and other items do nothing.
                Letter l = letters.get(position);

                if (l.isSection()) {
                    return;
                }

                if (l.getMessageType() == 4) {
                    ServiceOrderDetailActivity.start(getSelf(), l.getOrderId());
                }
            }
        };

        // Reloads whenever messageRefresh is sent, for example after MessageDetailActivity marks a
        // message read or deletes it.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadMessages();
            }
        };

        IntentFilter intentFilter = new IntentFilter(Broadcasts.Actions.messageRefresh);
        registerReceiver(refreshReceiver, intentFilter);

        ClickListenerHolder clickListenerHolder = new ClickListenerHolder();
        clickListenerHolder.setListener(adapter);
        clickListenerHolder.setEnabled(true);

        binding.list.setLayoutManager(new LinearLayoutManager(getSelf()));
        binding.list.setAdapter(adapter);
        binding.list.setNestedScrollingEnabled(false);

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
        binding.refresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Calling setRefreshing(true) from code does not fire the refresh listener, so the spinner
        // is shown here and loadMessages is called directly.
        binding.refresh.setRefreshing(true);
        loadMessages();

        markAllRead();
    }

    /**
     * Tells the server that every message of this type is read. It is not tied to the activity
     * lifecycle or observed on the main thread, and both the result and any error are ignored.
     */
    private void markAllRead() {
        ServiceFactory.create(MessageService.class).setAllRead(AccountManager.getUserId(), messageType)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Same routing as the adapter's item click: sections are ignored, and type 4 messages open
     * their service order.
     */
    @Override
    public void onItemClick(View v, int position) {
        Letter l = letters.get(position);
        if (l.isSection()) {
            return;
        }

        if (l.getMessageType() == 4) {
            ServiceOrderDetailActivity.start(getSelf(), l.getOrderId());
        }
    }

    /**
     * Fetches messages of the current type, for the optional user, for the signed-in account.
     */
    private void loadMessages() {
        ServiceFactory.create(MessageService.class).listByType(AccountManager.getUserId(), messageType, userId)
                .compose(this.<List<Letter>>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Letter>>() {
                    @Override
                    public void call(List<Letter> letters) {
                        binding.refresh.setRefreshing(false);
                        // The old size is taken before clearing so the removal range matches what
                        // was on screen; with 3 old and 2 new items, rows 0 to 2 are removed and
                        // then rows 0 and 1 are inserted one at a time.
                        int oldCount = MessageListActivity.this.letters.size();
                        MessageListActivity.this.letters.clear();
                        adapter.notifyItemRangeRemoved(0, oldCount);

                        for (Letter l : letters) {
                            MessageListActivity.this.letters.add(l);
                            adapter.notifyItemInserted(MessageListActivity.this.letters.size() - 1);
                        }

                        // The empty view shows only when the server returned no messages.
                        binding.emptyList.setEmpty(MessageListActivity.this.letters.size() == 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        binding.refresh.setRefreshing(false);
                        // Errors go through handleError with no fallback text; the previous
                        // messages stay, and the empty view reflects whatever is left.
                        handleError(throwable, "");
                        binding.emptyList.setEmpty(MessageListActivity.this.letters.size() == 0);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        if (refreshReceiver != null) {
            getSelf().unregisterReceiver(refreshReceiver);
        }
    }
}
