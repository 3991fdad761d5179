package get.awaaz.live.model.appinbox

import com.google.gson.annotations.SerializedName

/**
 * One CleverTap app-inbox message as its JSON reads (parsed with Gson in AppInboxActivity): the
 * message body with its content entries.
 */
data class AppInboxItem(
    @SerializedName("msg")
    val msg: Msg
)
