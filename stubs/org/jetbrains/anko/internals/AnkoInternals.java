// Stand-in for Anko's AnkoInternals (not served): only the member the app calls.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Pair;

public final class AnkoInternals {

    /** Starts the activity with each pair as an extra. */
    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        Bundle extras = new Bundle();
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            // An ArrayList goes in as a parcelable list here, whereas Anko puts it in as a
            // Serializable.
            if (value instanceof ArrayList) {
                extras.putParcelableArrayList(param.getFirst(), (ArrayList<? extends Parcelable>) value);
            } else if (value instanceof String) {
                extras.putString(param.getFirst(), (String) value);
            } else {
                extras.putSerializable(param.getFirst(), (Serializable) value);
            }
        }
        intent.putExtras(extras);
        // Anko adds no such flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
