package get.awaaz.live.images

import com.facebook.drawee.view.SimpleDraweeView

/**
 * The adapters' extension form of ImageLoader's loaders: loads url into this view.
 */
fun SimpleDraweeView.displayImage(url: String?) {
    ImageLoader.displayImage(this, url)
}

/**
 * Shows previewUrl until url, the full image, has loaded, as ImageLoader.displayImageWithFallback.
 */
fun SimpleDraweeView.displayImageWithFallback(previewUrl: String?, url: String?) {
    ImageLoader.displayImageWithFallback(this, previewUrl, url)
}
