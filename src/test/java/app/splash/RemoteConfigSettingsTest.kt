package app.splash

import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.pelvonor.quatedex.splash.RemoteConfigFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/**
 * The splash's update check: Remote Config starts from the app's manifest, takes the splash's
 * 10-second fetch interval, and with no value fetched its update key reads empty, so no forced
 * update is asked for. Android starts the manifest's FirebaseInitProvider with the app; the test
 * does that host's part.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigSettingsTest {

    @Test
    fun splashSettingsApplyAndUpdateKeyIsEmptyBeforeAFetch() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.pelvonor.quatedex.firebaseinitprovider")
        val remoteConfig = RemoteConfigFactory.INSTANCE.invoke() as FirebaseRemoteConfig
        val builder = FirebaseRemoteConfigSettings.Builder()
        FetchIntervalConfigurator.INSTANCE.invoke(builder)
        val task = remoteConfig.setConfigSettingsAsync(builder.build())
        while (!task.isComplete) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(task.isSuccessful)
        assertEquals(10L, remoteConfig.info.configSettings.minimumFetchIntervalInSeconds)
        assertEquals("", remoteConfig.getString("quatedexAppUpdate"))
    }
}
