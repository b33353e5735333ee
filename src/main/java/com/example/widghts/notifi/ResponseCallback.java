/*
 * Receives the weather response for the notification service, parses a 200 body with Gson into a
 * WeatherResponse, and restarts NotificationUiService with it under "value" and the original
 * command under "COMMAND".
 */
package com.example.widghts.notifi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.widghts.WeatherResponse;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class ResponseCallback implements Callback {
    final Context context;
    final String command;

    ResponseCallback(Context context, String command) {
        this.context = context;
        this.command = command;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Any status other than 200 closes the response and drops the result, so the notification
        // keeps its previous content.
        if (response.code() != 200) {
            response.close();
            return;
        }
        ResponseBody body = response.body();
        String str;
        // An empty body is parsed as an empty JSON object
        if (body == null || (str = body.string()) == null) {
            str = "{}";
        }
        WeatherResponse weatherResponse = new Gson().fromJson(str, WeatherResponse.class);
        Intent serviceIntent = new Intent(context, NotificationUiService.class);
        serviceIntent.putExtra("COMMAND", command);
        serviceIntent.putExtra("value", weatherResponse);
        // Start failures are logged inside startServiceSafely rather than thrown back to the HTTP
        // client.
        NotificationUiService.companion.startServiceSafely(context, serviceIntent);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed request only logs; no service start happens, so nothing is posted.
        String message = e.getMessage();
        if(message==null){
            message = "error";
        }
        Log.e("widgets", message);
    }
}
