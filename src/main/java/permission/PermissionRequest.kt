/*
 * Requests runtime permissions through a view-less fragment. request first drops those already
 * held and answers at once if none remain. Otherwise it attaches an AskFragment, which launches
 * the system dialog in onCreate and reports through its ask callback, which then removes the
 * fragment. permission must be called before request.
 */
package permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions and tells the callback which were granted and which denied.
 * Permissions already held are not asked for again.
 */
class PermissionRequest(private val activity: FragmentActivity) {
    private var permissions: List<String> = emptyList()

    fun permission(vararg names: String) = apply { permissions = names.toList() }

    fun request(callback: PermissionCallback) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            callback.onResult(permissions, emptyList())
            return
        }
        val asker = AskFragment()
        // Anything the system result does not map to true counts as denied. For example, CAMERA
        // held and RECORD_AUDIO refused gives granted [CAMERA] and denied [RECORD_AUDIO].
        asker.ask = { result ->
            val denied = missing.filter { result[it] != true }
            callback.onResult(permissions - denied, denied)
            activity.supportFragmentManager.beginTransaction().remove(asker).commitAllowingStateLoss()
        }
        // Set before the add transaction so onCreate finds both the list and the callback.
        asker.missing = missing.toTypedArray()
        activity.supportFragmentManager.beginTransaction().add(asker, "permission request").commitAllowingStateLoss()
    }

    /** A view-less fragment that runs the system's permission request. */
    class AskFragment : Fragment() {
        var missing: Array<String> = emptyArray()
        var ask: ((Map<String, Boolean>) -> Unit)? = null
        /**
         * Registered as a field so that registration happens before the fragment is created, as
         * the Activity Result API requires.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { ask?.invoke(it) }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (missing.isNotEmpty()) launcher.launch(missing)
        }
    }
}

fun interface PermissionCallback {
    fun onResult(granted: List<String>, denied: List<String>)
}
