/*
 * Relays each result given to this ResultReceiver to one ResultListener, on the supplied Handler's
 * thread; results arriving before setReceiver is called are dropped.
 */
package get.awaaz.live.views

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

class TabPositionReceiver @SuppressLint("RestrictedApi") constructor(handler: Handler) : ResultReceiver(handler) {

    private var receiver: ResultListener? = null

    /**
     * A later call replaces the earlier listener.
     */
    fun setReceiver(receiver: ResultListener) {
        this.receiver = receiver
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        receiver?.onResult(resultCode, resultData)
    }

    interface ResultListener {
        fun onResult(resultCode: Int, resultData: Bundle)
    }

    companion object
}
