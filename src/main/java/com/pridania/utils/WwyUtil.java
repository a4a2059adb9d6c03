package com.pridania.utils;

public class WwyUtil {

    /** The request path of a topic's participant count. */
    public static String setTopicAdData(String tid) {
        return "topic/" + tid;
    }
}
