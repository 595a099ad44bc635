package d.b.i

/**
 * Wraps an error rethrown by [c_2].
 */
class a_2(e: Throwable) : RuntimeException(e)
