/*
 * A no-argument function that does nothing, usable as a default completion callback.
 */
package io.reactivex.rxkotlin

internal object OnCompleteStub : () -> Unit {
    override fun invoke() {}
}
