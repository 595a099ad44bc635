/*
 * Wraps a Kotlin one-argument lambda as an RxJava Consumer that invokes it for each value.
 */
package io.reactivex.rxkotlin

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val fn: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        fn.invoke(value)
    }
}
