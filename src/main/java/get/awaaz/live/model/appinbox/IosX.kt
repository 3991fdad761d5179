/*
 * As in AndroidX, the JSON "text" key fills the property url. The parcel holds replacements and
 * then url, and createFromParcel reads them back by position.
 */
package get.awaaz.live.model.appinbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IosX(
    @SerializedName("replacements")
    val replacements: String,
    @SerializedName("text")
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(replacements)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IosX> {
        override fun createFromParcel(parcel: Parcel): IosX {
            // A null in either slot throws at the !! instead of building an IosX.
            return IosX(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IosX?> {
            return arrayOfNulls(size)
        }
    }
}
