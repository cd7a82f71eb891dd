/*
 * Carries four text fields that can pass between Android components through a Parcel, using a
 * hand-written writer and a CREATOR that reads them back.
 */
package live.streaming.code.entity

import android.os.Parcel
import android.os.Parcelable

data class PreserveNote(
    val content: String,
    val isShow: String,
    val service_link: String,
    val title: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(content)
        writeString(isShow)
        writeString(service_link)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreserveNote> = object : Parcelable.Creator<PreserveNote> {
            override fun createFromParcel(parcel: Parcel): PreserveNote {
                // Each !! throws NullPointerException if the parcel yields a null string.
                return PreserveNote(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PreserveNote?> {
                return arrayOfNulls(size)
            }

        }
    }
}
