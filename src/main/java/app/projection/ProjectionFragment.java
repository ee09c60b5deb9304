/*
 * Shows the projection list with pull-to-refresh, a footer and a sponsor entry, and sends list
 * clicks either to the volunteer flow or to the projection detail screen. Loads start from
 * initData, onResume, becoming visible after a hide, and the online flag turning true. Paired
 * loaded and requesting flags make these repeated triggers cost at most one request each. Results
 * arrive through LiveData observed with the fragment as owner and go to the handle*Result methods,
 * which clear the requesting flag first and send a 401 to AccountNavigator. User info and online
 * state are observed forever, so destroyView must remove them; it also resets the loaded flags and
 * stops the sponsor hide timer.
 */
package app.projection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lqr.picker.utils.LogUtils;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.ProjectionEntity;
import com.syvivex.welfare.common.bean.SponsorEntity;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.mine.record.SponsorPlanActivity;
import com.syvivex.welfare.ui.projection.hy.HyProjectionActivity;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import face.auth.FaceAuthHelper;
import app.refresh.RefreshLayout;
import app.statusbar.StatusBarUtils;
import app.binding.FragmentProjectionBinding;
import app.binding.ProjectionFooterBinding;
import app.network.NetworkViewModel;
import app.ui.dialog.UserViewModel;
import records.ApplyRecordViewModel;
import app.login.LoginViewModel;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.scwang.smart.refresh.header.ClassicsHeader;

import base.BaseFragment;

public class ProjectionFragment extends BaseFragment {

    private FragmentProjectionBinding binding;
    /**
     * Footer row added under the list in initView and kept hidden there.
     */
    private ProjectionFooterBinding listBinding;


    private LoginViewModel loginViewModel;
    private ProjectionAdapter adapter;
    private UserViewModel projectionViewModel;
    /**
     * Source of the online-state LiveData that observeLoginState watches.
     */
    private NetworkViewModel volunteerViewModel;
    /**
     * Supplies the sponsor info request.
     */
    private ApplyRecordViewModel refreshViewModel;

    /**
     * projectionLoading blocks overlapping requests. projectionLoaded skips reloads until
     * pull-to-refresh or destroyView clears it.
     */
    private boolean projectionLoading;
    private boolean projectionLoaded;

    /**
     * Latest user from the UserViewModel; isVolunteer treats a non-empty id as a volunteer.
     */
    private UserInfo userInfo;

    /**
     * Blocks a second user-info request while one from requestVolunteer is in flight.
     */
    private boolean volunteerRequesting;
    /**
     * sponsorLoaded and sponsorRequesting follow the same scheme as the projection flags, but only
     * destroyView clears sponsorLoaded.
     */
    private boolean sponsorLoaded;
    private boolean sponsorRequesting;

    /**
     * Created lazily by scheduleTimeout and dropped by cancelTimer; its tasks run on the timer's
     * own thread.
     */
    private Timer timer;
    /**
     * Main-looper handler that the timer task posts to, so the hide animation touches views on the
     * UI thread.
     */
    private Handler handler;

    public ProjectionFragment() {
    }

    /**
     * Kept in fields so the same instances passed to observeForever can be removed in destroyView;
     * forever observers are not tied to any lifecycle.
     */
    private Observer<Boolean> loginStateObserver = aBoolean -> onLoginStateChanged(aBoolean);
    private Observer<UserInfo> userInfoObserver = userInfo -> onUserInfoChanged(userInfo);

    /**
     * The tag is stored under from_Tag only when non-null, so a null tag leaves the arguments
     * bundle empty.
     */
    public static ProjectionFragment newInstance(String fromTag) {

        Bundle args = new Bundle();
        if (fromTag != null) {
            args.putString("from_Tag", fromTag);
        }

        ProjectionFragment fragment = new ProjectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = FragmentProjectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    /**
     * A fragment shown again through show/hide gets this call and not onResume, so both paths
     * start the loads; once data is in, the flags make repeated calls return at once.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.logWarn("HttpRequest", "ProjectionFragment---------------onHiddenChanged:" + hidden);
        if (!hidden) {
            loadProjections(false);
            loadSponsorInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logWarn("HttpRequest", "ProjectionFragment---------------onResume()");
        loadProjections(false);
        loadSponsorInfo();
    }

    /**
     * Creates loginViewModel and the adapter that loadProjections needs, so this must run before
     * any load.
     */
    @Override
    public void initView(View rootView) {
        StatusBarUtils.applyStatusBarHeight(getContext(), binding.statusBarView, null, -1);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        adapter = new ProjectionAdapter(this, getContext());
        binding.contentRv.setAdapter(adapter);

        // Inflated against contentRv for its layout params but not attached; addFooterView
        // attaches it.
        listBinding = ProjectionFooterBinding.inflate(getLayoutInflater(), binding.contentRv, false);
        binding.contentRv.addFooterView(listBinding.getRoot());
        listBinding.getRoot().setVisibility(View.GONE);

        // Stays hidden until handleSponsorResult finds a help type that qualifies.
        binding.sponsorRootView.setVisibility(View.GONE);

    }

    @Override
    public void initData() {

        // userInfo is seeded here and then kept current by the forever observer.
        projectionViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userInfo = projectionViewModel.getUserInfo();
        observeUserInfo();

        // Must exist before loadSponsorInfo below.
        refreshViewModel = new ViewModelProvider(this).get(ApplyRecordViewModel.class);
        loadProjections(false);
        loadSponsorInfo();

        volunteerViewModel = new ViewModelProvider(this).get(NetworkViewModel.class);
        // If the online LiveData already holds true, observeForever delivers it at once and calls
        // the loads again, which return early because the requesting flags are already set.
        observeLoginState();


    }

    /**
     * Passing refresh as true forces a new request by clearing projectionLoaded. After a
     * successful load, onResume stops at the loaded check, while a pull-to-refresh gets past it
     * and stops only if a request is still in flight. refresh is also passed on as showMsg, so
     * only pull-to-refresh failures show a toast.
     */
    private void loadProjections(boolean refresh) {
        if (refresh) {
            projectionLoaded = false;
        }
        if (projectionLoaded) {
            return;
        }
        if (projectionLoading) {
            return;
        }
        projectionLoading = true;

        loginViewModel.requestProjectionList().observe(this, result
                -> handleProjectionResult(refresh, result));

    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // Type 1 comes from the apply button, any other type from the row itself.
        adapter.setOnItemClickListener((type, view, position, entity) -> onProjectionClick(type, view, position, entity));

        binding.sponsorRootView.setOnClickListener(view -> onSponsorClick(view));
    }

    private void onRefresh(RefreshLayout layout) {
        loadProjections(true);
    }

    private void onProjectionClick(int type, View view, int position, ProjectionEntity item) {
        if (type == 1) {


            // Does nothing further when the face-auth requirements are not met.
            if (!FaceAuthHelper.checkAuthRequirements(getContext())) {
                return;
            }

            // A user without an id first triggers a user-info request with a loading indicator; a
            // user with an id goes straight to VolunteerActivity.
            if (!isVolunteer()) {
                requestVolunteer(true, 0);
            } else {
                Intent intent = new Intent(getContext(), VolunteerActivity.class);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getContext(), HyProjectionActivity.class);
            startActivity(intent);
        }
    }

    private void onSponsorClick(View view) {
        Intent intent = new Intent(getContext(), SponsorPlanActivity.class);
        startActivity(intent);
    }

    /**
     * projectionLoading is cleared before branching so a failed request can be retried at once;
     * projectionLoaded is set only on success.
     */
    private void handleProjectionResult(boolean showMsg, HttpResult result) {
        projectionLoading = false;
        if (result.getCode() == 200) {
            {
                binding.refreshLayout.finishRefresh(true);
                projectionLoaded = true;
                // Existing rows are cleared before adding, so a refresh replaces the list; a 200
                // with no data leaves the list empty but still counts as loaded.
                if (!adapter.isEmpty()) {
                    adapter.clear();
                }

                List<ProjectionEntity> listUser = (List) result.getData();
                if (listUser == null || listUser.isEmpty()) {
                    return;
                }
                adapter.addAll(listUser);
            }
        } else if (result.getCode() == 401) {

            // A 401 ends the refresh as failed and restarts the app as kicked off, with no toast.
            binding.refreshLayout.finishRefresh(false);
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {

            binding.refreshLayout.finishRefresh(false);
            // Only a pull-to-refresh shows the failure; the server message is preferred over the
            // generic load-fail text.
            if (showMsg) {
                if (!TextUtils.isEmpty(result.getMsg())) {
                    showToast(result.getMsg());
                } else {
                    showToastRes(R.string.text_load_fail);
                }
            }
        }
    }

    /**
     * Resets the loaded flags so a recreated view loads again, removes the forever observers that
     * would otherwise still call into this fragment, and clears pending handler posts so no hide
     * runs after binding is null.
     */
    @Override
    public void destroyView() {
        super.destroyView();

        removeUserInfoObserver();
        removeLoginObserver();
        adapter.release();
        binding = null;
        projectionLoaded = false;
        sponsorLoaded = false;
        cancelTimer();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    private void observeLoginState() {

        if (loginStateObserver != null) {
            volunteerViewModel.getOnlineLiveData().observeForever(loginStateObserver);
        }

    }

    private void removeLoginObserver() {
        if (loginStateObserver != null) {
            volunteerViewModel.getOnlineLiveData().removeObserver(loginStateObserver);
        }
    }

    /**
     * Only true starts the loads; false leaves the current list and sponsor state as they are.
     */
    private void onLoginStateChanged(Boolean aBoolean) {
        if (aBoolean) {
            loadProjections(false);
            loadSponsorInfo();
        }
    }

    private void observeUserInfo() {
        projectionViewModel.getUserInfoLiveData().observeForever(userInfoObserver);
    }

    private void removeUserInfoObserver() {
        projectionViewModel.getUserInfoLiveData().removeObserver(userInfoObserver);
    }

    private void onUserInfoChanged(UserInfo userInfo) {
        updateUserInfo(userInfo);
    }

    private void updateUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        refreshVolunteerStatus();
    }

    /**
     * Targets only row 0 with the payload bind, so just the first row's apply button is checked
     * again; with no rows the adapter ignores the call.
     */
    private void refreshVolunteerStatus() {
        if (userInfo == null) {
            return;
        }
        LogUtils.logWarn("HttpRequest", "ProjectionFragment------------updateUserInfo----------");
        adapter.updateVolunteerItem(0, 0);
    }


    private boolean isVolunteer() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    /**
     * Returns early for a user who already has an id, or while a request is pending.
     */
    private void requestVolunteer(boolean showLoading, int position) {
        if (isVolunteer()) {
            return;
        }
        if (volunteerRequesting) {
            return;
        }
        volunteerRequesting = true;
        if (showLoading) {
            showLoading();
        }
        projectionViewModel.loadUserInfo().observe(this, result
                -> handleVolunteerResult(showLoading, result));
    }

    /**
     * volunteerRequesting is cleared and the loading indicator hidden before branching, so every
     * result ends the request; a 200 takes no action in this method.
     */
    private void handleVolunteerResult(boolean showLoading, HttpResult result) {
        volunteerRequesting = false;
        if (showLoading) {
            hideLoading();
        }
        if (result.getCode() == 200) {
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            if (showLoading) {
                if (!TextUtils.isEmpty(result.getMsg())) {
                    showToast(result.getMsg());
                } else {
                    showToastRes(R.string.text_load_fail);
                }
            }
        }
    }

    /**
     * Reuses one Timer until cancelTimer runs; a cancelled Timer cannot take new tasks, which is
     * why cancelTimer also sets the field to null.
     */
    private void scheduleTimeout(final TimerTask timerTask, long delay) {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(timerTask, delay);
    }


    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Slides the sponsor entry in, shows planTv, and after 30_000 ms (30 s) slides it out again
     * through animateHide.
     */
    private void showWithAnimation() {
        Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
        binding.sponsorRootView.startAnimation(slideIn);
        binding.planTv.setVisibility(View.VISIBLE);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        scheduleTimeout(new TimerTask() {
            @Override
            public void run() {
                if (handler != null) {
                    // The TimerTask runs off the main thread, so the hide is posted to the
                    // main-looper handler; the null check skips it once destroyView has dropped
                    // the handler.
                    handler.post(this::hide);
                }
            }

            private void hide() {
                animateHide();
            }

        }, 30_000);
    }

    private void loadSponsorInfo() {
        // Requires a session. Once loaded, sponsor info is not fetched again until the view is
        // recreated, because sponsorLoaded is cleared only in destroyView.
        if (!UserSession.getInstance().hasSession()) {
            return;
        }
        if (sponsorLoaded) {
            return;
        }
        if (sponsorRequesting) {
            return;
        }
        sponsorRequesting = true;
        refreshViewModel.getSponsorInfo().observe(this, result
                -> handleSponsorResult(result));

    }

    private void handleSponsorResult(HttpResult result) {
        // sponsorRequesting is cleared first; a result that is neither 200 nor 401 leaves
        // sponsorLoaded false, so the next resume or visibility change tries again.
        sponsorRequesting = false;
        if (result.getCode() == 200) {
            {
                // Set on any 200, even with null data or another help type, so such a result is
                // not fetched again; only help types 1 and 2 show the entry, and nothing here
                // hides it again.
                sponsorLoaded = true;
                SponsorEntity entity = (SponsorEntity) result.getData();
                if(entity != null && ("1".equals(entity.getHelpType())
                        || "2".equals(entity.getHelpType()))) {
                    binding.sponsorRootView.setVisibility(View.VISIBLE);
                }

            }
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        }
    }


    private void animateHide() {
        Animation slideOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the slide-out ends, planTv is hidden and the timer dropped, so the next
                // showWithAnimation starts with a fresh Timer.
                binding.planTv.setVisibility(View.GONE);
                cancelTimer();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.sponsorRootView.startAnimation(slideOut);
    }



}
