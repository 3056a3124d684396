// Part of the backend stand-in for the app's own server: the calls of the start and the shared base.
package stubserver;

import com.google.gson.JsonObject;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/** The user and child lists, areas, uploads, version check and picture codes. */
public class CommonRoutes {
    static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void register(Routes routes) {
        routes.get("relation/user/getLoginUserInfo", Request::user)
                .get("relation/relationAndStudent/findListByRelationId", r -> r.user().children)
                .get("public/area/list", r -> r.state.areas())
                .post("public/uploadImg", r -> store(r).stream().map(p -> p[1]).toList())
                .post("public/uploadFile", r -> store(r).stream().map(p -> Map.of("name", p[0], "url", p[1])).toList())
                .get("files/{key}", CommonRoutes::file)
                .get("relation/versions/findVersions", CommonRoutes::findVersions)
                .get("download/{name}", CommonRoutes::updatePackage)
                .get("public/getPicVerificationCode", CommonRoutes::picCode);
    }

    /** Keeps every uploaded file part; answers [original name, URL the server serves it at] for each. */
    private static List<String[]> store(Request r) {
        if (r.parts.isEmpty()) throw new Routes.Fail("300", "请选择要上传的文件");
        List<String[]> out = new ArrayList<>();
        Map<String, State.Stored> files = r.state.files();
        for (Request.Part p : r.parts) {
            String key = (files.size() + 1) + "-" + p.filename().replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(key, new State.Stored(p.filename(), p.contentType() == null ? "application/octet-stream" : p.contentType(), p.bytes()));
            out.add(new String[] {p.filename(), r.baseUrl + "files/" + key});
        }
        return out;
    }

    private static Object file(Request r) {
        State.Stored f = r.state.files().get(r.param("key"));
        if (f == null) throw new Routes.Fail("404", "文件不存在");
        return new Routes.Raw(f.contentType(), f.bytes());
    }

    /** The latest version, with appNeedUpdate true when it is newer than the app's appVersion. */
    private static Object findVersions(Request r) {
        String current = r.required("appVersion", "缺少版本号");
        JsonObject v = Routes.GSON.toJsonTree(r.state.version()).getAsJsonObject();
        v.addProperty("appNeedUpdate", compareVersions(r.state.version().appVersion, current) > 0);
        String url = r.state.version().downloadUrl;
        if (url != null && !url.contains("://")) v.addProperty("downloadUrl", r.baseUrl + url);
        return v;
    }

    /**
     * The update package a relative downloadUrl names, served here: a stand-in archive (an APK is a
     * zip) that says which version it stands for. Installing it is the device's part.
     */
    private static Object updatePackage(Request r) throws Exception {
        State.Version v = r.state.version();
        if (v.downloadUrl == null || !v.downloadUrl.equals("download/" + r.param("name"))) throw new Routes.Fail("404", "文件不存在");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in update package for version " + v.appVersion + " (backend stand-in).\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        return new Routes.Raw("application/vnd.android.package-archive", bytes.toByteArray());
    }

    /** Compares dotted versions number by number: "2.10" is newer than "2.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(number(x, i), number(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try { return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0; } catch (NumberFormatException e) { return 0; }
    }

    /** Makes a new 4-character code for the uuid, keeps it, and draws it as a PNG. */
    private static Object picCode(Request r) throws Exception {
        String uuid = r.required("uuid", "缺少uuid");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        r.state.picCodes().put(uuid, code.toString());
        r.state.log.accept("picture code for " + uuid + ": " + code);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x9DB6D9));
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 3; i++) g.drawLine(0, RANDOM.nextInt(40), 100, RANDOM.nextInt(40));
        g.setColor(new Color(0x1F3A68));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        for (int i = 0; i < 4; i++) g.drawString(String.valueOf(code.charAt(i)), 10 + i * 21, 28 + RANDOM.nextInt(6) - 3);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Routes.Raw("image/png", png.toByteArray());
    }
}
