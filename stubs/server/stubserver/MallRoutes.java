// Part of the backend stand-in for the app's own server: the calls of MallService (goods, carts, orders, addresses, VIP, points).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Goods by type, a cart per user, orders made from the cart or one goods, addresses, the mall VIP
 * plans and the points record, seeded from mall.json (spec rows [id, name, inventory, price,
 * vipPrice], order items [specId, buyNumber], courier [name, code, number], traces [status,
 * context, daysAgo]). No payment is ever taken: goodsPay and openMallVip only answer what the
 * payment app would be handed, and an order stays unpaid ("creation") until it is cancelled.
 */
public class MallRoutes {
    static final String[][] STATUS = {{"creation", "待付款"}, {"waitSend", "待发货"}, {"waitReceive", "待收货"},
            {"completion", "已完成"}, {"cancelled", "已取消"}};

    /** Field names follow GoodsTypeBean. */
    static class Type {
        int id, level, sortNum;
        Integer parentId;
        String name, pictureUrl, createTime;
        boolean del;
    }

    /** Field names follow GoodsSpecification. */
    static class Spec {
        int id, goodsId, inventory;
        String name, thumbnail, createTime;
        BigDecimal actualPrice, vipPrice;
        boolean del;
    }

    /** Field names follow GoodsDetailBean; del marks goods taken off the shelf. */
    static class Goods {
        int id, totalInventory, totalSalesCount;
        transient int typeId, sortNum;
        transient boolean del;
        String name, thumbnail, bannerUrl, description;
        BigDecimal actualPrice, vipPrice;
        List<Spec> goodsSpecificationList = new ArrayList<>();
    }

    static class CartRow {
        int id, userId, specId, buyNumber;
    }

    /** Field names follow AddressBean. */
    static class Address {
        int id;
        transient int userId;
        String contacts, cellphone, province, city, district, mapDetail;
        List<Integer> asyncArea = new ArrayList<>();
    }

    /** Field names follow GoodsBean (an order's goods row, or a row of cartBuy/directBuy). */
    static class Item {
        int id, orderId, goodsId, goodsSpecificationId, buyNumber;
        String goodsName, goodsSpecificationName, thumbnail, tips = "", vipStr = "", createTime = "";
        BigDecimal singleGoodsOriginalPrice, singleGoodsPrice, totalPrice;
        boolean payVip;
        transient boolean valid;
    }

    /** Field names follow LogisticsBean. */
    static class Trace {
        String status, context, ftime, time, areaCode, areaName;
    }

    /** Field names follow OrderBean and its ReceiveAddress. */
    static class Order {
        int id, userId, addressId, buyIntegral, orderTotalNum, saveMoney;
        boolean ifIntegral;
        String orderCode, orderName, createTime, goodsOrderStatus, goodsOrderStatusStr, mobile, userName, remark = "";
        String receiveContacts, receiveCellphone, receiveProvince, receiveCity, receiveDistrict;
        String sendGoodsType = "express", sendGoodsTypeStr = "快递配送", payInfoType, payTime, sendGoodsTime, receiveGoodsTime;
        String courierCompanyName, courierCompanyCode, courierNumber;
        BigDecimal orderTotalAmount, buyIntegralAmount = BigDecimal.ZERO, payMoney;
        Map<String, Object> receiveAddress;
        List<Item> goodsOrderDetailsList = new ArrayList<>();
        transient List<Trace> traces = new ArrayList<>();
        transient boolean deleted;
    }

    /** Field names follow MallVipBean; mallVip is set per request. */
    static class VipPlan {
        String name, note, orderCount;
        BigDecimal price;
        boolean mallVip;
    }

    /** Field names follow MallVipOrderBean. */
    static class VipOrder {
        int id, userId, orderTotalNum = 1;
        String orderCode, orderCount, orderName, orderStatus = "unpaid", orderStatusStr = "待支付", orderType = "mallVip",
                orderTypeStr = "商城会员", detailsDescription, mobile, userName, createTime, productId, payInfoType;
        BigDecimal orderAmount;
    }

    /** Field names follow IntegralRecordBean: integral is the balance after the change. */
    static class Record {
        transient int userId;
        String remark, actionType, createTime;
        int beforeIntegral, integral;
    }

    static class Mall {
        final String baseUrl;
        final boolean integralEnabled;
        final BigDecimal amountPer100;
        final List<Type> types = new ArrayList<>();
        final List<Goods> goods = new ArrayList<>();
        final List<CartRow> carts = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<VipPlan> plans = new ArrayList<>();
        final List<VipOrder> vipOrders = new ArrayList<>();
        final List<Record> records = new ArrayList<>();
        int nextCartId = 1, nextItemId = 1;

        Mall(State state, String baseUrl) {
            this.baseUrl = baseUrl;
            JsonObject seed = LiveRoutes.load("mall.json");
            integralEnabled = seed.getAsJsonObject("integral").get("enabled").getAsBoolean();
            amountPer100 = seed.getAsJsonObject("integral").get("amountPer100").getAsBigDecimal();
            for (Type t : State.SEED_GSON.fromJson(seed.get("types"), Type[].class)) {
                t.level = t.parentId == null ? 1 : 2;
                t.pictureUrl = image("type" + t.id);
                t.createTime = daysAgo(60);
                types.add(t);
            }
            for (JsonElement e : seed.getAsJsonArray("goods")) goods.add(goods(e.getAsJsonObject()));
            for (JsonElement e : seed.getAsJsonArray("carts")) {
                JsonObject o = e.getAsJsonObject();
                addToCart(o.get("userId").getAsInt(), spec(o.get("specId").getAsInt()), o.get("buyNumber").getAsInt());
            }
            for (Address a : State.SEED_GSON.fromJson(seed.get("addresses"), Address[].class)) {
                a.id = addresses.size() + 1;
                addresses.add(named(state, a));
            }
            for (JsonElement e : seed.getAsJsonArray("orders")) seedOrder(state, e.getAsJsonObject());
            for (VipPlan p : State.SEED_GSON.fromJson(seed.get("vipPlans"), VipPlan[].class)) plans.add(p);
            for (JsonElement e : seed.getAsJsonArray("integralRecords")) {
                JsonObject o = e.getAsJsonObject();
                int userId = o.get("userId").getAsInt(), change = o.get("change").getAsInt();
                int before = records.stream().filter(x -> x.userId == userId).reduce((a, b) -> b).map(x -> x.integral).orElse(0);
                boolean sub = "sub".equals(o.get("actionType").getAsString());
                record(userId, o.get("remark").getAsString(), before, before + (sub ? -change : change), daysAgo(o.get("daysAgo").getAsInt()));
            }
        }

        private Goods goods(JsonObject o) {
            Goods g = new Goods();
            g.id = o.get("id").getAsInt();
            g.typeId = o.get("typeId").getAsInt();
            g.sortNum = g.id;
            g.name = o.get("name").getAsString();
            g.del = o.has("del") && o.get("del").getAsBoolean();
            g.totalSalesCount = o.get("sales").getAsInt();
            g.thumbnail = image("goods" + g.id);
            g.bannerUrl = image("goods" + g.id) + "," + image("goods" + g.id + "b");
            g.description = "<html><body><h3>" + g.name + "</h3><p>商品详情：" + g.name + "，品质保证，支持七天无理由退换。</p>"
                    + "<img src=\"" + image("goods" + g.id + "d") + "\" width=\"100%\"/></body></html>";
            for (JsonElement e : o.getAsJsonArray("specs")) {
                JsonArray a = e.getAsJsonArray();
                Spec s = new Spec();
                s.id = a.get(0).getAsInt();
                s.goodsId = g.id;
                s.name = a.get(1).getAsString();
                s.inventory = a.get(2).getAsInt();
                s.actualPrice = a.get(3).getAsBigDecimal();
                s.vipPrice = a.get(4).isJsonNull() ? null : a.get(4).getAsBigDecimal();
                s.thumbnail = image("spec" + s.id);
                s.createTime = daysAgo(60);
                g.goodsSpecificationList.add(s);
            }
            return totals(g);
        }

        /** Inventory is the sum over the specs on sale, prices the lowest of them. */
        Goods totals(Goods g) {
            List<Spec> specs = onSale(g);
            g.totalInventory = specs.stream().mapToInt(s -> s.inventory).sum();
            g.actualPrice = specs.stream().map(s -> s.actualPrice).min(Comparator.naturalOrder()).orElse(BigDecimal.ZERO);
            g.vipPrice = specs.stream().map(s -> s.vipPrice).filter(p -> p != null).min(Comparator.naturalOrder()).orElse(null);
            return g;
        }

        String image(String name) { return baseUrl + "mall/images/" + name + ".png"; }

        Spec spec(int id) {
            for (Goods g : goods) for (Spec s : g.goodsSpecificationList) if (s.id == id) return s;
            return null;
        }

        Goods goodsOf(Spec s) { return goods.stream().filter(g -> g.id == s.goodsId).findFirst().orElseThrow(); }

        /** Adds to the user's row of the spec, or makes a new row; answers the row. */
        CartRow addToCart(int userId, Spec s, int number) {
            CartRow row = carts.stream().filter(c -> c.userId == userId && c.specId == s.id).findFirst().orElse(null);
            if (row == null) {
                row = new CartRow();
                row.id = nextCartId++;
                row.userId = userId;
                row.specId = s.id;
                carts.add(row);
            }
            row.buyNumber += number;
            return row;
        }

        void record(int userId, String remark, int before, int after, String time) {
            Record r = new Record();
            r.userId = userId;
            r.remark = remark;
            r.actionType = after < before ? "sub" : "add";
            r.beforeIntegral = before;
            r.integral = after;
            r.createTime = time;
            records.add(r);
        }

        private void seedOrder(State state, JsonObject o) {
            int userId = o.get("userId").getAsInt();
            State.User u = state.users().stream().filter(x -> x.id == userId).findFirst().orElseThrow();
            List<Item> items = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonArray a = e.getAsJsonArray();
                items.add(item(u, spec(a.get(0).getAsInt()), a.get(1).getAsInt(), 0));
            }
            Address address = addresses.stream().filter(a -> a.id == o.get("addressId").getAsInt()).findFirst().orElseThrow();
            Order order = order(u, items, address, "", 0, daysAgo(o.get("daysAgo").getAsInt()));
            status(order, o.get("status").getAsString());
            if (o.has("courier")) {
                JsonArray c = o.getAsJsonArray("courier");
                order.courierCompanyName = c.get(0).getAsString();
                order.courierCompanyCode = c.get(1).getAsString();
                order.courierNumber = c.get(2).getAsString();
                order.sendGoodsTime = order.createTime;
                for (JsonElement e : o.getAsJsonArray("traces")) {
                    JsonArray a = e.getAsJsonArray();
                    Trace t = new Trace();
                    t.status = a.get(0).getAsString();
                    t.context = a.get(1).getAsString();
                    t.time = t.ftime = daysAgo(a.get(2).getAsInt());
                    order.traces.add(0, t);
                }
            }
        }

        /** A goods row at the user's price; valid when the goods and spec are on sale and in stock. */
        Item item(State.User u, Spec s, int number, int cartId) {
            Goods g = goodsOf(s);
            Item i = new Item();
            i.id = cartId;
            i.goodsId = g.id;
            i.goodsName = g.name;
            i.goodsSpecificationId = s.id;
            i.goodsSpecificationName = s.name;
            i.thumbnail = s.thumbnail;
            i.buyNumber = number;
            i.payVip = u.mallVip && s.vipPrice != null;
            i.vipStr = i.payVip ? "会员价" : "";
            i.singleGoodsOriginalPrice = s.actualPrice;
            i.singleGoodsPrice = i.payVip ? s.vipPrice : s.actualPrice;
            i.totalPrice = i.singleGoodsPrice.multiply(BigDecimal.valueOf(number));
            i.tips = g.del || s.del ? "商品已下架" : s.inventory < number ? "库存不足" : "";
            i.valid = i.tips.isEmpty();
            return i;
        }

        /** A new unpaid order of the items, sent to the address. */
        Order order(State.User u, List<Item> items, Address a, String remark, int buyIntegral, String time) {
            Order o = new Order();
            o.id = orders.size() + 1;
            o.userId = u.id;
            o.mobile = u.mobile;
            o.userName = u.nickName;
            o.createTime = time;
            o.orderCode = "GO" + time.replaceAll("\\D", "") + o.id;
            o.orderName = items.get(0).goodsName + (items.size() > 1 ? " 等" + items.size() + "件商品" : "");
            o.remark = remark;
            o.addressId = a.id;
            o.receiveContacts = a.contacts;
            o.receiveCellphone = a.cellphone;
            o.receiveProvince = a.province;
            o.receiveCity = a.city;
            o.receiveDistrict = a.district;
            o.receiveAddress = new LinkedHashMap<>(Map.of("address", a.province + a.city + a.district + a.mapDetail,
                    "asyncArea", a.asyncArea, "cellphone", a.cellphone, "contacts", a.contacts));
            BigDecimal total = BigDecimal.ZERO, save = BigDecimal.ZERO;
            for (Item i : items) {
                i.orderId = o.id;
                i.id = nextItemId++;
                i.createTime = time;
                total = total.add(i.totalPrice);
                save = save.add(i.singleGoodsOriginalPrice.subtract(i.singleGoodsPrice).multiply(BigDecimal.valueOf(i.buyNumber)));
                o.orderTotalNum += i.buyNumber;
                o.goodsOrderDetailsList.add(i);
            }
            o.saveMoney = save.intValue();
            o.orderTotalAmount = total;
            o.ifIntegral = buyIntegral > 0;
            o.buyIntegral = buyIntegral;
            o.buyIntegralAmount = amountFor(buyIntegral);
            o.payMoney = total.subtract(o.buyIntegralAmount);
            status(o, "creation");
            orders.add(o);
            return o;
        }

        BigDecimal amountFor(int integral) {
            return amountPer100.multiply(BigDecimal.valueOf(integral / 100)).setScale(2, RoundingMode.HALF_UP);
        }
    }

    static void status(Order o, String status) {
        o.goodsOrderStatus = status;
        for (String[] s : STATUS) if (s[0].equals(status)) o.goodsOrderStatusStr = s[1];
    }

    static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    static void register(Routes routes) {
        routes.get("relation/goodsType/findAllOne", r -> mall(r).types.stream().filter(t -> t.level == 1 && !t.del)
                        .sorted(Comparator.comparingInt(t -> t.sortNum)).toList())
                .get("relation/goodsType/findByParentId", MallRoutes::subTypes)
                .get("relation/goods/findAllByApp", MallRoutes::goodsList)
                .get("relation/goods//getOneDetails", MallRoutes::goodsDetail)
                .get("relation/goods/getOneDetails", MallRoutes::goodsDetail)
                .get("mall/images/{name}", MallRoutes::image)
                .get("relation/shoppingCart/findByUserId", MallRoutes::cart)
                .post("relation/shoppingCart/add", MallRoutes::addToCart)
                .post("relation/shoppingCart/updateBuyNumber", MallRoutes::updateBuyNumber)
                .post("relation/shoppingCart/updateSpecification", MallRoutes::updateSpecification)
                .post("relation/shoppingCart/delete", MallRoutes::deleteFromCart)
                .post("relation/goodsOrder/cartBuy", r -> buy(r, cartItems(r)))
                .post("relation/goodsOrder/directBuy", r -> buy(r, directItems(r)))
                .post("relation/goodsOrder/createOrderByCart", r -> createOrder(r, cartItems(r), true))
                .post("relation/goodsOrder/createOrderByDirect", r -> createOrder(r, directItems(r), false))
                .post("relation/goodsOrder/goodsPay", MallRoutes::goodsPay)
                .get("relation/goodsOrder/findAllByUser", MallRoutes::orders)
                .get("relation/goodsOrder/findOne", r -> order(r, r.intParam("goodsOrderId", -1)))
                .post("relation/goodsOrder/cancelOrder", MallRoutes::cancelOrder)
                .post("relation/goodsOrder/receiveOrder", MallRoutes::receiveOrder)
                .post("relation/goodsOrder/delOrder", MallRoutes::deleteOrder)
                .get("relation/goodsOrder/queryCourier", MallRoutes::courier)
                .get("relation/userReceiveAddress/findAllByUser", r -> addressesOf(r))
                .post("relation/userReceiveAddress/add", r -> saveAddress(r, new Address()))
                .post("relation/userReceiveAddress/update", r -> saveAddress(r, address(r, r.intParam("id", -1))))
                .post("relation/userReceiveAddress/delete", MallRoutes::deleteAddress)
                .get("relation/vipConfig/getMallVip", MallRoutes::vipPlans)
                .post("relation/user/openMallVip", MallRoutes::openMallVip)
                .get("relation/orderLists/mallVipOrderByUserId", r -> {
                    int userId = r.user().id;
                    return Routes.page(mall(r).vipOrders.stream().filter(v -> v.userId == userId)
                            .sorted(Comparator.comparingInt((VipOrder v) -> v.id).reversed()).toList(), r);
                })
                .get("relation/user/userIntegralRecord", r -> {
                    int userId = r.user().id;
                    List<Record> mine = new ArrayList<>(mall(r).records.stream().filter(x -> x.userId == userId).toList());
                    Collections.reverse(mine);
                    return Routes.page(mine, r);
                });
    }

    static Mall mall(Request r) { return r.state.part(Mall.class, s -> new Mall(s, r.baseUrl)); }

    private static Object subTypes(Request r) {
        int parent = Integer.parseInt(r.required("parentId", "缺少分类"));
        return mall(r).types.stream().filter(t -> t.parentId != null && t.parentId == parent && !t.del)
                .sorted(Comparator.comparingInt(t -> t.sortNum)).toList();
    }

    /** The type's goods on sale, sorted by price or sales when goodsSort asks, one page in GoodsListBean's fields. */
    private static Object goodsList(Request r) {
        int type = Integer.parseInt(r.required("goodsTwoTypeId", "缺少分类"));
        String sort = r.param("goodsSort");
        Comparator<Goods> order = switch (sort == null ? "" : sort) {
            case "amountAsc" -> Comparator.comparing((Goods g) -> g.actualPrice);
            case "amountDesc" -> Comparator.comparing((Goods g) -> g.actualPrice).reversed();
            case "salesAsc" -> Comparator.comparingInt((Goods g) -> g.totalSalesCount);
            case "salesDesc" -> Comparator.comparingInt((Goods g) -> g.totalSalesCount).reversed();
            default -> Comparator.comparingInt((Goods g) -> g.sortNum);
        };
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Goods g : mall(r).goods.stream().filter(g -> g.typeId == type && !g.del).sorted(order).toList()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", g.id);
            row.put("name", g.name);
            row.put("thumbnail", g.thumbnail);
            row.put("actualPrice", g.actualPrice);
            row.put("vipPrice", g.vipPrice);
            row.put("totalInventory", g.totalInventory);
            row.put("totalSalesCount", g.totalSalesCount);
            rows.add(row);
        }
        return Routes.page(rows, r);
    }

    private static Object goodsDetail(Request r) {
        int id = Integer.parseInt(r.required("id", "缺少商品"));
        Goods g = mall(r).goods.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Routes.Fail("300", "商品不存在"));
        if (g.del) throw new Routes.Fail("300", "商品已下架");
        Goods copy = State.SEED_GSON.fromJson(State.SEED_GSON.toJson(g), Goods.class);
        copy.goodsSpecificationList = onSale(g);
        return copy;
    }

    static List<Spec> onSale(Goods g) { return g.goodsSpecificationList.stream().filter(s -> !s.del).toList(); }

    /** A solid square in a colour taken from the name, as a PNG: the stand-in's picture of a goods, spec or type. */
    private static Object image(Request r) throws Exception {
        String name = r.param("name");
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xFFFF) / 65535f, 0.45f, 0.9f));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Routes.Raw("image/png", png.toByteArray());
    }

    /** The user's cart as CartListBean reads it: "true" the rows that can be bought, "false" the others. */
    private static Object cart(Request r) {
        State.User u = r.user();
        Mall mall = mall(r);
        List<Map<String, Object>> valid = new ArrayList<>(), invalid = new ArrayList<>();
        for (CartRow row : mall.carts) {
            if (row.userId != u.id) continue;
            Spec s = mall.spec(row.specId);
            Item i = mall.item(u, s, row.buyNumber, row.id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", row.id);
            bean.put("goodsId", i.goodsId);
            bean.put("goodsName", i.goodsName);
            bean.put("goodsSpecificationId", s.id);
            bean.put("goodsSpecificationName", s.name);
            bean.put("goodsSpecificationList", onSale(mall.goodsOf(s)));
            bean.put("inventory", s.inventory);
            bean.put("buyNumber", row.buyNumber);
            bean.put("singleGoodsPrice", i.singleGoodsPrice);
            bean.put("totalPrice", i.totalPrice);
            bean.put("thumbnail", i.thumbnail);
            bean.put("vipStr", i.vipStr);
            // A row over the stock stays buyable here; its count is refused when the order is made.
            boolean buyable = !mall.goodsOf(s).del && !s.del && s.inventory > 0;
            bean.put("tips", buyable ? "" : i.tips.isEmpty() ? "库存不足" : i.tips);
            (buyable ? valid : invalid).add(bean);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("true", valid);
        out.put("false", invalid);
        return out;
    }

    /** Puts buyNumber of the goods' spec into the cart (added to a row of the same spec); answers AddGoodsBean. */
    private static Object addToCart(Request r) {
        State.User u = r.user();
        Mall mall = mall(r);
        Spec s = mall.spec(r.intParam("goodsSpecificationId", -1));
        if (s == null || s.goodsId != r.intParam("goodsId", -1)) throw new Routes.Fail("300", "请选择商品规格");
        if (mall.goodsOf(s).del || s.del) throw new Routes.Fail("300", "商品已下架");
        int number = r.intParam("buyNumber", 0);
        if (number < 1) throw new Routes.Fail("300", "购买数量至少为1");
        CartRow existing = mall.carts.stream().filter(c -> c.userId == u.id && c.specId == s.id).findFirst().orElse(null);
        if ((existing == null ? 0 : existing.buyNumber) + number > s.inventory) throw new Routes.Fail("300", "库存不足");
        CartRow row = mall.addToCart(u.id, s, number);
        return Map.of("cart_number", mall.carts.stream().filter(c -> c.userId == u.id).count(), "number", row.buyNumber);
    }

    /** The user's cart row with the request's id. */
    static CartRow row(Request r, int id) {
        int userId = r.user().id;
        return mall(r).carts.stream().filter(c -> c.userId == userId && c.id == id).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "购物车中没有该商品"));
    }

    private static Object updateBuyNumber(Request r) {
        CartRow row = row(r, r.intParam("id", -1));
        int number = r.intParam("buyNumber", 0);
        if (number < 1) throw new Routes.Fail("300", "购买数量至少为1");
        if (number > mall(r).spec(row.specId).inventory) throw new Routes.Fail("300", "超出库存");
        row.buyNumber = number;
        return "修改成功";
    }

    /** Moves the row to another spec of the same goods; a row already holding that spec takes its count. */
    private static Object updateSpecification(Request r) {
        CartRow row = row(r, r.intParam("id", -1));
        Mall mall = mall(r);
        Spec to = mall.spec(r.intParam("goodsSpecificationId", -1)), from = mall.spec(row.specId);
        if (to == null || to.goodsId != from.goodsId || to.del) throw new Routes.Fail("300", "规格不存在");
        CartRow other = mall.carts.stream().filter(c -> c != row && c.userId == row.userId && c.specId == to.id).findFirst().orElse(null);
        if (other != null) {
            other.buyNumber += row.buyNumber;
            mall.carts.remove(row);
        } else {
            row.specId = to.id;
        }
        return "修改成功";
    }

    private static Object deleteFromCart(Request r) {
        List<Integer> ids = ids(r, "idList");
        if (ids.isEmpty()) throw new Routes.Fail("300", "请选择要删除的商品");
        List<CartRow> rows = ids.stream().map(id -> row(r, id)).toList();
        mall(r).carts.removeAll(rows);
        return "删除成功";
    }

    static List<Integer> ids(Request r, String name) {
        JsonElement e = r.json.get(name);
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsInt()));
        return out;
    }

    /** The goods rows of the request's cartIds (ids kept as the rows' id). */
    private static List<Item> cartItems(Request r) {
        List<Integer> ids = ids(r, "cartIds");
        if (ids.isEmpty()) throw new Routes.Fail("300", "请选择要结算的商品");
        State.User u = r.user();
        Mall mall = mall(r);
        List<Item> items = new ArrayList<>();
        for (int id : ids) {
            CartRow row = row(r, id);
            items.add(mall.item(u, mall.spec(row.specId), row.buyNumber, row.id));
        }
        return items;
    }

    /** The one goods row of a direct buy. */
    private static List<Item> directItems(Request r) {
        State.User u = r.user();
        Mall mall = mall(r);
        Spec s = mall.spec(r.intParam("goodsSpecificationId", -1));
        if (s == null) throw new Routes.Fail("300", "请选择商品规格");
        int number = r.intParam("buyNumber", 0);
        if (number < 1) throw new Routes.Fail("300", "购买数量至少为1");
        return List.of(mall.item(u, s, number, 0));
    }

    /** What the confirm-order screen shows (CartBuyBean): the rows that can be bought, the others, totals and points. */
    private static Object buy(Request r, List<Item> items) {
        State.User u = r.user();
        Mall mall = mall(r);
        List<Item> valid = items.stream().filter(i -> i.valid).toList();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("listTrue", valid);
        out.put("listFalse", items.stream().filter(i -> !i.valid).toList());
        out.put("totalAmount", valid.stream().map(i -> i.totalPrice).reduce(BigDecimal.ZERO, BigDecimal::add));
        out.put("totalBuyNumber", valid.stream().mapToInt(i -> i.buyNumber).sum());
        out.put("ifIntegral", mall.integralEnabled);
        out.put("integral", u.integral);
        out.put("integralAmount", mall.amountPer100);
        return out;
    }

    /**
     * Makes an unpaid order of the rows that can be bought, sent to the user's address, with the
     * points asked for (whole hundreds, no more than the user has, worth less than the total). The
     * stock is taken and, from the cart, the rows leave it.
     */
    private static Object createOrder(Request r, List<Item> items, boolean fromCart) {
        State.User u = r.user();
        Mall mall = mall(r);
        List<Item> valid = items.stream().filter(i -> i.valid).toList();
        if (valid.isEmpty()) throw new Routes.Fail("300", "没有可购买的商品");
        Address a = address(r, r.intParam("addressId", -1));
        int points = Boolean.TRUE.equals(r.boolParam("ifIntegral")) ? r.intParam("buyIntegral", 0) : 0;
        BigDecimal total = valid.stream().map(i -> i.totalPrice).reduce(BigDecimal.ZERO, BigDecimal::add);
        if (points < 0 || points % 100 != 0 || points > u.integral || (points > 0 && !mall.integralEnabled)
                || mall.amountFor(points).compareTo(total) >= 0) throw new Routes.Fail("300", "积分使用有误");
        for (Item i : valid) mall.spec(i.goodsSpecificationId).inventory -= i.buyNumber;
        if (fromCart) mall.carts.removeIf(c -> valid.stream().anyMatch(i -> i.id == c.id && c.userId == u.id));
        Order o = mall.order(u, valid, a, r.param("remark") == null ? "" : r.param("remark"), points, State.now());
        o.goodsOrderDetailsList.forEach(i -> mall.totals(mall.goodsOf(mall.spec(i.goodsSpecificationId))));
        if (points > 0) {
            mall.record(u.id, "订单" + o.orderCode + "抵扣", u.integral, u.integral - points, o.createTime);
            u.integral -= points;
        }
        return o;
    }

    /** The user's order, not deleted. */
    static Order order(Request r, int id) {
        int userId = r.user().id;
        return mall(r).orders.stream().filter(o -> o.userId == userId && o.id == id && !o.deleted).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "订单不存在"));
    }

    /** Answers what the payment app would be handed for the unpaid order; the order stays unpaid. */
    private static Object goodsPay(Request r) {
        Order o = order(r, r.intParam("goodsOrderId", -1));
        if (!"creation".equals(o.goodsOrderStatus)) throw new Routes.Fail("300", "订单状态已变更，无法支付");
        return payString(r.required("payInfoType", "请选择支付方式"), o.orderCode, o.payMoney, o.orderName);
    }

    /** An order string for aliPay, the prepay JSON for wxPay, as the app's PayBean reads them. */
    static String payString(String payType, String orderNo, BigDecimal amount, String subject) {
        switch (payType) {
            case "aliPay":
                // The order string carries only these three fields and no app id or signature, so
                // the Alipay SDK in the app cannot start a payment with it, unlike a string signed
                // for a merchant account.
                return "out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject=" + subject;
            case "wxPay":
                JsonObject prepay = new JsonObject();
                prepay.addProperty("partnerid", "stub-partner");
                prepay.addProperty("prepayid", orderNo);
                prepay.addProperty("noncestr", Long.toHexString(CommonRoutes.RANDOM.nextLong()));
                prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The partner id and the sign are fixed texts, so WeChat Pay will refuse this
                // prepay as a payment request, unlike one signed with a merchant's key.
                prepay.addProperty("sign", "unsigned");
                return prepay.toString();
            default:
                throw new Routes.Fail("300", "不支持的支付方式");
        }
    }

    /** The user's orders of the status ("" for all), newest first, one page. */
    private static Object orders(Request r) {
        int userId = r.user().id;
        String status = r.param("goodsOrderStatus");
        return Routes.page(mall(r).orders.stream()
                .filter(o -> o.userId == userId && !o.deleted && (status == null || status.isEmpty() || status.equals(o.goodsOrderStatus)))
                .sorted(Comparator.comparingInt((Order o) -> o.id).reversed()).toList(), r);
    }

    /** Cancels an unpaid order: the stock and the points come back. */
    private static Object cancelOrder(Request r) {
        Order o = order(r, r.intParam("id", -1));
        if (!"creation".equals(o.goodsOrderStatus)) throw new Routes.Fail("300", "该订单不能取消");
        Mall mall = mall(r);
        for (Item i : o.goodsOrderDetailsList) {
            mall.spec(i.goodsSpecificationId).inventory += i.buyNumber;
            mall.totals(mall.goodsOf(mall.spec(i.goodsSpecificationId)));
        }
        if (o.buyIntegral > 0) {
            State.User u = r.user();
            mall.record(u.id, "订单" + o.orderCode + "取消退还", u.integral, u.integral + o.buyIntegral, State.now());
            u.integral += o.buyIntegral;
        }
        status(o, "cancelled");
        return "取消成功";
    }

    private static Object receiveOrder(Request r) {
        Order o = order(r, r.intParam("id", -1));
        if (!"waitReceive".equals(o.goodsOrderStatus)) throw new Routes.Fail("300", "该订单不能确认收货");
        o.receiveGoodsTime = State.now();
        status(o, "completion");
        return "确认收货成功";
    }

    /** Only a cancelled or completed order can be deleted. */
    private static Object deleteOrder(Request r) {
        Order o = order(r, r.intParam("id", -1));
        if (!"cancelled".equals(o.goodsOrderStatus) && !"completion".equals(o.goodsOrderStatus))
            throw new Routes.Fail("300", "该订单不能删除");
        o.deleted = true;
        return "删除成功";
    }

    private static Object courier(Request r) {
        Order o = order(r, r.intParam("goodsOrderId", -1));
        if (o.courierNumber == null) throw new Routes.Fail("300", "暂无物流信息");
        return State.SEED_GSON.fromJson(State.SEED_GSON.toJson(o.traces), Trace[].class);
    }

    static List<Address> addressesOf(Request r) {
        int userId = r.user().id;
        return mall(r).addresses.stream().filter(a -> a.userId == userId).toList();
    }

    static Address address(Request r, int id) {
        return addressesOf(r).stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> new Routes.Fail("300", "收货地址不存在"));
    }

    /** Fills a new or the user's own address from the request, refusing a missing or malformed field. */
    private static Object saveAddress(Request r, Address a) {
        State.User u = r.user();
        String contacts = r.required("contacts", "请填写收货人姓名"), phone = r.required("cellphone", "请填写收货人手机号");
        if (!phone.matches("1\\d{10}")) throw new Routes.Fail("300", "请填写正确的手机号");
        Address probe = new Address();
        probe.asyncArea = ids(r, "asyncArea");
        if (probe.asyncArea.size() != 3 || named(r.state, probe).district == null) throw new Routes.Fail("300", "请选择所在地区");
        String detail = r.required("mapDetail", "请填写详细地址");
        Mall mall = mall(r);
        boolean created = a.id == 0;
        if (created) {
            a.id = mall.addresses.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            a.userId = u.id;
            mall.addresses.add(a);
        }
        a.contacts = contacts;
        a.cellphone = phone;
        a.asyncArea = probe.asyncArea;
        a.mapDetail = detail;
        named(r.state, a);
        return created ? "添加成功" : "保存成功";
    }

    private static Object deleteAddress(Request r) {
        Address a = address(r, r.intParam("id", -1));
        mall(r).addresses.remove(a);
        return "删除成功";
    }

    /** Fills the province, city and district names from the area ids (null where an id is unknown). */
    static Address named(State state, Address a) {
        List<State.Area> level = state.areas();
        String[] names = new String[3];
        for (int i = 0; i < a.asyncArea.size() && i < 3 && level != null; i++) {
            int value = a.asyncArea.get(i);
            State.Area found = level.stream().filter(x -> x.value == value).findFirst().orElse(null);
            if (found == null) break;
            names[i] = found.label;
            level = found.children;
        }
        a.province = names[0];
        a.city = names[1];
        a.district = names[2];
        return a;
    }

    /** The plans of the price type; mallVip tells whether the user already is a mall VIP. */
    private static Object vipPlans(Request r) {
        r.required("priceTypeEnum", "缺少价格类型");
        boolean vip = r.user().mallVip;
        List<VipPlan> out = new ArrayList<>();
        for (VipPlan p : mall(r).plans) {
            VipPlan copy = State.SEED_GSON.fromJson(State.SEED_GSON.toJson(p), VipPlan.class);
            copy.mallVip = vip;
            out.add(copy);
        }
        return out;
    }

    /** Keeps an unpaid VIP order for the plan and answers what the payment app would be handed. */
    private static Object openMallVip(Request r) {
        State.User u = r.user();
        String payType = r.required("payInfoType", "请选择支付方式"), count = r.required("orderCount", "请选择套餐");
        r.required("priceType", "缺少价格类型");
        Mall mall = mall(r);
        VipPlan plan = mall.plans.stream().filter(p -> p.orderCount.equals(count)).findFirst()
                .orElseThrow(() -> new Routes.Fail("300", "套餐不存在"));
        VipOrder v = new VipOrder();
        v.id = mall.vipOrders.size() + 1;
        v.userId = u.id;
        v.mobile = u.mobile;
        v.userName = u.nickName;
        v.createTime = State.now();
        v.orderCode = "MV" + v.createTime.replaceAll("\\D", "") + v.id;
        v.orderCount = count;
        v.orderName = plan.name;
        v.detailsDescription = plan.note;
        v.orderAmount = plan.price;
        v.productId = count;
        v.payInfoType = payType;
        String pay = payString(payType, v.orderCode, plan.price, plan.name);
        mall.vipOrders.add(v);
        return pay;
    }
}
