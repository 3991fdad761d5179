/*
 * Formats epoch-millisecond timestamps for display as a fixed day-month-year date, a weekday with
 * day and month name, or a span relative to now.
 */
package get.awaaz.live.db.format

import android.text.format.DateFormat
import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun formatDate(time: Long): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = time
        return DateFormat
                .format("dd-MM-yyyy", calendar).toString()
    }

    fun formatDayName(time: Long): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = time
        return DateFormat
                .format("EEEE, d MMMM", calendar).toString()
    }

    /**
     * The span is measured from the current time when called, so the same Date gives different
     * text later.
     */
    fun getRelativeTime(publishedAt: Date): CharSequence {
        return DateUtils.getRelativeTimeSpanString(publishedAt.time)
    }
}
