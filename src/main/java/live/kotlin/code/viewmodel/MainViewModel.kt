/*
 * Holds the LiveData the main screen's bindings read: an empty tab list, position 0 selected, and
 * the go-live button hidden until something sets them.
 */
package live.kotlin.code.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.live.fox.data.entity.xusdt.TabBean
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel

/** The main screen's tab bar: its tabs, the selected position, and whether "go live" shows. */
class MainViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    val bindTabList = MutableLiveData<ArrayList<TabBean>>(ArrayList())
    val bindTabSelectPos = MutableLiveData(0)
    val bindAnchorShow = MutableLiveData(false)
}
