/*
 * Inflates one fixed layout and binds its views for a settings screen. inflate looks up forty
 * child views by id, one after another, and throws at the first one that is absent. Otherwise it
 * passes them all, with the ScrollView root, to the constructor. The constructor keeps sixteen of
 * these as public fields: the root, the data container, seven Groups, the progress bar and six
 * value TextViews. The dividers, icons, titles and the two bg Groups only have to exist. getRoot()
 * returns the ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so each inflated tree needs its own
 * binding instance.
 */
public final class CustomerVendorSettingsBinding implements ViewBinding {
    /**
     * Top-level view of the layout. inflate casts it to ScrollView, so a layout with any other
     * root type fails with ClassCastException there.
     */
    public final ScrollView root;
    /**
     * Kept from the third lookup in inflate. It is one of only two non-Group containers this
     * binding exposes, the other being root.
     */
    public final ConstraintLayout clDataContainer;
    /**
     * ConstraintLayout Groups: changing the visibility of one of these applies to every view that
     * Group references in the layout.
     */
    public final Group groupAddress;
    public final Group groupDelete;
    public final Group groupDescription;
    public final Group groupEmail;
    public final Group groupGstin;
    public final Group groupName;
    public final Group groupPhone;
    /**
     * Looked up with an id from com.facebook.R rather than the app's R class; see the lookup in
     * inflate.
     */
    public final ProgressBar progressBar;
    /**
     * Only the six tv_value_* views are kept. The seven tv_title_* TextViews are required by
     * inflate but have no field here.
     */
    public final TextView tvValueAddress;
    public final TextView tvValueDescription;
    public final TextView tvValueEmail;
    public final TextView tvValueGstin;
    public final TextView tvValueName;
    public final TextView tvValuePhone;

    /**
     * Arguments are matched by position. Many neighbours share a type (nine Views, seven Groups,
     * seven ImageViews, thirteen TextViews), so swapping two of them here or in the call from
     * inflate still compiles but wires the wrong view into a field. The scrollView argument
     * becomes root, which getRoot() returns.
     */
    public CustomerVendorSettingsBinding(ScrollView scrollView, Group bg1, Group bg2, ConstraintLayout clDataContainer, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6, View divider7, View divider8, View divider9, Group groupAddress, Group groupDelete, Group groupDescription, Group groupEmail, Group groupGstin, Group groupName, Group groupPhone, ImageView ivAddress, ImageView ivDelete, ImageView ivDescription, ImageView ivEmail, ImageView ivGstin, ImageView ivName, ImageView ivPhone, ProgressBar progressBar, TextView tvTitleAddress, TextView tvTitleDelete, TextView tvTitleDescription, TextView tvTitleEmail, TextView tvTitleGstin, TextView tvTitleName, TextView tvTitlePhone, TextView tvValueAddress, TextView tvValueDescription, TextView tvValueEmail, TextView tvValueGstin, TextView tvValueName, TextView tvValuePhone) {
        // Sixteen of the forty-one arguments are stored. The rest are not kept by this object,
        // though when built by inflate they remain in the view tree under root.
        this.root = scrollView;
        // clDataContainer is the fourth argument, after the two bg Groups, so it lines up with the
        // third lookup in inflate.
        this.clDataContainer = clDataContainer;
        // The seven Group fields come from the block of Group parameters after the nine dividers,
        // not from bg1 and bg2, which share the same type.
        this.groupAddress = groupAddress;
        this.groupDelete = groupDelete;
        this.groupDescription = groupDescription;
        this.groupEmail = groupEmail;
        this.groupGstin = groupGstin;
        this.groupName = groupName;
        this.groupPhone = groupPhone;
        // progressBar follows the seven ImageViews in the argument list, so moving it would shift
        // every later TextView by one position.
        this.progressBar = progressBar;
        // The value TextViews are the last six parameters. The seven tvTitle* parameters sit
        // directly before them, so an off-by-one here would store a title view in a value field
        // and still compile.
        this.tvValueAddress = tvValueAddress;
        this.tvValueDescription = tvValueDescription;
        this.tvValueEmail = tvValueEmail;
        this.tvValueGstin = tvValueGstin;
        this.tvValueName = tvValueName;
        this.tvValuePhone = tvValuePhone;
    }

    /**
     * Returns a binding only when all forty lookups succeed. Otherwise it throws
     * NullPointerException naming the first missing id. The order of lookups decides which id gets
     * reported when several are absent.
     */
    public static CustomerVendorSettingsBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the tree is returned unattached, and its root
        // gets no LayoutParams from a parent. The caller must attach getRoot() itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_customer_vendor_settings, null, false);
        // id of the view being looked up, reported if it is missing
        int i = R.id.bg_1;
        // findChildViewById searches beneath the given root and returns null when no view carries
        // the id. A cast of null does not throw, so the null check that follows is what catches
        // absence. A view of the wrong type throws ClassCastException at the cast instead.
        Group bg1 = (Group) ViewBindings.findChildViewById(inflate, R.id.bg_1);
        // Each if only continues the chain and has no else. A null falls out of every enclosing
        // block to the single throw at the end.
        if (bg1 != null) {
            // i is reassigned before each lookup, so when a check fails it still holds the id just
            // searched. Example: with bg_1 present and bg_2 absent, i is R.id.bg_2 when control
            // reaches the throw.
            i = R.id.bg_2;
            Group bg2 = (Group) ViewBindings.findChildViewById(inflate, R.id.bg_2);
            if (bg2 != null) {
                i = R.id.cl_data_container;
                // Stored as clDataContainer. If it is absent, none of the nine dividers is ever
                // searched.
                ConstraintLayout clDataContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_data_container);
                if (clDataContainer != null) {
                    i = R.id.divider_1;
                    // Nine dividers, divider_1 through divider_9, are required one after another.
                    // None is stored, so their only effect on the result is that inflate fails
                    // when one is missing.
                    View divider1 = ViewBindings.findChildViewById(inflate, R.id.divider_1);
                    if (divider1 != null) {
                        i = R.id.divider_2;
                        View divider2 = ViewBindings.findChildViewById(inflate, R.id.divider_2);
                        if (divider2 != null) {
                            i = R.id.divider_3;
                            View divider3 = ViewBindings.findChildViewById(inflate, R.id.divider_3);
                            if (divider3 != null) {
                                i = R.id.divider_4;
                                View divider4 = ViewBindings.findChildViewById(inflate, R.id.divider_4);
                                if (divider4 != null) {
                                    i = R.id.divider_5;
                                    // The divider checks have no shortcut: divider_5 is only
                                    // searched once divider_1 to divider_4 were all found.
                                    View divider5 = ViewBindings.findChildViewById(inflate, R.id.divider_5);
                                    if (divider5 != null) {
                                        i = R.id.divider_6;
                                        View divider6 = ViewBindings.findChildViewById(inflate, R.id.divider_6);
                                        if (divider6 != null) {
                                            i = R.id.divider_7;
                                            View divider7 = ViewBindings.findChildViewById(inflate, R.id.divider_7);
                                            if (divider7 != null) {
                                                i = R.id.divider_8;
                                                View divider8 = ViewBindings.findChildViewById(inflate, R.id.divider_8);
                                                if (divider8 != null) {
                                                    i = R.id.divider_9;
                                                    // The last divider. An absent divider_9 is still
                                                    // reported, even though the constructor discards the
                                                    // view.
                                                    View divider9 = ViewBindings.findChildViewById(inflate, R.id.divider_9);
                                                    if (divider9 != null) {
                                                        i = R.id.group_address;
                                                        // The seven group_* Groups are fetched in the same
                                                        // order as the constructor's groupAddress to
                                                        // groupPhone parameters, and all seven are stored.
                                                        Group groupAddress = (Group) ViewBindings.findChildViewById(inflate, R.id.group_address);
                                                        if (groupAddress != null) {
                                                            i = R.id.group_delete;
                                                            // group_delete is the one stored Group with no
                                                            // matching tv_value_* TextView. It pairs only with
                                                            // an icon and a title.
                                                            Group groupDelete = (Group) ViewBindings.findChildViewById(inflate, R.id.group_delete);
                                                            if (groupDelete != null) {
                                                                i = R.id.group_description;
                                                                Group groupDescription = (Group) ViewBindings.findChildViewById(inflate, R.id.group_description);
                                                                if (groupDescription != null) {
                                                                    i = R.id.group_email;
                                                                    Group groupEmail = (Group) ViewBindings.findChildViewById(inflate, R.id.group_email);
                                                                    if (groupEmail != null) {
                                                                        i = R.id.group_gstin;
                                                                        Group groupGstin = (Group) ViewBindings.findChildViewById(inflate, R.id.group_gstin);
                                                                        if (groupGstin != null) {
                                                                            i = R.id.group_name;
                                                                            Group groupName = (Group) ViewBindings.findChildViewById(inflate, R.id.group_name);
                                                                            if (groupName != null) {
                                                                                i = R.id.group_phone;
                                                                                // The seventh and last Group; its result fills the
                                                                                // groupPhone parameter.
                                                                                Group groupPhone = (Group) ViewBindings.findChildViewById(inflate, R.id.group_phone);
                                                                                if (groupPhone != null) {
                                                                                    i = R.id.iv_address;
                                                                                    // Seven iv_* ImageViews follow in the same
                                                                                    // address-to-phone order as the Groups. They are
                                                                                    // only checked and are dropped by the constructor.
                                                                                    ImageView ivAddress = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_address);
                                                                                    if (ivAddress != null) {
                                                                                        i = R.id.iv_delete;
                                                                                        ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_delete);
                                                                                        if (ivDelete != null) {
                                                                                            i = R.id.iv_description;
                                                                                            ImageView ivDescription = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_description);
                                                                                            if (ivDescription != null) {
                                                                                                i = R.id.iv_email;
                                                                                                ImageView ivEmail = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_email);
                                                                                                if (ivEmail != null) {
                                                                                                    i = R.id.iv_gstin;
                                                                                                    ImageView ivGstin = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_gstin);
                                                                                                    if (ivGstin != null) {
                                                                                                        i = R.id.iv_name;
                                                                                                        ImageView ivName = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_name);
                                                                                                        if (ivName != null) {
                                                                                                            i = R.id.iv_phone;
                                                                                                            // Last ImageView lookup. After it, the chain has
                                                                                                            // found twenty-six views.
                                                                                                            ImageView ivPhone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_phone);
                                                                                                            if (ivPhone != null) {
                                                                                                                // Unlike every other id here, this one comes from
                                                                                                                // com.facebook.R. The lookup succeeds only if that
                                                                                                                // constant equals the id the inflated layout gives
                                                                                                                // its progress bar. Otherwise findChildViewById
                                                                                                                // returns null, and the message names the
                                                                                                                // com.facebook.R resource.
                                                                                                                i = com.facebook.R.id.progress_bar;
                                                                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, com.facebook.R.id.progress_bar);
                                                                                                                if (progressBar != null) {
                                                                                                                    i = R.id.tv_title_address;
                                                                                                                    // Seven tv_title_* TextViews are required next. Like
                                                                                                                    // the icons, they are dropped once found.
                                                                                                                    TextView tvTitleAddress = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_address);
                                                                                                                    if (tvTitleAddress != null) {
                                                                                                                        i = R.id.tv_title_delete;
                                                                                                                        TextView tvTitleDelete = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_delete);
                                                                                                                        if (tvTitleDelete != null) {
                                                                                                                            i = R.id.tv_title_description;
                                                                                                                            TextView tvTitleDescription = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_description);
                                                                                                                            if (tvTitleDescription != null) {
                                                                                                                                i = R.id.tv_title_email;
                                                                                                                                TextView tvTitleEmail = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_email);
                                                                                                                                if (tvTitleEmail != null) {
                                                                                                                                    i = R.id.tv_title_gstin;
                                                                                                                                    TextView tvTitleGstin = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_gstin);
                                                                                                                                    if (tvTitleGstin != null) {
                                                                                                                                        i = R.id.tv_title_name;
                                                                                                                                        TextView tvTitleName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_name);
                                                                                                                                        if (tvTitleName != null) {
                                                                                                                                            i = R.id.tv_title_phone;
                                                                                                                                            // Last title lookup; passing it means thirty-four
                                                                                                                                            // views were found.
                                                                                                                                            TextView tvTitlePhone = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title_phone);
                                                                                                                                            if (tvTitlePhone != null) {
                                                                                                                                                i = R.id.tv_value_address;
                                                                                                                                                // The six tv_value_* TextViews are the final
                                                                                                                                                // lookups, and every one is stored. There is no
                                                                                                                                                // tv_value_delete, which is why there are six value
                                                                                                                                                // fields against seven titles.
                                                                                                                                                TextView tvValueAddress = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_value_address);
                                                                                                                                                if (tvValueAddress != null) {
                                                                                                                                                    i = R.id.tv_value_description;
                                                                                                                                                    TextView tvValueDescription = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_value_description);
                                                                                                                                                    if (tvValueDescription != null) {
                                                                                                                                                        i = R.id.tv_value_email;
                                                                                                                                                        // Example: if the layout had every view except
                                                                                                                                                        // tv_value_email, thirty-six lookups pass, i becomes
                                                                                                                                                        // R.id.tv_value_email, this lookup returns null, and
                                                                                                                                                        // the message names tv_value_email while
                                                                                                                                                        // tv_value_gstin and later ids are never searched.
                                                                                                                                                        TextView tvValueEmail = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_value_email);
                                                                                                                                                        if (tvValueEmail != null) {
                                                                                                                                                            i = R.id.tv_value_gstin;
                                                                                                                                                            TextView tvValueGstin = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_value_gstin);
                                                                                                                                                            if (tvValueGstin != null) {
                                                                                                                                                                i = R.id.tv_value_name;
                                                                                                                                                                TextView tvValueName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_value_name);
                                                                                                                                                                if (tvValueName != null) {
                                                                                                                                                                    i = R.id.tv_value_phone;
                                                                                                                                                                    TextView tvValuePhone = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_value_phone);
                                                                                                                                                                    // Reaching the body below means all forty lookups
                                                                                                                                                                    // returned non-null views.
                                                                                                                                                                    if (tvValuePhone != null) {
                                                                                                                                                                        // Arguments must follow the constructor's exact
                                                                                                                                                                        // order, because neighbours of the same type would
                                                                                                                                                                        // swap silently. The (ScrollView) cast runs only
                                                                                                                                                                        // here, after every lookup succeeded, and throws
                                                                                                                                                                        // ClassCastException if the layout root is any other
                                                                                                                                                                        // type.
                                                                                                                                                                        return new CustomerVendorSettingsBinding((ScrollView) inflate, bg1, bg2, clDataContainer, divider1, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9, groupAddress, groupDelete, groupDescription, groupEmail, groupGstin, groupName, groupPhone, ivAddress, ivDelete, ivDescription, ivEmail, ivGstin, ivName, ivPhone, progressBar, tvTitleAddress, tvTitleDelete, tvTitleDescription, tvTitleEmail, tvTitleGstin, tvTitleName, tvTitlePhone, tvValueAddress, tvValueDescription, tvValueEmail, tvValueGstin, tvValueName, tvValuePhone);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because every successful path returns above.
        // getResourceName turns the int in i into its full resource name for the message, and
        // throws Resources.NotFoundException if that id is unknown to the inflated view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // Returns the ScrollView reference passed to the constructor, which for inflate is the
        // inflated layout itself.
        return this.root;
    }
}
