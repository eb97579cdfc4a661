// Local server (stand-in for the app's search service): the date range of the news search and the
// composite search's services, activities and topics.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import static localserver.LocalServer.o;
import static localserver.LocalServer.ok;

/**
 * Search helpers of the local server: the date range of get_news_search, and get_search_service
 * (services, activities and topics whose name holds the word) for the composite search.
 */
final class SearchRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private SearchRoutes() {
    }

    /** start_time / end_time (yyyy-M-d, both days included; empty = open) hold the publish time. */
    static boolean inDateRange(JsonObject news, LocalServer.Req r) {
        long t = news.get("PublishTime").getAsLong();
        String from = r.p("start_time");
        String to = r.p("end_time");
        return (from.isEmpty() || t >= dayStart(from, 0)) && (to.isEmpty() || t < dayStart(to, 1));
    }

    private static long dayStart(String day, int plusDays) {
        return LocalDate.parse(day, DAY).plusDays(plusDays).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** ServiceActivityZhuantiBean data: entrance, square.data and recommend matching word. */
    static JsonObject service(Store st, LocalServer.Req r) {
        String word = r.p("word");
        JsonArray entrance = new JsonArray();
        JsonArray activities = new JsonArray();
        JsonArray recommend = new JsonArray();
        if (!word.isEmpty()) {
            for (JsonElement e : st.seed.getAsJsonArray("search_entrances")) {
                if (e.getAsJsonObject().get("name").getAsString().contains(word)) {
                    JsonObject s = e.getAsJsonObject().deepCopy();
                    s.addProperty("icon", r.abs(s.get("icon").getAsString()));
                    entrance.add(s);
                }
            }
            for (JsonElement e : st.seed.getAsJsonArray("search_activities")) {
                if (e.getAsJsonObject().get("name").getAsString().contains(word)) {
                    activities.add(e.getAsJsonObject().deepCopy());
                }
            }
            for (JsonElement e : st.seed.getAsJsonArray("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("title").getAsString().contains(word)) {
                    recommend.add(o("title", t.get("title").getAsString(), "pic", "", "publish_time", "",
                            "class_name", "专题", "scheme", "", "from", ""));
                }
            }
        }
        return ok(o("square", o("more", "", "data", activities), "recommend", recommend, "entrance", entrance));
    }
}
