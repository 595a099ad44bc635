package d.b.i

/**
 * No-op, for places where a callback is required but nothing should happen.
 */
internal object b_2 : () -> Unit {
    override fun invoke() {}
}
