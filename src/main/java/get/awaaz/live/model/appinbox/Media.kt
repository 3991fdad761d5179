/*
 * Carries a media entry that Gson deserializes, and copies it field by field into and out of an
 * Android Parcel; the read order in createFromParcel mirrors the write order.
 */
package get.awaaz.live.model.appinbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("processing")
    val processing: Boolean,
    @SerializedName("replacements")
    val replacements: String,
    @SerializedName("url")
    val url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        // Parcel has no boolean slot here, so the flag is stored as 1 for true and 0 for false;
        // the reader treats any nonzero int as true.
        parcel.writeInt(if (processing) 1 else 0)
        parcel.writeString(replacements)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
