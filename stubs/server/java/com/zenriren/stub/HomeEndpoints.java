// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Splash picture, the home tiles' permissions, the create-merchant gate, notices and the notice page.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubServer server) {
        server.route("v2/get/WelcomePageImg", false, HomeEndpoints::welcomePage);
        server.route("v2/get/welcomeImage.png", false, HomeEndpoints::welcomeImage);
        server.route("v1/md/operator/lookJoin", true, HomeEndpoints::lookJoin);
        server.route("v1/md/OperatorLogin/jurisdiction", true, HomeEndpoints::jurisdiction);
        server.route("v1/md/operator/official/notice", true, HomeEndpoints::notices);
        server.route("v1/notice.html", false, HomeEndpoints::noticePage);
    }

    /** Points at the splash picture drawn for the screen width AndroidImgPx. */
    private static void welcomePage(Call call) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("imgUrl", call.url("v2/get/welcomeImage.png?px=" + width(call.intParam("AndroidImgPx", 1080))));
        call.ok(data);
    }

    private static void welcomeImage(Call call) throws Exception {
        call.png(Pictures.welcome(call.records.setting("welcomeText"), width(call.intParam("px", 1080))));
    }

    private static int width(int px) {
        return Math.max(120, Math.min(1440, px));
    }

    /** "000000" when the operator may create merchants (permission createMerchant). */
    private static void lookJoin(Call call) throws Exception {
        if (permitted(call.operator, "createMerchant")) {
            call.ok(null);
        } else {
            call.fail(StubServer.FAILED, "暂无创建商户权限，请联系上级合伙人");
        }
    }

    /** settings.permissionEntries in order, each {cChildrenId, isClick} from the operator's permissions. */
    private static void jurisdiction(Call call) throws Exception {
        JsonArray data = new JsonArray();
        for (JsonElement element : call.records.settings().getAsJsonArray("permissionEntries")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject tile = new JsonObject();
            tile.add("cChildrenId", entry.get("cChildrenId"));
            tile.addProperty("isClick", permitted(call.operator, Records.str(entry, "name")));
            data.add(tile);
        }
        call.ok(data);
    }

    /**
     * Notices newest first, of the given type (-1: all) and for operatorType (when sent: notices for
     * that type or for all, 0), paged; each row carries totalPage.
     */
    private static void notices(Call call) throws Exception {
        String type = call.param("type");
        String operatorType = call.param("operatorType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject notice : call.records.all("notices")) {
            String audience = Records.str(notice, "operatorType");
            if ((type.isEmpty() || "-1".equals(type) || type.equals(Records.str(notice, "type")))
                    && (operatorType.isEmpty() || "0".equals(audience) || operatorType.equals(audience))) {
                found.add(notice);
            }
        }
        found.sort(Comparator.comparing((JsonObject n) -> Records.str(n, "noticeTime")).reversed());
        List<JsonObject> page = call.page(found);
        if (page.isEmpty()) {
            call.fail(StubServer.NO_DATA, "暂无数据");
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonObject notice : page) {
            JsonObject row = new JsonObject();
            row.addProperty("totalPage", call.totalPages(found.size()));
            for (String field : new String[]{"id", "noticeTitle", "noticeImgs", "noticeTime"}) {
                row.addProperty(field, Records.str(notice, field));
            }
            data.add(row);
        }
        call.ok(data);
    }

    /** The notice of the given id as a small HTML page: title, time and text (404 when none has the id). */
    private static void noticePage(Call call) throws Exception {
        JsonObject notice = call.records.find("notices", "id", call.param("id"));
        String html = notice == null ? "<p>公告不存在</p>"
                : "<h3>" + escape(Records.str(notice, "noticeTitle")) + "</h3><p>"
                + escape(Records.str(notice, "noticeTime")) + "</p><p>" + escape(Records.str(notice, "noticeContent")) + "</p>";
        Call.send(call.exchange, notice == null ? 404 : 200, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                        + "<title>公告详情</title></head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static boolean permitted(JsonObject operator, String permission) {
        JsonArray permissions = operator.getAsJsonArray("permissions");
        for (JsonElement name : permissions == null ? new JsonArray() : permissions) {
            if (permission.equals(name.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
