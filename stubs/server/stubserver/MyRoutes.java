// Part of the backend stand-in for the app's own server: the calls of MyApiService (daily sign-in, elite schools).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Daily sign-in with points and the list of elite schools. Each call carries the user id in its path. */
public class MyRoutes {
    /** Field names follow SignInBean; signTime is the day, yyyy-MM-dd. */
    static class SignIn {
        int id, userId, days, num;
        String signTime;
    }

    /** Field names follow SchoolBean; the area names come from asyncArea. */
    static class School {
        int id, gardenLeaderCount, givingVipDays, teacherCameraCount;
        String name, userName, cameraTime, createTime, eliteCutTime, province, city, district;
        List<Integer> asyncArea = new ArrayList<>();
        boolean eliteSchool;
        double oneVipDiscount, twoVipDiscount;
    }

    static class My {
        final List<SignIn> signIns = new ArrayList<>();
        final List<School> schools = new ArrayList<>();
        final int points;

        My(State state) {
            JsonObject seed = LiveRoutes.load("my.json");
            points = seed.get("pointsPerSignIn").getAsInt();
            for (School s : State.SEED_GSON.fromJson(seed.get("schools"), School[].class)) schools.add(named(state, s));
            for (JsonElement e : seed.getAsJsonArray("signIns")) {
                JsonObject o = e.getAsJsonObject();
                add(o.get("userId").getAsInt(), LocalDate.now().minusDays(o.get("daysAgo").getAsInt()));
            }
        }

        /** Records a sign-in on the day: consecutive days counted back from it, points given to the user. */
        SignIn add(int userId, LocalDate day) {
            SignIn s = new SignIn();
            s.id = signIns.size() + 1;
            s.userId = userId;
            s.signTime = day.toString();
            s.num = points;
            s.days = 1;
            while (signedOn(userId, day.minusDays(s.days))) s.days++;
            signIns.add(s);
            return s;
        }

        boolean signedOn(int userId, LocalDate day) {
            return signIns.stream().anyMatch(s -> s.userId == userId && s.signTime.equals(day.toString()));
        }
    }

    static void register(Routes routes) {
        routes.post("home/integral/get/{userId}", r -> my(r).signIns.stream().filter(s -> s.userId == owner(r).id).toList())
                .post("home/integral/add/{userId}", MyRoutes::signIn)
                .post("home/school/getEliteSchool/{userId}", r -> {
                    owner(r);
                    return my(r).schools.stream().filter(s -> s.eliteSchool).toList();
                });
    }

    static My my(Request r) { return r.state.part(My.class, My::new); }

    /** The logged-in user, who must be the one the path names. */
    static State.User owner(Request r) {
        State.User u = r.user();
        if (u.id != r.intParam("userId", -1)) throw new Routes.Fail("300", "用户信息不匹配");
        return u;
    }

    /** Signs the user in for today once; a second time the same day is refused. The points go into the mall's points record too. */
    private static Object signIn(Request r) {
        State.User u = owner(r);
        My my = my(r);
        if (my.signedOn(u.id, LocalDate.now())) throw new Routes.Fail("300", "今天已经签到过了");
        SignIn s = my.add(u.id, LocalDate.now());
        MallRoutes.mall(r).record(u.id, "签到赠送", u.integral, u.integral + s.num, State.now());
        u.integral += s.num;
        return s;
    }

    /** Fills the province, city and district names from the area ids. */
    static School named(State state, School s) {
        List<State.Area> level = state.areas();
        String[] names = new String[3];
        for (int i = 0; i < s.asyncArea.size() && i < 3 && level != null; i++) {
            int value = s.asyncArea.get(i);
            State.Area found = level.stream().filter(a -> a.value == value).findFirst().orElse(null);
            if (found == null) break;
            names[i] = found.label;
            level = found.children;
        }
        s.province = names[0];
        s.city = names[1];
        s.district = names[2];
        return s;
    }
}
