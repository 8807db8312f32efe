// Stand-in for io.realm.exceptions.RealmException: the store's unchecked error.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
