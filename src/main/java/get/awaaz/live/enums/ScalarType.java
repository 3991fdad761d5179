/*
 * Custom scalar types, each pairing a schema name from a() with a Java class from b(): DateTime
 * with java.util.Date, Upload with Apollo's FileUpload, and ID with String.
 */
package get.awaaz.live.enums;

import f.b.a.j.s;

import java.util.Date;

public enum ScalarType implements s {

  DATETIME {
    @Override public Class b() {
      return Date.class;
    }

    @Override public String a() {
      return "DateTime";
    }
  },

  UPLOAD {
    @Override public Class b() {
      return com.apollographql.apollo.api.FileUpload.class;
    }

    @Override public String a() {
      return "Upload";
    }
  },

  ID {
    @Override public Class b() {
      return String.class;
    }

    @Override public String a() {
      return "ID";
    }
  };
}
