/*
 * Wraps one call together with a connection pool handle and an exchange locator. IOExceptions from
 * exchange lookup and from finishMessage go through connectionFailed, which sets failed and
 * reports the error to the connection the locator returns.
 */
package unnamed;

import java.io.IOException;

public final class CallExchange {
    public final CallRegistry call;
    public final ConnectionPoolHandle connectionPool;
    public final ExchangeLocator exchangeFinder;
    public boolean failed;
    public boolean established;

    public CallExchange(CallRegistry call, ConnectionPoolHandle connectionPool, ExchangeLocator exchangeFinder) {
        this.call = call;
        this.connectionPool = connectionPool;
        this.exchangeFinder = exchangeFinder;
    }

    /**
     * Bit 2 of i clears the third messageDone argument and bit 4 clears the second: i = 0 passes
     * true and true, while i = 6 passes false and false.
     */
    public static IOException finishMessage(CallExchange exchange, IOException e, int i) {
        boolean z = true;
        boolean z2 = (i & 2) == 0;
        if ((i & 4) != 0) {
            z = false;
        }
        CallRegistry call = exchange.call;
        if (e != null) {
            exchange.connectionFailed(e);
        }
        return call.messageDone(exchange, z, z2, e);
    }

    /**
     * Any result that is not a TunnelConnection, null included, goes to SharedLambda.fail.
     */
    public final TunnelConnection connectionForConnect() {
        ConnectionHandle findConnection = exchangeFinder.findConnection();
        TunnelConnection tunnel = findConnection instanceof TunnelConnection ? (TunnelConnection) findConnection : null;
        if (tunnel != null) {
            return tunnel;
        }
        String message = "no connection for CONNECT tunnels";
        SharedLambda.fail(message);
        return null;
    }

    public final ExchangeResult newExchange(boolean z) throws IOException {
        try {
            ExchangeResult findExchange = exchangeFinder.findExchange(z);
            if (findExchange != null) {
                findExchange.owner = this;
            }
            return findExchange;
        } catch (IOException e) {
            // The failure is recorded before the same exception is rethrown, so callers still see
            // it.
            connectionFailed(e);
            throw e;
        }
    }

    public final void connectionFailed(IOException e) {
        this.failed = true;
        exchangeFinder.findConnection().trackFailure(call, e);
    }
}
