package telvator.smartkinggames.solvepuzzle.cashlucky.services;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;

/**
 * Hands out the HTTP client for a request: sync answers on the calling thread, async on a worker
 * thread with its callbacks on the caller's looper.
 */
public class GetData {
    public static AsyncHttpClient GetClient(Context context, boolean sync) {
        return sync ? new SyncHttpClient() : new AsyncHttpClient();
    }
}
