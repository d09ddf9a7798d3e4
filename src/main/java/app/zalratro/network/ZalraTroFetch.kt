package app.zalratro.network

import com.pelvonor.quatedex.components.Response
import kotlinx.coroutines.CoroutineScope

class ZalraTroFetch(private val network: ApiResultHolder, private val entryId: Long) {

    /**
     * The result type allows a null entry inside Success, so success does not guarantee data.
     */
    suspend operator fun invoke(scope: CoroutineScope): Response<ZalraTroDto?> {
        return try {
            Response.Success(network.delegate.getZalraTro(entryId))
        } catch (ex: Exception) {
            Response.Error(
                exception = ex,
            )
        }
    }
}
