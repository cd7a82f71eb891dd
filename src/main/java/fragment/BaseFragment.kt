package fragment

import androidx.fragment.app.Fragment

/** Base of the plain (not data-bound) pages. */
open class BaseFragment : Fragment()
