/*
 * Covers the end-cap display screens against the test server. On the sign-up list, a full plan
 * only toasts, while an open plan opens its detail screen. That detail posts the amount and
 * finishes with an OK result. The execution list takes a camera result, uploads the photo,
 * registers it and refreshes its hint of pending photos. The home asks for the pending count and
 * keeps it in shared preferences. A mark taken before each action limits the request checks to
 * calls made after it.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.is.activity.ImageSelectorActivity2;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.PodiumDisplayActivity_BM;
import com.taldalin.app.shopkeeper.activity.PodiumDisplayActivity_ZXZ;
import com.taldalin.app.shopkeeper.activity.PodiumDisplayDetailActivity_BM;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** End-cap display (堆头陈列 tile): plans and sign-up, execution photos, the home count of photos not yet uploaded. */
@RunWith(RobolectricTestRunner.class)
public class EndCapTest {

    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        Ops.signIn("店长");
    }

    @Test
    public void signUpForAPlan() {
        PodiumDisplayActivity_BM plans = Robolectric.buildActivity(PodiumDisplayActivity_BM.class,
                new Intent(RuntimeEnvironment.getApplication(), PodiumDisplayActivity_BM.class)).setup().get();
        ListView list = (ListView) plans.findViewById(R.id.lv_podium_display_bm);
        String shown = Ops.items(list, 2);
        assertTrue(shown, shown.contains("夏季饮料端架") && shown.contains("零食促销堆头"));
        Ops.tap(Ops.itemView(list, 1).findViewById(R.id.btn_BaoMing_item_baohuo_seek_result));
        // The second plan is full, so tapping its sign-up only shows this toast.
        assertEquals("抱歉，本堆头陈列名额已满", ShadowToast.getTextOfLatestToast());

        Ops.tap(Ops.itemView(list, 0).findViewById(R.id.btn_BaoMing_item_baohuo_seek_result));
        // The plan list starts the detail for a result. Robolectric only records that intent, so
        // the test builds the detail from it.
        ShadowActivity.IntentForResult opened = shadowOf(plans).getNextStartedActivityForResult();
        assertEquals("DT202406001", opened.intent.getStringExtra("DTnumber"));
        // The mark comes before setup because the detail asks GetDuiTouProduct and GetSignUpCount
        // while it is being created.
        int mark = Ops.mark();
        PodiumDisplayDetailActivity_BM detail = Robolectric.buildActivity(PodiumDisplayDetailActivity_BM.class, opened.intent).setup().get();
        assertTrue(Ops.request(mark, "ShopApp.Service.GetDuiTouProduct").contains("DT202406001"));
        Ops.request(mark, "ShopApp.Service.GetSignUpCount");
        Ops.shows(detail, "夏季饮料端架");

        mark = Ops.mark();
        ((EditText) detail.findViewById(R.id.value)).setText("");
        Ops.tap(detail.findViewById(R.id.Send_podium_display_detail_bm));
        // An empty amount sends nothing; since is used here to check the log without requiring the
        // call to appear.
        assertTrue(Ops.since(mark, "ShopApp.Service.DuiTouSend").isEmpty());
        ((EditText) detail.findViewById(R.id.value)).setText("2");
        Ops.tap(detail.findViewById(R.id.Send_podium_display_detail_bm));
        // The body is compared as an exact string, so field order and form matter: amount is a
        // bare number and the Version key is unquoted.
        assertEquals("{\"userid\":\"APP_13800000001\",\"storeCode\":\"S001\",\"num\":\"DT202406001\",\"amount\":2,\"isConfirm\":\"0\",Version:\"2\"}",
                Ops.request(mark, "ShopApp.Service.DuiTouSend"));
        Ops.waitFor("signed up", detail::isFinishing);
        // A successful sign-up finishes the detail with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void executionPhotoUpload() throws Exception {
        int mark = Ops.mark();
        PodiumDisplayActivity_ZXZ running = Robolectric.buildActivity(PodiumDisplayActivity_ZXZ.class,
                new Intent(RuntimeEnvironment.getApplication(), PodiumDisplayActivity_ZXZ.class)).setup().get();
        ListView list = (ListView) running.findViewById(R.id.lv_podium_display_zxz);
        String shown = Ops.items(list, 2);
        assertTrue(shown, shown.contains("夏季饮料端架") && shown.contains("母亲节礼盒堆头"));

        // the camera of the image picker hands back its photo with the place it was taken
        File photo = File.createTempFile("endcap", ".jpg");
        // Four fixed bytes are enough for the file; its path is what goes into the result under
        // REQUEST_OUTPUT.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        ArrayList<String> output = new ArrayList<>();
        output.add(photo.getPath());
        Intent result = new Intent().putStringArrayListExtra(ImageSelectorActivity2.REQUEST_OUTPUT, output).putExtra("shootAddr", "示例路1号");
        // onActivityResult is protected in Activity, so it is called through ReflectionHelpers
        // with request code 100 and the picker's result.
        mark = Ops.mark();
        // (the camera is opened once the shop's location is known; its result comes back under request code 100)
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(running, "onActivityResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 100),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, result));
        Ops.request(mark, "UploadImage");
        // The image goes to UploadImage first and is then registered with DTUploadImgV2.
        String registered = Ops.request(mark, "ShopApp.Service.DTUploadImgV2");
        assertTrue(registered, registered.startsWith("{\"shopCode\":\"S001\"") && registered.contains("\"picSituation\":\"http://127.0.0.1:"));
        Ops.toasts("上传成功");
        // after an upload the count of photos still missing is asked again
        Ops.request(mark, "ShopApp.Service.GetNoUploadDT");
        // The hint is rewritten once GetNoUploadDT answers; the count of 2 is the same one the
        // home test below expects.
        Ops.waitFor("hint", () -> "您有2个堆头图片未上传".equals(((TextView) running.findViewById(R.id.tv_hint_podium_display_zxz)).getText().toString()));
    }

    @Test
    public void homeCountsPhotosNotUploaded() {
        int mark = Ops.mark();
        // Opening the home on its own triggers GetNoUploadDT, sent with the shop code and Version
        // 1.
        Ops.home();
        assertEquals("{\"shopCode\":\"S001\",Version:\"1\"}", Ops.request(mark, "ShopApp.Service.GetNoUploadDT"));
        // The count in the answer is kept as the string "2" under NoUploadDTNumber in the mdj
        // preferences. The empty default keeps the wait polling until that value is written.
        Ops.waitFor("count kept", () -> "2".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("mdj", Context.MODE_PRIVATE).getString("NoUploadDTNumber", "")));
    }
}
