package get.awaaz.live

import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.soloader.SoLoader

/**
 * Robolectric's stand-in for AwaazApplication (picked up by its Test prefix): the app as it is,
 * with Fresco's native-library loader in test mode, as the JVM has no APK to unpack libraries from.
 * Fresco is then set up again with its Java parts in place of its native ones (memory chunks,
 * transcoder) and a decoder that makes a new bitmap, as Robolectric's BitmapFactory reuses none.
 */
class TestAwaazApplication : AwaazApplication() {
    override fun onCreate() {
        SoLoader.setInTestMode()
        // FileProvider keeps its paths per authority in a static map, which outlives each test's
        // files directory: drop the previous test's
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        super.onCreate()
        Fresco.shutDown()
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .setImageDecoder { image, _, quality, _ ->
                CloseableStaticBitmap(BitmapFactory.decodeStream(image.inputStream), SimpleBitmapReleaser.getInstance(), quality, 0)
            }
            .build())
    }
}
