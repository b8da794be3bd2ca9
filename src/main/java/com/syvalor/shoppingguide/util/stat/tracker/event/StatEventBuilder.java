/*
 * A mutable holder for the five text fields of a statistics event. Each field starts as an empty
 * string rather than null.
 */
package com.syvalor.shoppingguide.util.stat.tracker.event;

/**
 * 统计事件
 */
public class StatEventBuilder {

    /**
     * Because of these empty defaults, the getters return non-null values until a setter is given
     * null.
     */
    private String eventType = "";
    private String eventName = "";
    private String pageName = "";
    private String eventMode = "";
    private String eventExtra = "";

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getEventMode() {
        return eventMode;
    }

    public void setEventMode(String eventMode) {
        this.eventMode = eventMode;
    }

    public String getEventExtra() {
        return eventExtra;
    }
}
