/*
 * Robolectric tests drive user 601's seeded orders through mall order lists by status tab, receipt
 * confirmation, cancelling, after-sale claims, evaluations, and takeaway refunds, complaints and
 * deletion, against a backend started once per class. Screens come from the static helpers of
 * OrdersTest: start builds an activity from a bundle, open builds the activity the app has just
 * launched and checks its class, and waitText and waitToast poll until the expected text shows.
 * All tests share one server state, and each acts on its own order, picked out by its total or its
 * order number.
 */
package com.beltevo.alzf.shoujilinquan;

import static com.beltevo.alzf.shoujilinquan.AppTestSupport.waitFor;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.confirmDialog;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.find;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.open;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.popup;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.start;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.type;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.waitText;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.ui.activity.AfterSaleActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.DeliveryDetailsActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.EvaluateActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.FeedbackActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueSuccesActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MyEvaluateActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderAllActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderDetailsActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderWMActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.RefundActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SuccessActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Order lists and details, delivery, cancelling, after-sale, refund, complaints and evaluations, on user 601's seeded orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OrdersAfterTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the whole class, so changes made by one test stay visible on the server to
        // the tests that run after it.
        AppTestSupport.startBackend();
    }

    @Before
    public void asUser601() {
        // Points the app's static application at this test's Application before logging in, since
        // the login helper may reach app code through it.
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
        AppTestSupport.loggedInAs(601, "售后用户");
    }

    private static Activity orders(int tab) {
        // The "index" extra chooses which status tab the list opens on; for example, tab 2 holds
        // the 10.00 order while it still awaits receipt.
        Bundle bundle = new Bundle();
        bundle.putInt("index", tab);
        return start(OrderAllActivity.class, bundle);
    }

    /** A view of the listed order (mall: its total, takeaway: its number). */
    private static View ofOrder(Activity list, String text, int id) throws Exception {
        // Waits until the text is shown, then looks for the id among the siblings of that text
        // view, so the id must sit in the same parent container as the text.
        waitText(list, text);
        return ((View) find(list, text).getParent()).findViewById(id);
    }

    /**
     * The tab strip has id layout; an index with no tab gives a null tab and a
     * NullPointerException.
     */
    private static void tab(Activity list, int index) {
        ((TabLayout) list.findViewById(R.id.layout)).getTabAt(index).select();
    }

    /** Picks a picture from the album for the given slot. */
    private static void photo(Activity a, int slot) throws Exception {
        a.findViewById(slot).performClick();
        // The album button sits in the popup that the slot's click opens, so the popup must be
        // showing before this lookup.
        popup().getContentView().findViewById(R.id.btn_album_photo).performClick();
        // Taking the picker intent from the queue matters: otherwise the next open call would find
        // this intent instead of the screen it waits for.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File png = new File(a.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40x40 image is enough to give the screen a real file to read; it is written before
            // the result is delivered.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker result goes back to the activity as RESULT_OK with the file Uri as its data,
        // which is the form a gallery pick returns.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Opens a takeaway order of the list on its status page. */
    private static OrderActivity takeaway(Activity list, String number) throws Exception {
        // The order_no view's parent is the list row, and that row is the view that
        // performItemClick needs.
        View row = (View) ofOrder(list, "订单号:" + number, R.id.order_no).getParent();
        ListView lv = (ListView) list.findViewById(R.id.lv_order);
        // The list's item-click listener opens the order's status page, and open then checks that
        // page's class.
        lv.performItemClick(row, lv.getPositionForView(row), 0);
        return open(OrderActivity.class);
    }

    @Test
    public void ordersListedByStateShowDetailsAndAreTakenOrCancelled() throws Exception {
        // Tab 2 shows the 10.00 order with the awaiting-receipt status.
        Activity list = orders(2);
        assertEquals("待收货", ((TextView) ofOrder(list, "合计:￥10.00", R.id.tv_status)).getText().toString());
        ((View) find(list, "红富士苹果").getParent().getParent()).performClick();
        Activity details = open(OrderDetailsActivity.class);
        waitText(details, "实付款:10.00元");
        assertTrue(find(details, "广东省广州市天河区幸福路601号") != null);

        // On this row btn_2 confirms receipt; it asks first, hence the confirmation dialog.
        ofOrder(list, "合计:￥10.00", R.id.btn_2).performClick();
        confirmDialog();
        waitToast("收货成功");
        tab(list, 3);
        // Once received, the order moves to tab 3, and its second button becomes the evaluate
        // button.
        assertEquals("评价", ((TextView) ofOrder(list, "合计:￥10.00", R.id.btn_2)).getText().toString());

        tab(list, 0);
        // On the unpaid tab btn_1 cancels at once, without a dialog.
        ofOrder(list, "合计:￥15.50", R.id.btn_1).performClick();
        waitToast("取消订单成功");
        // Only after tab 1 and then tab 0 are selected must the 15.50 order be gone, while other
        // unpaid orders still show.
        tab(list, 1);
        tab(list, 0);
        waitText(list, "待付款");
        waitFor(() -> find(list, "合计:￥15.50") == null);
    }

    @Test
    public void afterSaleNeedsCountReasonAndPhotoThenShowsItsStateAndGoesToThePlatform() throws Exception {
        // Tab 1 lists the 17.00 order; its first button opens the after-sale form.
        ofOrder(orders(1), "合计:￥17.00", R.id.btn_1).performClick();
        AfterSaleActivity apply = open(AfterSaleActivity.class);
        apply.findViewById(R.id.btn_confirm).performClick();
        // The form checks the count first, then the reason, then the proof photo; each empty one
        // stops the submit with its own toast.
        assertEquals("请选择退款数量", ShadowToast.getTextOfLatestToast());
        // Clicking the count, shown as 0, opens a dialog whose plus button raises it to 1.
        find(apply, "0").performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_plus).performClick();
        Thread.sleep(400);
        waitFor(() -> true);
        confirmDialog();
        // With one piece chosen, the refund amount reads ￥8.5, the price of that one piece.
        waitText(apply, "￥8.5");
        apply.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_why, "香蕉坏了");
        apply.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        photo(apply, R.id.iv_picture1);
        apply.findViewById(R.id.btn_confirm).performClick();
        // The success screen's button leads back to the order list, and the next open picks that
        // list up.
        open(SuccessActivity.class).findViewById(R.id.btn_go).performClick();

        // After the claim, btn_2 on the same order opens the claim's state screen instead of a new
        // form.
        ofOrder(open(OrderAllActivity.class), "合计:￥17.00", R.id.btn_2).performClick();
        AfterSaleActivity state = open(AfterSaleActivity.class);
        waitText(state, "申请中");
        assertTrue(find(state, "香蕉坏了") != null && find(state, "1件商品") != null);
        type(state, R.id.et_phone, "13800000601");
        type(state, R.id.et_QQ, "12345");
        // A platform appeal takes a phone number and a QQ number, and ends on the success screen.
        state.findViewById(R.id.btn_apply_platform).performClick();
        open(SuccessActivity.class);
    }

    @Test
    public void receivedOrderIsEvaluatedWithStarsTextAndPhotoAndListedInMyEvaluations() throws Exception {
        // Tab 3 holds received orders; btn_2 on the 12.00 one opens the evaluation form.
        ofOrder(orders(3), "合计:￥12.00", R.id.btn_2).performClick();
        EvaluateActivity evaluate = open(EvaluateActivity.class);
        waitText(evaluate, "商家名字:邻里鲜果店");
        // Left before the shop's answer comes, the screen takes the answer without a crash.
        ActivityController<EvaluateActivity> left = Robolectric.buildActivity(EvaluateActivity.class, evaluate.getIntent()).create();
        TextView shopName = (TextView) left.get().findViewById(R.id.tv_shop_name);
        left.destroy();
        waitFor(() -> shopName.getText().toString().startsWith("商家名字"));
        evaluate.findViewById(R.id.btn_submit).performClick();
        // Submitting without any stars is refused with a toast.
        waitToast("请选择评分");
        // Each of the three rating rows takes its own star count: four, five and five here.
        evaluate.findViewById(R.id.evaluate1).findViewById(R.id.iv_four).performClick();
        evaluate.findViewById(R.id.evaluate2).findViewById(R.id.iv_five).performClick();
        evaluate.findViewById(R.id.evaluate3).findViewById(R.id.iv_five).performClick();
        type(evaluate, R.id.et_evaluate, "牛奶很新鲜");
        photo(evaluate, R.id.iv_picture1);
        evaluate.findViewById(R.id.btn_submit).performClick();
        open(IssueSuccesActivity.class);
        // A new list of the user's evaluations shows the text just submitted.
        waitText(start(MyEvaluateActivity.class, new Bundle()), "牛奶很新鲜");
        // Opened on the completed tab, the list shows the evaluated order.
        waitText(orders(5), "合计:￥12.00");
    }

    @Test
    public void receivedTakeawayOrderIsEvaluatedFromItsStatusAndItsGoodsShowTheComment() throws Exception {
        // The takeaway order list opens order 202612019622 on its status page.
        OrderActivity order = takeaway(start(OrderWMActivity.class, new Bundle()), "202612019622");
        waitText(order, "已收货");
        find(order, "等待评价").performClick();
        EvaluateActivity evaluate = open(EvaluateActivity.class);
        waitText(evaluate, "订单号码:202612019622");
        // Only the first rating row is set here, and the submit still goes through.
        evaluate.findViewById(R.id.evaluate1).findViewById(R.id.iv_five).performClick();
        type(evaluate, R.id.et_evaluate, "橙子很甜");
        evaluate.findViewById(R.id.btn_submit).performClick();
        open(IssueSuccesActivity.class);

        Bundle goods = new Bundle();
        // Goods 11 is the orange from this order, so its details page shows the new comment beside
        // its price.
        goods.putString("id", "11");
        goods.putString("title", "橙子");
        Activity details = start(DeliveryDetailsActivity.class, goods);
        waitText(details, "橙子很甜");
        assertTrue(find(details, "价格：￥40.00") != null);
        // The shop's reviews show it too, though the user has no avatar.
        Bundle shop = new Bundle();
        shop.putString("shopid", "1");
        Activity food = start(OrderFoodActivity.class, shop);
        // The evaluation tab of shop 1's page lists the same comment.
        food.findViewById(R.id.tv_evaluate).performClick();
        waitText(food, "橙子很甜");
    }

    @Test
    public void takeawayOrdersAreRefundedComplainedAboutAndDeleted() throws Exception {
        Activity list = start(OrderWMActivity.class, new Bundle());
        // Order 202612019620 is paid, so its details offer a return-and-refund action.
        OrderActivity paid = takeaway(list, "202612019620");
        // The details button switches the status page to the order's details, where the refund and
        // appeal actions appear.
        paid.findViewById(R.id.tv_order_details).performClick();
        waitText(paid, "退货退款");
        find(paid, "退货退款").performClick();
        RefundActivity refund = open(RefundActivity.class);
        refund.findViewById(R.id.btn_confirm).performClick();
        // An empty reason is refused before anything is sent.
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        type(refund, R.id.et_why, "不想要了");
        refund.findViewById(R.id.btn_confirm).performClick();
        waitToast("退款申请已提交");

        OrderActivity done = takeaway(list, "202612019621");
        // Order 202612019621 is evaluated, so its page offers the order-again action, and its
        // details carry the appeal action and the ￥44.00 amount.
        waitText(done, "已评价");
        assertTrue(find(done, "再来一单") != null);
        done.findViewById(R.id.tv_order_details).performClick();
        waitText(done, "申诉");
        assertTrue(find(done, "￥44.00") != null);
        find(done, "申诉").performClick();
        FeedbackActivity complaint = open(FeedbackActivity.class);
        type(complaint, R.id.et_feedback, "送餐太慢");
        type(complaint, R.id.et_feedback_phone, "13800000601");
        // A complaint with a text and a phone number is accepted with a toast.
        complaint.findViewById(R.id.btn_feedback).performClick();
        waitToast("提交成功！");

        // The delete button sits in the row of the order in the list screen opened at the start of
        // this test, not on the status page.
        ofOrder(list, "订单号:202612019621", R.id.btn_order_delete).performClick();
        confirmDialog();
        // The row goes at once; the screen does not wait for the delete request.
        waitFor(() -> find(list, "订单号:202612019621") == null);
        // Gives the delete request time to reach the backend before a fresh list is loaded.
        Thread.sleep(500);
        Activity again = start(OrderWMActivity.class, new Bundle());
        // The refund-pending order from the start of the test shows that the fresh list has
        // loaded, and the deleted order must be missing from it.
        waitText(again, "退款中");
        assertTrue(find(again, "订单号:202612019621") == null);
    }
}
