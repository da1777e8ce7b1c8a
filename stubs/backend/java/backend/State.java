// Part of the backend stand-in (see Backend): the server's state, in memory, seeded at start
// from the data files beside it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {
    public static class Project {
        public long id;
        public String name;
        public String enterprise;
        public int organId;
        public int yfUseAlbum;
        public int kfUseAlbum;
        public int kfCompleteQuestion;
        public int yfCompleteQuestion;
    }

    public static class User {
        public int id;
        public String enterprise;
        public String loginName;
        public String password;
        public String userName;
        public String mobile;
        public long projectId;
        public List<Long> projectIds;
        public List<Long> modules;
        public List<Long> functions;
        public String deviceToken;
    }

    public final File dataDir;
    public final List<String> enterprises = new ArrayList<>();
    public final List<Project> projects = new ArrayList<>();
    public final List<User> users = new ArrayList<>();
    public final JsonArray modules;
    public final JsonObject seed;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    public State(File dataDir) throws IOException {
        this.dataDir = dataDir;
        seed = read("staff").getAsJsonObject();
        for (com.google.gson.JsonElement e : seed.getAsJsonArray("enterprises")) {
            enterprises.add(e.getAsJsonObject().get("code").getAsString());
        }
        for (com.google.gson.JsonElement e : seed.getAsJsonArray("projects")) {
            projects.add(Backend.GSON.fromJson(e, Project.class));
        }
        for (com.google.gson.JsonElement e : seed.getAsJsonArray("users")) {
            users.add(Backend.GSON.fromJson(e, User.class));
        }
        modules = seed.getAsJsonArray("modules");
    }

    private com.google.gson.JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name + ".json").toPath()),
                StandardCharsets.UTF_8));
    }

    /** The rows of a table, seeded once from data/NAME.json (an array of objects); changes stay in memory. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            try {
                for (com.google.gson.JsonElement e : read(name).getAsJsonArray()) {
                    rows.add(e.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new IllegalStateException("no data file " + name, e);
            }
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row of a table whose field has the value, or null. */
    public JsonObject find(String table, String field, long value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsLong() == value) {
                return row;
            }
        }
        return null;
    }

    /** The next free id of a table. */
    public long nextId(String table) {
        long max = 0;
        for (JsonObject row : table(table)) {
            max = Math.max(max, row.get("id").getAsLong());
        }
        return max + 1;
    }

    public User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public void dropTokens(User user) {
        tokens.values().removeIf(u -> u == user);
    }

    public Project project(long id) {
        for (Project p : projects) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }
}
