/*
 * Saves one HttpTransaction through the transaction repository held by Repositories.
 */
package app.chucker.coroutine

import chucker.repository.Repositories
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

suspend fun TransactionSaveCoroutine(transaction: HttpTransaction) {
    // A repository that was never set throws IllegalStateException rather than dropping the save.
    val transactionRepository = Repositories.transactionRepository
        ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
    transactionRepository.save(transaction)
}
