package get.awaaz.live.images

import com.facebook.drawee.view.SimpleDraweeView

/**
 * The adapters' extension form of ImageLoader's loaders: loads url into this view.
 */
fun SimpleDraweeView.displayImage(url: String?) {
    ImageLoader.displayImage(this, url)
}

/**
 * Loads url first and fallbackUrl as the second choice, as ImageLoader.displayImageWithFallback.
 */
fun SimpleDraweeView.displayImageWithFallback(url: String?, fallbackUrl: String?) {
    ImageLoader.displayImageWithFallback(this, url, fallbackUrl)
}
