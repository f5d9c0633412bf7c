// Stand-in for Room's MultiInstanceInvalidationService: the client names and callbacks it keeps, and its binder b.
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.chartboost.heliumsdk.impl.MultiInstanceInvalidationCallback;
import com.chartboost.heliumsdk.impl.MultiInstanceInvalidationStub;

import java.util.HashMap;
import java.util.Map;

public class MultiInstanceInvalidationService extends Service {
    public int a;
    public final Map<Integer, String> b = new HashMap<>();
    /**
     * This is a plain RemoteCallbackList, unlike Room's, which overrides onCallbackDied to remove
     * a dead client's name from b. In this stub, the names of dead clients stay.
     */
    public final RemoteCallbackList<MultiInstanceInvalidationCallback> c = new RemoteCallbackList<>();
    public final MultiInstanceInvalidationService.b d = new MultiInstanceInvalidationService.b(this);

    @Override
    public IBinder onBind(Intent intent) {
        return d;
    }

    // Stand-in for Room's MultiInstanceInvalidationService binder: registers clients by name and passes an
    // invalidation on to the other clients of the same database.
    public static class b extends MultiInstanceInvalidationStub {
        public final MultiInstanceInvalidationService this$0;

        public b(MultiInstanceInvalidationService service) {
            this.this$0 = service;
        }

        // registerCallback: the new client id, or 0.
        public int E2(MultiInstanceInvalidationCallback callback, String name) {
            if (name == null) {
                return 0;
            }
            synchronized (this$0.c) {
                int clientId = ++this$0.a;
                if (this$0.c.register(callback, clientId)) {
                    this$0.b.put(clientId, name);
                    return clientId;
                }
                this$0.a--;
                return 0;
            }
        }

        // broadcastInvalidation
        public void I1(int clientId, String[] tables) {
            synchronized (this$0.c) {
                String name = this$0.b.get(clientId);
                if (name == null) {
                    return;
                }
                int count = this$0.c.beginBroadcast();
                try {
                    for (int i = 0; i < count; i++) {
                        int other = (Integer) this$0.c.getBroadcastCookie(i);
                        if (other != clientId && name.equals(this$0.b.get(other))) {
                            try {
                                this$0.c.getBroadcastItem(i).onInvalidation(tables);
                            } catch (RemoteException ignored) {
                            }
                        }
                    }
                } finally {
                    this$0.c.finishBroadcast();
                }
            }
        }
    }
}
