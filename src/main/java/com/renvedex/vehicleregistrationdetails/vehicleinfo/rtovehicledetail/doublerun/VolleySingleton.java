/*
 * Keeps one Volley RequestQueue for the process, built lazily from the context passed to the first
 * getInstance call. Later contexts are ignored.
 */
package com.renvedex.vehicleregistrationdetails.vehicleinfo.rtovehicledetail.doublerun;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {
    private static VolleySingleton instance;
    private RequestQueue requestQueue;
    private Context context;

    private VolleySingleton(Context context) {
        this.context = context;
    }

    public static VolleySingleton getInstance(Context context) {
        synchronized (VolleySingleton.class) {
            if (instance == null) {
                instance = new VolleySingleton(context);
            }
        }
        return instance;
    }

    private RequestQueue getRequestQueue() {
        // The queue is created on the first request, not in the constructor.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to "VolleySingleton", so untagged requests share one tag
        // for RequestQueue.cancelAll.
        req.setTag(TextUtils.isEmpty(tag) ? VolleySingleton.class.getSimpleName() : tag);
        getRequestQueue().add(req);
    }

}
