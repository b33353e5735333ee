package com.example.widghts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Connects the method channel to the home-screen widget providers.
 */
public final class FlutterWeatherPlugin implements io.flutter.embedding.engine.i.a, j.a.c.a.j_2.c {
    private j.a.c.a.j_2 channel;
    private Context context;
    @Override
    public void c(@NonNull io.flutter.embedding.engine.i.a.b flutterPluginBinding) {
        // The channel name must match the name used by the caller on the other end.
        this.channel = new j.a.c.a.j_2(flutterPluginBinding.b(), "com.weather.widghts");
        Context applicationContext = flutterPluginBinding.a();
        Intrinsics.checkNotNullExpressionValue(applicationContext, (String)"flutterPluginBinding.getApplicationContext()");
        this.context = applicationContext;

        j.a.c.a.j_2 methodChannel = this.channel;
        if (methodChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }

        methodChannel.e(this);
    }

    @Override
    public void g(@NonNull io.flutter.embedding.engine.i.a.b binding) {
        Intrinsics.checkNotNullParameter(binding,"binding");
        j.a.c.a.j_2 methodChannel = this.channel;
        if(methodChannel != null) {
            methodChannel.e(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException((String)"channel");
            throw null;
        }
    }

    @Override
    public void F(@NonNull j.a.c.a.i_2 call, @NonNull j.a.c.a.j_2.d result) {
        Intrinsics.checkNotNullParameter(call, (String)"call");
        Intrinsics.checkNotNullParameter(result, (String)"result");
        // Case labels are the hashCode values of the names tested inside, and equals guards
        // against hash collisions. A null or unrecognised name falls through to result.c().
        String it = call.a;
        if(it != null) {
            switch(it.hashCode()) {
            case -155609879:
                if(it.equals("updateWidghts")) {
                    this.sendWidgetUpdate();
                    result.a(null);
                    return;
                }
                break;
            case 844263896:
                if(it.equals("checkVipIos")) {
                    result.a(Boolean.valueOf(false));
                    return;
                }
                break;
            case 1385449135:
                if(it.equals("getPlatformVersion")) {
                    result.a("Android " + Build.VERSION.RELEASE);
                    return;
                }
            }
        }

        result.c();
    }

    /**
     * Sends the refresh action to each provider by explicit component, since manifest receivers do
     * not get implicit broadcasts on recent Android. One Intent is reused, with its component
     * changed between sends. Fails if context was never set in c.
     */
    public final void sendWidgetUpdate() {
        Intent intent = new Intent();
        intent.setAction("com.weather.widget");
        Context currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"context");
            throw null;
        }

        intent.setComponent(new ComponentName(currentContext, LargeWidgetProvider.class));
        currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"context");
            throw null;
        }

        currentContext.sendBroadcast(intent);
        currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"context");
            throw null;
        }

        intent.setComponent(new ComponentName(currentContext, WidgetProvider.class));
        currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"context");
            throw null;
        }

        currentContext.sendBroadcast(intent);
        currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"context");
            throw null;
        }

        intent.setComponent(new ComponentName(currentContext, SmallWidgetProvider.class));
        currentContext = this.context;
        if(currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException((String)"context");
            throw null;
        }

        currentContext.sendBroadcast(intent);
    }
}
