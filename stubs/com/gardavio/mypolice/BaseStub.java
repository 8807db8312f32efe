// Stand-in for Play services' binder stub base under the second name the library copies use.
package com.gardavio.mypolice;

public abstract class BaseStub extends BinderBase {
    public BaseStub(String descriptor) {
        super(descriptor);
    }
}
