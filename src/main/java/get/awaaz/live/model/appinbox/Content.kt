/*
 * Flattens nested objects into one parcel. writeToParcel has action, icon, media, message and
 * title each append their own fields, with no length or null markers between them.
 */
package get.awaaz.live.model.appinbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One entry of an inbox message's "content" list. */
data class Content(
    @SerializedName("action")
    val action: Action,
    @SerializedName("icon")
    val icon: Media,
    @SerializedName("media")
    val media: Media,
    @SerializedName("message")
    val message: Message,
    @SerializedName("title")
    val title: Title
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        action.writeToParcel(parcel, 0)
        icon.writeToParcel(parcel, 0)
        media.writeToParcel(parcel, 0)
        message.writeToParcel(parcel, 0)
        title.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            // The reads must follow the write order exactly: Action, then Media twice for icon and
            // media, then Message and Title. One step out of place shifts every later value.
            return Content(
                Action.CREATOR.createFromParcel(parcel),
                Media.CREATOR.createFromParcel(parcel),
                Media.CREATOR.createFromParcel(parcel),
                Message.CREATOR.createFromParcel(parcel),
                Title.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
