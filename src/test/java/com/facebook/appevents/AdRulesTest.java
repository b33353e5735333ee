/*
 * Robolectric tests that load a rules JSON with ad tracking limited or not, then check the rule
 * names that result, activity tracking, parsing of a hand-written JSON and event-type lookup.
 */
package com.facebook.appevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.appevents.k0.c;
import com.facebook.appevents.k0.e_2;
import com.facebook.appevents.k0.f_2;
import com.facebook.appevents.l0.d;
import com.facebook.internal.q;

import java.util.List;
import java.util.Set;

import com.example.widghts.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private void load(boolean limitTracking) throws Exception {
        e_2.d.d("{}");
        // The flag lives on the shared singleton q.f, so it is set before loading for the load to
        // see it.
        q.f.setLimitTracking(limitTracking);
        Host.loadAdRules(RuntimeEnvironment.getApplication(), Host.read("rules.json"));
    }

    @Test
    public void rulesLoadFromSettingsAndStartTracking() throws Exception {
        load(false);
        assertEquals(Set.of("purchase", "search"), e_2.d.b());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        c.d(activity);
        // f_2.r only reports activities it was asked to track, so this shows that c.d started
        // tracking.
        assertTrue(f_2.r.isTracking(activity));
    }

    @Test
    public void noRulesWhenTrackingIsLimited() throws Exception {
        load(true);
        // Clears the shared flag so later tests do not inherit limited tracking.
        q.f.setLimitTracking(false);
        assertTrue(e_2.d.c().isEmpty());
    }

    @Test
    public void rulesParsing() {
        // The test expects only a and b to remain: c is not an object and d has no k; a's k splits
        // on commas, and b's missing v reads as empty.
        e_2.d.d("{\"a\":{\"k\":\"x,y\",\"v\":\"1\"},\"b\":{\"k\":\"z\"},\"c\":3,\"d\":{\"v\":\"2\"}}");
        assertEquals(Set.of("a", "b"), e_2.d.b());
        for (e_2 rule : e_2.d.c()) {
            assertEquals(rule.c().equals("a") ? List.of("x", "y") : List.of("z"), rule.b());
            assertEquals(rule.c().equals("a") ? "1" : "", rule.d());
        }
        e_2.d.d("{not json");
        // Malformed JSON is expected to leave no rules rather than throw.
        assertTrue(e_2.d.c().isEmpty());
    }

    @Test
    public void eventTypes() {
        assertEquals(d.MOBILE_APP_INSTALL, d.n.a("MOBILE_APP_INSTALL"));
        assertEquals(d.CUSTOM, d.n.a("CUSTOM_APP_EVENTS"));
        // An unknown name is expected to map to OTHER rather than fail.
        assertEquals(d.OTHER, d.n.a("PURCHASE"));
    }
}
