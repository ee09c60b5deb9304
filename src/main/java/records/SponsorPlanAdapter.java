/*
 * Binds each SponsorPlan to a row with four text fields taken straight from the entity; only the
 * amount is reformatted, through StrUtil.formatAmount.
 */
package records;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SponsorPlanItemBinding;

import base.BaseListAdapter;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.common.bean.SponsorPlan;

/**
 * One row per instalment of the sponsor plan: the period, the amount, the grant date and how it
 * is sent.
 */
public class SponsorPlanAdapter extends BaseListAdapter<SponsorPlan> {

    public SponsorPlanAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SponsorPlan plan = dataList.get(position);
        SponsorPlanItemBinding binding = ((ViewHolder) holder).binding;
        binding.periodTv.setText(plan.getHelpPlan());
        binding.amountTv.setText(StrUtil.formatAmount(plan.getSponsorAmount(), true));
        binding.dateTv.setText(plan.getSponsorTime());
        // The state column shows the send type text exactly as the entity holds it.
        binding.stateTv.setText(plan.getSendType());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row its layout params and
        // leaves attaching to RecyclerView.
        return new ViewHolder(SponsorPlanItemBinding.inflate(inflater, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holding the binding keeps view lookups out of onBindViewHolder.
         */
        public SponsorPlanItemBinding binding;

        public ViewHolder(SponsorPlanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
