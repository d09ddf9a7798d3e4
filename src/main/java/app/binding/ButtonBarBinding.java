/*
 * Bundles a RelativeLayout root with an action button and a nested ToolbarLayoutBinding kept as
 * footer, whose own views are reached through that object. getRoot() returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.baseui.binding.ToolbarLayoutBinding;

import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
    public final Button actionButton;
    public final RelativeLayout root;
    public final ToolbarLayoutBinding footer;

    /**
     * The LinearLayout and FrameLayout arguments are accepted and dropped.
     */
    public ButtonBarBinding(RelativeLayout relativeLayout, Button button, LinearLayout linearLayout, FrameLayout frameLayout, ToolbarLayoutBinding toolbarLayoutBinding) {
        this.root = relativeLayout;
        this.actionButton = button;
        this.footer = toolbarLayoutBinding;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
