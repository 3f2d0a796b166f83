/*
 * Shows one product row from GoodBean.ContentBean with a quantity counter and an add-to-cart
 * button, and reports cart changes through EventBusUtil. The quantity is kept only as the text of
 * goodsNumTv and is parsed back on each click. isAdd records whether the product has been put in
 * the cart. Before the add button is pressed, plus and minus only change the count; afterwards
 * each change posts a plus, minus or zero event carrying the product's id, count and points.
 * setItem resets the counter and button only when the holder receives a product with a different
 * id.
 */
package com.example.jingw.jingweirecyle.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.GoodBean;
import com.example.jingw.jingweirecyle.util.EventBusUtil;
import com.example.jingw.jingweirecyle.util.ImageUtils;
import com.example.jingw.jingweirecyle.util.IntegerUtil;
import com.example.jingw.jingweirecyle.util.ListUtil;
import com.example.jingw.jingweirecyle.util.ToastUtil;
import com.example.jingw.jingweirecyle.util.UIUtil;

public class GoodListViewHolder extends BaseViewHolder {
    @BindView(R.id.shop_goods_iv)
    ImageView shopGoodsIv;
    @BindView(R.id.goods_name_tv)
    TextView goodsNameTv;
    @BindView(R.id.goods_point_tv)
    TextView goodsPointTv;
    @BindView(R.id.decrease_goods_tv)
    Button decreaseGoodsTv;
    @BindView(R.id.goods_num_tv)
    TextView goodsNumTv;
    @BindView(R.id.increase_goods_tv)
    Button increaseGoodsTv;
    @BindView(R.id.add_in_cart_btn)
    Button addInCartBtn;

    /**
     * Current product. setItem compares its id with the incoming one to tell a new product apart
     * from a rebind of the same product.
     */
    private GoodBean.ContentBean mItemBean;
    private int mPosition;

    /**
     * True from the add-button press until the count drops to zero or the holder gets another
     * product. It decides whether plus and minus post events.
     */
    private boolean isAdd;


    /**
     * Instantiation Constructor
     *
     * @param itemView
     */
    public GoodListViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * Set the value of the information inside the view
     *
     * @param itemBean
     * @param position
     */
    public void setItem(GoodBean.ContentBean itemBean, int position) {
        // A holder rebound to another product starts that product at 0 and out of the cart.
        if (mItemBean == null || mItemBean.getId() != itemBean.getId()) {
            isAdd = false;
            goodsNumTv.setText("0");
            addInCartBtn.setClickable(true);
            addInCartBtn.setBackgroundColor(UIUtil.getColor(R.color.search_btn_color));
            addInCartBtn.setText("加入兑换车");
        }
        mItemBean = itemBean;
        mPosition = position;
        goodsNameTv.setText(mItemBean.getName());
        goodsPointTv.setText(mItemBean.getPoint() + "积分");
        // Only the first resource's URL is loaded. When the list is empty no load happens, and the
        // image view is left as it was.
        if (!ListUtil.isEmpty(mItemBean.getResources())){
            ImageUtils.loadImage(mItemBean.getResources().get(0).getResourceUrl(), shopGoodsIv);
        }

    }

    /**
     * One handler serves all three buttons and picks its branch by view id. The binding class
     * wires it through a debouncing listener.
     */
    @OnClick({R.id.increase_goods_tv, R.id.add_in_cart_btn,R.id.decrease_goods_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.increase_goods_tv:
                // The count is read back from the text, so "3" becomes 4 and is shown at once. A
                // plus event is posted only if the product is already in the cart.
                int goodsNumIncrease = IntegerUtil.parseInt(goodsNumTv.getText().toString()) + 1;
                goodsNumTv.setText(String.valueOf(goodsNumIncrease));
                if (isAdd){
                    EventBusUtil.postGoodPlusInfo(mItemBean.getId(), goodsNumIncrease, mItemBean.getPoint(),mItemBean.getName());
                }
                break;
            case R.id.add_in_cart_btn:
                // Set before posting, so later plus and minus clicks send events for this product.
                isAdd = true;
                // Stays empty when the product has no resources, so the cart event carries an
                // empty URL.
                String url = "";
                if (!ListUtil.isEmpty(mItemBean.getResources())){
                    url = mItemBean.getResources().get(0).getResourceUrl();
                }
                // The cart event carries the count shown at this moment, which is 0 if plus was
                // never pressed.
                EventBusUtil.postGoodCartInfo(mItemBean.getId(), IntegerUtil.parseInt(goodsNumTv.getText().toString()),mItemBean.getPoint(),mItemBean.getName(), url);
                addInCartBtn.setBackgroundColor(UIUtil.getColor(R.color.background_color));
                addInCartBtn.setText("已加入");
                // Stays unclickable until the count returns to zero, where the decrease branch
                // turns it back on.
                addInCartBtn.setClickable(false);


                break;
            case R.id.decrease_goods_tv:
                int goodsNumDecrease = IntegerUtil.parseInt(goodsNumTv.getText().toString()) - 1;
                // From 0, a minus click would give -1. Instead the count stays at 0, a toast is
                // shown and no event is sent.
                if (goodsNumDecrease < 0){
                    goodsNumTv.setText("0");
                    ToastUtil.showShortToast("商品数量不能小于0！");
                }else {
                    // Reaching zero clears isAdd before the check below. So 1 to 0 posts only the
                    // zero event (for a product in the cart), while 2 to 1 posts a minus event with 1.
                    if (goodsNumDecrease == 0){
                        if (isAdd) {
                            EventBusUtil.postGoodZero(mItemBean.getId(),goodsNumDecrease,mItemBean.getPoint());
                        }
                        isAdd =false;
                        addInCartBtn.setClickable(true);
                        addInCartBtn.setBackgroundColor(UIUtil.getColor(R.color.search_btn_color));
                        addInCartBtn.setText("加入兑换车");
                    }
                    goodsNumTv.setText(String.valueOf(goodsNumDecrease));

                    if (isAdd){

                        EventBusUtil.postGoodMinusInfo(mItemBean.getId(), goodsNumDecrease, mItemBean.getPoint());
                    }
                }
                break;

        }
    }

    /**
     * Inflates shop_info_item under parent. The holder shows nothing until setItem is called.
     */
    public static GoodListViewHolder newInstance(@NonNull ViewGroup parent) {
        return new GoodListViewHolder(UIUtil.inflate(R.layout.shop_info_item, parent));
    }


}
