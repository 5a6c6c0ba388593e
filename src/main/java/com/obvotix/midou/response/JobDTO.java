/*
 * Base for every job entry in list and detail replies, which extend it. Gson fills it from keys
 * matching the field names. money and money_type stay strings, so any number formatting is left to
 * whoever displays them.
 */
package com.obvotix.midou.response;

/**
 * One job as the lists show it.
 */
public class JobDTO {
    private String id;
    private String title;
    private String money;
    private String money_type;
    private String province;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_type() {
        return money_type;
    }

    public String getProvince() {
        return province;
    }
}
