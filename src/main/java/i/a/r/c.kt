/*
 * Adapts a one-argument lambda to RxJava's Consumer, forwarding each value.
 */
package i.a.r

import io.reactivex.functions.Consumer as d_2

private class c<T>(private val handler: (T) -> Unit) : d_2<T> {
    override fun accept(t: T) = handler(t)
}
