/*
 * Holds the contact picker's views as final fields: the search input, the list, the progress bar,
 * the empty-state block and the add-manually button. Code can switch among the list, progress and
 * empty state by changing visibility through these fields, with no lookup. getRoot returns the
 * CoordinatorLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvonor.pagarbook.baseui.views.TextInputLayout;

/**
 * Binding of fragment_contact_autocomplete: the contact picker (search, list, empty state, add manually).
 */
public final class ContactAutocompleteBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnAddManually;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final LinearLayout llNoContacts;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * The app's own TextInputLayout, paired with etSearch as the search input.
   */
  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvEmptyItems;

  /**
   * Stores all nine arguments unchanged; nothing is looked up or checked.
   */
  public ContactAutocompleteBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar, @NonNull MaterialButton btnAddManually, @NonNull TextInputEditText etSearch, @NonNull LinearLayout llNoContacts, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvItems, @NonNull TextInputLayout tilSearch, @NonNull TextView tvEmptyItems) {
    this.root = root;
    this.appBar = appBar;
    this.btnAddManually = btnAddManually;
    this.etSearch = etSearch;
    this.llNoContacts = llNoContacts;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.tilSearch = tilSearch;
    this.tvEmptyItems = tvEmptyItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
