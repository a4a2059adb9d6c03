/*
 * Models the "section/<fid>" document that SectionListActivity fills its three lists from. Nested
 * objects are created up front, so the chain getSort().getData().getChoices() returns an empty
 * list when the document leaves out "sort" or "data".
 */
package com.pridania.ui.bbs.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The "section/<fid>" document: a section's threads, its sub-sections and its sort choices.
 */
public class SectionListBean {
    private List<SectionBean> section = new ArrayList<>();
    private List<SubBean> sub = new ArrayList<>();
    /**
     * A non-null default, so a missing "sort" key still leads down to an empty choice list.
     */
    private SortBean sort = new SortBean();

    public List<SectionBean> getSection() { return section; }
    public List<SubBean> getSub() { return sub; }
    public SortBean getSort() { return sort; }

    /**
     * A thread row drawn by template "7", "8" or "9"; field1 to field5 are the template's lines.
     */
    public static class SectionBean extends BbsIndexBean.SectionBean {
        /**
         * Held as a string, so comparisons are against "7", "8" or "9", not ints.
         */
        private String template;
        private String field1;
        private String field2;
        private String field3;
        private String field4;
        private String field5;

        public String getTemplate() { return template; }
        public String getField1() { return field1; }
        public String getField2() { return field2; }
        public String getField3() { return field3; }
        public String getField4() { return field4; }
        public String getField5() { return field5; }
    }

    /**
     * A sub-section entry; only its name is read from the document.
     */
    public static class SubBean {
        private String name;

        public String getName() { return name; }
    }

    public static class SortBean {
        private DataBean data = new DataBean();

        public DataBean getData() { return data; }

        public static class DataBean {
            private List<ChoicesBean> choices = new ArrayList<>();

            public List<ChoicesBean> getChoices() { return choices; }

            /**
             * One sort choice; fieldname is the only value kept from the server's entry.
             */
            public static class ChoicesBean {
                private String fieldname;

                public String getFieldname() { return fieldname; }
            }
        }
    }
}
