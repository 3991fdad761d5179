/*
 * Turns state query items into StateEntity rows and inserts them through StateDao on an io thread.
 * Each state's language id and ISO code are stored with the state.
 */
package get.awaaz.live.sync

import get.awaaz.live.StateQuery
import get.awaaz.live.db.dao.StateDao
import get.awaaz.live.db.entity.StateEntity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class StateSync {
    /**
     * A state with a null language, or a language with a null isoCode, throws at !! and stops the
     * mapping of the whole list.
     */
    private fun toStateEntities(stateFragments: List<StateQuery.StateItem>): List<StateEntity> {
        val stateEntities = ArrayList<StateEntity>()
        for (item in stateFragments) {
            val state = item.fragments.state
            stateEntities.add(
                StateEntity(
                    state.id(),
                    state.name(),
                    state.featured(),
                    state.language()!!.id(),
                    state.language()!!.isoCode()!!
                )
            )
        }
        return stateEntities
    }

    fun saveStates(stateDao: StateDao, stateFragments: List<StateQuery.StateItem>) {
        // Mapping runs inside the action, so a failure in toStateEntities reaches the error
        // consumer and is printed instead of being thrown to the caller.
        Completable.fromAction {
            val stateEntities = toStateEntities(stateFragments)
            stateDao.insertAll(stateEntities)
        }.subscribeOn(Schedulers.io())
                .subscribe({}, { error -> error.printStackTrace() })
    }
}
