package com.by.yuquan.app.shopinfo;

import java.io.Serializable;
import java.util.List;

/**
 * A goods item as the goods screens get it: the one intent extra "goods".
 */
public class Goods implements Serializable {
    public String id;
    public String name;
    public String description;
    public String price;
    public String couponPrice;
    public String couponAmount;
    public String sales;
    public String commission;
    public String shopName;
    public String shopUrl;
    public String couponUrl;
    public List<String> images;
    public String detailHtml;
    public String shareText;
    public String recommendText;
    public String downloadUrl;
}
