/*
 * Collects the view ids of the widget, list row and notification layouts as static constants, so
 * the builders and tests look up views through one class.
 */
package com.example.widghts;

/**
 * View ids of the widget, list row and notification layouts.
 */
public final class ViewIds {
    /**
     * All three widget sizes use these ids, but the small layout has no rangeTextView, so a lookup
     * for it there finds null.
     */
    public static final int widgetBackground = R.id.widgetBackground;
    public static final int themeIcon = R.id.themeIcon;
    public static final int weatherIcon = R.id.weatherIcon;
    public static final int cityName = R.id.cityName;
    public static final int weatherDescription = R.id.weatherDescription;
    public static final int temperature = R.id.temperature;
    public static final int updateTextView = R.id.updateTextView;
    public static final int rangeTextView = R.id.rangeTextView;
    public static final int largeListView = R.id.largeListView;
    public static final int widgetListView = R.id.widgetListView;
    public static final int itemRootView = R.id.itemRootView;
    public static final int dayTextView = R.id.dayTextView;
    public static final int iconImageView = R.id.iconImageView;
    public static final int descriptionTextView = R.id.descriptionTextView;
    public static final int tempTextView = R.id.tempTextView;
    /**
     * These ids belong to the notification layout, which also reuses cityName, weatherDescription
     * and weatherIcon.
     */
    public static final int notificationRoot = R.id.notificationRoot;
    public static final int updateTime = R.id.updateTime;
    public static final int currentTemp = R.id.currentTemp;
    public static final int maxTemp = R.id.maxTemp;
    public static final int minTemp = R.id.minTemp;

    private ViewIds() {
    }
}
