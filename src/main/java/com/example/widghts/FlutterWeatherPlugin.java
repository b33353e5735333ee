/*
 * Bridges a Flutter app to the widget providers through a method channel. onAttachedToEngine
 * creates the channel and keeps the application context. onMethodCall answers three method names;
 * one of them broadcasts a refresh to three widget provider classes through sendWidgetUpdate. Both
 * fields must be set by onAttachedToEngine before the other methods use them, or those methods
 * throw.
 */
package com.example.widghts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class FlutterWeatherPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Set in onAttachedToEngine; onDetachedFromEngine throws if it was never set.
     */
    private MethodChannel channel;
    /**
     * The application context taken from the binding, used for every broadcast sent in
     * sendWidgetUpdate.
     */
    private Context context;
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The Dart side must open a channel with this exact name for its calls to arrive here.
        this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.weather.widghts");
        Context applicationContext = flutterPluginBinding.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "flutterPluginBinding.getApplicationContext()");
        this.context = applicationContext;

        MethodChannel methodChannel = this.channel;
        if (methodChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }

        // Registered only after context is stored, so no call can reach onMethodCall before
        // sendWidgetUpdate has a context to use.
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding,"binding");
        MethodChannel methodChannel = this.channel;
        if(methodChannel != null) {
            // Clearing the handler stops further calls from reaching this instance; the channel
            // field itself is kept.
            methodChannel.setMethodCallHandler(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        // Case labels are the hashCode values of the names tested inside, and equals guards
        // against hash collisions. A null or unrecognised name falls through to
        // result.notImplemented().
        String it = call.method;
        if(it != null) {
            switch(it.hashCode()) {
            case -155609879:
                if(it.equals("updateWidghts")) {
                    this.sendWidgetUpdate();
                    // Replies with null once the three broadcasts have been sent; it does not wait
                    // for the widgets to finish refreshing.
                    result.success(null);
                    return;
                }
                break;
            case 844263896:
                if(it.equals("checkVipIos")) {
                    // Always answers false on Android.
                    result.success(Boolean.valueOf(false));
                    return;
                }
                break;
            case 1385449135:
                if(it.equals("getPlatformVersion")) {
                    result.success("Android " + Build.VERSION.RELEASE);
                    return;
                }
            }
        }

        result.notImplemented();
    }

    /**
     * Sends the refresh action to each provider by explicit component, since manifest receivers do
     * not get implicit broadcasts on recent Android. One Intent is reused, with its component
     * changed between sends. Fails if context was never set in onAttachedToEngine.
     */
    public final void sendWidgetUpdate() {
        Intent intent = new Intent();
        // Must equal the action that BaseWidgetProvider.onReceive tests for, or the providers
        // ignore the broadcast.
        intent.setAction("com.weather.widget");
        Context currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        // The sends go in the order LargeWidgetProvider, WidgetProvider, SmallWidgetProvider.
        intent.setComponent(new ComponentName(currentContext, LargeWidgetProvider.class));
        currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        // Each later re-read of context repeats the same check; nothing in this method changes the
        // field, so once the first check passes the rest pass too.
        currentContext.sendBroadcast(intent);
        currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        intent.setComponent(new ComponentName(currentContext, WidgetProvider.class));
        currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        currentContext.sendBroadcast(intent);
        currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        intent.setComponent(new ComponentName(currentContext, SmallWidgetProvider.class));
        currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        currentContext.sendBroadcast(intent);
    }
}
