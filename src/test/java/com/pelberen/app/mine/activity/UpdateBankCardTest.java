/*
 * Tests UpdateBankCardActivity for a user whom Phone.login and Phone.verify prepare. photo
 * imitates choosing a gallery picture and cropping it, answering request codes 101 and 102 and
 * writing the card's lines into the crop file. fill waits for the read and upload, picks an area
 * and opens the branch dialog. The tests then pick a branch and submit, checking toasts, finishing
 * and the refreshed user info.
 */
package com.pelberen.app.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.mine.Phone;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.CameraUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

/**
 * Binding and changing the bank card of a verified user, its number and bank read from the card's
 * picture by OCR.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateBankCardTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts StandInServer once, before the first test; the card checks and user info asserted
        // below come from its answers.
        StandInServer.start();
    }

    /**
     * Builds the screen directly with the given type extra; type 1 shows the change-card title.
     */
    private static UpdateBankCardActivity open(int type) {
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(UpdateBankCardActivity.class, intent).setup().get();
    }

    /** A gallery picture, cropped to a card showing these lines (or left unwritten by the crop). */
    private static void photo(UpdateBankCardActivity activity, String... lines) {
        // The card view opens a chooser dialog, and its album button asks for a gallery picture.
        activity.findViewById(R.id.iv_bankcard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // Answering 101 with a picture URI leaves the crop's output path in
        // CameraUtil.cropPhotoName, which the lines below write to.
        Phone.answer(activity, 101, new Intent().setData(Uri.fromFile(Phone.png("album"))));
        // With no lines the crop file is left unwritten, which the input-check test uses to make
        // the card read fail.
        if (lines.length > 0) {
            Phone.draw(new File(CameraUtil.cropPhotoName), lines);
        }
        // Answering 102 with no data delivers the crop result, after which the card picture is
        // read.
        Phone.answer(activity, 102, null);
    }

    /** The card's picture read into number and bank and uploaded; the area picked. */
    private static void fill(UpdateBankCardActivity activity, String card) {
        // The digits are spaced in groups of four as on a card, so 6222020200112233446 is drawn as
        // "6222 0202 0011 2233 446". The number field must show them with the spaces removed.
        photo(activity, "中国工商银行", card.replaceAll("(\\d{4})", "$1 "));
        Phone.until(() -> activity.bankCardImg != null);
        assertEquals(card, ((EditText) activity.findViewById(R.id.et_bankcard)).getText().toString());
        assertEquals("中国工商银行", ((EditText) activity.findViewById(R.id.et_bank_name)).getText().toString());
        activity.findViewById(R.id.tv_area).performClick();
        // Picks the province, city and district at indexes 0, 0 and 2.
        Phone.pick(0, 0, 2);
        assertEquals("北京市北京市朝阳区", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
        activity.findViewById(R.id.tv_bank_branch).performClick();
        // Waits for a showing dialog that is not a ProgressDialog, which is the branch list once
        // it has loaded.
        Phone.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
    }

    @Test
    public void aVerifiedUserBindsTheCardFromMineThenChangesItAndDeposits() {
        Phone.login();
        Phone.verify();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchFragment(MainActivity.TAB_MINE);
        shadowOf(Looper.getMainLooper()).idle();
        // Cash-out on the Mine tab starts the card screen, with the binding title.
        main.findViewById(R.id.tv_out_cash).performClick();
        Phone.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        UpdateBankCardActivity activity = Robolectric.buildActivity(UpdateBankCardActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("绑定银行卡", ((TextView) activity.findViewById(R.id.topbar_title)).getText().toString());
        fill(activity, "6222020200112233446");
        // Picks the second branch, which becomes bankBranch.
        Phone.pick(1);
        assertEquals("中国工商银行北京朝阳门支行", activity.bankBranch);
        activity.findViewById(R.id.tv_next).performClick();
        Phone.toast("银行卡绑定成功");
        assertTrue(activity.isFinishing());

        activity = open(1);
        assertEquals("更换银行卡", ((TextView) activity.findViewById(R.id.topbar_title)).getText().toString());
        fill(activity, "6222020200112233453");
        // Picking index 3 leads to a dialog where the branch and address are typed in by hand.
        Phone.pick(3);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_branch)).setText("中国工商银行北京西单支行");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_address)).setText("北京市西城区西单北大街");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        activity.findViewById(R.id.tv_next).performClick();
        Phone.toast("银行卡更换成功");
        // The user info is read again to confirm the new card and bank were stored.
        UserInfo user = Phone.first(new UserInfoViewModel().userinfoFlowable).getValue();
        assertEquals("6222020200112233453", user.getBankCard());
        assertEquals("中国工商银行", user.getBankName());
        // Clears main's queue so the deposit intent is the next one read.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_deposit).performClick();
        Phone.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(DepositActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCardScreenChecksItsInputAndTheServerRefusesABadNumber() {
        Phone.login();
        Phone.verify();
        UpdateBankCardActivity activity = open(0);
        // Each step is gated on the one before it: the area needs a bank name, Next needs the card
        // picture, and the branch needs an area.
        activity.findViewById(R.id.tv_area).performClick();
        Phone.toast("请填写开户银行");
        activity.findViewById(R.id.tv_next).performClick();
        Phone.toast("请上传银行卡正面照片");
        ((EditText) activity.findViewById(R.id.et_bank_name)).setText("中国工商银行");
        activity.findViewById(R.id.tv_bank_branch).performClick();
        Phone.toast("请选择开户地区");

        // A crop that wrote no picture: OCR cannot read it.
        photo(activity);
        Phone.toast("银行卡识别失败，请手动填写卡号和银行");

        // A number ending in 445 passes the screen's checks but is refused on submit, and the
        // screen stays open.
        fill(activity, "6222020200112233445");
        Phone.pick(0);
        activity.findViewById(R.id.tv_next).performClick();
        Phone.toast("银行卡信息有误，请核对后重新提交");
        assertTrue(!activity.isFinishing());
    }
}
