package ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.internal.ViewUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

/**
 * Helper class to apply color overlay for surfaces.
 */
public class ElevationOverlay {
  // Coefficients of the logarithmic curve that maps elevation to the overlay percentage.
  public static final float LOG_SCALE = 4.5F;
  public static final float LOG_OFFSET = 2.0F;

  // Alpha applied to the elevation overlay color.
  public static final int OVERLAY_ALPHA = (int) Math.round(0.02D * 255.0D);

  public final boolean enabled;
  public final int elevationOverlayColor;
  public final int surfaceColor;
  public final int backgroundColor;
  public final float displayDensity;

  /**
   * All four values come from lookups on the context, and the density comes from its display
   * metrics.
   */
  public ElevationOverlay(@NonNull Context context) {
    this(com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.elevationOverlayEnabled, false),
            MaterialColors.getColor(context, com.google.android.material.R.attr.elevationOverlayColor, 0),
            MaterialColors.getColor(context, com.syvivex.welfare.R.attr.elevationOverlayAccentColor, 0),
            MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, 0),
            context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlay(
          boolean enabled,
          @ColorInt int surfaceColor,
          @ColorInt int elevationOverlayColor,
          @ColorInt int backgroundColor,
          float displayDensity) {
    this.enabled = enabled;
    this.surfaceColor = surfaceColor;
    this.elevationOverlayColor = elevationOverlayColor;
    this.backgroundColor = backgroundColor;
    this.displayDensity = displayDensity;
  }

  public int overlayAlpha(float elevation) {
    float overlayFraction = overlayFraction(elevation);
    return Math.round(255.0F * overlayFraction);
  }

  /**
   * Calculates the fraction of the overlay for the given elevation.
   */
  public float overlayFraction(float elevation) {
    // A non-positive density would make the dp division meaningless. Zero or negative elevation
    // gets no overlay at all, so the result jumps from 0 straight to about 0.02 once elevation
    // turns positive.
    if (displayDensity <= 0.0F || elevation <= 0.0F) {
      return 0.0F;
    }

    float dp = elevation / this.displayDensity;
    // Elevation arrives in pixels and is turned into dp before the curve. Example: 8 dp gives 4.5
    // * ln(9) + 2 ≈ 11.9, so a fraction of about 0.119 and an overlayAlpha of 30.
    float alpha = LOG_SCALE * (float) Math.log1p(dp) + LOG_OFFSET;

    // The cap only matters for extreme input, since reaching 100 needs ln(1 + dp) near 21.8.
    return Math.min(alpha / 100.0F, 1.0F);
  }

  /**
   * Overlays the surface color on the color that represents that surface at the specified elevation
   * and returns the result.
   */
  @ColorInt
  public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
    float overlayFraction = overlayFraction(elevation);
    // The caller's alpha is read before compositing and handed to the final step.
    int backgroundAlpha = Color.alpha(backgroundColor);
    int compositeColor =
            MaterialColors.layer(
                    ColorUtils.setAlphaComponent(backgroundColor, 255),
                    this.surfaceColor,
                    overlayFraction);

    // The second layer is skipped when there is no overlay fraction or the overlay color is 0,
    // which is fully transparent.
    if (overlayFraction > 0.0F && this.elevationOverlayColor != Color.TRANSPARENT) {
      int overlayColor = ColorUtils.setAlphaComponent(this.elevationOverlayColor, OVERLAY_ALPHA);
      compositeColor = MaterialColors.layer(compositeColor, overlayColor);
    }

    return ColorUtils.setAlphaComponent(compositeColor, backgroundAlpha);
  }

  /**
   * Overlays the surface color on the color that represents that surface at the specified elevation
   * and returns the result.
   */
  @ColorInt
  public int compositeOverlayWithView(@ColorInt int backgroundColor,
                                      float elevation,
                                      @NonNull View view) {
    float childElevation = getElevation(view);
    // The view's own elevation is added on top of the given one before compositing.
    return compositeOverlay(backgroundColor, elevation + childElevation);
  }

  /**
   * Overlays the surface color on the color that represents that surface at the specified elevation
   * and returns the result if the color overlay is enabled. Otherwise, the backgroundColor is
   * returned.
   */
  @ColorInt
  public int compositeOverlayIfNeeded(@ColorInt int backgroundColor, float elevation) {
    // Any color that does not match the theme background is returned unchanged, even when the
    // overlay is enabled.
    if (enabled && isBackgroundColor(backgroundColor)) {
      return compositeOverlay(backgroundColor, elevation);
    }

    return backgroundColor;
  }

  /**
   * Overlays the surface color on the color that represents that surface at the specified elevation
   * and returns the result if the color overlay is enabled. Otherwise, the backgroundColor is
   * returned.
   */
  @ColorInt
  public int compositeOverlayIfNeededWithView(@ColorInt int backgroundColor,
                                              float elevation,
                                              @NonNull View view) {
    float childElevation = getElevation(view);
    return compositeOverlayIfNeeded(backgroundColor, elevation + childElevation);
  }

  /**
   * Overlays the surface color on the background colour of the theme an returns the result if the
   * elevation overlay is enabled. Otherwise, it returns the backgroundColor.
   */
  @ColorInt
  public int compositeBackgroundOverlay(float elevation) {
    // Starts from the background color read at construction.
    return compositeOverlayIfNeeded(backgroundColor, elevation);
  }

  /**
   * Overlays the surface color on the background colour of the theme an returns the result if the
   * elevation overlay is enabled. Otherwise, it returns the backgroundColor.
   */
  @ColorInt
  public int compositeBackgroundOverlayWithView(float elevation, @NonNull View view) {
    float childElevation = getElevation(view);
    return compositeBackgroundOverlay(elevation + childElevation);
  }

  public float getElevation(@NonNull View view) {
    return ViewUtils.getParentAbsoluteElevation(view);
  }

  @ColorInt
  public int getSurfaceColor() {
    return surfaceColor;
  }

  @ColorInt
  public int getBackgroundColor() {
    return backgroundColor;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Returns whether the given color, taken as opaque, is the background color.
   */
  public final boolean isBackgroundColor(@ColorInt int color) {
    return ColorUtils.setAlphaComponent(color, 255) == backgroundColor;
  }
}
