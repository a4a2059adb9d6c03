package com.pridania.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pridania.ui.bbs.bean.BbsIndexBean;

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
     * A feed row: a thread's fields serve the "0" mode, and img, title, popularity, showtime,
     * lengthtime, extra and total the other modes; type and cid route taps in both.
     */
    public static class ContentBean extends BbsIndexBean.SectionBean {
        private String type;
        private String cid;
        private String title;
        private String popularity;
        private String showtime;
        private String lengthtime;
        private String extra;
        private List<String> img = new ArrayList<>();
        private String total;

        public String getType() { return type; }
        public String getCid() { return cid; }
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
