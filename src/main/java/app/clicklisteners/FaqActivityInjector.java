/*
 * Contract the generated component is cast to, so FaqActivityInjectCallback can inject a
 * FaqActivity.
 */
package app.clicklisteners;

import com.pelvonor.quatedex.faqs.view.FaqActivity;

public interface FaqActivityInjector {
    void inject(FaqActivity faqActivity);
}
