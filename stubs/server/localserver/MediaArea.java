// Local backend replacement: the /media area, including an OSS-compatible object store for the OSS Android SDK.
package localserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * GET /media/storage/getToken/v2 hands out temporary credentials whose endpoints point back at
 * this server. Objects are then written with PUT and read with GET/HEAD, in any of the forms the
 * SDK may use: path style {@code /<bucket>/<key>} (an IP endpoint), CNAME style {@code /<key>}
 * (the bucket comes from the credential), virtual host {@code Host: <bucket>.<host>}, and the
 * explicit {@code /media/oss/<bucket>/<key>} that the handed-out cnameEndpoint uses for reads.
 */
final class MediaArea extends Area {
    static final String OBJECT_PREFIX = "/media/oss/";
    private static final long TOKEN_SECONDS = 3600;
    private static final String[] API_PREFIXES = {
            "/ucenter/", "/user/", "/post/", "/media/", "/finance/", "/gift/", "/im/", "/audit/", "/data/"};
    private static final String[] KEPT_HEADERS = {"Cache-Control", "Content-Disposition", "Content-Encoding", "Expires"};
    /** The bucket of the images the server itself hands out (gift, VIP, poster and icon art). */
    private static final String STATIC_BUCKET = "static";
    /** A 16x16 PNG of one colour: the stand-in for every image the server hands out. */
    private static final byte[] PLACEHOLDER = placeholderPng();

    MediaArea(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router r) {
        r.get("/media/storage/getToken/v2", this::getToken);
        r.post("/media/storage/upload", this::upload);
        r.prefix(OBJECT_PREFIX, false, this::explicitObject);
        r.fallback(this::rootObject);
    }

    // ---------------------------------------------------------------- credentials

    /** OssConfigBean for the requested bucket (a valid OSS bucket name is derived from it). */
    private Object getToken(Call c) throws ApiError {
        String uid = c.uid();
        String bucket = bucketName(c.required("bucket"));
        store.buckets.computeIfAbsent(bucket, k -> new LinkedHashMap<>());
        Store.OssCredential cred = new Store.OssCredential();
        cred.accessKeyId = "STS." + Store.randomHex(10);
        cred.accessKeySecret = Store.randomHex(20);
        cred.securityToken = Store.randomHex(32);
        cred.bucket = bucket;
        // EOssAccessType: "0" read only, "1" read and write.
        cred.accessType = c.param("accessType") == null ? "0" : c.param("accessType").trim();
        cred.uid = uid;
        cred.expiration = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        store.ossCredentials.values().removeIf(old -> old.expiration < System.currentTimeMillis() / 1000);
        store.ossCredentials.put(cred.accessKeyId, cred);

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expiration", String.valueOf(cred.expiration));
        m.put("accessKeyID", cred.accessKeyId);
        m.put("accessKeySecret", cred.accessKeySecret);
        m.put("securityToken", cred.securityToken);
        m.put("bucketName", bucket);
        m.put("ossEndpoint", "http://" + c.host());
        // The app builds object URLs as "http://" + cnameEndpoint + "/" + key.
        m.put("cnameEndpoint", c.host() + OBJECT_PREFIX + bucket);
        return m;
    }

    /** Lower case, digits and '-', 3 to 63 characters, as OSS (and the SDK's check) require. */
    static String bucketName(String requested) {
        String b = requested.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9-]+", "-").replaceAll("-+", "-")
                .replaceAll("^-|-$", "");
        if (b.length() > 63) {
            b = b.substring(0, 63).replaceAll("-$", "");
        }
        while (b.length() < 3) {
            b = b + "0";
        }
        return b;
    }

    /**
     * Older direct upload: multipart part "file" is stored in the bucket "upload";
     * answers UploadFileBean{resourceId (the object key), resourceUrl}.
     */
    private Object upload(Call c) throws ApiError {
        c.uid();
        String type = c.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            throw ApiError.param("请使用 multipart/form-data 上传文件");
        }
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        Part file = filePart(c.body(), boundary);
        if (file == null || file.data.length == 0) {
            throw ApiError.param("缺少上传文件");
        }
        String ext = "";
        int dot = file.filename == null ? -1 : file.filename.lastIndexOf('.');
        if (dot >= 0 && file.filename.length() - dot <= 6) {
            ext = file.filename.substring(dot).toLowerCase(Locale.ROOT);
        }
        String bucket = "upload";
        String key = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + Store.randomHex(12) + ext;
        Store.StoredObject o = new Store.StoredObject();
        o.data = file.data;
        o.contentType = file.contentType != null ? file.contentType : "application/octet-stream";
        o.etag = "\"" + Store.hex(digest("MD5", o.data)).toUpperCase(Locale.ROOT) + "\"";
        o.crc64 = crc64(o.data);
        o.lastModified = System.currentTimeMillis();
        store.buckets.computeIfAbsent(bucket, k -> new LinkedHashMap<>()).put(key, o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resourceId", key);
        m.put("resourceUrl", "http://" + c.host() + OBJECT_PREFIX + bucket + "/" + key);
        return m;
    }

    private static final class Part {
        String filename;
        String contentType;
        byte[] data;
    }

    /** The multipart part named "file" (or the first part with a filename). */
    private static Part filePart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        Part fallback = null;
        while (pos >= 0) {
            int headerStart = pos + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerStart > body.length || headerEnd < 0) {
                break;
            }
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headerEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Part p = new Part();
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    p.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.data = Arrays.copyOfRange(body, headerEnd + 4, next);
            if ("file".equals(name)) {
                return p;
            }
            if (fallback == null && p.filename != null) {
                fallback = p;
            }
            pos = next + 2;
        }
        return fallback;
    }

    private static String attribute(String header, String name) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** URL of the placeholder image served under name (stored on first use). */
    static String placeholder(Call c, Store store, String name) {
        String key = name + ".png";
        store.buckets.computeIfAbsent(STATIC_BUCKET, k -> new LinkedHashMap<>()).computeIfAbsent(key, k -> {
            Store.StoredObject o = new Store.StoredObject();
            o.data = PLACEHOLDER;
            o.contentType = "image/png";
            o.etag = "\"" + Store.hex(digest("MD5", o.data)).toUpperCase(Locale.ROOT) + "\"";
            o.crc64 = crc64(o.data);
            o.lastModified = System.currentTimeMillis();
            return o;
        });
        return "http://" + c.host() + OBJECT_PREFIX + STATIC_BUCKET + "/" + key;
    }

    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, 0xB0BEC5);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- object routing

    private Object explicitObject(Call c) {
        String rest = c.path().substring(OBJECT_PREFIX.length());
        int slash = rest.indexOf('/');
        if (slash <= 0 || slash == rest.length() - 1) {
            return error(c, 400, "InvalidObjectName", "Bucket and object key are required.", rest);
        }
        return object(c, rest.substring(0, slash), rest.substring(slash + 1));
    }

    /** Paths no area claims: object requests in path, virtual-host or CNAME style. */
    private Object rootObject(Call c) throws ApiError {
        String path = c.path().startsWith("/") ? c.path().substring(1) : c.path();
        String method = c.method();
        boolean apiLike = false;
        for (String p : API_PREFIXES) {
            apiLike |= c.path().startsWith(p);
        }
        if (!"PUT".equals(method) && !"GET".equals(method) && !"HEAD".equals(method) || path.isEmpty()) {
            throw new ApiError(404, "404", "接口不存在：" + c.path());
        }
        int slash = path.indexOf('/');
        if (slash > 0 && store.buckets.containsKey(path.substring(0, slash))) {
            return object(c, path.substring(0, slash), path.substring(slash + 1));
        }
        String host = c.host();
        for (String bucket : store.buckets.keySet()) {
            if (host.startsWith(bucket + ".")) {
                return object(c, bucket, path);
            }
        }
        if ("PUT".equals(method)) {
            Store.OssCredential cred = credentialOf(c);
            return cred == null ? error(c, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist.", path)
                    : object(c, cred.bucket, path);
        }
        for (Map.Entry<String, Map<String, Store.StoredObject>> b : store.buckets.entrySet()) {
            if (b.getValue().containsKey(path)) {
                return object(c, b.getKey(), path);
            }
        }
        if (apiLike) {
            throw new ApiError(404, "404", "接口不存在：" + c.path());
        }
        return error(c, 404, "NoSuchKey", "The specified key does not exist.", path);
    }

    private Object object(Call c, String bucket, String key) {
        if (!store.buckets.containsKey(bucket)) {
            return error(c, 404, "NoSuchBucket", "The specified bucket does not exist.", key);
        }
        // The length is counted in Java chars, whereas OSS limits an object name to 1023 bytes of
        // UTF-8, so a key with non-ASCII characters can pass here and still be refused by OSS. OSS
        // also refuses a key that starts with a backslash, and this check lets that through.
        if (key.isEmpty() || key.startsWith("/") || key.length() > 1023) {
            return error(c, 400, "InvalidObjectName", "The specified object is not valid.", key);
        }
        switch (c.method()) {
            case "PUT":
                return put(c, bucket, key);
            case "GET":
            case "HEAD":
                return get(c, bucket, key);
            default:
                return error(c, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", key);
        }
    }

    // ---------------------------------------------------------------- object operations

    /** Needs an unexpired credential for this bucket (Authorization "OSS id:signature" + x-oss-security-token). */
    private Object put(Call c, String bucket, String key) {
        Store.OssCredential cred = credentialOf(c);
        if (cred == null) {
            return error(c, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist or has expired.", key);
        }
        if (!cred.securityToken.equals(c.header("x-oss-security-token"))) {
            return error(c, 403, "InvalidSecurityToken", "The security token you provided is invalid.", key);
        }
        if (!"1".equals(cred.accessType)) {
            return error(c, 403, "AccessDenied", "The credential you provided is read only.", key);
        }
        if (!cred.bucket.equals(bucket)) {
            return error(c, 403, "AccessDenied", "The bucket you access does not belong to you.", key);
        }
        byte[] data = c.body();
        byte[] md5 = digest("MD5", data);
        String contentMd5 = c.header("Content-MD5");
        if (contentMd5 != null && !contentMd5.equals(Base64.getEncoder().encodeToString(md5))) {
            return error(c, 400, "InvalidDigest", "The Content-MD5 you specified was invalid.", key);
        }
        Store.StoredObject o = new Store.StoredObject();
        o.data = data;
        o.contentType = c.header("Content-Type") != null ? c.header("Content-Type") : "application/octet-stream";
        o.etag = "\"" + Store.hex(md5).toUpperCase(Locale.ROOT) + "\"";
        o.crc64 = crc64(data);
        o.lastModified = System.currentTimeMillis();
        for (Map.Entry<String, List<String>> h : c.headers().entrySet()) {
            String name = h.getKey().toLowerCase(Locale.ROOT);
            if (name.startsWith("x-oss-meta-")) {
                o.meta.put(name, h.getValue().get(0));
            }
        }
        for (String name : KEPT_HEADERS) {
            if (c.header(name) != null) {
                o.meta.put(name, c.header(name));
            }
        }
        store.buckets.get(bucket).put(key, o);
        return new Raw(200, null)
                .header("x-oss-request-id", requestId())
                .header("ETag", o.etag)
                .header("x-oss-hash-crc64ecma", Long.toUnsignedString(o.crc64))
                .header("Content-MD5", Base64.getEncoder().encodeToString(md5));
    }

    /** Objects are public-read (the app uploads them so); a single "bytes=a-b" Range is honoured. */
    private Object get(Call c, String bucket, String key) {
        Store.StoredObject o = store.buckets.get(bucket).get(key);
        if (o == null) {
            return error(c, 404, "NoSuchKey", "The specified key does not exist.", key);
        }
        int status = 200;
        byte[] body = o.data;
        String contentRange = null;
        String range = c.header("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",") && o.data.length > 0) {
            String[] ab = range.substring(6).trim().split("-", -1);
            try {
                long len = o.data.length;
                long start;
                long end;
                if (ab[0].isEmpty()) {
                    start = Math.max(0, len - Long.parseLong(ab[1]));
                    end = len - 1;
                } else {
                    start = Long.parseLong(ab[0]);
                    end = ab[1].isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(ab[1]));
                }
                if (start <= end && start < len) {
                    body = Arrays.copyOfRange(o.data, (int) start, (int) end + 1);
                    status = 206;
                    contentRange = "bytes " + start + "-" + end + "/" + len;
                }
            } catch (NumberFormatException ignored) {
                // An unreadable Range is ignored and the whole object is sent, as OSS does.
            }
        }
        Raw raw = new Raw(status, body)
                .header("x-oss-request-id", requestId())
                .header("Content-Type", o.contentType)
                .header("ETag", o.etag)
                .header("Last-Modified", httpDate(o.lastModified))
                .header("Accept-Ranges", "bytes")
                .header("x-oss-object-type", "Normal")
                .header("x-oss-hash-crc64ecma", Long.toUnsignedString(o.crc64))
                .header("Content-Range", contentRange);
        for (Map.Entry<String, String> m : o.meta.entrySet()) {
            raw.header(m.getKey(), m.getValue());
        }
        if ("HEAD".equals(c.method())) {
            raw.header("Content-Length", String.valueOf(body.length));
        }
        return raw;
    }

    private Store.OssCredential credentialOf(Call c) {
        String auth = c.header("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            return null;
        }
        // Only the key id before the last ':' is used, to look up the credential. The signature
        // after it is never checked here, whereas OSS recomputes the signature from the request
        // with the AccessKeySecret and rejects a mismatch with SignatureDoesNotMatch.
        String keyId = auth.substring(4, auth.lastIndexOf(':')).trim();
        Store.OssCredential cred = store.ossCredentials.get(keyId);
        if (cred == null || cred.expiration < System.currentTimeMillis() / 1000) {
            return null;
        }
        return cred;
    }

    /** OSS-style XML error. */
    private static Raw error(Call c, int status, String code, String message, String key) {
        String id = requestId();
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n"
                + "  <Code>" + code + "</Code>\n"
                + "  <Message>" + escape(message) + "</Message>\n"
                + "  <RequestId>" + id + "</RequestId>\n"
                + "  <HostId>" + escape(c.host()) + "</HostId>\n"
                + (key == null ? "" : "  <Key>" + escape(key) + "</Key>\n")
                + "</Error>\n";
        return new Raw(status, "HEAD".equals(c.method()) ? null : xml.getBytes(StandardCharsets.UTF_8))
                .header("Content-Type", "application/xml")
                .header("x-oss-request-id", id);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String requestId() {
        return Store.randomHex(12).toUpperCase(Locale.ROOT);
    }

    private static String httpDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final long[] CRC64_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long crc = i;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
            CRC64_TABLE[i] = crc;
        }
    }

    /** CRC-64/ECMA-182 as OSS reports it in x-oss-hash-crc64ecma (reflected, all-ones in and out). */
    static long crc64(byte[] data) {
        long crc = ~0L;
        for (byte b : data) {
            crc = CRC64_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        }
        return ~crc;
    }
}
