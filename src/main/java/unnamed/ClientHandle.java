/*
 * Abstract holder for an API client, kept under two fields that point to the same object. It also
 * holds an integer id and a Bundle of extras, with connected starting as TRUE and pending as
 * false. Subclasses supply the connection check and the callback handling.
 */
package unnamed;

import android.os.Bundle;

public abstract class ClientHandle {
    public final com.google.android.gms.common.internal.a apiClient;
    public final com.google.android.gms.common.internal.a client;
    public Boolean connected;
    public boolean pending;
    public final int clientId;
    public final Bundle extras;

    public ClientHandle(final com.google.android.gms.common.internal.a apiClient, final int clientId, final Bundle extras) {
        this.apiClient = apiClient;
        this.client = apiClient;
        this.connected = Boolean.TRUE;
        this.pending = false;
        this.clientId = clientId;
        this.extras = extras;
    }

    public abstract boolean isConnected();

    public abstract void handleCallback(final ClientCallback p0);
}
