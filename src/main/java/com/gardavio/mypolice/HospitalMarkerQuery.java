/*
 * Query wrapper over Marker records keyed on isHospital: queryHospitals returns matches for the
 * given value, and the other two methods add a true or false equality condition.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.model.realm.Marker;

public class HospitalMarkerQuery extends Cancellable<MarkerQuery, Marker> {

    @Override
    public MarkerQuery createQuery() {
        return new MarkerQuery(Marker.class);
    }

    public NewsResults<Marker> queryHospitals(boolean isHospital) {
        return getQuery().findAllEqualTo("isHospital", isHospital);
    }

    public void enableHospitalFilter() {
        getQuery().equalTo("isHospital", true);
    }

    public void disableHospitalFilter() {
        getQuery().equalTo("isHospital", false);
    }
}
