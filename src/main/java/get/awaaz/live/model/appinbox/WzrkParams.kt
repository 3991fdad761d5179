/*
 * Holds the three values Gson reads from the wzrk_id, wzrk_pivot and wzrk_ttl keys, and writes
 * them to a Parcel as two strings followed by an int, which createFromParcel reads back in that
 * order.
 */
package get.awaaz.live.model.appinbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WzrkParams(
    @SerializedName("wzrk_id")
    val wzrkId: String,
    @SerializedName("wzrk_pivot")
    val wzrkPivot: String,
    @SerializedName("wzrk_ttl")
    val wzrkTtl: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wzrkId)
        parcel.writeString(wzrkPivot)
        // wzrkTtl goes in as a plain int, so the reader must take it with readInt after the two
        // strings, or every value after it shifts.
        parcel.writeInt(wzrkTtl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WzrkParams> {
        override fun createFromParcel(parcel: Parcel): WzrkParams {
            return WzrkParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WzrkParams?> {
            return arrayOfNulls(size)
        }
    }
}
