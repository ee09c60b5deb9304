/*
 * Walks the projects tab and the volunteer screens against TestBackend, with logIn opening a
 * session and mainTab showing a main-screen tab. follow() turns the last Intent an activity
 * started into the real next activity, so each test moves through screens in the order a user
 * would. Loading, uploads and saves finish after later looper turns, so checks wait with idleUntil
 * instead of a single idle. The static helpers here (tapMineCard, follow, settle, row, photo) and
 * the NAME and ID_NO login are also imported by SignTest, so changing them affects both classes.
 */
package com.syvivex.welfare.projection;

import static com.syvivex.welfare.TestBackend.logIn;
import static com.syvivex.welfare.TestBackend.mainTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentVolunteerCardBinding;
import app.binding.VolunteerApplyBinding;

import com.lqr.picker.ImageSelectActivity;
import com.lqr.preview.PreviewActivity;
import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.ui.mine.MineFragment;
import com.syvivex.welfare.ui.mine.record.SponsorPlanActivity;
import com.syvivex.welfare.ui.other.MainActivity;
import com.syvivex.welfare.ui.projection.hy.HyProjectionActivity;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerActivity;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerApplyActivity;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerApplyFragment;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerCardActivity;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerCardFragment;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Projects, the volunteer intro, application and card from the main screen's projects tab. */
@RunWith(RobolectricTestRunner.class)
public class ProjectionTest {

    /**
     * Every test gets a fresh backend. Tests that need someone other than NAME first seed that
     * person through backend.server.seedPerson and then log in as them.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * NAME and ID_NO form the login of the seeded volunteer that several tests here and in
     * SignTest rely on.
     */
    static final String NAME = "张三";
    static final String ID_NO = "330106199003071236";

    /** The mine tab's volunteer card at position (0 card, 1 activity manage, 2 sign manage), tapped. */
    static MainActivity tapMineCard(int position) {
        MainActivity main = mainTab(R.id.navigation_mine);
        // Index 3 of the main screen's fragment list is the mine tab; the cards live in its header
        // binding.
        RecyclerView cards = ((MineFragment) main.fragments.get(3)).headerBinding.midFunctionRv;
        // The card list fills only after a load, so the click waits until exactly three cards are
        // present. The click goes to logoIv inside the row, not to the row view itself.
        TestBackend.idleUntil(() -> cards.getAdapter().getItemCount() == 3);
        row(cards, position).findViewById(R.id.logoIv).performClick();
        return main;
    }

    /** Opens the screen the last tap started, checked to be cls. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent it returns. After a call here, a later follow
        // or check on the same activity only sees activities started after this point.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Passing the captured Intent to buildActivity delivers its extras to the new screen, just
        // as the app's own start would.
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Lets a refresh layout's autoRefresh, which starts after its animation delay, reach its listener. */
    static void settle() {
        // idleMainLooper with a duration advances the looper's clock by two seconds and runs every
        // task due by then.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    static View row(RecyclerView list, int position) {
        // The scroll comes first because a position without a laid-out holder would make
        // findViewHolderForAdapterPosition return null and the itemView call throw.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void projectListSponsorAndDetail() {
        logIn(backend, NAME, ID_NO);
        MainActivity main = mainTab(R.id.navigation_projection);
        View tab = main.fragments.get(1).getView();
        RecyclerView list = tab.findViewById(R.id.contentRv);
        // Two projects and the footer; a volunteer gets no apply button.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.applyTextView).getVisibility());
        // 张三 is sponsored (help type 2): the banner shows and opens the sponsor plan.
        View sponsor = tab.findViewById(R.id.sponsorRootView);
        TestBackend.idleUntil(() -> sponsor.getVisibility() == View.VISIBLE);
        sponsor.performClick();
        // This pops the sponsor-plan Intent, so the follow below sees only the detail screen that
        // the row click starts.
        assertEquals(SponsorPlanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        row(list, 0).performClick();
        HyProjectionActivity detail = follow(main, HyProjectionActivity.class);
        RecyclerView sections = detail.findViewById(R.id.recyclerView);
        // On the detail screen, the section at position 1 holds the top banner, and a tap on it
        // starts the image preview.
        row(sections, 1).findViewById(R.id.topBannerIv).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
    }
    @Test
    public void volunteerIntroAndApplyState() {
        // This test logs in as a freshly seeded person rather than NAME, so the project rows show
        // the apply button.
        backend.server.seedPerson("赵六", "330106199505051234", "13900000006", false);
        logIn(backend, "赵六", "330106199505051234");
        MainActivity main = mainTab(R.id.navigation_projection);
        RecyclerView list = main.fragments.get(1).getView().findViewById(R.id.contentRv);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Not a volunteer: the apply button shows and opens the intro.
        View apply = row(list, 0).findViewById(R.id.applyTextView);
        assertEquals(View.VISIBLE, apply.getVisibility());
        apply.performClick();
        VolunteerActivity intro = follow(main, VolunteerActivity.class);
        assertEquals(View.VISIBLE, intro.binding.bottomRootView.getVisibility());
        // The grid section keeps one spacing decoration when bound again.
        RecyclerView sections = intro.findViewById(R.id.recyclerView);
        RecyclerView grid = row(sections, 3).findViewById(R.id.contentRv);
        // A payload update rebinds the holder that already exists, so grid is still the view being
        // rebound. A count of 1 shows that binding does not stack a new decoration each time.
        sections.getAdapter().notifyItemChanged(3, "rebind");
        ShadowLooper.idleMainLooper();
        assertEquals(1, grid.getItemDecorationCount());

        // No application yet: the apply state opens the form.
        intro.binding.applyTextView.performClick();
        // The intro fetches the application state before moving on, so the test waits for a queued
        // Intent. It uses peek so that follow can still take that Intent.
        TestBackend.idleUntil(() -> shadowOf(intro).peekNextStartedActivity() != null);
        follow(intro, VolunteerApplyActivity.class);
    }

    @Test
    public void applicationFormAndResult() throws Exception {
        backend.server.seedPerson("赵六", "330106199505051234", "13900000006", false);
        logIn(backend, "赵六", "330106199505051234");
        VolunteerApplyActivity activity = Robolectric.buildActivity(VolunteerApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VolunteerApplyActivity.class)).setup().get();
        VolunteerApplyFragment form = (VolunteerApplyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerView);
        VolunteerApplyBinding b = form.binding;
        // The phone field is filled in advance from the logged-in person's record.
        assertEquals("13900000006", b.phoneEt.getText().toString());

        // Portrait from the album: picked, compressed, uploaded.
        b.portraitImageView.performClick();
        // In the source dialog, btnTwoTextView is the album choice. receiveResult then hands the
        // picker's result back carrying the path of the JPEG written by photo().
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTwoTextView).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(ImageSelectActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(photo()))));
        // remoteImageUrl is set only once compression and upload have finished, so it marks the
        // end of the portrait step.
        TestBackend.idleUntil(() -> form.remoteImageUrl != null);

        // Gender and clothes size from the wheel pickers (their first items), then the text fields.
        b.genderSelectLl.performClick();
        // Confirming without scrolling the wheel takes its first item, which gives 男 and S below.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTextView).performClick();
        b.clothesSizeSelectLl.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTextView).performClick();
        assertEquals("男", b.genderEt.getText().toString());
        assertEquals("S", b.clothesSizeEt.getText().toString());
        b.nameEt.setText("赵六");
        b.emailEt.setText("zhaoliu@example.com");
        b.professionEt.setText("工程师");
        b.unitEt.setText("杭州某公司");

        // Agreement not ticked: its dialog's agree ticks it and submits.
        b.applyTextView.performClick();
        // Agreeing both ticks the checkbox and submits, so no second click on apply is needed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTextView).performClick();
        assertTrue(b.checkView.isChecked());
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        VolunteerResultActivity result = follow(activity, VolunteerResultActivity.class);
        // The form finishes itself once it has started the result page.
        assertTrue(activity.isFinishing());

        // The success page: back to the main screen in a fresh task.
        result.findViewById(R.id.nextTextView).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared for equality, so any additional flag on the home Intent would
        // fail this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void volunteerCard() {
        logIn(backend, NAME, ID_NO);
        VolunteerCardActivity card = follow(tapMineCard(0), VolunteerCardActivity.class);
        FragmentVolunteerCardBinding b = ((VolunteerCardFragment) card.getSupportFragmentManager()
                .findFragmentById(R.id.containerView)).binding;
        // The card fragment loads through autoRefresh, which fires only after its animation delay.
        // settle() has to run before the wait, or the load never starts.
        settle();
        TestBackend.idleUntil(() -> b.bottomRootView.getVisibility() == View.VISIBLE);
        assertEquals(NAME, b.nameValueTv.getText().toString());
        assertEquals("ZYZ20240001", b.noValueTv.getText().toString());

        b.copyIv.performClick();
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZYZ20240001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Saved to the gallery off the main thread; the toast names the folder.
        b.applyTextView.performClick();
        // The button stays disabled while the image is being saved. Waiting for it to be enabled
        // again ties the wait to the end of the save.
        TestBackend.idleUntil(() -> b.applyTextView.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(card.getString(R.string.text_save_image_to_the_dir, "")));
    }

    /** The form's checks stop at the first gap, in screen order, each with its own toast. */
    @Test
    public void applyFormChecksInOrder() {
        backend.server.seedPerson("赵六", "330106199505051234", "13900000006", false);
        logIn(backend, "赵六", "330106199505051234");
        VolunteerApplyActivity activity = Robolectric.buildActivity(VolunteerApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VolunteerApplyActivity.class)).setup().get();
        VolunteerApplyFragment form = (VolunteerApplyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerView);
        VolunteerApplyBinding b = form.binding;
        // The phone field is cleared because the form fills it from the login, which would skip
        // the phone checks.
        b.phoneEt.setText("");
        // fill[i] answers tips[i]: each round clicks apply, expects tip i, then runs fill i so
        // that the next click stops at the next check. The two arrays are paired by index and must
        // keep the same length and order. Phone and email each appear twice, first with a value
        // that fails the format check and then with a valid one, so that both the empty tip and
        // the format tip are reached.
        Runnable[] fill = {
                () -> form.remoteImageUrl = "uploaded.jpg", () -> b.nameEt.setText("赵六"), () -> b.genderEt.setText("男"),
                () -> b.phoneEt.setText("2390000000"), () -> b.phoneEt.setText("13900000006"), () -> b.emailEt.setText("zhaoliu"),
                () -> b.emailEt.setText("zhaoliu@example.com"), () -> b.professionEt.setText("工程师"),
                () -> b.unitEt.setText("杭州某公司"), () -> b.clothesSizeEt.setText("L")};
        int[] tips = {R.string.text_no_person_image_tip, R.string.text_person_name_tip, R.string.text_person_gender_tip,
                R.string.text_person_phone_tip, R.string.text_input_legal_phone_num, R.string.text_person_email_tip,
                R.string.text_legal_email_tip, R.string.text_person_profession_tip, R.string.text_person_unit_tip,
                R.string.text_clothes_size_tip};
        for (int i = 0; i < tips.length; i++) {
            b.applyTextView.performClick();
            assertEquals(activity.getString(tips[i]), ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }
        // Then the real-name switch: its dialog's confirm only turns it back on.
        b.identifyInfoAuthSwitch.setChecked(false);
        b.applyTextView.performClick();
        Dialog authTip = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.text_please_auth_real_card_info),
                ((TextView) authTip.findViewById(R.id.id_dialog_operate_choice_title_tv)).getText().toString());
        authTip.findViewById(R.id.confirmTextView).performClick();
        assertTrue(b.identifyInfoAuthSwitch.isChecked());
        // Nothing was started, which shows that confirming the dialog only turns the switch back
        // on and does not submit.
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
    }

    /** The refused application's page: no call dialog on opening; the customer icon opens it; apply again. */
    @Test
    public void refusedResultPage() {
        VolunteerResultActivity page = Robolectric.buildActivity(VolunteerResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VolunteerResultActivity.class).putExtra("applySuccess", false)).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() == null);
        assertEquals(View.VISIBLE, page.rightImageView.getVisibility());
        page.rightImageView.performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        // The call dialog's tip line shows AppConfig.servicePhone exactly.
        assertEquals(AppConfig.servicePhone,
                ((TextView) call.findViewById(R.id.id_dialog_operate_choice_tip_tv)).getText().toString());
        call.dismiss();
        page.findViewById(R.id.nextTextView).performClick();
        assertEquals(VolunteerApplyActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A JPEG in the app's cache, as the album would give. */
    static String photo() throws Exception {
        // Each call overwrites the same cache file with a 200 by 200 bitmap compressed as a JPEG
        // at quality 90, then returns its absolute path in the form the picker result expects.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
