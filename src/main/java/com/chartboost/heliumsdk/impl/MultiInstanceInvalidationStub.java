/*
 * Decodes Binder transactions for the androidx.room.IMultiInstanceInvalidationService interface
 * and turns each into a call on the service subclass MultiInstanceInvalidationService.b. Codes 1
 * to 3 check the interface token, read their arguments in the order the sender wrote them, and
 * cast this to that subclass, so only it can serve them. Code 1 passes a callback and a name to E2
 * and writes the int result back, code 2 removes a callback and a client id under a lock, and code
 * 3 passes a client id and table names to I1. INTERFACE_TRANSACTION answers with the descriptor,
 * and unknown codes go to Binder.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;

public abstract class MultiInstanceInvalidationStub extends Binder implements IInterface {

    public MultiInstanceInvalidationStub() {
        // Registering this object under the interface descriptor lets queryLocalInterface on this
        // binder return it directly to callers in the same process.
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // A descriptor mismatch in enforceInterface throws SecurityException before any argument
        // is read, so a wrongly addressed parcel never reaches the service.
        switch (code) {
            default:
                return super.onTransact(code, data, reply, flags);
            case 3: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                // Reads must follow the sender's write order: the client id before the table
                // names.
                int clientId = data.readInt();
                String[] tables = data.createStringArray();
                ((MultiInstanceInvalidationService.b) this).I1(clientId, tables);
                return true;
            }
            case 2: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder binder = data.readStrongBinder();
                MultiInstanceInvalidationCallback callback = null;
                // A callback object in this process is used as is, a binder from another process
                // is wrapped in a proxy, and a null binder leaves the callback null.
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (local != null && local instanceof MultiInstanceInvalidationCallback) {
                        callback = (MultiInstanceInvalidationCallback) local;
                    } else {
                        callback = new MultiInstanceInvalidationCallbackProxy(binder);
                    }
                }
                int clientId = data.readInt();
                // Unregisters the callback and forgets the client id
                MultiInstanceInvalidationService.b service = (MultiInstanceInvalidationService.b) this;
                // The unregistration and the id removal happen while holding the same lock, so
                // threads synchronizing on it never see one without the other.
                synchronized (service.this$0.c) {
                    service.this$0.c.unregister(callback);
                    service.this$0.b.remove(Integer.valueOf(clientId));
                }
                reply.writeNoException();
                return true;
            }
            case 1: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder binder = data.readStrongBinder();
                MultiInstanceInvalidationCallback callback = null;
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (local != null && local instanceof MultiInstanceInvalidationCallback) {
                        callback = (MultiInstanceInvalidationCallback) local;
                    } else {
                        callback = new MultiInstanceInvalidationCallbackProxy(binder);
                    }
                }
                String name = data.readString();
                int result = ((MultiInstanceInvalidationService.b) this).E2(callback, name);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
        }
    }
}
