/*
 * Collects multipart request bodies by part name in a map: numbers and strings become text/plain
 * bodies, files become ProgressRequestBody instances, and a repeated key replaces the earlier
 * part.
 */
package com.fentavex.business.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MultipartBuilder {
    private final Map<String, RequestBody> parts = new HashMap<>();

    public MultipartBuilder addIntPart(String key, int num) {
        parts.put(key, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(num)));

        return this;
    }

    public MultipartBuilder addFilePart(String key, File file) {
        // The key carries a closing quote and a filename attribute, so a header built as
        // name="key" reads name="key";filename="a.jpg"; with no listener, no progress is reported.
        parts.put(key + "\";filename=\"" + file.getName(), new ProgressRequestBody(file, null));
        return this;
    }

    public MultipartBuilder addStringPart(String key, String value) {
        parts.put(key, RequestBody.create(MediaType.parse("text/plain"), value));
        return this;
    }

    public Map<String, RequestBody> getParts() {
        return parts;
    }

    public boolean hasPart(String key) {
        return parts.containsKey(key);
    }

    public void clear() {
        parts.clear();
    }

    public boolean hasPartStartingWith(String key) {
        for (String k : parts.keySet()) {
            if (k.startsWith(key))
                return true;
        }

        return false;
    }
}
