/*
 * Lets the user choose or record a video, tag it with customers' pets or mark it as for all
 * customers, set a shoot time, and upload it as a multipart request. onCreate creates the empty
 * lists, deletes any leftover capture file, then calls initViews to wire the screen. Picking a
 * customer in the autocomplete calls loadPets, picking a pet appends it to selectedPets, and
 * petFlowAdapter shows those pets as removable tags. showSourceDialog starts the gallery (request
 * 2) or the camera (request 1), and onActivityResult sets videoFile from the result. The upload
 * button runs submitVideo's checks, then uploadVideo posts the form and, on status 0, broadcasts a
 * refresh and closes the screen.
 */
package com.fentavex.business.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.binding.BindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.adapter.CustomerAdapter;
import com.fentavex.business.api.VideoService;
import com.fentavex.business.bean.Customer;
import com.fentavex.business.bean.Pet;
import com.fentavex.business.bean.ReqRet;
import com.fentavex.business.broadcast.Broadcasts;
import com.fentavex.business.databinding.ActivityUploadVideoBinding;
import com.fentavex.business.databinding.ItemVideoPetBinding;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.session.LifecycleEvents;
import com.fentavex.business.util.DateUtils;
import com.fentavex.business.util.NetworkUtils;
import com.fentavex.business.util.PermissionUtils;
import com.fentavex.business.util.ProgressRequestBody;
import com.fentavex.business.util.ServiceFactory;
import com.fentavex.business.util.UriUtils;
import com.fentavex.business.widget.DateTimePickerDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UploadVideoActivity extends BaseActivity
        implements CustomerAdapter.CustomerListener<Customer> {

    private ActivityUploadVideoBinding binding;
    private File videoFile;
    /**
     * Backs the customer autocomplete adapter built in initViews; an item click indexes into it by
     * position, and it is cleared when checkAll is turned on.
     */
    private List<Customer> customers;
    /**
     * Candidate pets of the chosen customer shown in the pet dropdown; each successful loadPets
     * replaces its contents.
     */
    private List<Pet> pets;
    /**
     * Starts as an empty Customer in onCreate, is set by a customer pick and becomes null when
     * checkAll is turned on; its id and name are copied onto every pet picked from the dropdown.
     */
    private Customer selectedCustomer;
    /**
     * Pets chosen for upload, possibly from several customers, each carrying its own customer id
     * and name; shared with petFlowAdapter and read by uploadVideo to number the videoPets fields.
     */
    private List<Pet> selectedPets;

    /**
     * Index into the source dialog's items: 0 is the gallery, 1 the camera. It persists between
     * openings, so the last choice is preselected.
     */
    private int selectedSourceIndex = 0;
    private TagAdapter<Pet> petFlowAdapter;

    /**
     * Fetches the pets of the given customer id on the io scheduler and handles the result on the
     * main thread; binding until DESTROY stops the callbacks from touching views after the
     * activity is gone.
     */
    private void loadPets(int customer) {
        binding.petProgress.setVisibility(View.VISIBLE);
        ServiceFactory.create(VideoService.class)
                .listPet(customer)
                .compose(bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Pet>>() {
                    @Override
                    public void call(List<Pet> result) {
                        binding.petProgress.setVisibility(View.GONE);
                        // A null or empty result clears pets and removes the previous dropdown.
                        if (result == null || result.size() == 0) {
                            pets.clear();
                            binding.petEdit.dismissDropDown();
                            binding.petEdit.setAdapter(null);
                            showToast("该用户没有宠物");
                            return;
                        }

                        pets.clear();
                        pets.addAll(result);

                        // On success the dropdown opens at once with all of the customer's pets,
                        // so the user can pick without typing.
                        binding.petEdit.requestFocus();
                        binding.petEdit.setAdapter(
                                new ArrayAdapter<>(UploadVideoActivity.this,
                                        R.layout.item_customer_completion, R.id.name, pets));
                        binding.petEdit.showDropDown();
                        binding.petEdit.setOnItemClickListener(
                                new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent,
                                                            View view, int position, long id) {
                                        // Stamps the pet with the customer that is current when it
                                        // is picked, so the tag text and the uploaded userId come
                                        // from the pet itself and pets of different customers can
                                        // be mixed. Picking the same pet twice adds it twice.
                                        Pet pet = (Pet) parent.getItemAtPosition(position);
                                        pet.setCustomerId(selectedCustomer.getUserId());
                                        pet.setCustomerName(selectedCustomer.toString());
                                        selectedPets.add(pet);

                                        petFlowAdapter.notifyDataChanged();
                                        // Empties the pet field after each pick so the next pick
                                        // starts from a blank field.
                                        binding.petEdit.setText("");
                                    }
                                });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        binding.petProgress.setVisibility(View.GONE);
                        handleError(throwable, "获取宠物列表失败");
                    }
                });
    }

    private void initViews() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);

        // Holds the current time; it becomes the default shoot time after the 30 minute shift
        // below.
        Calendar calendar = Calendar.getInstance();

        binding.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DateTimePickerDialog.Builder(UploadVideoActivity.this)
                        .setListener(new DateTimePickerDialog.OnDateSelectedListener() {
                            @Override
                            public void onSelected(int year, int month, int dayOfMonth, int hourOfDay, int minute, long timeInMillis) {
                                // Times earlier than now are refused; any accepted time is written
                                // as yyyy-MM-dd HH:mm, the same text that uploadVideo trims and
                                // sends as shootTime.
                                if (timeInMillis < System.currentTimeMillis()) {
                                    showToast("不能选择之前的时间");
                                } else {
                                    binding.timeText.setText(DateUtils.format("yyyy-MM-dd HH:mm", timeInMillis));
                                }
                            }
                        })
                        .show();
            }
        });

        // The default shoot time is 30 minutes before the screen opened, e.g. opening at 14:10
        // shows 13:40.
        calendar.add(Calendar.MINUTE, -30);
        binding.timeText.setText(DateUtils.format("yyyy-MM-dd HH:mm", calendar.getTimeInMillis()));

        // Suggestions start after one typed character; the adapter gets this activity as its
        // listener, so its filtering goes through filterCustomers.
        binding.userEdit.setThreshold(1);
        CustomerAdapter adapter = new CustomerAdapter(customers);
        adapter.setCustomerListener(this);
        binding.userEdit.setAdapter(adapter);
        binding.userEdit.setLoadingIndicator(binding.userProgress);
        binding.userEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes customers, the same list the adapter was built on.
                selectedCustomer = customers.get(position);
                // The field is emptied so another customer can be searched; loadPets then replaces
                // the pet dropdown for the customer just picked.
                binding.userEdit.setText("");

                loadPets(selectedCustomer.getUserId());
            }
        });
        binding.userEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSourceDialog();
            }
        });
        binding.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVideo();
            }
        });
        // Tapping the chosen video's picture plays it.
        binding.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoFile is set in onCreate, so it is never null here; playback opens only when
                // the file exists, i.e. after a capture or a pick.
                if (videoFile.exists()) {
                    startActivity(new Intent(UploadVideoActivity.this, VideoPlayerActivity.class)
                            .putExtra("uri", Uri.fromFile(videoFile).toString()));
                }
            }
        });

        // Renders each selected pet as a tag reading the customer name, a joining character and
        // the pet name; tapping a tag removes the pet at that tag's position and redraws the row.
        petFlowAdapter = new TagAdapter<Pet>(selectedPets) {

            @Override
            public View getView(FlowLayout parent, final int position, Pet pet) {
                // This local binding shadows the field, so the activity's binding is reached
                // through UploadVideoActivity.this to supply the flow layout as parent.
                ItemVideoPetBinding binding = BindingUtil.inflate(getLayoutInflater(),
                        R.layout.item_video_pet, UploadVideoActivity.this.binding.flowLayout, false);
                binding.text.setText(pet.getCustomerName() + "的" + pet.getPetName());
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedPets.remove(position);
                        petFlowAdapter.notifyDataChanged();
                    }
                });
                return binding.getRoot();
            }
        };
        binding.flowLayout.setAdapter(petFlowAdapter);
        // Checking clears every customer and pet selection and hides both sections, after which
        // uploadVideo sends no videoPets and type 2. Unchecking only shows the sections again; the
        // cleared selections are not restored.
        binding.checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.userEdit.setText("");
                    customers.clear();
                    pets.clear();
                    selectedPets.clear();
                    petFlowAdapter.notifyDataChanged();
                    selectedCustomer = null;
                    binding.nameLayout.setVisibility(View.GONE);
                    binding.petLayout.setVisibility(View.GONE);
                } else {
                    binding.nameLayout.setVisibility(View.VISIBLE);
                    binding.petLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Without CAMERA permission this only requests it with code 1 and returns, so the user must
     * choose the camera again once it is granted. With permission, capture starts only if some app
     * can handle the intent.
     */
    private void openCamera() {
        if (!PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.CAMERA});
        } else {
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // The camera writes into the fixed capture file, which the capture result handler
            // takes as videoFile, so it needs no data from the returned intent.
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(getExternalFilesDir("video"), "pet.mp4")));
            if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(takeVideoIntent, 1);
            }
        }
    }

    /**
     * Checks run in order: pets are required unless checkAll is set, then an existing file, then a
     * connection. Any network type other than WIFI asks for confirmation before uploading, while
     * Wi-Fi uploads at once.
     */
    private void submitVideo() {
        if (!binding.checkAll.isChecked() && selectedPets.size() == 0) {
            showToast("未选择宠物");
        } else if (videoFile == null || !videoFile.exists()) {
            showToast("未选择文件");
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast("网络未连接");
        } else if (!NetworkUtils.getNetworkType(this).equals("WIFI")) {
            new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
                    .setTitle("上传提示")
                    .setMessage("您正在使用移动数据流量")
                    .setPositiveButton("继续上传", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            uploadVideo();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        } else {
            uploadVideo();
        }
    }

    private void uploadVideo() {
        // Each entry becomes one multipart part whose key is the form field name.
        Map<String, RequestBody> params = new HashMap<>();
        if (!binding.checkAll.isChecked()) {
            // Each selected pet adds a pair of fields indexed by its list position, e.g. two pets
            // give videoPets[0].userId, videoPets[0].petId, videoPets[1].userId and
            // videoPets[1].petId.
            for (int i = 0; i < selectedPets.size(); i++) {
                params.put("videoPets[" + i + "].userId",
                        RequestBody.create(MediaType.parse("text/plain"),
                                String.valueOf(selectedPets.get(i).getCustomerId())));
                params.put("videoPets[" + i + "].petId",
                        RequestBody.create(MediaType.parse("text/plain"),
                                String.valueOf(selectedPets.get(i).getPetId())));
            }
        }
        params.put("shootTime", RequestBody.create(MediaType.parse("text/plain"),
                binding.timeText.getText().toString().trim()));
        params.put("shopkeeperId", RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(AccountManager.getUserId())));
        // The key closes the name's quote and appends a filename attribute, so when it is wrapped
        // as name="key" the part header reads name="file";filename= followed by the video's file
        // name.
        params.put("file\";filename=\"" + videoFile.getName(),
                new ProgressRequestBody(videoFile, null));
        // Sends 2 for an upload to all customers and 1 for an upload tagged with chosen pets.
        params.put("type",
                RequestBody.create(MediaType.parse("text/plain"),
                        binding.checkAll.isChecked() ? "2" : "1"));

        showLoading();

        ServiceFactory.create(VideoService.class)
                .upload(params)
                .compose(bindUntilEvent(LifecycleEvents.ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ReqRet.Result>() {
                    @Override
                    public void call(ReqRet.Result result) {
                        hideLoading();
                        // Status 0 counts as success; the broadcast lets listening screens reload
                        // their video lists before this one closes.
                        if (result.getStatus() == 0) {
                            showToast("上传成功");
                            sendBroadcast(new Intent(Broadcasts.Actions.videoRefresh));
                            finish();
                        } else {
                            showToast("上传失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        throwable.printStackTrace();
                        handleError(throwable, "上传失败");
                    }
                });
    }

    @Override
    public void onFilterFinished() {

    }

    /**
     * Blocks on the request through execute(), so it must be called off the main thread. An
     * IOException yields an empty list. The local list shadows the field, and the field is not
     * changed here.
     */
    @Override
    public List<Customer> filterCustomers(String filter) {
        List<Customer> customers = null;
        try {
            customers = ServiceFactory
                    .create(VideoService.class)
                    .matchUser(AccountManager.getUserId(), filter)
                    .execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            customers = new ArrayList<>();
        }
        return customers;
    }

    /**
     * Tapping an item only records the choice; the positive button acts on selectedSourceIndex,
     * opening a video chooser with request code 2 for the gallery or calling openCamera for the
     * camera.
     */
    public void showSourceDialog() {
        new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
                .setTitle("选择视频")
                .setSingleChoiceItems(new String[]{"图库", "相机"}, selectedSourceIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedSourceIndex = which;
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (selectedSourceIndex) {
                            case 0:
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.setType("video/*");
                                startActivityForResult(
                                        Intent.createChooser(intent, "选择视频"), 2);
                                break;
                            case 1:
                                openCamera();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results leave videoFile and the preview unchanged.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 1:
                // The camera wrote to the fixed capture file set in openCamera, so the returned
                // intent is not read.
                videoFile = new File(getExternalFilesDir("video"), "pet.mp4");
                Glide.with(this)
                        .load(Uri.fromFile(videoFile))
                        .into(binding.background);
                break;
            case 2:
                // Resolves the picked content to a file path; the file is still kept as videoFile
                // when missing, and submitVideo refuses it later.
                videoFile = new File(UriUtils.getVideoPathFromUri(this, data));
                if (!videoFile.exists()) {
                    showToast("文件不存在");
                }
                break;
        }

        // Runs for every OK result, including other request codes, and shows a frame of whatever
        // videoFile currently is as the preview.
        Glide.with(this)
                .load(Uri.fromFile(videoFile))
                .into(binding.background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingUtil.bindContent(this, R.layout.activity_upload_video);

        setTitle("");

        // The lists must exist before initViews, because the adapters are built on these same
        // instances.
        customers = new ArrayList<>();
        pets = new ArrayList<>();
        selectedCustomer = new Customer();
        selectedPets = new ArrayList<>();

        // Deleting a leftover capture makes the preview tap and submitVideo's exists check pass
        // only after a new capture or pick.
        videoFile = new File(getExternalFilesDir("video"), "pet.mp4");
        if (videoFile.exists()) {
            videoFile.delete();
        }

        initViews();
    }
}
