package get.awaaz.live.views.helper

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /** A short toast; nothing is shown without a context or text. */
    @JvmStatic
    fun show(context: Context?, text: String?) {
        if (context == null || text == null) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
