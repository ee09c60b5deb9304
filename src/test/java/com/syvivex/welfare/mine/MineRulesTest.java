/*
 * Checks display and gating rules of the mine screens: how apply-record rows show a passed and a
 * refused application, that the identity list's header takes position 0 so its rows sit one
 * further down, and that closing the account needs the agreement ticked. The record test first
 * binds an adapter by hand with no screen, then opens the real screen for a user who has no
 * real-name auth. Screens are opened through open, and server answers are awaited with
 * TestBackend.idleUntil.
 */
package com.syvivex.welfare.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.common.bean.ApplyRecordEntity;
import com.syvivex.welfare.ui.mine.identify.IdentifyInfoActivity;
import com.syvivex.welfare.ui.mine.identify.IdentifyInfoFragment;
import com.syvivex.welfare.ui.mine.record.ApplyRecordActivity;
import com.syvivex.welfare.ui.mine.record.ApplyRecordFragment;
import com.syvivex.welfare.ui.mine.setting.CloseAccountActivity;
import com.syvivex.welfare.ui.mine.setting.CloseAccountFragment;

import java.util.Collections;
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

import records.ApplyRecordAdapter;

/**
 * Rules the mine screens rest on, for 李娜 (no real-name auth, no bank card, one refused
 * application): the status-3 and status-4 rows, the identity list's header in the row count, the
 * agreement before closing the account.
 */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Builds the screen from an explicit intent and lets a second of looper time pass, so delayed
     * work such as a list's first refresh has already started.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    @Test
    public void applyRecordStatusRows() {
        // A passed application offers the sponsor plan only once it is known.
        ApplyRecordEntity passed = new ApplyRecordEntity();
        passed.setFlowStatus("3");
        // An adapter with no list: the holder is created with a throwaway FrameLayout as parent
        // and bound by hand, so the row can be checked without a screen or a server.
        ApplyRecordAdapter adapter = new ApplyRecordAdapter(RuntimeEnvironment.getApplication());
        adapter.addData(Collections.singletonList(passed));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        ApplyRecordAdapter.ViewHolder holder = (ApplyRecordAdapter.ViewHolder) row;
        assertEquals("申请已通过", holder.binding.stateText.getText().toString());
        assertEquals(View.GONE, holder.binding.operateText.getVisibility());
        // The holder is bound again because the entry's visibility is set only when a row binds.
        adapter.showSponsorPlanEntry();
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, holder.binding.operateText.getVisibility());

        // A refused one offers to apply again; the server refuses while real-name auth is missing.
        TestBackend.logIn(backend, "李娜", "330102198506122146");
        ApplyRecordActivity screen = open(ApplyRecordActivity.class);
        ApplyRecordFragment list = (ApplyRecordFragment) screen.getSupportFragmentManager().findFragmentById(R.id.containerView);
        // Waits for the one refused record before the row is tapped.
        TestBackend.idleUntil(() -> list.adapter.getItemCount() == 1);
        // Tapping the refused row asks the server to apply again; the row's own texts are read
        // from its holder afterwards.
        MineScreens.tap(list.binding.contentRv, 0);
        ApplyRecordAdapter.ViewHolder refused = (ApplyRecordAdapter.ViewHolder) list.binding.contentRv.findViewHolderForAdapterPosition(0);
        assertEquals(screen.getString(R.string.text_apply_fail), refused.binding.stateText.getText().toString());
        assertEquals(screen.getString(R.string.text_apply_again), refused.binding.operateText.getText().toString());
        // The loading dialog shows first: wait for the refusal's dialog, the one with the tip.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_operate_choice_tip_tv) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请先完成实名认证后再申请",
                ((TextView) dialog.findViewById(R.id.id_dialog_operate_choice_tip_tv)).getText().toString());
    }

    @Test
    public void identityInfoHeaderCountsInTheRows() {
        TestBackend.logIn(backend, "李娜", "330102198506122146");
        IdentifyInfoActivity screen = open(IdentifyInfoActivity.class);
        IdentifyInfoFragment info = (IdentifyInfoFragment) screen.getSupportFragmentManager().findFragmentById(R.id.containerView);
        // The rows are counted only once the user has loaded.
        TestBackend.idleUntil(info::hasUserId);
        RecyclerView rows = info.binding.recyclerView;
        // The header and five rows; the bank card hint lands on the bank card row (position 5).
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.text_bind_to_fetch_helper_fund), MineScreens.desc(rows, 5));
        assertEquals(screen.getString(R.string.text_has_verified), MineScreens.desc(rows, 4));
    }

    @Test
    public void closeAccountNeedsTheAgreement() {
        // Opened without a login; the rule checked here needs no server answer.
        CloseAccountActivity screen = open(CloseAccountActivity.class);
        CloseAccountFragment close = (CloseAccountFragment) screen.getSupportFragmentManager().findFragmentById(R.id.containerView);
        // Clicking next before ticking the agreement only shows a toast; no dialog has ever been
        // shown.
        close.binding.nextTextView.performClick();
        assertEquals(screen.getString(R.string.text_agree_cancel_agreement_first), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // The check layout toggles: the first click enables next, and the second disables it
        // again.
        close.binding.authCheckLayout.performClick();
        assertTrue(close.binding.nextTextView.isEnabled());
        close.binding.authCheckLayout.performClick();
        assertFalse(close.binding.nextTextView.isEnabled());
    }
}
