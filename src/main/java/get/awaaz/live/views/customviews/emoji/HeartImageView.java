/*
 * An image view that shows a heart drawable. On request it builds a tinted copy: the border bitmap
 * is drawn untouched, then the body bitmap is drawn centred over it and tinted with the given
 * colour. The decoded bitmaps, the canvas and the paint are static and shared by every instance.
 * The bitmaps are decoded again only when the wanted resource id differs from the cached one.
 */
package get.awaaz.live.views.customviews.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;

import androidx.appcompat.widget.AppCompatImageView;

import get.awaaz.live.R;

/**
 * An animated heart view which shows a heart icon.
 */
public class HeartImageView extends AppCompatImageView {
    private static final Canvas drawCanvas = new Canvas();
    private static final Paint heartPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private static Bitmap bodyBitmap;
    private static Bitmap borderBitmap;
    private static int bodyBitmapRes;
    private static int borderBitmapRes;

    private int heartRes = R.drawable.heart;
    private int borderRes = R.drawable.heart_border;

    public HeartImageView(Context context) {
        super(context);
    }

    public void setHeartResources(int displayType, int heartRes, int borderRes) {
        // The previous ids come from this instance only, so another view's cache can still be
        // stale; createColoredBitmap checks the cached ids again before using it.
        if (heartRes != this.heartRes) bodyBitmap = null;
        if (borderRes != this.borderRes) borderBitmap = null;
        this.heartRes = heartRes;
        this.borderRes = borderRes;
        // Shows the plain body drawable; a tint appears only through setColor.
        setImageResource(heartRes);
    }

    public void setColor(int color) {
        Bitmap bitmap = createColoredBitmap(color);
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    public Bitmap createColoredBitmap(int color) {
        // Decodes only when nothing is cached or the cached id differs from this view's id.
        if (bodyBitmap == null || bodyBitmapRes != heartRes) {
            bodyBitmap = BitmapFactory.decodeResource(getResources(), heartRes);
            bodyBitmapRes = heartRes;
        }
        if (borderBitmap == null || borderBitmapRes != borderRes) {
            borderBitmap = BitmapFactory.decodeResource(getResources(), borderRes);
            borderBitmapRes = borderRes;
        }

        Bitmap src = bodyBitmap;
        Bitmap bdr = borderBitmap;

        // The output takes the border's size, and the body is centred: a 60×60 border with a 40×40
        // body puts the body at offset (10, 10).
        Bitmap bitmap = createBlankBitmap(bdr.getWidth(), bdr.getHeight());
        if (bitmap == null) return null;

        Canvas canvas = drawCanvas;
        canvas.setBitmap(bitmap);
        Paint paint = heartPaint;

        canvas.drawBitmap(bdr, 0, 0, paint);
        // SRC_ATOP with the colour as source keeps each body pixel's alpha and replaces its
        // colour, so an opaque colour fills the body shape exactly.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(src, (bdr.getWidth() - src.getWidth()) / 2f, (bdr.getHeight() - src.getHeight()) / 2f, paint);
        // The paint is shared, so the filter is cleared; otherwise the next border draw would be
        // tinted as well.
        paint.setColorFilter(null);
        // Detaches the result from the shared canvas so later draws cannot write into a bitmap
        // that has already been returned.
        canvas.setBitmap(null);
        return bitmap;
    }

    private static Bitmap createBlankBitmap(int width, int height) {
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }
}
