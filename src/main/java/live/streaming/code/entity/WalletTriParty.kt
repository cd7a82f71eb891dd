/*
 * Holds one third-party wallet entry with its logo, icon, name and checked flag, and writes it to
 * and rebuilds it from an Android Parcel.
 */
package live.streaming.code.entity

import android.os.Parcel
import android.os.Parcelable

data class WalletTriParty (
    var logo: String,
    var icon: String,
    var name: String,
    var isCheck: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeInt(if (isCheck) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WalletTriParty?> {
        override fun createFromParcel(parcel: Parcel): WalletTriParty {
            // Fields are read back in the order writeToParcel wrote them. Each !! throws if a null
            // string was written, and any nonzero int becomes isCheck true.
            return WalletTriParty(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WalletTriParty?> {
            return arrayOfNulls(size)
        }
    }
}
