/*
 * Edits a shopkeeper's profile: it loads a province, city and area chain of regions, preselects
 * the entries that match the saved user, and uploads a photo plus text fields as multipart parts.
 * loadProvinces, selectProvince and selectCity each refill one shared list in place and set the
 * matching current Region. submitShopInfo reads all three Regions, so it needs them set first.
 * Success saves the returned user and shop records and broadcasts so other screens refresh the
 * avatar. The show...State methods turn the saved upload flags and states into status text on the
 * view.
 */
package com.fentavex.business.presenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.fentavex.business.App;
import com.fentavex.business.api.UserService;
import com.fentavex.business.bean.Region;
import com.fentavex.business.bean.RegionRet;
import com.fentavex.business.bean.User;
import com.fentavex.business.bean.UserRet;
import com.fentavex.business.callback2.MemberView;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.ProgressRequestBody;
import com.fentavex.business.util.ServiceFactory;

import debug.log.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ShopInfoPresenter extends BasePresenter<LifecycleEvents.ActivityEvent, MemberView> {
	private String photoPath = "";
	private String pendingText1 = "";
	private String pendingText2 = "";
	private String pendingText3 = "";
	private String pendingText4 = "";
	private String pendingText5 = "";
	/**
	 * Current selections, read by submitShopInfo; they stay null until the loading or select
	 * methods set them.
	 */
	private Region province, city, area;
	/**
	 * The getters return these same instances, and each reload clears and refills them in place,
	 * so a view holding one sees new contents without fetching it again.
	 */
	private List<Region> provinces = new ArrayList<>();
	private List<Region> cities = new ArrayList<>();
	private List<Region> areas = new ArrayList<>();
	private AccountManager userManager = new AccountManager();

	public ShopInfoPresenter(MemberView view, PublishSubject<LifecycleEvents.ActivityEvent> lifecycleSubject) {
		super(view, lifecycleSubject);
	}

	public List<Region> getProvinces() {
		return provinces;
	}

	/**
	 * The argument is an index into provinces, not a region id; the city list for that province's
	 * id then replaces cities.
	 */
	public void selectProvince(int id) {
		province = provinces.get(id);
		ServiceFactory.create(UserService.class)
				.regions("findByRegion1", province.getId())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<RegionRet>() {
					@Override
					public void call(RegionRet regionRet) {
						view.hideLoading();
						cities.clear();
						cities.addAll(regionRet.getRegionList());

						User user = userManager.getUser();
						// Preselects the city whose name equals the saved user's city, and
						// defaults to index 0 when none matches; for example, if the user's city
						// is third in the reply, index 2 is chosen and sent to showPage.
						int selected = 0;
						for (int i = 0; i < cities.size(); i++) {
							if (cities.get(i).getAreaname().equals(user.getCity())) {
								selected = i;
								break;
							}
						}
						city = cities.get(selected);

						view.showPage(selected);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						view.hideLoading();
						view.handleError(throwable, "");
					}
				});
	}

	public void setPhotoPath(String path) {
		DebugLog.log(path);
		photoPath = path;
	}

	/**
	 * The ID card number is optional; a photo path that points to an existing file is required,
	 * and all three Regions must already be set.
	 */
	public void submitShopInfo(String cardCode, String shopName, String address) {
		// 验证状态
		if (!TextUtils.isEmpty(cardCode) && !userManager.isValidIdCard(cardCode)) {
			view.showToast("请输入正确的身份证号");
			return;
		}

		if (TextUtils.isEmpty(photoPath)) {
			view.showToast("请选择头像");
			return;
		}

		File file1 = new File(photoPath);
		// A path that was set but whose file is gone gets the same photo prompt as no path at all.
		if (!file1.exists()) {
			view.showToast("请选择头像");
			return;
		}

		view.showLoading();

		Map<String, RequestBody> maps = new HashMap<>();
		// The key puts a filename attribute after the part name: for photo.jpg it reads
		// file1";filename="photo.jpg, and the file itself is sent through ProgressRequestBody with
		// a null listener.
		maps.put("file1\";filename=\"" + file1.getName(),
				new ProgressRequestBody(file1, null));
		// The id is read statically from AccountManager, not from the userManager instance.
		maps.put("id",RequestBody.create(
						MediaType.parse("text/plain"),
						String.valueOf(AccountManager.getUserId())));
		maps.put("idCard",RequestBody.create(
						MediaType.parse("text/plain"),
						cardCode));
		maps.put("petName",RequestBody.create(
						MediaType.parse("text/plain"),
						shopName));
		maps.put("address",RequestBody.create(
						MediaType.parse("text/plain"),
						address));
		// Region names are sent, not their ids.
		maps.put("province",RequestBody.create(
						MediaType.parse("text/plain"),
						province.getAreaname()));
		maps.put("city",RequestBody.create(
						MediaType.parse("text/plain"),
						city.getAreaname()));
		maps.put("area",RequestBody.create(
						MediaType.parse("text/plain"),
						area.getAreaname()));

		ServiceFactory.create(UserService.class)
				.improve(maps)
				.compose(ShopInfoPresenter.this.<UserRet>bindUntil(LifecycleEvents.ActivityEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<UserRet>() {
					@Override
					public void call(UserRet userRet) {
						view.hideLoading();
						// Only status 0 saves and broadcasts; any other status shows the server's
						// message and leaves the saved records unchanged.
						if (userRet.getStatus() == 0) {
							userManager.saveUser(userRet.getShopkeeper());
							// The screens read the shop from "userInfo"; the user tab reloads its avatar on "reView_avatar".
							userManager.saveUserInfo(userRet.getSh());
							LocalBroadcastManager.getInstance(App.instance).sendBroadcast(new Intent("reView_avatar"));
							view.showEmpty();
						} else {
							view.showToast(userRet.getMsg());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						view.hideLoading();
						view.handleError(throwable, "设置失败");
					}
				});
	}

	public List<Region> getCities() {
		return cities;
	}

	/**
	 * Uses the same index convention as selectProvince and refills areas with the children of the
	 * chosen city.
	 */
	public void selectCity(int id) {
		city = cities.get(id);
		ServiceFactory.create(UserService.class)
				.regions("findByRegion1", city.getId())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<RegionRet>() {
					@Override
					public void call(RegionRet regionRet) {
						view.hideLoading();
						areas.clear();
						areas.addAll(regionRet.getRegionList());

						User user = userManager.getUser();
						int selected = 0;
						// Preselects the area whose name equals the saved user's area, or index 0
						// when none matches, and reports it through showDeleted.
						for (int i = 0; i < areas.size(); i++) {
							if (areas.get(i).getAreaname().equals(user.getArea())) {
								selected = i;
								break;
							}
						}
						area = areas.get(selected);

						view.showDeleted(selected);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						view.hideLoading();
						view.handleError(throwable, "");
					}
				});
	}

	public List<Region> getAreas() {
		return areas;
	}

	/**
	 * Sets the area only, with no request, because areas are the last level of the chain.
	 */
	public void selectArea(int id) {
		area = areas.get(id);
	}

	/**
	 * Fills the view from the stored user only, with no request; the three status lines follow.
	 */
	public void showUserInfo() {
		User user = userManager.getUser();
		view.showUser(user);
		showIdCardState();
		showBankCardState();
		showBusinessState();
	}

	public void loadProvinces() {
		view.showLoading();
		ServiceFactory.create(UserService.class)
				.regions("findByRegion", 0)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<RegionRet>() {
					@Override
					public void call(RegionRet regionRet) {
						view.hideLoading();
						provinces.clear();
						provinces.addAll(regionRet.getRegionList());

						User user = userManager.getUser();
						int selected = 0;
						// Preselects by comparing names with the saved user's province; with no
						// match the first province is used and its index goes to showStatus.
						for (int i = 0; i < provinces.size(); i++) {
							if (provinces.get(i).getAreaname().equals(user.getProvince())) {
								selected = i;
								break;
							}
						}
						province = provinces.get(selected);

						view.showStatus(selected);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						throwable.printStackTrace();
						view.hideLoading();
						view.handleError(throwable, "");
					}
				});
	}

	public void showIdCardState() {
		boolean[] cards = userManager.hasIdCardImages();
		// Index 0 is treated as the front image and index 1 as the back image; with both present,
		// ID card state 1 shows verified and any other state shows uploaded but not verified.
		if (cards[0] && cards[1]) {
			if (userManager.getUser().getIdCardState() == 1) {
				view.showName("已认证");
			} else {
				view.showName("已上传，未认证");
			}
		} else {
			// With one side present only that side's message is shown, and with neither present
			// showName is not called.
			if (cards[0]) {
				view.showName("正面已上传");
			}
			if (cards[1]) {
				view.showName("反面已上传");
			}
		}
	}

	public void showBankCardState() {
		boolean[] cards = userManager.hasBankCardImages();
		if (cards[0] && cards[1]) {
			if (userManager.getUser().getBankCardState() == 1) {
				view.showPhone("已认证");
			} else {
				view.showPhone("已上传，未认证");
			}
		} else {
			if (cards[0]) {
				view.showPhone("正面已上传");
			}
			if (cards[1]) {
				view.showPhone("反面已上传");
			}
		}
	}

	/**
	 * Shows nothing when no business image is stored; otherwise state 1 shows verified and any
	 * other state shows uploaded but not verified.
	 */
	public void showBusinessState() {
		if (userManager.hasBusinessImage()) {
			if (userManager.getUser().getBusinessImgState() == 1) {
				view.showTip("已认证");
			} else {
				view.showTip("已上传，未认证");
			}
		}
	}
}
