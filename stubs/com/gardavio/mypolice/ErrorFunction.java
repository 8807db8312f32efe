// Stand-in for the transport event store's Function under its top-level renamed form (method a).
package com.gardavio.mypolice;

public interface ErrorFunction {
    Object a(Object input);
}
