package get.awaaz.live

import com.facebook.soloader.SoLoader

/**
 * Robolectric's stand-in for AwaazApplication (picked up by its Test prefix): the app as it is,
 * with Fresco's native-library loader in test mode, as the JVM has no APK to unpack libraries from.
 */
class TestAwaazApplication : AwaazApplication() {
    override fun onCreate() {
        SoLoader.setInTestMode()
        super.onCreate()
    }
}
