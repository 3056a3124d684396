// Part of the backend stand-in for the app's own server: the calls of LoginApi (codes, login, account).
package stubserver;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.UUID;

/** SMS codes, login and logout, registration, passwords and the profile. No SMS is sent: the code is kept in State. */
public class LoginRoutes {
    static void register(Routes routes) {
        routes.post("public/getSmsCode", LoginRoutes::smsCode)
                .post("relation/user/login", LoginRoutes::login)
                .post("relation/user/registerRelation", LoginRoutes::registerRelation)
                .post("relation/user/forgetPwd", LoginRoutes::forgetPwd)
                .post("relation/user/updatePwd", LoginRoutes::updatePwd)
                .post("relation/user/updateUser", LoginRoutes::updateUser)
                .post("relation/user/loginOut", LoginRoutes::loginOut)
                .post("relation/user/logoutUser", LoginRoutes::logoutUser);
    }

    private static String mobile(Request r) {
        String mobile = r.required("mobile", "请填写手机号");
        if (!mobile.matches("1\\d{10}")) throw new Routes.Fail("300", "请输入有效的手机号");
        return mobile;
    }

    /** Checks the picture code kept for the uuid, then makes and keeps a 6-digit code for the mobile. */
    private static Object smsCode(Request r) {
        String mobile = mobile(r), uuid = r.required("uuid", "请刷新图形验证码");
        String imageCode = r.required("imageCode", "请输入图形验证码"), kept = r.state.picCode(uuid);
        if (kept == null) throw new Routes.Fail("300", "图形验证码已失效，请刷新");
        if (!kept.equalsIgnoreCase(imageCode)) throw new Routes.Fail("300", "图形验证码错误");
        r.state.picCodes().remove(uuid);
        String code = String.format("%06d", CommonRoutes.RANDOM.nextInt(1_000_000));
        r.state.smsCodes().put(mobile, code);
        r.state.log.accept("SMS code for " + mobile + ": " + code);
        return "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** Refuses a wrong or missing SMS code; a right one is used up. */
    private static void useSmsCode(Request r, String mobile, String field) {
        String given = r.required(field, "请输入短信验证码");
        if (!given.equals(r.state.smsCode(mobile))) throw new Routes.Fail("300", "短信验证码错误");
        r.state.smsCodes().remove(mobile);
    }

    /** The new password under "pwd", with its confirmation under "rePwd". */
    private static String newPassword(Request r) {
        String pwd = r.required("pwd", "请输入密码");
        if (pwd.length() < 6 || pwd.length() > 20) throw new Routes.Fail("300", "请输入6～20位密码");
        if (!pwd.equals(r.param("rePwd"))) throw new Routes.Fail("300", "两次输入密码不一致");
        return pwd;
    }

    /** Checks mobile and password; answers a new token, which later calls carry as parentToken. */
    private static Object login(Request r) {
        State.User u = r.state.user(r.required("mobile", "请填写用户名"));
        if (u == null) throw new Routes.Fail("300", "该手机号尚未注册");
        if (!u.pwd.equals(r.param("pwd"))) throw new Routes.Fail("300", "密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        r.state.tokens().put(token, u.id);
        return token;
    }

    /** RegisterBean: mobile, code (the SMS code), pwd, rePwd, haveChild. */
    private static Object registerRelation(Request r) {
        String mobile = mobile(r);
        if (r.state.user(mobile) != null) throw new Routes.Fail("300", "该手机号已注册");
        String pwd = newPassword(r);
        useSmsCode(r, mobile, "code");
        State.User u = new State.User();
        u.id = r.state.users().stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.mobile = mobile;
        u.pwd = pwd;
        u.nickName = "用户" + mobile.substring(7);
        u.haveChild = Boolean.TRUE.equals(r.boolParam("haveChild"));
        r.state.users().add(r.state.fill(u));
        return "注册成功";
    }

    /** ForgetBean: mobile, smsCode, pwd, rePwd. */
    private static Object forgetPwd(Request r) {
        String mobile = mobile(r);
        State.User u = r.state.user(mobile);
        if (u == null) throw new Routes.Fail("300", "该手机号尚未注册");
        String pwd = newPassword(r);
        useSmsCode(r, mobile, "smsCode");
        u.pwd = pwd;
        return "密码已重置";
    }

    /** oldPwd, pwd, rePwd (no bean in the app names them; these follow ForgetBean's pwd and rePwd). */
    private static Object updatePwd(Request r) {
        State.User u = r.user();
        if (!u.pwd.equals(r.required("oldPwd", "请输入原密码"))) throw new Routes.Fail("300", "原密码错误");
        u.pwd = newPassword(r);
        return "修改成功";
    }

    /** The whole profile as the app sends it: nickName, sex, headImgUrl, asyncArea, haveChild; absent or null fields stay. */
    private static Object updateUser(Request r) {
        State.User u = r.user();
        String nickName = r.param("nickName"), sex = r.param("sex"), head = r.param("headImgUrl");
        if (nickName != null) {
            if (nickName.isBlank()) throw new Routes.Fail("300", "昵称不能为空");
            u.nickName = nickName.trim();
        }
        if (sex != null) u.sex = sex;
        if (head != null) u.headImgUrl = head;
        JsonElement area = r.json.get("asyncArea");
        if (area != null && area.isJsonArray()) {
            u.asyncArea = new ArrayList<>();
            area.getAsJsonArray().forEach(e -> u.asyncArea.add(e.getAsInt()));
        }
        Boolean haveChild = r.boolParam("haveChild");
        if (haveChild != null) u.haveChild = haveChild;
        r.state.fill(u);
        return "修改成功";
    }

    /** Ends the session of the token the call carries. */
    private static Object loginOut(Request r) {
        r.user();
        r.state.tokens().remove(r.header("parentToken"));
        return "退出成功";
    }

    /** Deletes the account: the user, all its tokens and any pending SMS code. */
    private static Object logoutUser(Request r) {
        State.User u = r.user();
        r.state.users().remove(u);
        r.state.tokens().values().removeIf(id -> id == u.id);
        r.state.smsCodes().remove(u.mobile);
        return "注销成功";
    }
}
