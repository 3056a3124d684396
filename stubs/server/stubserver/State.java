// Part of the backend stand-in for the app's own server: the in-memory state, seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/** Everything the server knows. Fields marked transient are read from the seed but never answered. */
public class State {
    /** Reads transient fields too (passwords, children); the answers use Routes.GSON, which skips them. */
    static final Gson SEED_GSON = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();

    /** Field names follow the app's UserInfo bean. */
    public static class User {
        public int id, integral, relevanceId, schoolId;
        public String mobile, nickName, headImgUrl = "", sex = "", sexStr = "", province, city, district;
        public String createTime, loginType = "relation", loginTypeStr = "家长", haveChildStr, mallExpireTime;
        public List<Integer> asyncArea = new ArrayList<>();
        public boolean haveChild, mallVip;
        public Double mallVipDays;
        public double saveMoney;
        public transient String pwd;
        public transient List<Child> children = new ArrayList<>();
    }

    /** Field names follow the app's ChildInfo bean. */
    public static class Child {
        public int id, studentId, schoolId, classAndGradeId;
        public String name, nickName, birthDate, sexStr, schoolName, className, inviteCode;
        public String headImgUrl = "", graduationStr = "在读";
        public boolean graduation, payVip;
    }

    /** Province, city or district, as ProvinceBean/CityBean/DistrictBean read it. */
    public static class Area {
        public String label;
        public int value, parent;
        public List<Area> children;
    }

    /** The latest app version, as UpdateBean reads it (appNeedUpdate is added per request). */
    public static class Version {
        public Integer id;
        public String appVersion, appVersionInfo, creatTime, downloadUrl, userType;
        public int isAppForceUpdate;
    }

    /** An uploaded file, served back at baseUrl + "files/" + key. */
    public record Stored(String name, String contentType, byte[] bytes) {}

    private final JsonObject seed;
    private final List<User> users = new ArrayList<>();
    private final List<Area> areas = new ArrayList<>();
    private final Version version;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> picCodes = new HashMap<>();
    private final Map<String, Stored> files = new HashMap<>();
    private final Map<Class<?>, Object> parts = new HashMap<>();
    /** Where the server tells a person what it did (SMS codes etc.); silent unless main() sets it. */
    public Consumer<String> log = s -> {};

    State() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/stubserver/seed.json"),
                StandardCharsets.UTF_8)) {
            seed = SEED_GSON.fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stubserver/seed.json", e);
        }
        for (Area a : SEED_GSON.fromJson(seed.get("areas"), Area[].class)) areas.add(withParents(a, 0));
        version = SEED_GSON.fromJson(seed.get("version"), Version.class);
        for (User u : SEED_GSON.fromJson(seed.get("users"), User[].class)) users.add(fill(u));
    }

    private static Area withParents(Area a, int parent) {
        a.parent = parent;
        if (a.children != null) a.children.forEach(c -> withParents(c, a.value));
        return a;
    }

    /** Sets the derived fields of a user read from the seed or just registered. */
    User fill(User u) {
        if (u.createTime == null) u.createTime = now();
        if (u.relevanceId == 0) u.relevanceId = u.id;
        if (u.children == null) u.children = new ArrayList<>();
        u.haveChildStr = u.haveChild ? "有" : "无";
        u.sexStr = "man".equals(u.sex) ? "男" : "woman".equals(u.sex) ? "女" : "";
        List<Area> level = areas;
        String[] names = new String[3];
        for (int i = 0; i < u.asyncArea.size() && i < 3 && level != null; i++) {
            int value = u.asyncArea.get(i);
            Area found = level.stream().filter(a -> a.value == value).findFirst().orElse(null);
            if (found == null) break;
            names[i] = found.label;
            level = found.children;
        }
        u.province = names[0];
        u.city = names[1];
        u.district = names[2];
        return u;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public JsonObject seed() { return seed; }
    public synchronized List<User> users() { return users; }
    public synchronized User user(String mobile) {
        return users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }
    /** token → user id */
    public synchronized Map<String, Integer> tokens() { return tokens; }
    public synchronized User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }
    /** mobile → last SMS code sent */
    public synchronized Map<String, String> smsCodes() { return smsCodes; }
    public synchronized String smsCode(String mobile) { return smsCodes.get(mobile); }
    /** uuid → current picture code */
    public synchronized Map<String, String> picCodes() { return picCodes; }
    public synchronized String picCode(String uuid) { return picCodes.get(uuid); }
    public synchronized Map<String, Stored> files() { return files; }
    public List<Area> areas() { return areas; }
    public Version version() { return version; }

    /** One state object per app part (e.g. a MallRoutes' carts), made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T part(Class<T> type, Function<State, T> make) {
        return (T) parts.computeIfAbsent(type, k -> make.apply(this));
    }
}
