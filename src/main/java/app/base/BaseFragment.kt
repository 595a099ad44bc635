package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The base of every fragment. afterViewCreated runs once the fragment's view exists and
 * beforeViewDestroyed when it goes away.
 */
abstract class BaseFragment : Fragment() {

    open fun afterViewCreated() {
    }

    open fun beforeViewDestroyed() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        afterViewCreated()
    }

    override fun onDestroyView() {
        beforeViewDestroyed()
        super.onDestroyView()
    }
}
