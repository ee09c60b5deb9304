/*
 * Inflates and binds the activity_location layout. inflate loads the layout without attaching it,
 * optionally adds it to a parent, and then calls bind. bind finds the MapView and ImageView by id
 * and stores them with the root. A missing id makes bind throw a NullPointerException naming that
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.syvivex.welfare.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView myLocationIv;

  public ActivityLocationBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
      @NonNull ImageView myLocationIv) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.myLocationIv = myLocationIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which is what bind needs. A
    // non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id it searched
    // for, so the lines after the block can name it.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myLocationIv;
      ImageView myLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (myLocationIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root throws ClassCastException here.
      return new ActivityLocationBinding((ConstraintLayout) rootView, mapView, myLocationIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
