/*
 * Walks the mine tab and the screens it opens for a logged-in volunteer with a bound bank card,
 * covering the header and its cards, identity and base info, apply records and the sponsor plan,
 * and settings, about, exit and closing the account. Each test logs in through TestBackend.logIn
 * and reaches the tab with MineScreens.mineTab. It moves on by tapping a row and following the
 * intent that tap started. Waits for server answers go through TestBackend.idleUntil, with a
 * condition on what the screen shows.
 */
package com.syvivex.welfare.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtil;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.share.ShareActivity;
import com.syvivex.welfare.ui.mine.MineFragment;
import com.syvivex.welfare.ui.mine.identify.BaseInfoActivity;
import com.syvivex.welfare.ui.mine.identify.BaseInfoFragment;
import com.syvivex.welfare.ui.mine.identify.IdentifyInfoActivity;
import com.syvivex.welfare.ui.mine.identify.IdentifyInfoFragment;
import com.syvivex.welfare.ui.mine.record.ApplyRecordActivity;
import com.syvivex.welfare.ui.mine.record.ApplyRecordFragment;
import com.syvivex.welfare.ui.mine.record.SponsorPlanActivity;
import com.syvivex.welfare.ui.mine.record.SponsorPlanFragment;
import com.syvivex.welfare.ui.mine.setting.AboutActivity;
import com.syvivex.welfare.ui.mine.setting.AboutFragment;
import com.syvivex.welfare.ui.mine.setting.CloseAccountActivity;
import com.syvivex.welfare.ui.mine.setting.CloseAccountFragment;
import com.syvivex.welfare.ui.mine.setting.SettingActivity;
import com.syvivex.welfare.ui.mine.setting.SettingFragment;
import com.syvivex.welfare.ui.other.SplashActivity;
import com.syvivex.welfare.ui.other.WebViewActivity;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mine tab of the main screen and the screens it opens, logged in as the stand-in's volunteer 张三.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * ApplyRecordRefreshTest logs in with this name and ID number too; LoginRulesTest treats the
     * same number as valid.
     */
    static final String NAME = "张三";
    static final String ID_NO = "330106199003071236";

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void mineTab() {
        TestBackend.logIn(backend, NAME, ID_NO);
        MineFragment mine = MineScreens.mineTab();
        Activity main = mine.getActivity();
        // The header shows the name only once the user info has loaded.
        TestBackend.idleUntil(() -> NAME.equals(mine.headerBinding.nameTextView.getText().toString()));

        // A volunteer: the card reads "authorised" and the three volunteer cards show.
        assertEquals(main.getString(R.string.text_has_auth), mine.headerBinding.operateTv.getText().toString());
        RecyclerView cards = mine.headerBinding.midFunctionRv;
        assertEquals(3, cards.getAdapter().getItemCount());
        // The click goes to the logo inside the first card, not to the card's row.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.logoIv).performClick();
        MineScreens.started(main, VolunteerCardActivity.class);

        // Becoming a volunteer again does nothing; share opens the share screen.
        mine.headerBinding.operateTv.performClick();
        // peek does not consume; null means the tap started nothing.
        assertNull(shadowOf(main).peekNextStartedActivity());
        mine.headerBinding.shareImageView.performClick();
        MineScreens.started(main, ShareActivity.class);

        // The invite page reloads the user first, then opens the activity page.
        mine.headerBinding.inviteLogoImageView.performClick();
        // The page is started only after the user reloads, so this waits with peek and leaves the
        // intent queued for started to check.
        TestBackend.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AppConfig.activityUrl, MineScreens.started(main, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void identityAndBaseInfo() {
        TestBackend.logIn(backend, NAME, ID_NO);
        MineFragment mine = MineScreens.mineTab();
        // Position 1 of the tab's list opens identity info.
        MineScreens.tap(mine.binding.contentList, 1);
        IdentifyInfoActivity identify = MineScreens.follow(mine.getActivity(), IdentifyInfoActivity.class);
        IdentifyInfoFragment info = (IdentifyInfoFragment) identify.getSupportFragmentManager().findFragmentById(R.id.containerView);
        TestBackend.idleUntil(info::hasUserId);
        RecyclerView rows = info.binding.recyclerView;
        // The card is bound, so the bank card row has no hint.
        assertEquals("", MineScreens.desc(rows, 5));

        // The bank card page, and back from it: the user is loaded again.
        MineScreens.tap(rows, 5);
        Intent bank = MineScreens.started(identify, WebViewActivity.class);
        assertEquals(AppConfig.bankPageUrl, bank.getStringExtra("url"));
        // A cancelled result is enough: the screen drops its user right away and loads it again,
        // so hasUserId goes false and then true.
        shadowOf(identify).receiveResult(bank, Activity.RESULT_CANCELED, null);
        assertFalse(info.hasUserId());
        TestBackend.idleUntil(info::hasUserId);

        // Base info: read-only rows from the user info.
        MineScreens.tap(rows, 2);
        BaseInfoActivity base = MineScreens.follow(identify, BaseInfoActivity.class);
        RecyclerView baseRows = ((BaseInfoFragment) base.getSupportFragmentManager().findFragmentById(R.id.containerView)).binding.recyclerView;
        // Waiting on the name at row 0 means the rows are filled; rows 2 and 4 both show the ID
        // number, and row 3 shows the document type.
        TestBackend.idleUntil(() -> NAME.equals(MineScreens.desc(baseRows, 0)));
        assertEquals(ID_NO, MineScreens.desc(baseRows, 2));
        assertEquals(base.getString(R.string.text_identify_card), MineScreens.desc(baseRows, 3));
        assertEquals(ID_NO, MineScreens.desc(baseRows, 4));
    }

    @Test
    public void applyRecordsAndSponsorPlan() {
        TestBackend.logIn(backend, NAME, ID_NO);
        MineFragment mine = MineScreens.mineTab();
        MineScreens.tap(mine.binding.contentList, 2);
        // The records screen is started only after a server answer, so this waits before
        // following.
        TestBackend.idleUntil(() -> shadowOf(mine.getActivity()).peekNextStartedActivity() != null);
        ApplyRecordActivity records = MineScreens.follow(mine.getActivity(), ApplyRecordActivity.class);
        ApplyRecordFragment list = (ApplyRecordFragment) records.getSupportFragmentManager().findFragmentById(R.id.containerView);
        // The passed application of a user with a bound card offers the sponsor plan.
        TestBackend.idleUntil(() -> list.adapter.sponsorPlanEntry);
        assertEquals(1, list.adapter.getItemCount());
        MineScreens.tap(list.binding.contentRv, 0);
        SponsorPlanActivity plan = MineScreens.follow(records, SponsorPlanActivity.class);
        SponsorPlanFragment planList = (SponsorPlanFragment) plan.getSupportFragmentManager().findFragmentById(R.id.containerView);
        TestBackend.idleUntil(() -> planList.adapter.getItemCount() == 2);
        assertEquals(plan.getString(R.string.text_help_method_type), planList.headerBinding.helpTypeTv.getText().toString());
        // The total is formatted with the same StrUtil call the screen uses, so the check does not
        // depend on the format.
        assertEquals(StrUtil.formatAmount("6000", true), planList.headerBinding.totalAmountTv.getText().toString());
    }

    @Test
    public void settingsAboutExitAndCloseAccount() {
        TestBackend.logIn(backend, NAME, ID_NO);
        MineFragment mine = MineScreens.mineTab();
        TestBackend.idleUntil(() -> NAME.equals(mine.headerBinding.nameTextView.getText().toString()));
        // Position 4 of the tab's list opens settings.
        MineScreens.tap(mine.binding.contentList, 4);
        SettingActivity settings = MineScreens.follow(mine.getActivity(), SettingActivity.class);
        RecyclerView rows = ((SettingFragment) settings.getSupportFragmentManager().findFragmentById(R.id.containerView)).binding.recyclerView;

        // The service terms page; About and the version row show the installed version.
        MineScreens.tap(rows, 0);
        // Only the page's prefix is checked, not the full address.
        assertTrue(MineScreens.started(settings, WebViewActivity.class).getStringExtra("url").startsWith("https://app.company.example/html/"));
        String version = DeviceUtil.getVersionName(settings);
        MineScreens.tap(rows, 2);
        AboutActivity about = MineScreens.follow(settings, AboutActivity.class);
        assertEquals("Version " + version, ((AboutFragment) about.getSupportFragmentManager().findFragmentById(R.id.containerView)).binding.versionTextView.getText().toString());
        // The version row, at position 4 of settings, shows the version as "V " plus the version
        // name.
        assertEquals("V " + version, MineScreens.desc(rows, 4));

        // Exit, confirmed: back to the splash with the name and ID card number, session gone.
        MineScreens.tap(rows, 5);
        // The exit dialog's exitTextView confirms the exit.
        ShadowDialog.getLatestDialog().findViewById(R.id.exitTextView).performClick();
        Intent splash = MineScreens.started(settings, SplashActivity.class);
        assertEquals(NAME, splash.getStringExtra("name"));
        assertEquals(ID_NO, splash.getStringExtra("idCardNo"));
        assertFalse(UserSession.getInstance().hasSession());

        // Logged in again: close the account after agreeing; back to the splash.
        TestBackend.logIn(backend, NAME, ID_NO);
        MineScreens.tap(rows, 3);
        CloseAccountActivity close = MineScreens.follow(settings, CloseAccountActivity.class);
        CloseAccountFragment closeFragment = (CloseAccountFragment) close.getSupportFragmentManager().findFragmentById(R.id.containerView);
        // Ticks the agreement, clicks next, then confirms in the dialog that follows.
        closeFragment.binding.authCheckLayout.performClick();
        closeFragment.binding.nextTextView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTextView).performClick();
        // The splash is started only after the server answers the close request.
        TestBackend.idleUntil(() -> shadowOf(close).peekNextStartedActivity() != null);
        MineScreens.started(close, SplashActivity.class);
        assertFalse(UserSession.getInstance().hasSession());
    }
}
