package get.awaaz.live.converter;

import java.util.Date;

import m.b.a.a0.j_2;
import m.b.a.f_2;

public class DateConverter implements f.b.a.r.a {
    private static DateConverter instance;

    /**
     * Returns the shared instance. The first call creates it, and later calls reuse it.
     */
    public static DateConverter getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (DateConverter.class) {
                instance = new DateConverter();
            }
            return instance;
        }
    }

    private m.b.a.a0.b mapper;

    public DateConverter() {
        mapper = j_2.b();
    }

    @Override
    public Date a(f.b.a.r.b gqlDate) {
        // Parses the string form of the wrapped value.
        String dateString = gqlDate.a.toString();
        return mapper.a(dateString).b();
    }

    @Override
    public f.b.a.r.b a(Object o) {
        String dateReal = mapper.a(new m.b.a.b(o).a(f_2.f));
        return new f.b.a.r.b.f_2(dateReal);
    }


}
