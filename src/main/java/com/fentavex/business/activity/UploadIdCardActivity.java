/*
 * Collects an ID number plus front and back ID-card photos and uploads them as one multipart form
 * through a Retrofit service built in onCreate. onCreate reads the stored user fields from the
 * userInfo preferences. When idCardState is 1 the input and both image areas are locked and the
 * server images are shown; otherwise any locally saved draft is shown again. Tapping a side sets
 * selectingPositive or selectingNegative and opens a popup whose camera and album choices pass a
 * runtime-permission check before launching request 1007 or 2007. onActivityResult decodes the
 * picture, shows it and stores its path for the matching side, and the submit button validates the
 * input, saves a draft and calls uploadIdCard.
 */
package com.fentavex.business.activity;

import com.squareup.picasso.Picasso;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.fentavex.business.R;
import com.fentavex.business.bean.IdCardBean;
import com.fentavex.business.bean.User;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityUploadIdCardBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.util.IdCardValidator;
import com.fentavex.business.util.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadIdCardActivity extends ToolbarActivity implements View.OnClickListener {
    private ActivityUploadIdCardBinding binding;
    /**
     * Upload source for the front. onCreate replaces the empty default with a fixed path, and the
     * submit check accepts it only once a file exists there.
     */
    private String positiveImagePath = "";
    private String negativeImagePath = "";
    private String idCardImagePath;
    private String idCardBackImagePath;
    private String userId;
    private String token;
    private SharedPreferences.Editor editor;
    private int idCardState;
    /**
     * Created in onCreate from the Retrofit instance; uploadIdCard needs it to be set first.
     */
    private NetWorkInterface service;
    private SharedPreferences prefs;
    private Retrofit retrofit;
    private PopupWindow popupWindow;
    /**
     * Uri handed to the camera as EXTRA_OUTPUT; it is a file Uri below API 24 and a FileProvider
     * content Uri from API 24 on.
     */
    private Uri photoUri;
    private String capturedImagePath;
    private boolean selectingPositive;
    private boolean selectingNegative;
    /**
     * Random base path without the .jpg suffix, set by takePhoto and read again by the 1007 branch
     * of onActivityResult to reopen the captured photo.
     */
    private String cameraBasePath;
    final int maxImageSize = 150;
    /**
     * Must match the authority of the FileProvider declared for the app, or getUriForFile cannot
     * build the content Uri for the camera output.
     */
    private String fileProviderAuthority = "com.fentavex.business.fileprovider";
    /**
     * Static so onRequestPermissionsResult can reach the callback from the latest checkPermissions
     * call; each new check overwrites it.
     */
    private static AccountActivity.PermissionCallback permissionCallback;

    /**
     * Maps a picked image Uri to a file-system path. A media-provider document id has the form
     * type:number, so the part after the colon goes into an _ID selection (e.g. image:42 gives
     * _id=42). A downloads document id is parsed as a long and appended to the public downloads
     * Uri. A plain content Uri is queried directly, a file Uri gives its own path, and any other
     * Uri returns null, which onActivityResult reports as a failed pick.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getPathFromUri(Uri uri) {
        String path = null;
        //如果是document类型的uri，则通过document id处理
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = documentId.split(":")[1];//解析出数字格式的id

                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                path = queryDataColumn(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri,则使用普通方式处理
            path = queryDataColumn(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的uri，直接获取图片路径即可
            path = uri.getPath();
        }
        return path;
    }

    //返回数据所在路径
    private String queryDataColumn(Uri uri, String selection) {
        // Returns the DATA column of the first matching row, or null when the query gives no
        // cursor or no rows; the cursor is closed whether or not a row was found.
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columns2 = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = cursor.getString(columns2);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Builds a form-data body with the token, the id, the two image files under file2 and file4
     * with their own file names, and the idCard number, then sends its parts list to the full URL.
     * Both files are read only when the request body is written; the submit handler has already
     * checked that they exist.
     */
    private void uploadIdCard(String userId, String token, String positivePath, String negativePath, String idCard) {


        Log.i("shengfenzhen", "uploadIdCard: 执行   ");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("id", userId);

        File positive = new File(positivePath);
        RequestBody nositiveBody = RequestBody.create(MediaType.parse("multipart/form-data"), positive);
        File negative = new File(negativePath);
        RequestBody Negavtive = RequestBody.create(MediaType.parse("multipart/from-data"), negative);
        Log.i("shengfenzhen", "uploadIdCard: positive   " + positivePath);

        builder.addFormDataPart("file2", positive.getName(), nositiveBody);
        builder.addFormDataPart("file4", negative.getName(), Negavtive);
        builder.addFormDataPart("idCard", idCard);

        Log.i("shengfenzhen", "uploadIdCard: negativePath   " + negativePath);


        // Only the parts list is passed on, and the service call assembles its own request from
        // it.
        List<MultipartBody.Part> parts = builder.build().parts();
        service.uploadImages(Backend.url("https://shop.example/web/number/perfectIMG.json"), parts).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("pppppppppppppppp", "onFailure: s     " + t.toString());
                hideLoading();
                Toast.makeText(getSelf(), "上传失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().string();
                        Log.i("oooooooooooooooo", "onResponse: s" + s);
                        Gson gson = new Gson();
                        IdCardBean p = gson.fromJson(s, IdCardBean.class);
                        hideLoading();
                        String status123 = String.valueOf(p.getShopkeeperLoginVO().getResult().getStatus());
                        if (status123 != null) {
                            if (p.getShopkeeperLoginVO().getResult().getStatus() == 0) {
                                Toast.makeText(getSelf(), "上传成功", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(getSelf(), "上传失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        hideLoading();
                        Toast.makeText(getSelf(), "上传失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(getSelf(), "上传失败", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityUploadIdCardBinding) inflateContent(R.layout.activity_upload_id_card);
        // Mode 0 is MODE_PRIVATE. Missing keys fall back to empty strings, or to 0 for
        // idCardState, so a fresh install takes the editable branch below.
        prefs = getSharedPreferences("userInfo", 0);
        userId = prefs.getString("id", "");
        token = prefs.getString("token", "");
        idCardState = prefs.getInt("idCardState", 0);
        idCardImagePath = prefs.getString("idCardImg", "");
        idCardBackImagePath = prefs.getString("idCardImgB", "");
        editor = prefs.edit();

        // Retrofit requires a base URL ending in a slash, which this one has.
        retrofit = new Retrofit.Builder()
                .baseUrl(Backend.url("https://api.shop.example/web/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(NetWorkInterface.class);

        // State 1 locks editing: the number field cannot take focus, and both image areas stop
        // taking clicks and show the server-side images instead.
        if (idCardState == 1) {
            binding.idCardInput.setFocusable(false);//不可编辑
            binding.idCardInput.setFocusableInTouchMode(false);//不可编辑
            binding.negativeIdLayout.setClickable(false);
            binding.positiveIdLayout.setClickable(false);
            // A stored literal text "null" is shown as an empty field rather than as that word.
            if (prefs.getString("idCard", "").equals("null")) {
                binding.idCardInput.setText("");
            } else {
                binding.idCardInput.setText(prefs.getString("idCard", ""));
            }
            Picasso.with(getSelf()).load(idCardImagePath).into(binding.positiveImage);
            Picasso.with(getSelf()).load(idCardBackImagePath).into(binding.negativeImage);
        } else {
            Log.i("mNegativePath", "onCreate: mNegativePath  " + prefs.getString("mNegativePath", ""));

            // A non-empty draft back path means an earlier submit saved a draft, so the number and
            // both local images are shown again.
            if (!prefs.getString("mNegativePath", "").isEmpty()) {
                Log.i("mNegativePath", "onCreate: mNe" + prefs.getString("mNegativePath", ""));

                binding.idCardInput.setText(prefs.getString("idCard", ""));
                Picasso.with(getSelf()).load(prefs.getString("mNegativePath", "")).into(binding.negativeImage);
                Picasso.with(getSelf()).load(prefs.getString("mPositivePath", "")).into(binding.positiveImage);
            } else {
                Log.i("mNegativePath", "onCreate: 图片地址空      ");

            }
        }


        //注册点击事件
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first one that fails: an empty number, a
                // validator result other than YES (its message is then shown), and a missing file
                // for the front or the back.
                if (binding.idCardInput.getText().toString().isEmpty()) {
                    Toast.makeText(getSelf(), "请填写身份证号码", Toast.LENGTH_LONG).show();
                } else if (!IdCardValidator.validate(binding.idCardInput.getText().toString()).equals("YES")) {
                    Toast.makeText(getSelf(), IdCardValidator.validate(binding.idCardInput.getText().toString()), Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(positiveImagePath) || !new File(positiveImagePath).exists()) {
                    Toast.makeText(getSelf(), "请上传身份证正面", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(negativeImagePath) || !new File(negativeImagePath).exists()) {
                    Toast.makeText(getSelf(), "请上传身份证正面", Toast.LENGTH_LONG).show();
                } else {
                    //弹框显示上传中....
                    showLoading();
                    Log.i("mNegativePath", "onClick: mNegativePath   " + negativeImagePath);
                    // The draft is committed synchronously before the upload starts, so it is kept
                    // even if the upload fails and is shown on the next visit through the draft
                    // branch above.
                    editor.putString("idCard", binding.idCardInput.getText().toString());
                    editor.putString("mPositivePath", positiveImagePath);
                    editor.putString("mNegativePath", negativeImagePath);
                    editor.commit();
                    uploadIdCard(userId, token, positiveImagePath, negativeImagePath, binding.idCardInput.getText().toString());
                }
            }
        });
        setTitle(R.string.upload_id_card);
        // These fixed paths are set after the listener is registered but before any click can
        // happen. Submit rejects them until a pick or capture replaces them, unless a file already
        // exists there.
        positiveImagePath = getExternalFilesDir("image") + File.separator + "id_positive.jpg";
        negativeImagePath = getExternalFilesDir("image") + File.separator + "id_negative.jpg";


        AccountManager accountManager = new AccountManager();
        User user = accountManager.getUser();

    }

    /**
     * Only logs the path resolved for the returned content Uri; nothing on screen changes.
     */
    private void logImageUri(Intent imageUrl) {
        //logcat显示图片的URI
        Uri imageUri = imageUrl.getData();

        String filePath = queryDataColumn(imageUri, null);//找到图片的路径
        Log.i("TAG", "file://" + filePath + "选择图片的URI" + imageUri);

    }

    /**
     * Shows the camera/album chooser at the bottom of the content area. The album and camera
     * entries go to this activity's onClick, while cancel only dismisses the popup.
     */
    private void showPhotoPopup() {
        View photoLayout = LayoutInflater
                .from(getSelf())
                .inflate(R.layout.touxiangpop, null, false);
        TextView textShoot = (TextView) photoLayout.findViewById(R.id.xiangji);
        TextView choiceFromAlbum = (TextView) photoLayout.findViewById(R.id.xiang_ce);
        TextView textCancel = (TextView) photoLayout.findViewById(R.id.popup_quxiao);
        popupWindow = new PopupWindow(photoLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(getContentContainer(), Gravity.BOTTOM, 0, 0);
        choiceFromAlbum.setOnClickListener(this);
        textShoot.setOnClickListener(this);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /*拍照*/
    private void takePhoto() {
        //随机生成文件名
        UUID uuid = UUID.randomUUID();
        // Each capture gets a random base name under the app storage directory, so earlier photos
        // are not overwritten.
        cameraBasePath = StorageUtils.getAppStorageDir() + uuid.toString();
        File temp = new File(cameraBasePath + ".jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        // Before API 24 a plain file Uri is passed. From API 24 on, a FileProvider content Uri
        // with a read grant is used, because the platform rejects file Uris handed to another app
        // there.
        if (Build.VERSION.SDK_INT < 24) {
            photoUri = Uri.fromFile(temp);

        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photoUri = FileProvider.getUriForFile(this, fileProviderAuthority, temp);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 1007);
    }

    /*相册*/
    private void pickFromGallery() {
        // Asks any app that serves images through ACTION_GET_CONTENT; the pick comes back as
        // request 2007 with a content Uri.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 2007);

    }

    /**
     * Collects only the permissions not yet granted. If none remain, the callback runs at once;
     * otherwise the system dialog is shown with request code 1, and onRequestPermissionsResult
     * later calls the stored callback.
     */
    public void checkPermissions(String[] permissions, AccountActivity.PermissionCallback callback) {
        permissionCallback = callback;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            //已经全部授权
            permissionCallback.onGranted();
        }
    }

    /**
     * Camera capture also asks for both storage permissions, and a denial lists the denied names
     * in a toast.
     */
    public void requestCameraPermission() {
        checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new AccountActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                takePhoto();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                Toast.makeText(UploadIdCardActivity.this, deniedPermission.toString() + "权限被拒绝", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * A denial here is only logged, so the album simply does not open.
     */
    public void requestGalleryPermission() {
        checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new AccountActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                pickFromGallery();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                Log.i("9999999999999999999999", "onDenied: 获取权限失败        ");

            }
        });
    }

    /*activity回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //当用户成功拍照或选择图片后，获取图片的URI,将其显示在图片控件上
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancelled camera or picker, leaves the current
        // images and paths unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1007:
                    try {
                        capturedImagePath = StorageUtils.getAppStorageDir() + UUID.randomUUID().toString() + ".jpg";
                        // 通过拍照我们获取了图片地址，然后展示在imageview上
                        InputStream cameraStream = getContentResolver()//从相机获取的图片
                                .openInputStream(Uri.fromFile(new File(cameraBasePath + ".jpg")));
                        // The photo is reopened from cameraBasePath set by takePhoto rather than
                        // from the returned Intent, because EXTRA_OUTPUT makes the camera write
                        // straight to that file.
                        Bitmap bitmap = BitmapFactory.decodeStream(cameraStream);
                        cameraStream.close();
                        // The side flags come from onClickIdCard; if both are false, the bitmap is
                        // dropped and no path changes.
                        if (selectingPositive) {
                            binding.positiveImage.setImageBitmap(bitmap);
                            positiveImagePath = cameraBasePath + ".jpg";
                        } else {
                            if (selectingNegative) {
                                binding.negativeImage.setImageBitmap(bitmap);
                                negativeImagePath = cameraBasePath + ".jpg";
                            }
                        }
                        String cachPath = cameraBasePath + ".jpg";
                        Log.i("duotushangchuan", "onActivityResult: cachPath         " + cachPath);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                case 2007:
                    //判断手机系统版本号
                    if (Build.VERSION.SDK_INT >= 19) {
                        //4.4及以上系统使用这个方法处理图片
                        Uri uri = data.getData();
                        Log.d("TAG", "handleImageOnKitKat: uri is " + uri);

                        String imagePath = getPathFromUri(uri);
                        Log.i("duotushangchuan", "onActivityResult: cachPath   " + capturedImagePath);
                        if (imagePath == null) {
                            Toast.makeText(getSelf(), "图片获取失败", Toast.LENGTH_LONG).show();
                            break;
                        }
                        try {
                            InputStream galleryStream = getContentResolver()
                                    .openInputStream(Uri.fromFile(new File(imagePath)));
                            Bitmap bitmap = BitmapFactory.decodeStream(galleryStream);
                            galleryStream.close();
                            if (selectingPositive) {
                                Log.i("duotushangchuans", "onActivityResult: imagePath    " + imagePath);

                                binding.positiveImage.setImageBitmap(bitmap);
                                // The resolved file path, not the content Uri, becomes the upload
                                // source, so uploadIdCard can read it as a File.
                                positiveImagePath = imagePath;
                            } else {
                                if (selectingNegative) {
                                    binding.negativeImage.setImageBitmap(bitmap);
                                    negativeImagePath = imagePath;


                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    } else {
                        //4.4以下系统使用这个方法处理图片
                        logImageUri(data);
                        Log.i("777777777777", "onActivityResult: imagePath    " +
                                queryDataColumn(data.getData(), null));
                        break;
                    }

                case 3007:
                    if (resultCode == -1) {
                        try {
                            BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.fromFile(new File(capturedImagePath))));
                            Log.i("iiiiiiiiii", "onActivityResult: path  " + Uri.fromFile(new File(capturedImagePath)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case 200:
                    Uri data1 = data.getData();
                    Log.i("iiiiiiiiiiiii", "onActivityResult: uri  " + data1);

                    break;
                case 300:
                    Bitmap data2 = data.getParcelableExtra("data");
                    data1 = data.getParcelableExtra("data");
                    Log.i("iiiiiiiiiiiii", "onActivityResult: uri1  " + data1);

                    break;


            }

        }
    }

    /**
     * Handles the popup's album and camera entries. The permission request starts before the popup
     * is dismissed, and the album or camera is launched only once permission is granted.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xiang_ce:
                requestGalleryPermission();
                popupWindow.dismiss();

                break;
            case R.id.xiangji:
                requestCameraPermission();
                popupWindow.dismiss();
                break;
        }

    }

    /**
     * Opens the chooser and records the side. Exactly one flag is true afterwards, and
     * onActivityResult uses it to choose the target image view and path.
     */
    public void onClickIdCard(View view) {
        switch (view.getId()) {
            case R.id.positive_id_layout: {
                showPhotoPopup();
                selectingPositive = true;
                selectingNegative = false;
                break;
            }
            case R.id.negative_id_layout: {
                showPhotoPopup();
                selectingPositive = false;
                selectingNegative = true;
                break;
            }
        }
    }


    /**
     * Pairs each result with its permission by index and gathers the denied ones. When all are
     * granted, the stored callback's onGranted launches the camera or album. An empty result
     * array, which the system delivers when the request is interrupted, calls neither callback.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    /*请求权限回调，回调的是一个数组*/
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    List<String> deniedPermissionList = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {//不等于PackageManager.PERMISSION_GRANTED,即被拒绝了
                            deniedPermissionList.add(permission);//添加到数组中去
                        }
                    }
                    if (deniedPermissionList.isEmpty()) {//如果未授权的权限为空，则表示都已经授权
                        permissionCallback.onGranted();
                    } else {
                        permissionCallback.onDenied(deniedPermissionList);
                    }
                }
                break;
            default:
                break;
        }
    }
}
