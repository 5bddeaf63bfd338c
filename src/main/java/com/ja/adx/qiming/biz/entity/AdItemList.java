/*
 * Pairs a list of ads with a count. The count is stored as passed and is not taken from
 * items.size().
 */
package com.ja.adx.qiming.biz.entity;

import java.util.List;

/**
 * 广告列表
 */
public class AdItemList {

    private int count;
    private List items;

    public AdItemList(int count, List items) {
        this.count = count;
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

}
