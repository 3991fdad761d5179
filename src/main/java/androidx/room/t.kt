/*
 * Coroutine context element holding a continuation interceptor, keyed by its companion object for
 * lookup in a context.
 */
package androidx.room

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal class t(
    private val e: ContinuationInterceptor
) : CoroutineContext.Element {

    companion object a : CoroutineContext.Key<t>

    fun d(): ContinuationInterceptor = e

    override val key: CoroutineContext.Key<t>
        get() = t
}
