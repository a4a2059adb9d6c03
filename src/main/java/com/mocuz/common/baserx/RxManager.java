package com.mocuz.common.baserx;

/**
 * Holds a screen's subscriptions; the screens only create it and hand it on.
 */
public class RxManager {
}
