package com.gardavio.mypolice;

/**
 * The service's name for a DisposableBag.
 */
public class SubscriptionGroup extends DisposableBag {
}
