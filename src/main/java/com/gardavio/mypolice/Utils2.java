/*
 * Declares a final class with no fields and no methods, so it carries neither state nor behaviour.
 */
package com.gardavio.mypolice;

public final class Utils2 {
}
