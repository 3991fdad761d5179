/*
 * Holds an AndroidX and an IosX object, mapped by Gson from the android and ios keys, and writes
 * them inline to a Parcel, AndroidX first.
 */
package get.awaaz.live.model.appinbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UrlX(
    @SerializedName("android")
    val android: AndroidX,
    @SerializedName("ios")
    val ios: IosX
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        android.writeToParcel(parcel, 0)
        ios.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UrlX> {
        override fun createFromParcel(parcel: Parcel): UrlX {
            // No marker separates the two nested records, so the creators must run in the same
            // order the writer used.
            return UrlX(
                AndroidX.CREATOR.createFromParcel(parcel),
                IosX.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UrlX?> {
            return arrayOfNulls(size)
        }
    }
}
