package app.ui

import app.base.BaseFragment

abstract class ContentActivity : BaseFragment() {

    abstract fun loadContent()

    override fun ca() {
        super.ca()
    }

    /**
     * Content loads only after the base Z has run.
     */
    override fun Z() {
        super.Z()

        loadContent()
    }
}
