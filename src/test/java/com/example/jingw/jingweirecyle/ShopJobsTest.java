/*
 * Runs the goods-exchange and exchange-record screens end to end under Robolectric against the
 * stub server, whose shared state the tests read and sometimes change. Each test logs in through
 * the app's own request, sets the stored house, opens a screen either from MainActivity's hub tab
 * or directly, and drives it by taps, each followed by idling the main looper. Results are checked
 * on screen and in the server state: point balances, saved orders and their lines. A test that
 * adds products removes them in a finally block, because later tests in the same sandbox reuse the
 * same server.
 */
package com.example.jingw.jingweirecyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.activity.ExchangeCarActivity;
import com.example.jingw.jingweirecyle.activity.ExchangeRecordActivity;
import com.example.jingw.jingweirecyle.activity.LoginActivity;
import com.example.jingw.jingweirecyle.activity.MainActivity;
import com.example.jingw.jingweirecyle.activity.SelectRecoverTypeActivity;
import com.example.jingw.jingweirecyle.activity.ShopActivity;
import com.example.jingw.jingweirecyle.activity.ShopDetailActivity;
import com.example.jingw.jingweirecyle.data.api.NetWork;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.BuyGoodBean;
import com.example.jingw.jingweirecyle.fragment.GoodFragment;
import com.example.jingw.jingweirecyle.util.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubserver.State;

/** Issue #12: exchange goods (J22) and exchange records (J23) from the recycling-hub tab. */
public class ShopJobsTest extends AppTest {

    /** Logs in and opens the recycling-hub tab of MainActivity, then one of its entries. */
    private static Activity fromHub(int entry) {
        // Built with setup(), so the activity is created, started and resumed before the tab is
        // tapped.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The entries can appear only after this tap, so the wait below polls until the entry is
        // both found and shown.
        tap(main.findViewById(R.id.main_radio_clean));
        waitUntil("hub tab", () -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        // The tapped entry starts another screen; callers fetch it with next(main, ...).
        tap(main.findViewById(entry));
        return main;
    }

    /**
     * Sets which house the screens treat as current; house 1 and house 3 give different goods
     * lists below.
     */
    private static void house(String id, String name) {
        SpUtils sp = sp();
        sp.putString("LOCATION_ID", id);
        sp.putString("LOCATION_ADRESS", name);
        sp.commit();
    }

    /**
     * Finds the goods list of one product type among the shop's fragments; returns null until that
     * fragment exists and has a view, which names() treats as an empty list.
     */
    private static RecyclerView goods(Activity shop, String type) {
        for (Fragment f : shop.getFragmentManager().getFragments()) {
            if (f instanceof GoodFragment && type.equals(f.getArguments().getString("productType")) && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
            }
        }
        return null;
    }

    /** The product names a goods list shows (the footer row has none). */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Only attached children are read, so the result is the rows currently laid out, not the
        // whole data set.
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            View name = rv.getChildAt(i).findViewById(R.id.goods_name_tv);
            if (name != null) names.add(((TextView) name).getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView rv, String name) {
        // The position in names() is used as the child index.
        int i = names(rv).indexOf(name);
        assertTrue("no row " + name, i >= 0);
        return rv.getChildAt(i);
    }

    @Test
    public void exchangeGoodsForAResidentFoundByCard() {
        loginAs("zhangsan", "123456");
        house("3", "金桂苑");
        // The balance and the order count are read first so the final asserts compare differences,
        // not fixed values.
        int points = server.state.resident("103").Points;
        int orders = server.state.orders.size();
        Activity main = fromHub(R.id.exchange_ll);
        SelectRecoverTypeActivity select = next(main, SelectRecoverTypeActivity.class);
        assertEquals("人工兑换", text(select, R.id.toolbar_title));
        ((EditText) select.findViewById(R.id.card_number_et)).setText("C1003");
        tap(select.findViewById(R.id.search_btn));
        ListView found = (ListView) select.findViewById(R.id.search_list_view);
        // The card number search must find exactly one resident, whose row is then clicked to open
        // the shop.
        waitUntil("resident found", () -> found.getAdapter().getCount() == 1);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);

        ShopActivity shop = next(select, ShopActivity.class);
        waitUntil("header", () -> text(shop, R.id.shop_user_name_tv).equals("孙强"));
        assertEquals("C1003", text(shop, R.id.shop_card_number_tv));
        assertEquals("总积分：" + points, text(shop, R.id.shop_user_point_tv));
        TabLayout tabs = (TabLayout) shop.findViewById(R.id.shop_tabs);
        // Waits for both lists, since each tab's list loads on its own.
        waitUntil("goods of house 3", () -> names(goods(shop, "2")).size() == 2
                && !names(goods(shop, "3")).isEmpty());
        assertEquals(3, tabs.getTabCount());
        assertEquals("日用品食品垃圾袋", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText() + tabs.getTabAt(2).getText());
        assertEquals("[纸巾]", names(goods(shop, "1")).toString());
        assertEquals("[大米, 食用油]", names(goods(shop, "2")).toString());

        tabs.getTabAt(1).select();
        View rice = row(goods(shop, "2"), "大米");
        // The count is raised before the product is in the cart; adding it then gives 1 × 150
        // points.
        tap(rice.findViewById(R.id.increase_goods_tv));
        tap(rice.findViewById(R.id.add_in_cart_btn));
        assertEquals("已选1个商品，共计：150分", text(shop, R.id.sum_goods_info_tv));
        // Once the row is in the cart, + and − change the total directly: 2 × 150 = 300, then back
        // to 150.
        tap(rice.findViewById(R.id.increase_goods_tv));
        assertEquals("已选2个商品，共计：300分", text(shop, R.id.sum_goods_info_tv));
        tap(rice.findViewById(R.id.decrease_goods_tv));
        assertEquals("已选1个商品，共计：150分", text(shop, R.id.sum_goods_info_tv));
        tabs.getTabAt(2).select();
        View bag = row(goods(shop, "3"), "厨余垃圾袋");
        tap(bag.findViewById(R.id.add_in_cart_btn));
        tap(bag.findViewById(R.id.increase_goods_tv));
        // 2 items for 160 points: 150 for the first product plus 10 for one unit of this one.
        assertEquals("已选2个商品，共计：160分", text(shop, R.id.sum_goods_info_tv));

        tap(shop.findViewById(R.id.buy_goods_tv));
        // Checkout closes the shop before the cart screen is built.
        assertTrue(shop.isFinishing());
        ExchangeCarActivity car = next(shop, ExchangeCarActivity.class);
        assertEquals("共2个商品，共计：160分", text(car, R.id.exchange_car_sum_tv));
        ListView lines = (ListView) car.findViewById(R.id.exchange_car_lv);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            View line = lines.getAdapter().getView(i, null, lines);
            shown.add(text(line, R.id.car_goods_name_tv) + text(line, R.id.car_goods_num_tv));
        }
        // Sorted, so the assert does not depend on the cart's line order.
        shown.sort(null);
        assertEquals("[厨余垃圾袋x1, 大米x1]", shown.toString());

        tap(car.findViewById(R.id.exchange_car_sure_btn));
        waitUntil("confirm dialog", () -> car.getFragmentManager().findFragmentByTag("") instanceof DialogFragment);
        DialogFragment confirm = (DialogFragment) car.getFragmentManager().findFragmentByTag("");
        // The right-hand dialog button confirms the exchange.
        tap(confirm.getDialog().findViewById(R.id.call_phone_btn_right));
        waitUntil("order saved", () -> car.isFinishing());
        assertEquals("兑换成功", toast());
        // The server took exactly the 160 points shown and saved one order with the card, the
        // total and one detail line per product.
        assertEquals(points - 160, server.state.resident("103").Points);
        assertEquals(orders + 1, server.state.orders.size());
        Map<String, Object> order = server.state.orders.get(orders);
        assertEquals("C1003", order.get("CardNo"));
        assertEquals(160, order.get("ActualPoint"));
        assertEquals(2, ((List<?>) order.get("OrderDetailList")).size());
    }

    @Test
    public void checkoutRefusesNothingChosenAndTooFewPoints() {
        loginAs("zhangsan", "123456");
        house("1", "阳光花园");
        int points = server.state.resident("104").Points;
        // Opened directly with a resident id; the refusal further down shows that this resident
        // has fewer than 30 points.
        ShopActivity shop = start(ShopActivity.class, ShopActivity.getIntent("104"));
        waitUntil("header and goods", () -> text(shop, R.id.shop_user_point_tv).startsWith("总积分")
                && names(goods(shop, "1")).contains("牙膏"));
        // Checkout with an empty cart is refused with a toast only.
        tap(shop.findViewById(R.id.buy_goods_tv));
        assertEquals("请选择商品！", toast());

        // + then − on a product not in the cart leaves the line alone; − at 0 only warns
        View paste = row(goods(shop, "1"), "牙膏");
        tap(paste.findViewById(R.id.increase_goods_tv));
        tap(paste.findViewById(R.id.decrease_goods_tv));
        assertEquals("已选0个商品，共计：0分", text(shop, R.id.sum_goods_info_tv));
        tap(paste.findViewById(R.id.decrease_goods_tv));
        assertEquals("商品数量不能小于0！", toast());
        assertEquals("0", text(paste, R.id.goods_num_tv));

        tap(paste.findViewById(R.id.increase_goods_tv));
        tap(paste.findViewById(R.id.add_in_cart_btn));
        assertEquals("已选1个商品，共计：30分", text(shop, R.id.sum_goods_info_tv));
        // One unit at 30 points is more than this resident has, so checkout only toasts and starts
        // no screen.
        tap(shop.findViewById(R.id.buy_goods_tv));
        assertEquals("您的积分不足！", toast());
        assertNull(shadowOf(shop).getNextStartedActivity());
        assertFalse(shop.isFinishing());
        // back to 0 takes the added product out of the cart
        tap(paste.findViewById(R.id.decrease_goods_tv));
        assertEquals("已选0个商品，共计：0分", text(shop, R.id.sum_goods_info_tv));
        assertEquals("加入兑换车", text(paste, R.id.add_in_cart_btn));
        // None of the refusals spent any points.
        assertEquals(points, server.state.resident("104").Points);
    }

    @Test
    public void rejectedTokenOnTheGoodsListEndsAtLogin() {
        loginAs("zhangsan", "123456");
        house("3", "金桂苑");
        ShopActivity shop;
        // The server answers nothing while its lock is held: the token the session holds becomes
        // unknown after the screen asked for the resident and the product types with the good one,
        // and before the goods lists, made on that answer, ask for their first page.
        synchronized (server) {
            shop = start(ShopActivity.class, ShopActivity.getIntent("103"));
            expireToken();
        }
        // The goods lists' first request with the unknown token is what ends the session here.
        waitUntil("back to login", shop::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        // The stored login flag and token are both cleared.
        assertFalse(sp().getBoolean("IS_LOGIN"));
        assertNull(sp().getString("ACCESS_TOKEN"));
    }

    @Test
    public void aRowScrolledOntoAnotherProductShowsThatProductsOwnCount() {
        loginAs("zhangsan", "123456");
        house("1", "阳光花园");
        // Ten extra type-1 products at 5 points each for house 1 make the list long enough to
        // scroll and reuse row views.
        List<State.Product> more = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            State.Product p = new State.Product();
            p.Id = 100 + i;
            p.Name = "商品" + i;
            p.Point = 5;
            p.ProductType = 1;
            p.HouseIds.add(1);
            more.add(p);
        }
        // These go into the shared server state, so the finally block removes them even when an
        // assert fails.
        server.state.products.addAll(more);
        try {
            ShopActivity shop = start(ShopActivity.class, ShopActivity.getIntent("104"));
            waitUntil("goods", () -> names(goods(shop, "1")).contains("洗衣液"));
            RecyclerView rv = goods(shop, "1");
            View soap = row(rv, "洗衣液");
            tap(soap.findViewById(R.id.increase_goods_tv));
            tap(soap.findViewById(R.id.add_in_cart_btn));
            // 30 scrolls of 60 px, each followed by idling; after each one, every laid-out row
            // other than the one in the cart must show count 0 and the add label, so a reused view
            // never keeps the cart row's count.
            for (int i = 0; i < 30; i++) {
                rv.scrollBy(0, 60);
                idle();
                for (String name : names(rv)) {
                    if (!name.equals("洗衣液")) {
                        assertEquals(name, "0", text(row(rv, name), R.id.goods_num_tv));
                        assertEquals(name, "加入兑换车", text(row(rv, name), R.id.add_in_cart_btn));
                    }
                }
            }
            // The cart still holds one unit of the first product at 100 points.
            assertEquals("已选1个商品，共计：100分", text(shop, R.id.sum_goods_info_tv));
        } finally {
            server.state.products.removeAll(more);
        }
    }

    /** Saves an order through the app's own request, as another exchange would. */
    private static void order(String card, String house, String lines) {
        // Set by the response callback on the main looper, which waitUntil keeps running.
        final boolean[] done = new boolean[1];
        NetWork.newInstance().buyGood(sp().getString("ACCESS_TOKEN"), "", card, house, lines, new Callback<BuyGoodBean>() {
            @Override
            public void onResponse(Call<BuyGoodBean> call, Response<BuyGoodBean> response) {
                // A refused order fails the test with the server's message.
                assertTrue(response.body().getMsg(), response.body().isResult());
                done[0] = true;
            }

            @Override
            public void onFailure(Call<BuyGoodBean> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        waitUntil("order", () -> done[0]);
    }

    @Test
    public void exchangeRecordsPageSearchAndOpenDetail() {
        loginAs("zhangsan", "123456");
        // 130 extra points pay for the orders below: 2 × 10 + 1 × 10 = 30 for the first, then 10 ×
        // 10 for the rest.
        server.state.resident("102").Points += 130;
        order("C1002", "2", "[{\"GoodsId\":5,\"GoodsCount\":2},{\"GoodsId\":6,\"GoodsCount\":1}]");
        // Number of the first, three-unit order, the one the search looks for later.
        String orderNo = (String) server.state.orders.get(server.state.orders.size() - 1).get("OrderNo");
        for (int i = 0; i < 10; i++) order("C1002", "2", "[{\"GoodsId\":5,\"GoodsCount\":1}]");
        // Includes orders from earlier tests on the same server, which is why the second page's
        // size is capped by it.
        int all = server.state.orders.size();

        Activity main = fromHub(R.id.exchange_record_ll);
        ExchangeRecordActivity records = next(main, ExchangeRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.fragment_base_ptr_recycler_recycler_view);
        // A first page of 10 rows plus one footer row.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 11);
        // Scrolling to the last row asks for the next page; with at least 20 orders the count
        // becomes 21.
        list.scrollToPosition(10);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == Math.min(all, 20) + 1);

        ((EditText) records.findViewById(R.id.recover_search_et)).setText(orderNo);
        tap(records.findViewById(R.id.recover_search_btn));
        // The search leaves one row plus the footer; both children must be laid out before the
        // first one is read.
        waitUntil("search", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("订单号：" + orderNo, text(row, R.id.record_order_no_tv));
        assertEquals("兑换人：赵丽", text(row, R.id.record_buyer_tv));
        assertEquals("消耗积分：30", text(row, R.id.record_point_tv));
        // Tapping the row opens that order's detail screen.
        tap(row);

        ShopDetailActivity detail = next(records, ShopDetailActivity.class);
        waitUntil("detail", () -> text(detail, R.id.buy_order_number_tv).equals("订单号：" + orderNo));
        assertEquals("兑换人：赵丽", text(detail, R.id.buy_user_name_tv));
        assertEquals("居民卡号：C1002", text(detail, R.id.buy_user_number_tv));
        assertEquals("本次兑换共用积分：30", text(detail, R.id.buy_point_tv));
        // Only the time format is checked, since the time is the moment the order was saved.
        assertTrue(text(detail, R.id.buy_order_time_tv).matches("兑换时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("兑换状态：已完成", text(detail, R.id.buy_order_status_tv));
        // One line per product: the first product 2 units for 20 points, the second 1 unit for 10.
        assertEquals("厨余垃圾袋 数量：2 积分：20积分\n其他垃圾袋 数量：1 积分：10积分\n", text(detail, R.id.buy_goods_name_tv));
    }
}
