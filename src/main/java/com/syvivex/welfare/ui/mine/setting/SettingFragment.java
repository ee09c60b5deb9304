/*
 * Builds the settings list and handles taps on it. initViews creates the adapter and fills it with
 * six GeneralEntity rows, and initListeners then attaches a click handler to that adapter. That
 * makes initViews a precondition for initListeners, or adapter is still null. Taps are sent on by
 * matching the row title against string resources: about and close-account open their activities,
 * exit either goes to login or asks for confirmation, and any other row opens a web view. The user
 * info read in initViewModels supplies the card name and id number passed on exit.
 */
package com.syvivex.welfare.ui.mine.setting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.other.WebViewActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DeviceUtil;
import app.util.DialogHelper;

import app.ui.dialog.ItemClickListeners;
import app.ui.dialog.UserViewModel;

import base.BaseFragment;

import app.binding.LayoutWrapRecyclerviewBinding;

import app.ui.OptionListAdapter;

import face.auth.FaceAuthHelper;

import com.lqr.picker.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment {

    public LayoutWrapRecyclerviewBinding binding;

    public OptionListAdapter adapter;

    public UserInfo userInfo;

    @Override
    public void initViewModels() {
        // The UserInfo is read once here and kept, so the exit dialog later uses this snapshot.
        userInfo = new ViewModelProvider(this).get(UserViewModel.class)
                .getUserInfo();
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new ItemClickListeners.ItemClickListener<GeneralEntity>() {
            @Override
            public void onItemClick(int position, View view, int id, GeneralEntity data) {
                // Rows are matched by their displayed title rather than by position, so a title
                // change in the resources changes which branch a row takes.
                if (getString(R.string.text_about_us).equals(data.getTitle())) {
                    Intent intent = new Intent(getContext(), AboutActivity.class);
                    startActivity(intent);
                } else if (getString(R.string.text_close_the_account).equals(data.getTitle())) {
                    // The close-account screen opens only if FaceAuthHelper's requirement check
                    // passes; otherwise the tap is dropped here.
                    if (!FaceAuthHelper.checkAuthRequirements(getContext())) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), CloseAccountActivity.class);
                    startActivity(intent);
                } else if (getString(R.string.text_exit_safely).equals(data.getTitle())) {
                    // Without a session, the exit row sends the user to login instead of asking
                    // for confirmation.
                    if (!UserSession.getInstance().hasSession()) {
                        AccountNavigator.goToLogin(getContext());
                    } else {
                        SettingFragment.onExitConfirmed(SettingFragment.this);
                    }
                } else {
                    // Any row not matched above opens in WebViewActivity with its title and stored
                    // URL; in the list built below, only the first two rows have a URL set.
                    WebViewActivity.startUrlView(getContext(), data.getTitle(), data.getUrl());
                }
            }
        });
    }

    public static void onExitConfirmed(SettingFragment fragment) {
        fragment.showExitDialog();
    }

    public final void showExitDialog() {
        DialogHelper.showBottomTwoButtonDialog(getContext(), true, null,
                getString(R.string.text_exit_tip), getString(R.string.text_cancel),
                false, false, new ItemClickListeners.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(int position, View view, int id, String data) {
                        // Position 1 is the confirm button; it restarts at the splash screen with
                        // the card name and id number from the stored UserInfo.
                        if (position == 1) {
                            AccountNavigator.restartToSplash(getActivity(),
                                    SettingFragment.getUserInfoOf(SettingFragment.this)
                                            .getCardName(),
                                    SettingFragment.getUserInfoOf(SettingFragment.this)
                                            .getCardIdNo(), false);
                        }
                    }
                });
    }

    /**
     * Static accessor used by the anonymous dialog listener to read the fragment's userInfo.
     */
    public static UserInfo getUserInfoOf(SettingFragment fragment) {
        return fragment.userInfo;
    }

    @Override
    public void initViews(View rootView) {
        // The adapter is created here, before initListeners attaches its click handler.
        adapter = new OptionListAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        String versionText = DeviceUtil.getVersionName(getContext());
        // The row order matters: the loop below styles rows by index, so indexes 0 to 5 must stay
        // service agreement, privacy, about, close account, version, exit.
        int[] titleResIds = new int[]{R.string.text_user_service_agreement_text,
                R.string.text_user_private_agreement_text,
                R.string.text_about_us,
                R.string.text_close_the_account,
                R.string.text_current_version_name,
                R.string.text_exit_safely};

        // Only indexes 0 and 1 read from this array, pairing with the two agreement rows.
        String[] urlTexts = new String[]{"https://app.company.example/html/%E5%85%AC%E7%9B%8A%E6%9C%8D%E5%8A%A1%E6%9D%A1%E6%AC%BE.html",
                "https://app.company.example/html/%E5%85%AC%E7%9B%8AAPP%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"};

        int leftAndRight = DisplayUtils.getDimenPixelSize(getContext(), R.dimen.item_left_and_right);

        List<GeneralEntity> list = new ArrayList<>(titleResIds.length);
        for (int index = 0; index < titleResIds.length; index++) {
            GeneralEntity data = new GeneralEntity();
            data.setBusType("item");
            data.setTitle(getString(titleResIds[index]));
            // Every row except the version row at index 4 gets a right arrow.
            if (index != 4) {
                data.setSubImageRes(R.mipmap.ic_gray_right_arrow);
            }

            data.margin = leftAndRight;
            if (index < 2) {
                data.setUrl(urlTexts[index]);
            }

            // Traced through, index 0 gets a top gap, shape 2 and a bottom line; index 1 reaches
            // the else branch and only gets a bottom line; index 2 gets shape 3; indexes 3 and 4
            // get a top gap with shape 1; and index 5 gets a top and a bottom gap with shape 1.
            if (index == 0) {
                data.showTopGap = true;
                data.shapeType = 2;
                data.showBottomLine = true;
            } else if (index == 2) {
                data.shapeType = 3;
            } else if (index == 3) {
                data.showTopGap = true;
                data.shapeType = 1;
            } else if (index == 4) {
                // The version row shows "V " plus the version name, for example "V 2.1.0".
                data.setDesc("V " + versionText);
                data.showTopGap = true;
                data.shapeType = 1;
            } else if (index == 5) {
                data.showTopGap = true;
                data.showBottomGap = true;
                data.shapeType = 1;
            } else {
                data.showBottomLine = true;
            }

            list.add(data);
        }

        adapter.setData(list);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = LayoutWrapRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

}
