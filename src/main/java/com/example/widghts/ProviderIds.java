/*
 * Maps each drawable that the widgets and the notification use to a static int constant, so views
 * and tests compare image resources by these names. The class only holds constants, and its
 * private constructor keeps it from being instantiated.
 */
package com.example.widghts;

/**
 * Drawables: theme icons, the backgrounds of each widget size by theme, and the weather icons.
 */
public final class ProviderIds {
    public static final int themeIconLight = R.drawable.theme_icon_light;
    public static final int themeIconDark = R.drawable.theme_icon_dark;
    /**
     * Each widget size has three numbered backgrounds. The widget tests expect variant 2 for theme
     * 1 and variant 1 for theme 0.
     */
    public static final int widgetImage1 = R.drawable.widget_bg_1;
    public static final int widgetImage2 = R.drawable.widget_bg_2;
    public static final int widgetImage3 = R.drawable.widget_bg_3;
    public static final int largeImage1 = R.drawable.large_bg_1;
    public static final int largeImage2 = R.drawable.large_bg_2;
    public static final int largeImage3 = R.drawable.large_bg_3;
    public static final int smallImage1 = R.drawable.small_bg_1;
    public static final int smallImage2 = R.drawable.small_bg_2;
    public static final int smallImage3 = R.drawable.small_bg_3;
    /**
     * These are the weather icons picked from the condition code. Clear and clouds have day and
     * night variants, and every other condition has a single icon.
     */
    public static final int overcast = R.drawable.weather_overcast;
    public static final int cloudsDay = R.drawable.weather_clouds_day;
    public static final int cloudsNight = R.drawable.weather_clouds_night;
    public static final int clearDay = R.drawable.weather_clear_day;
    public static final int clearNight = R.drawable.weather_clear_night;
    public static final int squall = R.drawable.weather_squall;
    public static final int mist = R.drawable.weather_mist;
    public static final int sleet = R.drawable.weather_sleet;
    public static final int snow = R.drawable.weather_snow;
    public static final int rain = R.drawable.weather_rain;
    public static final int drizzle = R.drawable.weather_drizzle;
    public static final int thunderstorm = R.drawable.weather_thunderstorm;
    public static final int weatherDefault = R.drawable.weather_default;

    private ProviderIds() {
    }
}
