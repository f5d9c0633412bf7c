// Stand-in for Room's MultiInstanceInvalidationService: the client names and callbacks it keeps.
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import com.chartboost.heliumsdk.impl.MultiInstanceInvalidationCallback;

import java.util.HashMap;
import java.util.Map;

public class MultiInstanceInvalidationService extends Service {
    public int a;
    public final Map<Integer, String> b = new HashMap<>();
    public final RemoteCallbackList<MultiInstanceInvalidationCallback> c = new RemoteCallbackList<>();
    public final MultiInstanceInvalidationService$b d = new MultiInstanceInvalidationService$b(this);

    @Override
    public IBinder onBind(Intent intent) {
        return d;
    }
}
