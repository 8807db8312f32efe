package com.gardavio.mypolice;

/**
 * Base of the stored Region model.
 */
public abstract class RealmObject extends RealmObjectBase implements RealmModel, RealmEntity {
}
