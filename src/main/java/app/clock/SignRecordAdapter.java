/*
 * Renders the sign-in and sign-out records that SignInFragment builds for the current activity,
 * one row per ClockEntity, with busyType choosing the row's text. Sign-out rows also expose a
 * refresh button that reports clicks to the adapter's item click listener with flag 1, and the
 * fragment uses this to reopen the photo upload chooser.
 */
package app.clock;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.ClockEntity;

import androidx.annotation.NonNull;

import base.BaseListAdapter;
import app.binding.SignManageItemBinding;
import app.util.DateUtil;

public class SignRecordAdapter extends BaseListAdapter<ClockEntity> {

    public SignRecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SignManageItemBinding binding = SignManageItemBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClockEntity clock = items.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;

        // Only busyType "SignIn" makes a sign-in row; any other value is rendered as a sign-out
        // row using the sign-out time.
        if (clock.getBusyType().equals("SignIn")) {
            viewHolder.binding.titleTv.setText(R.string.text_sign_in_success);

            // The time is parsed with format code 2, reformatted with code 6, and then each hyphen
            // becomes a slash. Empty output skips the replace and shows empty text.
            Long date = DateUtil.parseDate(2, clock.getSignInTime());
            String dateStr = DateUtil.formatMillis(6, date);
            if (!TextUtils.isEmpty(dateStr)) {
                dateStr = dateStr.replaceAll("-", "/");
            }

            viewHolder.binding.contentTv.setText(StrUtil.nullToEmpty(dateStr));
            viewHolder.binding.refreshTv.setVisibility(View.GONE);
        } else {
            viewHolder.binding.titleTv.setText(R.string.text_sign_out_success);

            Long date = DateUtil.parseDate(2, clock.getSignOutTime());
            String dateStr = DateUtil.formatMillis(6, date);
            if (!TextUtils.isEmpty(dateStr)) {
                dateStr = dateStr.replaceAll("-", "/");
            }
            viewHolder.binding.contentTv.setText(StrUtil.nullToEmpty(dateStr));

            viewHolder.binding.refreshTv.setVisibility(View.VISIBLE);
            // The listener keeps the position and entity from bind time.
            viewHolder.binding.refreshTv.setOnClickListener(v -> onItemClick(position, clock, v));
        }

        // The dashed separator is hidden on the last row so the list ends without a trailing line.
        viewHolder.binding.dashLineView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    private void onItemClick(int position, ClockEntity data, View childView) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(1, childView, position, data);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SignManageItemBinding binding;

        public ViewHolder(SignManageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
