package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import b5.f_2;
import b5.i_2;
import b5.m_2;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;



import com.google.android.material.color.MaterialColors;

/**
 * Holds the settings for a MaterialButton's background and builds the drawable it draws. The
 * public fields are read on every rebuild, so a change to them shows only after
 * updateInternalBackground or updateTint runs.
 */
public class MaterialButtonHelper {
  public final MaterialButton button;

  public i_2 shapeAppearance;
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public int cornerRadius;
  public int strokeWidth;
  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTintList;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public boolean checked;
  public Drawable rippleMask;
  public LayerDrawable layerDrawable;
  public int elevation;

  public boolean useSurfaceColor = false;

  public boolean backgroundSet = false;
  public boolean modified = false;

  public MaterialButtonHelper(MaterialButton button, i_2 shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  public m_2 getRippleLayer() {
    // Uses layer 2 when there are three or more layers and layer 1 when there are exactly two. It
    // returns null with fewer than two layers or no drawable. The cast throws if the chosen layer
    // is not an m_2.
    return layerDrawable != null && layerDrawable.getNumberOfLayers() > 1
        ? (m_2)
            (layerDrawable.getNumberOfLayers() > 2
                ? layerDrawable.getDrawable(2)
                : layerDrawable.getDrawable(1))
        : null;
  }

  public f_2 getBackgroundShape() {
    return getLayerShape(false);
  }

  /** Layer 0 of the inset layer list is the stroke shape, layer 1 the background shape. */
  public final f_2 getLayerShape(boolean stroke) {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
      // The chain of casts requires layer 0 to be the InsetDrawable built in
      // updateInternalBackground, wrapping a LayerDrawable. Any other layout throws
      // ClassCastException.
      return ((f_2)
          ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
              .getDrawable(stroke ? 0 : 1));
    }
    return null;
  }

  public final f_2 getStrokeShape() {
    return getLayerShape(true);
  }

  public void updateShapeAppearance(i_2 shapeAppearanceModel) {
    this.shapeAppearance = shapeAppearanceModel;

    // Every layer gets the same model object. Before the first rebuild, the model is only stored
    // and is used by the next updateInternalBackground.
    if (getBackgroundShape() != null) {
      f_2 backgroundShape = getBackgroundShape();
      backgroundShape.e.a = shapeAppearanceModel;
      backgroundShape.invalidateSelf();
    }

    if (getStrokeShape() != null) {
      f_2 strokeShape = getStrokeShape();
      strokeShape.e.a = shapeAppearanceModel;
      strokeShape.invalidateSelf();
    }

    if (getRippleLayer() != null) {
      getRippleLayer().setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  /**
   * Sets new top and bottom insets, rebuilds the background unless it was replaced, and shifts
   * the button's vertical padding by the change in insets.
   */
  public final void updatePadding(int paddingTop, int paddingBottom) {
    // Reads the current padding before the background changes, so the shift below is applied to
    // these values.
    int paddingStart = button.getPaddingStart();
    int paddingTop2 = button.getPaddingTop();
    int paddingEnd = button.getPaddingEnd();
    int paddingBottom2 = button.getPaddingBottom();

    // Temp variables for previous values for measurement before assigning new value
    int previousInsetTop = this.insetTop;
    int previousInsetBottom = insetBottom;
    // The new insets must be stored before the rebuild, because updateInternalBackground reads
    // them into the InsetDrawable.
    insetBottom = paddingBottom;
    this.insetTop = paddingTop;
    // If the background was replaced, no drawable is built. The insets are still stored and the
    // padding still shifts.
    if (!backgroundSet) {
      updateInternalBackground();
    }
    // Padding minus inset stays constant. With top padding 10, old inset 6 and new inset 4, the
    // new padding is 10 + 4 - 6 = 8, and 8 - 4 equals 10 - 6.
    button.setPaddingRelative(
        paddingStart,
        paddingTop2 + paddingTop - previousInsetTop,
        paddingEnd,
        paddingBottom2 + paddingBottom - previousInsetBottom);
  }

  /** Updates the drawable drawn for the background. */
  public final void updateInternalBackground() {
    // All three shapes are built from the current shapeAppearance, so a later model change has to
    // reach each of them.
    f_2 shape = new f_2(shapeAppearance);
    shape.n(button.getContext());
    shape.setTintList(backgroundTintList);

    if (backgroundTintMode != null) {
      shape.setTintMode(backgroundTintMode);
    }

    shape.u(strokeWidth, strokeColor);

    f_2 subLayerShape = new f_2(shapeAppearance);
    subLayerShape.setTint(Color.TRANSPARENT);
    subLayerShape.t(
        strokeWidth,
        useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);

    // RippleDrawable clips the ripple to the opaque area of its mask. A white tint makes the whole
    // shape opaque.
    this.rippleMask = new f_2(shapeAppearance);
    rippleMask.setTint(Color.WHITE);
    final ColorStateList rippleColorAlpha = z4.a_2.c(rippleColor);

    // The index order is relied on by getLayerShape: subLayerShape is at 0 (the "stroke" lookup)
    // and shape is at 1 (the background lookup).
    final LayerDrawable subLayerDrawable = new LayerDrawable(new Drawable[] {subLayerShape, shape});
    // The content InsetDrawable becomes layer 0 and the mask becomes layer 1. getLayerShape and
    // getRippleLayer index into these layers.
    this.layerDrawable =
        new RippleDrawable(
            rippleColorAlpha,
            new InsetDrawable(subLayerDrawable, insetLeft, insetTop, insetRight, insetBottom),
            rippleMask);
    button.setInternalBackground(layerDrawable);

    // Elevation is applied after the background is set, by looking the shape up again through the
    // layers.
    f_2 backgroundShape = getBackgroundShape();
    if (backgroundShape != null) {
      backgroundShape.p(elevation);
    }
  }

  /** Reapplies the stroke settings to the current shapes. */
  public final void updateTint() {
    f_2 shape = getBackgroundShape();
    f_2 strokeShape = getStrokeShape();
    // The stroke-layer shape is updated only when a background shape exists.
    if (shape != null) {
      shape.u(strokeWidth, strokeColor);
      if (strokeShape != null) {
        strokeShape.t(
            strokeWidth,
            useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }
}
