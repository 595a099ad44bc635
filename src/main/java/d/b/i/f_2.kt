package d.b.i

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to RxJava's Consumer, passing each value straight through.
 */
internal class f_2<T>(private val fn: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        fn.invoke(value)
    }
}
