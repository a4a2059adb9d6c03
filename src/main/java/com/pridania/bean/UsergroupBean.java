package com.pridania.bean;

/**
 * A poster's user group; its title is shown as the level badge.
 */
public class UsergroupBean {
    private String title;

    public String getTitle() { return title; }
}
