/*
 * Converts between java.util.Date values and ISO-8601 text using one Joda ISO date-time formatter,
 * implementing both methods of f.b.a.r.a. getInstance lazily creates a single shared converter.
 */
package get.awaaz.live.converter;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateConverter implements f.b.a.r.a {
    private static volatile DateConverter instance;

    public static DateConverter getInstance() {
        if (instance != null) {
            return instance;
        } else {
            // This is double-checked locking. The volatile field lets the second null check, made
            // under the class lock, see an instance another thread has just stored, so only one
            // instance is kept.
            synchronized (DateConverter.class) {
                if (instance == null) {
                    instance = new DateConverter();
                }
            }
            return instance;
        }
    }

    private DateTimeFormatter mapper;

    public DateConverter() {
        mapper = ISODateTimeFormat.dateTime();
    }

    @Override
    public Date a(f.b.a.r.b gqlDate) {
        String dateString = gqlDate.a.toString();
        // The text must carry milliseconds and an offset, for example
        // 2020-01-02T03:04:05.000+05:30. Joda throws IllegalArgumentException for text it cannot
        // parse.
        return mapper.parseDateTime(dateString).toDate();
    }

    @Override
    public f.b.a.r.b a(Object o) {
        // Shifting to UTC before printing makes every result end in Z, for example
        // 1970-01-01T00:00:00.000Z for epoch 0.
        String dateReal = mapper.print(new DateTime(o).withZone(DateTimeZone.UTC));
        return new f.b.a.r.b.f_2(dateReal);
    }


}
