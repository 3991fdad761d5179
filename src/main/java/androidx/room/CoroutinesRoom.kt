package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Runs Room work from a coroutine and returns the callable's result to the caller.
 */
class CoroutinesRoom {

    companion object {
        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            callable: Callable<R>
        ): R {
            // Already running inside a transaction of an open database: call in place.
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }

            // Prefer the dispatcher of an enclosing transaction, if there is one.
            val context = coroutineContext[t]?.d()
                ?: if (inTransaction) db.transactionDispatcher else db.queryDispatcher

            // The callable blocks a thread of the chosen dispatcher, not the caller's, and the
            // caller resumes with the result once it returns.
            return withContext(context) {
                callable.call()
            }
        }
    }
}
