/*
 * Runs an image picker screen that lists device photos in a three-column grid, lets the user pick
 * one or several, and returns their file paths to the caller through the activity result. The
 * static start and startCamera helpers pack options into the launching Intent, and initValue reads
 * them back. A LoaderManager loader fills the grid and the folder popup once storage permission is
 * granted. Selection can pass through preview, crop, the camera and Luban compression before
 * onResult copies the caller's extras into the result and finishes. The cameraPath field carries
 * the photo file path across the camera round trip and across activity recreation.
 */
package com.is.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.is.adapter.ImageFolderAdapter;
import com.is.adapter.ImageRecyclerViewAdapter;
import com.is.model.Image;
import com.is.model.SelectMode;
import com.is.model.SelectorSource;
import com.is.model.StaticImagesCache;
import com.is.utils.GridSpacingItemDecoration;
import com.is.utils.ImageLoader;
import com.taldalin.app.shopkeeper.utils.ScreenUtils;
import com.is.widget.FolderWindow;
import com.quavitia.frame.dept.R;
import com.quavitia.frame.dept.activity.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 选图入口
 */

public class ImageSelectorActivity2 extends BaseActivity implements LoaderManager.LoaderCallbacks<SelectorSource> {

    /**
     * Number of grid columns, used for both the GridLayoutManager and the spacing decoration so
     * the two stay aligned.
     */
    private static final int spanCount = 3;

    /**
     * Request codes that tell the storage and camera permission replies apart in
     * onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 68;
    private static final int CAMERA_PERMISSION_REQUEST = 69;
    private int mMaxSelectNum = 9;
    private SelectMode mSelectMode = SelectMode.MULTIPLE;
    private boolean mShowCamera = true;
    private boolean mEnablePreview = true;
    private boolean mEnableCrop = false;
    /**
     * Static, so it holds the value read by whichever instance ran initValue most recently, not
     * one value per screen.
     */
    private static boolean mIsCompression = true;

    private Toolbar toolbar;
    private TextView folderName;
    private TextView doneText;
    private TextView previewText;
    private ProgressDialog progressDialog;
    private FolderWindow folderWindow;
    /**
     * Absolute path of the file the camera app is told to write; set before the camera starts,
     * read in onActivityResult and saved in onSaveInstanceState.
     */
    private String cameraPath;

    public static final int REQUEST_CAMERA = 0x43;
    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String EXTRA_SELECT_MODE = "SelectMode";
    public static final String EXTRA_SHOW_CAMERA = "ShowCamera";
    public static final String EXTRA_ENABLE_PREVIEW = "EnablePreview";
    public static final String EXTRA_ENABLE_CROP = "EnableCrop";
    public static final String IS_COMPRESSION = "IsCompression";
    public static final String EXTRA_START_CAMERA = "CAMERA";
    public static final String EXTRA_MAX_REQUESTCODE = "REQUESTCODE";
    /**
     * Extra key under which the chosen file paths are returned as an ArrayList of String.
     */
    public static final String REQUEST_OUTPUT = "outputList";
    public static final int JS_TAKEPHOTOANDUPLOAD = 24;
    public static final String BUNDLE_CAMERA_PATH = "CameraPath";

    private ImageRecyclerViewAdapter adapter;
    private LinearLayout folderLayout;
    /**
     * Becomes true only after storage permission is confirmed and the loader is started; while
     * false, onResume checks the permission again.
     */
    private boolean storageEnable = false;
    private AlertDialog storageDialog;
    private AlertDialog cameraDialog;
    /**
     * Camera-only mode: the camera opens at once, and a cancelled result closes this screen.
     */
    private boolean isStartCamera = false;
    protected SharedPreferences mSharedPreferences;
    protected SharedPreferences.Editor mEdit;


    /**
     * Passing null picks the Bundle overload, because a primitive boolean parameter cannot take
     * null.
     */
    public static void start(Activity context, int maxSelectNum, SelectMode selectMode, boolean showCamera, boolean enablePreview, boolean enableCrop, int requestCode) {
        start(context, maxSelectNum, selectMode, showCamera, enablePreview, enableCrop,requestCode, null);
    }
    /**
     * Unlike the Bundle overload, this one sets the compression flag explicitly.
     */
    public static void start(Activity context, int maxSelectNum, SelectMode selectMode, boolean showCamera, boolean enablePreview, boolean enableCrop, int requestCode, boolean isCompression) {
        Intent intent = new Intent(context, ImageSelectorActivity2.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, selectMode.name());
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_ENABLE_PREVIEW, enablePreview);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        intent.putExtra(IS_COMPRESSION, isCompression);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * No compression extra is written here, so initValue reads true unless the merged bundle
     * carries that key; the bundle is merged after the option extras, so keys with the same names
     * in it replace them.
     */
    public static void start(Activity context, int maxSelectNum, SelectMode selectMode, boolean showCamera, boolean enablePreview, boolean enableCrop, int requestCode, Bundle bundle) {
        Intent intent = new Intent(context, ImageSelectorActivity2.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, selectMode.name());
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_ENABLE_PREVIEW, enablePreview);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets only the camera, crop and bundle extras; the remaining options fall back to the
     * defaults in initValue, for example nine as the maximum count.
     */
    public static void startCamera(Activity context, boolean iscamera, int requestCode, boolean isImageCrop,Bundle bundle) {
        Intent intent = new Intent(context, ImageSelectorActivity2.class);
        intent.putExtra(EXTRA_START_CAMERA, iscamera);
        intent.putExtra(EXTRA_ENABLE_CROP, isImageCrop);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivityForResult(intent,requestCode);
    }

    public static void startCamera(Activity context, boolean iscamera, int requestCode, boolean isImageCrop,boolean isCompression,Bundle bundle) {
        Intent intent = new Intent(context, ImageSelectorActivity2.class);
        intent.putExtra(EXTRA_START_CAMERA, iscamera);
        intent.putExtra(EXTRA_ENABLE_CROP, isImageCrop);
        intent.putExtra(IS_COMPRESSION, isCompression);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path first, because the camera result can arrive after the
        // activity was recreated.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString(BUNDLE_CAMERA_PATH);
        }
        // Order matters: initValue must run before initView, which builds the adapter from the
        // read options; registerListener needs the views; and initLoader comes last.
        setContentView(R.layout.is_activity_imageselector);
        initValue();
        initView();
        registerListener();
        initLoader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the user returning from the system settings screen: if permission was granted
        // there, loading now starts.
        if (!storageEnable) {
            initLoader();
        }
    }

    private void initValue() {
        Intent intent = getIntent();
        // Each option falls back to the same default as its field initializer when the extra is
        // absent.
        mMaxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        mSelectMode = SelectMode.parse(intent.getStringExtra(EXTRA_SELECT_MODE));
        mShowCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        mEnablePreview = intent.getBooleanExtra(EXTRA_ENABLE_PREVIEW, true);
        mEnableCrop = intent.getBooleanExtra(EXTRA_ENABLE_CROP, false);
        isStartCamera = intent.getBooleanExtra(EXTRA_START_CAMERA, false);
        mIsCompression = intent.getBooleanExtra(IS_COMPRESSION, true);


        mSharedPreferences = getSharedPreferences("mdj", Activity.MODE_PRIVATE);
        mEdit = mSharedPreferences.edit();
        // The camera is launched before the views are built; the grid is still set up behind it.
        if (isStartCamera) {
            startCamera();
        }
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(R.string.is_picture);
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        doneText = (TextView) findViewById(R.id.done_text);
        if (doneText != null) {
            // Done button appears only in multiple-selection mode, since single mode returns on
            // the first tap.
            doneText.setVisibility(mSelectMode == SelectMode.MULTIPLE ? View.VISIBLE : View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.folder_list);
        // Adapter starts with no images; onLoadFinished supplies them later through changeFolder.
        adapter = new ImageRecyclerViewAdapter(this, null, mShowCamera, mEnablePreview, mMaxSelectNum, mSelectMode);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            // Spacing of two dip is converted to pixels for the current screen density.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(this, 2), false));
            recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
            recyclerView.setAdapter(adapter);
        }
        previewText = (TextView) findViewById(R.id.preview_text);
        if (previewText != null) {
            previewText.setVisibility(mEnablePreview ? View.VISIBLE : View.GONE);
        }
        folderWindow = new FolderWindow(this);
        folderName = (TextView) findViewById(R.id.folder_name);
        folderLayout = (LinearLayout) findViewById(R.id.folder_layout);
    }

    private void initLoader() {
        // Runtime permission checks apply only from Android M; older versions grant permissions at
        // install time, so they go straight to loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storagePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                // Rationale is reported true when the user denied before without choosing not to
                // be asked again, so an explanation dialog is shown instead of a new request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //用户曾拒绝授权，显示说明
                    showStorageDialogRationale();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
                }
                // Returning here leaves storageEnable false, so a later onResume or a grant in
                // onRequestPermissionsResult retries.
                return;
            }
        }
        storageEnable = true;
        // With id 0 the LoaderManager reuses an existing loader and only calls onCreateLoader when
        // none exists yet.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    private void registerListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        folderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same header toggles the folder popup open and closed.
                if (folderWindow.isShowing())
                    folderWindow.dismiss();
                else
                    folderWindow.showAsDropDown(toolbar);
            }
        });
        folderWindow.setOnItemClickListener(new ImageFolderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String name, ArrayList<Image> folderImages) {
                folderWindow.dismiss();
                // Switches the grid to the chosen folder's images and shows that folder's name in
                // the header.
                adapter.changeFolder(folderImages);
                folderName.setText(name);
            }
        });
        adapter.setOnItemSelectListener(new ImageRecyclerViewAdapter.OnItemSelectListener() {
            @Override
            public void onCameraClick() {
                startCamera();
            }

            @Override
            public void onImageClick(Image image, int position, int displayPosition) {
                // Tap handling: with preview on, the preview opens at the tapped image; otherwise
                // the image is cropped or returned at once as a single path.
                if (mEnablePreview) {
                    startPreview(adapter.getImages(), displayPosition);
                } else {
                    if (mEnableCrop) {
                        startCrop(image.getPath());
                    } else {
                        onSelectDone(image.getPath());
                    }
                }
            }

            @Override
            public void onImageSelectChange(ArrayList<Image> selectImages) {
                // Example: with 3 images selected and a maximum of 9, both buttons are enabled,
                // the done label is formatted with 3 and 9, and the preview label with 3.
                boolean enable = selectImages.size() != 0;
                doneText.setEnabled(enable);
                previewText.setEnabled(enable);
                if (enable) {
                    doneText.setText(getString(R.string.is_done_num,
                            selectImages.size(), mMaxSelectNum));
                    previewText.setText(getString(R.string.is_preview_num, selectImages.size()));
                } else {
                    doneText.setText(R.string.is_done);
                    previewText.setText(R.string.is_preview);
                }
            }
        });
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns every currently selected image, converted to paths by onSelectDone.
                onSelectDone(adapter.getSelectedImages());
            }
        });
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews only the selected images, starting at the first.
                startPreview(adapter.getSelectedImages(), 0);
            }
        });
    }

    public void startPreview(ArrayList<Image> images, int previewPosition) {
        // Passes the list being browsed and the current selection separately, so the preview can
        // show one list while marking the other.
        ImagePreviewActivity.startPreview(this, images, adapter.getSelectedImages(), mMaxSelectNum, previewPosition);
    }

    public void startCrop(String path) {
        ImageCropActivity.startCrop(this, path);
    }

    public void startCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    //用户曾拒绝授权，显示说明
                    showCameraRationale();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
                }
                return;
            }
        }
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles the capture intent, nothing is launched and the tap has no
        // effect.
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            File file = null;
            // File name is the current time as fourteen digits (year, month, day, hour, minute,
            // second) plus .jpg, in the public Pictures folder; two photos in the same second get
            // the same name.
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
            cameraPath = file.getAbsolutePath();
            // EXTRA_OUTPUT makes the camera write the full image to this file, so the result is
            // found through cameraPath rather than the returned Intent.
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(takePhotoIntent, REQUEST_CAMERA);
        }
    }

    public void onSelectDone(ArrayList<Image> selectImages) {
        ArrayList<String> imagePaths = new ArrayList<>();
        // Selection order is kept in the returned path list.
        for (Image image : selectImages)
            imagePaths.add(image.getPath());
        onResult(imagePaths);
    }

    public void onSelectDone(String imagePath) {
        // Each single-path return, whether from a tap, the camera or a crop, writes isCamera as
        // true; commit writes to disk before the method continues.
        mEdit.putBoolean("isCamera",true);
        mEdit.commit();
        // Compression is asynchronous and ends in onResult from its callback; without it, the path
        // is returned at once.
        if(mIsCompression){
            compressWithLs(imagePath);
        }else{
            ArrayList<String> output = new ArrayList<>();
            output.add(imagePath);
            onResult(output);
        }

    }

    private void compressWithLs(String imagePath) {
        String originalPath = imagePath;
        Log.d("ImageSelector","压缩前图片路径: "+originalPath);
        final File oldFile =new File(originalPath);
        // Size in KB uses integer division, for example 1,536,000 bytes logs as 1500KB.
        Log.d("ImageSelector","压缩前图片大小："+(oldFile.length()/1024)+"KB");
        // Luban's ignoreBy threshold is in KB, so smaller images are passed through without
        // compression.
        Luban.with(this)
                .load(oldFile)
                .ignoreBy(500)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Toast is shown when compression begins, as the only progress cue.
                        Toast.makeText(ImageSelectorActivity2.this,"正在压缩...",Toast.LENGTH_SHORT).show();
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        String compressedPath = file.getAbsolutePath();
                        Log.d("ImageSelector","压缩后图片地址: "+compressedPath);
                        Log.d("ImageSelector","压缩后图片大小："+(file.length()/1024)+"KB");
                        // 压缩成功后调用，返回压缩后的图片文件
                        ArrayList<String> output = new ArrayList<>();
                        output.add(compressedPath);
                        // Returns the compressed copy's path, not the original.
                        onResult(output);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.e("ImageSelector", "compress failed", e);
                        ArrayList<String> output = new ArrayList<>();
                        // On failure the original uncompressed path is returned, so the caller
                        // still gets a result.
                        output.add(oldFile.getPath());
                        onResult(output);
                    }
                }).launch();
    }


    public void onResult(ArrayList<String> imagePathList) {
        Intent intent = new Intent();
        // Echoes the caller's launch extras back in the result, so any bundle given to start or
        // startCamera comes back next to the path list.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putStringArrayListExtra(REQUEST_OUTPUT, imagePathList);
        // Closes the screen right after setting the result, so at most one result is delivered per
        // launch.
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public Loader<SelectorSource> onCreateLoader(int id, Bundle args) {
        // Indeterminate and not cancellable, so the user waits until onLoadFinished dismisses it.
        progressDialog = ProgressDialog.show(this, null, "正在加载图片", true, false);
        return new ImageLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<SelectorSource> loader, SelectorSource data) {
        // Grid first shows the combined all-images set, while the popup receives every folder for
        // switching.
        adapter.changeFolder(data.getAllImage().getImages());
        folderWindow.bindFolder(data.getAllFolders());
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLoaderReset(Loader<SelectorSource> loader) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the camera file path survives the activity being recreated while the camera app
        // is in front.
        outState.putString(BUNDLE_CAMERA_PATH, cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are routed; a cancel is acted on only in camera-only mode.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // Asks the media scanner to index the new photo so it appears in galleries and
                    // in later loads.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cameraPath))));
                    if (mEnableCrop) {
                        startCrop(cameraPath);
                    } else {
                        onSelectDone(cameraPath);
                    }
                    break;
                case ImagePreviewActivity.REQUEST_PREVIEW:
                    // Preview can ask for a crop of the image it was showing, passed back as
                    // previewSelectPath.
                    boolean isCrop = data.getBooleanExtra("isCrop", false);
                    if (isCrop) {
                        startCrop(data.getStringExtra("previewSelectPath"));
                        break;
                    }
                    boolean isDone = data.getBooleanExtra("isDone", false);
                    ArrayList<Image> list = new ArrayList<>();
                    // Copies the shared selection held by StaticImagesCache into a new list before
                    // returning or rebinding it.
                    list.addAll(StaticImagesCache.getInstance().getSelectImages());
                    if (isDone) {
                        onSelectDone(list);
                    } else {
                        // Not done: the grid adopts the selection changed in the preview and stays
                        // open.
                        adapter.bindSelectImages(list);
                    }
                    break;
                case ImageCropActivity.REQUEST_CROP:
                    // Crop output is handled like a single pick, so compression still applies to
                    // it.
                    onSelectDone(data.getStringExtra("outputPath"));
                    break;
                default:
                    break;
            }

        } else if (resultCode == RESULT_CANCELED && isStartCamera) {
            // In camera-only mode a cancel from the camera, or from any later step, closes the
            // picker with no result set.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results arrive when the request is interrupted; nothing is done and the user can
        // try again.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST:
                // Denial shows the explanation dialog again; a grant re-runs initLoader, which now
                // passes the check and starts loading.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showStorageDialogRationale();
                } else {
                    initLoader();
                }

                break;
            case CAMERA_PERMISSION_REQUEST:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showCameraRationale();
                } else {
                    startCamera();
                }
                break;
            default:
                break;
        }
    }

    private void showCameraRationale(){
        // Dialog is built once and reused; later calls only show it again if it is hidden, so it
        // never stacks.
        if(cameraDialog == null){
            cameraDialog = new AlertDialog.Builder(this)
                    .setTitle("帮助")
                    .setMessage("当前应用缺少相机权限。\n\n请点击\"设置\"-\"授权\"打开\"电话\"权限。\n\n或者点击\"忽略\"跳过该设置\"")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraDialog.dismiss();
                            startAppSettings();
                        }
                    })
                    .setNegativeButton("忽略", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cameraDialog.dismiss();
                        }
                    })
                    .show();
        }else if(!cameraDialog.isShowing()){
            cameraDialog.show();
        }
    }

    private void showStorageDialogRationale() {
        // Same reuse as the camera dialog, but here the negative button closes the picker, since
        // the grid cannot work without storage access.
        if(storageDialog == null){
            storageDialog = new AlertDialog.Builder(this)
                    .setTitle("帮助")
                    .setMessage("当前应用缺少访问存储空间的权限。\n\n该权限使用与读取手机图片。\n\n点击\"设置\"-\"授权\"，打开\"存储空间\"权限。\n\n或点击\"返回\"返回至上一级。")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            storageDialog.dismiss();
                            startAppSettings();
                        }
                    })
                    .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            storageDialog.dismiss();
                            // Leaves without setting a result, so the caller gets a cancelled
                            // result.
                            finishActivity();
                        }
                    })
                    .show();
        }else if(!storageDialog.isShowing()){
            storageDialog.show();
        }
    }

    private void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees Glide's in-memory image cache when the grid goes away.
        Glide.get(getApplication()).clearMemory();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // package: URI opens the settings page of this app, where the user can grant the missing
        // permission.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

}
