/*
 * Runs the create-or-update request off the main thread and publishes its wrapped result to
 * entrySaleResponse.
 */
package zalratro

import com.pelvonor.quatedex.sales.viewmodel.ZalraTroViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ZalraTroViewModel.addEditZalraTroCoroutine() {
    entrySaleResponse.value = withContext(Dispatchers.IO) { addEditZalraTroResultCoroutine() }
}
