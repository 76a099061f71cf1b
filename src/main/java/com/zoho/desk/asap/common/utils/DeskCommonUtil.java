package com.zoho.desk.asap.common.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Shared state of the portal screens: the host's event listener and the modules' push handlers. */
public final class DeskCommonUtil {
    private static final DeskCommonUtil instance = new DeskCommonUtil();
    public ZDPEvents.EventCallback eventCallback;
    public final List<Object> pushNotificationInterfaces = new ArrayList<>();

    public static DeskCommonUtil getInstance() {
        return instance;
    }

    public void checkAndTriggerEvent(ZDPEvents.EventName name, ZDPEvents.EventScreen screen, ZDPEvents.EventSource source, String data) {
        if (eventCallback != null) {
            eventCallback.onEventTriggered(name, screen, source, data);
        }
    }

    public void addPushNotificationInterface(Object handler) {
        pushNotificationInterfaces.add(handler);
    }

    public String getString(Context context, int id) {
        return context.getString(id);
    }
}
