package com.by.yuquan.app.home.search;

/**
 * One entry of a sort popup: the id reported when it is chosen and the text shown.
 */
public class SortModel {
    private final int id;
    private final String name;

    public SortModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
