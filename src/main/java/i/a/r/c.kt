package i.a.r

import i.a.n.d_2

/**
 * Adapts a lambda to `d_2`, passing each value given to `a` on to the handler.
 */
private class c<T>(private val handler: (T) -> Unit) : d_2<T> {
    override fun a(t: T) = handler(t)
}
