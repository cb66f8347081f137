// Stand-in for the calsazo httplib HTTP client: a received reply (status, headers, body bytes).
package jp.co.calsazo.httplib.http;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HttpResponse {

    private final int httpStatus;
    private final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final byte[] body;

    public HttpResponse(int httpStatus, Map<String, List<String>> headers, byte[] body) {
        this.httpStatus = httpStatus;
        if (headers != null) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null) this.headers.put(e.getKey(), e.getValue());
            }
        }
        this.body = body != null ? body : new byte[0];
    }

    public int getHttpStatus() { return httpStatus; }

    /** 2xx */
    public boolean isSuccess() { return httpStatus >= 200 && httpStatus < 300; }

    public Map<String, List<String>> getHeaders() { return headers; }

    /** First value of a header, or null. */
    public String getHeader(String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** Content-Type header; "" when absent. */
    public String getContentType() {
        String v = getHeader("Content-Type");
        return v != null ? v : "";
    }

    public byte[] getBody() { return body; }

    /** Body as text, in the charset the Content-Type names (UTF-8 otherwise). */
    public String parseTextBody() {
        Charset cs = StandardCharsets.UTF_8;
        for (String part : getContentType().split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("charset=")) {
                try {
                    cs = Charset.forName(part.substring(8).replace("\"", "").trim());
                } catch (Exception ignored) {
                }
            }
        }
        return new String(body, cs);
    }
}
