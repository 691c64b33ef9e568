package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.zenriren.carrieroperator.fp.OfflineFaceLivenessActivity;
import com.zenriren.carrieroperator.photopicker.PhotoPickerActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierSignActivity;
import com.zenriren.carrieroperator.ui.activity.MerchantSigningPicActivity;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;
import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest extends ServerTest {

    private Application app;

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void pickedPictureFillsTheSlotAndItsDeleteEmptiesIt() throws Exception {
        // This is the folder the picker lists. The count of 2 below assumes these two files are
        // the only pictures in it.
        File camera = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        File door = picture(new File(camera, "door.jpg"));
        File logo = picture(new File(camera, "logo.jpg"));
        // The logo is made 60 seconds newer than the door. The picker lists the newest photo at
        // position 0, so the single photo it returns is expected to be the logo.
        logo.setLastModified(door.lastModified() + 60000);
        MerchantSigningPicActivity pics = Robolectric.buildActivity(MerchantSigningPicActivity.class,
                new Intent().putExtra("openType", "0").putExtra("isEqual", true)).setup().get();

        click(pics, R.id.iv_logo);
        click(popup().getContentView(), R.id.tv_galley);
        Intent pick = nextForResult(pics, PhotoPickerActivity.class);
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, pick);
        RecyclerView photos = picker.findViewById(R.id.rv_photos);
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second tap is refused because this slot takes one photo, so only row 0 stays
        // selected.
        assertEquals("最多只能选择1张", toast());
        click(picker, R.id.btn_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(logo.getPath(), shadowOf(picker).getResultIntent().getStringArrayListExtra("picker_result").get(0));
        // Robolectric does not deliver results between activities, so the picker's answer is
        // handed back by hand.
        shadowOf(pics).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        click(pics, R.id.btn_down);
        // With the logo set, the complaint names another picture, which shows the logo was
        // accepted. After the delete below, the complaint names the logo, so the logo is checked
        // before the cover.
        assertEquals("请上传封面图片", toast());

        click(pics, R.id.iv_logo);
        // Tapping a filled slot opens the big-image screen instead of the gallery popup.
        Intent big = nextForResult(pics, ShowBigImgActivity.class);
        assertEquals(logo.getPath(), big.getStringExtra("key_img_path"));
        ShowBigImgActivity show = Robolectric.buildActivity(ShowBigImgActivity.class, big).setup().get();
        click(show, R.id.tv_delete);
        shadowOf(pics).receiveResult(big, shadowOf(show).getResultCode(), shadowOf(show).getResultIntent());
        click(pics, R.id.btn_down);
        assertEquals("请上传门店logo", toast());
    }

    @Test
    public void idCardWordsFillThePartnerFormAndNoWordsShowTheOcrError() throws Exception {
        // The camera writes to this file. The words beside it are what recognition reads back for
        // the card.
        File card = picture(FileUtil.getPicFile(app), "name=王芳", "idNumber=110101199003071234");
        CarrierSignActivity sign = Robolectric.buildActivity(CarrierSignActivity.class,
                new Intent().putExtra("fromType", "2")).setup().get();

        click(sign, R.id.iv_identify_card);
        Intent shot = nextForResult(sign, CameraActivity.class);
        assertEquals(card.getPath(), shot.getStringExtra("outputFilePath"));
        giveBack(sign, shot, open(CameraActivity.class, shot));
        assertEquals("110101199003071234", text(sign, R.id.et_identify_code));
        assertEquals("王芳", text(sign, R.id.et_carrier_name));

        // Rewriting the picture without lines deletes its words file. The same card then reads as
        // having no text, and the number field stays empty.
        picture(card);
        click(sign, R.id.iv_open_identify_card);
        Intent again = nextForResult(sign, CameraActivity.class);
        giveBack(sign, again, open(CameraActivity.class, again));
        assertTrue(ShadowToast.showedToast("识别错误：图片中没有识别到文字"));
        assertEquals("", text(sign, R.id.et_open_card_number));
    }

    @Test
    public void legalFrontCardIsKeptCompressedOnlyWithTheOpenCardNumber() throws Exception {
        picture(FileUtil.getPicFile(app), "name=王芳", "idNumber=110101199003071234");
        File kept = new File(StoragePaths.imgDirPath, FileUtil.getPicFile(app).getName());
        // This is removed first, so that the file existing at the end can only come from this
        // test.
        kept.delete();
        CarrierSignActivity sign = Robolectric.buildActivity(CarrierSignActivity.class,
                new Intent().putExtra("fromType", "2")).setup().get();

        // This number differs from the one in the card's words, so the front card is refused and
        // nothing is kept.
        type(sign, R.id.et_open_card_number, "110101199003079999");
        click(sign, R.id.iv_front_card);
        Intent shot = nextForResult(sign, CameraActivity.class);
        giveBack(sign, shot, open(CameraActivity.class, shot));
        assertTrue(ShadowToast.showedToast("请确认开户证件号和所选身份证照片上的号码一致"));
        assertFalse(kept.exists());

        type(sign, R.id.et_open_card_number, "110101199003071234");
        click(sign, R.id.iv_front_card);
        Intent again = nextForResult(sign, CameraActivity.class);
        giveBack(sign, again, open(CameraActivity.class, again));
        assertTrue(kept.isFile());
    }

    @Test
    public void licenceWordsFillTheMerchantFormOfTab2() throws Exception {
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        CreateFragment1 tab = merchantTab(main);

        picture(FileUtil.getPicFile(app), "证件编号=91110105MA01ABCD2X", "单位名称=北京晨光便利店有限公司", "地址=北京市朝阳区建国路88号");
        click(tab.getView(), R.id.iv_business_licence);
        Intent shot = nextForResult(main, CameraActivity.class);
        // The licence is shot as a general picture, not as an ID card.
        assertEquals("general", shot.getStringExtra("contentType"));
        giveBack(main, shot, open(CameraActivity.class, shot));
        assertEquals("91110105MA01ABCD2X", text(tab.getView(), R.id.et_business_licence));
        assertEquals("北京晨光便利店有限公司", text(tab.getView(), R.id.et_licence_name));
    }

    /** The partner form after its liveness check of the card holder, with the face picture given to the camera. */
    private CarrierSignActivity checkFace(File face) throws Exception {
        CarrierSignActivity sign = Robolectric.buildActivity(CarrierSignActivity.class,
                new Intent().putExtra("fromType", "2")).setup().get();
        // Lets posted startup work run before the form is filled.
        idle();
        type(sign, R.id.et_open_card_number, "110101199003071234");
        click(sign, R.id.iv_online_check);
        Intent shot = nextForResult(sign, CameraActivity.class);
        giveBack(sign, shot, open(CameraActivity.class, shot));
        // The positive button of the confirm dialog starts the liveness screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent liveness = nextForResult(sign, OfflineFaceLivenessActivity.class);
        // A copy of the asked intent carries the face path, so the liveness screen returns that
        // picture.
        giveBack(sign, liveness, open(OfflineFaceLivenessActivity.class,
                new Intent(liveness).putExtra("liveness_image", face.getPath())));
        return sign;
    }

    @Test
    public void aFaceOfSomeoneElseScoresBelow80AndIsRefused() throws Exception {
        picture(FileUtil.getPicFile(app), "name=王芳", "idNumber=110101199003071234");
        File stranger = picture(new File(app.getFilesDir(), "stranger.jpg"), "name=李强", "idNumber=110101198512120011");
        File holder = picture(new File(app.getFilesDir(), "holder.jpg"), "name=王芳", "idNumber=110101199003071234");

        CarrierSignActivity refused = checkFace(stranger);
        assertTrue(ShadowToast.showedToast("身份核实失败，请重新核实"));
        // Toasts pile up across both checks, so no success toast may exist before the holder's
        // face is tried.
        assertFalse(ShadowToast.showedToast("身份核实成功"));
        // After a refusal the check stays enabled so it can be tried again. After a success it is
        // disabled.
        assertTrue(refused.findViewById(R.id.iv_online_check).isEnabled());

        CarrierSignActivity passed = checkFace(holder);
        assertTrue(ShadowToast.showedToast("身份核实成功"));
        assertFalse(passed.findViewById(R.id.iv_online_check).isEnabled());
    }
}
