/*
 * Forwards the clicked R.id.voa card view to HomeActivity.onChannelClickListener.
 */
package com.tortator.fluently.home

import android.view.View

internal class VoaClickFunction(private val home: HomeActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        home.onChannelClickListener(view)
    }
}
