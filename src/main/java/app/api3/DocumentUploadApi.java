/*
 * Retrofit interface with one suspend-style POST that sends an AttachmentModel for the entity type
 * in the path and resolves to an AttachmentUrlResponse through the Continuation.
 */
package app.api3;

import app.sales.AttachmentModel;
import app.sales.AttachmentUrlResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DocumentUploadApi {

    @POST("/document/upload-urls/{entityType}")
    public abstract java.lang.Object getUploadUrls(
            @Path("entityType") String entityType,
            @Body AttachmentModel attachmentModel,
            Continuation<? super AttachmentUrlResponse> $completion
    );
}
