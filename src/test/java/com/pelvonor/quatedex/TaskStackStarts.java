package com.pelvonor.quatedex;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The host's part that Robolectric leaves out: a task stack (TaskStackBuilder, as deep links
 * open screens) is started through execStartActivitiesAsUser, which Robolectric does not record;
 * its screens are recorded as started, as Android starts them.
 */
@Implements(Instrumentation.class)
public class TaskStackStarts extends ShadowInstrumentation {

    @Implementation
    protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent[] intents, Bundle options, int userId) {
        execStartActivities(who, contextThread, token, target, intents, options);
        return 0;
    }
}
