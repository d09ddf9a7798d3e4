/*
 * Single-method callback that runs an action against a SalesFragment instance.
 */
package sales;

import com.pelvonor.quatedex.sales.ui.SalesFragment;

public interface SalesFragmentAction {

    void apply(SalesFragment salesFragment);
}
