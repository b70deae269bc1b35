// Stands in for the vendor cloud's account and start-up endpoints (sign-up, sign-in, tokens, profile, region, content, adverts, push).
package cloudstand;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cloudstand.CloudServer.Call;
import cloudstand.CloudServer.Refusal;
import cloudstand.CloudStore.User;

/** Registers the account and start-up endpoints of the rest (and failure) host. */
class Accounts {

    private final CloudStore s;

    Accounts(CloudStore s) {
        this.s = s;
    }

    static User signedIn(Call c) {
        User u = c.user();
        if (u == null) throw new Refusal(3000, "access_token invalid");
        return u;
    }

    /** Phone or email named by the request; the account name codes are issued for. */
    static String account(Call c) {
        for (String k : new String[]{"phone", "email", "username", "user_name", "name"}) {
            if (!c.str(k).isEmpty()) return c.str(k);
        }
        throw new Refusal(4000, "phone or email required");
    }

    private JsonObject area() {
        return s.area();
    }

    private JsonObject login(User u, Call c) {
        if (u.logoutTime > 0) CloudStore.log("account " + u.username + " is in its cancellation period");
        // 账号登录到的区域: 请求来到的那个区域的主机 (restth... 是泰国)
        u.areaCode = c.region;
        String uuid = c.str("uuid");
        if (!uuid.isEmpty() && !u.clients.contains(uuid)) u.clients.add(uuid);
        signedInFrom(u, c);
        JsonObject o = s.session(u);
        o.addProperty("last_domain_name", c.area().get("domain").getAsString());
        o.add("area", c.area());
        return o;
    }

    /** Notes the phone (uuid) a sign-in came from: its model and the time. */
    private static void signedInFrom(User u, Call c) {
        if (c.str("uuid").isEmpty()) return;
        JsonObject d = new JsonObject();
        d.addProperty("client_name", c.str("model"));
        d.addProperty("last_login_time", System.currentTimeMillis());
        u.clientSignIns.put(c.str("uuid"), d);
    }

    /** Compares dotted versions ("5.1.1" < "5.10.0"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[.-]"), y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "") + "0") / 10 : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "") + "0") / 10 : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    void register(CloudServer srv) {
        // —— 启动：区域、登录方式、协议内容、广告、特殊机型、公告 ——
        srv.on("rest /api/v3/area/get_login_method", c -> {
            JsonObject m = s.loginMethods.get(c.str("nc").toUpperCase());
            if (m == null) throw new Refusal(5000, "no such region: " + c.str("nc"));
            JsonObject o = CloudStore.ok();
            for (String k : m.keySet()) o.add(k, m.get(k));
            return o;
        });
        srv.on("rest /api/v3/user/cluster", c -> {
            JsonObject o = CloudStore.ok();
            o.add("area", area());
            return o;
        });
        srv.on("rest /api/v1/areas", c -> {
            JsonObject o = CloudStore.ok();
            JsonArray a = new JsonArray();
            a.add(area());
            o.add("areas", a);
            return o;
        });
        srv.on("rest /api/v3/user/domain_area", c -> {
            JsonObject o = CloudStore.ok();
            User u = s.findUser(c.str("name"));
            // 账号上次登录的区域 (登录请求来到的区域); 还没有时是问的这个区域
            JsonObject last = u == null ? null : u.areaCode.isEmpty() ? c.area() : s.area(u.areaCode, c.suffix);
            o.addProperty("last_domain_name", last == null ? "" : last.get("domain").getAsString());
            if (last != null) {
                o.addProperty("last_area_code", last.get("nc").getAsString());
                o.add("area", last);
            }
            return o;
        });
        srv.on("rest /api/v3/app/content/get", c -> {
            JsonObject o = CloudStore.ok();
            JsonArray list = new JsonArray();
            for (String type : new String[]{"privacy", "tutorials", "tutorials_common", "service", "statement"}) {
                JsonObject item = new JsonObject();
                item.addProperty("type", type);
                item.addProperty("url", "https://mall" + s.domain + "/h5/content/" + type);
                list.add(item);
            }
            o.add("contents", list);
            return o;
        });
        srv.on("rest /api/v3/app/cms/advert/get", c -> {
            // 每个分类回答运营投放的广告 (没有投放时为空)
            JsonObject o = CloudStore.ok();
            JsonArray list = new JsonArray();
            for (String cat : c.str("category_codes").split(",")) {
                JsonObject item = new JsonObject();
                item.addProperty("category_code", cat);
                item.add("adverts", CloudStore.array(s.adverts.getOrDefault(cat, new java.util.ArrayList<>())));
                list.add(item);
            }
            o.add("list", list);
            return o;
        });
        srv.on("rest /api/v3/app_phone_model/list", c -> {
            JsonObject o = CloudStore.ok();
            o.add("data", new JsonArray());
            return o;
        });
        CloudServer.Endpoint proclamation = c -> {
            JsonObject o = CloudStore.ok();
            JsonObject p = new JsonObject();
            for (String k : new String[]{"content", "resource_href", "resource_path", "resource_time", "title"}) p.addProperty(k, "");
            p.addProperty("content", s.proclamation);
            p.addProperty("href_type", 0);
            p.addProperty("resource_type", 0);
            o.add("proclamation", p);
            return o;
        };
        srv.on("failure /api/v3/server_failure/proclamation/get", proclamation);
        srv.on("rest /api/v3/server_failure/proclamation/get", proclamation);
        srv.on("rest /api/v3/third_party/config/get", c -> {
            // 没有配置第三方验证码服务
            JsonObject o = CloudStore.answer(5000, "no third-party configuration");
            return o;
        });
        srv.on("rest /api/v1/app/upgrade", c -> {
            // 比请求的版本新的发布中最新的一个；其间有强制升级的版本就要强制升级。没有更新的版本：不带 app
            CloudStore.AppRelease newest = null;
            boolean forced = false;
            for (CloudStore.AppRelease r : s.appReleases) {
                if (compareVersions(r.version, c.str("version")) <= 0) continue;
                forced |= r.forceUpgrade == 1;
                if (newest == null || compareVersions(r.version, newest.version) > 0) newest = r;
            }
            JsonObject o = CloudStore.ok();
            if (newest != null) {
                JsonObject app = new JsonObject();
                app.addProperty("force_version", newest.version);
                app.addProperty("force_upgrade", forced ? 1 : 0);
                app.addProperty("upgrade_prompt", newest.upgradePrompt);
                app.addProperty("desc", newest.desc);
                app.addProperty("url", "https://rest" + s.domain + "/api/v1/app/package/" + newest.version + ".apk");
                o.add("app", app);
            }
            return o;
        });
        srv.on("rest /api/v1/app/package/{file}", c -> {
            for (CloudStore.AppRelease r : s.appReleases) {
                if ((r.version + ".apk").equals(c.pathValues.get(0))) return r.apk;
            }
            throw new Refusal(4004, "no such package");
        });
        srv.on("rest /api/v3/firmGeneralConfig/detail", c -> {
            // 厂商通用配置：只回答服务器有的键
            JsonObject o = CloudStore.ok();
            String value = s.generalConfig.get(c.str("key"));
            if (value != null) {
                JsonObject g = new JsonObject();
                g.addProperty("conf_key", c.str("key"));
                g.addProperty("conf_value", value);
                o.add("general_config", g);
            }
            return o;
        });
        srv.on("rest /api/v3/server/getstatus", c -> CloudStore.ok());
        for (String p : new String[]{"/api/v3/app/loginUpload", "/api/v3/app/bindUpload", "/api/v3/app/videoUpload",
                "/api/v3/buriedPoint/upload", "/api/v3/save_log", "/api/v1/feedback/set"}) {
            srv.on("rest " + p, c -> CloudStore.ok());
        }

        // —— 注册 ——
        CloudServer.Endpoint signupCode = c -> {
            String name = account(c);
            if (s.findUser(name) != null) {
                throw name.contains("@") ? new Refusal(5002, "email already used") : new Refusal(5003, "phone already used");
            }
            s.issueCode(name, "sign-up");
            return CloudStore.ok();
        };
        srv.on("rest /api/v3/users/signup/authcode", signupCode);
        srv.on("rest /api/v1/users/signup/authcode", signupCode);
        srv.on("rest /api/v1/users/signup/validate", c -> {
            if (!s.useCode(account(c), c.str("active_code"), false)) throw new Refusal(5001, "wrong or expired code");
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/users/signup/save", c -> {
            String name = account(c);
            if (s.findUser(name) != null) throw new Refusal(5003, "account already registered");
            if (c.str("password").length() < 6) throw new Refusal(4000, "password too short");
            if (!s.useCode(name, c.str("active_code"), true)) throw new Refusal(5001, "wrong or expired code");
            User u = s.addUser(name, c.str("phone"), c.str("email"), c.str("password"));
            u.countryCode = c.str("country_code");
            return login(u, c);
        });

        // —— 登录 ——
        srv.on("rest /api/v1/users/signin", c -> {
            User u = s.findUser(c.str("username"));
            if (u == null || !u.password.equals(c.str("password"))) throw new Refusal(5000, "wrong account or password");
            return login(u, c);
        });
        srv.on("rest /api/v3/user/login", c -> {
            User u = s.findUser(c.str("username"));
            if (u == null) throw new Refusal(6002, "account not registered");
            if (!u.password.equals(c.str("password"))) throw new Refusal(6003, "wrong password");
            // 新手机：账号已有信任的手机而这台不在其中，要先用验证码登录 (验证码登录即信任这台)
            if (!u.clients.isEmpty() && !u.clients.contains(c.str("uuid"))) throw new Refusal(5005, "new phone, verify by code");
            return login(u, c);
        });
        srv.on("rest /api/v3/user/login/sms", c -> {
            String name = account(c);
            if ("true".equals(c.str("verify_user")) && s.findUser(name) == null) throw new Refusal(6002, "account not registered");
            s.issueCode(name, "sign-in");
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/user/message/send", c -> {
            s.issueCode(account(c), c.str("bus_type").isEmpty() ? "message" : c.str("bus_type"));
            return CloudStore.ok();
        });
        CloudServer.Endpoint codeLogin = c -> {
            String name = account(c);
            if (!s.useCode(name, c.str("code"), true)) throw new Refusal(5002, "wrong or expired code");
            User u = s.findUser(name);
            if (u == null) {
                u = s.addUser(name, name.contains("@") ? "" : name, name.contains("@") ? name : "", "");
                u.countryCode = c.str("country_code");
            }
            return login(u, c);
        };
        srv.on("rest /api/v3/user/sms/login_register", codeLogin);
        srv.on("rest /api/v3/user/phone/login", codeLogin);
        srv.on("rest /api/v3/user/phone/oneClickLogin", c -> {
            throw new Refusal(5000, "one-tap sign-in needs the carrier, which is not here");
        });
        srv.on("rest /api/v3/oauth2/third_party_login", c -> {
            throw new Refusal(5000, "no third-party identity is linked");
        });
        srv.on("rest /api/v3/user/token/refresh", c -> {
            String id = s.refreshCodes.remove(c.str("code"));
            User u = id == null ? null : s.users.get(id);
            if (u == null) throw new Refusal(5001, "refresh code invalid");
            return login(u, c);
        });
        srv.on("rest /api/v1/users/signout", c -> {
            User u = signedIn(c);
            s.accessTokens.remove(c.token());
            s.refreshCodes.entrySet().removeIf(e -> e.getValue().equals(u.id) && e.getKey().startsWith(c.str("refresh_id")));
            return CloudStore.ok();
        });

        // —— 新手机校验 / 信任设备 ——
        srv.on("rest /api/v3/users/verify", c -> {
            if (!s.useCode(account(c), c.str("code").isEmpty() ? c.str("active_code") : c.str("code"), true)) {
                throw new Refusal(5002, "wrong or expired code");
            }
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/users_client_dev/save", c -> {
            User u = s.findUser(account(c));
            if (u == null) throw new Refusal(6002, "account not registered");
            return login(u, c);
        });
        srv.on("rest /api/v3/users_client_dev/trust", c -> CloudStore.ok());
        srv.on("rest /api/v3/users_client_dev/list", c -> {
            User u = signedIn(c);
            JsonObject o = CloudStore.ok();
            JsonArray a = new JsonArray();
            for (String id : u.clients) {
                JsonObject d = new JsonObject();
                d.addProperty("id", id);
                d.addProperty("uuid", id);
                JsonObject seen = u.clientSignIns.get(id);
                d.addProperty("client_name", seen == null ? "" : seen.get("client_name").getAsString());
                d.addProperty("last_login_time", seen == null ? 0 : seen.get("last_login_time").getAsLong());
                a.add(d);
            }
            o.add("data", a);
            return o;
        });
        srv.on("rest /api/v3/users_client_dev/delete", c -> {
            User u = signedIn(c);
            if (!c.str("uuid").isEmpty()) {
                u.clients.remove(c.str("uuid"));
                return CloudStore.ok();
            }
            // 按 ids 批量删除其它手机：要先用发到本账号的验证码确认
            if (!s.useCode(account(c), c.str("active_code"), true)) throw new Refusal(5000, "wrong or expired code");
            for (com.google.gson.JsonElement id : c.arr("ids")) u.clients.remove(id.getAsString());
            return CloudStore.ok();
        });

        // —— 密码 ——
        CloudServer.Endpoint resetCode = c -> {
            String name = account(c);
            if (s.findUser(name) == null) throw new Refusal(5001, "account not registered");
            s.issueCode(name, "password reset");
            return CloudStore.ok();
        };
        srv.on("rest /api/v3/users/signup/find_passwd", resetCode);
        srv.on("rest /api/v1/users/password/find", resetCode);
        srv.on("rest /api/v3/verification_code/verify", c -> {
            if (!s.useCode(account(c), c.str("active_code"), false)) throw new Refusal(5000, "wrong or expired code");
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/users/password/reset", c -> {
            String name = account(c);
            User u = s.findUser(name);
            if (u == null) throw new Refusal(6002, "account not registered");
            if (!s.useCode(name, c.str("active_code"), true)) throw new Refusal(5000, "wrong or expired code");
            if (c.str("password").length() < 6) throw new Refusal(4000, "password too short");
            u.password = c.str("password");
            s.endSessions(u, "");
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/users/password/change", c -> {
            User u = signedIn(c);
            if (!u.password.equals(c.str("old_password"))) throw new Refusal(5000, "wrong password");
            if (c.str("new_password").length() < 6) throw new Refusal(4000, "password too short");
            u.password = c.str("new_password");
            s.endSessions(u, c.token());
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/user/password/getSetState", c -> {
            JsonObject o = CloudStore.ok();
            o.addProperty("set_state", signedIn(c).password.isEmpty() ? 0 : 1);
            return o;
        });

        // —— 个人资料 ——
        srv.on("rest /api/v1/users/get", c -> {
            User u = signedIn(c);
            JsonObject o = CloudStore.ok();
            JsonObject user = new JsonObject();
            user.addProperty("user_id", u.id);
            user.addProperty("username", u.username);
            user.addProperty("phone", u.phone);
            user.addProperty("email", u.email);
            user.addProperty("nickname", u.nickname);
            user.addProperty("avatar", u.avatar);
            user.addProperty("logout_time", u.logoutTime);
            o.add("user", user);
            return o;
        });
        srv.on("rest /api/v1/users/set", c -> {
            User u = signedIn(c);
            if (c.p.has("nickname")) u.nickname = c.str("nickname");
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/users/avatar/upload", c -> {
            User u = signedIn(c);
            u.avatar = "https://rest" + s.domain + "/api/v1/users/avatar/" + u.id + ".jpg";
            JsonObject o = CloudStore.ok();
            o.addProperty("avatar", u.avatar);
            return o;
        });
        srv.on("rest /api/v3/users/logout/authcode", c -> {
            User u = signedIn(c);
            s.issueCode(u.username, "account cancellation");
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/users/logout", c -> {
            User u = signedIn(c);
            if (!s.useCode(u.username, c.str("code").isEmpty() ? c.str("active_code") : c.str("code"), true)) {
                throw new Refusal(5003, "wrong or expired code");
            }
            u.logoutTime = System.currentTimeMillis() + 7 * CloudStore.DAY;
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/users/logout/cancel", c -> {
            signedIn(c).logoutTime = 0;
            return CloudStore.ok();
        });

        // —— 推送 ——
        srv.on("rest /api/v1/push/register", c -> {
            signedIn(c).pushToken = c.str("push_token").isEmpty() ? c.str("token") : c.str("push_token");
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/push/unregister", c -> {
            User u = c.user();
            if (u != null) u.pushToken = "";
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/pushconfig/get", c -> {
            JsonObject o = CloudStore.ok();
            o.add("pushconfig", signedIn(c).pushConfig.deepCopy()); // UserPushconfigBean.pushconfig
            return o;
        });
        srv.on("rest /api/v1/pushconfig/set", c -> {
            User u = signedIn(c);
            for (String k : c.p.keySet()) {
                if (!k.equals("access_token") && !k.startsWith("app_")) u.pushConfig.add(k, c.p.get(k));
            }
            return CloudStore.ok();
        });
        // —— 换绑手机/邮箱 ——
        srv.on("rest /api/v3/users/rebind/authcode", c -> {
            signedIn(c);
            String name = account(c);
            if (s.findUser(name) != null) throw new Refusal(5002, "account already registered");
            s.issueCode(name, "rebind");
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/users/rebind/save", c -> {
            User u = signedIn(c);
            String name = account(c);
            if (!s.useCode(name, c.str("active_code").isEmpty() ? c.str("code") : c.str("active_code"), true)) {
                throw new Refusal(5001, "wrong or expired code");
            }
            // 账号名是换掉的那个邮箱/手机号时一起换：旧的不再能登录
            if (u.username.equals(name.contains("@") ? u.email : u.phone)) u.username = name;
            if (name.contains("@")) u.email = name; else u.phone = name;
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/users/active", c -> CloudStore.ok());

        // —— 第三方账号 ——
        srv.on("rest /api/v3/oauth2/list_thirdUser", c -> {
            User u = signedIn(c);
            JsonObject o = CloudStore.ok();
            JsonArray a = new JsonArray();
            for (String type : u.thirdUsers.keySet()) {
                JsonObject t = new JsonObject();
                t.addProperty("third_party_type", type);
                a.add(t);
            }
            o.add("data", a);
            return o;
        });
        srv.on("rest /api/v3/oauth2/bind_third", c -> {
            User u = signedIn(c);
            String type = c.str("third_party_type");
            // 没有平台可以换取身份：平台交给 App 的授权码就当作该平台的身份
            String identity = c.str("code");
            if (type.isEmpty() || identity.isEmpty()) throw new Refusal(4000, "third_party_type and code required");
            for (User other : s.users.values()) {
                if (other != u && identity.equals(other.thirdUsers.get(type))) throw new Refusal(3003, "linked to another account");
            }
            u.thirdUsers.put(type, identity);
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/oauth2/unbind", c -> {
            User u = signedIn(c);
            if (u.thirdUsers.remove(c.str("third_party_type")) == null) throw new Refusal(5000, "not linked");
            return CloudStore.ok();
        });
        for (String p : new String[]{"/api/v3/oauth2/user_info", "/api/v3/oauth2/third/verify_regist", "/api/v3/oauth2/thirdBind"}) {
            srv.on("rest " + p, c -> {
                throw new Refusal(5000, "no third-party identity is linked");
            });
        }
    }
}
