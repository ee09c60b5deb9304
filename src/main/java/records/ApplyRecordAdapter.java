/*
 * Binds each ApplyRecordEntity to a recycled row and picks the state text and the optional action
 * from the flow status. Row taps go to the base adapter's listener. The one flag,
 * sponsorPlanEntry, starts false and only ever turns on.
 */
package records;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ApplyRecordItemBinding;

import base.BaseListAdapter;

import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.ApplyRecordEntity;

/**
 * The user's help applications: title, state, apply time and the remark. A passed application
 * (flow status "3") offers the sponsor plan once showSponsorPlanEntry is called; a refused one
 * ("4") offers to apply again. A tap on a row reports the record.
 */
public class ApplyRecordAdapter extends BaseListAdapter<ApplyRecordEntity> {

    /**
     * Read on every bind; it affects only passed rows.
     */
    public boolean sponsorPlanEntry;

    public ApplyRecordAdapter(Context context) {
        super(context);
    }

    public void showSponsorPlanEntry() {
        sponsorPlanEntry = true;
        // Rebinds all rows, so passed rows already on screen show the entry at once.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplyRecordEntity record = dataList.get(position);
        ApplyRecordItemBinding binding = ((ViewHolder) holder).binding;
        binding.titleText.setText(record.getTitle());
        binding.dateText.setText(record.getApplyTime());
        if (!TextUtils.isEmpty(record.getRemark())) {
            binding.descText.setText(record.getRemark());
            binding.descLayout.setVisibility(View.VISIBLE);
        } else {
            // Rows are reused, so the remark block must be hidden explicitly, or a row would keep
            // the last record's remark.
            binding.descLayout.setVisibility(View.GONE);
        }
        // Comparing from the literal keeps a null status from throwing; such a record falls to the
        // reviewing branch.
        if ("3".equals(record.getFlowStatus())) {
            binding.stateText.setText(R.string.text_apply_passed);
            binding.operateText.setText(R.string.text_sponsor_plan);
            binding.operateText.setVisibility(sponsorPlanEntry ? View.VISIBLE : View.GONE);
        } else if ("4".equals(record.getFlowStatus())) {
            binding.stateText.setText(R.string.text_apply_fail);
            binding.operateText.setText(R.string.text_apply_again);
            binding.operateText.setVisibility(View.VISIBLE);
        } else {
            binding.stateText.setText(R.string.text_apply_reviewing);
            // Only hidden, not cleared: the old action text stays set but is not seen.
            binding.operateText.setVisibility(View.GONE);
        }
        // The lambda holds this bind's position and record and reads itemClickListener at tap
        // time, so a listener set after binding still gets the tap.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0, v, position, record);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ApplyRecordItemBinding.inflate(inflater, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ApplyRecordItemBinding binding;

        public ViewHolder(ApplyRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
