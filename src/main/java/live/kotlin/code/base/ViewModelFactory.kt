/*
 * Builds a view model by reflection through a public constructor that takes one WeakReference. A
 * model class without such a constructor makes getConstructor throw.
 */
package live.kotlin.code.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference

/**
 * Makes the screens' view models, each given a weak reference to its owner.
 */
class ViewModelFactory(private val owner: LifecycleOwner) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(WeakReference::class.java).newInstance(WeakReference(owner))
}
