/*
 * Lists the user's identity details in six fixed rows and fills their right-hand text from the
 * view model's user data. initView builds the rows, and initData paints the cached user, observes
 * the user LiveData and may start a load. Every change runs through setUserInfo. It repaints the
 * rows and requests a load only while no user id is known and no load is pending, with the loading
 * flag shared between the request and its result handler.
 */
package com.syvivex.welfare.ui.mine.identify;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.OptionListAdapter;

import base.BaseFragment;

import app.ui.dialog.UserViewModel;

import app.binding.LayoutWrapRecyclerviewBinding;

import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.LogUtils;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AccountNavigator;

import java.util.ArrayList;
import java.util.List;

public class BaseInfoFragment extends BaseFragment {

    public OptionListAdapter adapter;
    public LayoutWrapRecyclerviewBinding binding;
    public UserViewModel viewModel;
    public UserInfo userInfo;
    public boolean loading;

    /**
     * Held in one field so that the same instance is passed to observeForever and later to
     * removeObserver.
     */
    public Observer<UserInfo> userInfoObserver = this::onUserInfoChanged;

    @Override
    public View inflateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = LayoutWrapRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Passing the fragment as owner scopes the view model to this fragment, not to its
        // activity.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userInfo = viewModel.getUserInfo();
        updateUserInfo();
        observeUserInfo();
        fetchUserInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View view) {
        adapter = new OptionListAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        // 设置认证信息
        int[] itemInfoTextResIds = {R.string.text_name, R.string.text_gender, R.string.text_identify_card,
                R.string.text_card_type, R.string.text_card_num, R.string.text_card_in_date};
        // Only row 3, the card type row, starts with preset right-hand text; the other rows stay
        // empty until updateUserInfo fills them.
        String[] rightInfos = {null, null, null, getString(R.string.text_identify_card), null, null};
        int margin = DisplayUtils.getDimenPixelSize(getContext(), R.dimen.item_left_and_right);

        List<GeneralEntity> list = new ArrayList<>(itemInfoTextResIds.length);
        for (int i = 0, count = itemInfoTextResIds.length; i < count; i++) {
            GeneralEntity generalEntity = new GeneralEntity<>();
            generalEntity.setBusType("item");
            generalEntity.setTitle(getString(itemInfoTextResIds[i]));
            generalEntity.margin = margin;
            // The six rows form two groups, 0–2 and 3–5. Rows 0 and 3 get shapeType 2 and a top
            // gap, rows 2 and 5 get shapeType 3, and every row except a group's last draws a
            // bottom line.
            if (i == 0 || i == 1 || i == 3 || i == 4) {
                generalEntity.showBottomLine = true;
            }
            if (i == 0 || i == 3) {
                generalEntity.shapeType = 2;
                generalEntity.showTopGap = true;
            } else if (i == 2 || i == 5) {
                generalEntity.shapeType = 3;
            }
            generalEntity.setDesc(rightInfos[i]);
            list.add(generalEntity);
        }
        adapter.setList(list);

    }

    @Override
    public void destroyView() {
        super.destroyView();
        // observeForever is not tied to the lifecycle, so the observer must be removed by hand
        // here or it stays registered after the view is gone.
        removeUserInfoObserver();
        binding = null;
    }

    private void onUserInfoChanged(@Nullable UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    private void handleUserInfoResult(@NonNull HttpResult result) {
        // Cleared first, so a later setUserInfo can start another load whatever this result was.
        loading = false;
        if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        }
    }

    // Turns "yyyyMMdd" into a readable date; "长期" means no expiry
    public final String formatCardLoseDate(String loseDate){
        // Null, empty and unrecognised input all end in null; for example, "2030-12-31" fails the
        // length check, while "20301231" becomes "2030年12月31日". Any value containing the marker,
        // even with other text around it, returns the bare marker.
        if(!TextUtils.isEmpty(loseDate)){
            loseDate = loseDate.trim();
            if(loseDate.contains("长期")){
                return "长期";
            }else if(loseDate.length() == 8 && StrUtil.isNumeric(loseDate)){

                loseDate = loseDate.substring(0,4)+"年"+loseDate.substring(4,6)+"月" +loseDate.substring(6,8)+"日";

                return loseDate;
            }
        }

        return null;
    }

    public final void observeUserInfo() {
        viewModel.getUserInfoLiveData().observeForever(userInfoObserver);
    }

    public final boolean hasUserId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    public final void removeUserInfoObserver() {
        viewModel.getUserInfoLiveData().removeObserver(userInfoObserver);
    }

    public final void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        updateUserInfo();
        fetchUserInfo();
    }

    public final void updateUserInfo() {
        // Fields that arrive empty leave their row's current text as it is rather than clearing
        // it.
        if (userInfo == null) {
            return;
        }
        LogUtils.logWarn("HttpRequest", "BaseInfoFragment------------updateUserInfo----------");
        if(!TextUtils.isEmpty(userInfo.getName())){
            adapter.updateDesc(0, 0, userInfo.getName());
        }

        if(!TextUtils.isEmpty(userInfo.getSex())){
            adapter.updateDesc(1, 1,  userInfo.getSex());
        }

        if(!TextUtils.isEmpty(userInfo.getIdNo())){
            adapter.updateDesc(2, 2, userInfo.getIdNo());
            adapter.updateDesc(4, 4, userInfo.getIdNo());
        }

        if(!TextUtils.isEmpty(userInfo.getCardLoseDate())){
            // A date in any other format still reaches updateDesc, as the null returned by
            // formatCardLoseDate.
            adapter.updateDesc(5, 5, formatCardLoseDate(userInfo.getCardLoseDate()));
        }
    }

    public final void fetchUserInfo() {
        // A known user id counts as loaded, so no request is made, and the loading flag stops a
        // second request while one is pending.
        if (hasUserId()) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        // Observed with the fragment as lifecycle owner, so the result callback stops once the
        // fragment is destroyed.
        viewModel.loadUserInfo().observe(this, this::handleUserInfoResult);
    }

}
