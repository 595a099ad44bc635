package core.rx.lifecycle.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.MaybeSubject

/**
 * Ends the stream when the owner is destroyed, so a result arriving after that is dropped.
 */
fun <T> Observable<T>.bindToLifeCycle(owner: LifecycleOwner): Observable<T> =
        takeUntil(destroyOf(owner).toObservable())

/**
 * The result arrives only while the owner lives; after its destroy the stream ends empty.
 */
fun <T> Single<T>.bindToLifeCycle(owner: LifecycleOwner): Maybe<T> =
        toMaybe().takeUntil(destroyOf(owner))

private fun destroyOf(owner: LifecycleOwner): Maybe<Unit> {
    val destroyed = MaybeSubject.create<Unit>()
    owner.lifecycle.addObserver(DestroyObserver(destroyed))
    return destroyed
}

private class DestroyObserver(private val destroyed: MaybeSubject<Unit>) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        destroyed.onSuccess(Unit)
    }
}
