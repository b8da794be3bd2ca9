package com.syvalor.shoppingguide.model;

import java.util.List;

/**
 * 个人中心配置: the config image and the entries of the three tool grids.
 */
public class PersonalConfigBean {

    private String config_image;
    private List<EntryBean> tk_tools;
    private List<EntryBean> activities;
    private List<EntryBean> tools;

    public String getConfig_image() {
        return config_image;
    }

    public List<EntryBean> getTk_tools() {
        return tk_tools;
    }

    public List<EntryBean> getActivities() {
        return activities;
    }

    public List<EntryBean> getTools() {
        return tools;
    }
}
