/*
 * Pairs an Android target with an Ios target, both mapped by Gson. It parcels them inline through
 * their own writers, Android first. createFromParcel rebuilds them in that same order with the
 * matching creators, since no type marker sits between them.
 */
package get.awaaz.live.model.appinbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Url(
    @SerializedName("android")
    val android: Android,
    @SerializedName("ios")
    val ios: Ios
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        android.writeToParcel(parcel, 0)
        ios.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Url> {
        override fun createFromParcel(parcel: Parcel): Url {
            return Url(
                Android.CREATOR.createFromParcel(parcel),
                Ios.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Url?> {
            return arrayOfNulls(size)
        }
    }
}
