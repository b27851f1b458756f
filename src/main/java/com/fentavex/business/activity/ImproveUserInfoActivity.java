/*
 * Collects a merchant's profile: avatar, ID number, store name and address, a province, city and
 * district choice, and three document uploads. The region lists come from ShopInfoPresenter, and
 * the next button hands the trimmed text fields to it. The presenter answers through the
 * MemberView methods, which refresh the spinners, fill the fields, relabel the upload links or
 * close the screen. Upload screens are opened for a result, and their RESULT_OK answers make the
 * presenter report each document's state.
 */
package com.fentavex.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fentavex.business.R;
import com.fentavex.business.bean.Region;
import com.fentavex.business.bean.User;
import com.fentavex.business.callback2.MemberView;
import com.fentavex.business.databinding.ActivityImproveUserInfoBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.presenter.ShopInfoPresenter;
import com.fentavex.business.util.UriUtils;

import java.io.File;

public class ImproveUserInfoActivity extends ToolbarActivity
		implements View.OnClickListener, MemberView {

	private ShopInfoPresenter presenter;

	private ArrayAdapter<Region> provinceAdapter, cityAdapter, districtAdapter;

	private ActivityImproveUserInfoBinding binding;

	/**
	 * Must run after the presenter exists. Each ArrayAdapter keeps the list object it was given,
	 * so a later notifyDataSetChanged shows whatever that list holds at that moment.
	 */
	private void initAdapters() {
		provinceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
				presenter.getProvinces());
		cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
				presenter.getCities());
		districtAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
				presenter.getAreas());
	}

	private void bindAdapters() {
		binding.provinceSpinner.setAdapter(provinceAdapter);
		binding.citySpinner.setAdapter(cityAdapter);
		binding.districtSpinner.setAdapter(districtAdapter);
	}

	/**
	 * Each spinner passes only the position to the presenter. A Spinner reports a selection when
	 * it first lays out a non-empty adapter, so these callbacks can fire without a touch.
	 */
	private void setListeners() {
		binding.provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				presenter.selectProvince(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				;
			}
		});

		binding.citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				presenter.selectCity(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				;
			}
		});

		binding.districtSpinner.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position,
							long id) {
						presenter.selectArea(position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						;
					}
				});

		binding.nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Text is trimmed first, so a field holding only spaces reaches the presenter as
				// an empty string.
				presenter.submitShopInfo(binding.idEdit.getText().toString().trim(),
						binding.storeNameEdit.getText().toString().trim(),
						binding.storeAddrEdit.getText().toString().trim());
			}
		});

		binding.avatarImage.setOnClickListener(this);
		binding.sampleText.setOnClickListener(this);

		binding.idCardText.setOnClickListener(this);
		binding.bankCardText.setOnClickListener(this);
		binding.licenseText.setOnClickListener(this);

	}

	/**
	 * Redraws the province list and selects the given index; if that changes the selection, the
	 * listener reports it back through selectProvince.
	 */
	@Override
	public void showStatus(int status) {
		provinceAdapter.notifyDataSetChanged();
		binding.provinceSpinner.setSelection(status);
	}

	@Override
	public void showUser(User user) {
		Glide.with(this)
				.load(Backend.url("http://shop.example") + user.getHeadImg())
				.into(binding.avatarImage);
		binding.idEdit.setText(user.getIdCard());
		binding.storeNameEdit.setText(user.getPetName());
		binding.storeAddrEdit.setText(user.getAddress());
	}

	/**
	 * Redraws the city list and selects the given index, then calls selectCity with 0 at once,
	 * whatever index was selected.
	 */
	@Override
	public void showPage(int page) {
		cityAdapter.notifyDataSetChanged();
		binding.citySpinner.setSelection(page);
		presenter.selectCity(0);
	}

	/**
	 * This setter and the next two relabel the ID card, bank card and license links that open the
	 * upload screens.
	 */
	@Override
	public void showName(String name) {
		binding.idCardText.setText(name);
	}

	@Override
	public void showPhone(String phone) {
		binding.bankCardText.setText(phone);
	}

	@Override
	public void showTip(String tip) {
		binding.licenseText.setText(tip);
	}

	@Override
	public void showDeleted(int index) {
		districtAdapter.notifyDataSetChanged();
		binding.districtSpinner.setSelection(index);
	}

	@Override
	public void showEmpty() {
		finish();
	}

	/**
	 * Only RESULT_OK results act, so a cancelled pick or upload is ignored. Codes 1 to 3 match
	 * those passed in onClick; a finished bank card upload (code 2), for example, triggers
	 * showBankCardState.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
					presenter.showIdCardState();
					break;
				case 2:
					presenter.showBankCardState();
					break;
				case 3:
					presenter.showBusinessState();
					break;
				case 1001:
					// picked from gallery
					File photo = new File(UriUtils.getImagePathFromUri(this, data));
					// A file that fails the image check only shows the format toast and never
					// reaches setPhotoPath.
					if (UriUtils.isImageFile(photo.getAbsolutePath())) {
						Glide.with(this)
								.load(photo).diskCacheStrategy(DiskCacheStrategy.NONE)
								.skipMemoryCache(true)
								.into(binding.avatarImage);
						presenter.setPhotoPath(photo.getAbsolutePath());
					} else {
						showToastResource(R.string.img_format_illegal);
					}
					break;
				case 1002:
					// taken with camera
					photo = new File(getExternalFilesDir("image"), "avatar.jpg");
					// The camera result is read from the fixed avatar.jpg path that onClick passes
					// to showPopup, so each shot replaces the last one. Glide's caches are skipped
					// so it does not show the earlier picture stored under the same path.
					if (UriUtils.isImageFile(photo.getAbsolutePath())) {
						Glide.with(this)
								.load(photo).diskCacheStrategy(DiskCacheStrategy.NONE)
								.skipMemoryCache(true)
								.into(binding.avatarImage);
						presenter.setPhotoPath(photo.getAbsolutePath());
					} else {
						showToastResource(R.string.img_format_illegal);
					}
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.avatar_image:
				showPopup(new File(getExternalFilesDir("image"),
						"avatar.jpg").getAbsolutePath());
				break;
			case R.id.sample_text:
				openActivity(AvatarSampleActivity.class);
				break;
			case R.id.id_card_text:
				openActivityForResult(UploadIdCardActivity.class, 1);
				break;
			case R.id.bank_card_text:
				openActivityForResult(UploadBankCardActivity.class, 2);
				break;
			case R.id.license_text:
				openActivityForResult(UploadLicenseActivity.class, 3);
				break;
		}
	}

	/**
	 * Order matters: the presenter must exist before initAdapters reads its lists, adapters must
	 * exist before bindAdapters, and listeners must be set before loadProvinces so the first
	 * selections reach the presenter.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (ActivityImproveUserInfoBinding) inflateContent(
				R.layout.activity_improve_user_info);
		setTitle("完善信息");
		presenter = new ShopInfoPresenter(this, lifecycleSubject);
		initAdapters();
		bindAdapters();
		setListeners();
		presenter.loadProvinces();
		presenter.showUserInfo();
	}
}
