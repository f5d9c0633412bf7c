/*
 * Robolectric unit tests that build each helper's inputs by hand and assert its outputs. The
 * helpers covered are an OkHttp response body's charset choice, an outcome payload, an encoder
 * registry, heartbeat and file-store reads, protobuf parsing, value pairs, Room's multi-instance
 * Binder stub, a view resize animation, a config provider, measurement tasks, a Google connection
 * listener, a timeout coroutine and an interstitial loader. The private helpers body, write, call
 * and register build inputs or decode replies for the tests. Main-looper work runs only when a
 * test idles the ShadowLooper, so assertions about posted work come after an idle call.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.room.MultiInstanceInvalidationService;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzdx;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzhx;
import com.google.android.gms.measurement.internal.zzie;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzlb;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.signin.zae;
import com.google.protobuf.ExtensionRegistryLite;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * Robolectric supplies working Bundle, Parcel, Binder, View and Looper classes on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * Every transaction parcel starts with this interface token, and the stub checks it before
     * reading arguments.
     */
    private static final String ROOM_SERVICE = "androidx.room.IMultiInstanceInvalidationService";

    /**
     * Builds a ResponseBody over fixed bytes whose underlying stream sets closed[0] when closed,
     * so a test can see that string() releases the source.
     */
    private static ResponseBody body(String contentType, byte[] bytes, boolean[] closed) {
        okio.BufferedSource source = okio.Okio.buffer(okio.Okio.source(new ByteArrayInputStream(bytes) {
            @Override
            public void close() {
                closed[0] = true;
            }
        }));
        return new ResponseBody() {
            public okhttp3.MediaType contentType() {
                // A null content type means no charset is declared, which leaves the choice to the
                // byte-order mark or the UTF-8 default.
                return contentType == null ? null : okhttp3.MediaType.get(contentType);
            }

            public long contentLength() {
                return bytes.length;
            }

            public okio.BufferedSource source() {
                return source;
            }
        };
    }

    @Test
    public void responseBodyDecodesWithDeclaredCharsetOrByteOrderMarkAndCloses() throws IOException {
        boolean[] closed = {false};
        // Under ISO-8859-1 the single byte 0xE9 decodes to é; read as UTF-8, a lone 0xE9 would not
        // form that character.
        assertEquals("caf\u00e9", body("text/plain; charset=ISO-8859-1", new byte[]{'c', 'a', 'f', (byte) 0xE9}, closed).string());
        // string() must close the source itself once it has read it.
        assertTrue(closed[0]);
        // No charset declared: a byte-order mark decides and is not part of the text; else UTF-8.
        assertEquals("hi", body(null, new byte[]{(byte) 0xFE, (byte) 0xFF, 0, 'h', 0, 'i'}, closed).string());
        // EF BB BF is the UTF-8 mark, and it is dropped from the text even though the header names
        // a type without a charset.
        assertEquals("hi", body("text/plain", new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'h', 'i'}, closed).string());
        // An unknown charset name still decodes as UTF-8: C3 A9 becomes é.
        assertEquals("\u00e9", body("text/plain; charset=no-such", "\u00e9".getBytes(StandardCharsets.UTF_8), closed).string());
    }

    @Test
    public void outcomeRequestBuildsThePayloadOfItsEvents() throws Exception {
        ArrayList<com.ironsource.environment.c.a> events = new ArrayList<>();
        // One event with id 40, timestamp 1000 and a data object holding provider x.
        events.add(new com.ironsource.environment.c.a(40, 1000L, new JSONObject().put("provider", "x")));
        OutcomeRequest request = new OutcomeRequest(1);
        // The params object's keys go to the top level of the payload, next to a generated
        // timestamp and the events array.
        JSONObject payload = new JSONObject(request.format(events, new JSONObject().put("sessionId", "s1")));
        assertEquals("s1", payload.getString("sessionId"));
        assertTrue(payload.has("timestamp"));
        JSONObject event = payload.getJSONArray("events").getJSONObject(0);
        assertEquals(40, event.getInt("eventId"));
        assertEquals(1000L, event.getLong("timestamp"));
        // The event's data fields are flattened into the event object beside eventId and
        // timestamp.
        assertEquals("x", event.getString("provider"));
        // Auction type 2 names the array InterstitialEvents; null params become an empty object.
        JSONObject second = new JSONObject(new OutcomeRequest(2).format(new ArrayList<>(), null));
        assertEquals(0, second.getJSONArray("InterstitialEvents").length());
        // The request's name stays "outcome" whatever the auction type.
        assertEquals("outcome", request.getName());
    }

    @Test
    public void dataEncoderRegistryEncodesWithThePayloadEncoderOnly() throws IOException {
        HashMap<Class<?>, PayloadEncoder<?>> objectEncoders = new HashMap<>();
        // Starts with no object encoders, so the default encoder handles the first encode call.
        DataEncoderRegistry registry = new DataEncoderRegistry(objectEncoders, new HashMap(), DataEncoderRegistry.Builder.DEFAULT_ENCODER);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            registry.encode(new EncodablePayload() {}, out);
            fail();
        } catch (EncodeException e) {
            // The default encoder refuses by throwing EncodeException naming the class.
            assertTrue(e.getMessage().startsWith("No encoder for class"));
        }
        // The map is kept, not copied: an encoder registered afterwards is used.
        objectEncoders.put(EncodablePayload.class, (PayloadEncoder<EncodablePayload>) (value, session) -> session.output.write(7));
        registry.encode(new EncodablePayload() {}, out);
        // The single byte 7 shows the registered encoder, not the default, handled the anonymous
        // implementation.
        assertArrayEquals(new byte[]{7}, out.toByteArray());
    }

    @Test
    public void heartbeatCallableBuildsTheHeaderAndReadsTheStore() throws Exception {
        HeartbeatStorage storage = new HeartbeatStorage();
        // One stored entry: agent "agent/1" with two dates.
        storage.entries.add(new HeartbeatEntry("agent/1", Arrays.asList("2024-01-01", "2024-01-02")));
        // Kind 0 builds the header through the controller from the storage supplier.
        String header = (String) new HeartbeatCallable(new HeartbeatController(() -> storage), 0).call();
        // The header is URL-safe Base64 with no padding or line breaks, so none of =, newline, +
        // or / appears.
        assertFalse(header.contains("=") || header.contains("\n") || header.contains("+") || header.contains("/"));
        // Under the Base64 lies gzip-compressed JSON.
        InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(header, Base64.URL_SAFE)));
        JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("2", json.getString("version"));
        JSONObject beat = json.getJSONArray("heartbeats").getJSONObject(0);
        assertEquals("agent/1", beat.getString("agent"));
        assertEquals("2024-01-02", beat.getJSONArray("dates").getString(1));
        // Building the header clears the stored entries, so the same beats are not sent twice.
        assertTrue(storage.getEntries().isEmpty());

        Context context = RuntimeEnvironment.getApplication();
        FileStore store = new FileStore(context, "store.json");
        // Kind 1 reads the file store; with no file yet it returns null.
        assertNull(new HeartbeatCallable(store, 1).call());
        // Mode 0 opens a private file and replaces any earlier content.
        try (FileOutputStream file = context.openFileOutput("store.json", 0)) {
            file.write("{\"fid\":\"f1\",\"status\":2}".getBytes(StandardCharsets.UTF_8));
        }
        StoredData data = (StoredData) new HeartbeatCallable(store, 1).call();
        assertEquals("f1", data.values.get("fid"));
        // Numbers from the file keep their JSON type: status comes back as the Integer 2.
        assertEquals(2, data.values.get("status"));
        try (FileOutputStream file = context.openFileOutput("store.json", 0)) {
            file.write("not json".getBytes(StandardCharsets.UTF_8));
        }
        // Content that is not JSON also yields null rather than an exception.
        assertNull(new HeartbeatCallable(store, 1).call());
    }

    /**
     * Serializes a message through a 64-byte-buffered ProtoOutput; flush() moves the buffered
     * bytes into out before they are read.
     */
    private static byte[] write(MessageContract message) throws IOException {
        ByteSequence.Output out = new ByteSequence.Output();
        ProtoOutput output = ProtoOutput.newInstance(out, 64);
        message.writeTo(output);
        output.flush();
        return out.toByteArray();
    }

    @Test
    public void protoMessageParsesKeepsUnknownFieldsAndRoundTrips() throws IOException {
        // Field 1 = 5, then an unknown length-delimited field 2 = "hi".
        byte[] bytes = {0x08, 0x05, 0x12, 0x02, 'h', 'i'};
        ProtoMessage message = (ProtoMessage) ProtoMessage.PARSER.parse(new ProtoInput(bytes), ExtensionRegistryLite.getEmptyRegistry());
        assertEquals(5, message.value);
        // Bit 0 of bitField0 records that field 1 was present.
        assertEquals(1, message.bitField0);
        // The four unknown bytes are the tag, the length and the two characters.
        assertEquals(4, message.unknownFields.size());
        // 2 bytes for field 1 plus 4 unknown bytes make 6.
        assertEquals(6, message.getSerializedSize());
        // Unknown bytes are written back unchanged, so the output equals the input.
        assertArrayEquals(bytes, write(message));
        assertTrue(message.isInitialized());

        // A builder merge keeps a present value and appends unknown bytes; the default instance adds nothing.
        ProtoMessage.Builder builder = (ProtoMessage.Builder) message.toBuilder();
        builder.mergeFromMessage(ProtoMessage.DEFAULT_INSTANCE);
        // The varint FF FF FF FF 0F decodes to 0xFFFFFFFF, which as an int32 is -1 and replaces
        // the 5.
        builder.mergeFromStream(new ProtoInput(new byte[]{0x08, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x0F}), ExtensionRegistryLite.getEmptyRegistry());
        ProtoMessage merged = (ProtoMessage) builder.build();
        assertEquals(-1, merged.value);
        // A negative int32 takes ten bytes: 1 + 10 + 4 unknown bytes.
        assertEquals(15, merged.getSerializedSize());
        // A default instance has no set fields and no unknown bytes, so it serializes to nothing.
        assertEquals(0, ProtoMessage.DEFAULT_INSTANCE.getSerializedSize());

        // A truncated field fails with the partly read message attached.
        try {
            // Field 1 = 7 is read in full, then 0x12 0x05 announces five bytes but only 'x'
            // follows.
            new ProtoMessage(new ProtoInput(new byte[]{0x08, 0x07, 0x12, 0x05, 'x'}), ExtensionRegistryLite.getEmptyRegistry());
            fail();
        } catch (ProtoParseException e) {
            // The exception carries the message as far as it was read, with field 1 already set to
            // 7.
            assertEquals(7, ((ProtoMessage) e.unfinishedMessage).value);
        }
    }

    @Test
    public void pairsCompareByTheirValues() {
        ObjectPair<String, Integer> pair = new ObjectPair<>("a", 1);
        assertEquals(pair, new ObjectPair<>("a", 1));
        assertEquals(pair.hashCode(), new ObjectPair<>("a", 1).hashCode());
        assertNotEquals(pair, new ObjectPair<>("a", 2));
        // A null first element compares without throwing and differs from a non-null one.
        assertNotEquals(pair, new ObjectPair<>(null, 1));
        assertEquals(new ObjectPair<>(null, null), new ObjectPair<>(null, null));
        // With both elements null, the hash is 1 * 1000003, xor 0, times 1000003 again, xor 0:
        // 1000003 * 1000003 with the same int overflow on both sides.
        assertEquals(1000003 * 1000003, new ObjectPair<>(null, null).hashCode());
        assertEquals("Pair{first=a, second=1}", pair.toString());

        assertEquals(new KeyPair("k", 2), new KeyPair("k", 2));
        assertNotEquals(new KeyPair("k", 2), new KeyPair("k", 3));
        // "k" hashes to 107, so the expected hash is 107 * 31 + 2 = 3319.
        assertEquals("k".hashCode() * 31 + 2, new KeyPair("k", 2).hashCode());
    }

    /**
     * A Binder that is its own callback: attachInterface makes the stub find this local object
     * instead of wrapping it in a proxy, so onInvalidation calls arrive directly.
     */
    static final class RoomCallback extends Binder implements MultiInstanceInvalidationCallback {
        final List<String> invalidated = new ArrayList<>();

        RoomCallback() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public void onInvalidation(String[] tables) {
            // Records every table named in each invalidation, in order.
            invalidated.addAll(Arrays.asList(tables));
        }
    }

    private static Parcel call(Binder stub, int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        stub.transact(code, data, reply, 0);
        // Rewinds the reply so the caller reads it from the start.
        reply.setDataPosition(0);
        return reply;
    }

    /**
     * Sends transaction 1 with the token, the callback binder and the database name; the reply
     * holds an exception header, then the new client id.
     */
    private static int register(Binder stub, RoomCallback callback, String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(ROOM_SERVICE);
        data.writeStrongBinder(callback);
        data.writeString(name);
        // The reply must be read in the order it was written: readException first, then the id.
        Parcel reply = call(stub, 1, data);
        reply.readException();
        return reply.readInt();
    }

    @Test
    public void multiInstanceInvalidationStubDecodesEachTransaction() throws RemoteException {
        MultiInstanceInvalidationService service = new MultiInstanceInvalidationService();
        MultiInstanceInvalidationService.b stub = new MultiInstanceInvalidationService.b(service);
        RoomCallback first = new RoomCallback();
        RoomCallback second = new RoomCallback();
        RoomCallback other = new RoomCallback();
        int firstId = register(stub, first, "db");
        int secondId = register(stub, second, "db");
        register(stub, other, "other");
        // Client ids count up from 1 in order of registration.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(firstId, secondId));

        Parcel broadcast = Parcel.obtain();
        broadcast.writeInterfaceToken(ROOM_SERVICE);
        // Transaction 3 names the sending client by id and lists the changed tables.
        broadcast.writeInt(firstId);
        broadcast.writeStringArray(new String[]{"users"});
        call(stub, 3, broadcast);
        assertEquals(Collections.singletonList("users"), second.invalidated);
        // Only other clients of the same database are told: the sender first and the client of
        // "other" get nothing.
        assertTrue(first.invalidated.isEmpty() && other.invalidated.isEmpty());

        Parcel unregister = Parcel.obtain();
        unregister.writeInterfaceToken(ROOM_SERVICE);
        // Transaction 2 carries both the callback binder and its id.
        unregister.writeStrongBinder(second);
        unregister.writeInt(secondId);
        call(stub, 2, unregister).readException();
        assertFalse(service.b.containsKey(secondId));
        // After the unregister, two callbacks remain: first and other.
        assertEquals(2, service.c.getRegisteredCallbackCount());

        // For this transaction code, the stub answers with its interface descriptor.
        assertEquals(ROOM_SERVICE, call(stub, 1598968902, Parcel.obtain()).readString());
    }

    @Test
    public void resizeAnimationTaskClampsIntoTheRootAndAnimates() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout decor = new FrameLayout(context);
        FrameLayout content = new FrameLayout(context);
        content.setId(android.R.id.content);
        // Fixes the root at 1080 by 1920, so the clamp bounds below are known numbers.
        decor.addView(content, new ViewGroup.LayoutParams(1080, 1920));
        FrameLayout parent = new FrameLayout(context);
        content.addView(parent, new FrameLayout.LayoutParams(1080, 1920));
        View ad = new View(context);
        parent.addView(ad, new FrameLayout.LayoutParams(100, 50));
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);

        ResizableView resizable = new ResizableView(ad);
        // Requests x 1000, y 1905, size 300 by 200 without off-screen leave.
        new ResizeAnimationTask(resizable, 1000, 1905, 300, 200, false).run();
        assertSame(parent, resizable.parentView);
        assertEquals(100, resizable.originalWidth);
        // The view is moved from its parent into the content view, while parentView and
        // originalWidth keep what is needed to restore it.
        assertSame(content, ad.getParent());
        ResizableView.Bounds target = resizable.targetBounds;
        // x stays 1000, so the width is cut to 1080 - 1000 = 80; y moves from 1905 to 1900, and
        // the height is cut to 20 so the bottom ends at 1920.
        assertEquals(Arrays.asList(1000, 1900, 80, 20), Arrays.asList(target.x, target.y, target.width, target.height));
        // Idling 600 ms on the main looper runs the animation to its end.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(1f, resizable.animationProgress, 0f);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ad.getLayoutParams();
        // At progress 1 the layout params carry the clamped bounds as margins and size.
        assertEquals(Arrays.asList(1000, 1900, 80, 20), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));

        // Off-screen resizes keep the requested place and size.
        new ResizeAnimationTask(resizable, -50, 0, 300, 200, true).run();
        target = resizable.targetBounds;
        assertEquals(Arrays.asList(-50, 0, 300, 200), Arrays.asList(target.x, target.y, target.width, target.height));

        // A view that belongs to no hierarchy has no root to clamp against.
        ResizableView detached = new ResizableView(new View(context));
        new ResizeAnimationTask(detached, 0, 0, 10, 10, false).run();
        assertEquals(Collections.singletonList("resize: rootview doesn't exist"), detached.logs);
        // Even a failed resize reports the action as finished, so the caller is not left waiting.
        assertEquals(Collections.singletonList("resize"), detached.finishedActions);
    }

    @Test
    public void contextStringIntProviderBuildsTheConfigFromItsProviders() {
        Context context = RuntimeEnvironment.getApplication();
        // Built from a context supplier, the provider gives the datatransport events config at
        // version 5.
        ServiceConfig config = (ServiceConfig) new ContextStringIntProvider(() -> context).get();
        assertSame(context, config.context);
        assertEquals("com.google.android.datatransport.events", config.name);
        assertEquals(5, config.version);
        ContextStringIntProvider fromClassifier = new ContextStringIntProvider(new ClassifierDescriptor() {}, new ArrayList(), null);
        try {
            // A provider built from a descriptor fails with ClassCastException when its value is
            // requested.
            fromClassifier.get();
            fail();
        } catch (ClassCastException expected) {
        }
        try {
            new ContextStringIntProvider(null, new ArrayList(), null);
            fail();
        } catch (NullPointerException e) {
            // The descriptor is checked at construction, so null fails before any get().
            assertEquals("classifierDescriptor must not be null", e.getMessage());
        }
    }

    @Test
    public void conditionalPropertiesTaskAlwaysDeliversAList() {
        zzjm service = new zzjm();
        service.a = new zzfr();
        service.a.i = new zzeh();
        service.a.l = new zzlb();
        List<Bundle> delivered = new ArrayList<>();
        zzcf receiver = result -> delivered.add(result);

        // With no service interface set, the task logs the not-connected error and still delivers
        // an empty list under "r".
        new ConditionalPropertiesTask(service, "app", "origin", new zzq(), receiver).run();
        assertTrue(delivered.get(0).getParcelableArrayList("r").isEmpty());
        assertEquals("Failed to get conditional properties; not connected to service", service.a.i.f.messages.get(0));

        Bundle property = new Bundle();
        property.putString("name", "p");
        // Once the interface answers, its bundles are delivered and the success counter rises to
        // 1.
        service.d = (appId, origin, info) -> Collections.singletonList(property);
        new ConditionalPropertiesTask(service, "app", "origin", new zzq(), receiver).run();
        ArrayList<Bundle> properties = delivered.get(1).getParcelableArrayList("r");
        assertEquals("p", properties.get(0).getString("name"));
        assertEquals(1, service.successfulCalls);

        service.d = (zzdx) (appId, origin, info) -> {
            throw new RemoteException("gone");
        };
        // A RemoteException also ends in an empty list, and the counter stays at 1.
        new ConditionalPropertiesTask(service, "app", "origin", new zzq(), receiver).run();
        assertTrue(delivered.get(2).getParcelableArrayList("r").isEmpty());
        assertEquals(1, service.successfulCalls);
    }

    @Test
    public void googleConnectionListenerStartsSignInOrHandlesTheFailure() {
        zaaw owner = new zaaw();
        owner.r = new Object();
        owner.k = new zae();
        GoogleConnectionListener listener = new GoogleConnectionListener(owner);
        // On connect, sign-in starts with a callback that points back to the owner.
        listener.onConnected(null);
        assertSame(owner, owner.k.signInCallback.owner);

        ConnectionResult noResolution = new ConnectionResult(4, null);
        // Code 4 comes with no resolution, so the result is stored as the owner's failure.
        listener.onConnectionFailed(noResolution);
        assertSame(noResolution, owner.failure);
        owner.l = true;
        listener.onConnectionFailed(noResolution);
        // With l set, a further failure leaves the owner's steps as l, i, n.
        assertEquals(Arrays.asList("l", "i", "n"), owner.steps);

        owner.k = null;
        try {
            // Connecting with no sign-in client throws, so k must be set before onConnected.
            listener.onConnected(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void measurementTaskSetsUserPropertyOrLogsScreenViewWithoutScreenKeys() {
        zzhx events = new zzhx();
        new MeasurementTask(events, "origin", "name", 3L, 42L, 0).run();
        // Kind 0 records the user property as 42, 3, origin, name: the timestamp comes before the
        // value, the reverse of the constructor order.
        assertArrayEquals(new Object[]{42L, 3L, "origin", "name"}, events.userProperties.get(0));

        zzim screens = new zzim();
        screens.a = new zzfr();
        screens.a.l = new zzlb();
        Bundle params = new Bundle();
        params.putString("screen_name", "Home");
        params.putString("screen_class", "Main");
        params.putString("extra", "x");
        zzie previous = new zzie("Start");
        zzie current = new zzie("Home");
        // Kind 1 logs a screen view from the previous and current screens at time 9.
        new MeasurementTask(screens, params, previous, current, 9L, 1).run();
        Object[] view = screens.screenViews.get(0);
        assertSame(previous, view[0]);
        assertSame(current, view[1]);
        assertEquals(9L, view[2]);
        // screen_name and screen_class are removed from the logged params, leaving only extra.
        assertEquals(Collections.singleton("extra"), ((Bundle) view[4]).keySet());
    }

    @Test
    public void timeoutCoroutineCancelsWithItsTimeout() {
        List<Object> results = new ArrayList<>();
        kotlin.coroutines.Continuation<Object> continuation = new kotlin.coroutines.Continuation<Object>() {
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                results.add(result);
            }
        };
        TimeoutCoroutine<Object, Object> coroutine = new TimeoutCoroutine<>(250, continuation);
        assertSame(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, coroutine.context);
        assertEquals("TimeoutCoroutine(timeMillis=250)", coroutine.describeState());
        // Running the coroutine is what fires the timeout.
        coroutine.run();
        assertTrue(coroutine.cancelled);
        assertEquals("Timed out waiting for 250 ms", coroutine.cancelCause.getMessage());
        // The cause is a TimeoutError carrying the 250 ms in its text and pointing back at the
        // coroutine.
        assertSame(coroutine, ((TimeoutError) coroutine.cancelCause).coroutine);
        // The continuation is resumed exactly once, with the cancellation.
        assertEquals(1, results.size());
    }

    @Test
    public void scarInterstitialLoaderShowsOnlyALoadedAd() {
        List<AdError2> errors = new ArrayList<>();
        ScarInterstitialAdHandler handler = new ScarInterstitialAdHandler();
        ScarInterstitialLoader loader = new ScarInterstitialLoader(RuntimeEnvironment.getApplication(), new AdUnitConfig("unit-1"),
                new AdSettings(), errors::add, handler);
        // Showing before any load reports an error naming the placement.
        loader.showAd(null);
        assertEquals("Cannot show ad that is not loaded for placement unit-1", errors.get(0).message);
        loader.loadAd(new AdRequest.Builder().build(), new AdResponseInfo());
        // The load completes only once the main looper is idled.
        ShadowLooper.idleMainLooper();
        assertTrue(handler.loaded);
        assertEquals("unit-1", loader.ad.getAdUnitId());
        boolean[] shown = {false};
        loader.ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        loader.showAd(null);
        ShadowLooper.idleMainLooper();
        assertTrue(shown[0]);
        // The successful show adds no error, so the count stays at the earlier one.
        assertEquals(1, errors.size());
    }
}
