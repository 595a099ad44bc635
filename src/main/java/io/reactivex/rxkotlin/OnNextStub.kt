package io.reactivex.rxkotlin

/**
 * A function that ignores what's been passed in.
 */
internal object OnNextStub : (Any) -> Unit {
    /**
     * The Any parameter excludes null, so only non-null values can be passed.
     */
    override fun invoke(t: Any) {}
}
