/*
 * Runs one of two jobs chosen by opcode and casts source to the type that job needs. Opcode 0
 * locks a HeartbeatController, drains its heartbeat entries and returns them as gzip-compressed,
 * Base64-encoded JSON. Any other opcode locks a FileStore, reads its whole file and parses it into
 * StoredData. A source whose type does not match the opcode makes call throw ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
   public final int opcode;
   public final Object source;

   public HeartbeatCallable(Object source, int opcode) {
      this.opcode = opcode;
      this.source = source;
   }

   // Returns null when the file is missing or does not hold valid JSON
   private final StoredData readStoredData() throws IOException {
      // Locking the store serializes this read with any other code that synchronizes on the same
      // FileStore.
      FileStore store = (FileStore)this.source;
      synchronized(store) {
         FileInputStream stream = null;
         try {
            stream = store.context.openFileInput(store.fileName);
            // The buffer is sized from available() and filled by a single read call, and the whole
            // file is then decoded as UTF-8 at once.
            int available = stream.available();
            byte[] bytes = new byte[available];
            stream.read(bytes, 0, available);
            String text = new String(bytes, "UTF-8");
            return StoredData.fromJson(new JSONObject(text));
         } catch (JSONException | FileNotFoundException e) {
            return null;
         } finally {
            // The stream is closed on every exit path, including the null return, while an
            // IOException from reading still reaches call's caller.
            if (stream != null) {
               stream.close();
            }
         }
      }
   }

   @Override
   public final Object call() throws IOException, JSONException {
      switch(this.opcode) {
      case 0: {
         HeartbeatController controller = (HeartbeatController)this.source;
         synchronized(controller) {
            // Entries are copied out and cleared under the controller lock, so no synchronized
            // writer can add a heartbeat between the two steps and each drained entry is returned
            // by only one call.
            HeartbeatStorage storage = controller.storage.get();
            ArrayList entries = storage.getEntries();
            storage.clearEntries();
            // With no stored entries, the payload is still built, with an empty heartbeats array
            // and version 2.
            JSONArray heartbeats = new JSONArray();
            for (int i = 0; i < entries.size(); i++) {
               HeartbeatEntry entry = (HeartbeatEntry)entries.get(i);
               JSONObject item = new JSONObject();
               item.put("agent", entry.getAgent());
               item.put("dates", new JSONArray(entry.getDates()));
               heartbeats.put(item);
            }

            JSONObject payload = new JSONObject();
            payload.put("heartbeats", heartbeats);
            payload.put("version", "2");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Gzip-compressed JSON, encoded as URL-safe Base64 without padding or line wraps
            try (Base64OutputStream base64 = new Base64OutputStream(output, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                 OutputStream gzip = new GZIPOutputStream(base64)) {
               // When the try ends, the streams close in reverse order: the gzip trailer is
               // written first, then the last Base64 bytes are flushed, so output is complete only
               // after this block.
               gzip.write(payload.toString().getBytes("UTF-8"));
            }
            return output.toString("UTF-8");
         }
      }
      default:
         return readStoredData();
      }
   }
}
