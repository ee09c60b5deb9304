/*
 * Binds GeneralEntity sub-items as text rows in the vertical list that HomeEntityAdapter uses for
 * any type other than "grid". Each row shows a title as plain text, a description passed through
 * setDescText with optional key highlighting, and a bottom gap that can be switched on or off per
 * item.
 */
package ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import base.BaseListAdapter;

import app.binding.VolunteerSubOneBinding;

import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.common.bean.GeneralEntity;

public class TextItemAdapter extends BaseListAdapter<GeneralEntity> {
    public TextItemAdapter(Context context) {
        super(context);
    }

    /**
     * Uses the same logic as HomeEntityAdapter.setDescText: the key is highlighted in color, bold
     * if requested, only when the key is non-empty and the color is non-zero. Empty text clears
     * the view. Any change to the highlighting rules must be made in both places.
     */
    public final void setDescText(TextView textView, String text, GeneralEntity.ContentDesc desc) {
        if (!TextUtils.isEmpty(text)) {
            if (desc != null && !TextUtils.isEmpty(desc.getKey()) && desc.getColor() != 0) {
                CharSequence builder = desc.isShowBold() ?
                        StrUtil.highlightBold(desc.getColor(), text, desc.getKey()) :
                        StrUtil.highlight(desc.getColor(), text, desc.getKey());
                // Nulling text keeps the plain setText below from replacing the highlighted text.
                text = null;
                textView.setText(builder);
            }

            if (!TextUtils.isEmpty(text))
                textView.setText(text);
        } else {
            textView.setText("");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GeneralEntity entity = list.get(position);
        TextViewHolder textViewHolder = (TextViewHolder) holder;

        textViewHolder.binding.titleTv.setText(entity.getTitle());

        setDescText(textViewHolder.binding.contentTv, entity.getDesc(), entity.getDescDes());

        // Visibility is set on every bind, so a reused row does not keep the previous item's gap.
        textViewHolder.binding.bottomGapView.setVisibility
                (entity.showBottomGap ? View.VISIBLE : View.GONE);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VolunteerSubOneBinding binding = VolunteerSubOneBinding.inflate(inflater, parent, false);
        return new TextViewHolder(binding);
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public VolunteerSubOneBinding binding;

        public TextViewHolder(VolunteerSubOneBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }
}
