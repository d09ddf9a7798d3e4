/*
 * Injects the vendor search activity once its context becomes available, casting the owner to
 * SearchVendorActivity before handing it to the component's inject method.
 */
package app.vendor.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.vendor.ui.SearchVendorActivity;

public class SearchVendorContextListener implements OnContextAvailableListener {
   public final SearchVendorActivityBase owner;

   public SearchVendorContextListener(SearchVendorActivityBase owner) {
      this.owner = owner;
   }

   @Override
   public void onContextAvailable(Context context) {
      SearchVendorActivityBase owner = this.owner;
      // The injected flag limits injection to a single run, even if the context becomes available
      // again.
      if(!owner.injected){
         owner.injected = true;
         ((SearchVendorInjector)owner.generatedComponent()).inject((SearchVendorActivity) owner);
      }
   }
}
