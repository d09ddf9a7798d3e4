/*
 * Radio button that can tint its button from the Material theme. The constructor wraps the context
 * in the theme overlay, applies any buttonTint attribute and reads the useMaterialThemeColors
 * flag. The button tint becomes a cached four-state ColorStateList built from
 * colorControlActivated, colorOnSurface and colorSurface whenever setUseMaterialThemeColors(true)
 * is called, or at attach time when the flag is on and no tint is set.
 */
package material.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.R;


import com.google.android.material.color.MaterialColors;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {

	public static final int defaultStyleRes = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

	public ColorStateList materialThemeTintList;

	public boolean useMaterialThemeColors;

	public MaterialRadioButton(Context context, AttributeSet attrs) {
		super(
				MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, defaultStyleRes),
				attrs,
				R.attr.radioButtonStyle);

		// getContext() returns the overlay-wrapped context passed to super, so the attributes and
		// colors below resolve against the Material overlay rather than the caller's context.
		Context context2 = getContext();

		TypedArray a = ThemeEnforcement.obtainStyledAttributes(
				context2,
				attrs,
				R.styleable.MaterialRadioButton,
				R.attr.radioButtonStyle,
				defaultStyleRes

				);

		if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
			setButtonTintList(
					MaterialResources.getColorStateList(
							context2,
							a,
							R.styleable.MaterialRadioButton_buttonTint));

		}

		useMaterialThemeColors =
				a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

		// Styled attribute arrays are pooled, so recycle must come after the last read.
		a.recycle();
	}

	private ColorStateList getMaterialThemeColorsTintList() {
		// The list is built once per view and cached, so theme colors that change later are not
		// picked up.
		if (materialThemeTintList == null) {
			int colorControlActivated =
					MaterialColors.getColor(this, R.attr.colorControlActivated);
			int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
			int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

			// Each row of enabledStates lines up with the colors entry at the same index, so the
			// two arrays must keep the same order.
			int[][] states = new int[enabledStates.length][];
			int[] colors = new int[enabledStates.length];
			int defaultColor;

			// Checked state.
			states[0] = enabledStates[0];
			colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);

			// Unchecked enabled state.
			states[1] = enabledStates[1];
			// An unchecked enabled button gets 54% of onSurface layered over surface. Both
			// disabled states below use 38%, so checked and unchecked buttons look the same when
			// disabled.
			colors[1] = MaterialColors.layer(
					colorSurface, colorOnSurface, 0.54f);

			// Disabled and checked state.
			states[2] = enabledStates[2];

			defaultColor = colorOnSurface;
			colors[2] = MaterialColors.layer(
					colorSurface, defaultColor, 0.38f);

			// Disabled and unchecked state.
			states[3] = enabledStates[3];
			colors[3] = MaterialColors.layer(
					colorSurface, defaultColor, 0.38f);

			materialThemeTintList = new ColorStateList(states, colors);
		}
		return materialThemeTintList;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (useMaterialThemeColors
				&& getButtonTintList() == null) {
			setUseMaterialThemeColors(true);
		}
	}

	public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
		this.useMaterialThemeColors = useMaterialThemeColors;

		if (useMaterialThemeColors) {
			setButtonTintList(getMaterialThemeColorsTintList());
		} else {
			// Clearing sets the tint to null, which also drops a tint applied from the buttonTint
			// attribute in the constructor.
			setButtonTintList(null);
		}
	}

	/**
	 * A negative attribute id means the state must be absent, so the four rows cover each enabled
	 * and checked combination exactly once.
	 */
	public static final int[][] enabledStates = new int[][] {
			new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
			new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
			new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
			new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
	};

}
