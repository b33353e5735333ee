package com.example.widghts;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type of the stored list of daily forecasts.
public final class DailyListType extends TypeToken<List<? extends DailyItem>> {
	/**
	 * Subclassing keeps the generic List type available at runtime, which Gson needs to build
	 * DailyItem elements.
	 */
	DailyListType() {}
}
