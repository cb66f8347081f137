// Stand-in for the calsazo httplib HTTP client: one request (method, url, headers, body, timeouts).
package jp.co.calsazo.httplib.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {

    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;
    public static final int METHOD_PUT = 3;
    public static final int METHOD_DELETE = 4;

    private final String url;
    private final int method;
    private final Map<String, String> header;
    private final String body;
    private int connectTimeout = 15000;
    private int readTimeout = 30000;

    public HttpRequest(String url, int method, Map<String, String> header, String body) {
        this.url = url;
        this.method = method;
        this.header = header != null ? header : new LinkedHashMap<String, String>();
        this.body = body;
    }

    public HttpRequest(String url, int method, Map<String, String> header) {
        this(url, method, header, null);
    }

    public String getUrl() { return url; }

    public int getMethod() { return method; }

    public String getMethodName() {
        switch (method) {
            case METHOD_POST: return "POST";
            case METHOD_PUT: return "PUT";
            case METHOD_DELETE: return "DELETE";
            default: return "GET";
        }
    }

    public Map<String, String> getHeader() { return header; }

    public String getBody() { return body; }

    public int getConnectTimeout() { return connectTimeout; }

    public void setConnectTimeout(int millis) { connectTimeout = millis; }

    public int getReadTimeout() { return readTimeout; }

    public void setReadTimeout(int millis) { readTimeout = millis; }

    @Override
    public String toString() {
        return getMethodName() + " " + url + " " + header + (body != null ? " " + body : "");
    }
}
