package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The base of every fragment. Z runs once the fragment's view exists and ca when it goes away.
 */
abstract class BaseFragment : Fragment() {

    open fun Z() {
    }

    open fun ca() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Z()
    }

    override fun onDestroyView() {
        ca()
        super.onDestroyView()
    }
}
