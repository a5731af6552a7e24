/*
 * Fills the menu in two stages and keeps each count in step with the local cart table. Setup sends
 * the category request, which gives every category an empty slot in goodsLists and then asks for
 * that category's goods, with answers landing in any order. Counts live on the ShoppingTrolleyBean
 * objects: goodsList only references one category's beans, so row clicks change the very objects
 * that cartLines, the cart bar and settling read. changeNumber writes each change to DBHelper at
 * once, and restoreNumbers reads the table back after each category loads and on resume.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShopProduct;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.CowryBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GoodsTypeBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ShopTopBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShoppingTrolleyBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.DeliveryDetailsActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PlaceOrderActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Goods tab of a takeaway shop (OrderFoodActivity): categories on the left, the goods of the
 * chosen category on the right, and a cart bar. Cart lines are kept per user and shop in the
 * ShoppingTrolleyBean table; settling opens PlaceOrderActivity with the lines and the shop's
 * delivery and discount terms. Scrolling the goods away from the top asks the host to hide its
 * shop header, and back at the top to show it.
 */
public class ProductsFragment extends BaseFrament implements View.OnClickListener {

    private ListView lv_type, lv_goods;
    private TextView tv_all_money, tv_cart_number;
    private Button btn_settle;
    /**
     * Set by the cast in onAttach, so this fragment can only attach to an OrderFoodActivity;
     * shopID, rest, limitcost and the delivery and discount values are read from it directly each
     * time they are needed.
     */
    private OrderFoodActivity host;
    private Context context;
    /**
     * shopName, controltype and limitzhekoucost come from the shopTop answer and stay null until
     * it arrives.
     */
    private String uid, shopName, controltype, limitzhekoucost;
    /**
     * Category names shown on the left; index i here matches index i of goodsLists.
     */
    private List<String> typeList = new ArrayList<>();
    /** Goods of every category, in the order of typeList. */
    private List<List<ShoppingTrolleyBean>> goodsLists = new ArrayList<>();
    /** Goods of the chosen category, shown on the right. */
    private List<ShoppingTrolleyBean> goodsList = new ArrayList<>();
    private ArrayAdapter<String> typeAdapter;
    private GoodsAdapter goodsAdapter;
    private OnScrollowListener onScrollowListener;
    /**
     * Last header state reported to the listener; it starts true and lets onScroll report only
     * changes, not every scroll frame.
     */
    private boolean headerShown = true;
    /**
     * Always two decimals and at least one integer digit, e.g. 4.5 becomes "4.50" and 0 becomes
     * "0.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Response bodies arrive as generic objects, so they are turned back into JSON text with this
     * and parsed again into typed beans.
     */
    Gson gson = new Gson();

    /**
     * The host implements this to show its header (setVisity) or hide it (setGone).
     */
    public interface OnScrollowListener {
        void setVisity();

        void setGone();
    }

    public void setOnScrollowListener(OnScrollowListener onScrollowListener) {
        this.onScrollowListener = onScrollowListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (OrderFoodActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products, container, false);
        lv_type = (ListView) view.findViewById(R.id.lv_type);
        lv_goods = (ListView) view.findViewById(R.id.lv_goods);
        tv_all_money = (TextView) view.findViewById(R.id.tv_all_money);
        tv_cart_number = (TextView) view.findViewById(R.id.tv_cart_number);
        btn_settle = (Button) view.findViewById(R.id.btn_settle);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // APIUtil is initialised here, before the first getResult call below.
        APIUtil.init(context);
        // Concatenating with "" turns the stored uid into the string used in request bodies and
        // cart queries.
        uid = "" + SharedPreferencesUtils.getUid(context);
        typeAdapter = new ArrayAdapter<>(context, R.layout.item_merchandise_type, typeList);
        lv_type.setAdapter(typeAdapter);
        // Single choice mode lets getTypeGoods read the chosen category through
        // getCheckedItemPosition.
        lv_type.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showType(position);
            }
        });
        goodsAdapter = new GoodsAdapter();
        lv_goods.setAdapter(goodsAdapter);
        lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes goodsList, the same list the goods adapter draws from.
                bundle.putString("id", goodsList.get(position).getGoodid());
                bundle.putString("title", goodsList.get(position).getGoods());
                startActivity(DeliveryDetailsActivity.class, bundle, context);
            }
        });
        lv_goods.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // At the top means the first visible row is item 0 and is not scrolled up. A first
                // row whose top sits at -20 pixels counts as scrolled away, and an empty list
                // counts as at the top.
                boolean atTop = firstVisibleItem == 0 && (view.getChildCount() == 0 || view.getChildAt(0).getTop() >= 0);
                // headerShown only changes while a listener exists, so if no listener is set, the
                // first change after one is set is still reported.
                if (atTop != headerShown && onScrollowListener != null) {
                    headerShown = atTop;
                    if (atTop) {
                        onScrollowListener.setVisity();
                    } else {
                        onScrollowListener.setGone();
                    }
                }
            }
        });
        btn_settle.setOnClickListener(this);
        // Drawn before any goods load, so the bar starts at 0 pieces with the button disabled.
        setCartBar();
        // The two requests run independently and may answer in either order.
        getTopResult();
        getGoodsResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An order placed meanwhile empties this shop's cart, so the counts are read again.
        if (goodsAdapter != null) {
            restoreNumbers();
        }
    }

    /**
     * Copies one category's bean references into goodsList, marks that category checked and
     * scrolls the goods to the top, which can in turn make onScroll report the header as shown.
     */
    private void showType(int position) {
        lv_type.setItemChecked(position, true);
        goodsList.clear();
        goodsList.addAll(goodsLists.get(position));
        goodsAdapter.notifyDataSetChanged();
        lv_goods.setSelection(0);
    }

    /**
     * Sets each goods count from this user's stored cart lines of the shop (0 when absent).
     */
    private void restoreNumbers() {
        List<ShoppingTrolleyBean> cart = DBHelper.findAllShoppingTrolleyBean(uid, host.shopID);
        for (List<ShoppingTrolleyBean> goods : goodsLists) {
            for (ShoppingTrolleyBean bean : goods) {
                // Each bean is reset to 0 first, so goods dropped from the table elsewhere show 0;
                // if two lines share one goodid, the later line's count wins.
                bean.setNumber(0);
                for (ShoppingTrolleyBean line : cart) {
                    if (line.getGoodid().equals(bean.getGoodid())) {
                        bean.setNumber(line.getNumber());
                    }
                }
            }
        }
        goodsAdapter.notifyDataSetChanged();
        setCartBar();
    }

    /**
     * change is +1 or -1 from the row buttons. Trace: 0+1=1 inserts a row carrying shopName; 1+1=2
     * and 2-1=1 update the stored count; 1-1=0 deletes it. number==1 with a positive change can
     * only come from 0, so each good is inserted once.
     */
    private void changeNumber(ShoppingTrolleyBean bean, int change) {
        int number = bean.getNumber() + change;
        bean.setNumber(number);
        // Clamped at 0 so the count cannot go below zero, and the row is removed from the table.
        if (number <= 0) {
            bean.setNumber(0);
            DBHelper.delShoppingTrolleyBean(uid, host.shopID, bean.getGoodid());
        } else if (number == 1 && change > 0) {
            bean.setShopName(shopName);
            DBHelper.addShoppingTrolleyBean(uid, bean);
        } else {
            DBHelper.updataShoppingTrolleyBean(uid, host.shopID, bean.getGoodid(), number);
        }
        goodsAdapter.notifyDataSetChanged();
        setCartBar();
    }

    /**
     * Scans every category, not only the one shown, and returns the live beans whose count is
     * above 0.
     */
    private List<ShoppingTrolleyBean> cartLines() {
        List<ShoppingTrolleyBean> lines = new ArrayList<>();
        for (List<ShoppingTrolleyBean> goods : goodsLists) {
            for (ShoppingTrolleyBean bean : goods) {
                if (bean.getNumber() > 0) {
                    lines.add(bean);
                }
            }
        }
        return lines;
    }

    private double cartSum() {
        double sum = 0;
        for (ShoppingTrolleyBean bean : cartLines()) {
            // Prices are strings and are parsed on each call, e.g. price "12.5" with count 2 adds
            // 25.0.
            sum += Double.parseDouble(bean.getPrice()) * bean.getNumber();
        }
        return sum;
    }

    /**
     * The settle button works only while the shop is open, the cart is not empty and the goods
     * reach the shop's minimum order amount (limitcost).
     */
    private void setCartBar() {
        // number counts pieces, not lines: 2 of one good and 3 of another make 5.
        int number = 0;
        for (ShoppingTrolleyBean bean : cartLines()) {
            number += bean.getNumber();
        }
        double sum = cartSum();
        tv_cart_number.setText("共" + number + "件");
        tv_all_money.setText("￥" + df.format(sum));
        // The rest check comes before the minimum check: a closed shop keeps the button off
        // whatever the cart holds.
        if (host.rest) {
            btn_settle.setText("商家休息中");
            btn_settle.setEnabled(false);
        } else if (number > 0 && sum < host.limitcost) {
            btn_settle.setText("还差￥" + df.format(host.limitcost - sum) + "起送");
            btn_settle.setEnabled(false);
        } else {
            btn_settle.setText("去结算");
            btn_settle.setEnabled(number > 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Each cart line becomes a ShopProduct. Bag cost is charged per piece, e.g. 1.0 for 3
        // pieces plus 0.5 for 2 pieces gives a bagCost of 4.0.
        ArrayList<ShopProduct> products = new ArrayList<>();
        double bagCost = 0;
        for (ShoppingTrolleyBean bean : cartLines()) {
            ShopProduct product = new ShopProduct();
            product.setId(bean.getGoodid());
            product.setGoods(bean.getGoods());
            product.setPicture(bean.getPicture());
            product.setPrice(bean.getPrice());
            product.setNumber(bean.getNumber());
            products.add(product);
            bagCost += bean.getBagcost() * bean.getNumber();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", products);
        bundle.putString("shopid", host.shopID);
        bundle.putString("shopName", shopName);
        bundle.putString("shopUrl", host.imgUrl);
        bundle.putDouble("bagCost", bagCost);
        bundle.putInt("extract", host.extract);
        bundle.putInt("status", host.status);
        // The shop name is sent a second time under "names", and controlcontent is sent both as
        // text and as a double, under separate keys.
        bundle.putString("names", shopName);
        bundle.putString("controltypes", controltype);
        bundle.putString("mjlimitcosts", "" + host.mjlimitcost);
        bundle.putString("limitzhekoucosts", limitzhekoucost);
        bundle.putString("controlcontents", "" + host.controlcontent);
        bundle.putDouble("controlcontent", host.controlcontent);
        bundle.putDouble("distributionMoney", host.distributionMoney);
        // The total is summed again from the same cart lines, so it matches the products sent.
        bundle.putDouble("sum", cartSum());
        startActivity(PlaceOrderActivity.class, bundle, context);
    }

    /**
     * Body of the shopTop request: the host's shop and this user.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shopid", host.shopID);
        body.put("uid", uid);
        return body;
    }

    /**
     * The host keeps the shop name and discount type private, so they are read here from the same
     * "shopTop" answer.
     */
    private void getTopResult() {
        // Each of the three non-success callbacks leaves the three fields as they were.
        APIUtil.getResult("shopTop", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                ShopTopBean shopTopBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopTopBean>() {
                }.getType());
                if (shopTopBean.getMsg() != null) {
                    shopName = shopTopBean.getMsg().getShopname();
                    controltype = shopTopBean.getMsg().getControltype();
                    limitzhekoucost = shopTopBean.getMsg().getLimitzhekoucost();
                }
            }

            @Override
            public void error(Response<Object> response) {

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * The sections are the shop's goods types ("shop_mall_type"); each section's goods come from
     * "shop_goods" asked with that type.
     */
    private void getGoodsResult() {
        HashMap<String, String> body = new HashMap<>();
        body.put("shopid", host.shopID);
        body.put("actiontype", "get");
        APIUtil.getResult("shop_mall_type", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    // The msg value is taken as text and handed to Gson to be parsed as a list of
                    // goods types.
                    String msg = new JSONObject(gson.toJson(response.body())).getString("msg");
                    List<GoodsTypeBean> types = gson.fromJson(msg, new TypeToken<List<GoodsTypeBean>>() {
                    }.getType());
                    // Both lists are cleared together and grown together in the loop, which keeps
                    // their indexes aligned.
                    typeList.clear();
                    goodsLists.clear();
                    for (int i = 0; i < types.size(); i++) {
                        typeList.add(types.get(i).getType_name());
                        // The empty slot is added before the goods are requested, so the answer
                        // for type i always finds index i of goodsLists ready.
                        goodsLists.add(new ArrayList<ShoppingTrolleyBean>());
                        getTypeGoods(i, types.get(i));
                    }
                    // Only the names are drawn here; the goods list stays as it is until a
                    // category's goods arrive.
                    typeAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    Log.e("shop_mall_type", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void error(Response<Object> response) {
            }

            @Override
            public void failure(Throwable t) {
            }

            @Override
            public void jsonFail(Exception e) {
            }
        });
    }

    /**
     * index and type are final so the answer callback can fill the right slot and tag each bean
     * with its category name.
     */
    private void getTypeGoods(final int index, final GoodsTypeBean type) {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "synthesis");
        body.put("shopid", host.shopID);
        body.put("max", "ASC");
        body.put("type", type.getId());
        APIUtil.getResult("shop_goods", body, new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                CowryBean cowryBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<CowryBean>() {
                }.getType());
                // New beans are appended to this category's slot; showType and restoreNumbers then
                // make them visible and give them their counts.
                List<ShoppingTrolleyBean> beans = goodsLists.get(index);
                for (CowryBean.MsgBean good : cowryBean.getMsg()) {
                    ShoppingTrolleyBean bean = new ShoppingTrolleyBean();
                    bean.setShopid(host.shopID);
                    bean.setGoodid(good.getId());
                    bean.setGoods(good.getName());
                    bean.setPicture(good.getImg1());
                    bean.setPrice(good.getCost());
                    bean.setBagcost(good.getBagcost());
                    // Monthly sales arrive as a string and are parsed to an int.
                    bean.setMonthly(Integer.parseInt(good.getSales()));
                    bean.setType(type.getType_name());
                    beans.add(bean);
                }
                // If nothing is checked yet, category 0 counts as shown. Trace: if the user has
                // picked 2, type 0 arriving changes nothing on screen and type 2 arriving redraws
                // it; if nothing is picked, type 0 arriving shows it and checks it.
                int shown = lv_type.getCheckedItemPosition();
                if (index == (shown == ListView.INVALID_POSITION ? 0 : shown)) {
                    showType(index);
                }
                // Runs after every category so its new beans take their stored counts and the cart
                // bar is recomputed.
                restoreNumbers();
            }

            @Override
            public void error(Response<Object> response) {
            }

            @Override
            public void failure(Throwable t) {
            }

            @Override
            public void jsonFail(Exception e) {
            }
        });
    }

    /**
     * Draws goodsList; rows are recycled through ViewHolder tags.
     */
    class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public ShoppingTrolleyBean getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_merchandise, parent, false);
                holder = new ViewHolder();
                holder.iv_merchandise = (ImageView) convertView.findViewById(R.id.iv_merchandise);
                holder.iv_minus = (ImageView) convertView.findViewById(R.id.iv_minus);
                holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_monthly = (TextView) convertView.findViewById(R.id.tv_monthly);
                holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.tv_sell_out = (TextView) convertView.findViewById(R.id.tv_sell_out);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ShoppingTrolleyBean bean = getItem(position);
            // A null or empty picture skips Picasso and shows the placeholder at once.
            if (bean.getPicture() != null && bean.getPicture().length() > 0) {
                Picasso.with(context).load(bean.getPicture()).placeholder(R.mipmap.nomal).error(R.mipmap.nomal).into(holder.iv_merchandise);
            } else {
                holder.iv_merchandise.setImageResource(R.mipmap.nomal);
            }
            holder.tv_name.setText(bean.getGoods());
            holder.tv_monthly.setText("月售" + bean.getMonthly());
            holder.tv_price.setText("￥" + bean.getPrice());
            holder.tv_number.setText("" + bean.getNumber());
            // INVISIBLE, unlike GONE, keeps the minus button and the count in the layout while the
            // count is 0.
            int counting = bean.getNumber() > 0 ? View.VISIBLE : View.INVISIBLE;
            holder.iv_minus.setVisibility(counting);
            holder.tv_number.setVisibility(counting);
            // A sold-out good hides only the add button, so a count already in the cart can still
            // be lowered.
            holder.tv_sell_out.setVisibility(bean.isSellOut() ? View.VISIBLE : View.GONE);
            holder.iv_add.setVisibility(bean.isSellOut() ? View.GONE : View.VISIBLE);
            // Listeners are set on every bind because a recycled row may now show a different
            // bean.
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNumber(bean, 1);
                }
            });
            holder.iv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNumber(bean, -1);
                }
            });
            return convertView;
        }
    }

    static class ViewHolder {
        ImageView iv_merchandise, iv_minus, iv_add;
        TextView tv_name, tv_monthly, tv_number, tv_price, tv_sell_out;
    }
}
