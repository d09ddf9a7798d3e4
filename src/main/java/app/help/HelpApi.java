package app.help;

import coroutines.Continuation2;

import app.faq.model.FaqsResponse;
import retrofit2.http.GET;


/**
 * The continuation receives the FaqsResponse; the returned Object follows the continuation-passing
 * convention.
 */
public interface HelpApi {
    @GET("config/help/faqs")
    Object getHelpFaqs(Continuation2<? super FaqsResponse> continuation);
}
