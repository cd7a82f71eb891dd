/*
 * Holds four display strings for a transfer and makes them Parcelable with a hand-written writer
 * and a CREATOR that rebuilds them in the same order.
 */
package live.streaming.code.entity

import android.os.Parcel
import android.os.Parcelable

data class TransferConfirm(
    val leftText: String,
    val rightText: String,
    val amount: String,
    val exchangeRates: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel fields are positional, so this write order must stay in step with the reads in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(leftText)
        writeString(rightText)
        writeString(amount)
        writeString(exchangeRates)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransferConfirm> =
            object : Parcelable.Creator<TransferConfirm> {
                override fun createFromParcel(parcel: Parcel): TransferConfirm {
                    return TransferConfirm(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<TransferConfirm?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
