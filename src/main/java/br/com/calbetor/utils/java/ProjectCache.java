/*
 * Keeps objects in memory under string keys, each with an absolute expiry in epoch milliseconds,
 * and logs to Android debug output under the "cache_lib" tag. The map is static, so every instance
 * shares the same entries. The putAndExpires helpers turn a duration into that absolute time. get
 * hides entries whose time has passed, and only invalidate removes them.
 */
package br.com.calbetor.utils.java;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProjectCache {

    /**
     * With CACHE_ON false, put stores nothing, get returns null, and print and invalidate do
     * nothing.
     */
    private static boolean LOG_ON = true;
    private static boolean CACHE_ON = true;

    private static final Map<String, CacheWrapper> map = new HashMap<>();

    public void put(final String key, final Object obj, final long expires) {
        if (!CACHE_ON) return;
        // An existing key is replaced together with its expiry.
        map.put(key, new CacheWrapper(obj, expires));
        if (LOG_ON) {
            Log.d("cache_lib", "Cache.put, key: " + key + ", obj: " + obj);
        }
    }

    public void putAndExpiresSeconds(final String key, final Object obj, final int expiresSec) {
        put(key, obj, System.currentTimeMillis() + (expiresSec * 1000L));
    }

    public void putAndExpiresMinutes(final String key, final Object obj, final int expiresMin) {
        put(key, obj, System.currentTimeMillis() + (expiresMin * 60 * 1000L));
    }

    public void putAndExpiresHours(final String key, final Object obj, final int expiresHour) {
        // The duration is converted to milliseconds and added to the current time, so 2 hours
        // gives now + 7,200,000.
        put(key, obj, System.currentTimeMillis() + (expiresHour * 60 * 60 * 1000L));
    }

    public Object get(final String key) {
        if (!CACHE_ON) return null;
        final CacheWrapper wrapper = map.get(key);
        final long now = System.currentTimeMillis();
        if (wrapper != null) {
            // An entry whose expiry is now or earlier is reported as missing but stays in the map
            // until invalidate runs.
            if (now < wrapper.expires) {
                final Object obj = wrapper.obj;
                if (LOG_ON) {
                    Log.d("cache_lib", "Cache.get, key: " + key + ", obj: " + obj);
                }
                return obj;
            } else if (LOG_ON) {
                Log.d("cache_lib", "Cache expirou, key: " + key);
            }
        }
        return null;
    }

    public void clear() {
        map.clear();
        invalidate();
    }

    public void print() {
        if (!CACHE_ON) return;
        if (LOG_ON) {
            final Set<String> keys = map.keySet();
            Log.d("cache_lib", "Cache.print, size: " + keys.size());
            for (final String key : keys) {
                Log.d("cache_lib", "   > [" + key + "] > " + map.get(key));
            }
        }
    }

    public void invalidate() {
        if (!CACHE_ON) return;
        // Removal sits inside this LOG_ON branch, so with LOG_ON false no expired entry is
        // removed.
        if (LOG_ON) {
            ArrayList<String> keyForExpires = null;
            final long now = System.currentTimeMillis();
            final Set<String> keys = map.keySet();
            Log.d("cache_lib", "Cache.invalidate, size: " + keys.size());
            // Expired keys are collected first and removed after the loop, since removing from the
            // map while iterating its keySet would throw ConcurrentModificationException.
            for (final String key : keys) {
                final CacheWrapper wrapper = map.get(key);
                // The strict > keeps an entry whose expiry equals now, although get already hides
                // it.
                if (wrapper != null && now > wrapper.expires) {
                    if (LOG_ON) {
                        Log.d("cache_lib", "Cache expirou, key: " + key);
                    }
                    if (keyForExpires == null) keyForExpires = new ArrayList<>();
                    keyForExpires.add(key);
                }
            }
            if (keyForExpires != null) {
                for (final String key : keyForExpires) {
                    map.remove(key);
                }
            }
        }
    }

    static class CacheWrapper {

        Object obj;
        long expires;

        CacheWrapper(final Object obj, final long expires) {
            this.obj = obj;
            this.expires  = expires;
        }

        @Override
        public String toString() {
            // print shows entries through this text, with a placeholder for a null stored object.
            return obj != null ? obj.toString() : "cache obj null";
        }

    }

}
