/*
 * Collects a product's name, description, amount, price and up to three images, and sends them to
 * the backend as a multipart form, either as a new product or as an edit of an existing one. Each
 * image comes from the camera (request 1007) or the gallery (2007) and then passes through the
 * system crop activity (3007), whose output file goes into whichever slot addShangPing last
 * flagged. In edit mode loadProductDetail fetches the product, and the Handler fills the form and
 * saves a local copy of each server image into cachedPaths. On submit, the click listener merges
 * those copies with any replaced slots into selectedPaths and calls updateProduct; in add mode it
 * sends the filled slots through uploadNewProduct and keeps the text fields as a draft in
 * SharedPreferences. Network callbacks report back by posting Messages whose what code selects the
 * Handler's reaction.
 */
package com.fentavex.business.activity;

import com.squareup.picasso.Picasso;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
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
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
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
import com.fentavex.business.bean.ShangPingXiangQin;
import com.fentavex.business.bean.TianJiaShangPingChengGong;
import com.fentavex.business.bean.XiuGaiBack;
import com.fentavex.business.callback.NetWorkInterface;
import com.fentavex.business.databinding.ActivityRedEnvelopeBinding;
import com.fentavex.business.network.Backend;
import com.fentavex.business.util.FileUtils;
import com.fentavex.business.util.ImageSaver;
import com.fentavex.business.util.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//    连接网络并保存上传商品
//    拍照选取商品图片
public class RedEnvlopeActivity extends ToolbarActivity implements View.OnClickListener {

    /**
     * Assigned by inflateContent in onCreate; every widget access below goes through it, so no
     * view code may run before onCreate has set it.
     */
    private ActivityRedEnvelopeBinding binding;
    private Retrofit retrofit;
    /**
     * Retrofit service created in onCreate; the detail, add and edit requests are all sent through
     * it.
     */
    private NetWorkInterface networkService;
    /**
     * Output Uri handed to the camera in takePhoto: a file Uri below API 24, and a FileProvider
     * content Uri from API 24 on.
     */
    private Uri cameraUri;
    /**
     * Replaced on every showPickerPopup call; onClick and the cancel row dismiss whichever popup
     * is current.
     */
    private PopupWindow popupWindow;
    final int imageSize = 150;
    /**
     * Kept without the .jpg suffix; takePhoto and the 1007 result branch each append .jpg, so both
     * must build the same name.
     */
    private String tempImagePath;//存放临时图片路径
    private File cropFile;//存放截切后的图片
    /**
     * Same file as cropFile, as a String; set by cropImage before the crop activity starts, then
     * decoded by the 3007 branch and copied into the flagged slot's imagePath field.
     */
    private String cropPath;
    /**
     * Both read from the userInfo preferences in onCreate, with an empty string when missing, and
     * sent with every request.
     */
    private String userId;
    private String token;
    private SharedPreferences userPrefs;
    /**
     * Used only by the add-mode submit to store the draft text fields.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Int extra named xiugai, default 0; only the value 1 selects edit mode (load the product,
     * then updateProduct), and any other value means add mode.
     */
    private int editMode;
    /**
     * Passed to FileProvider.getUriForFile; it must match the provider authority declared for the
     * app, or building the camera Uri fails.
     */
    private String fileProviderAuthority = "com.fentavex.business.fileprovider";
    private String spareText2 = "";
    private String spareText = "";
    /**
     * Server images of the loaded product, taken from the case 5 message; their list order is the
     * order used for slots 1, 2 and 3.
     */
    private List<ShangPingXiangQin.CommodityDetailsVOBean.ImgsBean> imgs;
    /**
     * Crop output per slot; an empty string means the slot was not filled (in edit mode, not
     * replaced) during this session. The edit-mode submit also writes the downloaded server copies
     * into these fields in its all-empty branch, after which they count as filled.
     */
    private String imagePath1 = "";
    private String imagePath2 = "";
    private String imagePath3 = "";
    /**
     * Cleared and rebuilt on each submit; its size, 1 to 3, decides how many file parts the add
     * and edit requests carry, named file, file1 and file2.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * addShangPing sets exactly one of the three to true; the 3007 branch tests them in slot order
     * to choose the image view and path field for the crop.
     */
    private boolean selectingSlot1 = false;
    private boolean selectingSlot2 = false;
    private boolean selectingSlot3 = false;
    /**
     * Local files saved from the server images in edit mode, always the longest run of finished
     * downloads from index 0; the submit listener merges it with the slots, and case 7 deletes
     * these files.
     */
    private List<String> cachedPaths = new ArrayList<>();
    /**
     * Created during field initialisation, on the thread that builds the activity, so messages
     * posted from network callbacks are handled on that looper and may touch views. what 5 and 7
     * come from the detail and edit calls; 0 and 1 are the server status from the add call.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    // obj is the parsed detail response posted by loadProductDetail.
                    ShangPingXiangQin.CommodityDetailsVOBean detailsVO = ((ShangPingXiangQin) msg.obj).getCommodityDetailsVO();
                    imgs = detailsVO.getImgs();
                    int size = imgs.size();
                    // One entry per server image, filled by index as downloads finish, which can
                    // happen in any order; final locals so the callbacks can write into them.
                    final String[] loadedPaths = new String[imgs.size()];
                    for (int i = 0; i < imgs.size(); i++) {
                        final int index = i;
                        // Next to the Picasso display below, each image is also fetched as a
                        // Bitmap and saved on the device, because the edit request re-sends image
                        // files taken from cachedPaths rather than URLs.
                        com.zhy.http.okhttp.OkHttpUtils.get().url(imgs.get(i).getImgs()).build().execute(new com.zhy.http.okhttp.callback.BitmapCallback() {
                            @Override
                            public void onError(okhttp3.Call call, Exception e, int id) {
                                // A failed download leaves its entry null, so cachedPaths stops
                                // before that index and omits every image after it as well.
                                Toast.makeText(getSelf(), "商品图片加载失败", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onResponse(Bitmap response, int id) {
                                String imagePath = ImageSaver.saveBitmap(getSelf(), response, ImageSaver.ImageSaveDir.RECEIVER);
                                Log.i("gggggggggggggggggg", "onResponse: path   " + imagePath);
                                loadedPaths[index] = imagePath;
                                // Rebuilt from scratch after each download. Example with three
                                // images finishing in the order 2, 0, 1: after index 2 the array
                                // is [null, null, p2] and cachedPaths is empty; after index 0 it
                                // is [p0]; after index 1 it is [p0, p1, p2].
                                cachedPaths.clear();
                                for (String p : loadedPaths) {
                                    if (p == null) {
                                        break;
                                    }
                                    cachedPaths.add(p);
                                }
                            }
                        });
                    }
                    // Only counts 1 to 3 are displayed; with 0 or more than 3 images none of the
                    // three views is set, while the download loop above still runs for every
                    // image.
                    switch (size) {
                        case 1:
                            Picasso.with(getSelf()).load(imgs.get(0).getImgs()).into(binding.productImage1);
                            break;
                        case 2:
                            Picasso.with(getSelf()).load(imgs.get(0).getImgs()).into(binding.productImage1);
                            Picasso.with(getSelf()).load(imgs.get(1).getImgs()).into(binding.productImage2);
                            break;
                        case 3:
                            Picasso.with(getSelf()).load(imgs.get(0).getImgs()).into(binding.productImage1);
                            Picasso.with(getSelf()).load(imgs.get(1).getImgs()).into(binding.productImage2);
                            Picasso.with(getSelf()).load(imgs.get(2).getImgs()).into(binding.productImage3);
                            break;
                    }

                    // Numbers are shown through String.valueOf; the allowance value fills
                    // amountInput, which the edit request later sends back as allowance.
                    binding.nameInput.setText(detailsVO.getName());
                    binding.descriptionInput.setText(detailsVO.getDescription());
                    binding.amountInput.setText(String.valueOf(detailsVO.getAllowance()));
                    binding.priceInput.setText(String.valueOf(detailsVO.getPrice()));
                    break;

                // uploadNewProduct posts the server's result status as what and its message as
                // obj; status 0 shows the message and closes the form, status 1 shows it and
                // leaves the form open.
                case 0:
                    Toast.makeText(getSelf(), (String) msg.obj, Toast.LENGTH_LONG).show();
                    // Set before finish so the flag is already true while the activity shuts down.
                    resultSent = true;
                    finish();
                    break;
                case 1:
                    Toast.makeText(getSelf(), (String) msg.obj, Toast.LENGTH_LONG).show();
                    break;
                // obj is the ResultBean posted by updateProduct; status 0 means saved, 1 means
                // rejected with a message, and any other status does nothing.
                case 7:
                    XiuGaiBack.ResultBean resultBean = (XiuGaiBack.ResultBean) msg.obj;
                    int status = resultBean.getStatus();
                    if (status == 0) {
                        Toast.makeText(getSelf(), resultBean.getMsg(), Toast.LENGTH_LONG).show();
                        // On success the downloaded server copies are deleted file by file, with
                        // clearAppStorage called for each, before MyStoreActivity opens and this
                        // form finishes so it leaves the back stack.
                        selectedPaths.clear();
                        if (cachedPaths != null) {
                            for (int i = 0; i < cachedPaths.size(); i++) {
                                Log.i("%%%%%%%%%%%%%%%%%%%%", "handleMessage: imagePath.size     " + cachedPaths.size());
                                String s1 = cachedPaths.get(i);
                                Log.i("%%%%%%%%%%%%%%%%%%%%", "handleMessage: imagePath.size     " + s1);
                                FileUtils.deleteFiles(s1);
                                StorageUtils.clearAppStorage();
                            }
                        }
                        Intent intent = new Intent();
                        intent.setClass(getSelf(), MyStoreActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (status == 1) {
                        Toast.makeText(getSelf(), resultBean.getMsg(), Toast.LENGTH_LONG).show();
                    }
                    break;

            }
        }
    };
    /**
     * Set to true when an add returns status 0 and when reading the add response body throws.
     */
    private boolean resultSent;

    /**
     * Static, so it is shared by every instance of this activity and replaced by each
     * checkPermissions call; onRequestPermissionsResult reports to whichever listener was stored
     * last.
     */
    private static AccountActivity.PermissionListener permissionCallback;

    /**
     * Maps a file on disk to a MediaStore content Uri for the crop intent: it looks for a row
     * whose DATA column equals the absolute path and reuses its id, otherwise inserts a new row
     * when the file exists, and returns null when it does not.
     */
    public static Uri toMediaStoreUri(final Context context, final File file) {
        final String path = file.getAbsolutePath();

        // Check if content exists
        final Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);

        // moveToFirst is false when no row matches; on a match the row id becomes the last path
        // segment of the external images Uri, so id 42 gives a Uri ending in /42.
        if (cursor != null && cursor.moveToFirst()) {
            final int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(
                    Uri.parse("content://media/external/images/media"), String.valueOf(imageId));
        }
        // The miss path closes the cursor too, so the cursor is closed exactly once whichever
        // branch runs.
        if (cursor != null) {
            cursor.close();
        }
        if (file.exists()) {
            // In case that the file not exists in the database but exists in the
            // file system , insert it to the database
            final ContentValues values = new ContentValues();
            // Only the DATA column is filled; insert returns the new row's Uri, or null if the
            // provider refuses the row.
            values.put(MediaStore.Images.Media.DATA, path);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
        } else {
            // the file not exists in the media store
            return null;
        }
    }

    /**
     * Resolves a picked Uri to a file path through the MediaStore DATA column; returns null for
     * document authorities other than the two handled here, for other schemes, and when the query
     * finds no row.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getPathFromUri(Uri uri) {
        String path = null;
        //如果是document类型的uri，则通过document id来处理
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:rowId, so the part after the colon is the
                // row id; image:42 gives 42 and the selection _ID=42 against the external images
                // table.
                String id = documentId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // For the downloads provider the whole document id is parsed as a numeric row id
                // and appended to the public downloads Uri, so the query needs no selection.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                path = queryDataColumn(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            path = queryDataColumn(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries the path, so no query is needed.
            path = uri.getPath();
        }
        return path;
    }


    /**
     * Returns the DATA column of the first row, or null when the provider gives no cursor or no
     * rows; the cursor is closed in either case.
     */
    private String queryDataColumn(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Starts the system crop activity on sourceFile for a square size by size pixel result; both
     * callers pass 250. The output file name is chosen here, before launch, because the crop app
     * writes into it and the 3007 branch reads it back.
     */
    private void cropImage(File sourceFile, int size) {
        try {
            String id = UUID.randomUUID().toString();
            // The storage directory string is joined directly with the UUID, so it must end with a
            // path separator for the file to land inside that directory; a fresh UUID keeps
            // earlier crops from being overwritten.
            cropPath = StorageUtils.getAppStorageDir() + id + ".jpg";
            cropFile = new File(cropPath);
            Intent intent = new Intent("com.android.camera.action.CROP");
            // The source is given as a MediaStore content Uri rather than a file Uri; it is null
            // when the file is neither indexed nor present on disk.
            intent.setDataAndType(toMediaStoreUri(this, sourceFile), "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
            intent.putExtra("scale", true);
            // With return-data false and EXTRA_OUTPUT set, the crop app writes the full result to
            // cropFile instead of returning a small bitmap in the result intent.
            intent.putExtra("return-data", false);
            //保存裁切后得图像
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            // Request code 3007 routes the result to the crop branch of onActivityResult.
            startActivityForResult(intent, 3007);
        } catch (ActivityNotFoundException anfe) {
            String errorMessage = "Your device doesn't support the crop action!";
            Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            // Any other failure is only logged, so no crop starts and the slot keeps its previous
            // image.
            e.printStackTrace();
        }

    }

    /**
     * Fetches one product by sqId with the user id and token; a successful non-empty body is
     * parsed with Gson and posted as what 5. A non-success HTTP status, an empty body and a read
     * error are ignored without a message, and only a network failure shows a toast.
     */
    private void loadProductDetail(String sqId, String id, String token) {
        Log.i("xiugai", "onCreate: id  " + id);
        Log.i("xiugai", "onCreate: sqId   " + sqId);

        networkService.getConnidutyDetails(sqId, id, token).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // string() reads and consumes the body, so it can be read only once.
                        String string = response.body().string();

                        Log.i("xiugai", "onResponse: string  " + string);

                        if (!string.equals("")) {
                            Gson gson = new Gson();
                            ShangPingXiangQin shangPingXiangQin = gson.fromJson(string, ShangPingXiangQin.class);
                            Message message = new Message();
                            message.obj = shangPingXiangQin;
                            message.what = 5;
                            handler.sendMessage(message);
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Retrofit delivers callbacks on the main thread on Android, so a Toast can be
                // shown here directly.
                Toast.makeText(getSelf(), "加载失败", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Builds the add-product form: token, name, price, amount, one to three file parts,
     * description and shopkeeperId, then posts its parts to the add endpoint. Which files go out
     * is decided by selectedPaths; the imagePath argument is only logged.
     */
    private void uploadNewProduct(String token, String name, String price, String amount, String imagePath, String imagePath2, String imagePath3, String description, String shopkeeperId) {
        MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);

        multipartBody.addFormDataPart("token", token);
        multipartBody.addFormDataPart("name", name);
        multipartBody.addFormDataPart("price", price);
        multipartBody.addFormDataPart("amount", amount);
        // Exactly one of the three size blocks runs; an empty list never arrives because the
        // submit check rejects it. Example: selectedPaths [a, b] gives parts file=a and file1=b.
        if (selectedPaths.size() == 1) {

            File file = new File(selectedPaths.get(0));
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE, file);
            multipartBody.addFormDataPart("file", file.getName(), fileBody);
            try {
                // The stream is opened only to log the file size through available() and is closed
                // at once; if opening fails the error is logged and the upload continues.
                FileInputStream logStream = new FileInputStream(file);
                Log.i("%%%%%%%%%%%%%%%%%%%%%%%%%", "upLoad: size            " + (long) logStream.available());
                logStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.i("xiugai", "upLoad: file.geName " + file.getName());
        }
        if (selectedPaths.size() == 2) {
            File file = new File(selectedPaths.get(0));
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE, file);
            multipartBody.addFormDataPart("file", file.getName(), fileBody);

            File file1 = new File(selectedPaths.get(1));
            RequestBody fileBody1 = RequestBody.create(MediaType.parse("multipart/from-data"), file1);
            multipartBody.addFormDataPart("file1", file1.getName(), fileBody1);

        }
        if (selectedPaths.size() == 3) {
            File file = new File(selectedPaths.get(0));
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE, file);
            multipartBody.addFormDataPart("file", file.getName(), fileBody);

            File file1 = new File(selectedPaths.get(1));
            RequestBody fileBody1 = RequestBody.create(MediaType.parse("multipart/from-data"), file1);
            multipartBody.addFormDataPart("file1", file1.getName(), fileBody1);

            // The third part is read from the imagePath3 argument; in add mode the list only
            // reaches three entries when all three slots are filled, so this equals
            // selectedPaths.get(2).
            File file2 = new File(imagePath3);
            RequestBody fileBody2 = RequestBody.create(MediaType.parse("multipart/from-data"), file2);
            multipartBody.addFormDataPart("file2", file2.getName(), fileBody2);

        }
        multipartBody.addFormDataPart("description", description);
        multipartBody.addFormDataPart("shopkeeperId", shopkeeperId);

        Log.i("tianjiashangping", "upLoad:                 " + name);
        Log.i("tianjiashangping", "upLoad:                 " + price);
        Log.i("tianjiashangping", "upLoad:                 " + amount);
        Log.i("tianjiashangping", "upLoad:                 " + imagePath);
        Log.i("tianjiashangping", "upLoad:                 " + description);
        Log.i("tianjiashangping", "upLoad:                 " + shopkeeperId);

        MultipartBody build = multipartBody.build();
        // The interface method takes the list of parts, so the builder serves only to create the
        // encoded parts.
        List<MultipartBody.Part> parts = build.parts();


        networkService.addShangPing(Backend.url("https://shop.example/web/mall/addCommodity.json"), parts).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String s = response.body().string();
                        Log.i("tianjiashangping", "onResponse: s" + s);
                        // The parsed status becomes msg.what and the server message msg.obj, so
                        // the Handler's cases 0 and 1 decide the outcome; the loading view is
                        // hidden before the message is posted.
                        if (!s.isEmpty()) {
                            Gson gson = new Gson();
                            TianJiaShangPingChengGong tianJiaShangPingChengGong = gson.fromJson(s, TianJiaShangPingChengGong.class);
                            int status = tianJiaShangPingChengGong.getResult().getStatus();
                            String msg = tianJiaShangPingChengGong.getResult().getMsg();

                            Message message = new Message();
                            message.what = status;
                            message.obj = msg;
                            hideLoading();
                            handler.sendMessage(message);
                            Log.i("tianjiashangping", "onResponse: status  " + status);
                        } else {
                            hideLoading();
                            Toast.makeText(getSelf(), "上传失败", Toast.LENGTH_LONG).show();
                        }

                    } catch (IOException e) {
                        // A failure reading the body hides the loading view and sets resultSent
                        // but shows no message.
                        e.printStackTrace();
                        hideLoading();
                        resultSent = true;
                        Log.i("tianjiashangping", "onResponse: 解析异常   ");
                    }
                } else {
                    // A non-success HTTP status only hides the loading view.
                    Log.i("tianjiashangping", "onResponse: 失败了   ");
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String s = t.toString();
                Toast.makeText(getSelf(), "提交失败", Toast.LENGTH_LONG).show();

                hideLoading();
                Log.i("tianjiashangping", "onFailure: s     " + s);
            }
        });


    }

    /**
     * Builds the edit form: id from the spId extra, one to three file parts from selectedPaths,
     * then price, allowance, description, token, sid (the user id) and name. The reply is checked
     * for content and posted as what 7.
     */
    private void updateProduct(String sid, String imagePath, String imagePath2, String imagePath3, String price, String allowance, String description, String token, String shopkeeperId, String name) {
        MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBody.addFormDataPart("id", sid);
        Log.i("xiugaishangping", "XiuGai: price      " + sid);
        Log.i("xiugaishangping", "XiuGai: size    " + selectedPaths.size());
        // As in uploadNewProduct, exactly one size block runs, and every part is taken from
        // selectedPaths in list order.
        if (selectedPaths.size() == 1) {
            Log.i("xiugaishangping", "XiuGai: size==1执行    ");
            File file = new File(selectedPaths.get(0));
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE, file);
            multipartBody.addFormDataPart("file", file.getName(), fileBody);
        }
        if (selectedPaths.size() == 2) {
            Log.i("xiugaishangping", "XiuGai: size==2执行    ");
            File file = new File(selectedPaths.get(0));
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE, file);
            multipartBody.addFormDataPart("file", file.getName(), fileBody);

            File file1 = new File(selectedPaths.get(1));
            RequestBody fileBody1 = RequestBody.create(MediaType.parse("multipart/from-data"), file1);
            multipartBody.addFormDataPart("file1", file1.getName(), fileBody1);

        }
        if (selectedPaths.size() == 3) {
            Log.i("xiugaishangping", "XiuGai: size==3执行    ");
            File file = new File(selectedPaths.get(0));
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE, file);
            multipartBody.addFormDataPart("file", file.getName(), fileBody);
            Log.i("xiugaishangping", "XiuGai:   1      " + file.getName());

            File file1 = new File(selectedPaths.get(1));
            RequestBody fileBody1 = RequestBody.create(MediaType.parse("multipart/from-data"), file1);
            multipartBody.addFormDataPart("file1", file1.getName(), fileBody1);
            Log.i("xiugaishangping", "XiuGai:  2      " + file1.getName());

            File file2 = new File(selectedPaths.get(2));
            RequestBody fileBody2 = RequestBody.create(MediaType.parse("multipart/from-data"), file2);
            multipartBody.addFormDataPart("file2", file2.getName(), fileBody2);
            Log.i("xiugaishangping", "XiuGai:   3      " + file2.getName());

        }
        multipartBody.addFormDataPart("price", price);
        multipartBody.addFormDataPart("allowance", allowance);
        multipartBody.addFormDataPart("description", description);
        multipartBody.addFormDataPart("token", token);
        multipartBody.addFormDataPart("sid", shopkeeperId);
        multipartBody.addFormDataPart("name", name);

        Log.i("xiugaishangping", "XiuGai: price      " + price);
        Log.i("xiugaishangping", "XiuGai: allowance       " + allowance);
        Log.i("xiugaishangping", "XiuGai: description       " + description);
        Log.i("xiugaishangping", "XiuGai: id       " + shopkeeperId);
        Log.i("xiugaishangping", "XiuGai: name         " + name);

        MultipartBody build1 = multipartBody.build();

        List<MultipartBody.Part> parts = build1.parts();

        networkService.xiuGaiShangPing(Backend.url("https://shop.example/web/mall/editCommodity.json"), parts).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String string = response.body().string();
                        // Both an empty body and a body that is exactly {} count as failure; any
                        // other text goes to Gson and the result to the Handler.
                        if (!string.isEmpty()) {
                            String string1 = response.body().toString();
                            Log.i("xiugaishangping", "onResponse: string   " + string);
                            Log.i("xiugaishangping", "onResponse: string   " + string1);

                            if (!string.equals("{}")) {
                                Gson gson = new Gson();
                                XiuGaiBack xiuGaiBack = gson.fromJson(string, XiuGaiBack.class);
                                XiuGaiBack.ResultBean result = xiuGaiBack.getResult();
                                Message message = new Message();
                                message.obj = result;
                                message.what = 7;
                                handler.sendMessage(message);
                                hideLoading();
                            } else {
                                hideLoading();
                                Toast.makeText(getSelf(), "修改失败", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            hideLoading();
                            Toast.makeText(getSelf(), "修改失败", Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        hideLoading();
                        Toast.makeText(getSelf(), "上传失败，请检查输入内容并重试", Toast.LENGTH_LONG).show();

                    }
                } else {
                    hideLoading();
                    Toast.makeText(getSelf(), "修改失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("xiugaishangping", "onFailure: t      " + t);
                Toast.makeText(getSelf(), "修改失败", Toast.LENGTH_LONG).show();
                hideLoading();

            }

        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleKitKatImage(Intent data) {
        // Resolves the gallery Uri to a path and crops it to 250 pixels; a path that cannot be
        // resolved stops here with a toast.
        Uri uri = data.getData();
        Log.d("TAG", "handleImageOnKitKat: uri is " + uri);
        String imagePath = getPathFromUri(uri); //解析uri
        Log.i("TAG", "file://" + imagePath + "选择图片的URI" + uri);
        if (imagePath == null) {
            Toast.makeText(this, "无法读取所选图片", Toast.LENGTH_LONG).show();
            return;
        }
        cropImage(new File(imagePath), 250);
    }

    /**
     * Treats the Uri as a plain content Uri and reads its DATA column directly, then crops the
     * file to 250 pixels.
     */
    private void handleOldImage(Intent data) {
        Uri uri = data.getData();
        String path = queryDataColumn(uri, null);//解析uri
        Log.i("TAG", "file://" + path + "选择图片的URI" + uri);
        cropImage(new File(path), 250);
    }

    /**
     * Shows the camera, gallery and cancel rows from the touxiangpop layout at the bottom of the
     * screen; the camera and gallery rows are handled by this activity's onClick.
     */
    private void showPickerPopup() {
        Context context = getSelf();
        View view = LayoutInflater.from(context).inflate(R.layout.touxiangpop, null, false);
        TextView takePhoto = view.findViewById(R.id.xiangji);
        TextView pickFromGallery = view.findViewById(R.id.xiang_ce);
        TextView cancel = view.findViewById(R.id.popup_quxiao);
        // The last argument makes the popup focusable, so the back key and outside taps can
        // dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(getContentContainer(), Gravity.BOTTOM, 0, 0);
        pickFromGallery.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Starts the camera with a fresh file in app storage as output; the result arrives under
     * request code 1007, which reads the same tempImagePath plus .jpg.
     */
    private void takePhoto() {
        String id = UUID.randomUUID().toString();
        tempImagePath = StorageUtils.getAppStorageDir() + id;
        File tempImageFile = new File(tempImagePath + ".jpg");
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 a file Uri passed to another app throws FileUriExposedException, so a
        // FileProvider content Uri with a read grant is used instead.
        if (Build.VERSION.SDK_INT < 24) {
            cameraUri = Uri.fromFile(tempImageFile);
        } else {
            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraUri = FileProvider.getUriForFile(this, fileProviderAuthority, tempImageFile);
        }
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);


        startActivityForResult(getImageByCamera, 1007);
    }

    private void pickFromGallery() {
        Intent getImageByAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getImageByAlbum.setType("image/*");
        startActivityForResult(getImageByAlbum, 2007);
    }

    /**
     * 动态申请权限
     */
    public void checkPermissions(String[] permissions, AccountActivity.PermissionListener listener) {
        // The listener is stored before the request because the answer arrives later in
        // onRequestPermissionsResult under request code 1.
        permissionCallback = listener;
        List<String> permissionList = new ArrayList<>();

        for (String permission : permissions) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        // Only permissions not yet granted are requested; when all are already granted, onGranted
        // runs at once, before this method returns.
        if (!permissionList.isEmpty()) {//说明有权限需要申请
            android.support.v4.app.ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            permissionCallback.onGranted();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on; a cancelled camera, gallery or crop leaves every slot and
        // path unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1007:
                    try {
                        // The camera has written its photo to tempImagePath plus .jpg; cropping
                        // starts right away, and the slot is filled only when the crop returns.
                        File sourceFile = new File(tempImagePath + ".jpg");
                        cropImage(sourceFile, 250);
                        Log.i("yyyyyyyyyyyyyyyyyyy", "onActivityResult: mPath      " + tempImagePath);
                        String cachPath = tempImagePath + ".jpg";
                        Log.i("duotushangchuan", "onActivityResult: cachPath         " + cachPath);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2007:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // handleKitKatImage already resolves the path and starts the crop; the
                        // lines after it resolve the same Uri again only for logging.
                        handleKitKatImage(data);
                        Uri uri = data.getData();
                        Log.d("TAG", "handleImageOnKitKat: uri is " + uri);
                        String imagePath = getPathFromUri(uri); //解析uri
                        Log.i("duotushangchuan", "onActivityResult: imagePath    " + imagePath);
                        Log.i("duotushangchuan", "onActivityResult: cachPath   " + cropPath);

                    } else {
                        handleOldImage(data);
                        Uri uri = data.getData();
                        String cachePath = queryDataColumn(uri, null);
                    }

                    break;
                // Decodes the cropped file and shows it in the flagged slot, storing cropPath as
                // that slot's upload path.
                case 3007:
                    //裁剪成功，显示裁剪后的照片
                    if (resultCode == RESULT_OK) {
                        try {
                            Log.i("iiiiiiiiii", "onActivityResult: path  " + Uri.fromFile(new File(cropPath)));
                            Log.i("yyyyyyyyyyyyyyyyyyyyy", "onActivityResult: cachPath       " + cropPath);

                            Bitmap bitmap = null;
                            try {
                                InputStream cropStream = getContentResolver().openInputStream(Uri.fromFile(new File(cropPath)));
                                bitmap = BitmapFactory.decodeStream(cropStream);
                                cropStream.close();
                                // Slot flags are checked in order 1, 2, 3; if none is set the
                                // bitmap is decoded but not used.
                                if (selectingSlot1) {
                                    binding.productImage1.setImageBitmap(bitmap);
                                    imagePath1 = cropPath;
                                } else if (selectingSlot2) {
                                    binding.productImage2.setImageBitmap(bitmap);
                                    imagePath2 = cropPath;

                                } else if (selectingSlot3) {
                                    binding.productImage3.setImageBitmap(bitmap);
                                    imagePath3 = cropPath;
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case 200:
                    Uri uri = data.getData();
                    Log.i("iiiiiiiiiiiii", "onActivityResult: uri  " + uri);
                    break;
                case 300:
                    Bitmap bitmap = data.getParcelableExtra("data");
                    Log.i("iiiiiiiiiiiii", "onActivityResult: uri1  " + (Uri) data.getParcelableExtra("data"));


            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xiangji:
                requestCameraPermission();
                popupWindow.dismiss();
                break;
            case R.id.xiang_ce:
                requestGalleryPermission();
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the layout, reads the user id and token, builds the network service and input
        // filters, then chooses add or edit mode from the intent and wires the submit button.
        super.onCreate(savedInstanceState);
        binding = (ActivityRedEnvelopeBinding) inflateContent(R.layout.activity_red_envlope);
        setTitle("添加商品");
        userPrefs = getSharedPreferences("userInfo", MODE_PRIVATE);
        userId = userPrefs.getString("id", "");
        token = userPrefs.getString("token", "");
        retrofit = new
                retrofit2.Retrofit.Builder()
                .baseUrl(Backend.url("https://shop-backend.example/web/"))
                .addConverterFactory(
                        GsonConverterFactory.create())
                .build();
        networkService = retrofit.create(NetWorkInterface.class);
        prefsEditor = userPrefs.edit();
        // Drops an insertion only when source equals the one-space String, by returning an empty
        // replacement; returning null keeps the input unchanged, so longer text containing spaces
        // is not matched.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };
        binding.priceInput.setFilters(new InputFilter[]{inputFilter});
        binding.amountInput.setFilters(new InputFilter[]{inputFilter});
        // The phone input class shows a numeric keypad for the price field.
        binding.priceInput.setInputType(InputType.TYPE_CLASS_PHONE);


        Intent intent = getIntent();
        editMode = intent.getIntExtra("xiugai", 0);
        Log.i("xiugai", "onCreate: xiugai  " + editMode);
        // The spId extra is sent as sqId in the detail request and later as the id field of the
        // edit request.
        String spId = intent.getStringExtra("spId");
        if (editMode == 1) {
            loadProductDetail(spId, userId, token);
        } else {
            // Restores the add-mode draft. Keys are paired with fields as saved on submit: name
            // under price, amount under date, price under count, description under edit; both
            // places must keep the same pairing.
            binding.nameInput.setText(userPrefs.getString("price", ""));
            binding.amountInput.setText(userPrefs.getString("date", ""));
            binding.priceInput.setText(userPrefs.getString("count", ""));
            binding.descriptionInput.setText(userPrefs.getString("edit", ""));
        }

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that repeated taps rebuild the list instead of appending to it.
                selectedPaths.clear();
                if (editMode == 1) {
                    Log.i("ggggggggggggggggggggggg", "handleMessage: size5   " + cachedPaths.size());
                    for (int i = 0; i < cachedPaths.size(); i++) {
                        Log.i("ggggggggggggg", "handleMessage: imagepath取出值  " + cachedPaths.get(i));
                    }
                    Log.i("ggggggggggggggggggg", "onClick: imagePath       " + cachedPaths);
                    // Edit-mode merge, checked branch by branch: for each slot in order, a filled
                    // slot wins, an empty slot takes the cached copy at the same index when one
                    // exists, and otherwise it is left out. Example: cachedPaths [c0, c1, c2] with
                    // only slot 2 replaced by p2 gives [c0, p2, c2]. If cachedPaths is still empty
                    // no branch runs, selectedPaths stays empty and the first check below rejects
                    // the submit.
                    if (cachedPaths.size() == 1) {

                        Log.i("hhhhhhhhhhhhhhhhhhhhhhh", "onClick: imagePath.siz==1");
                        if (imagePath1.isEmpty() & imagePath2.isEmpty() & imagePath3.isEmpty()) {
                            // The all-empty branch copies the cached paths into the slot fields,
                            // so on a later submit those slots count as filled.
                            imagePath1 = cachedPaths.get(0);
                            selectedPaths.add(imagePath1);
                        }
                        else if (!imagePath1.isEmpty() & imagePath2.isEmpty() & imagePath3.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马1");
                            selectedPaths.add(imagePath1);
                        }
                        else if (!imagePath1.isEmpty() & !imagePath2.isEmpty() & imagePath3.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马2");
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(imagePath2);

                        }
                        else if (!imagePath3.isEmpty() & !imagePath2.isEmpty() & !imagePath1.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马3");
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(imagePath2);
                            selectedPaths.add(imagePath3);

                        }
                        else if (!imagePath1.isEmpty() & !imagePath3.isEmpty() & imagePath2.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马4");
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(imagePath3);

                        }
                        else if (!imagePath2.isEmpty() & !imagePath3.isEmpty() & imagePath1.isEmpty()) {
                            Log.i("fuckyou", "onClick: imagePath.get(0)    " + cachedPaths.get(0));
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马5");
                            selectedPaths.add(cachedPaths.get(0));
                            selectedPaths.add(imagePath2);
                            selectedPaths.add(imagePath3);

                        }
                        else if (imagePath1.isEmpty() & imagePath2.isEmpty() & !imagePath3.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马6");
                            selectedPaths.add(cachedPaths.get(0));
                            selectedPaths.add(imagePath3);

                        }
                        else if (imagePath1.isEmpty() & imagePath3.isEmpty() & !imagePath2.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马7");
                            selectedPaths.add(cachedPaths.get(0));
                            selectedPaths.add(imagePath2);

                        }
                        Log.i("fuck", "onClick: imageOnePath          " + imagePath1);

                    } else if (cachedPaths.size() == 2) {
                        Log.i("hhhhhhhhhhhhhhhhhhhhhhh", "onClick: imagePath.siz==2");
                        if (imagePath1.isEmpty() & imagePath2.isEmpty() & imagePath3.isEmpty()) {
                            imagePath1 = cachedPaths.get(0);
                            selectedPaths.add(imagePath1);
                            imagePath2 = cachedPaths.get(1);
                            selectedPaths.add(imagePath2);
                        }
                        else if (!imagePath1.isEmpty() & imagePath2.isEmpty() & imagePath3.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马1");
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(cachedPaths.get(1));

                        }
                        else if (!imagePath1.isEmpty() & !imagePath2.isEmpty() & imagePath3.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马2");
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(imagePath2);

                        }
                        else if (!imagePath3.isEmpty() & !imagePath2.isEmpty() & !imagePath1.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马3");
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(imagePath2);
                            selectedPaths.add(imagePath3);

                        }
                        else if (!imagePath1.isEmpty() & !imagePath3.isEmpty() & imagePath2.isEmpty()) {
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(cachedPaths.get(1));
                            selectedPaths.add(imagePath3);

                        }
                        else if (!imagePath2.isEmpty() & !imagePath3.isEmpty() & imagePath1.isEmpty()) {
                            selectedPaths.add(cachedPaths.get(0));
                            selectedPaths.add(imagePath2);
                            selectedPaths.add(imagePath3);

                        }
                        else if (imagePath1.isEmpty() & imagePath2.isEmpty() & !imagePath3.isEmpty()) {
                            selectedPaths.add(cachedPaths.get(0));
                            selectedPaths.add(cachedPaths.get(1));
                            selectedPaths.add(imagePath3);

                        }
                        else if (imagePath1.isEmpty() & imagePath3.isEmpty() & !imagePath2.isEmpty()) {
                            selectedPaths.add(cachedPaths.get(0));
                            selectedPaths.add(imagePath2);

                        }
                    } else if (cachedPaths.size() == 3) {
                        Log.i("hhhhhhhhhhhhhhhhhhhhhhh", "onClick: imagePath.siz==3");
                        if (imagePath1.isEmpty() & imagePath2.isEmpty() & imagePath3.isEmpty()) {
                            imagePath1 = cachedPaths.get(0);
                            imagePath2 = cachedPaths.get(1);
                            imagePath3 = cachedPaths.get(2);
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(imagePath2);
                            selectedPaths.add(imagePath3);
                        }
                        else if (!imagePath1.isEmpty() & imagePath2.isEmpty() & imagePath3.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马1");
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(cachedPaths.get(1));
                            selectedPaths.add(cachedPaths.get(2));

                        }
                        else if (!imagePath1.isEmpty() & !imagePath2.isEmpty() & imagePath3.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马2");
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(imagePath2);
                            selectedPaths.add(cachedPaths.get(2));

                        }
                        else if (!imagePath3.isEmpty() & !imagePath2.isEmpty() & !imagePath1.isEmpty()) {
                            Log.i("qqqqqqqqqqqqqqqqqqqqq", "onClick: 草泥马3");
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(imagePath2);
                            selectedPaths.add(imagePath3);

                        }
                        else if (!imagePath1.isEmpty() & !imagePath3.isEmpty() & imagePath2.isEmpty()) {
                            selectedPaths.add(imagePath1);
                            selectedPaths.add(cachedPaths.get(1));
                            selectedPaths.add(imagePath3);

                        }
                        else if (!imagePath2.isEmpty() & !imagePath3.isEmpty() & imagePath1.isEmpty()) {
                            selectedPaths.add(cachedPaths.get(0));
                            selectedPaths.add(imagePath2);
                            selectedPaths.add(imagePath3);

                        }
                        else if (imagePath1.isEmpty() & imagePath2.isEmpty() & !imagePath3.isEmpty()) {
                            selectedPaths.add(cachedPaths.get(0));
                            selectedPaths.add(cachedPaths.get(1));
                            selectedPaths.add(imagePath3);

                        }
                        // only the second slot was replaced
                        else if (imagePath1.isEmpty() & imagePath3.isEmpty() & !imagePath2.isEmpty()) {
                            selectedPaths.add(cachedPaths.get(0));
                            selectedPaths.add(imagePath2);
                            selectedPaths.add(cachedPaths.get(2));
                        }
                    }

                    // Checks run in order (images, name, description, amount, price); the first
                    // one that fails shows its toast, and nothing is sent.
                    if (selectedPaths.size() == 0) {
                        Toast.makeText(getSelf(), "请至少上传一张图片", Toast.LENGTH_LONG).show();
                    } else if (binding.nameInput.getText().toString().isEmpty()) {
                        Toast.makeText(getSelf(), "商品名不能为空", Toast.LENGTH_LONG).show();
                    } else if (binding.descriptionInput.getText().toString().isEmpty()) {
                        Toast.makeText(getSelf(), "商品介绍不能为空", Toast.LENGTH_LONG).show();
                    } else if (binding.amountInput.getText().toString().isEmpty()) {
                        Toast.makeText(getSelf(), "商品数量不能为空", Toast.LENGTH_LONG).show();
                    } else if (binding.priceInput.getText().toString().isEmpty()) {
                        Toast.makeText(getSelf(), "商品价格不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        showLoading(); //显示正在加载
                        // The user id is passed as shopkeeperId (sent as sid), and amountInput is
                        // sent as allowance.
                        updateProduct(spId, imagePath1, (imagePath2), imagePath3, binding.priceInput.getText().toString(), binding.amountInput.getText().toString(), binding.descriptionInput.getText().toString(), token, userId, binding.nameInput.getText().toString());

                    }

                } else {
                    // Add mode uses only the filled slots, in slot order: slots 1 and 3 filled
                    // give [p1, p3], which go out as parts file and file1.
                    if (!imagePath1.isEmpty()) {
                        selectedPaths.add(imagePath1);
                        Log.i("fuck", "onClick: imageOnePath          " + imagePath1);
                    }
                    if (!imagePath2.isEmpty()) {
                        selectedPaths.add(imagePath2);
                    }
                    if (!imagePath3.isEmpty()) {
                        selectedPaths.add(imagePath3);
                    }
                    // The add-mode check order differs from edit mode: images, description, name,
                    // price, amount.
                    if (selectedPaths.size() == 0) {
                        Toast.makeText(getSelf(), "请至少上传一张图片", Toast.LENGTH_LONG).show();
                    } else if (binding.descriptionInput.getText().toString().isEmpty()) {
                        Toast.makeText(getSelf(), "请添加产品描述", Toast.LENGTH_LONG).show();
                    } else if (binding.nameInput.getText().toString().isEmpty()) {
                        Toast.makeText(getSelf(), "请添加产品名称", Toast.LENGTH_LONG).show();
                    } else if (binding.priceInput.getText().toString().isEmpty()) {
                        Toast.makeText(getSelf(), "请添加单价", Toast.LENGTH_LONG).show();
                    } else if (binding.amountInput.getText().toString().isEmpty()) {
                        Toast.makeText(getSelf(), "请添加数量", Toast.LENGTH_LONG).show();
                    } else {

                        Log.i("tianjiashangping", "onClick: token         " + binding.priceInput.getText().toString());
                        Log.i("tianjiashangping", "onClick: token         " + binding.amountInput.getText().toString());
                        Log.i("tianjiashangping", "onClick: token         " + imagePath1);
                        Log.i("tianjiashangping", "onClick: token         " + binding.descriptionInput.getText().toString());
                        Log.i("tianjiashangping", "onClick: token         " + userId);

                        showLoading(); //显示正在加载
                        uploadNewProduct(token, binding.nameInput.getText().toString(), binding.priceInput.getText().toString(), binding.amountInput.getText().toString(), imagePath1, (imagePath2), imagePath3, binding.descriptionInput.getText().toString(), userId);
                        // The draft is saved right after the upload is started, whatever its
                        // outcome; commit writes synchronously, and the key pairing matches the
                        // restore in onCreate.
                        prefsEditor.putString("price", binding.nameInput.getText().toString());
                        prefsEditor.putString("count", binding.priceInput.getText().toString());
                        prefsEditor.putString("date", binding.amountInput.getText().toString());
                        prefsEditor.putString("edit", binding.descriptionInput.getText().toString());
                        prefsEditor.commit();
                    }

                }
            }
        });
    }

    /**
     * Each of the three add-image views sets only its own slot flag and opens the picker, so the
     * next crop result goes into that slot.
     */
    public void addShangPing(View view) {
        switch (view.getId()) {
            case R.id.addshangpimage:
                selectingSlot1 = true;
                selectingSlot2 = false;
                selectingSlot3 = false;
                showPickerPopup();
                break;
            case R.id.addshangpimage2:
                selectingSlot1 = false;
                selectingSlot2 = true;
                selectingSlot3 = false;
                showPickerPopup();
                break;
            case R.id.addshangpimage3:
                selectingSlot1 = false;
                selectingSlot2 = false;
                selectingSlot3 = true;
                showPickerPopup();
            default:
                break;
        }
    }

    public void requestCameraPermission() {
        // Camera and both storage permissions must all be granted before takePhoto runs; any
        // denial shows a toast listing the denied permissions.
        String[] permission = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        checkPermissions(permission, new AccountActivity.PermissionListener() {
            @Override
            public void onGranted() {
                takePhoto();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                Toast.makeText(RedEnvlopeActivity.this, deniedPermissions.toString() + "权限被拒绝", Toast.LENGTH_LONG).show();
            }
        });

    }

    public void requestGalleryPermission() {
        // Storage permissions for the gallery pick; a denial here is ignored without a message.
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        checkPermissions(permission, new AccountActivity.PermissionListener() {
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
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           String[]
                                                   permissions,
                                           int[] grantResults) {
        // Request code 1 is the only one checkPermissions uses; an empty grantResults array, as
        // after an interrupted request, calls neither onGranted nor onDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    // permissions and grantResults are parallel arrays, so index i pairs each
                    // permission with its result and only the denied ones are collected.
                    for (int i = 0; i < grantResults.length;
                         i++) {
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
        }

    }

}
