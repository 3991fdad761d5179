/*
 * Defines a GraphQL mutation that sends a file as the user's profile picture and reads back the
 * single string the server returns. The file is supplied through the constructor or Builder, and
 * both reject null. Variables writes the file as the UPLOAD custom scalar. DataMapper reads
 * uploadUserProfilePic into Data, whose constructor requires it to be non-null.
 */
package get.awaaz.live;

import com.apollographql.apollo.api.FileUpload;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import get.awaaz.live.enums.ScalarType;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UploadPhotoMutation implements Mutation<UploadPhotoMutation.Data, UploadPhotoMutation.Data, UploadPhotoMutation.Variables> {
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "uploadPhoto";
    }
  };

  private final UploadPhotoMutation.Variables variables;

  /**
   * The null check happens before Variables is built, so an instance without a file never exists.
   */
  public UploadPhotoMutation(FileUpload file) {
    Utils.checkNotNull(file, "file == null");
    variables = new UploadPhotoMutation.Variables(file);
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
    return "c3063e7c6aaf76451bd3151b36f99a93779a96f89f272df071fc50b3bd5c99a5";
  }

  @Override
  public String queryDocument() {
    // The picture argument takes $file, matching the argument map in Data.FIELDS. The result is a
    // scalar, so there is no sub-selection.
    return "mutation uploadPhoto($file: Upload!) {\n"
        + "  uploadUserProfilePic(picture: $file)\n"
        + "}";
  }

  @Override
  public UploadPhotoMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UploadPhotoMutation.Data> responseFieldMapper() {
    return new UploadPhotoMutation.Data.DataMapper();
  }

  @Override
  public UploadPhotoMutation.Data wrapData(UploadPhotoMutation.Data data) {
    return data;
  }

  public static UploadPhotoMutation.Builder builder() {
    return new UploadPhotoMutation.Builder();
  }

  /**
   * file starts null, so build() throws unless file(...) has been called with a non-null value.
   */
  public static final class Builder {
    private FileUpload file;

    Builder() {
    }

    public UploadPhotoMutation.Builder file(FileUpload file) {
      this.file = file;
      return this;
    }

    public UploadPhotoMutation build() {
      Utils.checkNotNull(file, "file == null");
      return new UploadPhotoMutation(file);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final FileUpload file;

    /**
     * Holds the FileUpload object itself under the key file, in the same form the marshaller
     * writes.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(FileUpload file) {
      this.file = file;
      this.valueMap.put("file", file);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The file is written through writeCustom with the UPLOAD scalar type, not as a plain
          // string, so it is handled by whatever the client registers for that scalar.
          writer.writeCustom("file", ScalarType.UPLOAD, file);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one non-optional string field. Its picture argument is bound to the query variable
     * file, and the response key is the same as the server field name.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("uploadUserProfilePic", "uploadUserProfilePic", new UnmodifiableMapBuilder<String, Object>(1)
        .put("picture", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "file")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final String uploadUserProfilePic;

    private transient volatile String $toString;

    /**
     * Lazily cached hash; the separate memo flag below is needed because 0 is a valid hash.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(String uploadUserProfilePic) {
      // A response missing uploadUserProfilePic, or holding null there, fails here when DataMapper
      // builds the object.
      this.uploadUserProfilePic = Utils.checkNotNull(uploadUserProfilePic, "uploadUserProfilePic == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], uploadUserProfilePic);
        }
      };
    }

    public String getUploadUserProfilePic() {
      return this.uploadUserProfilePic;
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uploadUserProfilePic=" + uploadUserProfilePic
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.uploadUserProfilePic.equals(that.uploadUserProfilePic);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once as (1 * 1000003) ^ uploadUserProfilePic.hashCode() and reused afterward,
      // since the field is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= uploadUserProfilePic.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the single string at FIELDS[0]; any null check is left to the Data constructor.
        final String uploadUserProfilePic = reader.readString(FIELDS[0]);
        return new Data(uploadUserProfilePic);
      }
    }
  }
}
