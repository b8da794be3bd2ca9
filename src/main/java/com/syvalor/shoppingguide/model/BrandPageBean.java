package com.syvalor.shoppingguide.model;

import java.util.List;

/**
 * 品牌分类页: the brands of a brand category, and their goods.
 */
public class BrandPageBean {

    private List<EntryBean> brands;
    private List<GoodsBean> goods;

    public List<EntryBean> getBrands() {
        return brands;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }
}
