package com.pridania.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The "boot" document: the feed mode, the top boards, the index feed and the news entries.
 */
public class BootBean {
    private String pool_status;
    private List<BbsTopBean> bbstop = new ArrayList<>();
    private List<ContentBean> content = new ArrayList<>();
    private List<Newslist_Bean> newslist = new ArrayList<>();

    public String getPool_status() { return pool_status; }
    public List<BbsTopBean> getBbstop() { return bbstop; }
    public List<ContentBean> getContent() { return content; }
    public List<Newslist_Bean> getNewslist() { return newslist; }

    public static class BbsTopBean {
        private String icon;
        private String blockname;
        private String target_id;

        public String getIcon() { return icon; }
        public String getBlockname() { return blockname; }
        public String getTarget_id() { return target_id; }
    }

    /**
     * A feed row. pics, author, avatar, subject, views and time serve the "0" mode; img, title,
     * popularity, showtime, lengthtime, extra and total the other modes.
     */
    public static class ContentBean {
        private String adtype;
        private String type;
        private String cid;
        private String tid;
        private AdveanBean advean;
        private List<String> pics = new ArrayList<>();
        private String author;
        private String default_avatar;
        private String avatar;
        private UsergroupBean usergroup;
        private String subject;
        private String views;
        private String time;
        private String title;
        private String popularity;
        private String showtime;
        private String lengthtime;
        private String extra;
        private List<String> img = new ArrayList<>();
        private String total;

        public String getAdtype() { return adtype; }
        public String getType() { return type; }
        public String getCid() { return cid; }
        public String getTid() { return tid; }
        public AdveanBean getAdvean() { return advean; }
        public List<String> getPics() { return pics; }
        public String getAuthor() { return author; }
        public String getDefault_avatar() { return default_avatar; }
        public String getAvatar() { return avatar; }
        public UsergroupBean getUsergroup() { return usergroup; }
        public String getSubject() { return subject; }
        public String getViews() { return views; }
        public String getTime() { return time; }
        public String getTitle() { return title; }
        public String getPopularity() { return popularity; }
        public String getShowtime() { return showtime; }
        public String getLengthtime() { return lengthtime; }
        public String getExtra() { return extra; }
        public List<String> getImg() { return img; }
        public String getTotal() { return total; }
    }

    /**
     * A news entry; every entry is of the one news row type.
     */
    public static class Newslist_Bean implements MultiItemEntity {
        public static final int TYPE_NEWS = 1;

        @Override
        public int getItemType() { return TYPE_NEWS; }
    }
}
