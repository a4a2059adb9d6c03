package com.pridania.bean;

/**
 * An ad in any list. typedata is a JSON object: "url" for a web ad, else the "id" of a thread or
 * topic. involcount is a topic's participant count, fetched on its own.
 */
public class AdveanBean {
    private String typename;
    private String image;
    private String title;
    private String typedata;
    private String involcount;

    public String getTypename() { return typename; }
    public String getImage() { return image; }
    public String getTitle() { return title; }
    public String getTypedata() { return typedata; }
    public String getInvolcount() { return involcount; }
    public void setInvolcount(String involcount) { this.involcount = involcount; }
}
