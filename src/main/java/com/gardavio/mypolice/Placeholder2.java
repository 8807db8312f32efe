/*
 * Declares a final class that has no fields, constructors or methods.
 */
package com.gardavio.mypolice;

public final class Placeholder2 {
}
