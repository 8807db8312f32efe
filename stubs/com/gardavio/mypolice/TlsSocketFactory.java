// Stand-in for the measurement SDK's TLS socket factory under the second name TlsUrlConnector uses.
package com.gardavio.mypolice;

import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends CompatSslSocketFactory {
    public TlsSocketFactory(SSLSocketFactory delegate) {
        super(delegate);
    }
}
