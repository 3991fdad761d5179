/*
 * Parcelable form of an inbox action, filled by Gson; enabled comes from the "hasUrl" key.
 * writeToParcel stores the flag, then the link list, then the nullable url, and createFromParcel
 * reads them back in that same order.
 */
package get.awaaz.live.model.appinbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("hasUrl")
    val enabled: Boolean,
    @SerializedName("links")
    val links: List<Link>,
    @SerializedName("url")
    val url: UrlX?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0. On reading, any nonzero int counts as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeTypedList(links)
        parcel.writeParcelable(url, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action(
                parcel.readInt() != 0,
                parcel.createTypedArrayList(Link.CREATOR)!!,
                parcel.readParcelable(UrlX::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
