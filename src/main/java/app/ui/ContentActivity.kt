package app.ui

import app.base.BaseFragment

abstract class ContentActivity : BaseFragment() {

    abstract fun loadContent()

    override fun beforeViewDestroyed() {
        super.beforeViewDestroyed()
    }

    /**
     * Content loads only after the base afterViewCreated has run.
     */
    override fun afterViewCreated() {
        super.afterViewCreated()

        loadContent()
    }
}
