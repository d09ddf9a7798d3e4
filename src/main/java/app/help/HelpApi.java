package app.help;


import app.faq.model.FaqsResponse;

import http.Get;
import kotlin.coroutines.Continuation;

/**
 * The continuation receives the FaqsResponse; the returned Object follows the continuation-passing
 * convention.
 */
public interface HelpApi {
    @Get("config/help/faqs")
    Object getHelpFaqs(Continuation<? super FaqsResponse> continuation);
}
