// Local backend replacement: the /data area (page-visit logs).
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Page-visit logs that AppClickAgent uploads in batches. */
final class DataArea extends Area {

    DataArea(LocalServer server) {
        super(server);
    }

    @Override
    void register(Router router) {
        router.publicPost("/data/log/app/visit", this::visitLogs);
    }

    /** A JSON array of PageVisitLogBean{viewName, startTime, endTime, values}; each kept with the uploader's uid. */
    private Object visitLogs(Call c) throws ApiError {
        JsonElement body = c.json();
        if (body == null || !body.isJsonArray()) {
            throw ApiError.param("日志格式不正确");
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject log = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (log == null || !log.has("viewName") || log.get("viewName").isJsonNull()
                    || !log.has("startTime") || log.get("startTime").isJsonNull()
                    || !log.has("endTime") || log.get("endTime").isJsonNull()
                    || log.get("endTime").getAsLong() < log.get("startTime").getAsLong()) {
                throw ApiError.param("日志格式不正确");
            }
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject log = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", c.uid);
            m.put("viewName", log.get("viewName").getAsString());
            m.put("startTime", log.get("startTime").getAsLong());
            m.put("endTime", log.get("endTime").getAsLong());
            m.put("values", log.has("values") && !log.get("values").isJsonNull() ? log.get("values").toString() : null);
            store.pageVisitLogs.add(m);
        }
        return true;
    }
}
