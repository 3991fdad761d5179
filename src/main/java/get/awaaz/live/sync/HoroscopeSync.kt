package get.awaaz.live.sync

import f.b.a.j.m_2
import get.awaaz.live.HoroscopeQuery
import get.awaaz.live.db.dao.HoroscopeDao
import get.awaaz.live.db.entity.HoroscopeEntity

/**
 * images(), preview and compressed must all be non-null. One missing value throws before the
 * insert, so no horoscope from this batch is saved.
 */
private fun buildAndSaveHoroscopes(horoscopeDao: HoroscopeDao,
                                   horoscoeResult: List<HoroscopeQuery.GetAllRashifalTiming>) {
    val entities = ArrayList<HoroscopeEntity>()
    for (horoscope in horoscoeResult) {

        val id = horoscope.id()
        val name = horoscope.name()
        val time = horoscope.startTime()
        val preview = horoscope.images()?.preview()!!
        val image = horoscope.images()?.compressed()!!

        entities.add(HoroscopeEntity(id, name, time, preview, image))
    }
    i.a.a
            .a(i.a.n.a { horoscopeDao.insertAll(entities) })
            .a(i.a.s.b.a())
            .a()
}

fun fetchHoroscopes(apolloClient: f.b.a.b, horoscopeDao: HoroscopeDao) {
    apolloClient.a(
            HoroscopeQuery.builder().build())
            .a(f.b.a.j.t.a.b.c)
            .a(object : f.b.a.a.a_2<HoroscopeQuery.Data>() {
                // Errors are only printed; nothing is retried or stored.
                override fun a(e: f.b.a.l.b) {
                    e.printStackTrace()
                }

                override fun a(response: m_2<HoroscopeQuery.Data>) {
                    if (!response.c()) {
                        // A null list skips saving without any error.
                        response.a()?.allRashifalTimings?.let { buildAndSaveHoroscopes(horoscopeDao, it) }
                    }
                }
            })
}
