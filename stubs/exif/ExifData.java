// Stand-in (stubs/) for the camera library's EXIF data and its builder: the builder keeps the
// EXIF attributes set on it by tag name.
package exif;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExifData {

    public static final class Builder {
        public final Map<String, String> attributes = new LinkedHashMap<>();

        public Builder setLightSource(String value) {
            setAttribute("LightSource", value, attributes);
            return this;
        }

        public void setAttribute(String tag, String value, Map<String, String> target) {
            target.put(tag, value);
        }
    }
}
