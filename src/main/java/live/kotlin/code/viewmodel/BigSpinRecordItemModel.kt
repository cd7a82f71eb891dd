/*
 * Adapts one BigSpinRecordEntity for list display by turning its roulette type, coin amount and
 * creation time into strings.
 */
package live.kotlin.code.viewmodel

import app.AppContextHolder
import com.live.bw.R
import adapter.BaseItemModel
import java.text.SimpleDateFormat
import java.util.Date
import live.kotlin.code.entity.BigSpinRecordEntity

class BigSpinRecordItemModel(var info: BigSpinRecordEntity) : BaseItemModel() {

    fun getTitle():String{
        // A rouletteType of 1 gives big_spin_coin and every other value gives big_spin_free; both
        // return an empty string when there is no context.
        return if (info.rouletteType==1) {
            AppContextHolder.getContext()?.getString(R.string.big_spin_coin) ?: ""
        }else{
            AppContextHolder.getContext()?.getString(R.string.big_spin_free) ?: ""
        }
    }

    fun getCoinStr():String{
        return "${info.goldCoin}"
    }

    fun getTimeUi():String{
        // A null gmtCreate becomes 0, the epoch. The value is read as epoch milliseconds and
        // printed with the time before the day.
        val date = info.gmtCreate ?: 0L
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss dd-MM-yyyy")
        return simpleDateFormat.format(Date(date))
    }
}
