package app.business;

import app.business.model.Business;

/**
 * Reads the fragment's listener only when invoked, so a listener set after construction still
 * receives the business. Does nothing if no listener is set.
 */
public final class BusinessSelectedAction extends rg.g_2 implements qg.a_2 {
   public final ManageBusinessFragment fragment;
   public final Business business;

   @Override
   public Object invoke() {
      ManageBusinessFragment.BusinessSelectionListener listener = this.fragment.listener;
      if (listener != null) {
         listener.onBusinessSelected(this.business);
      }

      return gg.k_2.a;
   }

   public BusinessSelectedAction(ManageBusinessFragment fragment, Business business) {
      super(0);
      this.fragment = fragment;
      this.business = business;
   }
}
