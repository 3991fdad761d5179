/*
 * Shares an image found at a URL and shows remote images in Fresco views. Sharing first looks for
 * an already downloaded, still encoded copy in Fresco's main disk cache and then in its
 * small-image disk cache. A cached copy is copied to the share file, decoded, saved again as PNG
 * and passed to ShareHelper.sendToWhatsApp as a URI. If there is no cached copy, or it cannot be
 * decoded, the decoded image is fetched through the pipeline and the same save-and-send step runs
 * in the callback. The display methods only build and attach Drawee controllers.
 */
package get.awaaz.live.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ImageLoader {

    /**
     * Writes the bitmap as PNG into the share file for the type and returns a URI from
     * getUriForFile. PNG is lossless, so the quality value 90 has no effect. If an IOException is
     * thrown, the result is null.
     */
    private static Uri saveBitmapToUri(Context context, Bitmap bitmap, ShareType type){
        Uri uri = null;
        try {
            File saveFile = ShareFiles.getShareFile(context, type);
            FileOutputStream fos = new FileOutputStream(saveFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            uri = getUriForFile(context, saveFile);
        }catch (IOException e){
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Sharing either completes right away from the disk cache or is handed to fetchAndSaveImage,
     * which completes later in a pipeline callback.
     */
    static void shareImage(final Context context, String url, final String message, final ShareType type){
        final File newFile = ShareFiles.getShareFile(context, type);

        // This is the key for the encoded bytes (not the decoded bitmap), so it matches entries in
        // the disk caches.
        com.facebook.cache.common.CacheKey key = DefaultCacheKeyFactory
                .getInstance()
                .getEncodedCacheKey(com.facebook.imagepipeline.request.ImageRequest.fromUri(url), context);

        // look for an already downloaded copy in the main and the small image disk cache
        File cacheFile = null;
        if (key != null) {
            try {
                // The main cache is checked before the small-image cache, and the first hit is
                // used. The resource is cast to FileBinaryResource so that its backing File can be
                // copied.
                if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(key)) {
                    com.facebook.binaryresource.FileBinaryResource fileResource = (com.facebook.binaryresource.FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(key);
                    cacheFile = fileResource.getFile();
                } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(key)) {
                    com.facebook.binaryresource.FileBinaryResource fileResource = (com.facebook.binaryresource.FileBinaryResource) ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(key);
                    cacheFile = fileResource.getFile();
                }
            } catch (NullPointerException e){
                e.printStackTrace();
            }

        }

        if(cacheFile!=null){
            // The image is decoded from the copy in the share file, not from the cache file.
            copyFile(cacheFile, newFile);
            Bitmap bmp = decodeBitmap(newFile);
            // A null bitmap means the copied bytes could not be decoded, so the cached copy is
            // dropped and the image is fetched through the pipeline.
            if (bmp == null) {
                fetchAndSaveImage(context, Uri.parse(url), newFile, message, type);
                return;
            }
            Uri uri = saveBitmapToUri(context, bmp, type);
            ShareHelper.instance.sendToWhatsApp(context, message, uri);
        }else{
            fetchAndSaveImage(context, Uri.parse(url), newFile, message, type);
        }

    }
    /**
     * Copies the whole source into dest through one transferTo call from offset 0 to the source
     * size. Returns false if opening or transferring throws an IOException; errors while closing
     * are only printed. Both streams and both channels are closed in the finally block whether or
     * not the copy succeeded.
     */
    private static boolean copyFile(File source, File dest){
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(source);
            inChannel = fis.getChannel();
            fos = new FileOutputStream(dest);
            outChannel = fos.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }  catch (IOException e) {
            e.printStackTrace();
            return false;
        }finally {
            try {
                if(fis!= null)
                    fis.close();
                if(inChannel!= null)
                    inChannel.close();
                if(fos!= null)
                    fos.close();
                if(outChannel!= null)
                    outChannel.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
    /**
     * Requests the decoded image and subscribes with a bitmap subscriber. Because of
     * CallerThreadExecutor, the callback runs on whichever thread delivers the result. Fresco may
     * release the bitmap after onNewResultImpl returns, so all the writing and sending happens
     * inside the callback.
     */
    private static void fetchAndSaveImage(final Context context, final Uri uri, final File file, final String message, final ShareType type){

        com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true);
        com.facebook.imagepipeline.request.ImageRequest request = builder.build();
        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource =
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, context);

        dataSource.subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(final Bitmap bmp) {
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // The given file is written as JPEG at quality 100. The bitmap is then saved
                    // separately as PNG by saveBitmapToUri, and that PNG's URI is the one shared.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    Uri uri = saveBitmapToUri(context, bmp, type);
                    ShareHelper.instance.sendToWhatsApp(context, message, uri);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // When the fetch fails, nothing is saved and no message is sent.
            @Override
            protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                // a failed download is ignored
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }

    public static Uri getUriForFile(Context context, File file){
        if(android.os.Build.VERSION.SDK_INT  > Build.VERSION_CODES.M )
            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()+".provider", file);
        else
            return Uri.fromFile(file);
    }

    /**
     * Decodes the file into a full ARGB_8888 bitmap. Returns null if the file cannot be opened or
     * BitmapFactory cannot decode its contents.
     */
    private static Bitmap decodeBitmap(File fileResource){
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        try (FileInputStream fis = new FileInputStream(fileResource)) {
            bitmap = BitmapFactory.decodeStream(fis, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Progressive rendering lets progressive JPEGs show while they download. Tapping retries a
     * failed load, animations start by themselves, and the last image stays in place if a reload
     * fails.
     */
    public static void displayImage(SimpleDraweeView imageView, String url){
        com.facebook.imagepipeline.request.ImageRequestBuilder builder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true);
        com.facebook.imagepipeline.request.ImageRequest request = builder.build();

        imageView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)
                .setRetainImageOnFailure(true)
                .build());
    }

    /**
     * previewUrl is shown as the low-resolution image until url, the full image, has loaded. The
     * current controller is passed in so the view can reuse it.
     */
    public static void displayImageWithFallback(SimpleDraweeView imageView, String previewUrl, String url){
        // Unlike displayImage, no progressive rendering is requested here; only the preview
        // request and the full request are set.
        imageView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(previewUrl))
                .setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(url))
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)
                .setRetainImageOnFailure(true)
                .setOldController(imageView.getController())
                .build());
    }

}
