/*
 * A BaseComponent created on the host activity's runtime that also keeps a reference to that host.
 */
package com.gardavio.mypolice;

public class HostedComponent extends BaseComponent implements HostComponent {

    public final HostActivity host;

    public HostedComponent(HostActivity host) {
        super(host.getRuntime());
        Checks.requireNonNull(host);
        this.host = host;
    }
}
