package d.b.i

/**
 * A function that throws the passed error wrapped in [a_2].
 */
internal object c_2 : (Throwable) -> Unit {
    /**
     * Never returns normally. Every error is wrapped once more, including one that is already an
     * a_2.
     */
    override fun invoke(t: Throwable): Nothing {
        throw a_2(t)
    }
}
