/*
 * Wraps a Kotlin no-argument lambda as an RxJava Action that runs it.
 */
package io.reactivex.rxkotlin

import io.reactivex.functions.Action

internal class FunctionAction(private val action: () -> Unit) : Action {
    override fun run() = action.invoke()
}
