/*
 * A bottom-styled dialog that asks for a password through an on-screen key grid and PayEditText,
 * to confirm deleting the member given to the constructor. Key presses add or remove characters in
 * PayEditText. Either the finish key or PayEditText reporting its input finished stores the
 * password, calls submit and dismisses the dialog. submit sends the member id, the current user id
 * and the password to doDelMember and shows the result as a toast. The constructor binds the views
 * before setting up the keys and listeners, since both use those views.
 */
package com.fentavex.business.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.fentavex.business.R;
import com.fentavex.business.bean.DoDelMemberEntity;
import com.fentavex.business.network.ApiImp;
import com.fentavex.business.util.Keyboard;
import com.fentavex.business.util.PayEditText;
import com.fentavex.business.util.ToastUtil;
import com.fentavex.business.util.UserUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 自定义的密码验证Dialog
 */
public class PasswordDialog extends Dialog {

    private PayEditText payEditText;
    private String password;
    private Keyboard keyboard;
    protected Subscription subscription;
    private String memberId;
    private Context context;

    /**
     * Key positions are fixed: 0 to 8 are digits 1 to 9, 9 is delete, 10 is 0 and 11 is finish.
     * setupListeners depends on this order.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};

    public PasswordDialog(Context context, String memberId) {
        super(context, R.style.dialog_bottom_style);
        this.memberId = memberId;
        this.context = context;
        this.setContentView(R.layout.password_dialog);
        bindViews();
        setupKeyboard();
        setupListeners();
    }

    private void bindViews() {
        payEditText = (PayEditText) findViewById(R.id.PayEditText_pay);
        keyboard = (Keyboard) findViewById(R.id.KeyboardView_pay);
    }

    private void setupKeyboard() {
        keyboard.setKeyboardKeys(KEYS);
    }

    private void setupListeners() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // This branch covers positions 0 to 8 and 10, which are exactly the digit keys.
                if (position < 11 && position != 9) {  //点0-9按键
                    payEditText.add(value);
                } else if (position == 9) {//删除按键
                    payEditText.delete();
                } else if (position == 11) {
                    // The finish key submits whatever has been typed so far.
                    password = payEditText.getText();

                    submit();
                    PasswordDialog.this.dismiss();
                }
            }
        });

        // PayEditText calls this with its full content, giving a second path into submit and
        // dismiss.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String result) {
                password = result;
                submit();
                PasswordDialog.this.dismiss();
            }
        });
    }

    private void submit() {
        // validate
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(context, "您输入的密码为空");
        } else {
            // The subscription is kept in the field; the request runs on the io scheduler and the
            // callbacks on the main thread, so the toasts are shown from the UI thread.
            subscription = ApiImp.getInstance()
                    .doDelMember(memberId, UserUtils.getUserId(context), password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DoDelMemberEntity>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show(context, "删除失败，请稍后重试");
                        }

                        @Override
                        public void onNext(DoDelMemberEntity doDelMemberEntity) {
                            // Shows the message carried in the server's result object.
                            ToastUtil.show(context, doDelMemberEntity.getResultUserVN().getResult().getMsg());
                        }
                    });
        }
    }

    /**
     * Sets the dialog window to the display's width with the given gravity; a null activity leaves
     * the window unchanged.
     */
    public void setWidthAndGravity(Activity con, int gravity) {
        WindowManager windowManager;
        if (con != null) {
            windowManager = con.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = PasswordDialog.this.getWindow().getAttributes();
            lp.width = display.getWidth();
            lp.gravity = gravity;
            PasswordDialog.this.getWindow().setAttributes(lp);
        }
    }
}
