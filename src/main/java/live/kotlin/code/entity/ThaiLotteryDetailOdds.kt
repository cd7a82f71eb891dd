/*
 * Parcelable record of a play's name and text; notes and lines stay mutable.
 */
package live.kotlin.code.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThaiLotteryDetailOdds (
    val playName: String,
    val text: String,
    var notes: Int,
    var lines: Double,
) : Parcelable
