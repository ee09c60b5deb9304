/*
 * Binds each GeneralEntity into one card of a vertical feed: an optional title, a description with
 * an optional highlighted key, a nested list of sub-items, a banner image and top and bottom gap
 * views. onBindViewHolder drives every step and calls loadImage, setImageRatio and setDescText as
 * helpers. The nested RecyclerView becomes a two-column grid backed by ImageItemAdapter when
 * getBusType() is "grid", and a vertical list backed by TextItemAdapter otherwise. Because holders
 * are recycled, each optional part is set to shown or hidden on every bind, so an earlier item's
 * state does not carry over.
 */
package ui.home;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import base.BaseListAdapter;

import app.binding.VolunteerItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;

import transform.RoundedCornersTransform;

import java.util.List;

public class HomeEntityAdapter extends BaseListAdapter<GeneralEntity> {
    public HomeEntityAdapter(Context context) {
        super(context);
    }

    /**
     * Reports a banner tap to the listener inherited from BaseListAdapter, always with type 1;
     * nothing happens when no listener is set.
     */
    private void notifyItemClick(int position, GeneralEntity entity, View view) {
        if (listener != null)
            listener.onItemClick(1, view, position, entity);

    }

    /**
     * Picks the image source in order: a non-empty url first, then a non-zero drawable resource,
     * and otherwise hides the view. Both loading branches apply the same four-corner rounding when
     * imageSize is given, and both set VISIBLE again because a recycled view may have been hidden
     * by an earlier item.
     */
    public final void loadImage(ImageView imageView, GeneralEntity.ImageSize imageSize, int resource, String url) {
        if (!TextUtils.isEmpty(url)) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(url);

            if (imageSize != null)
                builder = builder.transform(new RoundedCornersTransform(imageSize.leftTopCorner, imageSize.rightTopCorner, imageSize.rightBottomCorner, imageSize.leftBottomCorner));

            builder.into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else if (resource != 0) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(resource);
            if (imageSize != null)
                builder = builder.transform(new RoundedCornersTransform(imageSize.leftTopCorner, imageSize.rightTopCorner, imageSize.rightBottomCorner, imageSize.leftBottomCorner));
            builder.into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the ConstraintLayout dimension ratio from the entity's size, e.g. width 750 and height
     * 300 give "750:300", so the banner height follows its width. When size is null, or the view
     * is not in a ConstraintLayout, the view keeps whatever ratio it already had.
     */
    public final void setImageRatio(GeneralEntity.ImageSize size, ImageView imageView) {
        if (size != null && imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // aspect ratio as "width:height"
            layoutParams.dimensionRatio = size.getWidth () + ":" + size.getHeight ();
            // Assigning the params again makes the view lay itself out with the new ratio.
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Highlights desc.getKey() inside the text in desc.getColor(), in bold when isShowBold() is
     * true. Highlighting needs a non-empty key and a non-zero color; otherwise the plain text is
     * shown. Empty text clears the view, so a reused view shows no stale words.
     */
    public final void setDescText(TextView textView, String text, GeneralEntity.ContentDesc desc) {
        if (!TextUtils.isEmpty(text)) {
            if (desc != null && !TextUtils.isEmpty(desc.getKey()) && desc.getColor() != 0) {
                CharSequence builder = desc.isShowBold() ?
                        StrUtil.highlightBold(desc.getColor(), text, desc.getKey()) :
                        StrUtil.highlight(desc.getColor(), text, desc.getKey());
                // Clearing text stops the plain-text branch below from overwriting the highlighted
                // result.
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
        GeneralViewHolder generalViewHolder = (GeneralViewHolder) holder;

        // The title and its gap view are shown or hidden together.
        if (!TextUtils.isEmpty(entity.getTitle())) {
            generalViewHolder.binding.titleTv.setText(entity.getTitle());
            generalViewHolder.binding.titleTv.setVisibility(View.VISIBLE);
            generalViewHolder.binding.titleGapView.setVisibility(View.VISIBLE);
        } else {
            generalViewHolder.binding.titleTv.setVisibility(View.GONE);
            generalViewHolder.binding.titleGapView.setVisibility(View.GONE);
        }


        generalViewHolder.binding.titleTwoGapView.setVisibility
                (entity.showTopGap ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(entity.getDesc())) {
            setDescText(generalViewHolder.binding.contentTv, entity.getDesc(), entity.getDescDes());
            generalViewHolder.binding.contentTv.setVisibility(View.VISIBLE);
            generalViewHolder.binding.contentGapView.setVisibility(View.VISIBLE);
        } else {
            generalViewHolder.binding.contentTv.setVisibility(View.GONE);
            generalViewHolder.binding.contentGapView.setVisibility(View.GONE);
        }

        // getExtra() is treated as a list of GeneralEntity sub-items, and getBusType() selects how
        // they are laid out.
        if (entity.getExtra() != null) {
            generalViewHolder.binding.contentRv.setVisibility(View.VISIBLE);

            // Only the exact value "grid" selects the grid; any other value, null included, falls
            // through to the text list.
            if ("grid".equals(entity.getBusType())) {
                generalViewHolder.binding.contentRv.setLayoutManager(new GridLayoutManager(context, 2));
                int gridSpacing = DisplayUtils.getDimenPixelSize(context, R.dimen.dimen_12dp);
                // The count check stops repeated binds of the same holder from stacking one more
                // spacing decoration each time.
                if (generalViewHolder.binding.contentRv.getItemDecorationCount() == 0)
                generalViewHolder.binding.contentRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

                        parent.getLayoutManager().getItemCount();

                        // two columns: the horizontal gap is split between neighbours
                        if (itemPosition % 2 == 1) {
                            // Odd positions are the right column: half the spacing on the left and
                            // the full spacing below. With a spacing of 24px, each cell gets 12px
                            // on its inner side, so the two columns end up 24px apart.
                            outRect.set(gridSpacing / 2, 0, 0, gridSpacing);
                        } else {
                            outRect.set(0, 0, gridSpacing / 2, gridSpacing);
                        }
                    }
                });
                // A new adapter is built on every bind, so the nested list never shows the
                // sub-items of the entity this holder showed before. The raw List cast means the
                // elements must be GeneralEntity, or the child adapter fails when it binds them.
                BaseListAdapter<GeneralEntity> adapter = new ImageItemAdapter(context);
                generalViewHolder.binding.contentRv.setAdapter(adapter);
                adapter.setData((List) entity.getExtra());
            } else {
                generalViewHolder.binding.contentRv.setLayoutManager(new LinearLayoutManager(context));
                // Removes any grid spacing left on this reused RecyclerView, so the text rows get
                // no column offsets.
                while (generalViewHolder.binding.contentRv.getItemDecorationCount() > 0)
                    generalViewHolder.binding.contentRv.removeItemDecorationAt(0);
                BaseListAdapter<GeneralEntity> adapter = new TextItemAdapter(context);
                generalViewHolder.binding.contentRv.setAdapter(adapter);
                adapter.setData((List) entity.getExtra());
            }
        } else {
            generalViewHolder.binding.contentRv.setVisibility(View.GONE);
        }

        // Both helpers read getImageSize(): one shapes the view and the other rounds the corners
        // of the picture.
        setImageRatio(entity.getImageSize(), generalViewHolder.binding.bannerIv);

        loadImage(generalViewHolder.binding.bannerIv, entity.getImageSize(), entity.getImageRes(), entity.getImageUrl());

        generalViewHolder.binding.bottomGapView.setVisibility
                (entity.showBottomGap ? View.VISIBLE : View.GONE);

        // The click listener is set again on each bind, so it reports the entity and position
        // currently shown.
        generalViewHolder.binding.bannerIv.setOnClickListener(v -> notifyItemClick(position, entity, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item uses the same layout; viewType is ignored.
        VolunteerItemBinding volunteerItemBinding = VolunteerItemBinding.inflate(inflater, parent, false);
        return new GeneralViewHolder(volunteerItemBinding);
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach the card's views directly.
     */
    public static class GeneralViewHolder extends RecyclerView.ViewHolder {

        public VolunteerItemBinding binding;

        public GeneralViewHolder(VolunteerItemBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}
