/*
 * Each call returns a new LiveData for letter-detail items whose value stays null until set.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.ArrayList

object BindLetterDetailDataDefault:
  () -> MutableLiveData<ArrayList<UserLetterItemModel>> {
  override fun invoke():
    MutableLiveData<ArrayList<UserLetterItemModel>> {
    return MutableLiveData()
  }
}
