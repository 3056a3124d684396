// Part of the backend stand-in for the app's own server: the calls of CampusApi and CampusApi2 (school tab, recipes, homework, star babies, news).
package stubserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Everything a school shows: banners, weekly recipes and their dishes, urgent messages, the
 * introduction, homework and its types, star babies and the school news with likes, collections and
 * comments. "relation/..." calls name the school in schoolId; "teacher/..." calls work on the
 * logged-in user's school. Pictures are served by BirthRoutes' picture route.
 */
public class CampusRoutes {
    /** What every school item has. */
    static class Item {
        int id, schoolId, createId;
        String createName, createTime;
    }

    /** Field names follow CampusBannerBean. */
    static class Banner extends Item { String title, url, jumpUrl; }

    /** Field names follow ClassInfo. */
    static class SchoolClass extends Item { int gradeId; String name, inviteCode, num, remark, schoolYear; boolean del; }

    /** Field names follow CampusHomeworkTypeBean. */
    static class HomeworkType extends Item { String name; boolean isUpdate = true; }

    /** Field names follow CampusHomeworkBean. */
    static class Homework extends Item {
        int schoolHomeworkTypeId, classAndGradeId;
        String classAndGradeName, title, description, headUrl, releaseTime;
    }

    /** Field names follow CampusUrgentBean. */
    static class Urgent extends Item { String title, description, releaseTime; boolean del; }

    /** Field names follow CampusRecipeBean. */
    static class RecipeType extends Item { String name, pictureUrl, isUpdateStr = "可修改"; boolean isUpdate = true; }

    /** Field names follow CampusFoodBean. */
    static class Dish extends Item { int parentId; String name, description, pictureUrl, schoolWeekRecipeTypeName; }

    /** Field names follow IntroductionBean; slideshow is a comma-separated list of picture URLs. */
    static class Introduction extends Item { String title, description, slideshow; }

    /** Field names follow CampusBabyBean. */
    static class StarBaby extends Item {
        String name, sex, sexStr, classAndGradeName, description, headUrl, picture = "", video, videoName, releaseTime;
    }

    /** Field names follow CommentItem. */
    static class Comment extends Item { int schoolNewsId, userId; String name, headUrl, commentContent, commentTime; }

    /** Field names follow CampusStoryBean; the counts and flags are filled per asking user. */
    static class News extends Item {
        int userId, likeNum, collectNum, commentNum;
        String name, headUrl, description, picture;
        boolean ifLike, ifCollect;
        List<Comment> schoolNewsCommentList;
        transient Set<Integer> likers = new HashSet<>(), collectors = new HashSet<>();
    }

    static class Campus {
        final List<Banner> banners = new ArrayList<>();
        final List<State.Child> students = new ArrayList<>();
        final List<SchoolClass> classes = new ArrayList<>();
        final List<HomeworkType> homeworkTypes = new ArrayList<>();
        final List<Homework> homework = new ArrayList<>();
        final List<Urgent> urgent = new ArrayList<>();
        final List<RecipeType> recipeTypes = new ArrayList<>();
        final List<Dish> dishes = new ArrayList<>();
        final List<Introduction> introductions = new ArrayList<>();
        final List<StarBaby> babies = new ArrayList<>();
        final List<News> news = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        int nextId = 1000;

        Campus(String baseUrl) {
            JsonObject seed = LiveRoutes.load("campus.json");
            banners.addAll(read(seed, "banners", Banner[].class, b -> b.url = pic(baseUrl, "banner" + b.id)));
            students.addAll(List.of(State.SEED_GSON.fromJson(seed.get("students"), State.Child[].class)));
            classes.addAll(read(seed, "classes", SchoolClass[].class, c -> {}));
            homeworkTypes.addAll(read(seed, "homeworkTypes", HomeworkType[].class, t -> {}));
            homework.addAll(read(seed, "homework", Homework[].class, h -> h.headUrl = pic(baseUrl, "homework" + h.id)));
            urgent.addAll(read(seed, "urgent", Urgent[].class, u -> {}));
            recipeTypes.addAll(read(seed, "recipeTypes", RecipeType[].class, t -> t.pictureUrl = pic(baseUrl, "week" + t.id)));
            dishes.addAll(read(seed, "dishes", Dish[].class, d -> d.pictureUrl = pic(baseUrl, "dish" + d.id)));
            introductions.addAll(read(seed, "introductions", Introduction[].class,
                    i -> i.slideshow = pic(baseUrl, "school" + i.schoolId + "a") + "," + pic(baseUrl, "school" + i.schoolId + "b")));
            babies.addAll(read(seed, "starBabies", StarBaby[].class, b -> b.headUrl = pic(baseUrl, "baby" + b.id)));
            news.addAll(read(seed, "news", News[].class, n -> {
                n.headUrl = pic(baseUrl, "user" + n.userId);
                n.picture = n.picture == null ? "" : String.join(",",
                        Arrays.stream(n.picture.split(",")).map(p -> pic(baseUrl, "news" + n.id + p)).toList());
                n.likers = new HashSet<>();
                n.collectors = new HashSet<>();
            }));
            for (Dish d : dishes)
                d.schoolWeekRecipeTypeName = recipeTypes.stream().filter(t -> t.id == d.parentId).map(t -> t.name).findFirst().orElse("");
        }

        <T extends Item> List<T> read(JsonObject seed, String key, Class<T[]> type, java.util.function.Consumer<T> fill) {
            List<T> out = new ArrayList<>();
            for (T t : State.SEED_GSON.fromJson(seed.get(key), type)) {
                if (t.createTime == null) t.createTime = State.now();
                if (t.createName == null) t.createName = "园长";
                fill.accept(t);
                out.add(t);
            }
            return out;
        }
    }

    static void register(Routes routes) {
        routes.get("relation/slideshow/findListBySchoolId", r -> ofSchool(r, campus(r).banners))
                .post("relation/relationAndStudent/addByInviteCode", CampusRoutes::addByInviteCode)
                .get("relation/schoolWeekRecipeType/page", r -> ofSchool(r, campus(r).recipeTypes))
                .get("teacher/schoolWeekRecipeType/page", r -> ofMySchool(r, campus(r).recipeTypes))
                .post("teacher/schoolWeekRecipeType/add", r -> saveRecipeType(r, null))
                .post("teacher/schoolWeekRecipeType/update", r -> saveRecipeType(r, mine(r, campus(r).recipeTypes)))
                .post("teacher/schoolWeekRecipeType/del", r -> {
                    RecipeType t = mine(r, campus(r).recipeTypes);
                    campus(r).dishes.removeIf(d -> d.parentId == t.id);
                    return remove(r, campus(r).recipeTypes, t);
                })
                .get("relation/schoolWeekRecipe/page", r -> dishes(r, school(r)))
                .get("teacher/schoolWeekRecipe/page", r -> dishes(r, r.user().schoolId))
                .post("teacher/schoolWeekRecipe/add", r -> saveDish(r, null))
                .post("teacher/schoolWeekRecipe/update", r -> saveDish(r, mine(r, campus(r).dishes)))
                .post("teacher/schoolWeekRecipe/del", r -> remove(r, campus(r).dishes, mine(r, campus(r).dishes)))
                .get("relation/urgentMessage/page", r -> Routes.page(sorted(r, ofSchool(r, campus(r).urgent), u -> u.releaseTime), r))
                .get("teacher/urgentMessage/page", r -> Routes.page(sorted(r, ofMySchool(r, campus(r).urgent), u -> u.releaseTime), r))
                .post("teacher/urgentMessage/add", CampusRoutes::addUrgent)
                .get("relation/schoolIntroduction/page", r -> ofSchool(r, campus(r).introductions).stream().findFirst().orElse(null))
                .get("teacher/schoolIntroduction/page", r -> ofMySchool(r, campus(r).introductions).stream().findFirst().orElse(null))
                .post("teacher/schoolIntroduction/add", r -> saveIntroduction(r, null))
                .post("teacher/schoolIntroduction/update", r -> saveIntroduction(r, mine(r, campus(r).introductions)))
                .get("relation/schoolHomeworkType/page", r -> ofSchool(r, campus(r).homeworkTypes))
                .get("teacher/schoolHomeworkType/page", r -> ofMySchool(r, campus(r).homeworkTypes))
                .post("teacher/schoolHomeworkType/add", r -> saveHomeworkType(r, null))
                .post("teacher/schoolHomeworkType/update", r -> saveHomeworkType(r, mine(r, campus(r).homeworkTypes)))
                .post("teacher/schoolHomeworkType/del", r -> remove(r, campus(r).homeworkTypes, mine(r, campus(r).homeworkTypes)))
                .get("relation/schoolHomework/page", r -> homework(r, school(r), r.intParam("classAndGradeId", -1)))
                .get("teacher/schoolHomework/page", r -> homework(r, r.user().schoolId, -1))
                .get("relation/schoolHomework/findById", r -> byId(r, campus(r).homework, "作业"))
                .get("teacher/schoolHomework/findById", r -> mine(r, campus(r).homework))
                .post("teacher/schoolHomework/add", r -> saveHomework(r, null))
                .post("teacher/schoolHomework/update", r -> saveHomework(r, mine(r, campus(r).homework)))
                .post("teacher/schoolHomework/del", r -> remove(r, campus(r).homework, mine(r, campus(r).homework)))
                .get("teacher/classAndGrade/findAll", r -> ofMySchool(r, campus(r).classes))
                .get("relation/schoolStarBaby/page", r -> Routes.page(sorted(r, ofSchool(r, campus(r).babies), b -> b.createTime), r))
                .get("teacher/schoolStarBaby/page", r -> Routes.page(sorted(r, ofMySchool(r, campus(r).babies), b -> b.createTime), r))
                .get("relation/schoolStarBaby/findById", r -> byId(r, campus(r).babies, "宝宝"))
                .get("teacher/schoolStarBaby/findById", r -> mine(r, campus(r).babies))
                .post("teacher/schoolStarBaby/add", r -> saveBaby(r, null))
                .post("teacher/schoolStarBaby/update", r -> saveBaby(r, mine(r, campus(r).babies)))
                .post("teacher/schoolStarBaby/del", r -> remove(r, campus(r).babies, mine(r, campus(r).babies)))
                .get("relation/schoolNews/page", r -> Routes.page(news(r, n -> n.schoolId == school(r)), r))
                .get("relation/schoolNews/myCollect", r -> {
                    int me = r.user().id;
                    return Routes.page(news(r, n -> n.collectors.contains(me)), r);
                })
                .post("relation/schoolNews/like", r -> mark(r, true, true))
                .post("relation/schoolNews/unlike", r -> mark(r, true, false))
                .post("relation/schoolNews/collect", r -> mark(r, false, true))
                .post("relation/schoolNews/unCollect", r -> mark(r, false, false))
                .post("relation/schoolNews/comment", CampusRoutes::comment)
                .post("relation/schoolNews/uncomment", CampusRoutes::uncomment)
                .post("teacher/schoolNews/add", CampusRoutes::addNews);
    }

    /** This part's state as JSON, hidden fields too: what a test reads to see what the app changed. */
    public static JsonObject state(StubServer s) {
        synchronized (s.state()) {
            return State.SEED_GSON.toJsonTree(s.state().part(Campus.class, x -> new Campus(s.baseUrl()))).getAsJsonObject();
        }
    }

    static Campus campus(Request r) { return r.state.part(Campus.class, s -> new Campus(r.baseUrl)); }

    static String pic(String baseUrl, String name) { return BirthRoutes.image(baseUrl, name); }

    /** The school the query names; -1 when it names none (e.g. "null"). */
    static int school(Request r) { return r.intParam("schoolId", -1); }

    static <T extends Item> List<T> ofSchool(Request r, List<T> list) {
        int school = school(r);
        return list.stream().filter(t -> t.schoolId == school).toList();
    }

    static <T extends Item> List<T> ofMySchool(Request r, List<T> list) {
        int school = r.user().schoolId;
        return list.stream().filter(t -> t.schoolId == school).toList();
    }

    /** Newest first, or oldest first when type is "1". */
    static <T extends Item> List<T> sorted(Request r, List<T> list, Function<T, String> time) {
        Comparator<T> order = Comparator.comparing(t -> time.apply(t) == null ? "" : time.apply(t));
        List<T> out = new ArrayList<>(list);
        out.sort("1".equals(r.param("type")) ? order : order.reversed());
        return out;
    }

    static <T extends Item> T byId(Request r, List<T> list, String what) {
        int id = r.intParam("id", -1);
        return list.stream().filter(t -> t.id == id).findFirst().orElseThrow(() -> new Routes.Fail("300", what + "不存在"));
    }

    /** The item the id names, which must belong to the logged-in user's school. */
    static <T extends Item> T mine(Request r, List<T> list) {
        T t = byId(r, list, "内容");
        if (t.schoolId != r.user().schoolId) throw new Routes.Fail("300", "无权操作");
        return t;
    }

    static <T extends Item> Object remove(Request r, List<T> list, T t) {
        list.remove(t);
        return "删除成功";
    }

    /** A new item of the user's school with an id, or the given one, stamped with the user as creator. */
    static <T extends Item> T stamp(Request r, T t, boolean isNew, List<T> list) {
        State.User u = r.user();
        if (isNew) {
            t.id = campus(r).nextId++;
            t.schoolId = u.schoolId;
            t.createId = u.id;
            t.createName = u.nickName;
            t.createTime = State.now();
            list.add(t);
        }
        return t;
    }

    static String text(Request r, String name) {
        String v = r.param(name);
        return v == null ? "" : v.trim();
    }

    /** Relates the child with that invite code to the user; a code already used by the user is refused. */
    private static Object addByInviteCode(Request r) {
        State.User u = r.user();
        String code = r.required("inviteCode", "请输入邀请码");
        if (u.children.stream().anyMatch(c -> code.equalsIgnoreCase(c.inviteCode))) throw new Routes.Fail("300", "该宝宝已添加");
        State.Child child = campus(r).students.stream().filter(c -> code.equalsIgnoreCase(c.inviteCode)).findFirst()
                .or(() -> r.state.users().stream().flatMap(x -> x.children.stream()).filter(c -> code.equalsIgnoreCase(c.inviteCode)).findFirst())
                .orElseThrow(() -> new Routes.Fail("300", "邀请码无效"));
        u.children.add(State.SEED_GSON.fromJson(State.SEED_GSON.toJson(child), State.Child.class));
        u.haveChild = true;
        r.state.fill(u);
        if (u.schoolId == 0) u.schoolId = child.schoolId;
        return "添加成功";
    }

    private static Object saveRecipeType(Request r, RecipeType old) {
        RecipeType t = stamp(r, old == null ? new RecipeType() : old, old == null, campus(r).recipeTypes);
        t.name = r.required("name", "请输入分类名称");
        if (!text(r, "pictureUrl").isEmpty()) t.pictureUrl = text(r, "pictureUrl");
        campus(r).dishes.stream().filter(d -> d.parentId == t.id).forEach(d -> d.schoolWeekRecipeTypeName = t.name);
        return old == null ? "添加成功" : "修改成功";
    }

    /** The dishes of a recipe type whose name holds the name searched for. */
    private static Object dishes(Request r, int school) {
        int type = r.intParam("parentId", -1);
        String name = text(r, "name");
        return Routes.page(campus(r).dishes.stream()
                .filter(d -> d.schoolId == school && d.parentId == type && d.name.contains(name)).toList(), r);
    }

    private static Object saveDish(Request r, Dish old) {
        String name = r.required("name", "请输入菜品名称");
        int type = old == null ? r.intParam("parentId", -1) : old.parentId;
        RecipeType parent = campus(r).recipeTypes.stream().filter(t -> t.id == type && t.schoolId == r.user().schoolId)
                .findFirst().orElseThrow(() -> new Routes.Fail("300", "食谱分类不存在"));
        Dish d = stamp(r, old == null ? new Dish() : old, old == null, campus(r).dishes);
        d.parentId = parent.id;
        d.schoolWeekRecipeTypeName = parent.name;
        d.name = name;
        d.description = text(r, "description");
        if (!text(r, "pictureUrl").isEmpty()) d.pictureUrl = text(r, "pictureUrl");
        return old == null ? "添加成功" : "修改成功";
    }

    private static Object addUrgent(Request r) {
        String title = r.required("title", "请输入标题"), content = r.required("description", "请输入内容");
        Urgent u = stamp(r, new Urgent(), true, campus(r).urgent);
        u.title = title;
        u.description = content;
        u.releaseTime = text(r, "releaseTime").isEmpty() ? u.createTime : text(r, "releaseTime");
        return "发布成功";
    }

    private static Object saveIntroduction(Request r, Introduction old) {
        String title = r.required("title", "请输入标题"), content = r.required("description", "请输入内容");
        if (old == null && !ofMySchool(r, campus(r).introductions).isEmpty()) throw new Routes.Fail("300", "简介已发布");
        Introduction i = stamp(r, old == null ? new Introduction() : old, old == null, campus(r).introductions);
        i.title = title;
        i.description = content;
        i.slideshow = text(r, "slideshow");
        return old == null ? "发布成功" : "修改成功";
    }

    private static Object saveHomeworkType(Request r, HomeworkType old) {
        String name = r.required("name", "请输入作业类型");
        stamp(r, old == null ? new HomeworkType() : old, old == null, campus(r).homeworkTypes).name = name;
        return old == null ? "添加成功" : "修改成功";
    }

    /** The school's homework, of one class and one type when they are given. */
    private static Object homework(Request r, int school, int classId) {
        int type = r.intParam("schoolHomeworkTypeId", -1);
        List<Homework> list = campus(r).homework.stream().filter(h -> h.schoolId == school
                && (classId <= 0 || h.classAndGradeId == classId) && (type <= 0 || h.schoolHomeworkTypeId == type)).toList();
        return Routes.page(sorted(r, list, h -> h.releaseTime), r);
    }

    private static Object saveHomework(Request r, Homework old) {
        String title = r.required("title", "请输入作业名称"), creator = r.required("createName", "请输入布置老师");
        String description = r.required("description", "请输入作业描述");
        int classId = r.intParam("classAndGradeId", -1);
        SchoolClass c = ofMySchool(r, campus(r).classes).stream().filter(x -> x.id == classId).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "请选择班级"));
        Homework h = stamp(r, old == null ? new Homework() : old, old == null, campus(r).homework);
        if (old == null) {
            h.schoolHomeworkTypeId = r.intParam("schoolHomeworkTypeId", -1);
            h.releaseTime = h.createTime;
        }
        h.title = title;
        h.createName = creator;
        h.description = description;
        h.classAndGradeId = c.id;
        h.classAndGradeName = c.name;
        if (!text(r, "headUrl").isEmpty()) h.headUrl = text(r, "headUrl");
        return old == null ? "发布成功" : "修改成功";
    }

    private static Object saveBaby(Request r, StarBaby old) {
        String name = r.required("name", "请输入宝宝姓名"), classes = r.required("classAndGradeName", "请输入班级");
        String sex = r.required("sex", "请选择学生性别");
        StarBaby b = stamp(r, old == null ? new StarBaby() : old, old == null, campus(r).babies);
        b.name = name;
        b.classAndGradeName = classes;
        b.sex = sex;
        b.sexStr = "woman".equals(sex) ? "女" : "男";
        b.description = text(r, "description");
        if (!text(r, "headUrl").isEmpty()) b.headUrl = text(r, "headUrl");
        if (!text(r, "video").isEmpty()) {
            b.video = text(r, "video");
            b.videoName = text(r, "videoName");
        }
        if (old == null) b.releaseTime = b.createTime;
        return old == null ? "添加成功" : "修改成功";
    }

    /** Copies of the stories, newest first, with the counts, the asking user's flags and the comments. */
    private static List<News> news(Request r, Predicate<News> which) {
        State.User u = r.userOrNull();
        List<News> out = new ArrayList<>();
        for (News n : campus(r).news) {
            if (!which.test(n)) continue;
            News copy = State.SEED_GSON.fromJson(State.SEED_GSON.toJson(n), News.class);
            copy.likeNum = n.likers.size();
            copy.collectNum = n.collectors.size();
            copy.ifLike = u != null && n.likers.contains(u.id);
            copy.ifCollect = u != null && n.collectors.contains(u.id);
            copy.schoolNewsCommentList = campus(r).comments.stream().filter(c -> c.schoolNewsId == n.id).toList();
            copy.commentNum = copy.schoolNewsCommentList.size();
            out.add(copy);
        }
        out.sort(Comparator.comparing((News n) -> n.createTime).thenComparingInt(n -> n.id).reversed());
        return out;
    }

    private static News story(Request r) {
        int id = r.intParam("schoolNewsId", -1);
        return campus(r).news.stream().filter(n -> n.id == id).findFirst().orElseThrow(() -> new Routes.Fail("300", "内容不存在"));
    }

    /** Likes or collects a story for the user, or takes that back. */
    private static Object mark(Request r, boolean like, boolean add) {
        int me = r.user().id;
        News n = story(r);
        Set<Integer> set = like ? n.likers : n.collectors;
        if (add ? !set.add(me) : !set.remove(me))
            throw new Routes.Fail("300", like ? (add ? "已经点过赞了" : "尚未点赞") : (add ? "已经收藏过了" : "尚未收藏"));
        return like ? (add ? "点赞成功" : "已取消点赞") : (add ? "收藏成功" : "已取消收藏");
    }

    private static Object comment(Request r) {
        State.User u = r.user();
        News n = story(r);
        Comment c = new Comment();
        c.commentContent = r.required("commentContent", "请输入评论内容");
        c.id = campus(r).nextId++;
        c.schoolNewsId = n.id;
        c.schoolId = n.schoolId;
        c.userId = c.createId = u.id;
        c.name = c.createName = u.nickName;
        c.headUrl = u.headImgUrl;
        c.commentTime = c.createTime = State.now();
        campus(r).comments.add(c);
        return c;
    }

    /** Only the writer may delete a comment. */
    private static Object uncomment(Request r) {
        State.User u = r.user();
        Comment c = byId(r, campus(r).comments, "评论");
        if (c.userId != u.id) throw new Routes.Fail("300", "只能删除自己的评论");
        campus(r).comments.remove(c);
        return "删除成功";
    }

    /** A story of the user's school: its text and the comma-separated picture URLs. */
    private static Object addNews(Request r) {
        State.User u = r.user();
        String text = text(r, "description"), pictures = text(r, "picture");
        if (text.isEmpty() && pictures.isEmpty()) throw new Routes.Fail("300", "请输入内容或选择图片");
        if (u.schoolId == 0) throw new Routes.Fail("300", "请先添加宝宝");
        News n = stamp(r, new News(), true, campus(r).news);
        n.userId = u.id;
        n.name = u.nickName;
        n.headUrl = u.headImgUrl;
        n.description = text;
        n.picture = pictures;
        return "发布成功";
    }
}
