package com.syvivex.welfare.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.login.LoginViewModel;
import app.net.VolunteerRequests;
import app.ui.OptionListAdapter;

import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.LoginResult;
import com.syvivex.welfare.ui.mine.MineFragment;
import com.syvivex.welfare.ui.other.MainActivity;

import http.HttpCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps the mine tests share: log in by name and ID card (face checks off) and keep the session
 * as the login screen does, open a main tab, follow the screen a tap started.
 */
final class MineScreens {

    static void logIn(TestBackend backend, String name, String idNo) {
        backend.server.setFaceOn(false);
        Map<String, Object> params = new HashMap<>();
        params.put("androidVersion", "15");
        params.put("name", name);
        params.put("idNo", idNo);
        params.put("metaInfo", "{}");
        AtomicReference<HttpResult<LoginResult>> got = new AtomicReference<>();
        VolunteerRequests.signOutVolunteer(params, new HttpCallback<HttpResult<LoginResult>>() {
            @Override
            public void onSuccess(HttpResult<LoginResult> result) {
                got.set(result);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        TestBackend.idleUntil(() -> got.get() != null);
        assertEquals(200, got.get().getCode());
        new LoginViewModel().saveLoginInfo(RuntimeEnvironment.getApplication(), got.get().getData());
    }

    /** MainActivity as the splash starts it, switched to the tab of the given menu id. */
    static MainActivity mainTab(int menuId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.binding.navView.setSelectedItemId(menuId);
        ShadowLooper.idleMainLooper();
        return main;
    }

    static MineFragment mineTab() {
        return (MineFragment) mainTab(R.id.navigation_mine).fragments.get(3);
    }

    /** The intent the last tap started, checked to open cls. */
    static Intent started(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen the last tap started. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        // A second of the screen's clock: a list's auto-refresh starts after a delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** Taps the row of a list (laid out first if it is off screen). */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The description an option row shows. */
    static String desc(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        OptionListAdapter.OptionViewHolder row =
                (OptionListAdapter.OptionViewHolder) list.findViewHolderForAdapterPosition(position);
        return row.binding.contentOptionItemView.binding.descTextView.getText().toString();
    }

    private MineScreens() {
    }
}
