/*
 * A no-argument callback that hands its stored business to the fragment's selection listener and
 * returns Unit, as Kotlin's Function0 expects. It does nothing when no listener is attached.
 */
package app.business;

import app.business.model.Business;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BusinessSelectedAction extends Lambda implements Function0 {
   public final ManageBusinessFragment fragment;
   public final Business business;

   @Override
   public Object invoke() {
      ManageBusinessFragment.BusinessSelectionListener listener = this.fragment.listener;
      if (listener != null) {
         listener.onBusinessSelected(this.business);
      }

      return Unit.INSTANCE;
   }

   public BusinessSelectedAction(ManageBusinessFragment fragment, Business business) {
      // Arity 0 tells Kotlin's Lambda base class that invoke takes no arguments.
      super(0);
      this.fragment = fragment;
      this.business = business;
   }
}
