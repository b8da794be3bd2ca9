/*
 * Goods list adapter that holds its own copy of the items. setGoods replaces them all and redraws,
 * and getGoods exposes that same list. Each row shows the title, a price formatted to two decimals
 * or an expired label, and the image when one is present.
 */
package com.syvalor.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app511077.R;
import com.syvalor.shoppingguide.model.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表: image, title and price of each goods.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {

    /**
     * Protected and final, so subclasses may read or change the items but cannot swap the list.
     */
    protected final List<GoodsBean> goods = new ArrayList<>();

    public static class GoodsHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;
        final ImageView image;
        final TextView title;
        final TextView price;

        GoodsHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.cb_goods_select);
            image = (ImageView) itemView.findViewById(R.id.img_goods);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }

    public void setGoods(List<GoodsBean> list) {
        goods.clear();
        // A null list simply empties the adapter; the redraw still happens.
        if (list != null) {
            goods.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        GoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        // For example, a valid price of 9.9 shows as ¥9.90, while an invalid item shows 已失效
        // instead of any price.
        holder.price.setText(item.isValid() ? String.format("¥%.2f", item.getPrice()) : "已失效");
        if (!TextUtils.isEmpty(item.getImage())) {
            Glide.with(holder.image.getContext()).load(item.getImage()).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
