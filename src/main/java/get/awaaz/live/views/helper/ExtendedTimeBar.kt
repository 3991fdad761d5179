/*
 * A DefaultTimeBar whose real enabled state is the caller's last request combined with a
 * force-disable flag, so forcing it off keeps that request for later.
 */
package get.awaaz.live.views.helper

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

class ExtendedTimeBar(context: Context, attrs: AttributeSet) : DefaultTimeBar(context, attrs) {
    private var userEnabled = isEnabled
    private var forceDisabledFlag = false

    override fun setEnabled(enabled: Boolean) {
        userEnabled = enabled
        super.setEnabled(userEnabled && !forceDisabledFlag)
    }

    /**
     * Reapplies the remembered request: setEnabled(true), then setForceDisabled(true), disables
     * the bar; setForceDisabled(false) enables it again.
     */
    fun setForceDisabled(disabled: Boolean) {
        forceDisabledFlag = disabled
        setEnabled(userEnabled)
    }

}
