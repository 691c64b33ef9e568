// Stand-in for NoHttp 1.1's Headers: the response headers of a connection, names case-insensitive.
package com.yanzhenjie.nohttp;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Headers {

    private final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Headers(Map<String, List<String>> fields) {
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            // HttpURLConnection lists the status line under a null name.
            if (field.getKey() != null) {
                values.put(field.getKey(), field.getValue());
            }
        }
    }

    /**
     * The first value of the header, or null when it is absent.
     */
    public String getFirstValue(String name) {
        List<String> list = values.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
