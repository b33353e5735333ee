package com.example.widghts;

/**
 * Layouts of the three widget sizes, their list rows and the notification.
 */
public final class LayoutIds {
    public static final int largeLayout = R.layout.large_widget;
    public static final int widgetLayout = R.layout.widget;
    public static final int smallLayout = R.layout.small_widget;
    public static final int largeItemLayout = R.layout.large_item;
    public static final int widgetItemLayout = R.layout.widget_item;
    public static final int notificationLayout = R.layout.notification_layout;

    private LayoutIds() {
    }
}
