// Stands in for Play services' BaseGmsClient (obfuscated name); ClientHandle only holds it.
package com.google.android.gms.common.internal;

public abstract class a {
}
