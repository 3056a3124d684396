// Part of the backend stand-in for the app's own server: the calls of BirthApi (recipes, can-I-eat, encyclopedia, feeding records).
package stubserver;

import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * Recipe and food trees, the encyclopedia, collections, comments with likes (type "1" recipe, "2"
 * can-eat food, "3" encyclopedia article) and feeding records per baby and day (type "1" milk, "2"
 * solid food, "3" diaper, "4" sleep). home/userBaby/getArr belongs to the home part.
 */
public class BirthRoutes {
    /** An encyclopedia node as EncyclopediaBean reads it: a category, a topic or an article. */
    static class Entry {
        int id, parentId, seq, isImportant, readNum;
        String typeName, title, imgPath, cruxText, content;
        Boolean collect;
        List<Entry> children;
    }

    /** A recipe category (three levels); flag 1 opens it, type 0 one recipe, type 1 a recipe list. */
    static class IngredientType {
        int id, parentId, flag, type;
        String name, imgPath;
        List<IngredientType> children;
    }

    /** Field names follow BirthRecipeListBean. */
    static class Recipe {
        int id, parentId, createId = 1, num;
        String name, title, description, pictureUrl, createName = "孕育编辑", createTime;
        Boolean isCollect;
    }

    /** Field names follow BirthCanEatBean. */
    static class FoodType {
        int id, createId = 1;
        String name, pictureUrl, createName = "孕育编辑", createTime;
    }

    /** Field names follow BirthCanEatListBean. */
    static class Food {
        int id, parentId, createId = 1;
        String name, title, description, tip, pictureUrl, createName = "孕育编辑", createTime, collectNum, commentNum;
        String isPregnancy, isConfinement, isLactation, isBaby, pregnancyDetail, confinementDetail, lactationDetail, babyDetail;
    }

    /** Field names follow BirthCollectBean; detail is the collected item as JSON. */
    static class Collect {
        int id, userId, parentId;
        String type, collectTime, detail;
    }

    /** Field names follow BirthCommentBean. */
    static class Comment {
        int id, parentId, userId, likeNum, userLikeFlag;
        String type, name, headUrl, commentContent, commentTime;
        transient Set<Integer> likers = new HashSet<>();
    }

    /** Field names follow BirthFoodRecordBean; userId is the baby's id. */
    static class Record {
        int id, userId;
        String type, remarks, foodName, nurseType, isDung, startTime, endTime;
    }

    static class Birth {
        final List<Entry> entries = new ArrayList<>();
        final List<IngredientType> types = new ArrayList<>();
        final List<Recipe> recipes = new ArrayList<>();
        final List<FoodType> foodTypes = new ArrayList<>();
        final List<Food> foods = new ArrayList<>();
        final List<Collect> collects = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        final List<Record> records = new ArrayList<>();
        int nextId = 1000;

        Birth(String baseUrl) {
            JsonObject seed = LiveRoutes.load("birth.json");
            String created = State.now();
            for (Entry e : State.SEED_GSON.fromJson(seed.get("encyclopedia"), Entry[].class)) {
                if (e.title != null) e.imgPath = image(baseUrl, "article" + e.id);
                entries.add(e);
            }
            for (IngredientType t : State.SEED_GSON.fromJson(seed.get("ingredientTypes"), IngredientType[].class)) {
                t.imgPath = image(baseUrl, "ingredient" + t.id);
                types.add(t);
            }
            for (Recipe r : State.SEED_GSON.fromJson(seed.get("recipes"), Recipe[].class)) {
                r.pictureUrl = image(baseUrl, "recipe" + r.id);
                r.createTime = created;
                recipes.add(r);
            }
            for (FoodType t : State.SEED_GSON.fromJson(seed.get("foodTypes"), FoodType[].class)) {
                t.pictureUrl = image(baseUrl, "foodType" + t.id);
                t.createTime = created;
                foodTypes.add(t);
            }
            for (Food f : State.SEED_GSON.fromJson(seed.get("foods"), Food[].class)) {
                f.pictureUrl = image(baseUrl, "food" + f.id);
                f.createTime = created;
                foods.add(f);
            }
            for (var e : seed.getAsJsonArray("records")) {
                JsonObject o = e.getAsJsonObject();
                Record r = State.SEED_GSON.fromJson(o, Record.class);
                String day = LocalDate.now().minusDays(o.get("daysAgo").getAsInt()).toString();
                r.startTime = day + " " + r.startTime;
                r.endTime = r.endTime == null || r.endTime.isEmpty() ? "" : day + " " + r.endTime;
                r.id = nextId++;
                records.add(r);
            }
        }
    }

    static void register(Routes routes) {
        routes.post("encyclopedias/type/getAllImportant", r -> birth(r).entries.stream()
                        .filter(e -> e.title != null && e.isImportant == 1).map(e -> entry(r, e, false)).toList())
                .post("encyclopedias/type/getTypeInfo", BirthRoutes::article)
                .post("encyclopedias/type/getAllType/{parentId}", r -> childEntries(r, r.intParam("parentId", 0))
                        .stream().map(e -> entry(r, e, true)).toList())
                .get("relation/recipeType/page", r -> birth(r).foodTypes)
                .get("relation/recipe/page", r -> Routes.page(birth(r).foods.stream()
                        .filter(f -> f.parentId == r.intParam("parentId", -1)).map(f -> food(r, f)).toList(), r))
                .post("relation/recipe/one", BirthRoutes::foodDetail)
                .post("relation/ingredients/oneByParentId", r -> recipe(r, birth(r).recipes.stream()
                        .filter(x -> x.parentId == r.intParam("parentId", -1)).findFirst()
                        .orElseThrow(() -> new Routes.Fail("300", "食谱不存在"))))
                .post("admin/ingredientsType/getAllType/{parentId}", r -> typeTree(birth(r), r.intParam("parentId", 0)))
                .post("relation/ingredientsRecipe/one", r -> recipe(r, birth(r).recipes.stream()
                        .filter(x -> x.id == r.intParam("id", -1)).findFirst()
                        .orElseThrow(() -> new Routes.Fail("300", "食谱不存在"))))
                .get("relation/ingredientsRecipe/page", r -> Routes.page(birth(r).recipes.stream()
                        .filter(x -> x.parentId == r.intParam("parentId", -1)).map(x -> recipe(r, x)).toList(), r))
                .get("relation/recipe/myCollect", BirthRoutes::myCollects)
                .post("relation/recipe/collect", r -> collect(r, true))
                .post("relation/recipe/unCollect", r -> collect(r, false))
                .get("relation/recipe/commentList", BirthRoutes::comments)
                .post("relation/recipe/comment", BirthRoutes::addComment)
                .post("relation/recipe/uncomment", BirthRoutes::deleteComment)
                .post("relation/recipe/like", r -> like(r, true))
                .post("relation/recipe/unlike", r -> like(r, false))
                .get("relation/foodrecords/page", BirthRoutes::records)
                .post("relation/foodrecords/add", r -> saveRecord(r, null))
                .post("relation/foodrecords/update", r -> saveRecord(r, record(r, r.intParam("id", -1))))
                .post("relation/foodrecords/del", r -> {
                    r.user();
                    birth(r).records.remove(record(r, r.intParam("id", -1)));
                    return "删除成功";
                })
                .get("birth/images/{name}", BirthRoutes::picture);
    }

    /** This part's state as JSON, hidden fields too: what a test reads to see what the app changed. */
    public static JsonObject state(StubServer s) {
        synchronized (s.state()) {
            return State.SEED_GSON.toJsonTree(s.state().part(Birth.class, x -> new Birth(s.baseUrl()))).getAsJsonObject();
        }
    }

    static Birth birth(Request r) { return r.state.part(Birth.class, s -> new Birth(r.baseUrl)); }

    /** A URL this server answers with a plain coloured picture. */
    static String image(String baseUrl, String name) { return baseUrl + "birth/images/" + name + ".png"; }

    /** A solid square whose colour follows the name, so pictures tell apart. */
    static Object picture(Request r) throws Exception {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((r.param("name").hashCode() & 0xFFFF) / 65535f, 0.4f, 0.9f));
        g.fillRect(0, 0, 200, 200);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Routes.Raw("image/png", png.toByteArray());
    }

    private static List<Entry> childEntries(Request r, int parentId) {
        return birth(r).entries.stream().filter(e -> e.parentId == parentId)
                .sorted(Comparator.comparingInt(e -> e.seq)).toList();
    }

    /** A copy of the node for the answer, with its children one level down and, for a user, collect. */
    private static Entry entry(Request r, Entry e, boolean withChildren) {
        Entry out = State.SEED_GSON.fromJson(State.SEED_GSON.toJson(e), Entry.class);
        if (withChildren) {
            List<Entry> kids = childEntries(r, e.id).stream().map(c -> entry(r, c, false)).toList();
            out.children = kids.isEmpty() ? null : kids;
        }
        out.content = null;
        return out;
    }

    /** One article, read once more; collect says whether the asking user keeps it. */
    private static Object article(Request r) {
        Entry e = birth(r).entries.stream().filter(x -> x.id == r.intParam("id", -1) && x.title != null).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "文章不存在"));
        e.readNum++;
        Entry out = State.SEED_GSON.fromJson(State.SEED_GSON.toJson(e), Entry.class);
        out.collect = collected(r, "3", e.id);
        return out;
    }

    private static boolean collected(Request r, String type, int id) {
        State.User u = r.userOrNull();
        return u != null && birth(r).collects.stream().anyMatch(c -> c.userId == u.id && c.type.equals(type) && c.parentId == id);
    }

    private static long commentCount(Request r, String type, int id) {
        return birth(r).comments.stream().filter(c -> c.type.equals(type) && c.parentId == id).count();
    }

    private static Food food(Request r, Food f) {
        f.collectNum = String.valueOf(birth(r).collects.stream().filter(c -> c.type.equals("2") && c.parentId == f.id).count());
        f.commentNum = String.valueOf(commentCount(r, "2", f.id));
        return f;
    }

    /** Field names follow BirthEatDetailBean: the food, its comment count, and whether the user keeps it. */
    private static Object foodDetail(Request r) {
        Food f = birth(r).foods.stream().filter(x -> x.id == r.intParam("id", -1)).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "食物不存在"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userCollect", collected(r, "2", f.id) ? 1 : 0);
        out.put("count", commentCount(r, "2", f.id));
        out.put("recipe", food(r, f));
        return out;
    }

    private static Recipe recipe(Request r, Recipe x) {
        x.num = (int) commentCount(r, "1", x.id);
        x.isCollect = collected(r, "1", x.id);
        return x;
    }

    private static List<IngredientType> typeTree(Birth b, int parentId) {
        List<IngredientType> out = new ArrayList<>();
        for (IngredientType t : b.types) {
            if (t.parentId != parentId) continue;
            IngredientType copy = State.SEED_GSON.fromJson(State.SEED_GSON.toJson(t), IngredientType.class);
            List<IngredientType> kids = typeTree(b, t.id);
            copy.children = kids.isEmpty() ? null : kids;
            out.add(copy);
        }
        return out;
    }

    /** The collected item of a type as JSON, in the shape of that type's list bean. */
    private static String detail(Request r, String type, int id) {
        Birth b = birth(r);
        Object item = switch (type) {
            case "1" -> b.recipes.stream().filter(x -> x.id == id).findFirst().orElse(null);
            case "2" -> b.foods.stream().filter(x -> x.id == id).findFirst().orElse(null);
            case "3" -> b.entries.stream().filter(x -> x.id == id && x.title != null).findFirst().map(e -> entry(r, e, false)).orElse(null);
            default -> throw new Routes.Fail("300", "类型错误");
        };
        if (item == null) throw new Routes.Fail("300", "内容不存在");
        return Routes.GSON.toJson(item);
    }

    private static Object collect(Request r, boolean add) {
        State.User u = r.user();
        String type = r.required("type", "缺少类型");
        int id = r.intParam("parentId", -1);
        List<Collect> collects = birth(r).collects;
        boolean had = collects.removeIf(c -> c.userId == u.id && c.type.equals(type) && c.parentId == id);
        if (!add) {
            if (!had) throw new Routes.Fail("300", "尚未收藏");
            return "已取消收藏";
        }
        Collect c = new Collect();
        c.detail = detail(r, type, id);
        c.id = birth(r).nextId++;
        c.userId = u.id;
        c.type = type;
        c.parentId = id;
        c.collectTime = State.now();
        collects.add(c);
        return "收藏成功";
    }

    private static Object myCollects(Request r) {
        State.User u = r.user();
        if (u.id != r.intParam("userId", -1)) throw new Routes.Fail("300", "用户信息不匹配");
        String type = r.required("type", "缺少类型");
        List<Collect> mine = new ArrayList<>(birth(r).collects.stream().filter(c -> c.userId == u.id && c.type.equals(type)).toList());
        mine.sort(Comparator.comparingInt((Collect c) -> c.id).reversed());
        mine.forEach(c -> c.detail = detail(r, c.type, c.parentId));
        return Routes.page(mine, r);
    }

    private static Comment withLike(Comment c, State.User u) {
        c.likeNum = c.likers.size();
        c.userLikeFlag = u != null && c.likers.contains(u.id) ? 1 : 0;
        return c;
    }

    private static Object comments(Request r) {
        State.User u = r.userOrNull();
        String type = r.required("type", "缺少类型");
        int id = r.intParam("parentId", -1);
        List<Comment> list = new ArrayList<>(birth(r).comments.stream().filter(c -> c.type.equals(type) && c.parentId == id)
                .map(c -> withLike(c, u)).toList());
        list.sort(Comparator.comparingInt((Comment c) -> c.id).reversed());
        return Routes.page(list, r);
    }

    /** A comment of at most 200 characters on an existing item; the name and avatar come from the app. */
    private static Object addComment(Request r) {
        State.User u = r.user();
        String text = r.required("commentContent", "内容未发送");
        if (text.length() > 200) throw new Routes.Fail("300", "评论最多200字");
        String type = r.required("type", "缺少类型");
        int id = r.intParam("parentId", -1);
        detail(r, type, id);
        Comment c = new Comment();
        c.id = birth(r).nextId++;
        c.type = type;
        c.parentId = id;
        c.userId = u.id;
        c.name = r.param("name") == null || r.param("name").isBlank() ? u.nickName : r.param("name");
        c.headUrl = r.param("headUrl") == null ? u.headImgUrl : r.param("headUrl");
        c.commentContent = text;
        c.commentTime = State.now();
        birth(r).comments.add(c);
        return withLike(c, u);
    }

    /** Only the writer may delete a comment. */
    private static Object deleteComment(Request r) {
        State.User u = r.user();
        Comment c = comment(r, r.intParam("id", -1));
        if (c.userId != u.id) throw new Routes.Fail("300", "只能删除自己的评论");
        birth(r).comments.remove(c);
        return "删除成功";
    }

    private static Comment comment(Request r, int id) {
        return birth(r).comments.stream().filter(c -> c.id == id).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "评论不存在"));
    }

    /** parentId names the comment; a user likes it once. */
    private static Object like(Request r, boolean add) {
        State.User u = r.user();
        Comment c = comment(r, r.intParam("parentId", -1));
        if (add ? !c.likers.add(u.id) : !c.likers.remove(u.id)) throw new Routes.Fail("300", add ? "已经点过赞了" : "尚未点赞");
        return add ? "点赞成功" : "已取消点赞";
    }

    private static Record record(Request r, int id) {
        return birth(r).records.stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "记录不存在"));
    }

    /** The baby's records of the day startTime falls on, latest first; all of them unless a pageSize is asked. */
    private static Object records(Request r) {
        r.user();
        int baby = r.intParam("userId", -1);
        String start = r.required("startTime", "缺少日期");
        String day = start.length() >= 10 ? start.substring(0, 10) : start;
        List<Record> list = new ArrayList<>(birth(r).records.stream()
                .filter(x -> x.userId == baby && x.startTime.startsWith(day)).toList());
        list.sort(Comparator.comparing((Record x) -> x.startTime).reversed());
        Map<String, Object> page = Routes.page(list, r);
        if (r.param("pageSize") == null) {
            page.put("list", list);
            page.put("pageSize", Math.max(1, list.size()));
            page.put("pageCount", 1);
        }
        return page;
    }

    /** Adds a record, or changes the given one; a solid-food record needs its food's name. */
    private static Object saveRecord(Request r, Record old) {
        r.user();
        String type = r.required("type", "缺少记录类型");
        if (!List.of("1", "2", "3", "4").contains(type)) throw new Routes.Fail("300", "记录类型错误");
        String start = r.required("startTime", "请选择时间");
        if ("2".equals(type) && (r.param("foodName") == null || r.param("foodName").isBlank()))
            throw new Routes.Fail("300", "请填写辅食名称");
        String end = r.param("endTime") == null ? "" : r.param("endTime").trim();
        if (!end.isEmpty() && end.compareTo(start) < 0) throw new Routes.Fail("300", "结束时间不能早于开始时间");
        Record x = old == null ? new Record() : old;
        if (old == null) x.id = birth(r).nextId++;
        x.userId = r.intParam("userId", -1);
        x.type = type;
        x.startTime = start;
        x.endTime = end;
        x.remarks = r.param("remarks") == null ? "" : r.param("remarks");
        x.foodName = r.param("foodName") == null ? "" : r.param("foodName");
        x.nurseType = r.param("nurseType") == null ? "" : r.param("nurseType");
        x.isDung = r.param("isDung") == null ? "" : r.param("isDung");
        if (old == null) birth(r).records.add(x);
        return old == null ? "添加成功" : "修改成功";
    }
}
