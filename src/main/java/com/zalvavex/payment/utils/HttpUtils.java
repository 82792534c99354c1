/*
 * Static helpers that send HTTP GET and POST requests through HttpURLConnection and return the
 * response body as a string. Parameter maps are joined into key=value pairs separated by '&'.
 * Values are URL-encoded in the chosen charset and keys are not. A null or empty charset becomes
 * UTF-8. GET appends the pairs to the URL through buildUrl, and POST writes them as the request
 * body through postRawRequest. getResponse then reads either the body or a status-prefixed error
 * body. IOExceptions are printed and yield a null result instead of being thrown.
 */
package com.zalvavex.payment.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class HttpUtils {

    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private HttpUtils() {
    }

    public static String buildUrl(String url, Map<String, String> params, String encode) {
        if (encode == null || encode.length() <= 0) {
            encode = "UTF-8";
        }

        // The joined string is built even for an empty map, but it is only appended when the map
        // has at least one entry.
        CharSequence paramStr = params == null ? "" : delimit(params.entrySet(), "&", "=", encode);
        if (params != null && params.size() > 0) {
            if (url.indexOf("?") >= 0) {
                url = url + "&" + paramStr.toString();
            } else {
                url = url + "?" + paramStr.toString();
            }
        }
        return url;
    }

    /**
     * Joins the entries in the collection's iteration order, so {a:"1", b:"2"} gives "a=1&b=2".
     * Values are encoded only when a charset is given. A null or empty collection gives an empty
     * builder.
     */
    private static CharSequence delimit(Collection<Entry<String, String>> collection, CharSequence delimiter, CharSequence equals, String encode) {
        boolean notFirst = false;
        StringBuilder buf = new StringBuilder();
        if (collection != null && !collection.isEmpty()) {
            Iterator<Entry<String, String>> iterator = collection.iterator();

            while (iterator.hasNext()) {
                Entry<String, String> element = iterator.next();
                // The flag puts the delimiter before every entry except the first, so there is
                // never a leading or trailing separator.
                if (notFirst) {
                    buf.append(delimiter);
                } else {
                    notFirst = true;
                }

                CharSequence value = element.getValue();
                buf.append(element.getKey()).append(equals).append(encode != null && encode.length() > 0 ? encode(value, encode) : value);
            }
        }

        return buf;
    }

    /**
     * A null value is encoded as an empty string. If the charset name is unsupported, the raw text
     * is returned after the stack trace is printed.
     */
    private static String encode(CharSequence input, String encode) {
        String str = input != null ? input.toString() : "";
        try {
            return URLEncoder.encode(str, encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Always encodes with UTF-8, and returns null only if the encoder throws
     * UnsupportedEncodingException.
     */
    public static String urlEncode(String value) {
        String target = null;
        try {
            target = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        return target;
    }

    /**
     * Uses no extra headers and UTF-8 for both the body and the response.
     */
    public static String postRequest(String url, Map<String, String> params, int timeoutSeconds) {
        return postRequest(url, params, null, "UTF-8", timeoutSeconds);
    }

    public static String postRequest(String url, Map<String, String> params, Map<String, String> headers, String encode, int timeoutSeconds) {
        // An empty or null encode defaults to UTF-8, as in buildUrl.
        if (encode == null || encode.length() <= 0) {
            encode = "UTF-8";
        }
        CharSequence paramStr = params == null ? "" : delimit(params.entrySet(), "&", "=", encode);
        return postRequest(url, paramStr.toString(), headers, encode, timeoutSeconds);
    }

    /**
     * The params string is sent verbatim as the body. The result is null on an IOException, and
     * otherwise whatever getResponse builds.
     */
    public static String postRequest(String url, String params, Map<String, String> headers, String encode, int timeoutSeconds) {
        String result = null;
        HttpURLConnection conn = null;
        try {
            conn = postRawRequest(url, params, headers, encode, timeoutSeconds);
            result = getResponse(conn, encode);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Returns every response header field, not only cookies. The connection is disconnected in the
     * finally block whether or not the request succeeded.
     */
    public static Map<String, List<String>> postCookies(String url, Map<String, String> params, int timeoutSeconds) {
        String encode = "UTF-8";
        HttpURLConnection conn = null;
        Map<String, List<String>> cookies = null;
        try {
            CharSequence paramStr = params == null ? "" : delimit(params.entrySet(), "&", "=", encode);
            conn = postRawRequest(url, paramStr.toString(), null, encode, timeoutSeconds);
            cookies = conn.getHeaderFields();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return cookies;
    }

    public static String getRequest(String url, Map<String, String> params, Map<String, String> headers, int timeoutSeconds) {
        return getRequest(url, params, headers, "UTF-8", timeoutSeconds);
    }

    public static String getRequest(String url, Map<String, String> params, Map<String, String> headers, String encode, int timeoutSeconds) {
        String result = null;

        HttpURLConnection conn = null;
        try {
            url = buildUrl(url, params, encode);
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            // -1 keeps the connection's default timeouts. Any other value is converted from
            // seconds to milliseconds, so 30 becomes 30000 for both the connect and read limits.
            if (timeoutSeconds != -1) {
                conn.setConnectTimeout(1000 * timeoutSeconds);
                conn.setReadTimeout(1000 * timeoutSeconds);
            }
            try {
                conn.setRequestMethod("GET");
            } catch (ProtocolException ex) {
                ex.printStackTrace();
            }
            if (headers != null && headers.size() > 0) {
                for (String key : headers.keySet()) {
                    conn.setRequestProperty(key, headers.get(key));
                }
            }
            // getResponse sends the GET implicitly when it asks for the response code.
            result = getResponse(conn, encode);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * The method, headers and doOutput have to be set before connect(), because request properties
     * cannot be changed once the connection is open. The body is written, but the response is left
     * for the caller to read.
     */
    private static HttpURLConnection postRawRequest(String urlStr, String params, Map<String, String> headers,
            String encode, int timeoutSeconds) throws IOException {
        if (encode == null || encode.length() <= 0) {
            encode = "UTF-8";
        }
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        if (timeoutSeconds != -1) {
            conn.setConnectTimeout(1000 * timeoutSeconds);
            conn.setReadTimeout(1000 * timeoutSeconds);
        }
        try {
            conn.setRequestMethod("POST");
        } catch (ProtocolException ex) {
            ex.printStackTrace();
        }
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                conn.setRequestProperty(key, headers.get(key));
            }
        }
        // Without doOutput, getOutputStream would refuse to supply a stream for the request body.
        conn.setDoOutput(true);
        conn.connect();

        // The body bytes use the same charset that delimit used to encode the values.
        conn.getOutputStream().write(params.getBytes(encode));
        return conn;
    }

    /**
     * Only 200 and 201 count as success and return the plain body. Any other status returns a
     * marker followed by the error body, if there is one. For example, a 404 with body "missing"
     * gives "[http_status=404]missing".
     */
    private static String getResponse(HttpURLConnection conn, String encode) throws IOException {
        String result = null;

        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK || conn.getResponseCode() == HttpURLConnection.HTTP_CREATED) {
            result = toString(conn.getInputStream(), encode);
        } else {
            StringBuffer ret = new StringBuffer();
            ret.append("[http_status=").append(conn.getResponseCode()).append("]");
            if (conn.getErrorStream() != null) {
                ret.append(toString(conn.getErrorStream(), encode));
            }
            result = ret.toString();
        }

        return result;
    }

    /**
     * Reads in 1024-character chunks until read returns -1, and closes the stream in every case.
     * If reading fails, the text gathered so far is still returned. A null stream yields an empty
     * string.
     */
    private static String toString(InputStream input, String encode) {
        // An empty or null charset defaults to UTF-8, as in buildUrl and postRawRequest.
        if (encode == null || encode.length() <= 0) {
            encode = "UTF-8";
        }
        if (input != null) {
            StringWriter sw = new StringWriter();
            try {
                try {
                    Reader in = new BufferedReader(new InputStreamReader(input, encode));
                    char[] buf = new char[1024];

                    while (true) {
                        int count = in.read(buf);
                        if (count == -1) {
                            break;
                        }

                        sw.write(buf, 0, count);
                    }
                } finally {
                    try {
                        input.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return sw.toString();
        } else {
            return "";
        }
    }
}
