package i.a.r

import i.a.n.a

/**
 * Adapts a lambda to `a`, so each run() call invokes the action.
 */
private class b(private val action: () -> Unit) : a {
    override fun run() = action()
}
