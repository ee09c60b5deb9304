/*
 * Gives every fragment a fixed lifecycle of overridable no-op hooks, plus shared helpers for the
 * host activity, a waiting dialog and toasts. Three framework callbacks drive everything:
 * onCreateView picks the view, onViewCreated runs the setup hooks and onDestroyView hides the
 * dialog and then runs the release hooks, so a subclass overrides only the hooks it needs. The
 * only state is loadingDialog, which the first show creates and every hide alias, as well as
 * onDestroyView, dismisses. Helpers that touch the host first check for a missing activity,
 * context or view and do nothing in that case, so late callbacks may call them.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments. The view comes from the first of {@link #createView},
 * {@link #createContentView}, {@link #inflateContentView}, {@link #onCreateContentView} and the
 * two-argument {@link #onCreateView(LayoutInflater, ViewGroup)} that gives one. Then, in
 * onViewCreated, the hooks run in this order (the later ones use what the earlier ones set):
 * <ol>
 * <li>{@link #initView(View)}, {@link #initViews(View)}, {@link #setupViews(View)};</li>
 * <li>{@link #initRefresh()};</li>
 * <li>{@link #initViewModel()}, {@link #initViewModels()};</li>
 * <li>{@link #readArguments()}, {@link #initData()}, {@link #loadData()};</li>
 * <li>{@link #initListener()}, {@link #initListeners()}, {@link #bindListeners()},
 * {@link #setListeners()}, {@link #setupListeners()}, {@link #bindEvents()};</li>
 * <li>{@link #onLoadComplete()}.</li>
 * </ol>
 * onDestroyView calls the release hooks: {@link #releaseObservers()}, {@link #onPageDestroy()},
 * {@link #onRelease()}, {@link #release()}, {@link #releaseView()}, {@link #releaseViews()},
 * {@link #destroyView()}, {@link #onDestroyContentView()}.
 */
public class BaseFragment extends Fragment {
    /**
     * Null until the first showLoadingDialog call and never cleared after that, so later shows
     * reuse the same dialog and only change its text.
     */
    public LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Each factory hook returns null by default, so a subclass overrides one of them; if
        // several return a view, the earliest in this chain wins. If none does, null is returned,
        // the fragment has no view, and the framework then skips onViewCreated.
        View view = createView(inflater, container);
        if (view == null) {
            view = createContentView(inflater, container);
        }
        if (view == null) {
            view = inflateContentView(inflater, container);
        }
        if (view == null) {
            view = onCreateContentView(inflater, container);
        }
        if (view == null) {
            // This is the two-argument overload, not the framework's three-argument onCreateView,
            // so the call does not recurse.
            view = onCreateView(inflater, container);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initViews(view);
        setupViews(view);
        initRefresh();
        initViewModel();
        initViewModels();
        readArguments();
        initData();
        loadData();
        initListener();
        initListeners();
        bindListeners();
        setListeners();
        setupListeners();
        bindEvents();
        // Runs last, after the views, data and listeners have all been set up.
        onLoadComplete();
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the host activity's window, not to this view, so it would stay on
        // screen after the view goes unless it is dismissed first.
        hideLoading();
        releaseObservers();
        onPageDestroy();
        onRelease();
        release();
        releaseView();
        releaseViews();
        destroyView();
        onDestroyContentView();
        // The superclass teardown runs only after every release hook has finished.
        super.onDestroyView();
    }

    // ---- view ----

    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Null means "not provided here", and onCreateView then moves on to the next factory hook.
        return null;
    }

    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public View inflateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public View onCreateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    // ---- init hooks ----

    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void setupViews(View view) {
    }

    public void initRefresh() {
    }

    public void initViewModel() {
    }

    public void initViewModels() {
    }

    public void readArguments() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void bindListeners() {
    }

    public void setListeners() {
    }

    public void setupListeners() {
    }

    public void bindEvents() {
    }

    public void onLoadComplete() {
    }

    // ---- release hooks ----

    public void releaseObservers() {
    }

    public void onPageDestroy() {
    }

    public void onRelease() {
    }

    public void release() {
    }

    public void releaseView() {
    }

    public void releaseViews() {
    }

    public void destroyView() {
    }

    public void onDestroyContentView() {
    }

    // ---- state ----

    /** True before the view exists and after it is destroyed. */
    public boolean isViewDestroyed() {
        return getView() == null;
    }

    /** True when the fragment has no live view or host any more: late callbacks return early. */
    public boolean isGone() {
        FragmentActivity activity = getActivity();
        // Short-circuits left to right: before attach or after removal isAdded is false; while the
        // host is closing isFinishing is true; between onDestroyView and a new view getView is
        // null. Any one of these makes the result true.
        return !isAdded() || activity == null || activity.isFinishing() || getView() == null;
    }

    public boolean isFragmentGone() {
        return isGone();
    }

    public boolean isNotActive() {
        return isGone();
    }

    /** Runs the task once the view is attached to the window. */
    public void runWhenReady(Runnable task) {
        View view = getView();
        if (view != null) {
            // post queues the task on the view's message queue, so it runs on the main thread
            // after the current work; with no view the task is dropped without running.
            view.post(task);
        }
    }

    // ---- host activity ----

    public void finish() {
        // Does nothing when the fragment is not attached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void finishPage() {
        finish();
    }

    public void finishActivity() {
        finish();
    }

    public void close() {
        finish();
    }

    public void popBack() {
        finish();
    }

    /** Sets RESULT_OK with data on the host activity and closes it. */
    public void finishWithResult(Intent data) {
        Activity activity = getActivity();
        if (activity != null) {
            // The result is set before finish so that the calling screen receives RESULT_OK
            // together with data.
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    /** Closes every screen of the app (a refused forced update). */
    public void exitApp() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    // ---- loading ----

    public void showLoading() {
        // A null message makes the dialog keep the text from its layout.
        showLoadingDialog(null);
    }

    /** The waiting dialog with the text of textRes (the spinner shows no percentage). */
    public void showLoadingText(int textRes, int percent) {
        showLoadingDialog(getString(textRes));
    }

    public void showProgress() {
        showLoadingDialog(null);
    }

    public void showProgress(int percent) {
        showLoadingDialog(null);
    }

    public void showProgress(int textRes, int percent) {
        showLoadingText(textRes, percent);
    }

    public void hideLoading() {
        // loadingDialog is null if show was never called; the isShowing check stops a dismiss on a
        // dialog that is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    private void showLoadingDialog(CharSequence message) {
        // Returns before requireContext, which throws IllegalStateException on a detached
        // fragment, and before a dialog can be shown over a host that is finishing.
        if (isGone()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        // When the dialog is already showing, only its text changes, so repeated calls never stack
        // dialogs.
        loadingDialog.show(message);
    }

    // ---- toasts ----

    private void makeToast(CharSequence message, int duration) {
        // getContext is null when the fragment is detached; the toast is then skipped silently.
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    private void makeToastRes(int messageRes, int duration) {
        Context context = getContext();
        if (context != null) {
            // The int overload of Toast.makeText looks the id up as a string resource and throws
            // Resources.NotFoundException for an unknown id.
            Toast.makeText(context, messageRes, duration).show();
        }
    }

    public void showToast(String message) {
        makeToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Overload resolution sends an int argument here, so a number meant as text is looked up as a
     * resource id; convert it to a String to show it as text.
     */
    public void showToast(int messageRes) {
        makeToastRes(messageRes, Toast.LENGTH_SHORT);
    }

    public void showToastRes(int messageRes) {
        makeToastRes(messageRes, Toast.LENGTH_SHORT);
    }

    public void toast(String message) {
        makeToast(message, Toast.LENGTH_SHORT);
    }

    public void showToastText(String message) {
        makeToast(message, Toast.LENGTH_SHORT);
    }

    public void showMessage(String message) {
        makeToast(message, Toast.LENGTH_SHORT);
    }

    public void showMessageRes(int messageRes) {
        makeToastRes(messageRes, Toast.LENGTH_SHORT);
    }

    public void showErrorToast(int messageRes) {
        makeToastRes(messageRes, Toast.LENGTH_SHORT);
    }

    public void showSuccessToast(int messageRes) {
        makeToastRes(messageRes, Toast.LENGTH_SHORT);
    }

    public void showFailToast(int messageRes) {
        makeToastRes(messageRes, Toast.LENGTH_SHORT);
    }

    public void showFailToast(String message) {
        makeToast(message, Toast.LENGTH_SHORT);
    }

    public void showToastLong(String message) {
        makeToast(message, Toast.LENGTH_LONG);
    }

    public void showLongToast(String message) {
        makeToast(message, Toast.LENGTH_LONG);
    }

    public void showToastResLong(int messageRes) {
        makeToastRes(messageRes, Toast.LENGTH_LONG);
    }

    public void showLongToastRes(int messageRes) {
        makeToastRes(messageRes, Toast.LENGTH_LONG);
    }
}
