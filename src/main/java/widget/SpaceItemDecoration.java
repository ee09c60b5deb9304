package widget;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The pull-to-refresh header the list screens hand to their refresh layout: an arrow, the
 * state text and the last-update time.
 */
public class SpaceItemDecoration extends ClassicsHeader {

    public SpaceItemDecoration(Context context) {
        super(context);
    }
}
