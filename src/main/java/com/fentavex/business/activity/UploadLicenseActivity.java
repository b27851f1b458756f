/*
 * Shows a saved or server-side license image, lets the user capture or pick a new one, previews it
 * and uploads it with the stored id and token as a multipart form. A tap on the image opens a
 * bottom popup. Its two options each pass through a permission check whose listener sits in a
 * static field and fires either at once or from onRequestPermissionsResult, then launch the camera
 * or the gallery. onActivityResult decodes the chosen file into the preview and sets licensePath,
 * which the upload button saves under "yyzz" and sends through Retrofit. The JSON reply is parsed
 * with Gson and posted to a Handler that hides the loading view, shows the server message and
 * closes the screen when the status is 0.
 */
package com.fentavex.business.activity;

import com.bumptech.glide.Glide;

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
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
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
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityUploadLicenseBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.session.AccountManager;
import com.fentavex.business.util.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements View.OnClickListener so that the xiangji and xiang_ce items of the photo popup share
 * the single onClick below.
 */
public class UploadLicenseActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Path of the image that the upload button sends. It starts as license.jpg in the app's
     * external "image" directory, and camera or gallery results replace it. While a camera capture
     * is pending it holds the path without the ".jpg" suffix.
     */
    private String licensePath;
   private  ActivityUploadLicenseBinding binding;
    private  Retrofit retrofit;
    private NetWorkInterface netWorkInterface;
    private String baseName;
    private  SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private String userId;
    private String token;
    private String businessImg;
    /**
     * Read from preferences; when it is 1, onCreate shows the businessImg URL and makes the root
     * layout non-clickable instead of showing the locally saved "yyzz" image.
     */
    private  int businessImgState;
    private  PopupWindow popupWindow;

    private Uri imageUri;
    private String cachePath;
    /**
     * Static, so it is shared by every instance: checkAndRequestPermissions stores the listener
     * and onRequestPermissionsResult later calls it, so a newer request replaces any pending one.
     */
    private static AccountActivity.PermissionListener permissionCallback;
    final int imageSizeLimit = 150;
    /**
     * Passed to FileProvider.getUriForFile on API 24+, so it has to match the authority of a
     * FileProvider the app declares or that call throws.
     */
    private String fileProviderAuthority="com.fentavex.business.fileprovider";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityUploadLicenseBinding) inflateContent(R.layout.activity_upload_license);
        // The "userInfo" preferences supply id, token, businessImg and its state here;
        // uploadLicense reads id and token again at send time.
        preferences = getSharedPreferences("userInfo", this.MODE_PRIVATE);
         editor = preferences.edit();
        userId = preferences.getString("id", "");
        token = preferences.getString("token", "");
        businessImg = preferences.getString("businessImg", "");
        businessImgState = preferences.getInt("businessImgState", 0);
            // The base URL only satisfies Retrofit's builder; uploadLicense passes a full URL for
            // each call.
            retrofit=new Retrofit.Builder()
                .baseUrl(Backend.url("https://shop-api.example/web/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
            netWorkInterface = retrofit.create(NetWorkInterface.class);
        if (businessImgState==1){
            binding.rootLayout.setClickable(false);
            Glide.with(getSelf()).load(businessImg).into(binding.licenseImage);
            }else {
                // "yyzz" holds the local path saved by the last upload tap, so reopening the
                // screen shows that image.
                if (!preferences.getString("yyzz","").isEmpty()){
                    Glide.with(getSelf()).load(preferences.getString("yyzz","")).into(binding.licenseImage);
                }
        }
        setTitle(R.string.upload_store_license);
        // Default upload path, used when neither camera nor gallery has produced a file.
        licensePath = getExternalFilesDir("image") + File.separator + "license.jpg";
        AccountManager accountManager=new AccountManager();
        accountManager.getUser();

        binding.licenseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPopup();
            }
        });

        binding.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (licensePath.isEmpty()){
                    Toast.makeText(getSelf(),"请选择营业执照",Toast.LENGTH_LONG).show();
                }else {
                    // showLoading is undone by hideLoading in the Handler once a parsed reply
                    // arrives.
                    showLoading();
                    // commit writes synchronously, so the path is stored before the network call
                    // starts.
                    editor.putString("yyzz",licensePath);
                    editor.commit();
                    uploadLicense(licensePath);
                }
            }
        });
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getPathFromUri(Uri uri) {
        String path=null;
        if (DocumentsContract.isDocumentUri(this,uri)){
            String docId=DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())){
                // Media document ids have the form "type:number"; for example "image:42" gives id
                // "42" and the selection "_id=42".
                String id=docId.split(":")[1];
                String selection= MediaStore.Images.Media._ID+"="+id;
                path=getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,selection);
            }else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())){
                // Downloads document ids are parsed as a long and appended to the public_downloads
                // content URI.
                Uri contentUri= ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                path=getDataColumn(contentUri,null);
            }
        }else  if ("content".equalsIgnoreCase(uri.getScheme())){
            path=getDataColumn(uri,null);
        }else  if ("file".equalsIgnoreCase(uri.getScheme())){
            path=uri.getPath();
        }
    return path;
    }

    /**
     * Receives the parsed reply from the upload callback. Loading is hidden for every message, but
     * a toast appears only when the bean is not null, and the activity finishes only on status 0.
     */
    private  Handler handler=new  Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            IdCardBean idCardBean= (IdCardBean) msg.obj;
            hideLoading();
            if (idCardBean!=null){
                // Status and message are read through getShopkeeperLoginVO().getResult(), so both
                // nested objects must be present in the JSON.
                int status=idCardBean.getShopkeeperLoginVO().getResult().getStatus();
                String info=idCardBean.getShopkeeperLoginVO().getResult().getMsg();
                if (status==0){
                    Toast.makeText(getSelf(),info,Toast.LENGTH_LONG).show();
                    finish();
                }else {
                    Toast.makeText(getSelf(),info,Toast.LENGTH_LONG).show();
                }
            }
        }
    };
    /**
     * Returns the DATA column of the first row matching selection, or null when the query returns
     * no cursor or no rows; the cursor is closed in both found and not-found cases.
     */
    private String getDataColumn(Uri  uri,String selection) {
        String path=null;
        Cursor cursor=getContentResolver().query(uri,null,selection,null,null);
        if (cursor!=null){
            if (cursor.moveToFirst()){
                path=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
              cursor.close();
        }
        return  path;

    }

    /**
     * Sends the file at path as part "file3" together with the token and id form fields to
     * perfectIMG.json. The reply is handled asynchronously in the Retrofit callback.
     */
    private void uploadLicense(String path) {

        Log.i("duotushangchuan", "uploadLicense: path  "+path);
        String urlparh=Backend.url("https://shop-api.example/web/number/perfectIMG.json");
        Log.i("dddddddddddddddd", "upLoadAvatar: urlparh  "+urlparh);
        File file=new File(path);
        Log.i("ddddddddddddddd", "upLoadAvatar:   file  "+file);
        String name=file.getName();
        if (name != null && name.length() > 0) {
                // baseName is the name before the last dot; for "license.jpg" the dot is at index
                // 7, giving "license". A name with no dot leaves baseName unchanged.
                int dot = name.lastIndexOf('.');
                if ((dot >-1) && (dot < (name.length()))) {
                  baseName=  name.substring(0,dot);
                    Log.i("ddddddddddd", "upLoadAvatar: mSubstring   "+baseName);
                }
        }
        Log.i("dddddd", "upLoadAvatar: name   "+name);

        // Id and token are read again here rather than taken from the fields loaded in onCreate.
        SharedPreferences preferences =getSharedPreferences("userInfo", MODE_PRIVATE);
        String id = preferences.getString("id", "");
        String token=preferences.getString("token","");
        // The form carries three parts in order: token, id, then the file streamed from disk with
        // media type multipart/form-data.
        MultipartBody multipartBody=new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token",token)
                .addFormDataPart("id",id)
                .addFormDataPart("file3",file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"),file))
               .build();
        Log.i("ccccc", "upLoadAvatar: file "+multipartBody);
        Call<ResponseBody> call=netWorkInterface.upLoad(urlparh,multipartBody);
        Log.i("cccccc", "upLoadAvatar: call  "+call);
       call.enqueue(new Callback<ResponseBody>() {
           @Override
           public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
               Log.i("ccccc", "onResponse: onResponse执行");
               // Non-2xx responses are only logged, with no toast and no hideLoading.
               if (response.isSuccessful()) {
                   try {
                       String s = response.body().string();
                       // A body of exactly "{}" is neither parsed nor posted to the Handler.
                       if (!s.equals("{}")){
                           Log.i("ccccccc", "onResponse: s  "+s);
                           Gson gson = new Gson();
                           IdCardBean idCardBean = gson.fromJson(s, IdCardBean.class);
                           // The bean travels in Message.obj, which the Handler casts back to
                           // IdCardBean.
                           Message message=new Message();
                           message.obj=idCardBean;
                          handler.sendMessage(message);
                       }
                   } catch (IOException e) {
                       e.printStackTrace();
                   }
               } else {
                   Log.i("cccccccccccccc", "onResponse: shibai  "+response.errorBody());
               }
           }

           @Override
           public void onFailure(Call<ResponseBody> call, Throwable t) {
                  t.toString();
               Log.i("ccccccc", "onFailure: 上传失败  "+t.toString());
           }
       });
    }
    /**
     * Builds a full-width popup anchored at the bottom of the content container. The camera and
     * gallery items route to this activity's onClick, and popup_quxiao only dismisses it.
     */
    private  void showPhotoPopup(){
        View popup=LayoutInflater.from(getSelf()).inflate(R.layout.touxiangpop,null,false);
        TextView xiangji=(TextView)popup.findViewById(R.id.xiangji);
        TextView xiangce=(TextView)popup.findViewById(R.id.xiang_ce);
        TextView texiao=(TextView)popup.findViewById(R.id.popup_quxiao);
        // popupWindow is stored in a field because onClick dismisses it after starting a
        // permission request.
        popupWindow=new PopupWindow(popup,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(getContentContainer(), Gravity.BOTTOM,0,0);
        xiangce.setOnClickListener(this);
        xiangji.setOnClickListener(this);
        texiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Writes the capture to a random UUID file in the app storage directory. licensePath receives
     * the name without ".jpg", and the 1007 result branch appends the suffix once the camera
     * returns.
     */
    private void takePhoto(){
        UUID uuid = UUID.randomUUID();
        String  filename = uuid.toString();
        licensePath = StorageUtils.getAppStorageDir() + filename;
        File outputImage=new File(licensePath+".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < 24) {
            imageUri = Uri.fromFile(outputImage);
        } else {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(UploadLicenseActivity.this,  fileProviderAuthority, outputImage);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 1007);

    }
   /**
    * Opens any app that returns an image through ACTION_GET_CONTENT; the result arrives with
    * request code 2007.
    */
   private void pickFromGallery(){
           Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
          intent.setType("image/*");

            startActivityForResult(intent, 2007);
       }
    /**
     * Collects the permissions not yet granted (0 is PackageManager.PERMISSION_GRANTED). If none
     * are missing, the listener runs immediately; otherwise the system dialog opens with request
     * code 1 and onRequestPermissionsResult finishes the flow.
     */
    public void checkAndRequestPermissions(String[] permissions, AccountActivity.PermissionListener listener) {
        permissionCallback = listener;
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                deniedPermissions.add(permission);
            }
        }
        if (!deniedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), 1);
        } else {
            permissionCallback.onGranted();
        }
    }
    /**
     * Camera capture needs CAMERA plus storage access; once all are granted takePhoto runs, and
     * otherwise a toast lists the denied permissions.
     */
    public void requestCameraPermission(){
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        checkAndRequestPermissions(permissions, new AccountActivity.PermissionListener() {
            @Override
            public void onGranted() {
                takePhoto();
            }
            @Override
            public void onDenied(List<String> deniedPermissions) {
                Toast.makeText(UploadLicenseActivity.this, deniedPermissions.toString() + "权限被拒绝", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * On grant the gallery picker opens; a denial produces no feedback.
     */
    public void requestGalleryPermission(){
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        checkAndRequestPermissions(permissions, new AccountActivity.PermissionListener() {
            @Override
            public void onGranted() {
               pickFromGallery();
            }
            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through without touching licensePath or the preview.
        if (resultCode==RESULT_OK) {
            switch (requestCode) {
                case 2007:      //相册
                    // From API 19 the returned Uri goes through getPathFromUri, and licensePath
                    // changes only after the file decodes without FileNotFoundException.
                    if (Build.VERSION.SDK_INT >= 19) {
                        Uri uri = data.getData();
                        Log.d("TAG", "handleImageOnKitKat: uri is " + uri);
                       String imagePath = getPathFromUri(uri);

                        Log.i("duotushangchuan", "onActivityResult: imagePath    "+imagePath);

                        Log.i("duotushangchuan", "onActivityResult: cachPath   "+cachePath);

                        try {
                            Bitmap bitmap=BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.fromFile(new File(imagePath))));
                            Log.i("duotushangchuan", "onActivityResult: bitmap  "+bitmap);
                            binding.licenseImage.setImageBitmap(bitmap);
                            licensePath=imagePath;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Below API 19 the path lookup result is not stored, so the preview and
                        // licensePath stay as they were.
                        getDataColumn(data.getData(), null);
                    }
                    break;
                // Matches takePhoto's request code, so licensePath still lacks ".jpg" here; the
                // suffix is appended only after the preview bitmap is set.
                case 1007:
                    try {
                        UUID uuid = UUID.randomUUID();
                        // cachePath gets a fresh UUID path that this branch never writes; only the
                        // 3007 branch reads it.
                        cachePath = StorageUtils.getAppStorageDir() + uuid.toString() + ".jpg";
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.fromFile(new File(licensePath+".jpg"))));
                        Log.i("duotushangchuan", "onActivityResult: cachPath   "+bitmap);
                         binding.licenseImage.setImageBitmap(bitmap);
                        licensePath=licensePath+".jpg";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Codes 300 and 200 only log the returned data and leave licensePath unchanged.
                case 300:
                    Bitmap ima = data.getParcelableExtra("data");
                    Uri uri = data.getParcelableExtra("data");
                    Log.i("iiiiiiiiiiiii", "onActivityResult: uri1  "+uri);
                    break;
                case 200:
                    Uri uri1 = data.getData();
                    Log.i("iiiiiiiiiiiii", "onActivityResult: uri  "+uri1);

                    break;
                case 3007:
                    if (resultCode == RESULT_OK) {
                        try {
                            Bitmap it = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.fromFile(new File(cachePath))));
                            Log.i("iiiiiiiiii", "onActivityResult: path  "+Uri.fromFile(new File(cachePath)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
              default:
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each option requests its permissions first and then dismisses the popup, which does not
        // wait for the permission result.
        switch (v.getId()){
            case R.id.xiangji:
                requestCameraPermission();
                popupWindow.dismiss();
                break;
            case R.id.xiang_ce:
                requestGalleryPermission();
                popupWindow.dismiss();
                break;
        }

    }


    /**
     * Handles only request code 1, the code checkAndRequestPermissions uses, and splits the
     * results into granted and denied before calling the stored listener.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override   //进行对授权申请的结果处理
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result array, which occurs when the request is interrupted, calls
                // neither onGranted nor onDenied.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    // permissions and grantResults are parallel arrays, so index i pairs each
                    // permission with its result.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        permissionCallback.onGranted();
                    } else {
                        permissionCallback.onDenied(deniedPermissions);
                    }
                }
                break;
            default:
                break;
        }
    }

}
