package io.reactivex.rxkotlin

/**
 * A function that throws the passed error wrapped in [OnErrorNotImplementedException].
 */
internal object OnErrorStub : (Throwable) -> Unit {
    /**
     * Never returns normally. Every error is wrapped once more, including one that is already an
     * OnErrorNotImplementedException.
     */
    override fun invoke(t: Throwable): Nothing {
        throw OnErrorNotImplementedException(t)
    }
}
