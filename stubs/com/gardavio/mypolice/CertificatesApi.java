// Stand-in for Play services' IGoogleCertificatesApi (type only).
package com.gardavio.mypolice;

import android.os.IInterface;

public interface CertificatesApi extends IInterface {
}
