/*
 * Wraps a DateTimeZone and memoises its offsets and name keys. Time is split into periods of 2^32
 * ms, and a fixed-size, direct-mapped array holds one Info chain per slot, with one entry for each
 * transition inside that period. Lookups find the chain via getInfo, then walk it to the entry in
 * force at the instant and fill that entry's values lazily from the wrapped zone. Transition
 * queries go straight to the wrapped zone.
 */
package com.gardavio.mypolice;

public class CachedDateTimeZone extends DateTimeZone {
    public static final int cacheMask;

    static {
        Integer size = null;
        try {
            size = Integer.getInteger("org.joda.time.tz.CachedDateTimeZone.size");
        } catch (SecurityException ex) {
        }

        // Rounds the configured size up to a power of two so cacheMask is all low bits. For
        // example, 100 becomes 99, which needs 7 bits, giving 128 slots and mask 127; 512 stays
        // 512; 0 or a negative size gives one slot. Without the property, or if reading it is
        // refused, 512 slots are used.
        int hashSize;
        if (size == null) {
            hashSize = 512;
        } else {
            hashSize = size.intValue();
            --hashSize;
            int bits = 0;
            while (hashSize > 0) {
                bits++;
                hashSize >>= 1;
            }
            hashSize = 1 << bits;
        }

        cacheMask = hashSize - 1;
    }

    public static CachedDateTimeZone of(DateTimeZone zone) {
        if (zone instanceof CachedDateTimeZone) {
            return (CachedDateTimeZone) zone;
        }
        return new CachedDateTimeZone(zone);
    }

    public final DateTimeZone zone;

    public final transient Info[] cache = new Info[cacheMask + 1];

    public CachedDateTimeZone(DateTimeZone zone) {
        super(zone.getID());
        this.zone = zone;
    }

    public final Info createInfo(long millis) {
        // Clears the low 32 bits, so the period starts at a multiple of 2^32 ms (about 49.7 days)
        // and end is its last millisecond.
        long period = millis & 0xffffffff00000000L;
        Info info = new Info(zone, period);

        long end = period | 0xffffffffL;
        Info chain = info;
        while (true) {
            long next = zone.nextTransition(period);
            // Stops when the zone reports no later transition (returns its input) or the next one
            // falls in a later period.
            if (next == period || next > end) {
                break;
            }
            period = next;
            chain = (chain.next = new Info(zone, period));
        }

        return info;
    }

    public final Info getInfo(long millis) {
        // The upper 32 bits identify the period. The slot check compares them with the cached
        // chain's start, because different periods can share a slot and the newer one overwrites
        // the older.
        int key = (int) (millis >> 32);
        Info info = cache[key & cacheMask];
        if (info == null || ((int) (info.startMillis >> 32)) != key) {
            info = createInfo(millis);
            cache[key & cacheMask] = info;
        }
        return info;
    }

    @Override
    public String getNameKey(long millis) {
        return getInfo(millis).getNameKey(millis);
    }

    @Override
    public int getOffset(long millis) {
        return getInfo(millis).getOffset(millis);
    }

    @Override
    public int getStandardOffset(long millis) {
        return getInfo(millis).getStandardOffset(millis);
    }

    @Override
    public boolean isFixed() {
        return zone.isFixed();
    }

    @Override
    public long nextTransition(long millis) {
        return zone.nextTransition(millis);
    }

    @Override
    public long previousTransition(long millis) {
        return zone.previousTransition(millis);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CachedDateTimeZone) {
            return zone.equals(((CachedDateTimeZone) obj).zone);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return zone.hashCode();
    }

    public static final class Info {
        public final DateTimeZone zone;
        public final long startMillis;

        public Info next;
        public String nameKey;

        /**
         * MIN_VALUE marks an offset not yet fetched from the wrapped zone.
         */
        public int offset = Integer.MIN_VALUE;
        public int standardOffset = Integer.MIN_VALUE;

        public Info(DateTimeZone zone, long period) {
            startMillis = period;
            this.zone = zone;
        }

        public String getNameKey(long millis) {
            // This entry applies until the next one starts; later instants are delegated down the
            // chain.
            if (next == null || millis < next.startMillis) {
                if (nameKey == null) {
                    nameKey = zone.getNameKey(startMillis);
                }
                return nameKey;
            }
            return next.getNameKey(millis);
        }

        public int getOffset(long millis) {
            if (next == null || millis < next.startMillis) {
                if (offset == Integer.MIN_VALUE) {
                    offset = zone.getOffset(startMillis);
                }
                return offset;
            }
            return next.getOffset(millis);
        }

        public int getStandardOffset(long millis) {
            if (next == null || millis < next.startMillis) {
                if (standardOffset == Integer.MIN_VALUE) {
                    standardOffset = zone.getStandardOffset(startMillis);
                }
                return standardOffset;
            }
            return next.getStandardOffset(millis);
        }
    }

}
