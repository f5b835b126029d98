/*
 * Reads a barcode or QR code from the camera preview, from a picked image or from typed text, and
 * passes on the first result. Preview frames are decoded on a HandlerThread that onResume creates
 * and onPause quits. The camera opens only when that thread, the surface, the permission and a
 * camera are all present, so onResume, surfaceCreated and the permission callback each try
 * startCamera. Each decoded result returns to the UI thread. handleDecode is guarded by mHandled,
 * so only the first code counts.
 */
package com.quavitia.frame.dept.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.quavitia.frame.dept.R;
import com.taldalin.app.shopkeeper.activity.BaoHuoSeekResultActivity;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：用摄像头预览帧（zxing）识别条码 / 二维码，也可以从相册图片识别，或手动输入条码。
 * <p>
 * 读到的码按启动者的 "from_where" 放进结果：EndTime → "EndTime_result"，newgoods → "newgoods"，
 * labelapply → "label_result"，OrderQuery → "OrderQuery"，orderquery → "orderquery"，其余（baohuo、JS 桥）
 * → "result"；启动者的 extras（如 JS 桥的 "Identifier"）原样带回，结果码 RESULT_OK。
 * 首页（from_where = main）是 startActivity 打开的，读到的码直接作为关键字搜索商品。
 * 页面（JS 桥）打开时若拒绝相机权限，以 RESULT_ERROR (-2) 返回。
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = "CaptureActivity";

    /** 与 BaseWebViewActivity.RESULT_ERROR 相同 */
    public static final int RESULT_ERROR = -2;

    /**
     * Request codes used only inside this screen: one for the permission prompt, one for the image
     * picker.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 70;
    private static final int REQUEST_ALBUM = 71;

    private SurfaceView mPreviewView;
    private TextView mHintView;
    private EditText mInputView;

    private String mFromWhere;
    private Camera mCamera;
    private boolean mSurfaceReady;
    /**
     * Set once a code is handled; after that no more frames are requested, the camera cannot
     * restart and later codes are ignored.
     */
    private boolean mHandled;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private final MultiFormatReader mReader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // Chooses the result key in resultKey; the value main makes handleDecode start a product
        // search instead.
        mFromWhere = getIntent().getStringExtra("from_where");

        mPreviewView = (SurfaceView) findViewById(R.id.capture_preview);
        mHintView = (TextView) findViewById(R.id.capture_hint);
        mInputView = (EditText) findViewById(R.id.capture_input);
        mPreviewView.getHolder().addCallback(this);

        findViewById(R.id.capture_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInput();
            }
        });
        mInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitInput();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.capture_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "选择二维码图片"), REQUEST_ALBUM);
            }
        });
        findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Live frames hint only the character set; decodeBitmap also sets TRY_HARDER for album
        // images.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mReader.setHints(hints);

        // With no camera the screen stays usable for typing or picking an image; permission is
        // requested only when a camera exists and is not yet allowed.
        if (Camera.getNumberOfCameras() == 0) {
            mHintView.setText("未检测到摄像头，请手动输入条码或从相册选择二维码图片");
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on each resume because onPause quits the old one; startCamera does nothing
        // until mDecodeHandler is set.
        mDecodeThread = new HandlerThread("capture-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        startCamera();
    }

    @Override
    protected void onPause() {
        // The camera is released first. mDecodeHandler is cleared so a late preview callback finds
        // no handler and drops its frame.
        stopCamera();
        if (mDecodeThread != null) {
            mDecodeThread.quit();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface may appear before or after onResume; whichever comes second opens the
        // camera.
        mSurfaceReady = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview needs a live surface, so the camera is released as soon as the surface goes
        // away.
        mSurfaceReady = false;
        stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // An empty result array, as when the prompt is dismissed, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, "没有相机权限，无法扫描", Toast.LENGTH_SHORT).show();
                // 只有页面（JS 桥，带 Identifier）按 RESULT_ERROR 处理；其余启动者只认有数据的返回，不给数据
                if (getIntent().hasExtra("Identifier")) {
                    setResult(RESULT_ERROR, resultIntent(null));
                }
                finish();
            }
        }
    }

    private void startCamera() {
        // Returns early if the camera is already open, the surface, decode thread or permission is
        // missing, there is no camera, or a code was already handled. The three callers therefore
        // open the camera at most once.
        if (mCamera != null || !mSurfaceReady || mDecodeHandler == null || mHandled
                || Camera.getNumberOfCameras() == 0
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            mCamera = Camera.open();
            // Camera.open() gives null when there is no back-facing camera, so the camera at index
            // 0 is tried instead.
            if (mCamera == null) {
                mCamera = Camera.open(0);
            }
            // 竖屏预览
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            // Continuous focus is set only when the device lists it; otherwise the default focus
            // mode is kept.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(mPreviewView.getHolder());
            mCamera.startPreview();
            requestPreviewFrame();
        } catch (Exception e) {
            // Any failure, even one after the camera opened, releases it and leaves typing and
            // album picking as the ways in.
            Log.e(TAG, "open camera failed", e);
            stopCamera();
            mHintView.setText("摄像头打开失败，请手动输入条码或从相册选择二维码图片");
        }
    }

    private void stopCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Clearing the field lets startCamera open the camera again later and makes pending
            // frame callbacks drop their data.
            mCamera = null;
        }
    }

    /**
     * 每次只取一帧，识别完（失败）再取下一帧。
     */
    private void requestPreviewFrame() {
        if (mCamera == null || mHandled) {
            return;
        }
        mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                // The handler and camera are checked once here; if onPause has already cleared
                // either one, the frame is dropped and no further frame is requested until the
                // camera restarts.
                final Handler handler = mDecodeHandler;
                if (data == null || handler == null || mCamera == null) {
                    return;
                }
                final Camera.Size size = camera.getParameters().getPreviewSize();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the decode thread. The result goes back to the UI thread, where
                        // handleDecode and requestPreviewFrame work with the camera and the views.
                        final String code = decodeFrame(data, size.width, size.height);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (code != null) {
                                    handleDecode(code);
                                } else {
                                    // A failed frame asks for the next one; requestPreviewFrame
                                    // stops by itself once the camera is gone or a code was
                                    // handled.
                                    requestPreviewFrame();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 识别一帧 YUV 预览数据；传感器是横向的，先按竖屏转 90° 再识别，认不出再用原方向试一次。
     */
    private String decodeFrame(byte[] data, int width, int height) {
        // Only the first width*height bytes, the luminance plane, are used. Pixel (x, y) moves to
        // row x, column height-1-y of an image that is height pixels wide, a clockwise quarter
        // turn. With width 4 and height 2, pixel (1, 0) lands at index 1*2+2-0-1 = 3, which is row
        // 1, column 1.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        String code = decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
        if (code == null) {
            code = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        }
        return code;
    }

    private String decode(LuminanceSource source) {
        try {
            return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reader is reset after success and failure alike, so state from one frame does
            // not carry into the next.
            mReader.reset();
        }
    }

    /**
     * 识别一张图片中的条码 / 二维码
     */
    private String decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void submitInput() {
        // The text is trimmed, so input made only of spaces counts as empty.
        String code = mInputView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入条码", Toast.LENGTH_SHORT).show();
            return;
        }
        handleDecode(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without a URI is ignored without a message.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String code = null;
            try {
                Uri uri = data.getData();
                InputStream in = getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    in.close();
                }
                if (bitmap != null) {
                    code = decodeBitmap(bitmap);
                }
            } catch (Exception e) {
                Log.e(TAG, "decode image failed", e);
            }
            // null covers an unreadable image, a failed decode and an image with no code, so all
            // of them get the same toast.
            if (code == null) {
                Toast.makeText(this, "未识别到条码/二维码", Toast.LENGTH_SHORT).show();
            } else {
                handleDecode(code);
            }
        }
    }

    /**
     * 处理读到的码：首页直接搜索，其余交回启动者。
     */
    public void handleDecode(String code) {
        // Camera frames, typed input and album images all end here; the flag makes the first code
        // the only one acted on.
        if (mHandled) {
            return;
        }
        mHandled = true;
        stopCamera();
        // For the home screen the code becomes a search keyword in a new screen and no result is
        // set; every other launcher gets it back through setResult.
        if ("main".equals(mFromWhere)) {
            Intent intent = new Intent(this, BaoHuoSeekResultActivity.class);
            intent.putExtra("seek_keyword", code);
            intent.putExtra("title", "搜索结果");
            startActivity(intent);
        } else {
            setResult(RESULT_OK, resultIntent(code));
        }
        finish();
    }

    private Intent resultIntent(String code) {
        Intent intent = new Intent();
        // The launcher's extras are copied first, so the code written afterwards replaces any
        // extra that already uses the same key.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A null code, as in the permission error, still puts the key, with a null value.
        intent.putExtra(resultKey(mFromWhere), code);
        return intent;
    }

    /**
     * 各启动者在 onActivityResult 中读取的键
     */
    private static String resultKey(String fromWhere) {
        // Matching is case-sensitive, so OrderQuery and orderquery get different keys; null or any
        // other value gives result.
        if ("EndTime".equals(fromWhere)) {
            return "EndTime_result";
        } else if ("newgoods".equals(fromWhere)) {
            return "newgoods";
        } else if ("labelapply".equals(fromWhere)) {
            return "label_result";
        } else if ("OrderQuery".equals(fromWhere)) {
            return "OrderQuery";
        } else if ("orderquery".equals(fromWhere)) {
            return "orderquery";
        }
        return "result";
    }
}
