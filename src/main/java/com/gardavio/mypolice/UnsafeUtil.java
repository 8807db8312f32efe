/*
 * Gives reflective access to sun.misc.Unsafe and records which of its array and raw-address
 * operations exist on the running platform. The Unsafe instance and capability flags are computed
 * once, at class initialisation, and any failure leaves them null, false or -1 rather than
 * throwing. Callers should check isArrayAccessSupported before using getByte, getLong or putByte,
 * which dereference UNSAFE directly.
 */
package com.gardavio.mypolice;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeUtil {
    /**
     * Static fields initialise in declaration order. Both checks read UNSAFE and the base offset
     * reads HAS_ARRAY_ACCESS, so moving any of them earlier makes it see null or false.
     */
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean HAS_ADDRESS_ACCESS = checkAddressAccess();
    public static final boolean HAS_ARRAY_ACCESS = checkArrayAccess();
    public static final long ARRAY_BASE_OFFSET = computeArrayBaseOffset();

    static {
        objectFieldOffset(findDeclaredField(Buffer.class, "address"));
    }

    public static Field findDeclaredField(Class<?> clazz, String name) {
        try {
            Field accessor = clazz.getDeclaredField(name);
            // Any failure, including a missing field or denied access, yields null instead of an
            // exception.
            accessor.setAccessible(true);
            return accessor;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * offset is a raw Unsafe offset, not an index: element i of the array is at
     * getArrayBaseOffset() + i.
     */
    public static byte getByte(byte[] target, long offset) {
        return UNSAFE.getByte(target, offset);
    }

    public static Unsafe loadUnsafe() {
        try {
            return AccessController.doPrivileged(new PrivilegedExceptionAction<Unsafe>() {
                @Override
                public Unsafe run() throws IllegalAccessException {
                    final Class<Unsafe> unsafeClass = Unsafe.class;
                    // Takes the first field of Unsafe that holds an Unsafe instance. An exception
                    // from any field aborts the scan, and the outer catch returns null.
                    for (Field field : unsafeClass.getDeclaredFields()) {
                        field.setAccessible(true);
                        final Object fieldValue = field.get(null);
                        if (unsafeClass.isInstance(fieldValue)) {
                            return unsafeClass.cast(fieldValue);
                        }
                    }
                    return null;
                }
            });
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static int computeArrayBaseOffset() {
        // -1 marks the offset as unavailable when array access is unsupported.
        return HAS_ARRAY_ACCESS ? UNSAFE.arrayBaseOffset(byte[].class) : -1;
    }

    public static long getArrayBaseOffset() {
        return ARRAY_BASE_OFFSET;
    }

    public static boolean isArrayAccessSupported() {
        return HAS_ARRAY_ACCESS;
    }

    public static boolean checkArrayAccess() {
        final Unsafe unsafe = UNSAFE;
        if (unsafe != null) {
            try {
                final Class<?> clazz = unsafe.getClass();
                // Each lookup only checks that the method exists; a missing one throws
                // NoSuchMethodException and the result is false.
                clazz.getMethod("arrayBaseOffset", Class.class);
                clazz.getMethod("getByte", Object.class, long.class);
                clazz.getMethod("putByte", Object.class, long.class, byte.class);
                clazz.getMethod("getLong", Object.class, long.class);
                clazz.getMethod("copyMemory", Object.class, long.class, Object.class, long.class, long.class);
                return true;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    public static long getLong(byte[] target, long offset) {
        return UNSAFE.getLong(target, offset);
    }

    public static void putByte(byte[] target, long offset, byte value) {
        UNSAFE.putByte(target, offset, value);
    }

    public static long objectFieldOffset(Field field) {
        // Returns -1 instead of failing when the field wasn't found or Unsafe couldn't be loaded.
        return field == null || UNSAFE == null ? -1 : UNSAFE.objectFieldOffset(field);
    }

    /**
     * Returns {@code true} if address access is supported on this platform.
     */
    public static boolean isAddressAccessSupported() {
        return HAS_ADDRESS_ACCESS;
    }

    /**
     * Indicates whether or not it's safe to call address based methods of {@link Unsafe}.
     */
    public static boolean checkAddressAccess() {
        final Unsafe unsafe = UNSAFE;
        if (unsafe != null) {
            try {
                final Class<?> clazz = unsafe.getClass();
                // Same presence test as checkArrayAccess, but for the absolute-address overloads.
                clazz.getMethod("objectFieldOffset", Field.class);
                clazz.getMethod("getByte", long.class);
                clazz.getMethod("getLong", Object.class, long.class);
                clazz.getMethod("putByte", long.class, byte.class);
                clazz.getMethod("getLong", long.class);
                clazz.getMethod("copyMemory", long.class, long.class, long.class);
                return true;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }
}
