/*
 * Holds one link entry that Gson fills from the JSON keys named in the annotations, and moves it
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the six fields
 * in the same order. The nested CopyText and Url are written by their own writers and read back by
 * their own creators.
 */
package get.awaaz.live.model.appinbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("bg")
    val bg: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("copyText")
    val copyText: CopyText,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: Url
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bg)
        parcel.writeString(color)
        // Nested objects are written inline, with no class name, so the reader must call the
        // matching CREATOR at exactly this position.
        copyText.writeToParcel(parcel, 0)
        parcel.writeString(text)
        parcel.writeString(type)
        url.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(
                parcel.readString()!!,
                parcel.readString()!!,
                CopyText.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                Url.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
