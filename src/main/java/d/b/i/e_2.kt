package d.b.i

import io.reactivex.functions.Action

/**
 * Adapts a Kotlin lambda to RxJava's Action. Exceptions from the lambda propagate unchanged.
 */
internal class e_2(private val action: () -> Unit) : Action {
    override fun run() = action.invoke()
}
