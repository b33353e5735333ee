package com.example.widghts.notifi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.widghts.WeatherResponse;

import g.b.c.e_2;

import java.io.IOException;

import m.e0;
import m.f0;
import m.f_2;
import m.g_2;

/**
 * Callback for the weather request. On success it starts the service with the command and the
 * parsed data.
 */
class ResponseCallback implements g_2 {
    final Context context;
    final String command;

    ResponseCallback(Context context, String command) {
        this.context = context;
        this.command = command;
    }

    @Override
    public void a(f_2 call, e0 response) throws IOException {
        // Any status other than 200 is dropped silently and no service is started.
        if (response.B() != 200)
            return;
        f0 body = response.f();
        String str;
        // An empty body is parsed as an empty JSON object
        if (body == null || (str = body.B()) == null) {
            str = "{}";
        }
        WeatherResponse weatherResponse = new e_2().i(str, WeatherResponse.class);
        Intent serviceIntent = new Intent(context, NotificationUiService.class);
        serviceIntent.putExtra("COMMAND", command);
        serviceIntent.putExtra("value", weatherResponse);
        NotificationUiService.companion.startServiceSafely(context, serviceIntent);
    }

    @Override
    public void b(f_2 call, IOException e) {
        String message = e.getMessage();
        if(message==null){
            message = "error";
        }
        // A failed request is only logged and the service is not started.
        Log.e("widgets", message);
    }
}
