/*
 * Lazily builds one process-wide DelegatingPushRepository wrapping an SdkPushRepository made from
 * SdkConfig, with double-checked locking so concurrent first calls create it once.
 */
package app.push

import android.content.Context
import app.sdkconfig.SdkConfig
import core.push.DelegatingPushRepository
import core.push.SdkPushRepository

object FirebaseRepositoryHolder {
    /**
     * Volatile makes the assignment visible to threads that read outside the lock.
     */
    @Volatile
    private var repository: DelegatingPushRepository? = null
    private val lock = Any()

    @JvmStatic
    fun getRepository(context: Context): DelegatingPushRepository {
        if (repository == null) {
            synchronized(lock) {
                if (repository == null) {
                    val sdkConfig = SdkConfig.getConfig()
                    // Only the first caller's context is used; later contexts are ignored.
                    val sdkRepository = SdkPushRepository(context, sdkConfig)
                    repository = DelegatingPushRepository(sdkRepository)
                }
            }
        }
        return repository as DelegatingPushRepository
    }
}
