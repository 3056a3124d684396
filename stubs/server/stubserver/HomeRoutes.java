// Part of the backend stand-in for the app's own server: the calls of HomeApi (the family tab).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Babies and who follows them, growth records, the family circle (posts, comments, expressions,
 * labels, album, milestones) and vaccine records. A user sees a baby's things while following it.
 */
public class HomeRoutes {
    /** Field names follow BabyInfoBean; age, height, weight and userArr are added to each answer. */
    public static class Baby {
        public int id, state, delFlag;
        public String name, petName, babySex, birthDate, birthTime, babyDueDate, bloodType, headImg = "", backgroundImg = "";
        public String createBy, productionType;
        public transient Integer dueInDays;
    }

    /** A user following a baby; field names follow AttentionBabyInfoBean. delFlag 1: the follow was removed. */
    public static class Relation {
        public int id, userId, babyId, jurisdiction, delFlag, visitNum;
        public String relationship, nickName, visitTime;
    }

    /** Field names follow BodyInfoBean. */
    public static class Record {
        public int id, babyId, userId;
        public String createTime, recordTime;
        public double height, weight, headCircumference;
    }

    /** A post of the family circle; field names follow CircleInfoBean and CircleUpdateInfoBean. */
    public static class Post {
        public int id, babyId, userId;
        public long time;
        public String recordTime, createTime, info = "", label = "", resourcePath = "", resourceType = "2", showUser = "ALL";
        public transient int recordId;
    }

    /** A text comment (type 1) or an expression (type 0) on a post; field names follow CommentBean. */
    public static class Comment {
        public int id, babyId, fromId, toId, type, expressionType;
        public String dynamicId, info = "", createTime;
        public transient int postIndex;
    }

    public static class Label {
        public int id, babyId;
        public String title;
    }

    /** Field names follow VaccineGroupBean and VaccineChildBean. */
    public static class Group {
        public int minTime, maxTime;
        public double seq;
        public String time;
        public List<Dose> children = new ArrayList<>();
    }

    public static class Dose {
        public String name, state = "未接种", inoculationDate = "", info = "";
    }

    /** One baby's vaccine record, as VaccineListBean reads it. */
    public static class Vaccines {
        public int id, babyId;
        public List<Group> jsonText = new ArrayList<>();
    }

    public static class Home {
        final JsonObject seed = LiveRoutes.load("home.json");
        public final List<Baby> babies = new ArrayList<>();
        public final List<Relation> relations = new ArrayList<>();
        public final List<Record> records = new ArrayList<>();
        public final List<Post> posts = new ArrayList<>();
        public final List<Comment> comments = new ArrayList<>();
        public final List<Label> labels = new ArrayList<>();
        public final Map<Integer, Vaccines> vaccines = new LinkedHashMap<>();
        public int nextId = 1;

        Home(State state) {
            for (Baby b : State.SEED_GSON.fromJson(seed.get("babies"), Baby[].class)) {
                if (b.dueInDays != null) b.babyDueDate = LocalDate.now().plusDays(b.dueInDays).toString();
                babies.add(b);
            }
            for (Relation rel : State.SEED_GSON.fromJson(seed.get("relations"), Relation[].class)) {
                rel.id = nextId++;
                relations.add(rel);
            }
            for (Record rec : State.SEED_GSON.fromJson(seed.get("records"), Record[].class)) {
                rec.createTime = rec.recordTime + " 10:00:00";
                addRecord(rec);
            }
            for (Post p : State.SEED_GSON.fromJson(seed.get("posts"), Post[].class)) addPost(p, p.recordTime + " 10:00:00");
            for (Comment c : State.SEED_GSON.fromJson(seed.get("comments"), Comment[].class)) {
                Post p = posts.stream().filter(x -> x.recordId == 0).skip(c.postIndex).findFirst().orElseThrow();
                c.dynamicId = String.valueOf(p.id);
                c.babyId = p.babyId;
                addComment(c);
            }
            for (Label l : State.SEED_GSON.fromJson(seed.get("labels"), Label[].class)) {
                l.id = nextId++;
                labels.add(l);
            }
            for (JsonElement e : seed.getAsJsonArray("done")) {
                JsonObject o = e.getAsJsonObject();
                Dose d = dose(vaccinesOf(o.get("babyId").getAsInt()), o.get("name").getAsString());
                d.state = "已接种";
                d.inoculationDate = o.get("inoculationDate").getAsString();
            }
        }

        /** Stores a growth record and the post that shows it in the circle (resourceType "4"). */
        Record addRecord(Record rec) {
            rec.id = nextId++;
            if (rec.createTime == null) rec.createTime = State.now();
            records.add(rec);
            Post p = new Post();
            p.babyId = rec.babyId;
            p.userId = rec.userId;
            p.recordTime = rec.recordTime;
            p.resourceType = "4";
            p.recordId = rec.id;
            addPost(p, rec.createTime);
            return rec;
        }

        Post addPost(Post p, String createTime) {
            p.id = nextId++;
            p.createTime = createTime;
            posts.add(p);
            return p;
        }

        Comment addComment(Comment c) {
            c.id = nextId++;
            c.createTime = State.now();
            comments.add(c);
            return c;
        }

        /** A baby's record, started from the free schedule the first time it is asked for. */
        Vaccines vaccinesOf(int babyId) {
            return vaccines.computeIfAbsent(babyId, id -> {
                Vaccines v = new Vaccines();
                v.id = nextId++;
                v.babyId = id;
                for (Group g : State.SEED_GSON.fromJson(seed.get("schedule"), Group[].class)) v.jsonText.add(g);
                return v;
            });
        }

        Dose dose(Vaccines v, String name) {
            return v.jsonText.stream().flatMap(g -> g.children.stream()).filter(d -> d.name.equals(name))
                    .findFirst().orElseThrow(() -> new Routes.Fail("300", "疫苗不存在"));
        }

        Baby baby(int id) {
            return babies.stream().filter(b -> b.id == id && b.delFlag == 0).findFirst()
                    .orElseThrow(() -> new Routes.Fail("300", "宝宝不存在"));
        }

        /** The user's follow of the baby, also a removed one; null if there never was one. */
        Relation relation(int userId, int babyId) {
            return relations.stream().filter(x -> x.userId == userId && x.babyId == babyId).findFirst().orElse(null);
        }

        /** The active follow; without one the user is refused. */
        Relation following(int userId, int babyId) {
            Relation rel = relation(userId, babyId);
            if (rel == null || rel.delFlag == 1) throw new Routes.Fail("300", "你还没有关注这个宝宝");
            return rel;
        }

        List<Relation> followersOf(int babyId) {
            return relations.stream().filter(x -> x.babyId == babyId && x.delFlag == 0).toList();
        }

        Post post(String id) {
            return posts.stream().filter(p -> String.valueOf(p.id).equals(id)).findFirst()
                    .orElseThrow(() -> new Routes.Fail("300", "动态不存在"));
        }
    }

    static void register(Routes routes) {
        routes.get("home/images/{name}", BirthRoutes::picture)
                .post("home/getAllRelationship", r -> {
                    r.user();
                    List<Map<String, String>> out = new ArrayList<>();
                    home(r).seed.getAsJsonArray("relationships").forEach(e -> out.add(Map.of("value", e.getAsString())));
                    return out;
                })
                .post("home/user/getUserInfo/{userId}", r -> {
                    r.user();
                    return user(r, r.intParam("userId", -1));
                })
                // babies and who follows them
                .post("home/baby/add/{userId}/{relationship}", HomeRoutes::addBaby)
                .post("home/baby/get/{id}", r -> {
                    Home h = home(r);
                    h.following(r.user().id, r.intParam("id", -1));
                    return babyJson(r, h.baby(r.intParam("id", -1)));
                })
                .post("home/baby/edit/{userId}", HomeRoutes::editBaby)
                .post("home/baby/del/{babyId}/{userId}", HomeRoutes::deleteBaby)
                .post("home/userBaby/getArr/{userId}/{state}", r -> {
                    State.User u = owner(r);
                    int state = r.intParam("state", 2);
                    Home h = home(r);
                    return h.relations.stream().filter(x -> x.userId == u.id && x.delFlag == 0)
                            .filter(x -> state == 2 || h.baby(x.babyId).state == state)
                            .map(x -> attention(r, x, h.baby(x.babyId))).toList();
                })
                .post("home/userBaby/getUserArr/{babyId}", r -> {
                    Home h = home(r);
                    int babyId = r.intParam("babyId", -1);
                    h.following(r.user().id, babyId);
                    return h.followersOf(babyId).stream().map(x -> attention(r, x, h.baby(babyId))).toList();
                })
                .post("home/checkRelation/{userId}/{babyId}", r -> {
                    Relation rel = home(r).relation(owner(r).id, r.intParam("babyId", -1));
                    return rel != null && rel.delFlag == 0;
                })
                .post("home/userBaby/getRelationByAdd/{userId}/{babyId}", HomeRoutes::relationByAdd)
                .post("home/userBaby/getByUserIdAndBabyId/{userId}/{babyId}", r -> {
                    r.user();
                    Home h = home(r);
                    int babyId = r.intParam("babyId", -1);
                    return attention(r, h.following(r.intParam("userId", -1), babyId), h.baby(babyId));
                })
                .post("home/userBaby/add", HomeRoutes::addAttention)
                .post("home/userBaby/edit", HomeRoutes::editAttention)
                .post("home/userBaby/delUserBaby/{userId}/{babyId}", HomeRoutes::deleteAttention)
                .post("home/userBaby/addVisitNum/{userId}/{babyId}", r -> {
                    Relation rel = home(r).following(owner(r).id, r.intParam("babyId", -1));
                    rel.visitNum++;
                    rel.visitTime = State.now();
                    return "来过" + rel.visitNum + "次";
                })
                // growth records
                .post("home/growthRecord/getTemp", r -> {
                    r.user();
                    return curves(home(r).seed);
                })
                .post("home/growthRecord/getGrowthRecordCurve/{babyId}", HomeRoutes::growthCurve)
                .post("home/growthRecord/getByBabyId/{babyId}", r -> {
                    Home h = home(r);
                    int babyId = r.intParam("babyId", -1);
                    h.following(r.user().id, babyId);
                    return Routes.page(h.records.stream().filter(x -> x.babyId == babyId)
                            .sorted(Comparator.comparing((Record x) -> x.recordTime).thenComparing(x -> x.id).reversed()).toList(), r);
                })
                .post("home/growthRecord/add", r -> saveRecord(r, null))
                .post("home/growthRecord/edit", r -> saveRecord(r, r.required("id", "缺少记录")))
                .post("home/growthRecord/del/{id}", r -> {
                    Home h = home(r);
                    Record rec = h.records.stream().filter(x -> x.id == r.intParam("id", -1)).findFirst()
                            .orElseThrow(() -> new Routes.Fail("300", "记录不存在"));
                    h.following(r.user().id, rec.babyId);
                    h.records.remove(rec);
                    h.posts.removeIf(p -> p.recordId == rec.id);
                    return "删除成功";
                })
                // the family circle
                .post("home/dynamic/getAll/{babyId}/{userId}", r -> circle(r, p -> true))
                .post("home/dynamic/getAllBigEvent/{babyId}/{userId}", r -> circle(r, p -> !p.label.isEmpty()))
                .post("home/dynamic/getAlbumByBabyId/{babyId}/{type}", HomeRoutes::album)
                .post("home/dynamic/add", HomeRoutes::addPost)
                .post("home/dynamic/edit", HomeRoutes::editPost)
                .post("home/dynamic/del/{dynamicId}", HomeRoutes::deletePost)
                .post("home/comment/add", HomeRoutes::addComment)
                .post("home/comment/edit/{babyId}/{dyId}/{userId}/{expressionType}", HomeRoutes::toggleExpression)
                .post("home/comment/del/{comId}", HomeRoutes::deleteComment)
                .post("home/label/getByBabyId/{babyId}", r -> {
                    Home h = home(r);
                    int babyId = r.intParam("babyId", -1);
                    h.following(r.user().id, babyId);
                    return h.labels.stream().filter(l -> l.babyId == babyId).toList();
                })
                .post("home/label/addLabel", HomeRoutes::addLabel)
                // vaccines
                .post("home/vaccines/getAddVaccinesTemp", r -> {
                    r.user();
                    return home(r).seed.get("templates");
                })
                .post("home/vaccines/getByBabyId/{babyId}", r -> vaccines(r, r.intParam("babyId", -1)))
                .post("home/vaccines/add/{babyId}", HomeRoutes::addVaccines)
                .post("home/vaccines/add", HomeRoutes::replaceVaccines)
                .post("home/vaccines/editBabyVaccines/{babyId}", r -> {
                    Vaccines v = vaccines(r, r.intParam("babyId", -1));
                    Dose d = home(r).dose(v, r.required("name", "缺少疫苗名称"));
                    String state = r.required("state", "请选择接种状态");
                    String date = r.param("inoculationDate");
                    if (state.equals("已接种") && (date == null || date.isBlank())) throw new Routes.Fail("300", "请选择接种日期");
                    d.state = state;
                    d.inoculationDate = state.equals("已接种") ? date : "";
                    return v;
                })
                .post("home/vaccines/delBabyVaccines/{babyId}", r -> {
                    Vaccines v = vaccines(r, r.intParam("babyId", -1));
                    Dose d = home(r).dose(v, r.required("name", "缺少疫苗名称"));
                    v.jsonText.forEach(g -> g.children.remove(d));
                    return v;
                });
    }

    static Home home(Request r) { return r.state.part(Home.class, Home::new); }
    /** The home part's state of a server (for a test's look). */
    public static Home home(State s) { return s.part(Home.class, Home::new); }

    /** The logged-in user, who must be the one the path names. */
    static State.User owner(Request r) {
        State.User u = r.user();
        if (u.id != r.intParam("userId", -1)) throw new Routes.Fail("300", "用户信息不匹配");
        return u;
    }

    static State.User user(Request r, int id) {
        return r.state.users().stream().filter(u -> u.id == id).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "用户不存在"));
    }

    /** The day a text names; none for an empty text or "null" (what the app sends for a date a baby lacks). */
    static LocalDate date(String text) {
        try {
            return text == null || text.isBlank() || text.trim().equals("null") ? null : LocalDate.parse(text.trim().substring(0, Math.min(10, text.trim().length())));
        } catch (DateTimeParseException e) {
            throw new Routes.Fail("300", "日期格式不正确");
        }
    }

    /** "1岁2个月3天" since birth, or "孕12周3天" before it. */
    static String age(Baby b) {
        LocalDate today = LocalDate.now();
        if (b.state == 1) {
            LocalDate due = date(b.babyDueDate);
            if (due == null) return "";
            long days = 280 - ChronoUnit.DAYS.between(today, due);
            return days < 0 ? "" : "孕" + days / 7 + "周" + (days % 7 == 0 ? "" : days % 7 + "天");
        }
        LocalDate birth = date(b.birthDate);
        if (birth == null || birth.isAfter(today)) return "";
        Period p = Period.between(birth, today);
        String s = (p.getYears() > 0 ? p.getYears() + "岁" : "") + (p.getMonths() > 0 ? p.getMonths() + "个月" : "")
                + (p.getDays() > 0 ? p.getDays() + "天" : "");
        return s.isEmpty() ? "今天出生" : s;
    }

    /** A baby as BabyInfoBean reads it: its age, its latest height and weight and its followers (userArr). */
    static JsonObject babyJson(Request r, Baby b) {
        Home h = home(r);
        JsonObject o = Routes.GSON.toJsonTree(b).getAsJsonObject();
        o.addProperty("age", age(b));
        List<Record> recs = h.records.stream().filter(x -> x.babyId == b.id)
                .sorted(Comparator.comparing((Record x) -> x.recordTime).reversed()).toList();
        recs.stream().filter(x -> x.height > 0).findFirst().ifPresent(x -> o.addProperty("height", x.height));
        recs.stream().filter(x -> x.weight > 0).findFirst().ifPresent(x -> o.addProperty("weight", x.weight));
        JsonArray users = new JsonArray();
        for (Relation rel : h.followersOf(b.id)) {
            State.User u = user(r, rel.userId);
            JsonObject a = new JsonObject();
            a.addProperty("babyId", b.id);
            a.addProperty("delFlag", rel.delFlag);
            a.addProperty("id", rel.id);
            a.addProperty("jurisdiction", String.valueOf(rel.jurisdiction));
            a.addProperty("relationship", rel.relationship);
            a.addProperty("userId", u.id);
            a.addProperty("user_asyncArea", u.asyncArea.stream().map(String::valueOf).collect(Collectors.joining(",")));
            a.addProperty("user_city", u.city == null ? "" : u.city);
            a.addProperty("user_district", u.district == null ? "" : u.district);
            a.addProperty("user_haveChild", u.haveChild);
            a.addProperty("user_headImgUrl", u.headImgUrl);
            a.addProperty("user_integral", u.integral);
            a.addProperty("user_mobile", u.mobile);
            a.addProperty("user_nickName", u.nickName);
            a.addProperty("user_sex", "man".equals(u.sex) ? 1 : "woman".equals(u.sex) ? 2 : 0);
            a.addProperty("user_userType", 1);
            a.addProperty("visitNum", rel.visitNum);
            a.addProperty("visitTime", rel.visitTime == null ? "" : rel.visitTime);
            users.add(a);
        }
        o.add("userArr", users);
        return o;
    }

    /** A follow as AttentionBabyInfoBean reads it; loginId is the asking user. */
    static JsonObject attention(Request r, Relation rel, Baby b) {
        JsonObject o = rel == null ? new JsonObject() : Routes.GSON.toJsonTree(rel).getAsJsonObject();
        if (rel != null) o.addProperty("userHeadImg", user(r, rel.userId).headImgUrl);
        o.addProperty("babyId", b.id);
        o.addProperty("babyName", b.name);
        o.addProperty("petName", b.petName);
        o.addProperty("headImg", b.headImg);
        o.addProperty("babyDueDate", b.babyDueDate);
        o.addProperty("birthDate", b.birthDate);
        o.addProperty("birthTime", b.birthTime);
        o.addProperty("state", b.state);
        o.addProperty("sex", b.babySex);
        o.addProperty("age", age(b));
        o.addProperty("loginId", r.user().id);
        return o;
    }

    /** Adds a baby (born, state 0, or expected, state 1) followed by the user under the given relation. */
    private static Object addBaby(Request r) {
        State.User u = owner(r);
        Home h = home(r);
        String relationship = r.required("relationship", "请选择你和宝宝的关系");
        Baby b = new Baby();
        b.state = r.intParam("state", 0);
        b.name = r.required("name", "请输入宝宝的名字");
        b.petName = r.param("petName") == null || r.param("petName").isBlank() ? b.name : r.param("petName").trim();
        if (b.state == 1) {
            LocalDate due = date(r.required("babyDueDate", "请选择预产期"));
            if (due.isBefore(LocalDate.now())) throw new Routes.Fail("300", "预产期不能早于今天");
            b.babyDueDate = due.toString();
        } else {
            LocalDate birth = date(r.required("birthDate", "请选择宝宝的生日"));
            if (birth.isAfter(LocalDate.now())) throw new Routes.Fail("300", "生日不能晚于今天");
            b.birthDate = birth.toString();
            b.babySex = r.param("babySex");
        }
        if (r.param("headImg") != null) b.headImg = r.param("headImg");
        b.createBy = String.valueOf(u.id);
        b.id = h.nextId++;
        h.babies.add(b);
        Relation rel = new Relation();
        rel.id = h.nextId++;
        rel.userId = u.id;
        rel.babyId = b.id;
        rel.relationship = relationship;
        rel.nickName = relationship;
        h.relations.add(rel);
        return babyJson(r, b);
    }

    /** Saves the fields the app sends (BabyInfoBean's); the user must follow the baby. */
    private static Object editBaby(Request r) {
        State.User u = owner(r);
        Home h = home(r);
        Baby b = h.baby(r.intParam("id", -1));
        h.following(u.id, b.id);
        String name = r.param("name");
        if (name != null && name.isBlank()) throw new Routes.Fail("300", "请输入宝宝的名字");
        if (name != null) b.name = name.trim();
        if (r.param("petName") != null) b.petName = r.param("petName").trim();
        if (r.param("state") != null) b.state = r.intParam("state", b.state);
        if (date(r.param("birthDate")) != null) {
            if (date(r.param("birthDate")).isAfter(LocalDate.now())) throw new Routes.Fail("300", "生日不能晚于今天");
            b.birthDate = r.param("birthDate").trim();
        }
        if (r.param("babyDueDate") != null) b.babyDueDate = r.param("babyDueDate").trim();
        if (r.param("babySex") != null) b.babySex = r.param("babySex");
        if (r.param("birthTime") != null) b.birthTime = r.param("birthTime");
        if (r.param("bloodType") != null) b.bloodType = r.param("bloodType");
        if (r.param("headImg") != null) b.headImg = r.param("headImg");
        if (r.param("backgroundImg") != null) b.backgroundImg = r.param("backgroundImg");
        if (r.param("productionType") != null) b.productionType = r.param("productionType");
        return babyJson(r, b);
    }

    /** Removes the baby for everyone; only the one who added it may. */
    private static Object deleteBaby(Request r) {
        State.User u = owner(r);
        Home h = home(r);
        Baby b = h.baby(r.intParam("babyId", -1));
        if (!String.valueOf(u.id).equals(b.createBy)) throw new Routes.Fail("300", "只有添加宝宝的人可以删除宝宝");
        b.delFlag = 1;
        h.relations.stream().filter(x -> x.babyId == b.id).forEach(x -> x.delFlag = 1);
        return "删除成功";
    }

    /** The baby a scanned code names, with the user's follow if there is one (relationship null if never). */
    private static Object relationByAdd(Request r) {
        State.User u = owner(r);
        Home h = home(r);
        Baby b = h.baby(r.intParam("babyId", -1));
        return attention(r, h.relation(u.id, b.id), b);
    }

    /** Follows a baby, or takes up a removed follow again; mom and dad can each be only one person. */
    private static Object addAttention(Request r) {
        State.User u = r.user();
        Home h = home(r);
        if (r.intParam("userId", u.id) != u.id) throw new Routes.Fail("300", "用户信息不匹配");
        Baby b = h.baby(r.intParam("babyId", -1));
        String relationship = r.param("relationship") == null ? "" : r.param("relationship").trim();
        String nickName = r.param("nickName") == null ? "" : r.param("nickName").trim();
        Relation rel = h.relation(u.id, b.id);
        if (relationship.isEmpty() && rel == null) throw new Routes.Fail("300", "请选择你和宝宝的关系");
        if (!relationship.isEmpty()) checkParentFree(h, b.id, u.id, relationship);
        if (rel == null) {
            rel = new Relation();
            rel.id = h.nextId++;
            rel.userId = u.id;
            rel.babyId = b.id;
            rel.jurisdiction = 1;
            h.relations.add(rel);
        }
        rel.delFlag = 0;
        if (!relationship.isEmpty()) rel.relationship = relationship;
        if (!nickName.isEmpty() || rel.nickName == null) rel.nickName = nickName.isEmpty() ? rel.relationship : nickName;
        return attention(r, rel, b);
    }

    static void checkParentFree(Home h, int babyId, int userId, String relationship) {
        if (!relationship.equals("妈妈") && !relationship.equals("爸爸")) return;
        if (h.followersOf(babyId).stream().anyMatch(x -> x.userId != userId && relationship.equals(x.relationship)))
            throw new Routes.Fail("300", "宝宝已经有" + relationship + "了");
    }

    /** Changes a follow's relation and nickname; the follower or the baby's manager may. */
    private static Object editAttention(Request r) {
        State.User u = r.user();
        Home h = home(r);
        int id = r.intParam("id", -1);
        Relation rel = h.relations.stream().filter(x -> x.id == id && x.delFlag == 0).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "关系不存在"));
        if (rel.userId != u.id && h.following(u.id, rel.babyId).jurisdiction != 0) throw new Routes.Fail("300", "没有权限修改");
        String relationship = r.required("relationship", "请选择你和宝宝的关系");
        checkParentFree(h, rel.babyId, rel.userId, relationship);
        rel.relationship = relationship;
        String nickName = r.param("nickName");
        rel.nickName = nickName == null || nickName.isBlank() ? relationship : nickName.trim();
        return attention(r, rel, h.baby(rel.babyId));
    }

    /** Ends a follow: one's own, or a relative's by the baby's manager. */
    private static Object deleteAttention(Request r) {
        State.User u = r.user();
        Home h = home(r);
        int userId = r.intParam("userId", -1), babyId = r.intParam("babyId", -1);
        Relation rel = h.following(userId, babyId);
        if (userId != u.id && h.following(u.id, babyId).jurisdiction != 0) throw new Routes.Fail("300", "没有权限删除");
        rel.delFlag = 1;
        return "删除成功";
    }

    /** The reference curves as BodyAverageInfoBean reads them: boy/girl → measure → min/average/max points. */
    static JsonObject curves(JsonObject seed) {
        JsonArray months = seed.getAsJsonArray("curveMonths");
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> sex : seed.getAsJsonObject("curves").entrySet()) {
            JsonObject measures = new JsonObject();
            for (Map.Entry<String, JsonElement> m : sex.getValue().getAsJsonObject().entrySet()) {
                JsonObject lines = new JsonObject();
                for (Map.Entry<String, JsonElement> line : m.getValue().getAsJsonObject().entrySet()) {
                    JsonArray points = new JsonArray();
                    JsonArray ys = line.getValue().getAsJsonArray();
                    for (int i = 0; i < ys.size(); i++) points.add(point(months.get(i).getAsDouble(), ys.get(i).getAsDouble()));
                    lines.add(line.getKey(), points);
                }
                measures.add(m.getKey(), lines);
            }
            out.add(sex.getKey(), measures);
        }
        return out;
    }

    static JsonObject point(double x, double y) {
        JsonObject p = new JsonObject();
        p.addProperty("x", x);
        p.addProperty("y", y);
        return p;
    }

    /** The baby's own points (x: age in months at the record) for each measure it has a value of. */
    private static Object growthCurve(Request r) {
        Home h = home(r);
        Baby b = h.baby(r.intParam("babyId", -1));
        h.following(r.user().id, b.id);
        LocalDate birth = date(b.birthDate);
        JsonObject out = new JsonObject();
        for (String measure : List.of("height", "weight", "headCircumference")) {
            JsonArray points = new JsonArray();
            h.records.stream().filter(x -> x.babyId == b.id).sorted(Comparator.comparing((Record x) -> x.recordTime)).forEach(x -> {
                double y = measure.equals("height") ? x.height : measure.equals("weight") ? x.weight : x.headCircumference;
                if (y <= 0 || birth == null) return;
                double months = ChronoUnit.DAYS.between(birth, date(x.recordTime)) / 30.4375;
                points.add(point(Math.round(months * 10) / 10.0, y));
            });
            out.add(measure, points);
        }
        return out;
    }

    /** Adds (id null) or changes a growth record; values must lie in the app's ranges, the date within the baby's life. */
    private static Object saveRecord(Request r, String id) {
        State.User u = r.user();
        Home h = home(r);
        Record rec = id == null ? new Record() : h.records.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "记录不存在"));
        Baby b = h.baby(id == null ? r.intParam("babyId", -1) : rec.babyId);
        h.following(u.id, b.id);
        double height = number(r, "height"), weight = number(r, "weight"), head = number(r, "headCircumference");
        if (height <= 0 && weight <= 0 && head <= 0) throw new Routes.Fail("300", "请至少填写一项");
        if (height > 0 && (height < 30 || height >= 220)) throw new Routes.Fail("300", "身高应在30-219cm之间");
        if (weight > 0 && (weight < 0.5 || weight >= 150)) throw new Routes.Fail("300", "体重应在0.5-149kg之间");
        if (head > 0 && (head < 20 || head >= 70)) throw new Routes.Fail("300", "头围应在20-69cm之间");
        LocalDate day = date(r.required("recordTime", "请选择记录日期"));
        if (day.isAfter(LocalDate.now())) throw new Routes.Fail("300", "记录日期不能晚于今天");
        if (b.birthDate != null && day.isBefore(date(b.birthDate))) throw new Routes.Fail("300", "记录日期不能早于宝宝的生日");
        rec.height = height;
        rec.weight = weight;
        rec.headCircumference = head;
        rec.recordTime = day.toString();
        if (id != null) {
            h.posts.stream().filter(p -> p.recordId == rec.id).forEach(p -> p.recordTime = rec.recordTime);
            return rec;
        }
        rec.babyId = b.id;
        rec.userId = u.id;
        return h.addRecord(rec);
    }

    static double number(Request r, String name) {
        String v = r.param(name);
        try {
            return v == null || v.isBlank() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Routes.Fail("300", "请输入正确的数字");
        }
    }

    static boolean visible(Post p, int userId) { return p.showUser.equals("ALL") || p.userId == userId; }

    /** The baby's posts the user may see, newest record day first, as CircleInfoBean reads them. */
    private static Object circle(Request r, java.util.function.Predicate<Post> which) {
        State.User u = owner(r);
        Home h = home(r);
        int babyId = r.intParam("babyId", -1);
        h.following(u.id, babyId);
        return h.posts.stream().filter(p -> p.babyId == babyId && visible(p, u.id) && which.test(p))
                .sorted(Comparator.comparing((Post p) -> p.recordTime).thenComparing(p -> p.createTime).reversed())
                .map(p -> postJson(r, p, u.id)).toList();
    }

    static String nameOf(Request r, int userId, int babyId) {
        Relation rel = home(r).relation(userId, babyId);
        if (rel != null && rel.nickName != null && !rel.nickName.isEmpty()) return rel.nickName;
        return r.state.users().stream().filter(x -> x.id == userId).map(x -> x.nickName).findFirst().orElse("");
    }

    static JsonObject postJson(Request r, Post p, int viewer) {
        Home h = home(r);
        JsonObject o = Routes.GSON.toJsonTree(p).getAsJsonObject();
        o.addProperty("resourcePath", urls(r, p.resourcePath));
        if (p.recordId != 0) h.records.stream().filter(x -> x.id == p.recordId).findFirst()
                .ifPresent(rec -> o.addProperty("info", Routes.GSON.toJson(rec)));
        o.addProperty("userName", nameOf(r, p.userId, p.babyId));
        o.addProperty("userIds", String.valueOf(p.userId));
        JsonArray emoji = new JsonArray(), text = new JsonArray(), merged = new JsonArray();
        Map<Integer, List<String>> byType = new java.util.TreeMap<>();
        int likeType = 0;
        for (Comment c : h.comments) {
            if (!c.dynamicId.equals(String.valueOf(p.id))) continue;
            JsonObject j = commentJson(r, c, null);
            j.addProperty("expressionType", String.valueOf(c.expressionType));
            j.addProperty("fromId", String.valueOf(c.fromId));
            j.addProperty("id", String.valueOf(c.id));
            if (c.type == 0) {
                emoji.add(j);
                byType.computeIfAbsent(c.expressionType, k -> new ArrayList<>()).add(j.get("from").getAsString());
                if (c.fromId == viewer) likeType = c.expressionType;
            } else {
                j.addProperty("mid", "");
                j.addProperty("type", String.valueOf(c.type));
                text.add(j);
            }
        }
        JsonObject infos = h.seed.getAsJsonObject("expressionInfo");
        byType.forEach((type, names) -> {
            JsonObject m = new JsonObject();
            m.addProperty("nickName", String.join("、", names));
            m.addProperty("expressionType", String.valueOf(type));
            m.addProperty("expressionInfo", infos.has(String.valueOf(type)) ? infos.get(String.valueOf(type)).getAsString() : "");
            merged.add(m);
        });
        o.add("emojiJson", emoji);
        o.add("textJson", text);
        o.add("mergeEmoji", merged);
        o.addProperty("likeType", likeType);
        o.addProperty("states", likeType == 0 ? 0 : 1);
        return o;
    }

    /** A comment as CommentBean reads it; statues says what the call did. */
    static JsonObject commentJson(Request r, Comment c, String statues) {
        JsonObject o = Routes.GSON.toJsonTree(c).getAsJsonObject();
        o.addProperty("from", nameOf(r, c.fromId, c.babyId));
        o.addProperty("to", c.toId == 0 ? "" : nameOf(r, c.toId, c.babyId));
        if (statues != null) o.addProperty("statues", statues);
        return o;
    }

    /** The baby's photo (type 1) and video posts the user may see, as CloudAlbumBean reads them. */
    private static Object album(Request r) {
        State.User u = r.user();
        Home h = home(r);
        int babyId = r.intParam("babyId", -1), type = r.intParam("type", 1);
        h.following(u.id, babyId);
        return h.posts.stream().filter(p -> p.babyId == babyId && visible(p, u.id) && !p.resourcePath.isEmpty())
                .filter(p -> type == 1 ? p.resourceType.equals("0") || p.resourceType.equals("1") : p.resourceType.equals(String.valueOf(type)))
                .sorted(Comparator.comparing((Post p) -> p.recordTime).reversed()).map(p -> postJson(r, p, u.id)).toList();
    }

    /** A post's files as whole URLs: the seed names them relative to this server (plain pictures), the app's uploads whole. */
    static String urls(Request r, String paths) {
        return java.util.Arrays.stream(paths.split(",")).map(s -> s.isEmpty() || s.contains("://") ? s : r.baseUrl + s).collect(Collectors.joining(","));
    }


    /** Publishes the post to each baby in babyIds (the current one and those synced to). */
    private static Object addPost(Request r) {
        State.User u = r.user();
        Home h = home(r);
        if (r.intParam("userId", u.id) != u.id) throw new Routes.Fail("300", "用户信息不匹配");
        readPost(r, new Post());
        List<Integer> babyIds = new ArrayList<>();
        for (String s : r.required("babyIds", "请选择宝宝").split(",")) {
            if (s.isBlank()) continue;
            int id = Integer.parseInt(s.trim());
            h.following(u.id, h.baby(id).id);
            if (!babyIds.contains(id)) babyIds.add(id);
        }
        for (int babyId : babyIds) {
            Post p = readPost(r, new Post());
            p.babyId = babyId;
            p.userId = u.id;
            h.addPost(p, State.now());
        }
        return "发布成功";
    }

    /** Reads the post fields the app sends; a post needs text or media. */
    static Post readPost(Request r, Post p) {
        String info = r.param("info") == null ? "" : r.param("info").trim();
        String path = r.param("resourcePath") == null ? "" : r.param("resourcePath").trim();
        if (info.isEmpty() && path.isEmpty()) throw new Routes.Fail("300", "你还没有输入任何内容");
        String type = r.param("resourceType") == null ? "2" : r.param("resourceType");
        if (!type.equals("2") && path.isEmpty()) throw new Routes.Fail("300", "请选择要发布的照片、视频或录音");
        p.info = info;
        p.resourcePath = path;
        p.resourceType = type;
        p.label = r.param("label") == null ? "" : r.param("label").trim();
        p.showUser = "Only".equals(r.param("showUser")) ? "Only" : "ALL";
        LocalDate day = date(r.param("recordTime"));
        p.recordTime = (day == null ? LocalDate.now() : day).toString();
        p.time = (long) number(r, "time");
        return p;
    }

    /** Changes one's own post; answers it as CircleUpdateInfoBean reads it. */
    private static Object editPost(Request r) {
        State.User u = r.user();
        Home h = home(r);
        Post p = h.post(r.required("id", "缺少动态"));
        if (p.userId != u.id) throw new Routes.Fail("300", "只能编辑自己发布的动态");
        readPost(r, p);
        return p;
    }

    /** Deletes one's own post (or, as the baby's manager, anyone's), with its comments and growth record. */
    private static Object deletePost(Request r) {
        State.User u = r.user();
        Home h = home(r);
        Post p = h.post(r.param("dynamicId"));
        if (p.userId != u.id && h.following(u.id, p.babyId).jurisdiction != 0) throw new Routes.Fail("300", "只能删除自己发布的动态");
        h.posts.remove(p);
        h.comments.removeIf(c -> c.dynamicId.equals(String.valueOf(p.id)));
        if (p.recordId != 0) h.records.removeIf(x -> x.id == p.recordId);
        return "删除成功";
    }

    /** A text comment (type 1, may answer toId) or a first expression (type 0) on a post. */
    private static Object addComment(Request r) {
        State.User u = r.user();
        Home h = home(r);
        Post p = h.post(r.required("dynamicId", "缺少动态"));
        h.following(u.id, p.babyId);
        Comment c = new Comment();
        c.type = r.intParam("type", 1);
        c.dynamicId = String.valueOf(p.id);
        c.babyId = p.babyId;
        c.fromId = u.id;
        c.toId = r.intParam("toId", 0);
        if (c.type == 0) {
            c.expressionType = r.intParam("expressionType", 0);
            if (c.expressionType < 1 || c.expressionType > 4) throw new Routes.Fail("300", "请选择表情");
            if (h.comments.stream().anyMatch(x -> x.type == 0 && x.fromId == u.id && x.dynamicId.equals(c.dynamicId)))
                throw new Routes.Fail("300", "你已经表达过心情了");
        } else {
            c.info = r.param("info") == null ? "" : r.param("info").trim();
            if (c.info.isEmpty()) throw new Routes.Fail("300", "请输入评论内容");
        }
        return commentJson(r, h.addComment(c), "添加");
    }

    /** Changes the user's expression on a post; choosing the same one again takes it back. */
    private static Object toggleExpression(Request r) {
        State.User u = owner(r);
        Home h = home(r);
        Post p = h.post(r.param("dyId"));
        h.following(u.id, p.babyId);
        int type = r.intParam("expressionType", 0);
        if (type < 1 || type > 4) throw new Routes.Fail("300", "请选择表情");
        Comment c = h.comments.stream().filter(x -> x.type == 0 && x.fromId == u.id && x.dynamicId.equals(String.valueOf(p.id)))
                .findFirst().orElse(null);
        if (c == null) {
            c = new Comment();
            c.type = 0;
            c.dynamicId = String.valueOf(p.id);
            c.babyId = p.babyId;
            c.fromId = u.id;
            c.expressionType = type;
            return commentJson(r, h.addComment(c), "添加");
        }
        if (c.expressionType == type) {
            h.comments.remove(c);
            return commentJson(r, c, "删除");
        }
        c.expressionType = type;
        return commentJson(r, c, "修改");
    }

    /** Deletes one's own comment, or any comment on one's own post. */
    private static Object deleteComment(Request r) {
        State.User u = r.user();
        Home h = home(r);
        Comment c = h.comments.stream().filter(x -> String.valueOf(x.id).equals(r.param("comId"))).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "评论不存在"));
        if (c.fromId != u.id && h.post(c.dynamicId).userId != u.id) throw new Routes.Fail("300", "只能删除自己的评论");
        h.comments.remove(c);
        return "删除成功";
    }

    private static Object addLabel(Request r) {
        Home h = home(r);
        int babyId = r.intParam("babyId", -1);
        h.following(r.user().id, babyId);
        String title = r.required("title", "请输入标签");
        if (title.length() > 10) throw new Routes.Fail("300", "标签最多10个字");
        if (h.labels.stream().anyMatch(l -> l.babyId == babyId && l.title.equals(title))) throw new Routes.Fail("300", "标签已存在");
        Label l = new Label();
        l.id = h.nextId++;
        l.babyId = babyId;
        l.title = title;
        h.labels.add(l);
        return l;
    }

    static Vaccines vaccines(Request r, int babyId) {
        Home h = home(r);
        h.following(r.user().id, h.baby(babyId).id);
        Vaccines v = h.vaccinesOf(babyId);
        v.jsonText.sort(Comparator.comparingDouble(g -> g.seq));
        return v;
    }

    /** Months a group label such as "2月龄", "1岁" or "出生24小时内" stands for. */
    static int months(String time) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(月龄|岁)").matcher(time);
        return !m.find() ? 0 : m.group(2).equals("岁") ? 12 * Integer.parseInt(m.group(1)) : Integer.parseInt(m.group(1));
    }

    /** Adds the chosen doses (VaccineAddBean list; year names the group) that the record lacks. */
    private static Object addVaccines(Request r) {
        Vaccines v = vaccines(r, r.intParam("babyId", -1));
        JsonElement list = r.json.get("list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) throw new Routes.Fail("300", "请先勾选要添加的疫苗");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String name = o.get("name").getAsString(), time = o.get("year").getAsString();
            Group g = v.jsonText.stream().filter(x -> x.time.equals(time)).findFirst().orElseGet(() -> {
                Group n = new Group();
                n.time = time;
                n.minTime = n.maxTime = months(time);
                v.jsonText.add(n);
                return n;
            });
            if (g.children.stream().anyMatch(d -> d.name.equals(name))) continue;
            Dose d = new Dose();
            d.name = name;
            d.info = o.has("info") && !o.get("info").isJsonNull() ? o.get("info").getAsString() : "";
            g.children.add(d);
        }
        v.jsonText.sort(Comparator.comparingInt((Group g) -> g.minTime).thenComparingDouble(g -> g.seq));
        for (int i = 0; i < v.jsonText.size(); i++) v.jsonText.get(i).seq = i + 1;
        return v;
    }

    /** Replaces the whole record with the groups the app sends (jsonText as JSON text). */
    private static Object replaceVaccines(Request r) {
        Vaccines v = vaccines(r, r.intParam("babyId", -1));
        Group[] groups = State.SEED_GSON.fromJson(r.required("jsonText", "缺少疫苗数据"), Group[].class);
        v.jsonText = new ArrayList<>(List.of(groups));
        return v;
    }
}
