/*
 * Checks the two forecast list services against stored daily forecasts. With seven days stored,
 * each service reports six rows starting from the second stored day. With only three days stored,
 * the rows past them come back null. Text color follows the theme: black for theme 1 and white for
 * theme 2.
 */
package com.example.widghts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForecastListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stores the settings first, because storeSettings also clears the repository's cached
     * preferences. It then saves only the first days entries of the sample response and binds the
     * service.
     */
    private RemoteViewsService.RemoteViewsFactory factory(Class<? extends RemoteViewsService> service, int days, long theme)
            throws Exception {
        Host.storeSettings(app, Host.read("profile.json"), theme);
        List<DailyItem> daily = new Gson().fromJson(Host.read("onecall.json"), WeatherResponse.class).getDaily();
        WeatherRepository.INSTANCE.saveDailyForecasts(app, daily.subList(0, days));
        return Host.listFactory(service);
    }

    private View row(RemoteViewsService.RemoteViewsFactory factory, int position) {
        return Host.inflate(app, factory.getViewAt(position));
    }

    @Test
    public void listServicesGiveSixRowsFromDayOne() throws Exception {
        for (Class<? extends RemoteViewsService> service : List.of(MyListRemoteService.class, MyRemoteService.class)) {
            RemoteViewsService.RemoteViewsFactory factory = factory(service, 7, 1);
            // Seven stored days give six rows, so row 0 shows the stored day at index 1, which is
            // Wed here.
            assertEquals(6, factory.getCount());
            View first = row(factory, 0);
            assertEquals("Wed", Host.text(first, ViewIds.dayTextView));
            assertEquals("clear sky", Host.text(first, ViewIds.descriptionTextView));
            assertEquals("-1°-6°", Host.text(first, ViewIds.tempTextView));
            assertEquals(ProviderIds.clearDay, Host.image(first, ViewIds.iconImageView));
            assertEquals(Color.BLACK, ((TextView) first.findViewById(ViewIds.dayTextView)).getCurrentTextColor());
            assertEquals("scattered clouds", Host.text(row(factory, 5), ViewIds.descriptionTextView));
        }
    }

    @Test
    public void rowsPastTheStoredDaysAreEmpty() throws Exception {
        Host.storeSettings(app, Host.read("profile.json"), 1);
        // When no forecast has been saved yet, the factory returns null for the first row.
        assertNull(Host.listFactory(MyListRemoteService.class).getViewAt(0));
        RemoteViewsService.RemoteViewsFactory factory = factory(MyListRemoteService.class, 3, 2);
        assertEquals(6, factory.getCount());
        assertEquals("light rain", Host.text(row(factory, 1), ViewIds.descriptionTextView));
        assertEquals(Color.WHITE, ((TextView) row(factory, 1).findViewById(ViewIds.tempTextView)).getCurrentTextColor());
        // Three stored days fill only rows 0 and 1, from days 1 and 2. Rows 2 and 5 are therefore
        // null, while the count stays at six.
        assertNull(factory.getViewAt(2));
        assertNull(factory.getViewAt(5));
    }
}
