/*
 * Adapts a Kotlin lambda to RxJava's Action, calling it from run.
 */
package i.a.r

import io.reactivex.functions.Action as a

private class b(private val action: () -> Unit) : a {
    override fun run() = action()
}
