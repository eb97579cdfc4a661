// Local server (stand-in for the app's message service, tuiguang/{v}/message/...): marks an opened message read.
package localserver;

import com.google.gson.JsonObject;

import static localserver.LocalServer.ok;

/**
 * Messages of the local replacement of the app's servers (tuiguang/{v}/message/...), beside the
 * list (ComplaintRoutes) and the unread count (PointsRoutes): a message the user opens is marked
 * read.
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(LocalServer s) {
        Store st = s.store;
        s.on("GET", "tuiguang/{v}/message/read", r -> read(st, r));
    }

    private static JsonObject read(Store st, LocalServer.Req r) {
        Store.User u = r.user();
        String id = r.p("id");
        for (JsonObject m : st.messages) {
            if (m.get("id").getAsString().equals(id) && m.get("to_uid").getAsString().equals(u.uid)) {
                m.addProperty("status", 1);
                return ok("SUCCESS", null);
            }
        }
        throw new LocalServer.ApiError(0, "消息不存在");
    }
}
