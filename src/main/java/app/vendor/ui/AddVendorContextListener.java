/*
 * Injects the add-vendor activity once its context becomes available, casting the owner to
 * AddVendorActivity before attaching it to the generated component.
 */
package app.vendor.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvonor.quatedex.vendor.ui.AddVendorActivity;

public class AddVendorContextListener implements OnContextAvailableListener {
   public final AddVendorActivityBase owner;

   public AddVendorContextListener(AddVendorActivityBase owner) {
      this.owner = owner;
   }

   @Override
   public void onContextAvailable(Context context) {
      AddVendorActivityBase owner = this.owner;
      // The injected flag limits injection to a single run, even if the context becomes available
      // again.
      if(!owner.injected){
         owner.injected = true;
         ((ActivityAttacher)owner.generatedComponent()).attach((AddVendorActivity) owner);
      }
   }
}
