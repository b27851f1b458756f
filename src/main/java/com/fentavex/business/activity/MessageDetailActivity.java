/*
 * Shows one message passed as the serializable "info" extra, marks it read on the server and
 * cancels its system notification. onCreate and onNewIntent both load the title and content from
 * the incoming intent and call markAsRead, so a new message delivered to a running instance
 * replaces the one shown. The delete menu action asks for confirmation, calls
 * MessageService.delete and closes the screen. Both the read request and a successful delete
 * broadcast messageRefresh, which makes open message lists reload.
 */
package com.fentavex.business.activity;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.fentavex.business.R;
import com.fentavex.business.api.MessageService;
import com.fentavex.business.bean.Letter;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.databinding.ActivityMessageDetailBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ServiceFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageDetailActivity extends ToolbarActivity {

    private ActivityMessageDetailBinding binding;
    /**
     * The message currently shown; onNewIntent replaces it, and markAsRead and deleteMessage read
     * it.
     */
    private Letter letter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMessageDetailBinding) inflateContent(R.layout.activity_message_detail);

        // The "info" extra is required, since getTitle is called on it at once.
        letter = (Letter) getIntent().getSerializableExtra("info");
        setTitle(letter.getTitle());
        binding.content.setText(letter.getContent());
        markAsRead();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes the status-bar notification whose id equals this letter's id.
        notificationManager.cancel(letter.getId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.message_detail, menu);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the shown message with the one from the new intent and marks it read; the
        // notification is not cancelled on this path.
        letter = (Letter) intent.getSerializableExtra("info");
        setTitle(letter.getTitle());
        binding.content.setText(letter.getContent());
        markAsRead();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Deletion only runs from the confirm button; every item still falls through to the
        // superclass handler.
        if (item.getItemId() == R.id.action_del) {
            new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
                    .setTitle("删除")
                    .setMessage("删除这条消息?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteMessage();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
        return super.onOptionsItemSelected(item);
    }

    private void markAsRead() {
        // Skips the request when the read state is 2. The refresh broadcast is sent on any server
        // reply, whatever its status, and errors are only printed.
        if (letter.getReadState() != 2) {
            ServiceFactory.create(MessageService.class).setRead(AccountManager.getUserId(), letter.getMessageId())
                    .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ReqRet.Result>() {
                        @Override
                        public void call(ReqRet.Result result) {
                            sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * On status 0 it finishes the screen and then broadcasts messageRefresh; finish does not
     * destroy the activity at once, so the broadcast is still sent. Any other status shows the
     * server's message and keeps the screen open.
     */
    private void deleteMessage() {
        showLoading();
        ServiceFactory.create(MessageService.class).delete(AccountManager.getUserId(), letter.getMessageId())
                .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        if (result.getStatus() == 0) {
                            finish();
                            sendBroadcast(new Intent(Broadcasts.Actions.messageRefresh));
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        handleError(throwable, "删除失败");
                    }
                });
    }

}
