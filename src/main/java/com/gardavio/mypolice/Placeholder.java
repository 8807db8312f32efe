/*
 * Empty final class with no fields or methods.
 */
package com.gardavio.mypolice;

public final class Placeholder {}
