/*
 * A TableQuery fixed to the Marker row type, with nothing added.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.model.realm.Marker;

public class MarkerQuery extends TableQuery<Marker> {
    public MarkerQuery(Class<Marker> type) {
        super(type);
    }
}
