/*
 * Intent configurer that adds nothing, used by MoreAppsClickListener where a launch needs no
 * extras.
 */
package com.tortator.fluently.home

import android.content.Intent

object EmptyIntentConfigurer : Function1<Intent, Unit> {

    @Suppress("UNUSED_PARAMETER")
    fun configure(intent: Intent) {
    }

    override fun invoke(intent: Intent) {
        configure(intent)
    }
}
