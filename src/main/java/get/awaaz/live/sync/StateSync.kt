package get.awaaz.live.sync

import get.awaaz.live.StateQuery
import get.awaaz.live.db.dao.StateDao
import get.awaaz.live.db.entity.StateEntity

class StateSync {
    /**
     * language() and its iso_code must be non-null for every state, or mapping throws.
     */
    private fun toStateEntities(stateFragments: List<StateQuery.StateItem>): List<StateEntity> {
        val stateEntities = ArrayList<StateEntity>()
        for (item in stateFragments) {
            val state = item.fragments().state()
            stateEntities.add(
                StateEntity(
                    state.id(),
                    state.name(),
                    state.isFeatured(),
                    state.language()!!.id(),
                    state.language()!!.iso_code()!!
                )
            )
        }
        return stateEntities
    }

    fun saveStates(stateDao: StateDao, stateFragments: List<StateQuery.StateItem>) {
        // Mapping and insert share one lambda, so one bad state means nothing is inserted.
        i.a.a.a(i.a.n.a {
            val stateEntities = toStateEntities(stateFragments)
            stateDao.insertAll(stateEntities)
        }).a(i.a.s.b.a())
                .a()
    }
}
