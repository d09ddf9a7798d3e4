/*
 * Exposes five ConstraintLayout Group helpers and an app bar footer from a sectioned screen. Each
 * Group sets the visibility of all the views it references in one call, so callers show or hide
 * whole sections through these fields. The class has no bind method; callers pass every view to
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.baseui.binding.AppBarBinding;

import androidx.viewbinding.ViewBinding;

public final class GroupedSectionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupFive;

  @NonNull
  public final Group groupFour;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final AppBarBinding footer;

  /**
   * The groups arrive in the order five, four, one, three, two. All share the Group type, so
   * passing them in numeric order compiles but stores them in the wrong fields.
   */
  public GroupedSectionsBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonLhs,
      @NonNull View container, @NonNull View mainContent, @NonNull View sideContent,
      @NonNull View toolbar, @NonNull Group groupFive, @NonNull Group groupFour,
      @NonNull Group groupOne, @NonNull Group groupThree, @NonNull Group groupTwo,
      @NonNull AppBarBinding footer, @NonNull TextView textContentLhs,
      @NonNull TextView textContentRhs, @NonNull TextView textViewLhs,
      @NonNull TextView textViewRhsRhs, @NonNull TextView textViewTertiaryRhs) {
    this.rootView = rootView;
    this.groupFive = groupFive;
    this.groupFour = groupFour;
    this.groupOne = groupOne;
    this.groupThree = groupThree;
    this.groupTwo = groupTwo;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
