/*
 * Returns a new String LiveData for the right title, seeded with empty text rather than null.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.MutableLiveData

object BindRightTitleDefault:
  () -> MutableLiveData<String> {
  override fun invoke():
    MutableLiveData<String> {
    return MutableLiveData<String>(
      ""
    )
  }
}
