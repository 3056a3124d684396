// Part of the backend stand-in for the app's own server: the calls of LiveService (cameras, video VIP, viewers).
package stubserver;

import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cameras by school, the video VIP of each child (its plans, unpaid orders, days left) and who is
 * watching. No payment is ever taken here: an order stays unpaid, so a VIP only lasts its seeded days.
 */
public class LiveRoutes {
    /** Viewers count as online this long after their last playVideo (the app sends one every 30 s). */
    static final long ONLINE_MILLIS = 60_000;

    /** Field names follow MonitorBean. */
    public static class Camera {
        int id;
        transient int schoolId;
        public String liveId, name, viewUrl, zaoOpen, zaoClose, wuOpen, wuClose;
    }

    /** Field names follow VipInfoBean; days is what one order adds. */
    static class Plan {
        String name, note, orderCount;
        transient int days;
        double originalPrice;
        BigDecimal price;
        boolean renew;
    }

    public record Order(String orderNo, int userId, int studentId, String orderCount, String payInfoType, String status) {}

    record Viewer(int userId, int studentId, long lastMillis) {}

    public static class Live {
        public final List<Camera> cameras = new ArrayList<>();
        final List<Plan> plans = new ArrayList<>();
        /** studentId → last day of the video VIP */
        public final Map<Integer, LocalDate> vipUntil = new HashMap<>();
        public final List<Order> orders = new ArrayList<>();
        final Map<Integer, Viewer> viewers = new LinkedHashMap<>();

        Live(State state) {
            JsonObject seed = load("live.json");
            cameras.addAll(List.of(State.SEED_GSON.fromJson(seed.get("cameras"), Camera[].class)));
            plans.addAll(List.of(State.SEED_GSON.fromJson(seed.get("vipPlans"), Plan[].class)));
            seed.getAsJsonObject("vipDays").entrySet().forEach(e ->
                    vipUntil.put(Integer.parseInt(e.getKey()), LocalDate.now().plusDays(e.getValue().getAsInt())));
            state.users().forEach(u -> u.children.forEach(c -> c.payVip = daysLeft(c.studentId) >= 0));
        }

        /** Days the VIP still runs after today; -1 without a VIP or after it ran out. */
        long daysLeft(int studentId) {
            LocalDate until = vipUntil.get(studentId);
            return until == null ? -1 : Math.max(-1, ChronoUnit.DAYS.between(LocalDate.now(), until));
        }
    }

    /** Reads a data file that lies beside seed.json on the class path. */
    static JsonObject load(String name) {
        try (Reader in = new InputStreamReader(LiveRoutes.class.getResourceAsStream("/stubserver/" + name),
                StandardCharsets.UTF_8)) {
            return State.SEED_GSON.fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stubserver/" + name, e);
        }
    }

    static void register(Routes routes) {
        routes.get("relation/vipConfig/getMemberInfo", LiveRoutes::memberInfo)
                .get("relation/camera/getCameraViewByRelation", LiveRoutes::camerasOfChild)
                .get("relation/relationAndStudent/getOverdueDay", LiveRoutes::overdueDay)
                .post("relation/camera/playVideo", LiveRoutes::playVideo)
                .post("relation/pay/openVideoMember", LiveRoutes::openVideoMember)
                .get("teacher/camera/getViewCamera", r -> camerasOf(live(r), r.user().schoolId))
                .get("teacher/camera/getOnlineUserCount", r -> onlineUsers(r).size())
                .get("teacher/camera/getPageOnlineUser", r -> Routes.page(onlineUsers(r), r));
    }

    static Live live(Request r) { return live(r.state); }

    /** The live part's state of a server (made on first use). */
    public static Live live(State state) { return state.part(Live.class, Live::new); }

    /** The logged-in user's child with the request's studentId. */
    static State.Child child(Request r) {
        State.User u = r.user();
        int studentId = r.intParam("studentId", -1);
        return u.children.stream().filter(c -> c.studentId == studentId).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "未找到该学生"));
    }

    static List<Camera> camerasOf(Live live, int schoolId) {
        return live.cameras.stream().filter(c -> c.schoolId == schoolId).toList();
    }

    /** The plans of the price type; renew is true while the child's VIP runs. */
    private static Object memberInfo(Request r) {
        r.required("priceTypeEnum", "缺少价格类型");
        Live live = live(r);
        boolean renew = live.daysLeft(child(r).studentId) >= 0;
        List<Plan> plans = new ArrayList<>();
        for (Plan p : live.plans) {
            Plan copy = State.SEED_GSON.fromJson(State.SEED_GSON.toJson(p), Plan.class);
            copy.renew = renew;
            plans.add(copy);
        }
        return Routes.page(plans, r);
    }

    /** The cameras of the child's school while its VIP runs, else none. */
    private static Object camerasOfChild(Request r) {
        State.Child c = child(r);
        Live live = live(r);
        return live.daysLeft(c.studentId) < 0 ? List.of() : camerasOf(live, c.schoolId);
    }

    private static Object overdueDay(Request r) {
        long days = live(r).daysLeft(child(r).studentId);
        return days < 0 ? "开通视频会员，即可观看宝宝在园实时视频" : "视频会员剩余" + days + "天";
    }

    /** Marks the user as watching the child's cameras; refused once the VIP has run out. */
    private static Object playVideo(Request r) {
        State.Child c = child(r);
        Live live = live(r);
        if (live.daysLeft(c.studentId) < 0) throw new Routes.Fail("300", "视频会员已过期，请续费后观看");
        live.viewers.put(r.user().id, new Viewer(r.user().id, c.studentId, System.currentTimeMillis()));
        return "播放中";
    }

    /**
     * Keeps an unpaid order for the plan and answers what the payment app would be handed: an order
     * string for aliPay, the prepay JSON for wxPay. Nothing here marks an order paid.
     */
    private static Object openVideoMember(Request r) {
        State.Child c = child(r);
        String payType = r.required("payInfoType", "请选择支付方式"), count = r.required("orderCount", "请选择套餐");
        r.required("priceType", "缺少价格类型");
        Live live = live(r);
        Plan plan = live.plans.stream().filter(p -> p.orderCount.equals(count)).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "套餐不存在"));
        String orderNo = "V" + System.currentTimeMillis() + (live.orders.size() + 1);
        switch (payType) {
            case "aliPay" -> {
                live.orders.add(new Order(orderNo, r.user().id, c.studentId, count, payType, "unpaid"));
                return "out_trade_no=" + orderNo + "&total_amount=" + plan.price + "&subject=" + plan.name;
            }
            case "wxPay" -> {
                live.orders.add(new Order(orderNo, r.user().id, c.studentId, count, payType, "unpaid"));
                JsonObject prepay = new JsonObject();
                prepay.addProperty("partnerid", "stub-partner");
                prepay.addProperty("prepayid", orderNo);
                prepay.addProperty("noncestr", Long.toHexString(CommonRoutes.RANDOM.nextLong()));
                prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                prepay.addProperty("sign", "unsigned");
                return prepay.toString();
            }
            default -> throw new Routes.Fail("300", "不支持的支付方式");
        }
    }

    /** Users who sent playVideo within ONLINE_MILLIS, as OnlineUserBean reads them. */
    private static List<Map<String, Object>> onlineUsers(Request r) {
        r.user();
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Viewer v : live(r).viewers.values()) {
            if (now - v.lastMillis() > ONLINE_MILLIS) continue;
            State.User u = r.state.users().stream().filter(x -> x.id == v.userId()).findFirst().orElse(null);
            if (u == null) continue;
            State.Child c = u.children.stream().filter(x -> x.studentId == v.studentId()).findFirst().orElse(null);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", u.id);
            row.put("userId", u.id);
            row.put("relationId", u.id);
            row.put("name", u.nickName);
            row.put("sexStr", u.sexStr);
            row.put("identity", u.loginTypeStr);
            row.put("studentId", v.studentId());
            row.put("schoolId", c == null ? 0 : c.schoolId);
            row.put("classAndGradeName", c == null ? "" : c.className);
            out.add(row);
        }
        return out;
    }
}
