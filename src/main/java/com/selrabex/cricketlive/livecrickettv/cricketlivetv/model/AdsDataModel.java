/*
 * A plain data holder with read-only getters. All four fields are strings and stay null unless
 * something sets them.
 */
package com.selrabex.cricketlive.livecrickettv.cricketlivetv.model;

/**
 * One ad unit from the remote config: the network it belongs to, its unit id, the account and,
 * for banners, the size.
 */
public class AdsDataModel {

    public String accountType;
    public String id;
    public String accountNo;
    public String addSize;

    public String getAccountType() {
        return accountType;
    }

    public String getId() {
        return id;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddSize() {
        return addSize;
    }
}
