/*
 * Creates a new service or edits an existing one, together with its weight-based price table, and
 * posts everything as one multipart request. The launch extra "type" (0 add, 1 edit), set by start
 * or startEdit, decides in onCreate which path runs. In add mode the icons are loaded and default
 * weight rows are seeded; in edit mode the given ServicePrice is shown with its rows sorted by
 * minimum weight. The MultipartBuilder params is shared state: an icon choice in onItemSelected or
 * a picked or captured picture in onActivityResult clears it and adds the image part, and save()
 * later appends the other fields before sending. Rows are deleted through onItemClick, which
 * removes them locally or, when editing, through deleteItem on the server.
 */
package com.fentavex.business.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.binding.BindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.adapter.HeaderFooterAdapter;
import com.fentavex.business.adapter.PriceItemListAdapter;
import com.fentavex.business.adapter.ServiceIconAdapter;
import com.fentavex.business.api.CommodityService;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.bean.ServiceIcon;
import com.fentavex.business.bean.ServicePrice;
import com.fentavex.business.bean.ServicePriceItem;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.ActivityAddServiceBinding;
import com.fentavex.business.databinding.FooterServiceEditPriceBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.MultipartBuilder;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as listener for both the icon grid (selection and add tile) and the price rows, so all list
 * callbacks land in this activity.
 */
public class ServicePriceActivity extends ToolbarActivity implements ServiceIconAdapter.OnItemClickListener, OnItemClickListener {
    private ActivityAddServiceBinding binding;
    private List<ServiceIcon> icons;
    private ServiceIconAdapter iconAdapter;
    private HeaderFooterAdapter priceAdapter;
    /**
     * Request parts collected over the screen's life; the image part comes from an icon or picture
     * choice, and the remaining parts are appended only in save(), which does not clear it first.
     */
    private MultipartBuilder params;
    /**
     * 0 means add and 1 means edit; it is read from the launch intent in initViews and falls back
     * to 0 when the extra is absent.
     */
    private int type;
    /**
     * The service being built or edited; its items list is what the price rows show, so every add
     * or remove goes through price.getItems() followed by a notify call on priceAdapter.
     */
    private ServicePrice price;

    /**
     * Default {min, max} pairs seeded in add mode; each minimum starts 0.1 above the previous
     * maximum, e.g. 5 then 5.1, so neighbouring ranges never share an endpoint.
     */
    private final static float[][] WEIGHT_RANGES = new float[][]{
            {0, 5},
            {5.1f, 10},
            {10.1f, 15},
            {15.1f, 20},
            {20.1f, 30},
            {30.1f, 100}
    };

    /**
     * Opens the screen in add mode; no price is passed, so initViews starts from a new
     * ServicePrice.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ServicePriceActivity.class);
        starter.putExtra("type", 0);
        context.startActivity(starter);
    }

    /**
     * Opens the screen in edit mode, passing the price as a Serializable extra that initViews
     * reads back.
     */
    public static void startEdit(Context context, ServicePrice price) {
        Intent starter = new Intent(context, ServicePriceActivity.class);
        starter.putExtra("type", 1);
        starter.putExtra("price", price);
        context.startActivity(starter);
    }

    /**
     * A row with a non-zero id is deleted through the API and removed from the list only when the
     * response status is 0; any other status shows the server message and leaves the row in place.
     */
    private void deleteItem(final int position) {
        // Rows that were never saved have no server id and are only removed locally
        if (price.getItems().get(position).getId() == 0) {
            price.getItems().remove(position);
            priceAdapter.notifyDataSetChanged();
        } else {
            showLoading();
            // The call is bound to the DESTROY event so a late response does not reach a closed
            // screen; it runs on the io scheduler and delivers on the main thread.
            ServiceFactory.create(CommodityService.class)
                    .deleteServicePriceSection(AccountManager.getUserId(), price.getItems().get(position).getId())
                    .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ReqRet.Result>() {
                        @Override
                        public void call(ReqRet.Result r) {
                            hideLoading();
                            if (r.getStatus() == 0) {
                                // Uses the position captured when the row was clicked, so the list
                                // must not shift while the request is in flight.
                                price.getItems().remove(position);
                                priceAdapter.notifyDataSetChanged();
                            } else {
                                showToast(r.getMsg());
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
    }

    /**
     * initViews must run first, because it reads type and price and creates the adapters that the
     * mode-specific steps below fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityAddServiceBinding) inflateContent(R.layout.activity_add_service);
        initViews();
        if (type == 0) {
            setTitle("添加服务");
            loadIcons();
            addDefaultRanges();
            // The name field stays locked until the user picks no preset (position -1) or supplies
            // an own picture; a chosen preset fills the name.
            binding.nameEdit.setEnabled(false);
            binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The visit flag can only change on the add screen: checking send_button sets
                    // isVisit to 1, and any other button sets 0.
                    price.setIsVisit(checkedId == R.id.send_button ? 1 : 0);
                }
            });
            binding.iconsLayout.setVisibility(View.VISIBLE);
            binding.nameLayout.setVisibility(View.GONE);
        } else {
            setTitle("编辑服务");
            binding.iconsLayout.setVisibility(View.GONE);
            binding.nameLayout.setVisibility(View.VISIBLE);
            bindPrice();
        }
    }

    /**
     * Reads the launch extras and wires both lists; the price rows are wrapped in a
     * HeaderFooterAdapter so a footer with the add-row button sits below them.
     */
    private void initViews() {
        type = getIntent().getIntExtra("type", 0);
        price = type == 0 ? new ServicePrice() : (ServicePrice) getIntent().getSerializableExtra("price");
        icons = new ArrayList<>();
        iconAdapter = new ServiceIconAdapter(icons, this);
        binding.icons.setAdapter(iconAdapter);

        PriceItemListAdapter adapter = new PriceItemListAdapter(price.getItems(), this);
        priceAdapter = new HeaderFooterAdapter(adapter);
        binding.prices.setAdapter(priceAdapter);
        FooterServiceEditPriceBinding binding1 = (FooterServiceEditPriceBinding) BindingUtil.inflate(getLayoutInflater(), R.layout.footer_service_edit_price, null, false);
        // Inflated without a parent, the footer has no layout params of its own, so its width is
        // set here to match the list.
        binding1.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding1.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row is only added once the last one has both weights filled in
                if (price.getItems().size() == 0) {
                    price.getItems().add(new ServicePriceItem());
                    priceAdapter.notifyItemInserted(price.getItems().size() - 1);
                } else {
                    ServicePriceItem lastItem = price.getItems().get(price.getItems().size() - 1);
                    // For example, a last row with min "5.1" but an empty max makes the button do
                    // nothing, with no message.
                    if (!TextUtils.isEmpty(lastItem.getMaxWeight()) && !TextUtils.isEmpty(lastItem.getMinWeight())) {
                        price.getItems().add(new ServicePriceItem());
                        priceAdapter.notifyItemInserted(price.getItems().size() - 1);
                    }
                }
            }
        });
        priceAdapter.addFooterView(binding1.getRoot());
        params = new MultipartBuilder();

        binding.icons.setNestedScrollingEnabled(false);
        binding.prices.setNestedScrollingEnabled(false);
    }

    /**
     * Fetches the preset icons and appends one ServiceIcon(true) entry at the end on both success
     * and error; onActivityResult stores the user's own picture in that last entry.
     */
    private void loadIcons() {
        showLoading();
        ServiceFactory.create(CommodityService.class)
                .listIcons()
                .compose(this.<List<ServiceIcon>>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ServiceIcon>>() {
                    @Override
                    public void call(List<ServiceIcon> serviceIcons) {
                        hideLoading();
                        // Clearing first keeps a repeated load from duplicating presets.
                        icons.clear();
                        icons.addAll(serviceIcons);
                        icons.add(new ServiceIcon(true));
                        iconAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        icons.add(new ServiceIcon(true));
                        iconAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Turns each WEIGHT_RANGES pair into a row with string weights through String.valueOf, so
     * {5.1f, 10} becomes min "5.1" and max "10.0".
     */
    private void addDefaultRanges() {
        for (int i = 0; i < WEIGHT_RANGES.length; ++i) {
            ServicePriceItem item = new ServicePriceItem();
            item.setMinWeight(String.valueOf(WEIGHT_RANGES[i][0]));
            item.setMaxWeight(String.valueOf(WEIGHT_RANGES[i][1]));
            price.getItems().add(item);
        }
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the stored name, visit type and image, then sorts the rows by numeric minimum weight
     * before refreshing the list.
     */
    private void bindPrice() {
        binding.name.setText(price.getName());
        if (price.getIsVisit() == 1) {
            // An isVisit of 1 shows the pick-up label; any other value shows the "other" label.
            binding.visitText.setText("接送");
        } else {
            binding.visitText.setText("其他");
        }
        // The stored image value is appended to the server base returned by Backend.url to form
        // the image address.
        Glide.with(this).load(Backend.url("http://203.0.113.10:8082/pet") + price.getImg()).into(binding.logo);
        // Rows are ordered by parsed minimum weight, e.g. "5.1" before "10.1"; if either value is
        // empty or not a number, Float.valueOf throws and the pair compares as 0, that is, equal.
        Collections.sort(price.getItems(), new Comparator<ServicePriceItem>() {
            @Override
            public int compare(ServicePriceItem l, ServicePriceItem r) {
                int result = 0;
                try {
                    float lMin = Float.valueOf(l.getMinWeight());
                    float rMin = Float.valueOf(r.getMinWeight());
                    result = Float.compare(lMin, rMin);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return result;
            }
        });
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the input, fills params and posts the service. Add mode needs a typed name and an
     * image part; edit mode sends the stored image path and name back.
     */
    private void save() {
        String name;
        if (type == 0) {
            name = binding.nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入服务名称");
                binding.nameEdit.requestFocus();
                return;
            }
            price.setName(name);
            // A preset choice adds an "img" part and an own picture adds a "file1" part; either
            // one satisfies this check.
            if (!params.hasPart("img") && !params.hasPartStartingWith("file1")) {
                showToast("选择图片");
                return;
            }
        } else {
            // Edit mode has no icon grid, so the existing image path is sent unchanged.
            params.addStringPart("img", price.getImg());
        }
        params.addStringPart("name", price.getName());
        params.addStringPart("isVisit", String.valueOf(price.getIsVisit()));
        params.addIntPart("shopkeeperId", AccountManager.getUserId());
        // A duplicate stops the save with a toast before any row part is added.
        if (hasDuplicateRange()) {
            showToast("不可以重复添加相同重量的区间");
            return;
        }
        // Each row becomes indexed parts, e.g. row 0 gives items[0].price, items[0].minWeight and
        // items[0].maxWeight; edit mode also sends each row's id.
        for (int i = 0; i < price.getItems().size(); ++i) {
            ServicePriceItem item = price.getItems().get(i);
            if (type == 1) {
                params.addIntPart("items[" + i + "].id", item.getId());
            }
            params.addStringPart("items[" + i + "].price", String.valueOf(item.getPrice()));
            params.addStringPart("items[" + i + "].minWeight", item.getMinWeight());
            params.addStringPart("items[" + i + "].maxWeight", item.getMaxWeight());
        }
        showLoading();
        ServiceFactory.create(CommodityService.class)
                .addService(params.getParts())
                .compose(this.<ReqRet.Result>bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result r) {
                        hideLoading();
                        // The server message is shown whatever the status; only status 0 notifies
                        // listeners and closes the screen.
                        showToast(r.getMsg());
                        if (r.getStatus() == 0) {
                            // ServicePriceListActivity listens for this action and reloads its
                            // list.
                            sendBroadcast(new Intent(Broadcasts.Actions.servicePriceRefresh));
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        handleError(throwable, "添加失败");
                    }
                });
    }

    /**
     * Compares each pair of rows once (j starts after i) and returns true only when both min and
     * max are numerically equal, so "5" and "5.0" match while overlapping but unequal ranges pass.
     * Fewer than two rows can't hold a duplicate. If any weight on the way fails to parse, the
     * loop stops and the result is false.
     */
    private boolean hasDuplicateRange() {
        if (price.getItems().size() < 2) {
            return false;
        }
        try {
            for (int i = 0; i < price.getItems().size(); ++i) {
                ServicePriceItem item1 = price.getItems().get(i);
                float min1 = Float.valueOf(item1.getMinWeight());
                float max1 = Float.valueOf(item1.getMaxWeight());
                for (int j = i + 1; j < price.getItems().size(); ++j) {
                    ServicePriceItem item2 = price.getItems().get(j);
                    float min2 = Float.valueOf(item2.getMinWeight());
                    float max2 = Float.valueOf(item2.getMaxWeight());
                    if (min1 == min2 && max1 == max2) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Called from the icon grid; clearing params first drops any earlier image choice. Position -1
     * means no preset is chosen, so the user types a name; otherwise the preset's name fills the
     * locked field and its image path becomes the "img" part.
     */
    @Override
    public void onItemSelected(int position) {
        params.clear();
        if (position == -1) {
            binding.nameEdit.setEnabled(true);
            binding.nameEdit.setText("");
        } else {
            binding.nameEdit.setEnabled(false);
            binding.nameEdit.setText(icons.get(position).getName());
            params.addStringPart("img", icons.get(position).getImg());
        }
    }

    @Override
    public void onItemClick(View view, final int position) {
        ServicePriceItem item = price.getItems().get(position);
        // Blank rows are removed without asking
        if (TextUtils.isEmpty(item.getMinWeight())
                && TextUtils.isEmpty(item.getMaxWeight())
                && item.getPrice() == 0) {
            price.getItems().remove(position);
            priceAdapter.notifyDataSetChanged();
        } else {
            new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
                    .setTitle("价目表")
                    .setMessage("删除该区间？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (type == 0) {
                                price.getItems().remove(position);
                                priceAdapter.notifyDataSetChanged();
                            } else {
                                deleteItem(position);
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * The path passed to showPopup is the same file the 1002 branch of onActivityResult reads
     * back.
     */
    @Override
    public void onAddClicked() {
        showPopup(getExternalFilesDir("image") + File.separator + "service_icon.jpg");
    }

    /**
     * Request 1001 resolves a gallery result to a file path, and request 1002 uses the fixed file
     * under the app's external "image" folder; both reject files that are not images. The
     * name-field unlock, the check-state reset to 2 on every icon and the name clearing run for
     * any OK result, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        File file = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    String photoPath = UriUtils.getImagePathFromUri(this, data);
                    file = new File(photoPath);
                    if (!UriUtils.isImageFile(file.getAbsolutePath())) {
                        showToastResource(R.string.img_format_illegal);
                        return;
                    }
                    break;

                case 1002:
                    file = new File(getExternalFilesDir("image"), "service_icon.jpg");
                    if (!UriUtils.isImageFile(file.getAbsolutePath())) {
                        showToastResource(R.string.img_format_illegal);
                        return;
                    }
                    break;
            }

            // file stays null for other request codes, so only a picked or captured file that
            // exists updates the last icon entry and replaces params with a single "file1" part.
            if (file != null && file.exists()) {
                icons.get(icons.size() - 1).setImgFile(file);
                iconAdapter.notifyDataSetChanged();
                params.clear();
                params.addFilePart("file1", file);
            }
            binding.nameEdit.setEnabled(true);
            binding.nameEdit.requestFocus();
            for (ServiceIcon icon : icons) {
                icon.setCheckState(2);
            }
            iconAdapter.notifyDataSetChanged();
            binding.nameEdit.setText("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_service, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The complete action starts save(); the event is still passed on to the parent handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_complete:
                save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
