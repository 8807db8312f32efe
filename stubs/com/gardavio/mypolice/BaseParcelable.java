// Stand-in for Play services' AbstractSafeParcelable under the second name the library copies use.
package com.gardavio.mypolice;

public abstract class BaseParcelable extends AbstractSafeParcelable {
}
