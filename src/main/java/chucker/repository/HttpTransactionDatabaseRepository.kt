/*
 * Implements TransactionRepository by passing each operation to the DAO taken from the Chucker
 * database, adding only id handling on insert, change filtering on single-transaction reads and
 * pattern building for search.
 */
package chucker.repository

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import livedata.distinctUntilChanged
import n2.b_2
import q2.a_2

internal class HttpTransactionDatabaseRepository(
    private val database: ChuckerDatabase
) : TransactionRepository {

    override suspend fun insertTransaction(transaction: HttpTransaction) {
        val rowId = dao.f(transaction)
        // A null row id is stored as 0, so the transaction's id is always assigned after the
        // insert.
        transaction.id = rowId ?: 0L
    }

    override fun updateTransaction(transaction: HttpTransaction): Int {
        return dao.g(transaction)
    }

    override fun getTransaction(id: Long): LiveData<HttpTransaction> {
        // Only emit again when the transaction content actually changed
        return dao.a(id).distinctUntilChanged { first, second ->
            first == null || first.hasTheSameContent(second)
        }
    }

    override fun getTransactions(): LiveData<List<b_2>> {
        return dao.h()
    }

    override fun searchTransactions(maskedQuery: String, query: String): LiveData<List<b_2>> {
        // Example: query "get" with maskedQuery "/api" gives "%get%" and "/api%", and an empty
        // query gives "%".
        val maskedSearchQuery = if (query.isNotEmpty()) "%$query%" else "%"
        val maskedPath = "$maskedQuery%"
        return dao.e(maskedPath, maskedSearchQuery)
    }

    override suspend fun deleteAllTransactions() {
        dao.b()
    }

    override suspend fun getAllTransactions(): List<HttpTransaction> {
        return dao.d()
    }

    override suspend fun deleteTransaction(id: Long) {
        dao.c(id)
    }

    /**
     * The custom getter has no backing field, so the database is asked again on every access.
     */
    private val dao: a_2
        get() = database.n()
}
