/*
 * bind finds four children of an inflated card in order. It stops at the first absent one with a
 * NullPointerException naming its id, and otherwise builds the binding. Only btnSave and
 * tvValueSaving are kept as fields; the vertical guideline and the tv_saving_payment text are
 * required by bind yet dropped by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import com.pelvonor.pagarbook.baseui.views.LoadingButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a saving-payment card whose root is a CardView; getRoot() returns that root to
 * callers of the interface.
 */
public final class SavingPaymentBinding implements ViewBinding {
  public final CardView rootView;

  public final LoadingButton btnSave;

  public final TextView tvValueSaving;

  public SavingPaymentBinding(CardView rootView, LoadingButton btnSave,
      Guideline guidelineVertical50, TextView tvSavingPayment,
      TextView tvValueSaving) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.tvValueSaving = tvValueSaving;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the CardView itself, since it is cast at the end. A missing
   * guideline_vertical_50, for example, sets id to that resource and is reported even though the
   * guideline is never stored.
   */
  public static SavingPaymentBinding bind(View rootView) {
    int id;
    // The first required child view that is missing is reported by its resource name.
    missingId: {
      id = R.id.btn_save;
      LoadingButton btnSave = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_50;
      Guideline guidelineVertical50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical50 == null) {
        break missingId;
      }

      id = R.id.tv_saving_payment;
      TextView tvSavingPayment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavingPayment == null) {
        break missingId;
      }

      id = R.id.tv_value_saving;
      TextView tvValueSaving = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueSaving == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new SavingPaymentBinding((CardView) rootView, btnSave, guidelineVertical50,
          tvSavingPayment, tvValueSaving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
