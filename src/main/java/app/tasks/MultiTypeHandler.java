/*
 * Bundles many small handlers into one class that implements several single-method interfaces.
 * Each public constant is an instance carrying a type code, and create, apply and d switch on that
 * code to decide what to do. The apply cases work on a local SQLite event store: they read cursors
 * into lists, flags, longs or one concatenated byte array, run the query for transport contexts
 * that have events, and turn lock or open timeouts into SynchronizationException. The d cases
 * parse JSON objects into v5 value objects and reject objects that lack required properties.
 * create builds one of three SIM manager types.
 */
package app.tasks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;


import app.telephony.DualSimSmsManager;
import app.telephony.MsimSmsManager;
import app.telephony.PhoneIdSmsManager;
import app.telephony.SimInfoSource;
import app.telephony.SimManagerFactory;

import v5.a0_2;
import v5.b0_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;

public final class MultiTypeHandler implements j1.b_2, o3.f_2, y3.n_2.b_2, u6.f_2.a_2, l6.a_2.a_3, w5.a_2.a_3, o3.c_2, SuccessContinuation, SimManagerFactory {

    /**
     * The code of each constant picks its branch. A code with no case in a given method falls to
     * that method's default branch.
     */
    public static final MultiTypeHandler CALL_FACTORY_PROVIDER = new MultiTypeHandler(0);

    public static final MultiTypeHandler REPORT_ENCODER = new MultiTypeHandler(2);

    public static final MultiTypeHandler CONTEXTS_WITH_EVENTS_QUERY = new MultiTypeHandler(3);

    public static final MultiTypeHandler DB_OPEN_TIMEOUT = new MultiTypeHandler(4);

    public static final MultiTypeHandler LONG_OR_ZERO_READER = new MultiTypeHandler(5);

    public static final MultiTypeHandler LOCK_TIMEOUT = new MultiTypeHandler(6);

    public static final MultiTypeHandler TRANSPORT_CONTEXT_READER = new MultiTypeHandler(7);

    public static final MultiTypeHandler LONG_OR_NULL_READER = new MultiTypeHandler(8);

    public static final MultiTypeHandler NON_EMPTY_CHECK = new MultiTypeHandler(9);

    public static final MultiTypeHandler NEXT_ROW_CHECK = new MultiTypeHandler(10);

    public static final MultiTypeHandler BLOB_CONCATENATOR = new MultiTypeHandler(11);

    public static final MultiTypeHandler REPORT_BYTES_ENCODER = new MultiTypeHandler(12);

    public static final MultiTypeHandler EMPTY_CONTINUATION = new MultiTypeHandler(13);

    public static final MultiTypeHandler DEFERRED_HANDLER = new MultiTypeHandler(14);

    public static final MultiTypeHandler FAILURE_IGNORER = new MultiTypeHandler(15);

    public static final MultiTypeHandler EVENT_TRANSFORMER = new MultiTypeHandler(16);

    public static final MultiTypeHandler OBJECT_PARSER = new MultiTypeHandler(17);

    public static final MultiTypeHandler OBJECT_ALT_PARSER = new MultiTypeHandler(18);

    public static final MultiTypeHandler DETAIL_PARSER = new MultiTypeHandler(19);

    public static final MultiTypeHandler FILE_PARSER = new MultiTypeHandler(20);

    public static final MultiTypeHandler THREAD_PARSER = new MultiTypeHandler(21);

    public static final MultiTypeHandler BINARY_IMAGE_PARSER = new MultiTypeHandler(22);

    public static final MultiTypeHandler ELEMENT_PARSER = new MultiTypeHandler(23);

    public static final MultiTypeHandler FRAME_PARSER = new MultiTypeHandler(24);

    public static final MultiTypeHandler FRAME_ALT_PARSER = new MultiTypeHandler(25);

    public static final MultiTypeHandler CALL_FACTORY_SUPPLIER = new MultiTypeHandler(26);

    public static final MultiTypeHandler MSIM_FACTORY = new MultiTypeHandler(27);

    public static final MultiTypeHandler DUAL_SIM_FACTORY = new MultiTypeHandler(28);

    public static final MultiTypeHandler PHONE_ID_FACTORY = new MultiTypeHandler(29);

    /**
     * Branch selector read by create, apply and d; fixed at construction.
     */
    public final int type;

    @Override
    public SimInfoSource create(final Context context, final TelephonyManager telephonyManager) {
        // Codes 27 and 28 have their own cases. Every other code, including PHONE_ID_FACTORY (29),
        // builds a PhoneIdSmsManager.
        switch (this.type) {
            default: {
                final SimManagerFactory phoneIdSmsManager = PhoneIdSmsManager.FACTORY;
                final TelecomManager telecomManager = (TelecomManager) context.getSystemService("telecom");
                // Any Throwable from the constructor yields null instead of propagating, so
                // callers must handle a null source.
                try {
                    return new PhoneIdSmsManager(context, telephonyManager, telecomManager);
                } catch (Throwable ignored) {
                    return null;
                }
            }
            case 28: {
                final SimManagerFactory dualSimFactory = DualSimSmsManager.FACTORY;
                final TelecomManager telecomManager2 = (TelecomManager) context.getSystemService("telecom");
                try {
                    return new DualSimSmsManager(context, telephonyManager, telecomManager2);
                } catch (Throwable ignored) {
                    return null;
                }
            }
            case 27: {
                final SimManagerFactory factory = MsimSmsManager.FACTORY;
                try {
                    // This variant is built without a TelecomManager.
                    return new MsimSmsManager(context, telephonyManager);
                } catch (Throwable ignored) {
                    return null;
                }
            }
        }
    }

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    @Override
    public Object apply(final Object o) {
        // Codes 3 through 11 serve the event store. All others, such as REPORT_ENCODER (2) and
        // REPORT_BYTES_ENCODER (12), fall to the encoder at the end.
        switch (type) {
            case 7: {
                final Cursor cursor = (Cursor) o;
                final o3.b_2 storeConstant = y3.n_2.j;
                final ArrayList list = new ArrayList();
                // Rows follow the column order of the code 3 query. Column 0 (_id) is not read, 1
                // is backend_name, 2 is the priority code converted by b4.a_2.b, and 3 holds the
                // Base64 extras.
                while (cursor.moveToNext()) {
                    final com.google.android.datatransport.runtime.d_2.a_2 builder = com.google.android.datatransport.runtime.d_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(b4.a_2.b(cursor.getInt(2)));
                    final String string = cursor.getString(3);
                    byte[] extras = null;
                    // A NULL extras column stays null rather than becoming an empty array.
                    // Non-null text is decoded with Base64 flag 0 (DEFAULT).
                    if (string != null) {
                        extras = Base64.decode(string, 0);
                    }
                    final com.google.android.datatransport.runtime.b_2.b_3 contextBuilder = (com.google.android.datatransport.runtime.b_2.b_3) builder;
                    contextBuilder.b = extras;
                    list.add(contextBuilder.a());
                }
                return list;
            }
            case 9: {
                final Cursor cursor3 = (Cursor) o;
                final o3.b_2 storeConstant = y3.n_2.j;
                // True when the query returned any row; the cursor position is not moved.
                return cursor3.getCount() > 0;
            }
            case 8: {
                final Cursor cursor4 = (Cursor) o;
                final o3.b_2 storeConstant = y3.n_2.j;
                Long value;
                // Reads column 0 of the first row only. An empty result gives null, while code 5
                // gives 0.
                if (cursor4.moveToNext()) {
                    value = cursor4.getLong(0);
                } else {
                    value = null;
                }
                return value;
            }
            case 11: {
                final Cursor cursor5 = (Cursor) o;
                final o3.b_2 storeConstant = y3.n_2.j;
                int int1 = 0;
                final ArrayList list2 = new ArrayList();
                // Two passes: first collect the blobs and sum their lengths, then copy each into
                // one array at a running offset. Blobs of 3 and 2 bytes give a 5-byte array with
                // the second starting at index 3. No rows give an empty array.
                while (cursor5.moveToNext()) {
                    final byte[] blob = cursor5.getBlob(0);
                    list2.add(blob);
                    int1 += blob.length;
                }
                final byte[] array = new byte[int1];
                int i = 0;
                for (int j2 = 0; j2 < list2.size(); ++j2) {
                    final byte[] array2 = (byte[])list2.get(j2);
                    System.arraycopy(array2, 0, array, i, array2.length);
                    i += array2.length;
                }
                return array;
            }
            case 10: {
                // Advances the cursor and reports whether a row was there.
                return ((Cursor) o).moveToNext();
            }
            case 6: {
                final Throwable t = (Throwable)o;
                final o3.b_2 storeConstant = y3.n_2.j;
                // Rethrows a lock-acquisition timeout as SynchronizationException, keeping the
                // original as its cause.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", t);
            }
            case 5: {
                final Cursor cursor6 = (Cursor) o;
                final o3.b_2 storeConstant = y3.n_2.j;
                // Returns column 0 of the first row, or 0 when there is no row.
                return cursor6.moveToNext()?(Long.valueOf(cursor6.getLong(0))):(Long.valueOf(0L));
            }
            case 4: {
                final Throwable t2 = (Throwable)o;
                final o3.b_2 storeConstant = y3.n_2.j;
                // Rethrows a database-open timeout as SynchronizationException, keeping the
                // original as its cause.
                throw new SynchronizationException("Timed out while trying to open db.", t2);
            }
            case 3: {
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
                final o3.b_2 storeConstant = y3.n_2.j;
                // Joins contexts to events and keeps each context once through DISTINCT, so only
                // contexts with at least one event come back. The rows are read by
                // TRANSPORT_CONTEXT_READER (code 7).
                return (List) y3.n_2.x(sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), MultiTypeHandler.TRANSPORT_CONTEXT_READER);
            }
            default: {
                final a0_2 payload2 = (a0_2) o;
                // Serializes the payload to text with z5.a_2.b.h and returns that text as UTF-8
                // bytes.
                return z5.a_2.b.h(payload2).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    /**
     * Builds a new OkHttpClient on every call, with nothing cached. BackgroundJob falls back to this
     * constant when no call factory is supplied.
     */
    @Override
    public Object get() {
        return new OkHttpClient();
    }

    @Override
    public void b(final l6.b_2 event) {
        final l6.a_2.a_3<Object> handler = o5.q_2.c;
    }

    public Object d(final JsonReader jsonReader) throws IOException {

        // Codes 17 and 18 delegate to w5.a_2.b and 19 to w5.a_2.d. Code 23 and every code without
        // a case, such as FRAME_PARSER (24), go to w5.a_2.a. Codes 20 to 22 are parsed inline.
        switch (this.type) {
            default: {
                return w5.a_2.a(jsonReader);
            }
            case 23: {
                return w5.a_2.a(jsonReader);
            }
            case 22: {
                final e6.a_2 sharedEncoder = w5.a_2.a;
                jsonReader.beginObject();
                Long nextLong = null;
                Long size = null;
                String nextString2 = null;
                String uuid = null;
                // Each key is mapped to an index and dispatched through the nested ifs. Unknown
                // keys keep -1 and their values are skipped, so extra fields do not break parsing.
                while (jsonReader.hasNext()) {
                    String s3 = jsonReader.nextName();
                    int keyIndex = -1;
                    switch (s3) {
                        case "uuid": {
                            keyIndex = 2;
                            break;
                        }
                        case "size": {
                            keyIndex = 1;
                            break;
                        }
                        case "name": {
                            keyIndex = 0;
                            break;
                        }
                        case "baseAddress": {
                            keyIndex = 3;
                            break;
                        }
                    }
                    if (keyIndex != 0) {
                        if (keyIndex != 1) {
                            if (keyIndex != 2) {
                                if (keyIndex != 3) {
                                    jsonReader.skipValue();
                                } else {
                                    nextLong = jsonReader.nextLong();
                                }
                            } else {
                                // uuid is optional and arrives as Base64, decoded with flag 2
                                // (NO_WRAP); the decoded bytes are read as text in charset a0_2.a.
                                final byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                                uuid = new String(decode, a0_2.a);
                            }
                        } else {
                            size = jsonReader.nextLong();
                        }
                    } else {
                        nextString2 = jsonReader.nextString();
                        if (nextString2 == null) {
                            throw new NullPointerException("Null name");
                        }
                    }
                }
                jsonReader.endObject();
                // Collects the names of absent required fields in a fixed order. With baseAddress
                // and name missing, the message ends in " baseAddress name". uuid may stay null.
                String s4 = "";
                if (nextLong == null) {
                    s4 = " baseAddress";
                }
                if (size == null) {
                    s4 = s4 + " size";
                }
                if (nextString2 == null) {
                    s4 = s4 + " name";
                }
                if (s4.isEmpty()) {
                    // Arguments are passed in the order baseAddress, size, name, uuid, then null.
                    return new v5.n_2(nextLong, size, nextString2, uuid, null);
                }
                throw new IllegalStateException("Missing required properties:" + s4);
            }
            case 21: {
                final e6.a_2 sharedEncoder = w5.a_2.a;
                jsonReader.beginObject();
                String nextString3 = null;
                Integer nextInt2 = null;
                b0_2 frames = null;
                while (jsonReader.hasNext()) {
                    String s5 = jsonReader.nextName();
                    int keyIndex = -1;
                    switch (s5) {
                        case "importance": {
                            keyIndex = 2;
                            break;
                        }
                        case "name": {
                            keyIndex = 1;
                            break;
                        }
                        case "frames": {
                            keyIndex = 0;
                            break;
                        }
                    }
                    if (keyIndex != 0) {
                        if (keyIndex != 1) {
                            if (keyIndex != 2) {
                                jsonReader.skipValue();
                            } else {
                                nextInt2 = jsonReader.nextInt();
                            }
                        } else {
                            nextString3 = jsonReader.nextString();
                            if (nextString3 == null) {
                                throw new NullPointerException("Null name");
                            }
                        }
                    } else {
                        // frames are read by w5.a_2.c with FRAME_PARSER, whose code 24 falls to
                        // w5.a_2.a.
                        frames = w5.a_2.c(jsonReader, MultiTypeHandler.FRAME_PARSER);
                    }
                }
                jsonReader.endObject();
                // name, importance and frames are all required. Any non-null result from w5.a_2.c
                // counts as present frames.
                String s6 = "";
                if (nextString3 == null) {
                    s6 = " name";
                }
                if (nextInt2 == null) {
                    s6 = s6 + " importance";
                }
                if (frames == null) {
                    s6 = s6 + " frames";
                }
                if (s6.isEmpty()) {
                    return new v5.q_2(nextString3, nextInt2, frames, null);
                }
                throw new IllegalStateException("Missing required properties:" + s6);
            }
            case 20: {
                final e6.a_2 sharedEncoder = w5.a_2.a;
                jsonReader.beginObject();
                String nextString4 = null;
                byte[] nextString5 = null;
                while (jsonReader.hasNext()) {
                    final String s7 = jsonReader.nextName();
                    int keyIndex = -1;
                    switch (s7) {
                        case "filename": {
                            keyIndex = 0;
                            break;
                        }
                        case "contents": {
                            keyIndex = 1;
                            break;
                        }
                    }
                    if (keyIndex != 0) {
                        if (keyIndex != 1) {
                            jsonReader.skipValue();
                        } else {
                            // contents is decoded from Base64 with NO_WRAP and kept as raw bytes
                            // rather than text.
                            nextString5 = Base64.decode(jsonReader.nextString(), 2);
                            if (nextString5 == null) {
                                throw new NullPointerException("Null contents");
                            }
                            continue;
                        }
                    } else {
                        nextString4 = jsonReader.nextString();
                        if (nextString4 == null) {
                            throw new NullPointerException("Null filename");
                        }
                        continue;
                    }
                }
                jsonReader.endObject();
                // Both filename and contents must be present, or an IllegalStateException names
                // the absent ones.
                String s8 = "";
                if (nextString4 == null) {
                    s8 = " filename";
                }
                if (nextString5 == null) {
                    s8 = s8 + " contents";
                }
                if (s8.isEmpty()) {
                    return new v5.f_2(nextString4, nextString5, null);
                }
                throw new IllegalStateException("Missing required properties:" + s8);
            }
            case 19: {
                return w5.a_2.d(jsonReader);
            }
            case 18: {
                return w5.a_2.b(jsonReader);
            }
            case 17: {
                return w5.a_2.b(jsonReader);
            }
        }
    }

    @Override
    public Task then(Object o) {
        // The response is not inspected. The returned task is already complete with a null result,
        // so a chained step continues at once.
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) o;
        return Tasks.forResult(null);
    }

    @Override
    public void c(Exception exception) {
    }
}
