/*
 * Stand-in for the store's REST server behind net.StoreService: the JDK's HTTP server and Gson, data from
 * the seed file (system property store.seed, default stubs/data/store-seed.json), state in memory for the run.
 * Start: java -cp <classes>:gson.jar com.pritera.store.server.StoreServer [port] (or -Dstore.port=N; 0 = free port).
 * "{base}" in data stands for this server's URL; img/* are generated placeholder pictures, upload/* uploaded photos.
 */
package com.pritera.store.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves a shop-ordering JSON API and picture files over the JDK HTTP server, sending every
 * request through the synchronized handle, which parses query, form, JSON or multipart input into
 * a Req, dispatches on the path in route, and wraps the result or a thrown exception in an
 * envelope with errorCode, errorMsg, success and result. The seed JSON is parsed once into db;
 * seeded orders are rebuilt through makeOrder without the shop-open, delivery-range and minimum
 * checks, and only then are seeded comments filled from those orders, so orders must be loaded
 * before comments. Paths under api/ require the Shop-UID and Shop-Token headers to match a token
 * that login issued after a code from sms/registerCode. The request's own base URL is swapped for
 * "{base}" in query, form and JSON input and back again in JSON output, so stored links follow
 * whatever host the client used. lastId is one counter shared by new users, addresses, orders,
 * order lines, comments, goods comments and uploads.
 */
public class StoreServer implements HttpHandler {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] STATUS = {"", "待付款", "待接单", "商家已接单", "", "待收货", "待评价", "已完成", "", "已取消"};

    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int lastId = 10000;

    /** A refused request: errorCode 1 = not logged in, 2 = refused by a business rule. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: query, form or multipart fields, a JSON body, an uploaded file. */
    static class Req {
        String path, base, msg = "成功", fileType;
        Map<String, String> q = new HashMap<>();
        JsonObject body;
        byte[] file;
        HttpExchange ex;

        String s(String k) {
            return q.get(k);
        }

        int i(String k) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        double d(String k) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        }
    }

    public static StoreServer start(int port) {
        try {
            StoreServer server = new StoreServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("store.port", 8080);
        System.out.println("Store server at " + start(port).baseUrl());
    }

    private StoreServer(HttpServer http) throws IOException {
        this.http = http;
        http.createContext("/", this);
        String seed = System.getProperty("store.seed", "stubs/data/store-seed.json");
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seed)), UTF_8)).getAsJsonObject();
        JsonArray seedOrders = arr("orders");
        db.add("orders", new JsonArray());
        for (JsonElement e : seedOrders) {
            JsonObject so = e.getAsJsonObject();
            JsonObject o = makeOrder(need("users", i(so, "buyerId"), "用户"), so, i(so, "id"), str(so, "createDt"), false);
            setStatus(o, i(so, "status"));
            arr("orders").add(o);
        }
        for (JsonElement e : arr("comments")) fillComment(e.getAsJsonObject());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        URI uri = ex.getRequestURI();
        r.path = uri.getPath().replaceAll("^/+", "");
        parse(r, uri.getRawQuery());
        byte[] in = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) parse(r, new String(in, UTF_8));
        else if (type.startsWith("application/json")) r.body = new JsonParser().parse(new String(in, UTF_8).replace(r.base, "{base}")).getAsJsonObject();
        else if (type.startsWith("multipart/")) multipart(r, in, type);
        byte[] out = null;
        String outType = "application/json; charset=utf-8";
        if (r.path.startsWith("img/") || r.path.startsWith("upload/")) {
            out = r.path.startsWith("img/") ? image(r.path) : files.get(r.path);
            outType = r.path.endsWith("png") ? "image/png" : "image/jpeg";
        }
        if (out == null) {
            JsonObject env = new JsonObject();
            try {
                JsonElement result = route(r);
                if (result == null) throw new Refused(404, "没有这个接口: " + r.path);
                env.addProperty("errorCode", 0);
                env.addProperty("errorMsg", r.msg);
                env.addProperty("success", true);
                env.add("result", result);
            } catch (RuntimeException e) {
                env.addProperty("errorCode", e instanceof Refused ? ((Refused) e).code : 2);
                env.addProperty("errorMsg", e instanceof Refused ? e.getMessage() : "请求有误: " + e);
                env.addProperty("success", false);
            }
            out = GSON.toJson(env).replace("{base}", r.base).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", outType);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(Req r) {
        String p = r.path, tail = p.substring(p.lastIndexOf('/') + 1);
        boolean numeric = tail.matches("\\d+");
        int pid = numeric ? Integer.parseInt(tail) : 0;
        String key = numeric ? p.substring(0, p.lastIndexOf('/')) : p;
        JsonObject me = p.startsWith("api/") ? user(r) : null;
        int uid = me == null ? 0 : i(me, "id");
        List<JsonObject> l = new ArrayList<>();
        switch (key) {
            case "shop/listForPage":
                return page(r, shops(r, null, null, "distance"));
            case "shop/selectShopList":
                return list(shops(r, r.s("shopType"), r.s("shopName"), r.s("sortType")));
            case "shop/getById":
                return shopView(need("shops", r.i("shopId"), "店铺"), r.d("latitude"), r.d("longitude"));
            case "shop/listShopType":
                for (JsonObject t : all("shopTypes")) {
                    JsonObject v = t.deepCopy();
                    v.addProperty("shopNum", where("shops", "businessType", i(t, "id")).size());
                    l.add(v);
                }
                return list(l);
            case "category/getShopCategory":
                return list(where("categories", "shopId", pid));
            case "category/getAllShopTopCategory":
                for (JsonObject c : where("categories", "shopId", pid)) {
                    JsonObject v = c.deepCopy();
                    v.remove("childs");
                    l.add(v);
                }
                return list(l);
            case "category/getCategoryGoods":
                for (JsonObject g : all("goods"))
                    if (i(g, "categoryId1") == r.i("categoryId") || i(g, "categoryId2") == r.i("categoryId")) l.add(g);
                return page(r, l);
            case "goods/getGoodsSkuList":
                JsonObject goods = need("goods", pid, "商品");
                return goods.has("skus") ? goods.get("skus") : new JsonArray();
            case "goods/getGoodsDetail":
                return need("goods", pid, "商品");
            case "goods/searchGoodsForPage":
                String word = r.s("keyWord") == null ? "" : r.s("keyWord").trim().toLowerCase();
                for (JsonObject g : where("goods", "shopId", r.i("shopId")))
                    if (str(g, "goodsName").toLowerCase().contains(word)) l.add(g);
                return page(r, l);
            case "goods/listHotForPage":
                l = where("goods", "shopId", r.i("shopId"));
                l.sort(Comparator.comparingInt(g -> -i(g, "goodsSalenum")));
                return page(r, l);
            case "goods/listComment":
                return page(r, ofType(commentViews(false, r.i("goodsId")), r.i("type")));
            case "goods/totalGoodsComment":
                return totals(commentViews(false, pid));
            case "shop/listComment":
                return page(r, ofType(commentViews(true, r.i("shopId")), r.i("type")));
            case "shop/totalComment":
                return totals(commentViews(true, pid));
            case "shop/getSpecials":
                for (JsonObject sp : where("specials", "shopId", pid)) {
                    JsonObject v = sp.deepCopy();
                    JsonArray g = new JsonArray();
                    for (JsonElement id : v.getAsJsonArray("goodsIds")) g.add(find("goods", "id", id.getAsInt()));
                    v.remove("goodsIds");
                    v.add("goods", g);
                    l.add(v);
                }
                return list(l);
            case "shop/listDeliveryTime":
                return deliveryTime(need("shops", r.i("id"), "店铺"));
            case "promotion/getPromotionMoney":
                JsonObject shop = need("shops", i(r.body, "shopId"), "店铺");
                return promo(shop, sum(lines(shop, r.body.getAsJsonArray("products")), "lineAmount"));
            case "resource/list":
                return list(where("ads", "position", pid));
            case "resource/listHotKey":
                return arr("hotKeys");
            case "common/enums/reportType":
                return arr("reportTypes");
            case "article/listCategoryByType":
                for (JsonObject c : all("faqCategories"))
                    if (r.s("id") == null || r.s("id").equals(str(c, "type"))) l.add(c);
                return list(l);
            case "article/listForPage":
                for (JsonObject a : all("articles")) if (str(a, "categoryId").equals(r.s("categoryId"))) l.add(a);
                l.sort(Comparator.comparingInt((JsonObject a) -> -i(a, "isTop")).thenComparingInt(a -> i(a, "sortIndex")));
                return page(r, l);
            case "sms/registerCode":
                String phone = r.s("phone");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Refused(2, "请输入正确的手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                r.msg = "验证码已发送";
                return new JsonPrimitive(true);
            case "user/appRegister":
                r.msg = "登录成功";
                return login(r.s("phone"), r.s("verifyCode"));
            case "api/user/get":
                return me;
            case "api/user/updateUser":
                for (String k : new String[]{"nickName", "country", "province", "city", "avatarUrl"})
                    if (r.s(k) != null) me.addProperty(k, r.s(k));
                if (r.s("gender") != null) me.addProperty("gender", r.i("gender"));
                r.msg = "保存成功";
                return new JsonPrimitive(true);
            case "api/user/removeAppUser":
                tokens.remove(r.ex.getRequestHeaders().getFirst("Shop-Token"));
                return new JsonPrimitive(true);
            case "api/address/default":
                l = where("addresses", "memberId", uid);
                if (l.isEmpty()) throw new Refused(2, "暂无收货地址");
                return where("addresses", "memberId", uid).stream().filter(a -> i(a, "isDefault") == 1).findFirst().orElse(l.get(0));
            case "api/address/add":
            case "api/address/update":
                return saveAddress(r, uid, key.endsWith("add"));
            case "api/address/delete":
                JsonObject gone = mine("addresses", "memberId", r.i("id"), uid, "地址");
                arr("addresses").remove(gone);
                l = where("addresses", "memberId", uid);
                if (i(gone, "isDefault") == 1 && !l.isEmpty()) l.get(0).addProperty("isDefault", 1);
                r.msg = "删除成功";
                return new JsonPrimitive(true);
            case "api/address/pager":
                return page(r, where("addresses", "memberId", uid));
            case "api/address/get":
                return mine("addresses", "memberId", r.i("id"), uid, "地址");
            case "api/address/available":
                JsonObject s = need("shops", r.i("shopId"), "店铺");
                for (JsonObject a : where("addresses", "memberId", uid)) {
                    JsonObject v = a.deepCopy();
                    v.addProperty("available", available(a, s));
                    l.add(v);
                }
                return list(l);
            case "api/order/page":
                l = where("orders", "buyerId", uid);
                l.sort(Comparator.comparingInt(o -> -i(o, "id")));
                return page(r, l);
            case "api/order/get":
                return mine("orders", "buyerId", r.i("orderId"), uid, "订单");
            case "api/order/add":
                JsonObject order = makeOrder(me, r.body, ++lastId, now("yyyy-MM-dd HH:mm:ss"), true);
                arr("orders").add(order);
                r.msg = "下单成功";
                JsonArray ids = new JsonArray();
                ids.add(i(order, "id"));
                return ids;
            case "api/order/cancel":
                return changeOrder(r, uid, "1,2", 9, "订单已被商家接单，不能取消");
            case "api/order/receipt":
                return changeOrder(r, uid, "5", 6, "订单还未送达，不能确认收货");
            case "api/order/delete":
                JsonObject del = changeOrder(r, uid, "6,7,9", 0, "订单进行中，不能删除").getAsJsonObject();
                arr("orders").remove(del);
                r.msg = "删除成功";
                return new JsonPrimitive(true);
            case "api/comment/add":
            case "api/comment/edit":
                return saveComment(r, me, key.endsWith("add"));
            case "api/comment/get":
                return mine("comments", "buyerId", r.i("id"), uid, "评价");
            case "api/comment/page":
                l = where("comments", "buyerId", uid);
                l.sort(Comparator.comparingInt(c -> -i(c, "id")));
                return page(r, l);
            case "api/report/add":
                if ((r.s("content") == null || r.s("content").trim().isEmpty()) && r.i("reportType") == 0)
                    throw new Refused(2, "请填写内容");
                if (r.i("type") != 2) need("shops", r.i("shopId"), "店铺");
                JsonObject report = GSON.toJsonTree(r.q).getAsJsonObject();
                report.addProperty("userId", uid);
                report.addProperty("createDt", now("yyyy-MM-dd HH:mm:ss"));
                arr("reports").add(report);
                r.msg = r.i("type") == 2 ? "感谢您的反馈" : "举报已提交";
                return new JsonPrimitive(true);
            case "api/upload/photoUpload":
                if (r.file == null) throw new Refused(2, "请选择图片");
                String name = "upload/" + (++lastId) + (r.fileType.contains("png") ? ".png" : ".jpg");
                files.put(name, r.file);
                return new JsonPrimitive("{base}" + name);
            default:
                return null;
        }
    }

    // ---- users ----

    private JsonObject user(Req r) {
        String uid = r.ex.getRequestHeaders().getFirst("Shop-UID"), token = r.ex.getRequestHeaders().getFirst("Shop-Token");
        if (uid == null || token == null || !uid.equals(tokens.get(token))) throw new Refused(1, "请先登录");
        return need("users", Integer.parseInt(uid), "用户");
    }

    private JsonObject login(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Refused(2, "验证码错误");
        codes.remove(phone);
        JsonObject u = find("users", "phone", phone);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", String.valueOf(++lastId));
            u.addProperty("uid", String.valueOf(lastId));
            u.addProperty("phone", phone);
            u.addProperty("nickName", "用户" + phone.substring(7));
            u.addProperty("gender", 0);
            arr("users").add(u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "uid"));
        JsonObject v = u.deepCopy();
        v.addProperty("token", token);
        return v;
    }

    // ---- shops ----

    private List<JsonObject> shops(Req r, String type, String name, String sort) {
        double lat = r.d("latitude"), lng = r.d("longitude");
        if (lat == 0 && lng == 0) {
            lat = r.d("myLatitude");
            lng = r.d("myLongitude");
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : all("shops"))
            if ((type == null || type.isEmpty() || type.equals(str(s, "businessType")))
                    && (name == null || str(s, "name").toLowerCase().contains(name.trim().toLowerCase())))
                l.add(shopView(s, lat, lng));
        l.sort("sale".equals(sort) ? Comparator.comparingInt(s -> -i(s, "sellerQty")) : Comparator.comparingDouble(s -> d(s, "distance")));
        return l;
    }

    private JsonObject shopView(JsonObject s, double lat, double lng) {
        JsonObject v = s.deepCopy();
        v.remove("timeSlots");
        if (lat != 0 || lng != 0) v.addProperty("distance", Math.round(meters(lat, lng, d(s, "latitude"), d(s, "longitude"))));
        List<JsonObject> goods = where("goods", "shopId", i(s, "id")), comments = where("comments", "shopId", i(s, "id"));
        v.addProperty("goodsQty", goods.size());
        v.addProperty("sellerQty", (int) sum(goods, "goodsSalenum"));
        v.addProperty("commentNum", comments.size());
        v.addProperty("totalCommentScore", (int) sum(comments, "score"));
        v.addProperty("averageScore", comments.isEmpty() ? 5 : round(sum(comments, "score") / comments.size()));
        JsonArray images = new JsonArray();
        for (String u : (str(s, "shopFace") + "," + str(s, "shopEnv")).split(",")) if (!u.isEmpty()) images.add(u);
        v.add("images", images);
        return v;
    }

    private JsonObject deliveryTime(JsonObject s) {
        String day = now("yyyy-MM-dd");
        JsonObject dt = new JsonObject();
        dt.addProperty("whatDate", day);
        dt.addProperty("deliveryFee", d(s, "deliverFee"));
        JsonArray slots = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("timeSlots")) {
            JsonObject slot = new JsonObject();
            slot.addProperty("timeSolt", e.getAsString());
            slot.addProperty("deliveryDate", day + " " + e.getAsString().substring(0, 5));
            slot.addProperty("selectStatus", slots.size() == 0);
            slots.add(slot);
        }
        dt.add("timeSolts", slots);
        return dt;
    }

    private static boolean available(JsonObject a, JsonObject s) {
        return meters(d(a, "lat"), d(a, "lng"), d(s, "latitude"), d(s, "longitude")) <= i(s, "deliveryDistance");
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---- addresses ----

    private JsonElement saveAddress(Req r, int uid, boolean add) {
        JsonObject a;
        if (add) {
            a = new JsonObject();
            a.addProperty("id", ++lastId);
            a.addProperty("memberId", uid);
        } else a = mine("addresses", "memberId", r.i("id"), uid, "地址");
        for (String k : new String[]{"contact", "phone", "province", "city", "area", "detail", "houseNumber", "title"})
            if (r.s(k) != null) a.addProperty(k, r.s(k));
        for (String k : new String[]{"gender", "isDefault", "zipCode"}) if (r.s(k) != null) a.addProperty(k, r.i(k));
        for (String k : new String[]{"lat", "lng"}) if (r.s(k) != null) a.addProperty(k, r.d(k));
        if (str(a, "contact").isEmpty() || str(a, "phone").isEmpty()) throw new Refused(2, "请填写收货人和手机号");
        List<JsonObject> others = where("addresses", "memberId", uid);
        if (add) arr("addresses").add(a);
        if (others.isEmpty()) a.addProperty("isDefault", 1);
        if (i(a, "isDefault") == 1) for (JsonObject o : others) if (o != a) o.addProperty("isDefault", 0);
        r.msg = add ? "添加成功" : "修改成功";
        return new JsonPrimitive(true);
    }

    // ---- orders ----

    private JsonArray lines(JsonObject s, JsonArray products) {
        if (products == null || products.size() == 0) throw new Refused(2, "请选择商品");
        JsonArray out = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject(), g = need("goods", i(p, "productId"), "商品"), k = g;
            int n = i(p, "amount"), skuId = i(p, "skuId");
            if (i(g, "shopId") != i(s, "id") || n <= 0) throw new Refused(2, "商品有误: " + str(g, "goodsName"));
            if (skuId != 0) {
                k = null;
                for (JsonElement sku : g.has("skus") ? g.getAsJsonArray("skus") : new JsonArray())
                    if (i(sku.getAsJsonObject(), "id") == skuId) k = sku.getAsJsonObject();
                if (k == null) throw new Refused(2, "规格不存在: " + str(g, "goodsName"));
            }
            boolean discount = k.has("discountFlag") && k.get("discountFlag").getAsBoolean();
            int limit = Integer.parseInt(str(g, "limitNum").isEmpty() ? "0" : str(g, "limitNum"));
            int cheap = discount ? (limit > 0 ? Math.min(n, limit) : n) : 0;
            JsonObject line = new JsonObject();
            line.addProperty("id", ++lastId);
            line.addProperty("goodsId", i(g, "id"));
            line.addProperty("goodsName", str(g, "goodsName"));
            line.addProperty("imgUrl", str(g, "imageUrl"));
            line.addProperty("skuId", skuId);
            if (skuId != 0) line.addProperty("skuValue", str(k, "attrValues"));
            line.addProperty("quantity", n);
            line.addProperty("price", d(k, "price"));
            line.addProperty("discountPrice", discount ? d(k, "discountPrice") : d(k, "price"));
            line.addProperty("lineAmount", round(cheap * d(k, "discountPrice") + (n - cheap) * d(k, "price")));
            out.add(line);
        }
        return out;
    }

    private JsonObject promo(JsonObject s, double total) {
        JsonObject pm = new JsonObject();
        double best = 0;
        pm.addProperty("promotionType", 0);
        for (JsonElement e : s.getAsJsonArray("promotionList")) {
            JsonObject p = e.getAsJsonObject();
            double saving = 0;
            if (p.has("full")) {
                double next = 0;
                for (JsonElement level : p.getAsJsonArray("full")) {
                    double at = level.getAsJsonArray().get(0).getAsDouble();
                    if (total >= at) saving = level.getAsJsonArray().get(1).getAsDouble();
                    else if (next == 0) next = round(at - total);
                }
                JsonObject fc = new JsonObject();
                fc.addProperty("cutMoney", saving);
                fc.addProperty("nextLevelMoney", next);
                fc.addProperty("fullCutTotalMoney", round(total - saving));
                pm.add("fullCut", fc);
            }
            if (p.has("rate")) {
                double pay = round(total * d(p, "rate") / 10);
                saving = round(total - pay);
                JsonObject dc = new JsonObject();
                dc.addProperty("discountMoney", pay);
                dc.addProperty("totalMoney", total);
                dc.addProperty("preferential", saving);
                pm.add("discount", dc);
            }
            if (saving > best) {
                best = saving;
                pm.addProperty("promotionType", i(p, "type"));
                pm.addProperty("promotionName", str(p, "info"));
            }
        }
        pm.addProperty("promotionMoney", best);
        return pm;
    }

    private JsonObject makeOrder(JsonObject u, JsonObject req, int id, String createDt, boolean check) {
        JsonObject s = need("shops", i(req, "shopId"), "店铺"), o = new JsonObject();
        if (check && s.get("isRest").getAsBoolean()) throw new Refused(2, "店铺已打烊");
        JsonArray lines = lines(s, req.getAsJsonArray("products"));
        double goodsTotal = sum(lines, "lineAmount"), freight = 0;
        int ship = i(req, "shipType");
        o.addProperty("id", id);
        o.addProperty("orderCode", createDt.replaceAll("\\D", "") + id);
        o.addProperty("shopId", i(s, "id"));
        o.addProperty("shopName", str(s, "name"));
        o.addProperty("shopPhone", str(s, "servicePhone"));
        setStatus(o, 2);
        o.addProperty("shipType", ship);
        o.addProperty("shipTypeStr", ship == 1 ? "快递配送" : "门店自提");
        o.addProperty("payType", i(req, "payType"));
        o.addProperty("payTypeStr", ship == 1 ? "货到付款" : "到店支付");
        o.addProperty("createDt", createDt);
        o.addProperty("serviceTime", str(req, "serviceTime"));
        o.addProperty("buyerId", i(u, "id"));
        o.addProperty("buyerName", str(u, "nickName"));
        o.addProperty("buyerPhone", str(u, "phone"));
        if (req.has("remark")) o.add("buyerRemark", req.get("remark"));
        if (req.has("openId")) o.add("openId", req.get("openId"));
        if (ship == 1) {
            JsonObject a = find("addresses", "id", i(req, "addressId"));
            if (a == null || i(a, "memberId") != i(u, "id")) throw new Refused(2, "请选择收货地址");
            if (check && !available(a, s)) throw new Refused(2, "地址不在配送范围内");
            if (check && goodsTotal < d(s, "minimum")) throw new Refused(2, "未达到起送价￥" + d(s, "minimum"));
            for (String k : new String[]{"province", "city", "area", "contact", "phone"}) o.addProperty(k, str(a, k));
            o.addProperty("address", str(a, "title") + " " + str(a, "detail") + " " + str(a, "houseNumber"));
            o.addProperty("buyerName", str(a, "contact"));
            o.addProperty("buyerPhone", str(a, "phone"));
            freight = (int) d(s, "deliverFee"); // OrderInfo.freight is an int: the total adds the freight it reports
        } else o.addProperty("address", str(s, "name") + " " + str(s, "address"));
        JsonObject pm = promo(s, goodsTotal);
        o.addProperty("promotionType", i(pm, "promotionType"));
        if (pm.has("promotionName")) o.add("promotionName", pm.get("promotionName"));
        o.addProperty("promotionMoney", d(pm, "promotionMoney"));
        o.addProperty("freight", (int) freight);
        o.addProperty("packageFee", 0);
        o.addProperty("totalGoodsNum", (int) sum(lines, "quantity"));
        o.addProperty("totalMoney", round(goodsTotal - d(pm, "promotionMoney") + freight));
        for (JsonElement line : lines) line.getAsJsonObject().addProperty("orderId", id);
        o.add("goods", lines);
        return o;
    }

    private static void setStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("statusText", STATUS[status]);
    }

    private JsonElement changeOrder(Req r, int uid, String from, int to, String refusal) {
        JsonObject o = mine("orders", "buyerId", r.i("orderId"), uid, "订单");
        if (!("," + from + ",").contains("," + i(o, "status") + ",")) throw new Refused(2, refusal);
        if (to != 0) setStatus(o, to);
        r.msg = "操作成功";
        return o;
    }

    // ---- comments ----

    private JsonElement saveComment(Req r, JsonObject me, boolean add) {
        JsonObject c;
        if (add) {
            JsonObject o = mine("orders", "buyerId", r.i("orderId"), i(me, "id"), "订单");
            if (i(o, "status") != 6) throw new Refused(2, "订单未完成，不能评价");
            c = new JsonObject();
            c.addProperty("id", ++lastId);
            c.addProperty("orderId", i(o, "id"));
            c.addProperty("buyerId", i(me, "id"));
            c.addProperty("createDt", now("yyyy-MM-dd HH:mm:ss"));
            c.add("goodsComments", new JsonArray());
        } else c = mine("comments", "buyerId", r.i("id"), i(me, "id"), "评价");
        if (r.i("sorce") < 1 || r.i("sorce") > 5) throw new Refused(2, "请评分");
        if (r.s("commentText") == null || r.s("commentText").trim().isEmpty()) throw new Refused(2, "请输入评价");
        c.addProperty("score", r.i("sorce"));
        c.addProperty("commentText", r.s("commentText"));
        c.addProperty("isAnonymous", r.i("isAnonymous"));
        for (int k = 0; k < 3; k++) {
            c.remove("commentImg" + (k + 1));
            if (r.s("commentImg" + k) != null) c.addProperty("commentImg" + (k + 1), r.s("commentImg" + k));
        }
        JsonArray gcs = c.getAsJsonArray("goodsComments");
        for (int k = 0; r.s("goodsComments[" + k + "].goodsId") != null || r.s("goodsComments[" + k + "].id") != null; k++) {
            String pre = "goodsComments[" + k + "].";
            JsonObject gc = null;
            for (JsonElement e : gcs) if (!add && i(e.getAsJsonObject(), "id") == r.i(pre + "id")) gc = e.getAsJsonObject();
            if (gc == null && !add) throw new Refused(2, "商品评价不存在");
            if (add) {
                gc = new JsonObject();
                gc.addProperty("goodsId", r.i(pre + "goodsId"));
                gc.addProperty("skuId", r.i(pre + "skuId"));
                gcs.add(gc);
            }
            gc.addProperty("evaluationStatus", r.s(pre + "evaluationStatus") == null ? 1 : r.i(pre + "evaluationStatus"));
        }
        fillComment(c);
        if (add) arr("comments").add(c);
        r.msg = "评价成功";
        return new JsonPrimitive(true);
    }

    /** Fills the names and links a comment shows from its order and buyer, and marks the order commented. */
    private void fillComment(JsonObject c) {
        JsonObject o = find("orders", "id", i(c, "orderId")), u = need("users", i(c, "buyerId"), "用户");
        c.addProperty("buyerName", str(u, "nickName"));
        c.addProperty("buyerImg", str(u, "avatarUrl"));
        c.addProperty("isImage", c.has("commentImg1") ? 1 : 0);
        if (o == null) return;
        c.addProperty("shopId", i(o, "shopId"));
        c.addProperty("shopName", str(o, "shopName"));
        c.addProperty("orderCode", str(o, "orderCode"));
        for (JsonElement e : c.getAsJsonArray("goodsComments")) {
            JsonObject gc = e.getAsJsonObject();
            if (!gc.has("id")) gc.addProperty("id", ++lastId);
            for (JsonElement le : o.getAsJsonArray("goods")) {
                JsonObject line = le.getAsJsonObject();
                if (i(line, "goodsId") != i(gc, "goodsId") || i(gc, "skuId") != 0 && i(gc, "skuId") != i(line, "skuId")) continue;
                for (String k : new String[]{"goodsName", "imgUrl", "skuId", "skuValue"}) if (line.has(k)) gc.add(k, line.get(k));
                line.addProperty("evaluationStatus", i(gc, "evaluationStatus"));
            }
        }
        setStatus(o, 7);
        o.addProperty("evaluateStatus", 1);
    }

    /** Comments seen from a goods item (GoodsComment) or from a shop (ShopComment), newest first. */
    private List<JsonObject> commentViews(boolean shop, int id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : all("comments")) {
            String buyer = i(c, "isAnonymous") == 1 ? "匿名用户" : str(c, "buyerName");
            if (shop && i(c, "shopId") == id) {
                JsonObject v = new JsonObject();
                for (String k : new String[]{"id", "score", "commentText", "createDt", "shopReply", "isImage"}) if (c.has(k)) v.add(k, c.get(k));
                v.addProperty("buyerName", buyer);
                v.addProperty("evaluationStatus", i(c, "score") >= 3 ? 1 : 0);
                JsonArray images = new JsonArray();
                for (JsonElement e : c.getAsJsonArray("goodsComments")) {
                    JsonObject g = find("goods", "id", i(e.getAsJsonObject(), "goodsId")), image = new JsonObject();
                    image.add("goodsId", g.get("id"));
                    image.add("name", g.get("goodsName"));
                    image.add("url", g.get("imageUrl"));
                    images.add(image);
                }
                v.add("goodsComments", images);
                l.add(v);
            }
            if (!shop) for (JsonElement e : c.getAsJsonArray("goodsComments")) {
                if (i(e.getAsJsonObject(), "goodsId") != id) continue;
                JsonObject v = e.getAsJsonObject().deepCopy();
                for (String k : new String[]{"buyerId", "buyerImg", "commentText", "createDt", "commentImg1", "commentImg2", "commentImg3", "isAnonymous", "isImage", "score", "shopReply"})
                    if (c.has(k)) v.add(k, c.get(k));
                    else if (k.startsWith("commentImg")) v.addProperty(k, "");
                v.addProperty("buyerName", buyer);
                l.add(v);
            }
        }
        l.sort(Comparator.comparing((JsonObject v) -> str(v, "createDt")).reversed());
        return l;
    }

    /** type: 0 all, 1 with pictures, 2 good, 3 bad. */
    private static List<JsonObject> ofType(List<JsonObject> l, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : l)
            if (type == 0 || type == 1 && i(v, "isImage") == 1 || type == 2 && i(v, "evaluationStatus") == 1 || type == 3 && i(v, "evaluationStatus") == 0)
                out.add(v);
        return out;
    }

    private static JsonObject totals(List<JsonObject> l) {
        JsonObject t = new JsonObject();
        t.addProperty("totalEvaluateNum", l.size());
        t.addProperty("hasImageNum", ofType(l, 1).size());
        t.addProperty("goodEvaluateNum", ofType(l, 2).size());
        t.addProperty("badEvaluateNum", ofType(l, 3).size());
        t.addProperty("totalScore", l.isEmpty() ? 5 : round(sum(l, "score") / l.size()));
        return t;
    }

    // ---- data helpers ----

    private JsonArray arr(String k) {
        if (!db.has(k)) db.add(k, new JsonArray());
        return db.getAsJsonArray(k);
    }

    private List<JsonObject> all(String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(k)) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> where(String k, String field, int v) {
        List<JsonObject> l = all(k);
        l.removeIf(o -> i(o, field) != v);
        return l;
    }

    private JsonObject find(String k, String field, Object v) {
        for (JsonObject o : all(k)) if (String.valueOf(v).equals(str(o, field))) return o;
        return null;
    }

    private JsonObject need(String k, int id, String what) {
        JsonObject o = find(k, "id", id);
        if (o == null) throw new Refused(2, what + "不存在");
        return o;
    }

    private JsonObject mine(String k, String owner, int id, int uid, String what) {
        JsonObject o = need(k, id, what);
        if (i(o, owner) != uid) throw new Refused(2, what + "不存在");
        return o;
    }

    private static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
    }

    private static double d(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double sum(Iterable<? extends JsonElement> l, String k) {
        double total = 0;
        for (JsonElement e : l) total += d(e.getAsJsonObject(), k);
        return total;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    private JsonObject page(Req r, List<JsonObject> l) {
        int size = r.i("page.pageSize") > 0 ? r.i("page.pageSize") : 20, current = Math.max(1, r.i("page.currentPage"));
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", l.size());
        page.addProperty("totalPage", (l.size() + size - 1) / size);
        page.add("data", list(l.subList(Math.min(l.size(), (current - 1) * size), Math.min(l.size(), current * size))));
        return page;
    }

    private static JsonArray list(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    // ---- HTTP helpers ----

    private static void parse(Req r, String raw) {
        if (raw == null || raw.isEmpty()) return;
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                r.q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8").replace(r.base, "{base}"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void multipart(Req r, byte[] in, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(in, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) continue;
            String head = part.substring(0, split), body = part.substring(split + 4).replaceAll("\r\n$", "");
            if (head.contains("filename=")) {
                r.file = body.getBytes(ISO_8859_1);
                r.fileType = head.toLowerCase().contains("image/png") ? "image/png" : "image/jpeg";
            } else r.q.put(name.group(1), new String(body.getBytes(ISO_8859_1), UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A plain coloured square standing in for a product or shop picture. */
    private byte[] image(String name) {
        return files.computeIfAbsent(name, n -> {
            BufferedImage im = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = java.awt.Color.HSBtoRGB((n.hashCode() & 255) / 255f, 0.35f, 0.95f);
            for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) im.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(im, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }
}
