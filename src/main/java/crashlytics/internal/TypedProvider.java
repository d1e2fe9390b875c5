/*
 * Supplies small pieces of shared behaviour chosen by an integer type: empty collections, values
 * from the measurement classes, big-endian integer packing and unpacking in 8-bit or 7-bit groups,
 * default settings, and a settings-fetch continuation. The same instance serves several
 * interfaces. Only pop and get branch on type; every other method ignores it.
 */
package crashlytics.internal;

import android.util.Log;

import backoff.Policy;
import blocks.BlockCodec;
import cache.CacheDuration;
import com.google.android.gms.internal.measurement.zzmz;
import com.google.android.gms.internal.measurement.zznq;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zzoo;
import com.google.android.gms.internal.measurement.zzop;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import config.ConfigCodec;
import registry.Registry;
import sessions.SessionGenerator;
import settings.Settings;
import settings.SettingsBuilder;
import app.wire.BufferHelper;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONObject;

public final class TypedProvider implements FactoryDelegate, Continuation, SettingsBuilder, BufferHelper, ConfigCodec, BlockCodec {

    /**
     * Only pop and get read this value.
     */
    public final int type;

    public TypedProvider(int type) {
        this.type = type;
    }

    public static SessionGenerator sessionGenerator() {
        return Registry.getInstance().getComponent(SessionGenerator.class);
    }

    public static Settings defaultSettings(TypedProvider factory) {
        var backoffPolicy = new Policy(8, 4);
        var cacheDuration = new CacheDuration(true, false, false);
        factory.getClass();
        // The default settings expire one hour after they are built, since 3600000 ms is 60
        // minutes.
        var expiresAt = System.currentTimeMillis() + 3600000L;
        return new Settings(expiresAt, backoffPolicy, cacheDuration, 10.0d, 1.2d, 60);
    }

    // Reads count big-endian groups of shift bits starting at arg; null if the range is out of bounds.
    public static Long readBits(int arg, byte[] bytes, int count, int shift, int mask) {
        if (arg < 0 || arg + count > bytes.length) {
            return null;
        }
        long value = 0L;
        // For example, bytes {0x01, 0x02} with shift 8 and mask 255 give (1 << 8) | 2 = 258.
        for (int i = arg; i < arg + count; ++i) {
            value = (value << shift) | (bytes[i] & mask);
        }
        return value;
    }

    @Override
    public final Long readInto(int count, byte[] bytes, int offset) { return readBits(count, bytes, offset, 8, 255); }

    @Override
    public final Object pop() {
        // Type 23 gives a TreeSet and 24 gives an ArrayList. Any other type gives a TreeMap.
        return switch (type) {
            case 23 -> new TreeSet();
            case 24 -> new ArrayList();
            default -> new TreeMap();
        };
    }

    @Override
    public final byte[] writeInto(int count, long value) {
        var bytes = new byte[count];
        // Bytes are filled from the last one backwards, giving big-endian order. For count 2 and
        // value 258 the result is {0x01, 0x02}. Bits beyond count bytes are dropped.
        for (var i = count - 1; i >= 0; --i) {
            bytes[i] = (byte) (value & 0xFF);
            value >>= 8;
        }
        return bytes;
    }

    @Override
    public final Settings build(TypedProvider factory, JSONObject json) {
        // The JSON is ignored, so the result is always the one-hour default settings.
        return defaultSettings(factory);
    }

    @Override
    public final boolean shouldLog(int deviceId) { return false; }

    @Override
    public final void log(String message) {}

    /**
     * Each byte contributes only its low 7 bits. For example, {0x01, 0x05} gives (1 << 7) | 5 =
     * 133.
     */
    @Override
    public final Long writeFrom(int count, byte[] bytes, int offset) { return readBits(count, bytes, offset, 7, 127); }

    @Override
    public final Object then(Task task) {
        // A failed fetch is only logged. The continuation returns null either way.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    @Override
    public final Object get() {
        // Types 0 to 10 each select one value. Types 1 and 4 are narrowed to int, and any other
        // type falls to the last case.
        return switch (type) {
            case 0 -> zzpn.zzd();
            case 1 -> (int) zzmz.zzae();
            case 2 -> zzpn.zzb();
            case 3 -> zzoo.zzb();
            case 4 -> (int) zzmz.zzah();
            case 5 -> zzpg.zzc();
            case 6 -> zzpg.zze();
            case 7 -> zzpg.zzb();
            case 8 -> zznr.zzb();
            case 9 -> zznr.zza();
            case 10 -> zzop.zzb();
            default -> zznq.zzb();
        };
    }
}
