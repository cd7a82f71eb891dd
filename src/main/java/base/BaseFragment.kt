package base

import androidx.fragment.app.Fragment

/** Base of the app's plain (not data-bound) fragments, which inflate their own views. */
open class BaseFragment : Fragment()
