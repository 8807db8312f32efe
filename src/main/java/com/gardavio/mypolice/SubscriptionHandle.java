package com.gardavio.mypolice;

/**
 * A subscription kept in a SubscriptionGroup.
 */
public interface SubscriptionHandle extends Disposable {
}
