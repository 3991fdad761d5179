/*
 * Represents an inbox message body parsed by Gson, including a list of Content items and tag
 * strings, and moves it through an Android Parcel. The writer emits bg, then a count followed by
 * each Content inline, then the flag, orientation, tags and type. createFromParcel consumes them
 * in exactly that order, so a change to one side must be made on the other.
 */
package get.awaaz.live.model.appinbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Msg(
    @SerializedName("bg")
    val bg: String,
    @SerializedName("content")
    val contents: List<Content>,
    @SerializedName("enableTags")
    val enableTags: Boolean,
    @SerializedName("orientation")
    val orientation: String,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("type")
    val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bg)
        // Content items are written inline after their count
        parcel.writeInt(contents.size)
        for (item in contents) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (enableTags) 1 else 0)
        parcel.writeString(orientation)
        parcel.writeStringList(tags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Msg> {
        override fun createFromParcel(parcel: Parcel): Msg {
            val bg = parcel.readString()!!
            // The count written before the items says how many Content records follow; with 2, the
            // loop reads two records and then reads the enableTags int.
            var count = parcel.readInt()
            val content = ArrayList<Content>(count)
            while (count != 0) {
                content.add(Content.CREATOR.createFromParcel(parcel))
                count--
            }
            val enableTags = parcel.readInt() != 0
            val orientation = parcel.readString()!!
            // Pairs with writeStringList; the assertion makes a null list in the parcel throw
            // NullPointerException.
            val tags = parcel.createStringArrayList()!!
            val type = parcel.readString()!!
            return Msg(bg, content, enableTags, orientation, tags, type)
        }

        override fun newArray(size: Int): Array<Msg?> {
            return arrayOfNulls(size)
        }
    }
}
