/*
 * Shows a list of GeneralEntity items, each as a title, a description and an optional divider,
 * through a view-binding row layout. onCreateViewHolder inflates one binding per holder with the
 * inflater inherited from BaseListAdapter. onBindViewHolder reads the entity at the given position
 * from the inherited items list and writes its fields into that holder's binding.
 */
package app.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.welfare.common.bean.GeneralEntity;

import androidx.annotation.NonNull;

import base.BaseListAdapter;

import app.binding.LoginQuestionItemBinding;

public class GeneralAdapter extends BaseListAdapter<GeneralEntity> {

    public GeneralAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        LoginQuestionItemBinding binding = LoginQuestionItemBinding.inflate(inflater, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int RawPosition) {
        final GeneralEntity entity = items.get(RawPosition);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.binding.titleText.setText(entity.getTitle());
        viewHolder.binding.descText.setText(entity.getDesc());
        // INVISIBLE rather than GONE keeps the divider's space, so rows have the same height with
        // or without it.
        viewHolder.binding.bottomLine.setVisibility(entity.showBottomLine ? View.VISIBLE : View.INVISIBLE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so binding a row reaches its views without looking them up again.
         */
        public LoginQuestionItemBinding binding;

        public ViewHolder(LoginQuestionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
