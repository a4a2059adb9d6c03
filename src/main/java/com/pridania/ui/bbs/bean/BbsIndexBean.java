/*
 * Models the "bbs" JSON document as Gson fills it: a list of SectionBean rows. Each row is a
 * thread, or an ad when adtype is set, with the ad's own data in advean. SectionBean is also the
 * base of the boot feed rows and the section rows, which add their own fields to it.
 */
package com.pridania.ui.bbs.bean;

import com.pridania.bean.AdveanBean;
import com.pridania.bean.UsergroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The "bbs" document: the forum's thread list.
 */
public class BbsIndexBean {
    /**
     * Initialized so a document without "section" yields an empty list instead of null; an
     * explicit JSON null would still replace it.
     */
    private List<SectionBean> section = new ArrayList<>();

    public List<SectionBean> getSection() { return section; }

    /**
     * A thread, or an ad when adtype is set.
     */
    public static class SectionBean {
        private String adtype;
        private String tid;
        private String uid;
        private AdveanBean advean;
        /**
         * Empty by default, so callers can check the picture count without a null test.
         */
        private List<String> pics = new ArrayList<>();
        private String author;
        private String default_avatar;
        private String avatar;
        /**
         * Null when the poster's entry has no "usergroup"; LevelView.setData shows an empty badge
         * for null.
         */
        private UsergroupBean usergroup;
        private String subject;
        private String views;
        private String time;
        private String lastpost;

        public String getAdtype() { return adtype; }
        public String getTid() { return tid; }
        public String getUid() { return uid; }
        public AdveanBean getAdvean() { return advean; }
        public List<String> getPics() { return pics; }
        public String getAuthor() { return author; }
        public String getDefault_avatar() { return default_avatar; }
        public String getAvatar() { return avatar; }
        public UsergroupBean getUsergroup() { return usergroup; }
        public String getSubject() { return subject; }
        public String getViews() { return views; }
        public String getTime() { return time; }
        public String getLastpost() { return lastpost; }
    }
}
