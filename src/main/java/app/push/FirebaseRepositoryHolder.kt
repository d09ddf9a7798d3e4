package app.push

import android.content.Context
import app.sdkconfig.SdkConfig
import com.moengage.firebase.internal.repository.FirebaseRepository
import core.push.c_2

class FirebaseRepositoryHolder {
    companion object {
        private var repository: FirebaseRepository? = null
        private val lock = Any()

        fun getRepository(context: Context): FirebaseRepository {
            if (repository == null) {
                synchronized(lock) {
                    // Rechecked under the lock so concurrent first calls build only one
                    // repository.
                    if (repository == null) {
                        val sdkConfig = SdkConfig.getConfig()
                        val sdkRepository = c_2(context, sdkConfig)
                        repository = FirebaseRepository(sdkRepository)
                    }
                }
            }
            // The cast cannot fail here, because repository is assigned above and nothing in this
            // class resets it to null.
            return repository as FirebaseRepository
        }
    }
}
