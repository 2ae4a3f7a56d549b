/*
 * Sends one analytics event through StatService.onEvent. send calls isValid first, so nothing is
 * sent without a context and a non-empty event id, and an empty or null label is first replaced by
 * "EMPTY".
 */
package com.tallarex.dartball.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;

public class EventTracker {
    private Context context;
    private String eventId;
    private String label;

    public EventTracker(Context context, String eventId, String label) {
        this.context = context;
        this.eventId = eventId;
        this.label = label;
    }

    public boolean isValid(){
        boolean valid = true;
        if(context == null || TextUtils.isEmpty(eventId)){
            valid = false;
        }
        if(valid && TextUtils.isEmpty(label)){
            label = "EMPTY";
        }
        return valid;
    }

    public void send(){
        if(isValid()){
            StatService.onEvent(context, eventId, label);
        }
    }
}
