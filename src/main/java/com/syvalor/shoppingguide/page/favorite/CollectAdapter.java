/*
 * Goods list with a tick box on each row. setManaging shows the boxes and clears the ticks, check
 * ticks many rows at once, and the box listener keeps checkedIds in step with taps, holding each
 * id at most once.
 */
package com.syvalor.shoppingguide.page.favorite;

import android.view.View;
import android.widget.CompoundButton;

import com.syvalor.shoppingguide.model.GoodsBean;
import com.syvalor.shoppingguide.ui.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表: in manage mode each goods has a box to tick.
 */
public class CollectAdapter extends GoodsAdapter {

    private final List<Integer> checkedIds = new ArrayList<>();
    private boolean managing;

    public void setManaging(boolean managing) {
        this.managing = managing;
        checkedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Ticks or unticks all goods, or only those no longer on offer.
     */
    public void check(boolean checked, boolean invalidOnly) {
        for (GoodsBean item : goods) {
            if (!invalidOnly || !item.isValid()) {
                // Integer.valueOf makes this remove the id as a value, where remove(int) would
                // take it as an index. Removing before adding keeps each id once, so ticking all
                // twice still leaves [3, 7], not [3, 7, 3, 7].
                checkedIds.remove(Integer.valueOf(item.getId()));
                if (checked) {
                    checkedIds.add(item.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<Integer> getCheckedIds() {
        return checkedIds;
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Integer id = goods.get(position).getId();
        holder.check.setVisibility(managing ? View.VISIBLE : View.GONE);
        // The holder may be recycled from another row; dropping the old listener first stops
        // setChecked from firing it and changing that other row's id.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(checkedIds.contains(id));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedIds.remove(id);
                if (isChecked) {
                    checkedIds.add(id);
                }
            }
        });
    }
}
