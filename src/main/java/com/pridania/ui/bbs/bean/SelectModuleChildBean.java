package com.pridania.ui.bbs.bean;

/**
 * An entry of the "module" document.
 */
public class SelectModuleChildBean {
    private String name;

    public String getName() { return name; }
}
