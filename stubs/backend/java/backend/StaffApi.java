// Part of the backend stand-in (see Backend): staff login and logout, password, push token,
// granted modules, the to-do counts, statistics, the project list and the app version.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StaffApi {
    static void register(Backend b) {
        State s = b.state;
        b.route("/app/busUser/login/v1", false, c -> {
            String enterprise = c.body == null ? null : str(c.body, "businessCode");
            String loginName = c.body == null ? null : str(c.body, "loginName");
            String password = c.body == null ? null : str(c.body, "password");
            if (!s.enterprises.contains(enterprise)) {
                throw new Backend.ApiError("企业号不存在");
            }
            for (State.User u : s.users) {
                if (u.enterprise.equals(enterprise) && u.loginName.equals(loginName)) {
                    if (!u.password.equals(password)) {
                        throw new Backend.ApiError("用户名或密码错误");
                    }
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("token", s.issueToken(u));
                    user.put("userId", u.id);
                    user.put("userName", u.userName);
                    user.put("mobile", u.mobile);
                    user.put("projectId", u.projectId);
                    user.put("projectName", s.project(u.projectId).name);
                    return user;
                }
            }
            throw new Backend.ApiError("用户名或密码错误");
        });
        b.route("/app/busUser/logout", true, c -> {
            c.user.deviceToken = null;
            s.dropTokens(c.user);
            return null;
        });
        b.route("/app/busUser/ywg/update/password", true, c -> {
            if (!c.user.password.equals(c.str("oldPassWord"))) {
                throw new Backend.ApiError("原密码错误");
            }
            String fresh = c.str("newPassWord");
            if (fresh == null || fresh.isEmpty()) {
                throw new Backend.ApiError("新密码不能为空");
            }
            c.user.password = fresh;
            return null;
        });
        b.route("/app/push/ym/deviceToken", true, c -> {
            c.user.deviceToken = c.str("deviceToken");
            return null;
        });
        b.route("/app/ywg/user/auth", true, c -> {
            JsonArray granted = new JsonArray();
            for (JsonElement e : s.modules) {
                JsonObject module = e.getAsJsonObject().deepCopy();
                JsonArray children = new JsonArray();
                for (JsonElement child : module.getAsJsonArray("children")) {
                    if (c.user.modules.contains(child.getAsJsonObject().get("moduleCode").getAsLong())) {
                        children.add(child);
                    }
                }
                if (children.size() > 0) {
                    module.add("children", children);
                    granted.add(module);
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("moduleList", granted);
            info.put("functionList", c.user.functions);
            info.put("project", s.project(c.user.projectId));
            return info;
        });
        b.route("/app/busUser/projectList", true, c -> {
            List<Object> organs = new ArrayList<>();
            List<Object> projects = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("organs")) {
                organs.add(e);
            }
            for (State.Project p : s.projects) {
                if (c.user.projectIds.contains(p.id)) {
                    Map<String, Object> project = new LinkedHashMap<>();
                    project.put("id", p.id);
                    project.put("name", p.name);
                    project.put("organId", p.organId);
                    projects.add(project);
                }
            }
            Map<String, Object> ent = new LinkedHashMap<>();
            ent.put("organList", organs);
            ent.put("projectList", projects);
            return ent;
        });
        b.route("/app/busProject/searchProjectData", true, c -> {
            List<Object> list = new ArrayList<>();
            for (State.Project p : s.projects) {
                if (c.user.projectIds.contains(p.id)) {
                    Map<String, Object> project = new LinkedHashMap<>();
                    project.put("busProjectId", String.valueOf(p.id));
                    project.put("busProjectName", p.name);
                    list.add(project);
                }
            }
            return list;
        });
        b.route("/app/taskTodo/checkUpdate/v3", true, c -> {
            long projectId = c.num("projectId", c.user.projectId);
            Map<String, Object> kfOrder = new LinkedHashMap<>();
            int wait = 0, processing = 0, timeout = 0;
            long now = System.currentTimeMillis();
            for (JsonObject order : s.table("orders")) {
                if (order.get("busProjectId").getAsLong() != projectId || order.get("closed").getAsBoolean()) {
                    continue;
                }
                wait++;
                if (order.get("operateUserId").getAsInt() == c.user.id) {
                    processing++;
                }
                if (order.get("deadline").getAsLong() < now) {
                    timeout++;
                }
            }
            kfOrder.put("waitCount", wait);
            kfOrder.put("processingCount", processing);
            kfOrder.put("timeoutCount", timeout);
            Map<String, Object> todo = new LinkedHashMap<>();
            todo.put("projectId", projectId);
            todo.put("kfOrder", kfOrder);
            return todo;
        });
        b.route("/app/wg/report/list", true, c -> {
            List<Object> reports = new ArrayList<>();
            long projectId = c.user.projectId;
            int open = 0, closed = 0;
            for (JsonObject order : s.table("orders")) {
                if (order.get("busProjectId").getAsLong() == projectId) {
                    if (order.get("closed").getAsBoolean()) {
                        closed++;
                    } else {
                        open++;
                    }
                }
            }
            for (JsonElement e : s.seed.getAsJsonArray("reports")) {
                JsonObject report = e.getAsJsonObject().deepCopy();
                report.addProperty("reportDescription", report.get("reportDescription").getAsString()
                        .replace("{open}", String.valueOf(open)).replace("{closed}", String.valueOf(closed))
                        .replace("{project}", s.project(projectId).name));
                report.addProperty("httpUrl", b.url() + report.get("httpUrl").getAsString());
                reports.add(report);
            }
            return reports;
        });
        b.route("/appdownload/yunwuguan/androidVersion", false, c -> {
            JsonObject version = s.seed.getAsJsonObject("version").deepCopy();
            version.addProperty("downLoadUrl", "/appdownload/yunwuguan/app.apk");
            return version;
        });
        b.route("/appdownload/yunwuguan/app.apk", false, c -> {
            // The package the update downloads: a zip that names the version it carries.
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                zip.write(s.seed.getAsJsonObject("version").get("versionName").getAsString().getBytes("UTF-8"));
            }
            return new Backend.Raw("application/vnd.android.package-archive", bytes.toByteArray());
        });
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
