// Stands in for the app's server: a plain stand-in run on this machine, not the real server.
// This file: a tiny multipart/form-data parser for the upload endpoints (UTF-8 file names).
package stub.server;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    /** One form part: a text field (fileName null) or an uploaded file. */
    static final class Part {
        final String name, fileName;
        final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    private static final Pattern PARAM =
            Pattern.compile("(?i);\\s*(name|filename\\*?)\\s*=\\s*(\"([^\"]*)\"|[^;\\s]*)");
    private static final byte[] CRLF = {'\r', '\n'}, BLANK = {'\r', '\n', '\r', '\n'};

    private final Map<String, Part> parts = new LinkedHashMap<>();

    Part part(String name) {
        return parts.get(name);
    }

    String text(String name) {
        Part p = parts.get(name);
        return p == null ? null : new String(p.data, StandardCharsets.UTF_8).trim();
    }

    static Multipart parse(String contentType, byte[] body) throws IOException {
        String boundary = null;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.regionMatches(true, 0, "boundary=", 0, 9)) boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null || boundary.isEmpty()) throw new IOException("不是表单上传");
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        Multipart m = new Multipart();
        int pos = indexOf(b, delim, 0);
        if (pos < 0) throw new IOException("表单为空");
        while (true) {
            pos += delim.length;
            if (pos + 1 < b.length && b[pos] == '-' && b[pos + 1] == '-') return m;
            int lineEnd = indexOf(b, CRLF, pos);
            int headEnd = lineEnd < 0 ? -1 : indexOf(b, BLANK, lineEnd);
            if (headEnd < 0) throw new IOException("表单不完整");
            String headers = new String(b, lineEnd + 2, Math.max(0, headEnd - lineEnd - 2), StandardCharsets.UTF_8);
            int start = headEnd + 4, next = indexOf(b, delim, start);
            if (next < 0) throw new IOException("表单不完整");
            String name = null, fileName = null;
            for (String h : headers.split("\r\n")) {
                if (!h.toLowerCase().startsWith("content-disposition:")) continue;
                Matcher param = PARAM.matcher(h);
                while (param.find()) {
                    String key = param.group(1).toLowerCase(), v = param.group(3) != null ? param.group(3) : param.group(2);
                    if (key.equals("name")) name = v;
                    else if (key.equals("filename*")) fileName = extended(v);
                    else if (fileName == null) fileName = v;
                }
            }
            if (name != null) m.parts.put(name, new Part(name, fileName, Arrays.copyOfRange(b, start, next)));
            pos = next;
        }
    }

    /** RFC 5987 value such as UTF-8''%E6%96%87.pdf */
    private static String extended(String v) {
        int i = v.indexOf("''");
        try {
            return URLDecoder.decode(i < 0 ? v : v.substring(i + 2), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
