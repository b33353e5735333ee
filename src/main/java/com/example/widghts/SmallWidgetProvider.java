/*
 * Supplies the small widget's layout and a theme image chosen from a three-entry table, so
 * widgetTheme must be 0, 1 or 2.
 */
package com.example.widghts;

import android.content.Context;

public final class SmallWidgetProvider extends BaseWidgetProvider {
    @Override
    public int getImageRes(int widgetTheme) {
        int[] imgs =
                new int[]{ProviderIds.smallImage1, ProviderIds.smallImage2, ProviderIds.smallImage3};
        return imgs[widgetTheme];
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.smallLayout;
    }

    @Override
    public void onWeatherUpdated(Context context, WeatherResponse info, int widgetTheme) {
    }
}
