/*
 * Deletes stored transactions and then throwables against the same cutoff time, throwing
 * IllegalStateException if either repository is unset.
 */
package app.chucker.coroutine

import chucker.repository.Repositories

suspend fun DeleteSinceCoroutine(cutoffTime: Long) {
    val transactionRepository = Repositories.transactionRepository
        ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
    transactionRepository.deleteSince(cutoffTime)
    // The throwable repository is checked only after transactions were deleted, so a missing one
    // fails after that first deletion.
    val throwableRepository = Repositories.throwableRepository
        ?: throw IllegalStateException("You can't access the throwable repository if you don't initialize it!")
    throwableRepository.deleteSince(cutoffTime)
}
