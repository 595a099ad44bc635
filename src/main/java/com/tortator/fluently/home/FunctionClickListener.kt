/*
 * Adapts a Kotlin (View) -> Unit function into a View.OnClickListener.
 */
package com.tortator.fluently.home

import android.view.View

internal class FunctionClickListener(
    private val listener: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener(view)
    }
}
