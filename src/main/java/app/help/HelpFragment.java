/*
 * Shows help statistics in a header above a fixed list of explanatory sections. initView sets up
 * the RecyclerView, header and footer, and fills GeneralAdapter with five sections built from
 * string resources. initData either parses a HelpEntity passed as JSON in the "data" argument and
 * binds it at once, or obtains a HomeViewModel, subscribes to its help LiveData and starts a
 * fetch. Fetched data reaches bindHelp through helpObserver, while the fetch result only updates
 * the loading and loaded flags; release removes the forever observer.
 */
package app.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.binding.Divider20dpBinding;
import app.binding.LayoutWrapRecyclerviewBinding;
import app.binding.WnHelperHeaderBinding;
import app.home.HomeViewModel;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.common.bean.HelpEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.config.AccountNavigator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.GsonFactory;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import compat.ContextColorUtil;

public class HelpFragment extends BaseFragment {
    public LayoutWrapRecyclerviewBinding binding;
    public WnHelperHeaderBinding headerBinding;
    public GeneralAdapter adapter;
    public HomeViewModel viewModel;

    /**
     * loading blocks a second fetch while one is in flight; loaded blocks any further fetch once a
     * 200 result has been seen.
     */
    public boolean loading;
    public boolean loaded;
    public HelpEntity help;

    /**
     * Any result clears loading, so a failed fetch can be requested again. Only 200 marks the data
     * as loaded, and 401 hands the activity to AccountNavigator.restartAsKickedOff; other codes
     * leave loaded false.
     */
    private void handleResult(HttpResult result) {
        loading = false;
        if (result.getCode() == 200) {
            loaded = true;
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        }
    }

    private void setHelp(HelpEntity helpEntity) {
        help = helpEntity;
        bindHelp();
    }

    /**
     * A null data string leaves the "data" key out, so initData finds no argument and falls back
     * to fetching.
     */
    public static HelpFragment newInstance(String data) {
        Bundle args = new Bundle();
        if (data != null) args.putString("data", data);
        HelpFragment fragment = new HelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept in a field so the same instance passed to observeForever can be removed in
     * stopObserving; that subscription is not tied to a lifecycle.
     */
    public Observer<HelpEntity> helpObserver = this::setHelp;

    public final void observeHelp() {
        if (viewModel != null) viewModel.getHelpData().observeForever(helpObserver);
    }

    /**
     * Requires viewModel, which initData creates only when no help was passed in. Two quick calls
     * start only one fetch, since the second sees loading set to true.
     */
    public final void requestHelp() {
        if (loaded) return;
        if (loading) return;
        loading = true;
        viewModel.fetchHelp().observe(this, this::handleResult);
    }

    public final void stopObserving() {
        if (viewModel != null) viewModel.getHelpData().removeObserver(helpObserver);
    }

    /**
     * Needs headerBinding from initView. While help is still null it does nothing, and the header
     * keeps its initial values.
     */
    public final void bindHelp() {
        if (help == null) return;
        headerBinding.totalPersonTextView.setText(StrUtil.formatCount(help.getHelpCount()));
        headerBinding.totalAmountTextView.setText(StrUtil.formatAmount(help.getHelpAmount(), true));
        headerBinding.joinNumTextView.setText(StrUtil.formatCount(help.getParticipants()));
        headerBinding.totalHelpAmountTv.setText(StrUtil.formatAmount(help.getHelpTotalAmount(), true));
        headerBinding.grantAmountTv.setText(StrUtil.formatAmount(help.getHelpPayedAmount(), true));
        headerBinding.helpCountTv.setText(StrUtil.formatCount(help.getHelpPayedCount()));
        String proportion = help.getHelpProportion();
        // A proportion such as "45%" has the percent sign removed and is parsed to 45. That number
        // drives both the pie chart progress and its "45%" label.
        if (!TextUtils.isEmpty(proportion)) {
            if (proportion.contains("%")) proportion = proportion.replace("%", "");
            int count = StrUtil.parseInt(proportion);
            headerBinding.pieChartV.setProgress(count);
            headerBinding.pieChartV.setText(count + "%");
        }
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String data = arguments.getString("data");
            // When valid JSON is present, help becomes non-null and the view model and fetch are
            // skipped entirely.
            if (!TextUtils.isEmpty(data)) help = GsonFactory.createGson().fromJson(data, HelpEntity.class);
        }
        if (help == null) {
            viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
            observeHelp();
            requestHelp();
        } else {
            bindHelp();
        }
    }

    @Override
    public void initView(View view) {
        adapter = new GeneralAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        headerBinding = WnHelperHeaderBinding.inflate(inflater, binding.recyclerView, false);
        binding.recyclerView.addHeaderView(headerBinding.getRoot());
        Divider20dpBinding divider20dpBinding = Divider20dpBinding.inflate(inflater, binding.recyclerView, false);
        binding.recyclerView.addFooterView(divider20dpBinding.getRoot());

        // Fixed initial header values, overwritten by bindHelp once help data is available.
        headerBinding.pieChartV.setText("60%");
        headerBinding.totalHelpAmountTv.setText("20,000,000");
        headerBinding.grantAmountTv.setText("8,000,000");
        headerBinding.helpCountTv.setText("4,203");

        String[] itemTitles = {
                getString(R.string.text_background_introductions),
                getString(R.string.text_help_condition_introductions),
                getString(R.string.text_help_fund_use_introductions),
                getString(R.string.text_apply_introductions),
                getString(R.string.text_info_protected_introductions)
        };
        // Must match itemTitles in length and order, since both arrays are read by the same index
        // i.
        String[] itemDesc = {
                getString(R.string.text_wn_helper_background_content),
                getString(R.string.text_wn_helper_help_conditions_content),
                getString(R.string.text_wn_helper_help_fund_use_content),
                getString(R.string.text_wn_helper_apply_introductions_content),
                getString(R.string.text_wn_helper_info_protected_introductions_content)
        };
        List<GeneralEntity> list = new ArrayList<GeneralEntity>(itemTitles.length);
        for (int i = 0; i < itemTitles.length; i++) {
            GeneralEntity general = new GeneralEntity(), subGeneral = new GeneralEntity();

            // The first section carries the heading and top-rounded corners (shapeType 2). The
            // last carries the bottom tip, bottom-rounded corners (shapeType 3), the bottom line
            // and gap, and no left dash line. Middle sections keep their default shapeType and
            // show the left line.
            if (i == 0) {
                general.setTitle(getString(R.string.text_project_introductions));
                general.shapeType = 2;
                subGeneral.showLeftLine = true;
            } else if (i == itemTitles.length - 1) {
                general.setValue(getString(R.string.text_wn_helper_bottom_tip));
                general.shapeType = 3;
                general.showBottomLine = true;
                general.showBottomGap = true;
                subGeneral.showLeftLine = false;
            } else {
                subGeneral.showLeftLine = true;
            }

            subGeneral.setImageRes(R.mipmap.wn_helper_progress_icon);
            subGeneral.setTitle(itemTitles[i]);
            subGeneral.setDesc(itemDesc[i]);

            // Only the third section gets a nested list, which GeneralAdapter detects through the
            // non-null extra of subGeneral. Its first row highlights a key phrase in red, while
            // the second has no descDes and shows plain text.
            if (i == 2) {
                List<GeneralEntity> subList = new ArrayList<>();
                GeneralEntity subItem1 = new GeneralEntity();
                subItem1.setTitle(getString(R.string.text_negative_use));
                subItem1.setDesc(getString(R.string.text_wn_helper_help_negative_content));
                GeneralEntity.ContentDesc contentDesc = new GeneralEntity.ContentDesc();
                contentDesc.setKey(getString(R.string.text_wn_helper_help_negative_tip));
                contentDesc.setColor(ContextColorUtil.getColor(getContext(), R.color.red_text_1));
                subItem1.setDescDes(contentDesc);
                subList.add(subItem1);
                GeneralEntity subItem2 = new GeneralEntity();
                subItem2.setTitle(getString(R.string.text_positive_use));
                subItem2.setDesc(getString(R.string.text_wn_helper_help_positive_content));
                subList.add(subItem2);
                subGeneral.setExtra(subList);
            }

            // GeneralAdapter casts this extra back to GeneralEntity, so every outer item must have
            // it set.
            general.setExtra(subGeneral);
            list.add(general);
        }
        adapter.setData(list);
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = LayoutWrapRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void release() {
        super.release();
        // Removes the forever observer so the LiveData no longer calls back into this released
        // fragment.
        stopObserving();
    }
}
