// Local backend replacement: a non-envelope answer (object store bodies and XML errors).
package localserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP answer written as is, for the OSS-compatible object store. */
final class Raw {
    final int status;
    final Map<String, String> headers = new LinkedHashMap<>();
    final byte[] body;

    Raw(int status, byte[] body) {
        this.status = status;
        this.body = body == null ? new byte[0] : body;
    }

    Raw header(String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
        return this;
    }
}
