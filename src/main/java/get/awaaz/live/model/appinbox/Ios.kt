/*
 * The iOS-side replacements and text pair from the message JSON. writeToParcel stores them as two
 * strings, and createFromParcel reads them back in the same order.
 */
package get.awaaz.live.model.appinbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Ios(
    @SerializedName("replacements")
    val replacements: String,
    @SerializedName("text")
    val text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(replacements)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ios> {
        override fun createFromParcel(parcel: Parcel): Ios {
            // The reads are positional: the first string becomes replacements and the second
            // becomes text. A null fails the !! check.
            return Ios(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Ios?> {
            return arrayOfNulls(size)
        }
    }
}
