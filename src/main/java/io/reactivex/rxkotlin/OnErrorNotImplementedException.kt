package io.reactivex.rxkotlin

/**
 * Wraps an error rethrown by [OnErrorStub].
 */
class OnErrorNotImplementedException(e: Throwable) : RuntimeException(e)
