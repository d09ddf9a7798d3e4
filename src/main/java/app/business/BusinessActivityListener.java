/*
 * Callback interface that receives a ManageBusinessActivity through its single method.
 */
package app.business;

import com.pelvonor.quatedex.manageBusiness.view.ManageBusinessActivity;

public interface BusinessActivityListener {

    public abstract void onBusinessActivity(
            ManageBusinessActivity activity
    );

}
