/*
 * A bottom sheet for sharing an invite from a ShareInfo: it shows the QR code image and offers
 * three actions. Clicks on the three layouts go to onClick, which either shares the invite link as
 * a WeChat web page to a chat or to the timeline through shareWebpage, or copies the link to the
 * clipboard. The WeChat API object is created in the constructor and reused for every share.
 */
package com.fentavex.business.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.binding.BindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fentavex.business.App;
import com.fentavex.business.R;
import com.fentavex.business.bean.ShareInfo;
import com.fentavex.business.databinding.DialogInviteBinding;
import com.fentavex.business.util.ToastUtil;

import java.io.ByteArrayOutputStream;

public class InviteDialog extends BottomSheetDialog implements View.OnClickListener {
    private ShareInfo shareInfo;
    private IWXAPI wxApi;
    private DialogInviteBinding binding;

    public InviteDialog(Context context, ShareInfo shareInfo) {
        super(context);
        binding = BindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_invite, null, false);
        setContentView(binding.getRoot());

        View bottomSheet = getWindow().findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet opens fully expanded instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {

            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // keep the sheet expanded instead of letting it be dragged down
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        binding.weixinFriendsLayout.setOnClickListener(this);
        binding.weixinMomentsLayout.setOnClickListener(this);
        binding.pasteLayout.setOnClickListener(this);

        this.shareInfo = shareInfo;

        // Creates the WeChat API handle with the app id string; shareWebpage registers the same id
        // before each send.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        Glide.with(context).load(shareInfo.getQrCode()).into(binding.qrCodeImage);
    }

    private void shareWebpage(boolean toTimeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.getLink();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = shareInfo.getContent();
        // Timeline posts use the description as the title; chat shares use the ShareInfo title.
        msg.title = toTimeline ? msg.description : shareInfo.getTitle();

        // The thumbnail is the launcher icon cast to BitmapDrawable, so that resource has to be a
        // bitmap; it is encoded as JPEG at quality 100.
        Bitmap thumb = ((BitmapDrawable) App.instance.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        msg.thumbData = stream.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time gives each send its own transaction tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // The scene decides whether the page is posted to the timeline or sent to a chat session.
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.weixin_friends:
                shareWebpage(false);
                break;
            case R.id.weixin_moments:
                shareWebpage(true);
                break;
            case R.id.paste:
                ClipboardManager cmb = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                // Above API level 11 the link is set as a ClipData primary clip, otherwise through
                // the older setText call; either way a toast confirms the copy.
                if (Build.VERSION.SDK_INT > 11) {
                    cmb.setPrimaryClip(ClipData.newPlainText("invite", shareInfo.getLink()));
                } else {
                    cmb.setText(shareInfo.getLink());
                }
                ToastUtil.show(App.instance, "已复制到系统剪贴板");
                break;
        }
    }
}
