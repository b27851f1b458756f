/*
 * Fetches invite data for the signed-in user, shows its QR code, and offers three actions on the
 * loaded link: send it to a WeChat chat, post it to WeChat Moments, or copy it to the clipboard.
 * The user id comes from the "userInfo" preferences and falls back to an empty string. shareInfo
 * starts as an empty ShareInfo in onCreate and is replaced when the request succeeds, so the
 * buttons read whatever has arrived by then.
 */
package com.fentavex.business.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fentavex.business.R;
import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.ShareInfo;
import com.fentavex.business.databinding.ActivityInviteBinding;
import com.fentavex.business.session.LifecycleEvents.ActivityEvent;
import com.fentavex.business.util.ServiceFactory;

import java.io.ByteArrayOutputStream;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InviteActivity extends ToolbarActivity implements View.OnClickListener {

	private ActivityInviteBinding binding;

	private IWXAPI wxApi;

	private ShareInfo shareInfo;

	/**
	 * Builds a webpage message from shareInfo. Moments reuses the description as the title, while
	 * a chat gets the separate title. The transaction tag carries the current milliseconds, so
	 * each request gets its own tag.
	 */
	private void shareToWeixin(boolean moments) {
		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = shareInfo.getLink();
		WXMediaMessage message = new WXMediaMessage(webPage);
		message.description = shareInfo.getContent();

		if (moments) {
			message.title = message.description;
		} else {
			message.title = shareInfo.getTitle();
		}

		// The launcher icon is JPEG-encoded at quality 100 and becomes the thumbnail bytes.
		Bitmap thumb = ((BitmapDrawable) getResources().getDrawable(
				R.mipmap.ic_launcher)).getBitmap();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		message.thumbData = baos.toByteArray();

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		wxApi.sendReq(req);
	}

	/**
	 * The request is dropped once the activity reaches DESTROY. It runs on the io scheduler and
	 * delivers on the main thread, where views are touched. Either outcome first hides the loading
	 * indicator; a failure reports the error and closes the screen.
	 */
	private void loadInviteInfo() {
		showLoading();
		ServiceFactory.create(UserService.class)
				.getInviteInfo("2", getSharedPreferences("userInfo", MODE_PRIVATE).getString("id", ""))
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ShareInfo>() {
					@Override
					public void call(ShareInfo shareInfo) {
						hideLoading();
						InviteActivity.this.shareInfo = shareInfo;
						Glide.with(InviteActivity.this)
								.load(shareInfo.getQrCode())
								.into(binding.qrCode);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						hideLoading();
						handleError(throwable, "获取邀请信息失败");
						finish();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.weixin_friends:
				shareToWeixin(false);
				break;
			case R.id.weixin_moments:
				shareToWeixin(true);
				break;
			case R.id.paste:
				ClipboardManager clipboard = (ClipboardManager)
						getSystemService(CLIPBOARD_SERVICE);

				// ClipData is used above API level 11 and the older text setter otherwise; both
				// copy the same link.
				if (Build.VERSION.SDK_INT > 11) {
					ClipData clip = ClipData.newPlainText("invite",
							shareInfo.getLink());
					clipboard.setPrimaryClip(clip);
				} else {
					clipboard.setText(shareInfo.getLink());
				}
				showToast("已复制到系统剪贴板");
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (ActivityInviteBinding) inflateContent(R.layout.activity_invite);
		binding.weixinFriends.setOnClickListener(this);
		binding.weixinMoments.setOnClickListener(this);
		binding.paste.setOnClickListener(this);
		setTitle("邀请好友");
		shareInfo = new ShareInfo();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		loadInviteInfo();
	}
}
