/*
 * Retrofit coroutine call that fetches the help FAQs from a path relative to the base URL.
 */
package app.help;


import app.faq.model.FaqsResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;

public interface HelpApi {
    @GET("config/help/faqs")
    Object getHelpFaqs(Continuation<? super FaqsResponse> continuation);
}
