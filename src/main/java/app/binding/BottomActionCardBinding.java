/*
 * Holds the views of a card that has three buttons, an icon, a title and a nested footer binding,
 * with the CardView itself as root. There is no inflate or bind here, so whoever builds it must
 * find every view first and pass it to the constructor. getRoot() returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class BottomActionCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    /**
     * A separate ViewBinding object, so the footer's views are reached as footerBinding's own
     * fields rather than as fields of this class.
     */
    @NonNull
    public final DividerRowsBinding footerBinding;

    /**
     * The barrier, the four spacers, the group and the guideline are accepted but not stored, so
     * this binding gives no access to them. The remaining arguments become the public fields one
     * to one.
     */
    public BottomActionCardBinding(@NonNull CardView rootView, @NonNull Barrier buttonBarrier,
                                    @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
                                    @NonNull MaterialButton tertiaryButton, @NonNull View spacerAboveIcon,
                                    @NonNull View spacerAboveTitle, @NonNull View spacerBelowIcon,
                                    @NonNull View spacerBelowTitle, @NonNull Group topContentGroup,
                                    @NonNull Guideline verticalGuideline, @NonNull ImageView iconView,
                                    @NonNull TextView titleText, @NonNull DividerRowsBinding footerBinding) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
